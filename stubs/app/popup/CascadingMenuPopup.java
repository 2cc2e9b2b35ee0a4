package app.popup;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for appcompat 1.6.1's package-private CascadingMenuPopup (submenus open beside their parent): builds
 * the library's class through {@link MenuPopup}.
 */
public final class CascadingMenuPopup extends MenuPopup {
    public CascadingMenuPopup(Context context, View anchor, int styleAttr, int styleRes, boolean overflowOnly) {
        super("CascadingMenuPopup", new Class<?>[]{Context.class, View.class, int.class, int.class, boolean.class},
                context, anchor, styleAttr, styleRes, overflowOnly);
    }
}
