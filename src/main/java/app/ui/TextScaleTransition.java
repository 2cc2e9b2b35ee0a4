package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import h1.p_2;
import h1.w_2;

import java.util.HashMap;

/**
 * Animates a TextView's scale between the values recorded under "android:textscale:scale". Only
 * the X scale is recorded, and the listener writes it to both axes.
 */
public final class TextScaleTransition extends p_2 {
    /**
     * Records a value only for TextView targets. Other views leave the map untouched.
     */
    @Override
    public final void d(w_2 transitionValues) {
        HashMap values = transitionValues.a;
        View target = transitionValues.b;
        if((target instanceof TextView)) {
            View view = (TextView) target;
            values.put("android:textscale:scale", Float.valueOf(view.getScaleX()));
        }
    }

    @Override
    public final void g(w_2 transitionValues) {
        HashMap values = transitionValues.a;
        View target = transitionValues.b;
        if((target instanceof TextView)) {
            View view = (TextView) target;
            values.put("android:textscale:scale", Float.valueOf(view.getScaleX()));
        }
    }

    /**
     * Returns null when either side is missing, when either view is not a TextView, or when the
     * two scales are equal.
     */
    @Override
    public final Animator k(ViewGroup sceneRoot, w_2 startValues, w_2 endValues) {
        ValueAnimator animator = null;
        View target;
        if(startValues != null && endValues != null) {
            target = startValues.b;
            if((target instanceof TextView)) {
                target = endValues.b;
                if((target instanceof TextView)) {
                    TextView view = (TextView) target;
                    HashMap startMap = startValues.a;
                    HashMap endMap = endValues.a;
                    float endScale = 1f;
                    float startScale;
                    // A missing entry counts as scale 1. For example, an absent start and an end
                    // of 1.5 animate from 1 to 1.5.
                    if(startMap.get("android:textscale:scale") != null) {
                        startScale = (Float) startMap.get("android:textscale:scale");
                    } else {
                        startScale = 1f;
                    }

                    if(endMap.get("android:textscale:scale") != null) {
                        endScale = (Float) endMap.get("android:textscale:scale");
                    }

                    // An exact float match leaves nothing to animate.
                    if(startScale == endScale) {
                        return null;
                    }

                    animator = ValueAnimator.ofFloat(new float[]{startScale, endScale});
                    animator.addUpdateListener(new TextScaleListener(this, view));
                }
            }
        }

        return animator;
    }
}
