package w0;

import android.view.GestureDetector;
import android.view.MotionEvent;

import d.h_2;

// Stands in for recyclerview-selection's MouseInputHandler: a click with Ctrl toggles the row, a
// plain click while a selection exists toggles it too.
public class u_2 extends GestureDetector.SimpleOnGestureListener {
    public final g_2 tracker;
    public final n_2 lookup;

    public u_2(g_2 tracker, h_2 keyProvider, n_2 lookup, e3.e_2 contextClick, e3.e_2 itemActivated,
               e3.e_2 focus) {
        this.tracker = tracker;
        this.lookup = lookup;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Object key = lookup.key(e);
        if (key == null || !(tracker.hasSelection() || (e.getMetaState() & android.view.KeyEvent.META_CTRL_ON) != 0)) {
            return false;
        }
        tracker.toggle(key);
        return true;
    }
}
