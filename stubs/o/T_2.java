// Stand-in for a handler of d4.E_2 items.
package o;

import d4.E_2;

public interface T_2 {
    java.util.List A(E_2 item);

    void a(E_2 item);

    int u(E_2 item);

    g4.b_2 f(E_2 item);
}
