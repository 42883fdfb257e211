/*
 * Paints a gradient background, fifty small dots, a glowing disc rising from the bottom edge, and
 * a symmetric figure at the centre built from mirrored polygons, two curves, a triangle, three
 * horizontal lines and two circles. The constructor only stores the size and picks a palette.
 * Every shader, size and coordinate is recomputed inside onDraw from width and height. The shared
 * path and strokePaint are reset and reconfigured between shapes, so each step depends on the
 * reset just before it.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import util.ViewHelper;
import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

public final class StarfieldView extends PatternViewBase {
    public StarfieldView(Context context, int width, int height, int colorIndex) {
        super(context);
        this.width = width;
        this.height = height;

        List<String[]> possibleColorList = getPossibleColorList();
        // An index outside the list selects the first palette.
        if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
            colorIndex = 0;
        }
        this.colors = possibleColorList.get(colorIndex);
    }

    public final Path path = new Path();
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int width;
    public final int height;
    public final String[] colors;
    /**
     * onDraw sets strokeUnit to width/60, so it reads 0 until the first draw.
     */
    public int strokeUnit;
    public Paint fillPaint;

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();

        // Opaque black base under the gradient background.
        canvas.drawColor(0xFF000000);

        // Integer division: width 1080 gives 18, so strokeUnit / 5 below gives a line width of 3.
        strokeUnit = width / 60;

        Paint p = this.strokePaint;
        p.setColor(Color.parseColor(this.colors[0]));
        p.setStrokeWidth(3);
        // Vertical background gradient: colors[1] holds through the top half, then blends into
        // colors[2] by the bottom edge.
        LinearGradient fsg = new LinearGradient(width/2, 0, width/2, height, new int[]{Color.parseColor(colors[1]), Color.parseColor(colors[2])}, new float[]{0.5f, 1f}, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setShader(fsg);
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0f, 0f, width, height, fillPaint);
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.parseColor(colors[3]));
        // Fifty dots of radius 2 in colors[3]. The y bound is height/8 + height/2 (1200 for height
        // 1920). They are regenerated on every draw, so their positions are not kept between
        // frames.
        for (int i = 0; i < 50; i++) {
            canvas.drawCircle(PathMathUtils.randomInt(width), PathMathUtils.randomInt(height / 8 + height / 2), 2, p);
        }

        // The disc is centred half a width below the bottom edge with radius equal to the width,
        // so only a cap width/2 high shows. For 1080 by 1920 the centre is at y 2460 and the top
        // at 1380. The bottom-centre point lies 540 from the centre, inside the 0.6 stop at 648,
        // so the cap is solid colors[4] there and fades to colors[5] only toward its arc.
        RadialGradient rgbrad = new RadialGradient(width/2, width/2 + height, width, new int[]{Color.parseColor(colors[4]), Color.parseColor(colors[5])}, new float[]{0.6f, 1f}, Shader.TileMode.CLAMP);
        // reset clears the linear shader before the radial one is attached, so dither and style
        // are set again.
        fillPaint.reset();
        fillPaint.setDither(true);
        fillPaint.setShader(rgbrad);
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2, width/2 + height, width, fillPaint);

        // The figure sits in a frame one fifth of the width wide and three times that tall,
        // centred horizontally, with its top half a frame width above the vertical middle. Width
        // 1080 and height 1920 give framesize 216, startX 432, startY 852 and a grid step
        // framegridsize of 10.8.
        int framesize = width / 5;
        int framew = framesize;
        int frameh = framesize * 3;
        int startX = width / 2 - framew / 2;
        int startY = height / 2 - framew / 2;


        float framegridsize = framew / 20f;

        Path t = path;
        t.reset();
        t.moveTo(startX, startY);
        t.lineTo(startX + framesize, startY);
        t.lineTo(startX + framesize, startY + frameh);
        t.lineTo(startX, startY + frameh);
        t.lineTo(startX, startY);


        p.reset();
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.parseColor(colors[6]));

        t.reset();
        // Right-side polygon, with x offsets as positive grid multiples from the centre line
        // startX + framesize/2.
        t.moveTo(startX + framesize/2f + framegridsize * 3, startY + framesize/3f + framegridsize);
        t.lineTo(startX + framesize/2f + framegridsize * 6, startY + framesize/3f + framegridsize * 2);
        t.lineTo(startX + framesize/2f + framegridsize * 4, startY + framesize/2f + framegridsize * 4);
        t.lineTo(startX + framesize/2f + framegridsize * 4, startY + framesize/2f - framegridsize + framegridsize*2);
        t.lineTo(startX + framesize/2f + framegridsize * 2, startY + framesize/3f + framegridsize * 2 + framegridsize * 4);

        p.reset();
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(strokeUnit / 5);
        p.setColor(Color.parseColor(colors[7]));
        // The corner radius width/4 (270 for width 1080) is far larger than this polygon, which
        // spans a few grid steps, so the polygon is drawn as a soft rounded blob in colors[7].
        p.setPathEffect(new CornerPathEffect(width / 4));
        canvas.drawPath(t, p);

        t.reset();
        // The left polygon mirrors the right one by negating every x offset. It goes to
        // DrawUtils.drawAndAdvance with the paint still set for colors[7], and the returned h2
        // becomes the y for the edge and curve ends that follow.
        t.moveTo(startX + framesize/2f - framegridsize * 3, startY + framesize/3f + framegridsize);
        t.lineTo(startX + framesize/2f - framegridsize * 6, startY + framesize/3f + framegridsize * 2);
        t.lineTo(startX + framesize/2f - framegridsize * 4, startY + framesize/2f + framegridsize * 4);
        t.lineTo(startX + framesize/2f - framegridsize * 4, startY + framesize/2f - framegridsize + framegridsize*2);
        t.lineTo(startX + framesize/2f - framegridsize * 2, startY + framesize/3f + framegridsize * 2 + framegridsize * 4);

        float h2 = DrawUtils.drawAndAdvance(canvas, t, p, startY + framesize / 2f, framegridsize*3f);

        // Continues building on t: a horizontal segment four grid steps wide at h2, then two
        // quadratic curves that meet on the centre line half a grid step below startY. Together
        // they form a dome whose control points lie six grid steps out, at startY + framesize/6.
        t.moveTo(startX + framesize/2f - framegridsize * 2, h2);
        t.lineTo(startX + framesize/2f + framegridsize * 2, h2);

        t.quadTo(startX + framesize/2f + framegridsize * 6, startY + framesize/6f, startX + framesize/2f, startY + framegridsize/2f);
        t.quadTo(startX + framesize/2f - framegridsize * 6, startY + framesize/6f, startX + framesize/2f - framegridsize * 2, h2);

        // y of the three cross lines drawn below
        float lineBaseY = startY + framesize * 3 / 5f;
        // h3 is three grid steps below lineBaseY. Despite its name, h4 is an x value, and with
        // lineRightX it bounds the span 1.5 grid steps either side of the centre line; both also
        // size the three lines.
        float h3 = lineBaseY + framegridsize * 3;
        float h4 = startX + framesize/2f - framegridsize * 3 / 2f;
        float lineRightX = startX + framesize/2f + framegridsize * 3 / 2f;
        t.lineTo(h4, h3);
        // h5 comes from PathMathUtils.twoLineToSum, which also receives t. It is the x where the
        // next triangle starts and ends.
        float h5 = PathMathUtils.twoLineToSum(t, lineRightX, h3, startX + framesize/2f + framegridsize * 2, h2, startX + framesize/2f, framegridsize);

        t.moveTo(h5, h2);
        // This triangle's apex is the bottom of the frame, startY + frameh, on the centre line.
        // Together with the earlier pieces it is filled in one drawPath in colors[8].
        t.lineTo(startX + framesize/2f, startY + frameh);
        t.lineTo(startX + framesize/2f - framegridsize, h2);
        t.lineTo(h5, h2);


        p.reset();
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(strokeUnit / 5);
        p.setColor(Color.parseColor(colors[8]));
        canvas.drawPath(t, p);

        p.reset();
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
        // strokeUnit / 5 truncates: any width under 300 makes strokeUnit less than 5, and the line
        // width 0, a hairline.
        p.setStrokeWidth(strokeUnit / 5);
        p.setColor(Color.parseColor(colors[9]));

        // The three lines in colors[9] reach past h4 and lineRightX by a quarter, a third and a
        // half grid step. The second and third lines sit 2 and 1.5 grid steps below lineBaseY; the
        // first uses a y from ViewHelper.scaleAndOffset.
        float firstLineY = ViewHelper.scaleAndOffset(framegridsize, 5, 2f, lineBaseY);
        canvas.drawLine(h4 - framegridsize / 4, firstLineY, lineRightX + framegridsize / 4, firstLineY, p);
        canvas.drawLine(h4 - framegridsize / 3f, lineBaseY + framegridsize * 2, lineRightX + framegridsize / 3f, lineBaseY + framegridsize * 2, p);
        canvas.drawLine(h4 - framegridsize / 2f, lineBaseY + framegridsize * 3 / 2f, lineRightX + framegridsize / 2f, lineBaseY + framegridsize * 3 / 2f, p);

        // Two circles on the centre line in colors[9]: radius half a grid step at startY +
        // framesize/6, and radius a quarter step one grid step below it.
        canvas.drawCircle(startX + framesize/2f, startY + framesize/6f, framegridsize / 2f, p);
        canvas.drawCircle(startX + framesize/2f, startY + framesize/6f + framegridsize, framegridsize / 4f, p);
    }

    /**
     * Each palette has ten colour strings, which onDraw reads at indexes 0 to 9. The palettes
     * differ only at index 1 and 2, the background pair, and at index 4, the disc colour, so those
     * three set each variant's look.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> result = new LinkedList<>();
        result.add(new String[]{"#33FFFFFF", "#FF0a2231", "#FF7a9da5", "#80FFFFFF", "#FF405880", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});
        result.add(new String[]{"#33FFFFFF", "#FF3a1c71", "#FFb080d2", "#80FFFFFF", "#FF9723d8", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});
        result.add(new String[]{"#33FFFFFF", "#FF000428", "#FF7a9da5", "#80FFFFFF", "#FF405880", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});
        result.add(new String[]{"#33FFFFFF", "#FF7b4397", "#FFd481af", "#80FFFFFF", "#FFa423a5", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});
        result.add(new String[]{"#33FFFFFF", "#FF5b86e5", "#FF36d1dc", "#80FFFFFF", "#FF0d6bd4", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});

        result.add(new String[]{"#33FFFFFF", "#FFad980e", "#FFebdb78", "#80FFFFFF", "#FF2e2801", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});
        result.add(new String[]{"#33FFFFFF", "#FF287544", "#FF92e8b2", "#80FFFFFF", "#FF035220", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});
        result.add(new String[]{"#33FFFFFF", "#FFd16e04", "#FFd9a171", "#80FFFFFF", "#FF9e4b03", "#33e9eff9", "#fff123", "#9F9898", "#ffffff", "#000000"});
        return result;
    }
}
