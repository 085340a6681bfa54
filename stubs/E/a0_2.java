// Stand-in for the camera-side value returned by C.y_2.t().
package E;

public interface a0_2 {
}
