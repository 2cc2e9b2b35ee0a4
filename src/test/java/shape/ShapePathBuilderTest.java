/*
 * Checks that ShapePathBuilder draws the same outline as Material's ShapeAppearancePathProvider
 * for a rectangle with rounded corners, comparing the two paths as filled regions.
 */
package shape;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Path and Region compute real geometry rather than acting as stubs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapePathBuilderTest {

    private static Region region(Path path) {
        Region region = new Region();
        // The clip reaches 10 units past the 100 by 60 bounds on every side, so no part of the
        // path is cut off.
        region.setPath(path, new Region(-10, -10, 110, 70));
        return region;
    }

    @Test
    public void roundedRectangleOutlineMatchesMaterial() {
        ShapeAppearanceModel model = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, 20f).build();
        RectF bounds = new RectF(0, 0, 100, 60);
        Path path = new Path();
        new ShapePathBuilder().calculatePath(model, 1f, bounds, null, path);

        Region copy = region(path);
        assertTrue(copy.contains(50, 30));
        // The left edge is straight between y 20 and 40, so a point one unit in at y 30 lies
        // inside.
        assertTrue(copy.contains(1, 30));
        assertFalse(copy.contains(2, 2)); // the corner is cut by the arc
        // The corner arc's centre is at (80, 40) for radius 20, and (97, 57) lies about 24 from
        // it, outside the arc, just as (2, 2) lies about 25.5 from (20, 20).
        assertFalse(copy.contains(97, 57));

        Path expected = new Path();
        new ShapeAppearancePathProvider().calculatePath(model, 1f, bounds, expected);
        Region difference = region(expected);
        // XOR keeps only pixels covered by exactly one of the two regions, so an empty result
        // means both cover the same pixels.
        difference.op(copy, Region.Op.XOR);
        assertTrue(difference.isEmpty());
    }
}
