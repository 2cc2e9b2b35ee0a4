package androidx.activity;

import android.view.HapticFeedbackConstants;

// Stands in for the R8 lambda group androidx.activity.e_2; kind 10 is the selection's long-press
// haptic feedback on the list.
public final class e_2 implements Runnable {
    public final int kind;
    public final w0.c0_2 setup;

    public e_2(int kind, w0.c0_2 setup) {
        this.kind = kind;
        this.setup = setup;
    }

    @Override
    public void run() {
        setup.a.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}
