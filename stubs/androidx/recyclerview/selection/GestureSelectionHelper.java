package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// Stands in for recyclerview-selection's GestureSelectionHelper: after a long press has started it,
// dragging the finger over rows selects them, until the finger lifts.
public class GestureSelectionHelper implements RecyclerView.OnItemTouchListener, Resettable {
    public final DefaultSelectionTracker tracker;
    public final ItemDetailsLookup lookup;
    public final ViewAutoScroller scroller;
    private boolean started;

    public GestureSelectionHelper(DefaultSelectionTracker tracker, DefaultCallbacks predicate,
                                  ItemDetailsLookup lookup, ViewAutoScroller scroller,
                                  OperationMonitor monitor) {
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
            // Selects only rows the finger passes over, whereas the library's helper extends a
            // range from the anchor, also covering rows skipped by a fast drag.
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
