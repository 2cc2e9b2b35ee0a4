package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// Stands in for recyclerview-selection's EventBackstop: after a long press it swallows the rest of
// the gesture, so that the row's own click does not fire as well; the next gesture starts afresh.
public class EventBackstop extends RecyclerView.SimpleOnItemTouchListener implements Resettable {
    private boolean longPressed;

    public void onLongPress() {
        longPressed = true;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // a new gesture: the drag that followed the long press may have kept its lift from this listener
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            longPressed = false;
        }
        boolean swallow = longPressed;
        if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            longPressed = false;
        }
        return swallow;
    }

    @Override
    public void reset() {
        longPressed = false;
    }
}
