package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// Stands in for recyclerview-selection's BandSelectionHelper: a mouse drag that starts between rows
// selects each row it passes over.
public class BandSelectionHelper implements Resettable {
    public final DefaultBandHost host;
    public final ViewAutoScroller scroller;
    public final DefaultSelectionTracker tracker;
    private boolean active;

    public BandSelectionHelper(DefaultBandHost host, ViewAutoScroller scroller, ItemKeyProvider keyProvider,
                               DefaultSelectionTracker tracker, BandPredicate bandPredicate,
                               DefaultCallbacks focus, OperationMonitor monitor) {
        this.host = host;
        this.scroller = scroller;
        this.tracker = tracker;
    }

    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            active = rv.findChildViewUnder(e.getX(), e.getY()) == null;
        } else if (action == MotionEvent.ACTION_MOVE && active) {
            // Selects only the row under the pointer on each move, unlike the library's helper,
            // which draws a band and selects every item the band covers.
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
