package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.model.ProtocolHandler;

/**
 * Stands in for Material's StateListAnimator end listener (kind 6 of a merged listener): the state list's running
 * animator (its third slot) is cleared when that animator ends.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    private final ProtocolHandler owner;

    public AnimationEndListener(int kind, Object owner) {
        this.owner = (ProtocolHandler) owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.x1 == animation) {
            owner.x1 = null;
        }
    }
}
