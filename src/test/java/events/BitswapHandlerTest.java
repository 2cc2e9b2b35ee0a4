/*
 * Checks how BitswapHandler sizes an extended floating action button from the button's own layout
 * params and padding plus two size objects. A fixed width or height is taken from the button.
 * WRAP_CONTENT is answered by the second size object and MATCH_PARENT by the first. Layout params
 * are read again on every call, so changing them later changes the answers.
 */
package events;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.material.floatingactionbutton.ExtendedFabSize;

/**
 * Robolectric supplies working Android view classes, so a real button can be built off-device.
 */
@RunWith(RobolectricTestRunner.class)
public class BitswapHandlerTest {

    @Test
    public void autoSizeKeepsAGivenSizeAndOtherwiseAsksTheMatchingSize() {
        // Material buttons need a MaterialComponents theme on their context, so the application
        // context is wrapped in one.
        ExtendedFloatingActionButton button = new ExtendedFloatingActionButton(new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        // Start and end padding differ (7 and 9), so swapping start and end in the handler would
        // fail the asserts below.
        button.setPaddingRelative(7, 0, 9, 0);
        button.setLayoutParams(new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The two sizes are kept far apart so each answer shows which one was asked: 1000×800
        // answers MATCH_PARENT and 120×56 answers WRAP_CONTENT.
        BitswapHandler auto = new BitswapHandler(button, new Fixed(1000, 800), new Fixed(120, 56));

        assertEquals(300, auto.getWidth());
        // The button's height is WRAP_CONTENT, so 56 comes from the second size object and not
        // from the button.
        assertEquals(56, auto.getHeight());
        assertEquals(7, auto.getPaddingStart());
        assertEquals(9, auto.getPaddingEnd());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, auto.getLayoutParams().height);

        // The layout params are swapped after the handler was built, which proves it reads them on
        // each call instead of caching them.
        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 64));
        // A MATCH_PARENT width now gives 1000 from the first size, while the explicit height 64 is
        // passed through.
        assertEquals(1000, auto.getWidth());
        assertEquals(64, auto.getHeight());
    }

    /**
     * A size with constant width and height, zero padding and null layout params; only its width
     * and height matter to the handler here.
     */
    private static final class Fixed implements ExtendedFabSize {
        private final int width;
        private final int height;

        Fixed(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getPaddingStart() {
            return 0;
        }

        public int getPaddingEnd() {
            return 0;
        }

        public ViewGroup.LayoutParams getLayoutParams() {
            return null;
        }
    }
}
