package com.google.android.material.floatingactionbutton;

import android.view.ViewGroup;

import java.lang.reflect.Field;

// Stands in for material ExtendedFloatingActionButton's fields that its "auto" Size reads:
// originalWidth, originalHeight (absent in material 1.4.0: the width and height of the button's
// layout params, 0 while it has none), extendedPaddingStart, extendedPaddingEnd (private in
// 1.4.0: read from the real button by reflection).
public final class ExtendedFabFields {

    private ExtendedFabFields() {
    }

    public static int originalWidth(Object button) {
        ViewGroup.LayoutParams params = ((ExtendedFloatingActionButton) button).getLayoutParams();
        return params == null ? 0 : params.width;
    }

    public static int originalHeight(Object button) {
        ViewGroup.LayoutParams params = ((ExtendedFloatingActionButton) button).getLayoutParams();
        return params == null ? 0 : params.height;
    }

    public static int extendedPaddingStart(Object button) {
        return read((ExtendedFloatingActionButton) button, "extendedPaddingStart");
    }

    public static int extendedPaddingEnd(Object button) {
        return read((ExtendedFloatingActionButton) button, "extendedPaddingEnd");
    }

    private static int read(ExtendedFloatingActionButton button, String name) {
        try {
            Field field = ExtendedFloatingActionButton.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(button);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
