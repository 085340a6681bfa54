// Stand-in for Glide's model-loader registry.
package G1;

public class w_2 {
}
