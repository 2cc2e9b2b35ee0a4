package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

// Stands in for recyclerview-selection's MouseInputHandler: a click with Ctrl toggles the row, a
// plain click while a selection exists toggles it too.
public class MouseInputHandler extends GestureDetector.SimpleOnGestureListener {
    public final DefaultSelectionTracker tracker;
    public final ItemDetailsLookup lookup;

    public MouseInputHandler(DefaultSelectionTracker tracker, ItemKeyProvider keyProvider,
                             ItemDetailsLookup lookup, DefaultCallbacks contextClick,
                             DefaultCallbacks itemActivated, DefaultCallbacks focus) {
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
