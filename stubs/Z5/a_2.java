// Stand-in for Flutter's mouse-cursor view delegate.
package Z5;

import android.view.PointerIcon;

public interface a_2 {
    void setPointerIcon(PointerIcon icon);
}
