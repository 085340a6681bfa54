// Stand-in for Glide's data-fetcher callback: i gets the loaded data, d the failure.
package com.bumptech.glide.load.data;

public interface d_2 {
    void i(Object data);

    void d(Exception e);
}
