// Stand-in for Glide's model loader: gives a data fetcher for a model.
package G1;

public interface q_2 {
    com.bumptech.glide.load.data.e_2 a(Object model);
}
