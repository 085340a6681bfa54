// Stand-in for window insets: wraps the platform WindowInsets and compares by them.
package z0;

import android.view.WindowInsets;
import java.util.Objects;

public class g0_2 {
    public final WindowInsets a;

    public g0_2(WindowInsets a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g0_2 && Objects.equals(a, ((g0_2) o).a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }
}
