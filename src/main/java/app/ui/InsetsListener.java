package app.ui;

import android.view.View;

import f0.y1_2;

import x0.q0_2;

/**
 * Returns the y1_2 value to use for the view, given the incoming value and the state.
 */
public interface InsetsListener {
    y1_2 onApplyInsets(View view, y1_2 insets, q0_2 state);
}
