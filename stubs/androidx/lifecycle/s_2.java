// Stand-in for androidx LifecycleOwner (type only).
package androidx.lifecycle;

public interface s_2 {
}
