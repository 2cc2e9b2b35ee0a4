/*
 * Forwards a drag from an action menu item view into the overflow popup that the item opens. Both
 * overrides read the item view's appcompat fields by reflection. getPopup returns the popup held
 * by the view's popup callback. onForwardingStarted first invokes the item and then reports
 * whether that popup is showing, which tells ForwardingListener whether to start passing touch
 * events to it.
 */
package app.popup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.ActionMenuItemView.PopupCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ForwardingListener;

public final class ActionMenuItemForwarder extends ForwardingListener {

    public final ActionMenuItemView itemView;
    public ActionMenuItemForwarder(ActionMenuItemView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public final ShowableListMenu getPopup() {
        ShowableListMenu overflowPopup = null;
        PopupCallback invoker = (PopupCallback) field("mPopupCallback");

        if (invoker != null) {
            overflowPopup = invoker.getPopup();
        }
        return overflowPopup;
    }

    @Override
    public final boolean onForwardingStarted() {
        boolean showing;

        MenuBuilder.ItemInvoker container = (MenuBuilder.ItemInvoker) field("mItemInvoker");
        // Forwarding starts only if an invoker exists and accepts the item; a null invoker or a
        // refused item returns false without looking at the popup.
        if (container == null || !container.invokeItem((MenuItemImpl) field("mItemData"))) {
            return false;
        }

        ShowableListMenu arrowPopup = getPopup();
        if (arrowPopup != null) {
            showing = arrowPopup.isShowing();
        } else {
            showing = false;
        }

        return showing;
    }

    /** The item view's package-private field of that name (appcompat keeps it from other packages). */
    private Object field(String name) {
        try {
            java.lang.reflect.Field field = ActionMenuItemView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(itemView);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field becomes an unchecked exception rather than a null
            // popup.
            throw new IllegalStateException(e);
        }
    }
}
