// Stand-in for RecyclerView: item animator H0, recycler U; V() posts one animation run.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;
import b1.V_2;

public class RecyclerView extends ViewGroup {
    public b1.h_2 H0 = new b1.h_2();
    public final b1.P_2 U = new b1.P_2();
    public boolean I0;

    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Lays out nothing, unlike RecyclerView, which positions its children.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    // Adds the holder's view back as a child while it animates.
    public void f(V_2 holder) {
        if (holder.a_3.getParent() == null) {
            addView(holder.a_3);
        }
    }

    public void V() {
        if (!I0) {
            I0 = true;
            postOnAnimation(() -> {
                I0 = false;
                H0.run();
            });
        }
    }
}
