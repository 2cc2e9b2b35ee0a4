package app.ui;

import android.view.View;

import f0.i0_2;
import f0.y0_2;

import java.util.WeakHashMap;

public final class AttachInsetsListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removes itself on the first attach, so the call below runs only once per registration.
        view.removeOnAttachStateChangeListener(((View.OnAttachStateChangeListener) this));
        WeakHashMap views = y0_2.a;
        i0_2.c(view);
    }

    public AttachInsetsListener() {
        super();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {

    }
}
