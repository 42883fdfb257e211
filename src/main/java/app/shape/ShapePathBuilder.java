/*
 * Builds a shape's outline into a caller's Path by walking the four corners clockwise from
 * top-right, each corner followed by the edge that leads to the next one. A first pass has each
 * corner treatment compute its ShapePath in a local frame. edgeMatrices turn and move that corner
 * onto its bounds corner, and cornerMatrices start the next edge where the corner ends. A second
 * pass joins the mapped pieces, diverting edges that overlap a corner into edgePath for a final
 * union. All scratch fields are overwritten on every call.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.cache.DrawableUtils;
import app.common.ArcPathBuilder;

import java.util.ArrayList;

/**
 * Builds a Path from a ShapeAppearanceModel
 */
public final class ShapePathBuilder {

  /**
   * Index 0 is top-right, 1 bottom-right, 2 bottom-left and 3 top-left, matching the arrays built
   * in buildPath.
   */
  public final ShapePath[] shapePaths = new ShapePath[4];

  public final Matrix[] edgeMatrices = new Matrix[4];
  public final Matrix[] cornerMatrices = new Matrix[4];
  public final PointF tempPoint = new PointF();

  public final Path edgePath = new Path();
  public final Path rectPath = new Path();

  public final ShapePath tempEdge = new ShapePath();
  public final float[] tempPoints = new float[2];
  public final float[] tempPoints2 = new float[2];
  public final Path cornerPath = new Path();
  public final Path boundsPath = new Path();

  public final boolean clipEnabled = true;

  {
    for (int i = 0; i < 4; i++) {
      shapePaths[i] = new ShapePath();
      edgeMatrices[i] = new Matrix();
      cornerMatrices[i] = new Matrix();
    }
  }

