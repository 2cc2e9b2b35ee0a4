package w0;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// Stands in for recyclerview-selection's EventBackstop: after a long press it swallows the rest of
// the gesture, so that the row's own click does not fire as well.
public class j_2 extends RecyclerView.SimpleOnItemTouchListener implements a0_2 {
    private boolean longPressed;

    public void onLongPress() {
        longPressed = true;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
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
