package androidx.recyclerview.selection;

import android.view.HapticFeedbackConstants;

// Stands in for an R8 lambda group; kind 10 is the selection's long-press haptic feedback on the
// list.
public final class HapticFeedbackRunnable implements Runnable {
    public final int kind;
    public final SelectionTrackerBuilder setup;

    public HapticFeedbackRunnable(int kind, SelectionTrackerBuilder setup) {
        this.kind = kind;
        this.setup = setup;
    }

    @Override
    public void run() {
        setup.recyclerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}
