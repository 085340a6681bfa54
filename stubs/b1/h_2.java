// Stand-in for RecyclerView's default item animator: queues pending moves (m), h and i holders; run() plays them.
package b1;

import android.util.Pair;
import android.view.View;
import java.util.ArrayList;

public class h_2 implements Runnable {
    public final ArrayList h = new ArrayList(), i = new ArrayList(), m = new ArrayList();

    public boolean g(V_2 holder, int fromX, int fromY, int toX, int toY) {
        View v = holder.a_3;
        fromX += (int) v.getTranslationX();
        fromY += (int) v.getTranslationY();
        l(holder);
        if (fromX == toX && fromY == toY) {
            return false;
        }
        v.setTranslationX(fromX - toX);
        v.setTranslationY(fromY - toY);
        m.add(new Pair(holder, new int[] {fromX, fromY, toX, toY}));
        return true;
    }

    public void l(V_2 holder) {
        holder.a_3.animate().cancel();
        h.remove(holder);
        i.remove(holder);
        m.removeIf(p -> ((Pair) p).first == holder);
    }

    /**
     * Starts every queued animation at once, with no finish events; DefaultItemAnimator runs
     * removals first, delays the others behind them and reports each finish.
     */
    @Override
    public void run() {
        for (Object p : m) {
            ((V_2) ((Pair) p).first).a_3.animate().translationX(0).translationY(0);
        }
        for (Object o : i) {
            ((V_2) o).a_3.animate().alpha(1);
        }
        for (Object o : h) {
            ((V_2) o).o(true);
        }
        h.clear();
        i.clear();
        m.clear();
    }
}
