package app.popup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ForwardingListener;

public final class ActionMenuItemForwarder extends ForwardingListener {

    public final ActionMenuItemView itemView;
    public ActionMenuItemForwarder(ActionMenuItemView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    /**
     * Returns null when the item view has no provider or the provider has no overflow helper.
     * Otherwise getPopup builds the popup on first call.
     */
    @Override
    public final ShowablePopup b() {
        PopupMenuHelper overflowPopup = null;
        PopupProvider invoker = itemView.o;

        if (invoker != null) {
            overflowPopup = ((androidx.appcompat.widget.i_2) invoker).a.w;
        }
        return (overflowPopup != null) ? overflowPopup.getPopup() : null;
    }

    /**
     * True only when the item was invoked and a popup is now showing. A failed invocation returns
     * false without looking up the popup.
     */
    @Override
    public final boolean c() {
        boolean showing;

        PopupCallback container = itemView.m;
        if (container == null || !container.invokeItem(itemView.j)) {
            return false;
        }

        ShowablePopup arrowPopup = b();
        if (arrowPopup != null) {
            showing = arrowPopup.isShowing();
        } else {
            showing = false;
        }

        return showing;
    }
}
