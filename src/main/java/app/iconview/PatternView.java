/*
 * Draws one decorative shape per view, chosen by the pattern number and sized from the width
 * passed in, mostly colored from the first hex string. The constructor stores the size, sets unit
 * to one sixtieth of the width and builds the dash and corner path effects once. onDraw then
 * switches on the pattern number and either calls one of the draw methods or draws inline for
 * cases 18, 30 and 32 to 48. All patterns draw through one shared Paint, Path and RectF and the
 * inset field, so a shader or path effect that one call leaves on the paint stays there for the
 * next draw until something clears it. Numbers outside 1 to 48 draw nothing.
 */
package app.iconview;


import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import util.ViewHelper;

/**
 * Draws one of several decorative patterns, chosen by the pattern number,
 * in the first of the given hex colors.
 */
public final class PatternView extends RelativeLayout {
    /**
     * unit is the scale for stroke widths and offsets, always width divided by 60, so a 120 px
     * wide view gets unit 2. inset is scratch space that each pattern sets again just before it
     * uses it.
     */
    public float unit, inset;
    
    /**
     * Only element 0 is ever read. Several patterns put a "#" in front of it and pass it to
     * Color.parseColor, so it must be bare hex digits that parseColor accepts; otherwise those
     * patterns throw IllegalArgumentException.
     */
    public String[] hexColors;
    /**
     * patternType selects the switch case in onDraw. If the constructor skips setup it stays 0,
     * which falls to the default case, so no null field is touched.
     */
    public int width, height, patternType;
    
    /**
     * The corner radius scales with the width: for width 120, roundCorners rounds with a 30 px
     * radius.
     */
    public CornerPathEffect roundCorners;
    /**
     * width / 14 gives about 8.57 px for width 120, so these corners are much tighter than
     * roundCorners.
     */
    public CornerPathEffect softCorners;
    /**
     * Dash arrays alternate on and off lengths in pixels with phase 0. This one is fixed at 8 on,
     * 5 off whatever the view size.
     */
    public DashPathEffect dotDash;
    /**
     * The dash is 68 percent of the width, e.g. 81.6 px on and 7 px off at width 120.
     */
    public DashPathEffect dashLong;
    /**
     * At width 120 this is 102 px on and 15 px off, so a circle of radius 48 percent shows only
     * about three gaps.
     */
    public DashPathEffect dashWide;
    /**
     * At width 120 this is 15.6 px on and 4 px off, a short dash with a small gap.
     */
    public DashPathEffect dashSparse;
    /**
     * 3 px on and 3 px off, not scaled with the view.
     */
    public DashPathEffect dashTiny;
    /**
     * paint is shared by every pattern and keeps whatever state the last draw left on it.
     * fillPaint is used only by cases 36 to 38. Case 41 replaces paint with a new instance.
     */
    public Paint paint, fillPaint;
    /**
     * Reused for every path-based pattern; each one calls reset before adding points, so outlines
     * from earlier draws never add up.
     */
    public Path path;
    /**
     * Arc patterns overwrite this rectangle with set() each time, so its value is only valid
     * inside the method that just set it.
     */
    public RectF bounds;

