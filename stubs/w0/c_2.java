package w0;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// Stands in for recyclerview-selection's BandSelectionHelper: a mouse drag that starts between rows
// selects each row it passes over.
public class c_2 implements a0_2 {
    public final e_2 host;
    public final f0_2 scroller;
    public final g_2 tracker;
    private boolean active;

    public c_2(e_2 host, f0_2 scroller, d.h_2 keyProvider, g_2 tracker, v1.e_2 bandPredicate,
               e3.e_2 focus, w.c_2 monitor) {
        this.host = host;
        this.scroller = scroller;
        this.tracker = tracker;
    }

    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            active = rv.findChildViewUnder(e.getX(), e.getY()) == null;
        } else if (action == MotionEvent.ACTION_MOVE && active) {
            Object key = scroller.lookup.key(e);
            if (key != null) {
                tracker.select(key);
            }
            scroller.scroll(e.getY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            active = false;
        }
        return false;
    }

    @Override
    public void reset() {
        active = false;
    }
}
