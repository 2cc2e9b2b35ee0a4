package app.popup;

import android.widget.PopupWindow;

/**
 * Stand-in for appcompat MenuPopupHelper's private dismiss listener: when the popup closes, the helper drops it
 * and tells its own listener.
 */
public final class DismissHelper implements PopupWindow.OnDismissListener {
    public final PopupMenuHelper helper;

    public DismissHelper(PopupMenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.dismiss();
    }
}
