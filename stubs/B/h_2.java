// Stand-in for the capture-request options handed to the camera.
package B;

public record h_2(E.h0_2 options) {
}
