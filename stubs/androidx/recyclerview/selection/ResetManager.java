package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Stands in for recyclerview-selection's ResetManager: addResetHandler adds a resettable (the first one
// is the tracker); inputListener resets everything on a cancelled gesture; selectionObserver resets
// gestures when the selection empties.
public class ResetManager {
    public final ArrayList<Resettable> resettables = new ArrayList<>();
    public final SelectionModeObserver selectionObserver = new SelectionModeObserver(0, this);
    public final RecyclerView.OnItemTouchListener inputListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                for (Resettable resettable : resettables) {
                    resettable.reset();
                }
            }
            return false;
        }
    };

    public void addResetHandler(Resettable resettable) {
        resettables.add(resettable);
    }

    DefaultSelectionTracker tracker() {
        return (DefaultSelectionTracker) resettables.get(0);
    }

    void resetGestures() {
        for (Resettable resettable : resettables) {
            if (!(resettable instanceof DefaultSelectionTracker)) {
                resettable.reset();
            }
        }
    }
}
