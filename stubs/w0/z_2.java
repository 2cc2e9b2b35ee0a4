package w0;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Stands in for recyclerview-selection's ResetManager: a(x) adds a resettable (the first one is the
// tracker); b resets everything on a cancelled gesture; c resets gestures when the selection empties.
public class z_2 {
    public final ArrayList<a0_2> resettables = new ArrayList<>();
    public final y_2 c = new y_2(0, this);
    public final RecyclerView.OnItemTouchListener b = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                for (a0_2 resettable : resettables) {
                    resettable.reset();
                }
            }
            return false;
        }
    };

    public void a(a0_2 resettable) {
        resettables.add(resettable);
    }

    g_2 tracker() {
        return (g_2) resettables.get(0);
    }

    void resetGestures() {
        for (a0_2 resettable : resettables) {
            if (!(resettable instanceof g_2)) {
                resettable.reset();
            }
        }
    }
}