    /**
     * Records size, colors and pattern number and prepares the drawing tools.
     * Nothing is set up when both width and height are zero.
     */
    public PatternView(Context context, int deviceWidth, int deviceHeight,
    				   String[] hexColorValues, int patternNumber) {
        super(context);
        // When both dimensions are zero, every field keeps its Java default: null objects, and
        // unit and patternType 0. onDraw then takes the default branch and draws nothing.
        if (deviceWidth != 0 || deviceHeight != 0) {
        	width = deviceWidth;        	
        	height = deviceHeight;
            hexColors = hexColorValues;
            patternType = patternNumber;
            // Float division keeps fractions, so a width of 100 gives unit 1.666… rather than 1.
            // The height plays no part in unit.
            unit = (float)width / (float)60;
            roundCorners = new CornerPathEffect((float)width / (float)4);
            softCorners = new CornerPathEffect((float)width / (float)14);
            dotDash = new DashPathEffect(new float[] {8, 5}, 0);
            dashLong = new DashPathEffect(new float[] {(width * 68) / (float)100, 7}, 0);
            dashWide = new DashPathEffect(new float[] {(width * 85) / (float)100, 15}, 0);
            dashSparse = new DashPathEffect(new float[] {(width * 13) / (float)100, 4}, 0);
            dashTiny = new DashPathEffect(new float[] {3, 3}, 0);
            // Both paints are anti-aliased so the curves and diagonals have smooth edges.
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);                
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);                
            path = new Path();
            bounds = new RectF();
        }
    }             

    /**
     * Builds a closed polygon of numCorners vertices around the given center and draws it at once
     * with the caller's paint. Vertex i is placed at angle delta times i, and its coordinates come
     * from app.curve.ViewHelper.cosWeighted and sinWeighted using the radius and center.
     */
    public static void drawPolygon(float centerX, float centerY, float radius, int numCorners,
                                   Path path, Paint paint, Canvas canvas) {
        // The angle step in radians: 8 corners give π/4 (about 0.785, or 45°), 6 give 60° and 5
        // give 72°.
        double delta = 2 * Math.PI / numCorners;
                                
        path.reset();
        // The package-qualified name is needed because the import binds the short name ViewHelper
        // to util.ViewHelper, a different class.
        path.moveTo((float) app.curve.ViewHelper.cosWeighted(0, radius, centerX),
        		    (float) app.curve.ViewHelper.sinWeighted(0, radius, centerY));
        
        double angle;
        // The loop starts at 1 because vertex 0 was placed by moveTo above; close() then adds the
        // last edge back to it.
        for (int i = 1; i < numCorners; i++) {
          angle = delta * i;
          path.lineTo((float) app.curve.ViewHelper.cosWeighted(angle, radius, centerX),
        	          (float) app.curve.ViewHelper.sinWeighted(angle, radius, centerY));
        }
        path.close();
        // The paint is used as the caller left it, so the caller's style, shader and path effect
        // decide whether the polygon is filled, outlined, shaded or rounded.
        canvas.drawPath(path, paint);
    }
    
    /**
     * Max size solid octagon.
     */
    public final void drawFilledOctagon(Canvas canvas) {
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // The radius is half the width, so at width 120 the vertices lie 60 px from the center.
        drawPolygon(width / 2.0F, height / 2.0F, (width * 50) / 100.0F, 8, path, paint, canvas);
    }
    
    /**
     * Max size octagon outline.
     */
    public final void drawStrokedOctagon(Canvas canvas) {
        // Same octagon as drawFilledOctagon, only drawn as an outline 2 units wide.
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        drawPolygon(width / 2.0F, height / 2.0F, (width * 50) / 100.0F, 8, path, paint, canvas);
    }
    
    /**
     * Outline of a frame with curved sides.
     */
    public final void drawCurvedFrame(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);

        path.reset();
        // Ten units is one sixth of the width. At width 120 the four corners sit at 20 and 100 px
        // on each axis.
        inset = unit * 10;
        path.moveTo(inset, inset);
        // Each side is a quadratic curve whose control point is the midpoint of that edge of the
        // view, so the sides bow outward. The left side's control point is at x = unit rather than
        // 0.
        path.quadTo(width/2.0F, 0, width-inset, inset);
        path.quadTo(width, height/2.0F, width-inset, height-inset);
        path.quadTo(width/2.0F, height, inset, height-inset);
        // The last curve ends at the starting point, so the outline closes without a close() call.
        path.quadTo(unit, height/2.0F, inset, inset);
        
        canvas.drawPath(path, paint);
    }
        
    /**
     * Solid circle with round shadow
     */
    public final void drawShadedCircle(Canvas canvas) {
        // The outline and the fill below share radius width/2 − unit. With a stroke 2 units wide,
        // half of it (one unit) lies outside the radius, so at width 120 the ring spans 56 to 60
        // px and just touches the edge.
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        canvas.drawCircle(width / 2.0F, height / 2.0F, width / 2.0F - unit, paint);

        paint.setStyle(Style.FILL);
        // A second pass over the same circle, filled with the color built from the "#33" prefix.
        // It is drawn after the outline, so it sits over the inner half of the stroke.
        DrawingUtils.setPaintColor(new StringBuilder("#33"), hexColors[0], paint);
        canvas.drawCircle(width / 2.0F, height / 2.0F, width / 2.0F - unit, paint);
    }
    
    /**
     * Dotted circle outline
     */
    public final void drawDottedCircle(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // The dash effect is set only for this circle and cleared right after it, so later
        // patterns on this paint are not dashed.
        paint.setPathEffect(dotDash);
        // Radius 48 percent of the width: 57.6 px at width 120, so with a 4 px stroke the outer
        // edge reaches 59.6 px.
        canvas.drawCircle(width / 2.0F, height / 2.0F, (width * 48) / 100.0F, paint);
        paint.setPathEffect(null);
    }
    
    /**
     * Square outline
     */
    public final void drawSquareOutline(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);

        path.reset();
        // The corners sit one unit in from each edge, which is half the stroke width, so the outer
        // side of the stroke lines up with the view's edges.
        path.moveTo(unit, unit);
        path.lineTo(width - unit, unit);
        path.lineTo(width - unit, height - unit);
        path.lineTo(unit, height - unit);
        path.close();
        
        canvas.drawPath(path, paint);
    }
    
    /**
     * Fill ellipse
     */
    public final void drawFilledCircle(Canvas canvas) {
        paint.setStyle(Style.FILL);
        // The stroke width has no effect on a FILL draw; it only matters to later stroked draws
        // that do not set their own.
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        canvas.drawCircle(width / 2.0F, height / 2.0F, (width * 48) / 100.0F, paint);
    }
    
    /**
     * Ellipse with overlayed gradient
     */
    public final void drawGradientCircle(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        // Clears any shader left on the shared paint so that this outline uses the plain color.
        paint.setShader(null);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // The outline uses the stroke width the paint already holds; the width set a few lines
        // below only affects later draws.
        canvas.drawCircle(width / 2.0F, height / 2.0F, (width * 48) / 100.0F, paint);
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(unit * 2);                    
        // While a shader is set, the paint color's RGB is not used, so this color matters only
        // through its alpha.
        paint.setColor(Color.parseColor("#" + hexColors[0])); 
        // A vertical gradient from y = 0 to the view height, running from the "#25"-prefixed to
        // the "#A6"-prefixed form of the first color. REPEAT has no visible effect because the
        // circle lies within that range.
        LinearGradient gradient = new LinearGradient(
         0, 0, 0, height, DrawingUtils.parseColorAppend(new StringBuilder("#25"), hexColors[0]),
         DrawingUtils.parseColorAppend(new StringBuilder("#A6"), hexColors[0]), TileMode.REPEAT);                         
        paint.setShader(gradient);
        // The gradient shader stays on the paint after this method returns.
        canvas.drawCircle(width / 2.0F, height / 2.0F, (width * 48) / 100.0F, paint); 
    }
    
    /**
     * Frame with cut corners.
     */
    public final void drawCutCornerFrame(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // Twelve units is one fifth of the width. At width 120 the inset is 24 px, so each corner
        // is cut along a diagonal with 22 px legs (24 minus the 2 px edge offset).
        inset = unit * 12;


        path.reset();
        path.moveTo(inset, unit);
        path.lineTo(width - inset, unit);
        
        path.lineTo(width - unit, inset);
        path.lineTo(width - unit, height - inset);
        
        path.lineTo(width - inset, height - unit);
        path.lineTo(inset, height - unit);
        
        path.lineTo(unit, height - inset);
        path.lineTo(unit, inset);
        
        // The path comes back to its starting point and close() is then called, so the outline has
        // no gap at the first corner.
        path.lineTo(inset, unit);
        path.close();
        
        canvas.drawPath(path, paint);
    }
    
    /**
     * Dash longline ellipse
     */
    public final void drawLongDashCircle(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // Circumference is about 3.016 × width. At width 120 that is 361.9 px against a dash
        // period of 88.6 px, giving roughly four long dashes.
        paint.setPathEffect(dashLong);
        canvas.drawCircle(width / 2.0F, height / 2.0F, (width * 48) / 100.0F, paint);
        paint.setPathEffect(null);
    }
    
    /**
     * Solid border ellipse with a thicker dash wideline ellipse on top
     */
    public final void drawWideDashCircle(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // A solid base ring drawn 2 units wide, before the dash effect is applied.
        canvas.drawCircle(width / 2.0F, height / 2.0F, (width * 48) / 100.0F, paint);
        
        paint.setPathEffect(null);
        // Any earlier path effect is replaced, and the thicker dashes, 5 units wide, are drawn
        // over the base ring. At width 120 the period is 117 px, giving about three 15 px gaps
        // where only the thin ring shows.
        paint.setPathEffect(dashWide);
        paint.setStrokeWidth(unit * 5);
        canvas.drawCircle(width / 2.0F, height / 2.0F, (width * 48) / 100.0F, paint);
        paint.setPathEffect(null);
    }
    
    /**
     * Round corners on a square
     */
    public final void drawGradientRoundedSquare(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        // Clears any earlier shader so the rounded outline is drawn in the plain color.
        paint.setShader(null);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // roundCorners rounds each corner with a radius of a quarter of the width, which turns the
        // square into a strongly rounded tile.
        paint.setPathEffect(roundCorners);
        path.reset();
        path.moveTo(unit, unit);
        path.lineTo(width - unit, unit);
        path.lineTo(width - unit, height - unit);
        path.lineTo(unit, height - unit);
        path.close();
        
        canvas.drawPath(path, paint);
        // The same vertical gradient as in drawGradientCircle, used to fill the path that was just
        // outlined.
        LinearGradient gradient = new LinearGradient(0, 0, 0, height, DrawingUtils.parseColorAppend(new StringBuilder("#25"), hexColors[0]),
                                                     DrawingUtils.parseColorAppend(new StringBuilder("#A6"), hexColors[0]), TileMode.REPEAT);                         
        paint.setShader(gradient);
        paint.setPathEffect(roundCorners);
        paint.setStyle(Style.FILL);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // The fill is drawn after the outline, so it covers the inner half of the stroke. The
        // shader and roundCorners stay on the paint after return.
        canvas.drawPath(path, paint);
    }
    
    /**
     * Square outline with thick corner brackets
     */
    public final void drawBracketSquare(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        
    	// Eighteen units is 30 percent of the width. At width 120 each bracket arm runs from the
    	// corner at 6 px to 36 px along the side.
    	inset = unit * 18;

        path.reset();
        // The first path is a thin square outline 3 units in from each edge;
        // util.ViewHelper.lineToInverse adds its two lower corners.
        path.moveTo(unit * 3, unit * 3);
        path.lineTo(width - unit * 3, unit * 3);
        
        ViewHelper.lineToInverse(unit, 3, height, path, width - unit * 3);
        ViewHelper.lineToInverse(unit, 3, height, path, unit * 3);

        path.lineTo(unit * 3, unit * 3);
        
        canvas.drawPath(path, paint);
            
        // The second pass triples the stroke width to 6 units. It uses a moveTo for each corner,
        // so the four L-shaped brackets are separate subpaths with no lines between them.
        path.reset();
        paint.setStrokeWidth(unit * 6);
        // Top-left bracket: down the left side to the inset, up to the corner, then right to the
        // inset.
        path.moveTo(unit * 3, inset);
        path.lineTo(unit * 3, unit * 3);
        path.lineTo(inset, unit * 3);

        // The top-right bracket mirrors the top-left one across the vertical center line.
        path.moveTo(width - inset, unit * 3);
        path.lineTo(width - unit * 3, unit * 3);
        path.lineTo(width - unit * 3, inset);

        path.moveTo(width - unit * 3, height - inset);
        ViewHelper.lineToInverse(unit, 3, height, path, width - unit * 3);
        ViewHelper.lineToInverse(unit, 3, height, path, width - inset);
    
        path.moveTo(inset, height - unit * 3);
        ViewHelper.lineToInverse(unit, 3, height, path, unit * 3);
        path.lineTo(unit * 3, height - inset);
        
        canvas.drawPath(path, paint);
    }
    
    /**
     * Square with round corners
     */
    public final void drawRoundedSquareOutline(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);

        path.reset();
        path.moveTo(unit, unit);
        path.lineTo(width - unit, unit);
        path.lineTo(width - unit, height - unit);
        path.lineTo(unit, height - unit);
        path.close();
        paint.setPathEffect(roundCorners);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }
    
    /**
     * Sharp fill ellipse with dash tinyline ellipse on the border
     */
    public final void drawDottedRingCircle(Canvas canvas) {
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // A solid disc at 45 percent of the width (54 px at width 120).
        canvas.drawCircle(width / 2.0F, height / 2.0F, (width*45) / 100.0F, paint);

        // dashTiny is applied before the ring and is not cleared afterward, so it remains on the
        // paint.
        paint.setPathEffect(dashTiny);

        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 6);
        // The ring is 6 units wide at 48 percent: at width 120 it spans 51.6 to 63.6 px from the
        // center, so it overlaps the disc's edge and runs past the view's half-width.
        canvas.drawCircle(width / 2.0F, height / 2.0F, (width*48) / 100.0F, paint);
    }
 
    /**
     * Jagged frame.
     */
    public final void drawNotchedFrame(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // inset is half the width of each V-shaped notch, and the notch is 10 units deep. At width
        // 120 the top notch spans x 48 to 72 and dips to y 20.
        inset = unit * 6;
                
        path.reset();
        path.moveTo(unit, unit);
        
        path.lineTo(width/2.0F - inset, unit);
        // The notch tip points inward toward the center.
        path.lineTo(width/2.0F, unit * 10);
        path.lineTo(width/2.0F + inset, unit);
        
        path.lineTo(width - unit, unit);
        
        path.lineTo(width - unit, height/2.0F - inset);
        // The right-side notch is the same V turned 90°, pointing left toward the center.
        path.lineTo(width - unit * 10, height/2.0F);
        path.lineTo(width - unit, height/2.0F + inset);
        
        path.lineTo(width - unit, height - unit);
            
        path.lineTo(width/2.0F + inset, height - unit);
        
        // The bottom notch tip is added by util.ViewHelper.lineToInverse, with 10 units as the
        // depth factor.
        ViewHelper.lineToInverse(unit, 10, height, path, width/2.0F);
        
        path.lineTo(width/2.0F - inset, height - unit);

        path.lineTo(unit, height - unit);
        
        path.lineTo(unit, height/2.0F + inset);
        
        path.lineTo(unit*10, height/2.0F);
        
        // The left notch ends at x = 3 units, not at x = unit like its start, so its upper arm
        // slants slightly before close() joins it to the first corner.
        path.lineTo(unit*3, height/2.0F - inset);
        path.close();
        
        canvas.drawPath(path, paint);
    }
    
    /**
     * Filled frame with curved sides
     */
    public final void drawFilledCurvedFrame(Canvas canvas) {
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        path.reset();
        // The curve geometry is the same as drawCurvedFrame, filled here instead of outlined.
        inset = unit * 10;
        
        
        path.moveTo(inset, inset);
        path.quadTo(width/2.0F, 0, width-inset, inset);
        path.quadTo(width, height/2.0F, width-inset, height-inset);
        path.quadTo(width/2.0F, height, inset, height-inset);
        path.quadTo(unit, height/2.0F, inset, inset);
        
        canvas.drawPath(path, paint);
    }
    
    /**
     * Solid hexagon with fill gradient
     */
    public final void drawGradientHexagon(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // The hexagon outline is drawn first with radius half the width, using the solid color.
        drawPolygon(width / 2.0F, height / 2.0F, (width * 50) / 100.0F, 6, path, paint, canvas);

        LinearGradient gradient = new LinearGradient(0, 0, 0, height, DrawingUtils.parseColorAppend(new StringBuilder("#25"), hexColors[0]),
                DrawingUtils.parseColorAppend(new StringBuilder("#A6"), hexColors[0]), TileMode.REPEAT);                         
        paint.setShader(gradient);
        paint.setStyle(Style.FILL);
        // The same hexagon is rebuilt and filled with the gradient. Unlike the other gradient
        // patterns, the shader is cleared right after.
        drawPolygon(width / 2.0F, height / 2.0F, (width * 50) / 100.0F, 6, path, paint, canvas);
        paint.setShader(null);
    }
    
    /**
     * Two concentric circles with three thick arcs around them.
     */
    public final void drawArcRings(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // Two thin rings at 43 and 49 percent of the width. At width 120 their radii are 51.6 and
        // 58.8 px.
        canvas.drawCircle(width/2.0F, height/2.0F, (width*43) / 100.0F, paint);
        canvas.drawCircle(width/2.0F, height/2.0F, (width*49) / 100.0F, paint);
        
        // outline is the same object as the bounds field, so set() overwrites the shared
        // rectangle.
        RectF outline = bounds;
        // The box runs from 5 to 96 percent, so its center sits at 50.5 percent, slightly right of
        // and below the view center. At width 120 that is 60.6 px.
        outline.set((width*5) / 100.0F, (height*5) / 100.0F, (width*96) / 100.0F, (height*96) / 100.0F);
        
        paint.setStrokeWidth(unit * 4);
        // Android arc angles start at the 3 o'clock position and increase clockwise. These three
        // 70° arcs start at 20°, 130° and 250°, leaving gaps of 40°, 50° and 60° between them.
        canvas.drawArc(outline, 20, 70, false, paint);
        canvas.drawArc(outline, 130, 70, false, paint);
        canvas.drawArc(outline, 250, 70, false, paint);
    }
    
    /**
     * Square with fill
     */
    public final void drawFilledSquare(Canvas canvas) {
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);

        path.reset();
        // The same square as drawSquareOutline, filled; its edges sit one unit in from each side
        // of the view.
        path.moveTo(unit, unit);
        path.lineTo(width - unit, unit);
        path.lineTo(width - unit, height - unit);
        path.lineTo(unit, height - unit);
        path.close();
	    
	    canvas.drawPath(path, paint);
    }
    
    /**
     * Hexagon
     */
    public final void drawSoftHexagon(Canvas canvas) {
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // softCorners rounds the six vertices with a radius of width/14.
        paint.setPathEffect(softCorners);
        
        // inset is the height at which the slanted edges meet the sides. At width 120 it is 24 + 6
        // = 30, giving vertices (60,2), (112,30), (112,90), (60,118), (8,90) and (8,30).
        inset = width / 5.0F + unit * 3;
        path.reset();
        
        path.moveTo(width / 2.0F, unit);
        path.lineTo(width - unit * 4, inset);
        
        path.lineTo(width - unit * 4, height - inset);
        path.lineTo(width / 2.0F, height - unit);
        
        path.lineTo(unit * 4, height - inset);
        path.lineTo(unit * 4, inset);
        
        path.lineTo(width / 2.0F, unit);
        path.close();
        
        canvas.drawPath(path, paint);
    }
    
    /**
     * Four arcs around a thin ring
     */
    public final void drawQuarterArcs(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        paint.setStrokeWidth(unit * 3);
        // The arc box is inset one unit, half the 3-unit stroke… so that the outer edge of each
        // arc falls just inside the view.
        bounds.set(unit, unit, width-unit, height-unit);
        
        // Each arc covers 40° clockwise from the top, right, bottom and left axes in turn (270°,
        // 0°, 90° and 180°), so each one starts on an axis rather than being centered on it.
        canvas.drawArc(bounds, 270, 40, false, paint);
        canvas.drawArc(bounds, 0, 40, false, paint);
        canvas.drawArc(bounds, 90, 40, false, paint);
        canvas.drawArc(bounds, 180, 40, false, paint);
    
            paint.setStrokeWidth(unit);
        bounds.set(unit * 2, unit * 2, width-unit * 2, height-unit * 2);
        // A full 360° ring, one unit wide, two units in from each edge, sits just inside the arcs.
        canvas.drawArc(bounds, 0, 360, false, paint);
    }
    
    /**
     * Arcs and dash arcs
     */
    public final void drawTickArcs(Canvas canvas) {
        paint.setStrokeWidth(unit * 2);
            paint.setStyle (Style.STROKE);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
    
        bounds.set(unit, unit, width-unit, height-unit);
        // Outer layer: 60° arcs, each centered on an axis. For example, 240° to 300° is centered
        // on 270°, the top.
        canvas.drawArc(bounds, 240, 60, false, paint);
        canvas.drawArc(bounds, -30, 60, false, paint);
        canvas.drawArc(bounds, 60, 60, false, paint);
        canvas.drawArc(bounds, 150, 60, false, paint);
    
            paint.setStrokeWidth(unit);
            bounds.set(unit * 2, unit * 2, width - unit * 2, height - unit * 2);
            // Second layer, one unit wide: 80° arcs starting 5° past each axis, which leaves 10°
            // gaps centered on the axes.
            canvas.drawArc(bounds, 275, 80, false, paint);
            canvas.drawArc(bounds, 5, 80, false, paint);
            canvas.drawArc(bounds, 95, 80, false, paint);
            canvas.drawArc(bounds, 185, 80, false, paint);
    
            paint.setStrokeWidth(unit * 4);
            bounds.set(unit * 3, unit * 3, width - unit * 3, height - unit * 3);
            // Third layer: 2° ticks, 4 units wide, centered on each axis. They fill the gaps left
            // by the second layer.
            canvas.drawArc(bounds, 269, 2, false, paint);
            canvas.drawArc(bounds, -1, 2, false, paint);
            canvas.drawArc(bounds, 89, 2, false, paint);
            canvas.drawArc(bounds, 179, 2, false, paint);
    
            paint.setStrokeWidth(unit);
            bounds.set(unit * 5, unit * 5, width - unit * 5, height - unit * 5);
            // Innermost layer: 20° arcs centered on each axis, five units in from each edge.
            canvas.drawArc(bounds, 260, 20, false, paint);
            canvas.drawArc(bounds, -10, 20, false, paint);
            canvas.drawArc(bounds, 80, 20, false, paint);
        canvas.drawArc(bounds, 170, 20, false, paint);
    }
    
    /**
     * Curved frame outline with gradient fill.
     */
    public final void drawGradientCurvedFrame(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        paint.setShader(null);
        paint.setStrokeWidth(unit * 2);
        // The outline is drawn first in the plain color; the shader was cleared above so that a
        // gradient left by an earlier draw does not tint it.
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        path.reset();
        inset = unit * 10;
        
        path.moveTo(inset, inset);
        path.quadTo(width/2.0F, 0, width-inset, inset);
        path.quadTo(width, height/2.0F, width-inset, height-inset);
        path.quadTo(width/2.0F, height, inset, height-inset);
        path.quadTo(unit, height/2.0F, inset, inset);
        
        canvas.drawPath(path, paint);
   
    	paint.setStyle(Style.FILL);
	    // The fill uses the same vertical gradient as the other gradient patterns and is drawn
	    // after the outline over the same curved path. The shader is left on the paint.
	    LinearGradient gradient = new LinearGradient(0, 0, 0, height, 
		DrawingUtils.parseColorAppend(new StringBuilder("#25"), hexColors[0]),
		DrawingUtils.parseColorAppend(new StringBuilder("#A6"), hexColors[0]), TileMode.REPEAT);                         
        paint.setShader(gradient);
   
        canvas.drawPath(path, paint);
    }

    /**
     * Filled square with round corners
     */
    public final void drawFilledRoundedSquare(Canvas canvas) {
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // Like drawFilledSquare, but with roundCorners applied, so the filled square has corners
        // rounded by a quarter of the width.
        paint.setPathEffect(roundCorners);
        path.reset();
        path.moveTo(unit, unit);
        path.lineTo(width - unit, unit);
        path.lineTo(width - unit, height - unit);
        path.lineTo(unit, height - unit);
        path.close();
        canvas.drawPath(path, paint);
    }
    
    /**
     * Frame with big cut corners, gradient fill and outline
     */
    public final void drawGradientCutCornerFrame(Canvas canvas) {
        // A quarter of the width: 30 px at width 120, giving corner cuts with 29 px legs.
        inset = width / 4.0F;
        
        path.reset();
        path.moveTo(inset, unit);
        path.lineTo(width - inset, unit);
        path.lineTo(width - unit, inset);
        path.lineTo(width - unit, height-inset);
        path.lineTo(width - inset, height - unit);
        path.lineTo(inset, height - unit);
        path.lineTo(unit, height-inset);
        path.lineTo(unit, inset);
        path.close();

        paint.setStyle(Style.FILL);
        // This color is hidden while the gradient fills the shape. Once the shader is cleared
        // below, it becomes the outline color.
        paint.setColor(Color.parseColor("#" + hexColors[0]));      
        LinearGradient gradient = new LinearGradient(
        0, 0, 0, height, DrawingUtils.parseColorAppend(new StringBuilder("#25"), hexColors[0]),
        DrawingUtils.parseColorAppend(new StringBuilder("#A6"), hexColors[0]), TileMode.REPEAT);                         
        paint.setShader(gradient);
        canvas.drawPath(path, paint);
        paint.setShader(null);
        
        // The outline is stroked after the fill, along the same path, so it sits on top of the
        // gradient's edge.
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        canvas.drawPath(path, paint);
    }
    
    /**
     * Two thin rings with a faded thick ring between them
     */
    public final void drawTripleRing(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        
        // Two thin rings at 48 and 40 percent of the width. At width 120 their radii are 57.6 and
        // 48 px.
        canvas.drawCircle(width/2.0F, height/2.0F, (width*48) / 100.0F, paint);
        canvas.drawCircle(width/2.0F, height/2.0F, (width*40) / 100.0F, paint);
        
        // The middle ring at 44 percent uses the "#50"-prefixed color and is 5 units wide. At
        // width 120 it spans 49.8 to 55.8 px, leaving small gaps to both thin rings.
        DrawingUtils.setPaintColor(new StringBuilder("#50"), hexColors[0], paint);
        paint.setStrokeWidth(unit * 5);
        canvas.drawCircle(width/2.0F, height/2.0F, (width*44) / 100.0F, paint);
    }
       
    /**
     * Pentagon
     */
    public final void drawPentagonOutline(Canvas canvas) {
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // A five-vertex polygon from drawPolygon, with radius half the width, drawn as an outline.
        drawPolygon(width / 2.0F, height / 2.0F, (width * 50) / 100.0F, 5, path, paint, canvas);
    }

    /**
     * Hexagon
     */
    public final void drawFilledHexagon(Canvas canvas) {
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(unit * 2);
        DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
        // The same six-vertex polygon as drawGradientHexagon, filled with the solid color only.
        drawPolygon(width / 2.0F, height / 2.0F, (width * 50) / 100.0F, 6, path, paint, canvas);
    }
    
    /**
     * RelativeLayout is a ViewGroup, and a ViewGroup skips onDraw while its will-not-draw flag is
     * set, so this runs only once that flag is cleared or a background is set. Each call draws
     * exactly one pattern, chosen by patternType.
     */
    @Override
    public final void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
        switch (patternType) {
            case 1: drawShadedCircle(canvas); break;
            case 2: drawRoundedSquareOutline(canvas); break;
            case 3: drawFilledRoundedSquare(canvas); break;
            case 4: drawTripleRing(canvas); break;
            case 5: drawPentagonOutline(canvas); break;
            case 6: drawFilledHexagon(canvas); break;
            case 7: drawFilledOctagon(canvas); break;
            case 8: drawStrokedOctagon(canvas); break;
            case 9: drawCurvedFrame(canvas); break;
            case 10: drawDottedCircle(canvas); break;
            case 11: drawSquareOutline(canvas); break;
            case 12: drawFilledCircle(canvas); break;
            case 13: drawGradientCircle(canvas); break;
            case 14: drawCutCornerFrame(canvas); break;
            case 15: drawLongDashCircle(canvas); break;
            case 16: drawWideDashCircle(canvas); break;
            case 17: drawGradientRoundedSquare(canvas); break;
            // Case 18: at width 120 the stroke is 16 px and the radius 54 px. Against a 19.6 px
            // dash period, the 339 px circumference gives about 17 thick dashes.
            case 18: // Thick sparse dashed circle
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(unit * 8);
                DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
                paint.setPathEffect(dashSparse);
                canvas.drawCircle(width / 2.0F, height / 2.0F, (width * 45) / 100.0F, paint);
                paint.setPathEffect(null);
                break;
            case 19: drawBracketSquare(canvas); break;
            case 20: drawDottedRingCircle(canvas); break;
            case 21: drawNotchedFrame(canvas); break;
            case 22: drawFilledCurvedFrame(canvas); break;
            case 23: drawGradientHexagon(canvas); break;
            case 24: drawArcRings(canvas); break;
            case 25: drawFilledSquare(canvas); break;
            case 26: drawSoftHexagon(canvas); break;
            case 27: drawQuarterArcs(canvas); break;
            case 28: drawTickArcs(canvas); break;
            case 29: drawGradientCurvedFrame(canvas); break;
            case 30: // Filled octagon with soft corners
                paint.setStyle(Style.FILL);
                paint.setStrokeWidth(unit * 2);
                DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
                // softCorners rounds the octagon's vertices and stays on the paint after this
                // case.
                paint.setPathEffect(softCorners);
        		drawPolygon(width / 2.0F, height / 2.0F, (width * 50) / 100.0F, 8, path, paint, canvas);
                break;
            case 31: drawGradientCutCornerFrame(canvas); break;
            case 32:    // Filled shape with a cut lower left corner
                paint.setStyle(Style.FILL);
                paint.setStrokeWidth(unit * 2);
                DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
                path.reset();
                // The moveTo(0,0) has no effect because the next moveTo starts the contour at the
                // top-right corner instead.
                path.moveTo(0, 0);
                path.moveTo(width, 0);
                path.lineTo(width, height);
                path.lineTo(width/4.0F, height);
                // The diagonal cuts off the lower-left corner with legs of a quarter of the width
                // (30 px at width 120). A FILL draw closes the open contour back to (width, 0),
                // which forms the top edge.
                path.lineTo(0, height - (width/4.0F));
                path.lineTo(0, 0);
                canvas.drawPath(path, paint);
                break;
            case 33:    // Translucent white rounded square
                paint.setStyle(Style.FILL);
                paint.setStrokeWidth(unit * 2);

                // The 62 px corner radius is fixed, so on small views it rounds the square almost
                // into a circle.
                paint.setPathEffect(new CornerPathEffect(62));
                // This case ignores hexColors and always uses the same translucent white.
                paint.setColor(Color.parseColor("#CCFFFFFF"));

                // diff is declared inside the switch block, so it stays in scope for the later
                // cases. Those cases only assign it, and each assigns it before reading it.
                float diff = unit * 4;
                path.reset();
                path.moveTo(diff, diff);
                path.lineTo(width - diff, diff);
                path.lineTo(width - diff, height - diff);
                path.lineTo(diff, height - diff);
                path.close();
                
                canvas.drawPath(path, paint);
                paint.setPathEffect(null);
                break;
            case 34:    // Filled rounded square
                paint.setStyle(Style.FILL);
                paint.setStrokeWidth(unit * 2);

                paint.setPathEffect(new CornerPathEffect(65));
                // The corner radius is a fixed 65 px, and the square is inset 4 units as in case
                // 33, but filled with the first color.
                DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);

                diff = unit * 4;
                path.reset();
                path.moveTo(diff, diff);
                path.lineTo(width - diff, diff);
                path.lineTo(width - diff, height - diff);
                path.lineTo(diff, height - diff);
                path.close();
                
                canvas.drawPath(path, paint);
                paint.setPathEffect(null);
                break;
            case 35:    // Square in fully transparent color
                paint.setStyle(Style.FILL);
                paint.setStrokeWidth(unit * 2);
                // A corner radius of 0 leaves the corners sharp; any path effect left on the paint
                // is replaced.
                paint.setPathEffect(new CornerPathEffect(0));
                DrawingUtils.setPaintColor(new StringBuilder("#00"), hexColors[0], paint);

                diff = unit * 4;
                path.reset();
                path.moveTo(diff, diff);
                path.lineTo(width - diff, diff);
                path.lineTo(width - diff, height - diff);
                path.lineTo(diff, height - diff);
                path.close();
                
                canvas.drawPath(path, paint);
                paint.setPathEffect(null);
                break;
            case 36:    // Gradient rounded square with a translucent inner line
                // colors, positions and gradient are declared here and reused by cases 37, 38 and
                // 41 through the shared switch scope.
                int[] colors = new int[] {
                    			Color.parseColor("#e6b319"),
                    			Color.parseColor("#d926ac"),
                };
                float[] positions = new float[] {
               				    0f,
               				    1f,
                };
                    
                // A diagonal gradient from the top-left to the bottom-right corner with stops at
                // its two ends. CLAMP holds the end colors beyond them.
                LinearGradient gradient = new LinearGradient(0, 0, width, height,
                                                             colors, positions, TileMode.CLAMP);
                fillPaint.setShader(gradient);

                fillPaint.setStyle(Style.FILL);
                fillPaint.setStrokeWidth(unit * 2);
                // fillPaint gets a new 25 px CornerPathEffect on every draw. Its shader is cleared
                // after use, but the path effect is kept.
                fillPaint.setPathEffect(new CornerPathEffect(25));

                diff = unit * 3;
                path.reset();
                path.moveTo(diff, diff);
                path.lineTo(width - diff, diff);
                path.lineTo(width - diff, height - diff);
                path.lineTo(diff, height - diff);
                path.close();
                
                canvas.drawPath(path, fillPaint);
                fillPaint.setShader(null);
                
                // A 3 px stroke that does not scale with the view, unlike the unit-based widths
                // elsewhere.
                paint.setStrokeWidth(3);
                paint.setStyle(Style.STROKE);
                DrawingUtils.setPaintColor(new StringBuilder("#33"), hexColors[0], paint);
                diff = unit * 7;
                path.reset();
                // An open three-sided line: at width and height 120 it runs from (30,14) to
                // (106,14) to (106,106) to (30,106). The stroke does not close it, so there is no
                // left side.
                path.moveTo(width / 4.0F, diff);
                path.lineTo(width - diff, diff);
                path.lineTo(width - diff, height - diff);
                path.lineTo(height / 4.0F, height - diff);
                canvas.drawPath(path, paint);
                
                paint.setPathEffect(null);
                break;
            case 37:    // Same with a second gradient
                // Only the two gradient stop colors differ from case 36; the geometry and the
                // inner line are the same.
                colors = new int[] {
                    			Color.parseColor("#ff00ff"),
                    			Color.parseColor("#994db3"),
                };
                positions = new float[] {
               				    0f,
               				    1f,
                };
                    
                gradient = new LinearGradient(0, 0, width, height,
                                              colors, positions, TileMode.CLAMP);
                fillPaint.setShader(gradient);

                fillPaint.setStyle(Style.FILL);
                fillPaint.setStrokeWidth(unit * 2);
                fillPaint.setPathEffect(new CornerPathEffect(25));

                diff = unit * 3;
                path.reset();
                path.moveTo(diff, diff);
                path.lineTo(width - diff, diff);
                path.lineTo(width - diff, height - diff);
                path.lineTo(diff, height - diff);
                path.close();
                
                canvas.drawPath(path, fillPaint);
                fillPaint.setShader(null);
                
                paint.setStrokeWidth(3);
                paint.setStyle(Style.STROKE);
                DrawingUtils.setPaintColor(new StringBuilder("#33"), hexColors[0], paint);
                diff = unit * 7;
                path.reset();
                path.moveTo(width / 4.0F, diff);
                path.lineTo(width - diff, diff);
                path.lineTo(width - diff, height - diff);
                path.lineTo(height / 4.0F, height - diff);
                canvas.drawPath(path, paint);
                
                paint.setPathEffect(null);
                break;
            case 38:    // Same with a third gradient
                // Same as case 36 again, with a third pair of gradient stop colors.
                colors = new int[] {
                    			Color.parseColor("#06bcf9"),
                    			Color.parseColor("#608f9f"),
                };
                positions = new float[] {
               				    0f,
               				    1f,
                };
                    
                gradient = new LinearGradient(0, 0, width, height,
                                              colors, positions, TileMode.CLAMP);
                fillPaint.setShader(gradient);

                fillPaint.setStyle(Style.FILL);
                fillPaint.setStrokeWidth(unit * 2);
                fillPaint.setPathEffect(new CornerPathEffect(25));

                diff = unit * 3;
                path.reset();
                path.moveTo(diff, diff);
                path.lineTo(width - diff, diff);
                path.lineTo(width - diff, height - diff);
                path.lineTo(diff, height - diff);
                path.close();
                
                canvas.drawPath(path, fillPaint);
                fillPaint.setShader(null);
                
                paint.setStrokeWidth(3);
                paint.setStyle(Style.STROKE);
                DrawingUtils.setPaintColor(new StringBuilder("#33"), hexColors[0], paint);
                diff = unit * 7;
                path.reset();
                path.moveTo(width / 4.0F, diff);
                path.lineTo(width - diff, diff);
                path.lineTo(width - diff, height - diff);
                path.lineTo(height / 4.0F, height - diff);
                canvas.drawPath(path, paint);
                
                paint.setPathEffect(null);
                break;
            case 39:    // Translucent filled circle
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(unit * 2);
                paint.setStyle(Style.FILL);
                DrawingUtils.setPaintColor(new StringBuilder("#33"), hexColors[0], paint);
                // Uses the same radius as the shaded circle of case 1, but draws only its
                // translucent fill, without the outline.
                canvas.drawCircle(width / 2.0F, height / 2.0F, width / 2.0F - unit, paint);
                break;
            case 40:    // Filled rounded square
                paint.setStyle(Style.FILL);
                paint.setStrokeWidth(unit * 2);
                // A 30 px corner radius on a square inset 2 units from each edge.
                paint.setPathEffect(new CornerPathEffect(30));
                DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);

                diff = unit * 2;
                path.reset();
                path.moveTo(diff, diff);
                path.lineTo(width - diff, diff);
                path.lineTo(width - diff, height - diff);
                path.lineTo(diff, height - diff);
                path.close();
                
                canvas.drawPath(path, paint);
                paint.setPathEffect(null);
                break;
            case 41:    // Three rings with a multi-color gradient
                // prepare the color array for the Shader
                colors = new int[] {
                    			Color.parseColor("#730099"),
                    			Color.parseColor("#19e6e6"),
                    			Color.parseColor("#2d80d2"),
                    			Color.parseColor("#d22dd2"),
                };
                // Stops at 20, 40, 60 and 90 percent along the diagonal. With CLAMP, the first
                // color covers the first fifth and the last color everything past 90 percent.
                positions = new float[] {
                				    0.2f,
                				    0.4f,
                				    0.6f,
                				    0.9f,
                };

                gradient = new LinearGradient(0, 0, width, height,
                                                           colors, positions, TileMode.CLAMP);

                // The shared paint field is replaced, which drops every setting earlier draws left
                // on it. This and any later pattern on this view start from a fresh anti-aliased
                // Paint; fillPaint is not affected.
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(unit * 2);
                paint.setShader(gradient);
                // At width 120, with unit 2, the rings have radii 58, 56 and 54 px and are 4 px
                // wide. Each band overlaps the next by half its width.
                canvas.drawCircle(width / 2.0F, height / 2.0F, width / 2.0F - unit, paint);
                canvas.drawCircle(width / 2.0F, height / 2.0F, width / 2.0F - (unit * 2), paint);
                canvas.drawCircle(width / 2.0F, height / 2.0F, width / 2.0F - (unit * 3), paint);                                           
                paint.setShader(null);
                break;
            case 42:    // Inner ring in the current paint color
                // No color is set, so the ring uses whatever color the paint holds. Unless another
                // pattern colored this paint earlier, that is the Paint default, opaque black.
                paint.setPathEffect(null);
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(unit * 2);
                canvas.drawCircle(width / 2.0F, height / 2.0F, width / 2.0F - (unit * 4), paint);
                break;
            case 43: // Filled hexagon
                paint.setStyle(Style.FILL);
                paint.setStrokeWidth(unit * 2);
                DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);

                // The same vertices as drawSoftHexagon, but no corner effect is set here, so any
                // path effect the paint already holds applies.
                inset = unit * 3 + width / 5.0F;
                path.reset();

                path.moveTo(width / 2.0F, unit);
                path.lineTo(width - unit * 4, inset);
                path.lineTo(width - unit * 4, height - inset);
                path.lineTo(width / 2.0F, height - unit);
                path.lineTo(unit * 4, height - inset);
                path.lineTo(unit * 4, inset);
                path.lineTo(width / 2.0F, unit);
                path.close();

                canvas.drawPath(path, paint);
                break;
            case 44: // Rounded square, outlined and filled
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(unit * 2);
                DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);

                path.reset();
                path.moveTo(unit, unit);
                path.lineTo(width - unit, unit);
                path.lineTo(width - unit, height - unit);
                path.lineTo(unit, height - unit);
                path.close();
                // roundCorners is set again before the fill below, so the outline and the fill
                // share the same rounded corners. It stays on the paint afterward.
                paint.setPathEffect(roundCorners);
                canvas.drawPath(path, paint);

                paint.setPathEffect(roundCorners);
                
                paint.setStyle(Style.FILL);
                DrawingUtils.setPaintColor(new StringBuilder("#"), hexColors[0], paint);
                canvas.drawPath(path, paint);
                break;
            case 45: // Plus outline
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(unit * 2);
                // Cases 45 to 48 ignore hexColors and always stroke in white.
                paint.setColor(Color.parseColor("#FFFFFF"));

                path.reset();
                // A plus sign whose arms are one third of the view wide. At width 120 the arm band
                // spans 40 to 80 px and the tips reach 2 px from each edge. The twelfth segment
                // returns to the start, so close() is not needed.
                path.moveTo(unit, height / 3.0F);
            path.lineTo(width / 3.0F, height / 3.0F);
		    path.lineTo(width / 3.0F, unit);
		    path.lineTo(width * 2 / 3.0F, unit);
		    path.lineTo(width * 2 / 3.0F, height / 3.0F);
		    path.lineTo(width - unit, height / 3.0F);
		    path.lineTo(width - unit, height * 2 / 3.0F);
		    path.lineTo(width * 2 / 3.0F, height * 2 / 3.0F);
		    path.lineTo(width * 2 / 3.0F, height - unit);
		    path.lineTo(width / 3.0F, height - unit);
		    path.lineTo(width / 3.0F, height * 2 / 3.0F);
		    path.lineTo(unit, height * 2 / 3.0F);
		    path.lineTo(unit, height / 3.0F);
            canvas.drawPath(path, paint);
            break;
            case 46: // Plus outline with wider arms
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(unit * 2);
                paint.setColor(Color.parseColor("#FFFFFF"));

                path.reset();
                // Quarter splits make the arm band span from 25 to 75 percent. At width 120 that
                // is 30 to 90 px, giving thicker arms than case 45.
                path.moveTo(unit, height / 4.0F);
            path.lineTo(width / 4.0F, height / 4.0F);
            path.lineTo(width / 4.0F, unit);
            path.lineTo(width * 3 / 4.0F, unit);
            path.lineTo(width * 3 / 4.0F, height / 4.0F);
            path.lineTo(width - unit, height / 4.0F);
            path.lineTo(width - unit, height * 3 / 4.0F);
            path.lineTo(width * 3 / 4.0F, height * 3 / 4.0F);
            path.lineTo(width * 3 / 4.0F, height - unit);
            path.lineTo(width / 4.0F, height - unit);
            path.lineTo(width / 4.0F, height * 3 / 4.0F);
            path.lineTo(unit, height * 3 / 4.0F);
            path.lineTo(unit, height / 4.0F);
            canvas.drawPath(path, paint);
            break;
            case 47: // Diamond outline
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(unit * 2);
                paint.setColor(Color.parseColor("#FFFFFF"));

                path.reset();
            // A diamond with its vertices at the midpoints of the four edges, one unit in from
            // each edge.
            path.moveTo(unit, height / 2.0F);
		    path.lineTo(width / 2.0F, unit);
		    path.lineTo(width - unit, height / 2.0F);
		    path.lineTo(width / 2.0F, height - unit);
		    path.lineTo(unit, height / 2.0F);
		    canvas.drawPath(path, paint);
		    break;
            case 48: // Circle with eight tick marks around it
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(unit * 2);
                paint.setColor(Color.parseColor("#FFFFFF"));

        		// A central ring of radius 22 units: 44 px at width 120.
        		canvas.drawCircle(width / 2.0F, height / 2.0F, (unit * 22), paint);

        		paint.setColor(Color.parseColor("#FFFFFF"));
        		// Clears any mask filter on the paint before the ticks are drawn.
        		paint.setMaskFilter(null);
        		paint.setStrokeWidth(unit * 5);
        		// A square box 58 units wide centered on the view puts the ticks on a 29-unit
        		// radius, 7 units outside the ring.
        		bounds.set((width / 2.0F) - (unit * 29), (height / 2.0F) - (unit * 29), (width / 2.0F) + (unit * 29), (height / 2.0F) + (unit * 29));

        		// Eight 5° ticks, each 5 units thick, start every 45°, clockwise from the 3
        		// o'clock position.
        		canvas.drawArc(bounds, 0, 5, false, paint);
        		canvas.drawArc(bounds, 45f, 5, false, paint);
        		canvas.drawArc(bounds, 90f, 5, false, paint);
        		canvas.drawArc(bounds, 135f, 5, false, paint);
        		canvas.drawArc(bounds, 180f, 5, false, paint);
        		canvas.drawArc(bounds, 225, 5, false, paint);
        		canvas.drawArc(bounds, 270, 5, false, paint);
        		canvas.drawArc(bounds, 315, 5, false, paint);
        		break;
            // Any other number, including the 0 left by the constructor's skipped setup, draws
            // nothing.
            default:
                break;
        }
    }    
}
