package app.popup;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for appcompat 1.6.1's package-private StandardMenuPopup (one list, submenus replace it): builds the
 * library's class through {@link MenuPopup}. Arguments in the order PopupMenuHelper passes them.
 */
public final class StandardMenuPopup extends MenuPopup {
    public StandardMenuPopup(int styleAttr, int styleRes, Context context, View anchor, MenuBuilder menu, boolean overflowOnly) {
        super("StandardMenuPopup", new Class<?>[]{Context.class, MenuBuilder.class, View.class, int.class, int.class, boolean.class},
                context, menu, anchor, styleAttr, styleRes, overflowOnly);
    }
}
