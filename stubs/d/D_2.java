// Stand-in for an activity that owns a back-press dispatcher.
package d;

public interface D_2 {
    A_2 a();
}
