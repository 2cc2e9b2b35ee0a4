package anim;

import android.animation.ValueAnimator;

/** Stands in for Material's package-private StateListAnimator.Tuple: a state set and its animator. */
public final class AnimatorState {
    public final int[] specs;
    public final ValueAnimator animator;

    public AnimatorState(int[] specs, ValueAnimator animator) {
        this.specs = specs;
        this.animator = animator;
    }
}
