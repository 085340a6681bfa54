// Stand-in for RecyclerView's view holder.
package b1;

import android.view.View;

public class V_2 {
    public final View a_3;
    public boolean recyclable = true, invalid;

    public V_2(View view) {
        a_3 = view;
    }

    /**
     * Sets a plain flag; RecyclerView counts calls, so there each false call needs its own
     * matching true.
     */
    public void o(boolean recyclable) {
        this.recyclable = recyclable;
    }

    public boolean i() {
        return invalid;
    }
}
