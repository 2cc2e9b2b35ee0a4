package events;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import t2.h_2;

@RunWith(RobolectricTestRunner.class)
public class BitswapHandlerTest {

    @Test
    public void autoSizeKeepsAGivenSizeAndOtherwiseAsksTheMatchingSize() {
        ExtendedFloatingActionButton button = new ExtendedFloatingActionButton(new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        button.setPaddingRelative(7, 0, 9, 0);
        button.setLayoutParams(new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        BitswapHandler auto = new BitswapHandler(button, new Fixed(1000, 800), new Fixed(120, 56));

        assertEquals(300, auto.b());
        assertEquals(56, auto.d());
        assertEquals(7, auto.f());
        assertEquals(9, auto.e());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, auto.i().height);

        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 64));
        assertEquals(1000, auto.b());
        assertEquals(64, auto.d());
    }

    private static final class Fixed implements h_2 {
        private final int width;
        private final int height;

        Fixed(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int b() {
            return width;
        }

        public int d() {
            return height;
        }

        public int f() {
            return 0;
        }

        public int e() {
            return 0;
        }

        public ViewGroup.LayoutParams i() {
            return null;
        }
    }
}
