package app.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils.RelativePadding;

/**
 * Returns the WindowInsetsCompat value to use for the view, given the incoming value and the state.
 */
public interface InsetsListener {
    WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets, RelativePadding state);
}
