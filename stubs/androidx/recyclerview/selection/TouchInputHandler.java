package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

// Stands in for recyclerview-selection's TouchInputHandler: a long press selects the row (and
// starts gesture selection, haptics); while a selection exists a tap toggles the row.
public class TouchInputHandler extends GestureDetector.SimpleOnGestureListener {
    public final DefaultSelectionTracker tracker;
    public final ItemDetailsLookup lookup;
    public final Runnable onLongPressStart;
    public final Runnable haptic;
    public final Runnable backstop;

    public TouchInputHandler(DefaultSelectionTracker tracker, ItemKeyProvider keyProvider,
                             ItemDetailsLookup lookup, DefaultCallbacks predicate, Runnable onLongPressStart,
                             DefaultCallbacks dragInitiated, DefaultCallbacks itemActivated,
                             DefaultCallbacks focus, Runnable haptic, Runnable backstop) {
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
