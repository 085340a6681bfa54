// Stand-in for the callback kept by TaggedHandler kind 3.
package D;

public interface o_2 {
}
