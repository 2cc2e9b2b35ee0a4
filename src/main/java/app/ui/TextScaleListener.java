/*
 * Applies each animated value as both X and Y scale of the text view, so it grows or shrinks
 * evenly; the animator must produce Float values.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

public final class TextScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final View view;

    public TextScaleListener(Object owner, TextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        float scale = (Float) value;
        View view = this.view;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
