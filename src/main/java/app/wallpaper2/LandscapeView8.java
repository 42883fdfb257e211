/*
 * Paints a static landscape: a solid sky, three ridges of flat steps from back to front, two thin
 * vertical poles, two small sharp peaks on the front ridge, and three concentric discs in the
 * upper left. One Path and one Paint are reused for every shape. The Paint carries a
 * CornerPathEffect set in the constructor, which softens the ridge corners and is removed only
 * while the peaks and discs are drawn. All geometry is integer arithmetic on the width, height and
 * unit fixed at construction.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class LandscapeView8 extends PatternViewBase {
    
    public final int width;
    /**
     * Eight entries: sky, back, middle and front ridges, poles and peaks, then three disc colors.
     */
    public final String[] colors;
    public final int height;
    public final int unit;
    public final Path path;
    public final Paint paint;

    public LandscapeView8(Context context, int width, int height, int colorSetIndex) {
        super(context);
        
        List<String[]> possibleColorList = getPossibleColorList();
        // A negative or too-large index falls back to set 0; with five sets, index 5 picks it.
        if (possibleColorList == null || colorSetIndex < 0 || colorSetIndex >= possibleColorList.size()) {
            colors = possibleColorList.get(0);
        } else {
            colors = possibleColorList.get(colorSetIndex);
        }
        
        this.path = new Path();
        new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // Radius width / 20, 54 for width 1080. The paint also starts in FILL style, which the
        // first ridges rely on.
        paint.setPathEffect(new CornerPathEffect(width / 20));
        
        this.width = width;
        this.height = height;
        // 18 for width 1080; it scales horizontal shifts, pole spacing and the pole stroke width.
        this.unit = width / 60;
        
        new RectF();
    }
    
    @Override
    public List<String[]> getPossibleColorList() {
        // The last three entries of each set are one color at rising opacity: the 0x4D and 0x80
        // alpha prefixes, then the plain six-digit form, which Color.parseColor reads as opaque.
        List<String[]> result = new LinkedList<String[]>();
        result.add(new String[] {"#EE8EBC", "#f1b2d1", "#9DB8E3", "#306CC4", "#0A4295", "#4Dffffff", "#80ffffff", "#ffffff"});
        result.add(new String[] {"#F4874B", "#F3B05A", "#A3586D", "#5C4A72", "#0A4295", "#4De34b1d", "#80e34b1d", "#e34b1d"});
        result.add(new String[] {"#7360bd", "#948abe", "#77a5a7", "#4ce0e6", "#0A4295", "#4Dffffff", "#80ffffff", "#ffffff"});
        result.add(new String[] {"#d03c58", "#e8aab6", "#e099d3", "#cb2dad", "#0A4295", "#4Dd1de68", "#80d1de68", "#d1de68"});
        result.add(new String[] {"#7360bd", "#948abe", "#DBB4DA", "#DAA2DA", "#0A4295", "#4De34b1d", "#80e34b1d", "#e34b1d"});
        return result;
    }
    
    @Override
    public final boolean isActive() {
        return true;
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = this.width;
        int height;
        final int third = width / 3;
        final int unit = this.unit;
        final String[] colorsArray = colors;
        
        // Background
        canvas.drawColor(Color.parseColor(colorsArray[0]));
        
        // onDraw never sets FILL before the first two ridges; the style holds only because each
        // frame ends with FILL set.
        final Paint paint = this.paint;
        paint.setColor(Color.parseColor(colorsArray[1]));
        final Path path = this.path;
        path.reset();
        height = this.height;
        // The back ridge steps up to the right: for 1080 by 1920, its top runs through y 768, 736,
        // 576, 448 and 288. The bottom corners and the fill close it, so everything under that
        // line is filled.
        path.moveTo(0, height * 2 / 5);
        path.lineTo(width / 15, height * 2 / 5 - height / 60);
        path.lineTo(width / 5, height * 2 / 5 - height / 60);
        path.lineTo(width / 4, height * 2 / 5 - height / 10);
        path.lineTo(width * 2 / 5 + unit * 5, height * 2 / 5 - height / 10);
        path.lineTo(width * 3 / 5, height * 2 / 5 - height / 6);
        path.lineTo(width * 4 / 5 + unit * 5, height * 2 / 5 - height / 6);
        path.lineTo(width, height * 2 / 5 - height / 4);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);
        
        paint.setColor(Color.parseColor(colorsArray[2]));
        path.reset();
        // Same x positions one tenth of the height lower (960 for 1920), but the last point dips
        // to 704 instead of rising.
        path.moveTo(0, height / 2);
        path.lineTo(width / 15, height / 2 - height / 60);
        path.lineTo(width / 5, height / 2 - height / 60);
        path.lineTo(width / 4, height / 2 - height / 10);
        path.lineTo(width * 2 / 5 + unit * 5, height / 2 - height / 10);
        path.lineTo(width * 3 / 5, height / 2 - height / 6);
        path.lineTo(width * 4 / 5 + unit * 5, height / 2 - height / 6);
        path.lineTo(width, height / 2 - height / 6 + height / 30);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);
        
        path.reset();
        // Poles are lines one unit wide, drawn before the front ridge so it hides their lower
        // ends. The second pole stands two units left and reaches height / 20 higher.
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorsArray[4]));
        canvas.drawLine(width / 2, height, width / 2, height / 2, paint);
        canvas.drawLine(width / 2 - unit * 2, height, width / 2 - unit * 2, height / 2 - height / 20, paint);
        
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colorsArray[3]));
        path.reset();
        // The front ridge has a shoulder at 2/3 of the height minus height / 60 (1248 for 1920),
        // with a block raised by height / 10 between x = third and two thirds of the width.
        path.moveTo(0, height * 2 / 3 + height / 60);
        path.lineTo(width / 15, height * 2 / 3 - height / 60);
        path.lineTo(third - unit * 5, height * 2 / 3 - height / 60);
        path.lineTo(third, height * 2 / 3 - height / 10);
        path.lineTo(width * 2 / 3, height * 2 / 3 - height / 10);
        path.lineTo(width * 2 / 3 + unit * 5, height * 2 / 3 - height / 60);
        path.lineTo(width - width / 15, height * 2 / 3 - height / 60);
        path.lineTo(width, height * 2 / 3 + height / 30);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);
        
        // The peaks are drawn without corner rounding, and the paint gets its rounding back once
        // the circles are drawn.
        final PathEffect cornerEffect = paint.getPathEffect();
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor(colorsArray[4]));
        path.reset();
        // The left peak's base uses the shoulder height, so it sits on the front ridge. Its
        // summit, height / 10 above that height, is at x = width / 9 + 5 units, 210 for width
        // 1080.
        path.moveTo(width / 9, height * 2 / 3 - height / 60);
        path.lineTo(width / 9 + unit, height * 2 / 3 - height / 20);
        path.lineTo(width / 9 + unit * 2, height * 2 / 3 - height / 40);
        path.lineTo(width / 9 + unit * 5, height * 2 / 3 - height / 10);
        path.lineTo(width / 9 + unit * 7, height * 2 / 3 - height / 60);
        path.lineTo(width / 9, height * 2 / 3 - height / 60);
        canvas.drawPath(path, paint);
        
        path.reset();
        // Mirrors the left peak: every x offset is subtracted from width - width / 9 instead of
        // added.
        path.moveTo(width - width / 9, height * 2 / 3 - height / 60);
        path.lineTo(width - width / 9 - unit, height * 2 / 3 - height / 20);
        path.lineTo(width - width / 9 - unit * 2, height * 2 / 3 - height / 40);
        path.lineTo(width - width / 9 - unit * 5, height * 2 / 3 - height / 10);
        path.lineTo(width - width / 9 - unit * 7, height * 2 / 3 - height / 60);
        path.lineTo(width - width / 9, height * 2 / 3 - height / 60);
        canvas.drawPath(path, paint);
        
        paint.setColor(Color.parseColor(colorsArray[5]));
        // All three discs share the center (width / 5, height / 8), (216, 240) for 1080 by 1920.
        // They are drawn from radius 306 down to 180 and 72, so each smaller one stays on top.
        canvas.drawCircle(width / 5, height / 8, width / 4 + unit * 2, paint);
        paint.setColor(Color.parseColor(colorsArray[6]));
        canvas.drawCircle(width / 5, height / 8, width / 6, paint);
        paint.setColor(Color.parseColor(colorsArray[7]));
        canvas.drawCircle(width / 5, height / 8, width / 15, paint);
        // Nothing else sets the effect again after the constructor, so the next frame's ridges
        // depend on this restore.
        paint.setPathEffect(cornerEffect);
    }
}
