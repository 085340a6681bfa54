// Stand-in for a measurement event listener.
package x3;

public interface b_2 {
}
