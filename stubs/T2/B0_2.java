// Stand-in for an analytics consent state.
package T2;

public enum B0_2 {
    UNINITIALIZED, DENIED, GRANTED
}
