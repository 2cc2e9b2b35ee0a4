package t2;

import android.view.ViewGroup;

// Stands in for material's ExtendedFloatingActionButton.Size (package-private in material):
// b = getWidth, d = getHeight, f = getPaddingStart, e = getPaddingEnd, i = getLayoutParams.
public interface h_2 {
    int b();

    int d();

    int f();

    int e();

    ViewGroup.LayoutParams i();
}
