// Stand-in for a messenger task queue handle.
package a4;

public interface S_2 {
}
