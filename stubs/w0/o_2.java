package w0;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// Stands in for recyclerview-selection's GestureSelectionHelper: after a long press has started it,
// dragging the finger over rows selects them, until the finger lifts.
public class o_2 implements RecyclerView.OnItemTouchListener, a0_2 {
    public final g_2 tracker;
    public final n_2 lookup;
    public final f0_2 scroller;
    private boolean started;

    public o_2(g_2 tracker, e3.e_2 predicate, n_2 lookup, f0_2 scroller, w.c_2 monitor) {
        this.tracker = tracker;
        this.lookup = lookup;
        this.scroller = scroller;
    }

    public void start() {
        started = true;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            started = false;
        }
        return started && e.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!started) {
            return;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            Object key = lookup.key(e);
            if (key != null) {
                tracker.select(key);
            }
            scroller.scroll(e.getY());
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            started = false;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void reset() {
        started = false;
    }
}
