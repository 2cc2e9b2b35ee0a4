/*
 * Builds and shows a menu popup anchored to a view, choosing on first use between a cascading and
 * a standard popup by the display's smallest side. getPopup creates the popup once and caches it.
 * show sets the title and optional offsets on that cached popup before showing it. dismiss drops
 * the cache and notifies dismissListener, so the next show builds a fresh popup. dismissHelper is
 * registered as the popup's own dismiss listener.
 */
package app.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

import threads.server.R;

public class PopupMenuHelper {
    public final Context context;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public View anchorView;
    public MenuPopup popup;
    public PopupWindow.OnDismissListener dismissListener;
    public MenuPresenter.Callback presenterCallback;
    public boolean forceShowIcon;
    public int gravity = Gravity.START;
    public final DismissHelper dismissHelper = new DismissHelper(this);

    public PopupMenuHelper(int popupStyleAttr, int popupStyleRes, Context context, View anchorView, MenuBuilder menu, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    public PopupMenuHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly) {
        // Uses the theme's action overflow menu style attribute with no explicit style resource.
        this(R.attr.actionOverflowMenuStyle, 0, context, anchorView, menu, overflowOnly);
    }

    /**
     * The anchor, presenter callback, force-show-icon and gravity fields are copied into the popup only when it is
     * built. Changing them afterwards does not reach an existing popup.
     */
    public final MenuPopup getPopup() {
        if (this.popup == null) {
            WindowManager windowManager = (WindowManager) this.context.getSystemService("window");
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            // Compares the smaller of the real display width and height, in pixels, with the
            // appcompat cascading-menu dimension; on a 1080 by 2340 display, 1080 is compared.
            boolean wideScreen = Math.min(size.x, size.y) >= this.context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);
            Object menuPopup;

            if (wideScreen) {
                Context popupContext = this.context;
                View anchor = this.anchorView;
                int styleAttr = this.popupStyleAttr;
                int styleRes = this.popupStyleRes;
                boolean overflow = this.overflowOnly;
                // The cascading popup is not given the menu here; addMenu below adds it for both
                // kinds of popup.
                menuPopup = new CascadingMenuPopup(popupContext, anchor, styleAttr, styleRes, overflow);
            } else {
                Context popupContext = this.context;
                MenuBuilder menuBuilder = this.menu;
                View anchor = this.anchorView;
                int styleAttr = this.popupStyleAttr;
                int styleRes = this.popupStyleRes;
                boolean overflow = this.overflowOnly;
                menuPopup = new StandardMenuPopup(styleAttr, styleRes, popupContext, anchor, menuBuilder, overflow);
            }

            ((MenuPopup) menuPopup).addMenu(this.menu);
            ((MenuPopup) menuPopup).setOnDismissListener(dismissHelper);
            ((MenuPopup) menuPopup).setAnchorView(this.anchorView);
            ((MenuPopup) menuPopup).setCallback(this.presenterCallback);
            ((MenuPopup) menuPopup).setForceShowIcon(this.forceShowIcon);
            ((MenuPopup) menuPopup).setGravity(this.gravity);
            this.popup = ((MenuPopup) menuPopup);
        }

        return this.popup;
    }

    public final boolean isShowing() {
        // A popup that was never built, or was dropped by dismiss, counts as not showing.
        ShowableListMenu showable = this.popup;
        boolean showing = false;
        if (showable != null && showable.isShowing()) {
            showing = true;
        }

        return showing;
    }

    public void dismiss() {
        // Only clears the cached reference and calls the listener; a later getPopup or show builds
        // a new popup from the current field values.
        this.popup = null;
        PopupWindow.OnDismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }

    }


    public final void show(int x, int y, boolean useOffsets, boolean showTitle) {
        // Without offsets, the popup keeps whatever offsets and epicenter it already had.
        MenuPopup menuPopup = this.getPopup();
        ((MenuPopup) menuPopup).setShowTitle(showTitle);
        int value;
        if (useOffsets) {
            value = this.gravity;
            View anchor = this.anchorView;
            // When gravity resolves to the right edge for the anchor's layout direction, x moves
            // left by the anchor's width, so with a 200 pixel anchor an x of 300 becomes 100.
            if ((Gravity.getAbsoluteGravity(value, ViewCompat.getLayoutDirection(anchor)) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                x -= this.anchorView.getWidth();
            }

            ((MenuPopup) menuPopup).setHorizontalOffset(x);
            ((MenuPopup) menuPopup).setVerticalOffset(y);
            // Half of 48 density-independent pixels: at density 2.0 this is 48 pixels, so the
            // epicenter is a 96 pixel square centred on the offset point.
            value = (int) ((float) 48 * this.context.getResources().getDisplayMetrics().density / (float) 2);
            ((MenuPopup) menuPopup).epicenterBounds = new Rect(x - value, y - value, x + value, y + value);
        }

        ((MenuPopup) menuPopup).show();
    }
}
