/*
 * Builds the outline of a rectangle with shaped corners from a ShapeAppearanceModel. A first pass
 * asks each corner treatment for its corner shape and sets two matrices: one turns the shape and
 * moves it to its corner, the other places the following edge at the corner's end. A second pass
 * joins corners and straight edges into the caller's path and reports each part to an optional
 * listener. Edges that run into a corner go into a separate path, which is joined by union at the
 * end. All fields are reused scratch state, so calls that share one instance overwrite each other.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider.PathListener;
import com.google.android.material.shape.ShapePath;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathBuilder {
    public final Path rectPath = new Path();
    public final Path edgePath = new Path();
    /**
     * Indexes 0 to 3 follow the corner order below; each corner shape is built at the origin and
     * placed by the matching matrix.
     */
    public final ShapePath[] cornerShapes = new ShapePath[4];
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final Matrix[] edgeMatrices = new Matrix[4];
    public final Path edgeSegmentPath = new Path();
    public final float[] pointBuffer = new float[2];
    public final float[] edgePointBuffer = new float[2];
    public final ShapePath edgeShape = new ShapePath();
    public final PointF tempPoint = new PointF();
    public final Path cornerPath = new Path();
    public final boolean clipEnabled = true;

    public ShapePathBuilder() {
        for (int index = 0; index < 4; index++) {
            this.cornerShapes[index] = new ShapePath();
            this.cornerMatrices[index] = new Matrix();
            this.edgeMatrices[index] = new Matrix();
        }
    }

    /**
     * Maps the corner into cornerPath and intersects it into the given path, replacing that path's
     * contents. The result is true when the intersection's bounds are non-empty, so even a 0.5 by
     * 2 overlap counts.
     */
    public boolean pathOverlapsCorner(Path path, int cornerIndex) {
        this.cornerPath.reset();
        this.cornerShapes[cornerIndex].applyToPath(this.cornerMatrices[cornerIndex], this.cornerPath);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        this.cornerPath.computeBounds(bounds, true);
        path.op(this.cornerPath, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        return !bounds.isEmpty() || (bounds.width() > 1.0f && bounds.height() > 1.0f);
    }

    public void calculatePath(ShapeAppearanceModel model, float alpha, RectF bounds, PathListener shadowCompatHelper, Path path) {
        // The caller's path is cleared, so anything already in it is lost.
        path.rewind();
        this.edgePath.rewind();
        this.rectPath.rewind();
        this.rectPath.addRect(bounds, Path.Direction.CW);
        for (int side = 0; side < 4; side++) {
            CornerSize curve;
            if (side != 1) {
                if (side != 2) {
                    curve = side != 3 ? model.getTopRightCornerSize() : model.getTopLeftCornerSize();
                } else {
                    curve = model.getBottomLeftCornerSize();
                }
            } else {
                curve = model.getBottomRightCornerSize();
            }
            CornerTreatment treatment = (side != 1 ? side != 2 ? side != 3 ? model.getTopRightCorner() : model.getTopLeftCorner() : model.getBottomLeftCorner() : model.getBottomRightCorner());
            treatment.getCornerPath(this.cornerShapes[side], 90f, alpha, curve.getCornerSize(bounds));
            int nextSide = (side + 1) % 4;
            // The rotation is (side + 1) * 90: side 0 turns by 90 and side 3 by 360, which is no
            // turn at all.
            float rotation = nextSide * 90;
            this.cornerMatrices[side].reset();
            Matrix matrix = this.cornerMatrices[side];
            PointF matrixRef = this.tempPoint;
            // Corners in turn: top right, bottom right, bottom left, top left
            float val1 = side == 1 ? bounds.right : side != 2 ? side != 3 ? bounds.right : bounds.left : bounds.left;
            float val2 = side == 1 ? bounds.bottom : side != 2 ? bounds.top : bounds.bottom;
            matrixRef.set(val1, val2);
            // The rotation is applied before the translation, so a shape built at the origin is
            // first turned and then moved to its corner point; side 2, for example, lands at
            // (left, bottom).
            matrix.setTranslate(matrixRef.x, matrixRef.y);
            this.cornerMatrices[side].preRotate(rotation);
            ShapePath shapePath = this.cornerShapes[side];
            this.pointBuffer[0] = shapePath.endX;
            this.pointBuffer[1] = shapePath.endY;
            // The corner's mapped end point becomes the origin of the edge that follows, turned by
            // the same angle.
            this.cornerMatrices[side].mapPoints(this.pointBuffer);
            this.edgeMatrices[side].reset();
            Matrix edgeMatrix = this.edgeMatrices[side];
            float[] points = this.pointBuffer;
            edgeMatrix.setTranslate(points[0], points[1]);
            this.edgeMatrices[side].preRotate(rotation);
        }
        for (int i = 0; i < 4; i++) {
            ShapePath shapePath2 = this.cornerShapes[i];
            this.pointBuffer[0] = shapePath2.startX;
            this.pointBuffer[1] = shapePath2.startY;
            this.cornerMatrices[i].mapPoints(this.pointBuffer);
            // The first corner's start opens the contour, and each later corner is reached by a
            // straight line from the previous edge's end.
            if (i == 0) {
                path.moveTo(this.pointBuffer[0], this.pointBuffer[1]);
            } else {
                path.lineTo(this.pointBuffer[0], this.pointBuffer[1]);
            }
            this.cornerShapes[i].applyToPath(this.cornerMatrices[i], path);
            // The listener (a MaterialShapeDrawable's) records the corner's shadow operations; the
            // drawable copies the matrix, which is reused for the next corner.
            if (shadowCompatHelper != null) {
                shadowCompatHelper.onCornerPathCreated(this.cornerShapes[i], this.cornerMatrices[i], i);
            }
            int nextCornerIndex = (i + 1) % 4;
            ShapePath shapePath3 = this.cornerShapes[i];
            this.pointBuffer[0] = shapePath3.endX;
            this.pointBuffer[1] = shapePath3.endY;
            this.cornerMatrices[i].mapPoints(this.pointBuffer);
            ShapePath shapePath4 = this.cornerShapes[nextCornerIndex];
            this.edgePointBuffer[0] = shapePath4.startX;
            this.edgePointBuffer[1] = shapePath4.startY;
            this.cornerMatrices[nextCornerIndex].mapPoints(this.edgePointBuffer);
            // Ends at (0,0) and (3,4) give a length of 5, which is trimmed to 4.999 and never goes
            // below zero.
            float edgeLength = (float) Math.hypot(this.pointBuffer[0] - this.edgePointBuffer[0], this.pointBuffer[1] - this.edgePointBuffer[1]);
            float edgeLengthNoInsetScale = Math.max(edgeLength - 0.001f, 0.0f);
            ShapePath shapePath5 = this.cornerShapes[i];
            this.pointBuffer[0] = shapePath5.endX;
            this.pointBuffer[1] = shapePath5.endY;
            this.cornerMatrices[i].mapPoints(this.pointBuffer);
            float centerOffset = Math.abs(i == 1 || i == 3 ? bounds.centerX() - this.pointBuffer[0] : bounds.centerY() - this.pointBuffer[1]);
            this.edgeShape.reset(0.0f, 0.0f);
            Object edgeTreatment = i != 1 ? i != 2 ? i != 3 ? model.getRightEdge() : model.getTopEdge() : model.getLeftEdge() : model.getBottomEdge();
            edgeTreatment.getClass();
            // The edge is a straight line along the local x axis, which the edge matrix carries
            // from this corner's end toward the next corner.
            this.edgeShape.lineTo(edgeLengthNoInsetScale, 0.0f);
            this.edgeSegmentPath.reset();
            this.edgeShape.applyToPath(this.edgeMatrices[i], this.edgeSegmentPath);
            // Edges that overlap a corner are collected separately and merged at the end
            if (!this.clipEnabled || (!pathOverlapsCorner(this.edgeSegmentPath, i) && !pathOverlapsCorner(this.edgeSegmentPath, nextCornerIndex))) {
                this.edgeShape.applyToPath(this.edgeMatrices[i], path);
            } else {
                this.edgeSegmentPath.op(this.edgeSegmentPath, this.rectPath, Path.Op.DIFFERENCE);
                this.pointBuffer[0] = this.edgeShape.startX;
                this.pointBuffer[1] = this.edgeShape.startY;
                this.edgeMatrices[i].mapPoints(this.pointBuffer);
                // Each clipped edge starts its own contour in edgePath at its mapped start point.
                this.edgePath.moveTo(this.pointBuffer[0], this.pointBuffer[1]);
                this.edgeShape.applyToPath(this.edgeMatrices[i], this.edgePath);
            }
            if (shadowCompatHelper != null) {
                shadowCompatHelper.onEdgePathCreated(this.edgeShape, this.edgeMatrices[i], i);
            }
        }
        path.close();
        this.edgePath.close();
        // When no edge was clipped, edgePath is empty and the union is skipped.
        if (this.edgePath.isEmpty()) {
            return;
        }
        path.op(this.edgePath, Path.Op.UNION);
    }
}
