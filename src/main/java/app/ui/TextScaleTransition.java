/*
 * Animates a text view's scale between two scenes. The capture methods record each TextView's X
 * scale under one key, and createAnimator builds a float animator from the start to the end scale,
 * whose TextScaleListener applies each value to both axes. Views that are not TextViews get no
 * recorded value and no animation.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

public final class TextScaleTransition extends Transition {
    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        Map values = transitionValues.values;
        View target = transitionValues.view;
        if((target instanceof TextView)) {
            View view = (TextView) target;
            // Only X scale is recorded; the animation later applies the same value to both axes.
            values.put("android:textscale:scale", Float.valueOf(view.getScaleX()));
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        Map values = transitionValues.values;
        View target = transitionValues.view;
        if((target instanceof TextView)) {
            View view = (TextView) target;
            values.put("android:textscale:scale", Float.valueOf(view.getScaleX()));
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        ValueAnimator animator = null;
        View target;
        // Returns null, meaning no animation, unless both scenes hold a TextView for this target.
        if(startValues != null && endValues != null) {
            target = startValues.view;
            if((target instanceof TextView)) {
                target = endValues.view;
                if((target instanceof TextView)) {
                    TextView view = (TextView) target;
                    Map startMap = startValues.values;
                    Map endMap = endValues.values;
                    float endScale = 1f;
                    float startScale;
                    // A missing value on either side counts as scale 1.
                    if(startMap.get("android:textscale:scale") != null) {
                        startScale = (Float) startMap.get("android:textscale:scale");
                    } else {
                        startScale = 1f;
                    }

                    if(endMap.get("android:textscale:scale") != null) {
                        endScale = (Float) endMap.get("android:textscale:scale");
                    }

                    // Equal scales need no animation. Example: start 0.5 and end 1 instead gives
                    // an animator running from 0.5 to 1.
                    if(startScale == endScale) {
                        return null;
                    }

                    animator = ValueAnimator.ofFloat(new float[]{startScale, endScale});
                    // The listener drives the end scene's view, the one shown while the animation
                    // runs.
                    animator.addUpdateListener(new TextScaleListener(this, view));
                }
            }
        }

        return animator;
    }
}
