/*
 * Checks under Robolectric that TextScaleTransition builds a ValueAnimator between the X scales
 * captured before and after a change, and builds none when both captures match.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.animation.ValueAnimator;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.transition.TransitionValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextScaleTransitionTest {

    @Test
    public void animatesTextScaleBetweenCapturedValues() {
        TextView view = new TextView(ApplicationProvider.getApplicationContext());
        TextScaleTransition transition = new TextScaleTransition();
        TransitionValues start = new TransitionValues(view);
        transition.captureStartValues(start);
        view.setScaleX(1.5f);
        TransitionValues end = new TransitionValues(view);
        transition.captureEndValues(end);

        ValueAnimator animator = (ValueAnimator) transition.createAnimator(null, start, end);
        // Jumping to the full duration applies the final frame. The start capture held the default
        // scale 1 and the end capture 1.5, so the view ends at 1.5.
        animator.setCurrentPlayTime(animator.getDuration());
        assertEquals(1.5f, view.getScaleY(), 0f); // the X scale is written to both axes

        assertNull(transition.createAnimator(null, end, end)); // equal scales: nothing to animate
    }
}
