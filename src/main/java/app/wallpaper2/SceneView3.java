/*
 * Paints a static scene split by a roof line running from an apex at the horizontal center, one
 * third down, to the side edges at half height: gray below it, colors[4] above, with a band along
 * the top and short stroked segments on the center line. The constructor fixes every size from
 * width, height and unit (width / 120), and onDraw only reads them, reusing one Path and Paint.
 * Order matters: the region above the roof is painted after the circle and rectangle, so it hides
 * whatever of them lies above the roof line. Each frame ends with a debug log entry built from the
 * class name and two timestamps.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import app.badge.StrokeUtils;

import java.util.LinkedList;
import java.util.List;

public final class SceneView3 extends PatternViewBase {
    
    public final String[] colors;
    /**
     * Set in the constructor and again at the start of each onDraw; the log call at the end of
     * onDraw reads it along with the current time.
     */
    public long lastDrawTime;
    public Paint paint;
    public Path path;
    public int width;
    public int height;
    /**
     * 9 for width 1080, giving circleOffset 90, markerOffset 27, circleRadius 36, rectHeight 72,
     * strokeWidth 13 (27 / 2 in integer division) and rectHalfWidth 180.
     */
    public int unit;
    public int circleOffset;
    public int markerOffset;
    public int circleRadius;
    public int rectHeight;
    public int strokeWidth;
    public int rectHalfWidth;
    public int centerX;
    /**
     * Apex y, the y where the roof meets the side edges, and top-band height: 640, 960 and 64 for
     * height 1920.
     */
    public int topY;
    public int midY;
    public int bandHeight;
    
    public SceneView3(Context context, int width, int height, int colorsIndex) {
        super(context);
        
        this.lastDrawTime = System.currentTimeMillis();
        
        List<String[]> colorsList = getPossibleColorList();
        // A negative or too-large index falls back to set 0; with ten sets, index 10 or -1 picks
        // it.
        if (colorsList == null || colorsIndex < 0 || colorsIndex >= colorsList.size()) {
            colors = colorsList.get(0);
        } else {
            colors = colorsList.get(colorsIndex);
        }
    
        // Construction stops here only when both sizes are zero; paint and path then stay null and
        // every size field keeps 0.
        if (width == 0 && height == 0) {
            return;
        }
    
        this.width = width;
        this.height = height;
        this.unit = width / 120;
        this.circleOffset = unit * 10;
        this.markerOffset = unit * 3;
        this.circleRadius = unit * 4;
        this.rectHeight = unit * 8;
        this.strokeWidth = markerOffset / 2;
        this.rectHalfWidth = unit * 20;
        this.centerX = width / 2;
        
        final int gradientHeight = height / 5;
        this.topY = height / 3;
        this.midY = height / 2;
        this.bandHeight = height / 30;
    
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    
    }

    @Override
    public final boolean isActive() {
        return true;
    }
    
    @Override
    public List<String[]> getPossibleColorList() {
        // The ten sets differ only in entry 4, the color above the roof. Entry 5 has an 0x80 alpha
        // prefix, so the thin center line is half transparent.
        List<String[]> result = new LinkedList<String[]>();
        result.add(new String[] {"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#3D4A45", "#80EC6649"});
        result.add(new String[] {"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#041432", "#80EC6649"});
        result.add(new String[] {"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#104C50", "#80EC6649"});
        result.add(new String[] {"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#125437", "#80EC6649"});
        result.add(new String[] {"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#0B320D", "#80EC6649"});
        result.add(new String[] {"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#2E320B", "#80EC6649"});
        result.add(new String[] {"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#3E1D0E", "#80EC6649"});
        result.add(new String[] {"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#300A1A", "#80EC6649"});
        result.add(new String[] {"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#2A0A30", "#80EC6649"});
        result.add(new String[] {"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#46462E", "#80EC6649"});
        return result;
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastDrawTime = System.currentTimeMillis();
        
        final Paint paint = this.paint;
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.FILL);
        
        path.reset();
        path.moveTo(centerX, topY);
        path.lineTo(width, midY);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, midY);
        path.close();
        
        paint.setColor(Color.GRAY);
        canvas.drawPath(path, paint);
        
        final String[] backgroundColors = colors;
        
        // We draw the circle
        paint.setColor(Color.parseColor(backgroundColors[2]));
        // For 1080 by 1920 the circle spans y 694 to 766, below the roof line, so the upper region
        // drawn later leaves it visible.
        canvas.drawCircle(centerX, topY + circleOffset, circleRadius, paint);
    
        paint.setColor(Color.parseColor(backgroundColors[3]));
    
        path.reset();
        // The upper region drawn next covers the parts of this rectangle that lie above the roof.
        // For 1080 by 1920 the roof reaches the rectangle's bottom, 712, about 121 px from center,
        // so only a triangle under the apex stays visible.
        path.moveTo(centerX - rectHalfWidth, topY);
        path.lineTo(centerX + rectHalfWidth, topY);
        path.lineTo(centerX + rectHalfWidth, topY + rectHeight);
        path.lineTo(centerX - rectHalfWidth, topY + rectHeight);
        path.close();
        canvas.drawPath(path, paint);
    
        paint.setColor(Color.parseColor(backgroundColors[4]));
        path.reset();
        // Same roof line as the lower region, but closed over the top corners, so the two fills
        // meet along the roof and together cover the canvas.
        path.moveTo(centerX, topY);
        path.lineTo(width, midY);
        path.lineTo(width, 0);
        path.lineTo(0, 0);
        path.lineTo(0, midY);
        path.close();
        canvas.drawPath(path, paint);
        
        // Band along the top edge
        paint.setColor(Color.parseColor(backgroundColors[0]));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, bandHeight);
        path.lineTo(0, bandHeight);
        path.close();
        canvas.drawPath(path, paint);
        
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    
        // Vertical line from the top edge down to the apex
        paint.setColor(Color.parseColor(backgroundColors[5]));
        path.reset();
        path.moveTo(centerX, 0);
        path.lineTo(centerX, topY);
        canvas.drawPath(path, paint);
    
        paint.setStrokeWidth(circleRadius);
        // Short thick segment below the apex
        paint.setColor(Color.parseColor(backgroundColors[1]));
        // Only one unit long, so with the 36-wide stroke it shows as a short block under the apex.
        // The round cap set below stays on the paint, so from the second frame on this segment
        // gets round ends too.
        path.reset();
        path.moveTo(centerX, topY);
        path.lineTo(centerX, topY + unit);
        canvas.drawPath(path, paint);
    
        // Rounded segment above the apex
        paint.setStrokeWidth(circleRadius);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    
        path.reset();
    
        // Runs upward from one unit to markerOffset above the apex, 631 to 613 for 1080 by 1920;
        // round caps extend each end by half the stroke width.
        path.moveTo(centerX, topY - unit);
        path.lineTo(centerX, topY - markerOffset);
        canvas.drawPath(path, paint);
    
        // The helper gets the current time, the start time taken at the top of onDraw and a
        // builder holding the class name and a dash; its result is logged at debug level.
        Log.d("wallpaperTime", StrokeUtils.appendDifference(System.currentTimeMillis(), lastDrawTime, new StringBuilder(SceneView3.class.getSimpleName()).append("-")));
    }
    
}
