// Stand-in for Glide's model-loader factory: builds a loader for a registry.
package G1;

public interface r_2 {
    q_2 a0(w_2 registry);
}
