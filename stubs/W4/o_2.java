// Stand-in for the media-picker fragment.
package W4;

public class o_2 extends b5.d_2 {
}
