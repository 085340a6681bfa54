// Stand-in for Flutter's view, which shows pointer icons.
package N5;

import android.content.Context;
import android.widget.FrameLayout;

public class q_2 extends FrameLayout implements Z5.a_2 {
    public q_2(Context context) {
        super(context);
    }
}
