/*
 * Defers an insets request until a view is attached: on attach the listener removes itself, so it
 * fires once, then asks for window insets to be applied again.
 */
package app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class AttachInsetsListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(view);
    }

    public AttachInsetsListener() {
        super();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {

    }
}
