package androidx.appcompat.widget;

import android.animation.AnimatorListenerAdapter;

/** Stands in for Material's StateListAnimator end listener (kind 6 of a merged listener). */
public final class d_2 extends AnimatorListenerAdapter {
    public d_2(int kind, Object owner) {
    }
}
