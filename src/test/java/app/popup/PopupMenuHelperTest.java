/*
 * Builds an activity with an anchor view and a two-item menu. It checks which popup
 * PopupMenuHelper picks at each screen width set through Robolectric qualifiers, and that one
 * popup is reused until it is dismissed.
 */
package app.popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PopupMenuHelperTest {

    private static PopupMenuHelper helper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        // The anchor gets a fixed 100 by 100 size inside the content root, so the popup has a
        // laid-out view to attach to.
        root.addView(anchor, 100, 100);
        activity.setContentView(root);
        MenuBuilder menu = new MenuBuilder(activity);
        menu.add("one");
        menu.add("two");
        return new PopupMenuHelper(activity, menu, anchor, false);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void narrowScreenShowsStandardPopupUntilDismissed() {
        PopupMenuHelper helper = helper();
        MenuPopup popup = helper.getPopup();
        // At 360dp wide the helper picks StandardMenuPopup, and its inner popup field holds an
        // object of a class with the same simple name.
        assertTrue(popup instanceof StandardMenuPopup);
        assertTrue(popup.popup.getClass().getName().endsWith(".StandardMenuPopup"));
        // A second call returns the same instance while the popup exists.
        assertSame(popup, helper.getPopup());

        helper.show(0, 0, false, false);
        assertTrue(helper.isShowing());
        popup.dismiss(); // the popup's dismiss listener clears the helper's popup
        assertFalse(helper.isShowing());
        // After dismissal the field is null, so the next getPopup builds a new popup.
        assertTrue(helper.popup == null);
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void wideScreenShowsCascadingPopup() {
        MenuPopup popup = helper().getPopup();
        // At 800dp wide the cascading kind is chosen instead.
        assertTrue(popup instanceof CascadingMenuPopup);
        assertTrue(popup.popup.getClass().getName().endsWith(".CascadingMenuPopup"));
    }
}
