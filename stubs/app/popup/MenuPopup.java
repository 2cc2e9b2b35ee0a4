/*
 * Builds the appcompat popup of the named class by reflection, with the given constructor types
 * and arguments, and turns constructor failures into IllegalStateException carrying the cause.
 * Most setters reach the wrapped popup through HiddenMethods lookups on appcompat's MenuPopup.
 * setCallback instead casts the popup to MenuPresenter. show first passes epicenterBounds on, then
 * shows.
 */
package app.popup;

import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import util.HiddenMethods;

/**
 * Stand-in for appcompat 1.6.1's package-private androidx.appcompat.view.menu.MenuPopup, with the members
 * app/popup/PopupMenuHelper calls. It builds the library's own popup (StandardMenuPopup or CascadingMenuPopup,
 * package-private too, so reached by reflection) and hands every call on to it.
 */
public abstract class MenuPopup implements ShowableListMenu {
    private static final String PACKAGE = "androidx.appcompat.view.menu.";
    public final ShowableListMenu popup;
    public Rect epicenterBounds;

    MenuPopup(String className, Class<?>[] types, Object... args) {
        try {
            Constructor<?> constructor = Class.forName(PACKAGE + className).getDeclaredConstructor(types);
            constructor.setAccessible(true);
            popup = (ShowableListMenu) constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void call(String name, Class<?> type, Object value) {
        try {
            HiddenMethods.get(PACKAGE + "MenuPopup", name, type).invoke(popup, value);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addMenu(MenuBuilder menu) {
        call("addMenu", MenuBuilder.class, menu);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        call("setOnDismissListener", PopupWindow.OnDismissListener.class, listener);
    }

    public void setAnchorView(View anchor) {
        call("setAnchorView", View.class, anchor);
    }

    /** The presenter callback told of item selection and close. */
    public void setCallback(MenuPresenter.Callback callback) {
        ((MenuPresenter) popup).setCallback(callback);
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        call("setForceShowIcon", boolean.class, forceShowIcon);
    }

    public void setGravity(int gravity) {
        call("setGravity", int.class, gravity);
    }

    public void setShowTitle(boolean showTitle) {
        call("setShowTitle", boolean.class, showTitle);
    }

    public void setHorizontalOffset(int x) {
        call("setHorizontalOffset", int.class, x);
    }

    public void setVerticalOffset(int y) {
        call("setVerticalOffset", int.class, y);
    }

    @Override
    public void show() {
        call("setEpicenterBounds", Rect.class, epicenterBounds);
        popup.show();
    }

    @Override
    public void dismiss() {
        popup.dismiss();
    }

    @Override
    public boolean isShowing() {
        return popup.isShowing();
    }

    @Override
    public ListView getListView() {
        return popup.getListView();
    }
}
