/*
 * An image button that keeps the visibility set by outside code apart from changes made
 * internally: setVisibility always counts as a user change, while applyVisibility with false
 * changes the view without touching the remembered value.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import threads.server.R;

public abstract class UserVisibilityButton extends ImageButton {
    public int mUserSetVisibility;

    public UserVisibilityButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.floatingActionButtonStyle);
        // Starts from the visibility given by style and attributes, so getUserSetVisibility has a
        // value before any call.
        mUserSetVisibility = getVisibility();
    }

    public final void applyVisibility(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            mUserSetVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return mUserSetVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        applyVisibility(visibility, true);
    }
}
