// Stand-in for a keyed store of work items (tags to ids, progress data).
package f4;

import java.util.Collection;
import java.util.List;

public interface f_2 {
    List c(String key);

    void h(g4.m_2 item);

    void d(String key, g4.b_2 data);

    g4.b_2 r(String key);

    void q(g4.a_2 item);

    void y(g4.a_2 item);

    Collection z();
}
