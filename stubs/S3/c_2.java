// Stand-in for the value passed to t3.b_2.D.
package S3;

public class c_2 {
}