  public void buildPath(ShapeAppearanceModel shape,
          float interpolation,
          RectF bounds,
          ArcPathBuilder arcPathBuilder,
          Path path) {
    path.rewind();
    edgePath.rewind();
    rectPath.rewind();

    rectPath.addRect(bounds, Path.Direction.CW);

    EdgeTreatment[] edgeTreatments = new EdgeTreatment[]{
            shape.rightEdge, shape.bottomEdge, shape.leftEdge, shape.topEdge
    };
    DrawableUtils[] cornerTreatments = new DrawableUtils[]{
            shape.topRightCorner, shape.bottomRightCorner, shape.bottomLeftCorner, shape.topLeftCorner
    };

    // Calculate the corner and edge treatments in standard orientation
    for (int index = 0; index < 4; ++index) {
      EdgeTreatment edgeTreatment = edgeTreatments[index];
      DrawableUtils cornerTreatment = cornerTreatments[index];

      ShapePath shapePath = shapePaths[index];
      cornerTreatment.calculatePath(interpolation, edgeTreatment.getEdgeLength(bounds), shapePath);
      // Rotation per index: 0 gives 90, 1 gives 180, 2 gives 270 and 3 gives 0 degrees.
      float angle = (index + 1) % 4 * 90;
      edgeMatrices[index].reset();
      switch (index) {
        case 1:
          tempPoint.set(bounds.right, bounds.bottom);
          break;
        case 2:
          tempPoint.set(bounds.left, bounds.bottom);
          break;
        case 3:
          tempPoint.set(bounds.left, bounds.top);
          break;
        case 0:
        default:
          tempPoint.set(bounds.right, bounds.top);
          break;
      }
      // Translate then preRotate yields T·R, so local points are rotated first and then moved onto
      // the bounds corner.
      edgeMatrices[index].setTranslate(tempPoint.x, tempPoint.y);
      edgeMatrices[index].preRotate(angle);

      tempPoints[0] = shapePaths[index].endX;
      tempPoints[1] = shapePaths[index].endY;
      edgeMatrices[index].mapPoints(tempPoints);

      cornerMatrices[index].reset();
      // The edge frame starts at the corner path's end in view coordinates, with the same
      // rotation, so the edge continues where the corner stops.
      cornerMatrices[index].setTranslate(tempPoints[0], tempPoints[1]);
      cornerMatrices[index].preRotate(angle);
    }

    // Apply the corner and edge transformations and tranforms to the full path
    for (int index = 0; index < 4; ++index) {
      ShapePath shapePath = shapePaths[index];

      tempPoints[0] = shapePath.startX;
      tempPoints[1] = shapePath.startY;
      edgeMatrices[index].mapPoints(tempPoints);

      if (index == 0) {
        // Only the first corner starts a subpath; later corners are joined by a straight line from
        // the previous edge's end.
        path.moveTo(tempPoints[0], tempPoints[1]);
      } else {
        path.lineTo(tempPoints[0], tempPoints[1]);
      }

      shapePaths[index].applyToPath(edgeMatrices[index], path);
      if (arcPathBuilder != null) {
        // The operation list and matrix are copied, so rebuilding shapePaths later leaves the
        // stored copy intact; the operation objects themselves are shared.
        ShapePath shapePathRef = shapePaths[index];
        Matrix matrixRef = edgeMatrices[index];
        // Store a transformed copy of this path's operations
        ((ShapeDrawableState) arcPathBuilder.shapeState).incompatibleOperations.set(index, false);
        shapePathRef.addAngleTransition(shapePathRef.endAngle);
        ((ShapeDrawableState) arcPathBuilder.shapeState).cornerOperations[index] =
                new TransformedPathOperation(new ArrayList<>(shapePathRef.operations), new Matrix(matrixRef));
      }

      int nextIndex = (index + 1) % 4;

      tempPoints[0] = shapePaths[index].endX;
      tempPoints[1] = shapePaths[index].endY;
      edgeMatrices[index].mapPoints(tempPoints);

      tempPoints2[0] = shapePaths[nextIndex].startX;
      tempPoints2[1] = shapePaths[nextIndex].startY;
      edgeMatrices[nextIndex].mapPoints(tempPoints2);

      // Gap between this corner's end and the next corner's start: ends at (100, 10) and (100, 90)
      // give 80 and an inset of 79.999, clamped to 0 when the corners meet or overlap.
      float edgeWidth = (float) Math.hypot(tempPoints[0] - tempPoints2[0], tempPoints[1] - tempPoints2[1]);
      float cornerInsetDistance = Math.max(edgeWidth - 0.001f, 0);

      tempPoints[0] = shapePaths[index].endX;
      tempPoints[1] = shapePaths[index].endY;
      edgeMatrices[index].mapPoints(tempPoints);

      float edgeAngle;
      // Indices 1 and 3 run along the bottom and top edges, so the horizontal distance to the
      // centre is used; 0 and 2 use the vertical one. Bounds 0–100 by 0–200 with index 0 ending at
      // (100, 10) give 90.
      if (index == 1 || index == 3) {
        edgeAngle = Math.abs(bounds.centerX() - tempPoints[0]);
      } else {
        edgeAngle = Math.abs(bounds.centerY() - tempPoints[1]);
      }

      // Calculate the corner ShapePath from the perspective of the edge ShapePath
      tempEdge.setAngles(0, 270, 0);
      // The edge treatment's path along x from the origin, edgeAngle (the distance from this end
      // to the middle of the edge) being its center; cornerMatrices places it at this end and turns
      // it toward the next start.
      edgeTreatments[index].getEdgePath(cornerInsetDistance, edgeAngle, interpolation, tempEdge);

      // cornerPath holds this edge in view coordinates for the overlap test. If it overlaps its
      // own corner or the next, the edge goes into edgePath as a separate subpath from its own
      // mapped start; otherwise it continues the main outline.
      cornerPath.reset();
      tempEdge.applyToPath(cornerMatrices[index], cornerPath);

      // Manage outside area and clipping
      if (clipEnabled
              && (intersectsEdge(cornerPath, index) || intersectsEdge(cornerPath, nextIndex))) {
        cornerPath.op(cornerPath, rectPath, Path.Op.DIFFERENCE);

        // Calculate the difference path points
        tempPoints[0] = tempEdge.startX;
        tempPoints[1] = tempEdge.startY;
        cornerMatrices[index].mapPoints(tempPoints);
        edgePath.moveTo(tempPoints[0], tempPoints[1]);
        tempEdge.applyToPath(cornerMatrices[index], edgePath);
      } else {
        tempEdge.applyToPath(cornerMatrices[index], path);
      }

      // Edge copies use slots index + 4 of incompatibleOperations, after the four corner slots.
      if (arcPathBuilder != null) {
        Matrix matrixRef = cornerMatrices[index];
        ((ShapeDrawableState) arcPathBuilder.shapeState).incompatibleOperations.set(index + 4, false);
        tempEdge.addAngleTransition(tempEdge.endAngle);
        ((ShapeDrawableState) arcPathBuilder.shapeState).edgeOperations[index] =
                new TransformedPathOperation(new ArrayList<>(tempEdge.operations), new Matrix(matrixRef));
      }
    }

    path.close();

    edgePath.close();
    // The union runs only when some edge was diverted; otherwise the outline stays as built.
    if (!edgePath.isEmpty()) {
      path.op(edgePath, Path.Op.UNION);
    }
  }

  /**
   * Maps the corner shape at edgeIndex into view coordinates and intersects corner with it in
   * place, so corner holds only the overlap afterwards. Returns true when that overlap has
   * non-empty bounds.
   */
  public boolean intersectsEdge(Path corner, int edgeIndex) {
    boundsPath.reset();
    shapePaths[edgeIndex].applyToPath(edgeMatrices[edgeIndex], boundsPath);
    RectF bounds = new RectF();
    corner.computeBounds(bounds, true);
    boundsPath.computeBounds(bounds, true);
    corner.op(boundsPath, Path.Op.INTERSECT);
    corner.computeBounds(bounds, true);
    return !bounds.isEmpty() || bounds.width() > 1 && bounds.height() > 1;
  }
}
