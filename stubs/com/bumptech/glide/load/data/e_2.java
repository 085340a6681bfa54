// Stand-in for Glide's data fetcher: c() names the data source the fetched data comes from.
package com.bumptech.glide.load.data;

public interface e_2 {
    Object c();
}
