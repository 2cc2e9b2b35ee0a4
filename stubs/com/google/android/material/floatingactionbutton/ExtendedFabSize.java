package com.google.android.material.floatingactionbutton;

import android.view.ViewGroup;

// Stands in for material's ExtendedFloatingActionButton.Size (package-private in material), members as its own.
public interface ExtendedFabSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
