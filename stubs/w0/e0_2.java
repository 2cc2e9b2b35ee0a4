package w0;

import android.view.GestureDetector;
import android.view.MotionEvent;

import d.h_2;

// Stands in for recyclerview-selection's TouchInputHandler: a long press selects the row (and
// starts gesture selection, haptics); while a selection exists a tap toggles the row.
public class e0_2 extends GestureDetector.SimpleOnGestureListener {
    public final g_2 tracker;
    public final n_2 lookup;
    public final Runnable onLongPressStart;
    public final Runnable haptic;
    public final Runnable backstop;

    public e0_2(g_2 tracker, h_2 keyProvider, n_2 lookup, e3.e_2 predicate, Runnable onLongPressStart,
                e3.e_2 itemActivated, e3.e_2 contextClick, e3.e_2 focus, Runnable haptic,
                Runnable backstop) {
        this.tracker = tracker;
        this.lookup = lookup;
        this.onLongPressStart = onLongPressStart;
        this.haptic = haptic;
        this.backstop = backstop;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Object key = lookup.key(e);
        if (key == null || !tracker.hasSelection()) {
            return false;
        }
        tracker.toggle(key);
        // the row's own click must not follow the tap that changed the selection
        backstop.run();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        Object key = lookup.key(e);
        if (key == null) {
            return;
        }
        if (tracker.select(key)) {
            onLongPressStart.run();
        }
        haptic.run();
        backstop.run();
    }
}
