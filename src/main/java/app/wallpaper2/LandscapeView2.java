/*
 * Paints a fixed sunrise landscape onto a Canvas: a two-band sky, a gradient sun disk, layered
 * ridge, hill and mountain silhouettes, flat overlay fills, and two rows of small repeated
 * foreground shapes. The constructor picks one of five ten-color palettes by style index. It also
 * computes every size and gradient shader from the given width and height, so onDraw only replays
 * geometry. onDraw paints back to front and calls drawForeground, which calls drawMotif many
 * times. All three share one Path and the stroke Paint, and each builds and draws one shape before
 * starting the next.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

//sunrise landscape
public final class LandscapeView2 extends PatternViewBase {

    /**
     * Returns true unconditionally, with no dependence on size or palette.
     */
    @Override
    public final boolean isActive() {
        return true;
    }

    // draws a single foreground motif whose top-left corner is at (left, top)
    public static void drawMotif(final Canvas canvas, float left, float top, final float motifWidth, final Path path, final Paint paint, final String darkMotifColor) {
        // A thirtieth of the width is the unit for the stem; float division, so motifWidth 43
        // gives about 1.43.
        final float motifHeight = motifWidth/30;
        path.reset();
        path.moveTo(left, top);
        float right = left+motifWidth;
        float bottom = PathMathUtils.motifBottomY(path, right, top, motifWidth, 2.0f, top);
        path.lineTo(right, bottom);
        path.lineTo(left, bottom);
        path.lineTo(left, top);
        // The reset drops the caller's shader and style, so the fill comes only from the parsed
        // color; the string must be a form Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(darkMotifColor));
        // Clears the path so the filled shape starts at the stem; the bottom value computed above
        // carries over as the stem's top.
        path.reset();
        float centerX = motifWidth/2 + left;
        // Half the stem is two units, a fifteenth of motifWidth; with motifWidth 43 the stem is
        // about 5.7 px wide, centred on centerX.
        float halfStemWidth = motifHeight*2;
        float stemLeft = centerX - halfStemWidth;
        path.moveTo(stemLeft, bottom);
        path.moveTo(stemLeft, bottom);
        float stemRight = centerX + halfStemWidth;
        path.lineTo(stemRight, bottom);
        // Stem bottom is 1.5 motifWidth plus three units below top, 1.6 motifWidth in all: 64.5 +
        // 4.3 = 68.8 px for motifWidth 43, independent of bottom.
        float stemBottom = 3*motifHeight + (motifWidth*3/2 + top);
        path.lineTo(stemRight, stemBottom);
        // Ten units, a third of motifWidth; PathMathUtils places the tip and the closing point
        // from this offset, the stem bottom and top.
        float tipOffset = motifHeight*10;
        path.lineTo(centerX, PathMathUtils.motifTipY(centerX, tipOffset, path, stemBottom, top, halfStemWidth));
        path.lineTo(stemLeft, PathMathUtils.motifEndY(path, centerX - tipOffset, stemBottom, stemLeft, stemBottom, top, motifWidth));
        canvas.drawPath(path, paint);
    }
    /**
     * Canvas size in pixels given at construction; coordinates below are fractions of these,
     * mostly computed with int math that truncates before any float conversion.
     */
    public final int width;
    public final int height;
    /**
     * A sixtieth of the width, 18 at 1080 wide; it is the stroke paint's width and also a small
     * horizontal step for shapes near the left edge.
     */
    public final int strokeWidth;
    /**
     * Indices 0 to 9 are all read during drawing, so the chosen palette must hold at least ten
     * entries.
     */
    public final String[] palette;
    /**
     * One path reused by every shape in onDraw, drawForeground and drawMotif; shapes are built and
     * drawn one after another, so the path never has to keep an earlier shape.
     */
    public final Path path;
    /**
     * Reused for both sky bands, so onDraw allocates no rectangle per frame.
     */
    public final RectF bounds;

    /**
     * Created as a black stroke, but onDraw and drawForeground switch it to a palette fill and
     * drawMotif resets it, so its stroke settings do not outlast the first onDraw.
     */
    public final Paint strokePaint;
    /**
     * On a 1080x1920 canvas the sun centre is (468, 1344) and the radius 180, so the disk spans y
     * 1164 to 1524 and crosses the sky band boundary at 1440.
     */
    public final int sunRadius;
    public final int sunX;
    public final int sunY;
    /**
     * Shaders built once from the palette; onDraw swaps them onto fillPaint one shape at a time.
     */
    public final LinearGradient skyGradient;
    public final LinearGradient lowerSkyGradient;
    public final LinearGradient sunGradient;
    public final LinearGradient mountainGradient;
    public final LinearGradient hillGradient;
    public final LinearGradient ridgeGradient;
    /**
     * Dithered fill paint, which reduces banding in the gradients; only its shader changes while
     * drawing.
     */
    public final Paint fillPaint;
    /**
     * Computes every size and shader up front from the canvas size and the chosen palette, so the
     * colors are fixed for the life of the view.
     */
    public LandscapeView2(final Context context, final int width, final int height, final int styleIndex) {

        super(context);
        this.width = width;
        this.height = height;
        // Integer division: widths under 60 give 0, which Paint treats as a hairline stroke, and
        // every offset built from strokeWidth collapses to 0.
        strokeWidth = this.width/60;

        final List<String[]> paletteList = getPossibleColorList();
        // Any styleIndex that is negative or not below the list size falls back to the first
        // palette instead of throwing.
        if (paletteList == null || styleIndex < 0 || styleIndex >= paletteList.size()) {
            palette = paletteList.get(0);
        }
        else {
            palette = paletteList.get(styleIndex);
        }

        path = new Path();
        bounds = new RectF();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.BLACK);

        sunX = this.width/2 - this.strokeWidth*4;
        sunY = this.height*70/100;
        sunRadius = this.width/6;

        // The sky spans from a tenth of the height above the top to the bottom; with stops 0 and
        // 0.6 and CLAMP, palette[1] is solid below y = -192 + 0.6 * 2112 = 1075 on a 1920-high
        // canvas.
        skyGradient = new LinearGradient(this.width/2, -this.height/10, this.width/2, this.height, new int[]{Color.parseColor(palette[0]), Color.parseColor(palette[1])}, new float[]{0, 0.6f}, Shader.TileMode.CLAMP);
        // Stops at 0.65 and 1.0 of the lower half keep palette[6] flat from the band's top at 3/4
        // height down to y 1584 (1920 high), then blend to palette[7] at the bottom.
        lowerSkyGradient = new LinearGradient(this.width/2, this.height/2, this.width/2, this.height, new int[]{Color.parseColor(palette[6]), Color.parseColor(palette[7])}, new float[]{0.65f, 1.0f}, Shader.TileMode.CLAMP);
        // Same span as the lower sky, with stops at y 1200 and about 1517 on a 1920-high canvas,
        // so the blend from palette[2] to palette[3] runs across most of the sun disk.
        sunGradient = new LinearGradient(this.width/2, this.height/2, this.width/2, this.height, new int[]{Color.parseColor(palette[2]), Color.parseColor(palette[3])}, new float[]{0.25f, 0.58f}, Shader.TileMode.CLAMP);
        // Stops at 0.18 and 0.8 of the bottom quarter, y 1526 and 1824 on a 1920-high canvas.
        mountainGradient = new LinearGradient(this.width/2, this.height*3/4, this.width/2, this.height, new int[]{Color.parseColor(palette[4]), Color.parseColor(palette[9])}, new float[]{0.18f, 0.8f}, Shader.TileMode.CLAMP);
        // Runs diagonally from the left edge at 30% height to three quarters across at the bottom,
        // so unlike the other gradients the hill color also shifts with x.
        hillGradient = new LinearGradient(0, this.height*30/100, this.width*3/4, this.height, new int[]{Color.parseColor(palette[4]), Color.parseColor(palette[1])}, new float[]{0.5f, 1.0f}, Shader.TileMode.CLAMP);
        ridgeGradient = new LinearGradient(this.width/2, this.height*30/100, this.width/2, this.height, new int[]{Color.parseColor(palette[4]), Color.parseColor(palette[1])}, new float[]{0.45f, 0.8f}, Shader.TileMode.CLAMP);

        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(skyGradient);
    }
    /**
     * Builds a new list on every call with five palettes in fixed order; a palette's position is
     * the styleIndex the constructor accepts, 0 to 4. Eight-digit entries carry an alpha byte,
     * which Color.parseColor reads as #AARRGGBB.
     */
    @Override
    public List<String[]> getPossibleColorList() {

        final List<String[]> colorList = new LinkedList<>();
        // Each palette keeps the same role order: 0 and 1 sky, 2 and 3 sun, 4 with 9 or 1 for
        // mountains, hill and ridge, 5 foreground motifs, 6 and 7 lower sky, 8 overlay fills.
        final String[] palette0 = new String[]{"#333399", "#ff00cc", "#ffffff", "#00a3999f", "#30082a", "#000000", "#16b89f", "#00509c", "#0D000000","#e663e1"};
        final String[] palette1 = new String[]{"#DF8132", "#C94874", "#ffffff", "#00a3999f", "#30082a", "#375D3C", "#0016b89f", "#83D8C3", "#0D000000", "#e663e1"};
        final String[] palette2 = new String[]{"#333399", "#C94874", "#ffffff", "#00a3999f", "#30082a", "#000000", "#0016b89f", "#00509c", "#0D000000", "#e663e1"};
        final String[] palette3 = new String[]{"#489CC5", "#EF1F1F", "#ffffff", "#00a3999f", "#30082a", "#654865", "#64C3B1", "#83D8C3", "#0D000000", "#e663e1"};
        final String[] palette4 = new String[]{"#FFFFFF", "#BC8125", "#ffffff", "#00a3999f", "#30082a", "#305030", "#AE373D", "#83D8C3", "#0D000000", "#e663e1"};
        colorList.add(palette0);
        colorList.add(palette1);
        colorList.add(palette2);
        colorList.add(palette3);
        colorList.add(palette4);

        return colorList;
    }
    /**
     * Paints the two ground shapes and their rows of motifs in palette[5], using strokePaint and
     * the shared path. Each drawMotif call resets the path and the paint, so each ground outline
     * is drawn before its motif row, and the color is passed again on every call.
     */
    public final void drawForeground(final Canvas canvas) {

        Paint paint = strokePaint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[5]));

        // Left ground line at 85% of the height with int math: 1920 gives 1632, while 1917 gives
        // 1629 after truncation.
        final int height2 = this.height *85/100;
        path.reset();
        final float topY = util.ViewHelper.scaleAndOffset(this.height, 1.8f, 100, height2);
        path.moveTo(0, topY);
        final float midX = this.width*50/100;
        path.lineTo(midX, topY);
        // 2% and 3% of the height; the right ground reuses them, so both outlines share these step
        // heights.
        final int offset2 = this.height *2/100;
        path.lineTo(this.width/3, height2 - offset2);
        path.lineTo(this.width/4, height2 - this.height /100);
        final int offset3 = this.height *3/100;
        final float bottomY = height2 - offset3;
        ViewHelper.drawTriangle(path, this.width/6, bottomY, 0, bottomY);
        canvas.drawPath(path, paint);

        // Left-row motif size, a 25th of the width, 43 px at 1080 wide; some calls scale it with
        // int math, for example *5/4 gives 53 and *3/4 gives 32.
        final int motifWidth = this.width / 25;
        // Unary minus binds first and int division truncates toward zero: -18*3/4 is -13 at 1080
        // wide, not -13.5.
        float motifX = -this.strokeWidth*3/4;
        // Left-row y values sit a few percent of the height above height2, e.g. 1632 - 5.5% of
        // 1920 = 1526.4; a smaller offset places the motif lower.
        float motifY = height2 - 5.5f* this.height /100;
        drawMotif(canvas, motifX, motifY, motifWidth, path, paint, palette[5]);

        motifX=0;
        float motifY2=ViewHelper.subtractScaled(this.height, 6, 100, height2);
        drawMotif(canvas, motifX, motifY2, motifWidth, path, paint, palette[5]);
        motifX= strokeWidth;
        drawMotif(canvas, motifX, motifY2, motifWidth, path, paint, palette[5]);

        motifX = strokeWidth*2;
        float motifY4 = height2 - 5.4f* this.height /100;
        drawMotif(canvas, motifX, motifY4, motifWidth, path, paint, palette[5]);

        motifX = strokeWidth*3;
        float motif5Y = ViewHelper.subtractScaled(this.height, 5, 100, height2);
        drawMotif(canvas, motifX, motif5Y, motifWidth, path, paint, palette[5]);

        // From here x steps by 1.5 to 2.5% of the width up to 38%. motif6Y reuses motifY, and
        // several later motifs reuse motifY4, motif13Y or motif14Y, so changing one of those moves
        // every motif that shares it.
        float motif6X = this.width*7/100;
        float motif6Y = motifY;

        drawMotif(canvas, motif6X, motif6Y, motifWidth, path, paint, palette[5]);

        float motif7X = this.width*8.5f/100;
        float motif7Y = motifY4;

        drawMotif(canvas, motif7X, motif7Y, motifWidth, path, paint, palette[5]);

        float motif8X = this.width*10f/100;
        float motif8Y = motifY4;

        drawMotif(canvas, motif8X, motif8Y, motifWidth*5/4, path, paint, palette[5]);

        float motif9X = this.width*12f/100;
        float motif9Y = height2 - 5.6f* this.height /100;

        drawMotif(canvas, motif9X, motif9Y, motifWidth, path, paint, palette[5]);

        float motif10X = this.width*14f/100;
        float motif10Y = motifY4;

        drawMotif(canvas, motif10X, motif10Y, motifWidth, path, paint, palette[5]);

        float motif11X = this.width*16/100;
        float motif11Y = height2 - 5f* this.height /100;

        drawMotif(canvas, motif11X, motif11Y, motifWidth, path, paint, palette[5]);

        float motif12X = this.width*17.5f/100;
        float motif12Y = height2 - 4.4f* this.height /100;

        drawMotif(canvas, motif12X, motif12Y, motifWidth, path, paint, palette[5]);

        float motif13X = this.width*19f/100;
        float motif13Y = ViewHelper.scaleMinus(this.height, 4f, 100, height2);

        drawMotif(canvas, motif13X, motif13Y, motifWidth, path, paint, palette[5]);

        float motif14X = this.width*21f/100;
        float motif14Y = height2 - 3.2f* this.height /100;

        drawMotif(canvas, motif14X, motif14Y, motifWidth, path, paint, palette[5]);

        float motif15X = this.width*22.5f/100;
        float motif15Y = motif14Y;

        drawMotif(canvas, motif15X, motif15Y, motifWidth*90/100, path, paint, palette[5]);

        float motif16X = this.width*24f/100;
        float motif16Y = motif14Y;

        drawMotif(canvas, motif16X, motif16Y, motifWidth, path, paint, palette[5]);

        float motif17X = this.width*25.5f/100;
        float motif17Y = motif13Y;

        drawMotif(canvas, motif17X, motif17Y, motifWidth, path, paint, palette[5]);

        float motif18X = this.width*28f/100;
        float motif18Y = motif13Y;

        drawMotif(canvas, motif18X, motif18Y, motifWidth*3/4, path, paint, palette[5]);

        float motif19X = this.width*29.5f/100;
        float motif19Y = ViewHelper.scaleMinus(this.height, 4.6f, 100, height2);

        drawMotif(canvas, motif19X, motif19Y, motifWidth, path, paint, palette[5]);

        float motif20X = this.width*31.5f/100;
        float motif20Y = ViewHelper.scaleMinus(this.height, 4.2f, 100, height2);

        drawMotif(canvas, motif20X, motif20Y, motifWidth, path, paint, palette[5]);

        float motif21X = this.width*33f/100;
        float motif21Y = height2 - 3.8f* this.height /100;

        drawMotif(canvas, motif21X, motif21Y, motifWidth, path, paint, palette[5]);

        float motif22X = this.width*34.6f/100;
        float motif22Y = ViewHelper.scaleMinus(this.height, 3.3f, 100, height2);

        drawMotif(canvas, motif22X, motif22Y, motifWidth, path, paint, palette[5]);

        float motif23X = this.width*36f/100;
        float motif23Y = ViewHelper.scaleMinus(this.height, 2.9f, 100, height2);

        drawMotif(canvas, motif23X, motif23Y, motifWidth*90/100, path, paint, palette[5]);

        float motif24X = this.width*38f/100;
        float motif24Y = ViewHelper.scaleMinus(this.height, 2f, 100, height2);

        drawMotif(canvas, motif24X, motif24Y, motifWidth*3/4, path, paint, palette[5]);

        // Right ground line at 92% of the height; the outline starts at the right edge and runs
        // left to the middle before the scaled steps from 55% of the width onward.
        int height3 = this.height*92/100;
        path.reset();
        path.moveTo(this.width, height3);
        path.lineTo(midX, height3);
        // The innermost call runs first, so points are added at 62%, 68% and 72% of the width in
        // that order, each returned x becoming the next call's starting x; lastX is where the
        // outline drops to lowY.
        final float lastX = DrawingUtils.lineToScaled(path,
                DrawingUtils.lineToScaled(path, DrawingUtils.lineToScaled(path, this.width*55/100, ViewHelper.scaleMinus(this.height, 0.7f, 100, height3), this.width, 62, 100),
                        ViewHelper.scaleMinus(this.height, 1f, 100, height3), this.width, 68, 100),
                ViewHelper.scaleMinus(this.height, 1.5f, 100, height3), this.width, 72, 100);
        final float lowY = height3 - offset3;
        ViewHelper.drawTriangle(path,
                DrawingUtils.lineToScaled(path, DrawingUtils.lineToScaled(path, DrawingUtils.lineToScaled(path, lastX, lowY, this.width, 74, 100), lowY, this.width, 78, 100), height3 - offset2, this.width, 82, 100),
                lowY, this.width, lowY);
        canvas.drawPath(path, paint);

        // Right-row motifs use a 30th of the width, 36 px at 1080, smaller than the left row's 43,
        // until 82.5% of the width where motifWidth takes over.
        final int motif1AWidth = this.width/30;
        drawMotif(canvas, this.width*64/100, lowY, motif1AWidth*2/3, path, paint, palette[5]);

        float m2Y = height3 - 3.2f* this.height /100;
        drawMotif(canvas, this.width*65.3f/100, m2Y, PathMathUtils.scaleTwice(motif1AWidth, 90, 100, 3, 4), path, paint, palette[5]);

        float motif1AX = this.width*66f/100;
        float motifY7 = height3 - 3.8f* this.height /100;
        drawMotif(canvas, motif1AX, motifY7, motif1AWidth*92/100, path, paint, palette[5]);


        motif1AX = this.width*67.5f/100;
        float motifY8 = height3 - 4.4f* this.height /100;
        drawMotif(canvas, motif1AX, motifY8, motif1AWidth, path, paint, palette[5]);

        motif1AX = this.width*69.2f/100;
        float motifY9 = ViewHelper.scaleMinus(this.height, 4.8f, 100, height3);
        drawMotif(canvas, motif1AX, motifY9, motif1AWidth, path, paint, palette[5]);

        motif1AX = this.width*70.5f/100;
        float motifY10 = ViewHelper.scaleMinus(this.height, 5.2f, 100, height3);
        drawMotif(canvas, motif1AX, motifY10, motif1AWidth, path, paint, palette[5]);


        motif1AX = this.width*72.0f/100;
        float motifY11 = height3 - 5.5f* this.height /100;
        drawMotif(canvas, motif1AX, motifY11, motif1AWidth, path, paint, palette[5]);

        motif1AX = this.width*73.5f/100;
        float motifY12 = ViewHelper.scaleMinus(this.height, 5.2f, 100, height3);
        drawMotif(canvas, motif1AX, motifY12, motif1AWidth, path, paint, palette[5]);

        motif1AX = this.width*75f/100;
        float motifY13 = ViewHelper.scaleMinus(this.height, 4.8f, 100, height3);
        drawMotif(canvas, motif1AX, motifY13, motif1AWidth, path, paint, palette[5]);

        motif1AX = this.width*76.5f/100;
        float motifY14 = ViewHelper.scaleMinus(this.height, 4.3f, 100, height3);
        drawMotif(canvas, motif1AX, motifY14, motif1AWidth, path, paint, palette[5]);

        motif1AX = this.width*78f/100;
        float motifY15 = ViewHelper.scaleMinus(this.height, 4.8f, 100, height3);
        drawMotif(canvas, motif1AX, motifY15, motif1AWidth, path, paint, palette[5]);

        motif1AX = this.width*79.5f/100;
        float motifY16 = ViewHelper.scaleMinus(this.height, 5.2f, 100, height3);
        drawMotif(canvas, motif1AX, motifY16, motif1AWidth, path, paint, palette[5]);

        motif1AX = this.width*81f/100;
        float motifY17 = height3 - 5.6f* this.height /100;
        drawMotif(canvas, motif1AX, motifY17, motif1AWidth, path, paint, palette[5]);

        motif1AX = this.width*82.5f/100;
        float motifY18 = ViewHelper.scaleMinus(this.height, 6f, 100, height3);
        drawMotif(canvas, motif1AX, motifY18, motifWidth, path, paint, palette[5]);

        motif1AX = this.width*84f/100;
        float motifY19 = motifY18;
        drawMotif(canvas, motif1AX, motifY19, motifWidth, path, paint, palette[5]);

        motif1AX = this.width*86f/100;
        float motifY20 = ViewHelper.scaleMinus(this.height, 6.5f, 100, height3);
        drawMotif(canvas, motif1AX, motifY20, motifWidth*5/4, path, paint, palette[5]);

        motif1AX = this.width*88f/100;
        float motifY21 = motifY18;
        drawMotif(canvas, motif1AX, motifY21, motifWidth, path, paint, palette[5]);

        motif1AX = this.width*90f/100;
        float motifY22 = height3 - 5f* this.height /100;
        drawMotif(canvas, motif1AX, motifY22, motifWidth, path, paint, palette[5]);

        motif1AX = this.width*92f/100;
        float motifY23 = height3 - 5.4f* this.height /100;
        drawMotif(canvas, motif1AX, motifY23, motifWidth, path, paint, palette[5]);

        motif1AX = this.width*93.5f/100;
        float motifY24 = ViewHelper.scaleMinus(this.height, 5.8f, 100, height3);
        drawMotif(canvas, motif1AX, motifY24, motifWidth, path, paint, palette[5]);

        // Int math truncates at each step: 43*90/100 = 38, then 38*5/4 = 47, not the 48 a single
        // float product would give.
        final int wideMotifWidth = motifWidth*90/100*5/4;
        motif1AX = this.width*94.8f/100;
        drawMotif(canvas, motif1AX, motifY24, wideMotifWidth, path, paint, palette[5]);

        motif1AX = this.width*96f/100;
        // Reuses motifY11, so this motif shares its height with the one at 72% of the width.
        drawMotif(canvas, motif1AX, motifY11, wideMotifWidth, path, paint, palette[5]);
    }

    /**
     * Paints back to front on every frame: sky bands, sun, ridge, hill, near mountains, the range
     * on the right, their overlay fills, drawForeground, then the foreground overlay fills. Later
     * shapes cover earlier ones, so reordering these blocks changes what shows.
     */
    @Override
    public final void onDraw(final Canvas canvas) {

        // The base class draws first, so everything below paints over it.
        super.onDraw(canvas);

        Paint paint = fillPaint;
        RectF bounds = this.bounds;

        // Both bands use the same truncated 3/4 split, so even with a height not divisible by 4
        // they meet with no gap or overlap.
        bounds.set(0, 0, width, this.height * 3 / 4);
        paint.setShader(skyGradient);
        canvas.drawRect(bounds, paint);

        bounds.set(0, this.height * 3 / 4, width, height);
        paint.setShader(lowerSkyGradient);
        canvas.drawRect(bounds, paint);

        paint.setShader(sunGradient);
        canvas.drawCircle(sunX, sunY, sunRadius, paint);

        // Values computed for the ridge (ridgeStartX, ridgeX2, ridgeX4, ridgePeakX, ridgeDepth)
        // are reused by the hill, mountain and overlay shapes, so moving the ridge also reshapes
        // those.
        paint.setShader(ridgeGradient);
        int startY = this.height*74/100;
        final float ridgeStartX = DrawingUtils.resetScaled(path, width, 45, 100);
        final float ridgeX2 = DrawingUtils.moveToAndScale(path, ridgeStartX, startY, width, 48, 100);
        final float ridgePeakX = this.width*52/100;
        // Half a percent of the height as a float, 9.6 px at 1920 high, used as an offset both
        // below and above startY.
        final float ridgeOffsetY = 0.5f*this.height/100;
        float lastX2 = PathMathUtils.quadToScaleDivide(path, ridgeX2, startY, ridgePeakX, ridgeOffsetY+startY, width, 54, 100);
        final float ridgeUpperY = startY - ridgeOffsetY;
        final float ridgeX4 = PathMathUtils.quadToScaleDivide(path, lastX2, ridgeUpperY, this.width*57/100, util.ViewHelper.scaleAndOffset(this.height, 0.8f, 100, startY), width, 60, 100);
        final float ridgeX5 = this.width*65/100;
        lastX2 = PathMathUtils.quadToScaleDivide(path, ridgeX4, ViewHelper.scaleMinus(this.height, 1, 100, startY), ridgeX5, ViewHelper.scaleMinus(this.height, 1.5f, 100, startY), width, 70, 100);
        // The int returned while finishing the ridge curve gives the ridge's flat bottom below
        // startY, and later how far the mountain and right-range outlines rise above their own
        // baselines.
        final int ridgeDepth = PathMathUtils.quadToScaleDivide(path, ridgeX5, ridgeUpperY, lastX2, startY, height, 5, 100);
        final float ridgeBottomY = ridgeDepth + startY;
        ViewHelper.drawTriangle(path, lastX2, ridgeBottomY, ridgeStartX, ridgeBottomY);
        canvas.drawPath(path, paint);

        paint.setShader(hillGradient);

        // The hill baseline is one percent lower than the ridge's, at 75% of the height.
        startY = this.height*75/100;
        final float hillStartX = DrawingUtils.resetScaled(path, width, 30, 100);
        lastX2 = DrawingUtils.moveToAndScale(path, hillStartX, startY, width, 35, 100);
        final int offset2 = this.height *2/100;
        final float hillControlY = ViewHelper.subtractScaled(this.height, 3, 100, startY);
        // The inner call adds its curve first and its return value becomes this quadTo's end x;
        // the control point sits at the ridge's start x.
        path.quadTo(ridgeStartX, hillControlY, PathMathUtils.quadToScaleDivide(path, lastX2, startY - offset2, this.width*37/100, hillControlY, this.width, 46, 100), startY);
        final int offset1 = this.height /100;
        lastX2 = PathMathUtils.quadToScaleDivide(path, ridgeX2, offset1+startY, this.width*55/100, offset2+startY, width, 58, 100);
        final int offset4 = this.height *4/100;
        final int offset6 = this.height *6/100;
        final float hillBottomY = offset6+startY;
        // Ends at 68% of the width, 6% below startY; the outline then runs straight back to
        // hillStartX and closes, giving a flat bottom.
        path.quadTo(lastX2, offset4+startY, this.width*68/100, hillBottomY);
        path.lineTo(hillStartX, hillBottomY);
        path.close();

        canvas.drawPath(path, paint);

        paint.setShader(mountainGradient);

        final int startY2 = this.height*81/100;
        path.reset();
        final float mountainBaseY = offset2 + startY2;
        path.moveTo(ridgeX4, mountainBaseY);
        // Starts four stroke widths off the left edge, -72 at 1080 wide, so the fill reaches past
        // the border.
        float toX = -this.strokeWidth*4;
        path.lineTo(toX, mountainBaseY);

        // The left side rises ridgeDepth above startY2 before the chain of peaks; peakY is 8% and
        // topY an eighth of the height above startY2, 240 px at 1920 high.
        path.lineTo(toX, startY2 - ridgeDepth);
        final float controlY7 = ViewHelper.subtractScaled(this.height, 7, 100, startY2);
        final int topPeakY = this.height *8/100;
        final float peakY = startY2 - topPeakY;
        lastX2 = PathMathUtils.quadToScaleDivide(path, strokeWidth, controlY7, this.width/16, peakY, width, 14, 100);
        final float topY = startY2 - this.height /8;
        lastX2 = PathMathUtils.quadToScaleDivide(path, lastX2, topY, this.width*17/100, topY, width, 20, 100);
        final int offset9 = this.height *9/100;
        lastX2 = PathMathUtils.quadToScaleDivide(path, hillStartX, controlY7, PathMathUtils.quadToScaleDivide(path, lastX2, ViewHelper.subtractScaled(this.height, 12, 100, startY2), this.width*28/100, startY2 - offset9, width, 32, 100), peakY, width, 39, 100);
        final float shoulderY = startY2 - offset4;

        path.quadTo(PathMathUtils.quadToScaleDivide(path, lastX2, shoulderY, this.width*42/100, shoulderY, width, 47, 100), shoulderY, ridgePeakX, startY2 - offset1);
        path.quadTo(ridgeX4, ViewHelper.scaleMinus(height, 0.2f, 100, startY2), this.width*63/100, mountainBaseY);

        canvas.drawPath(path, paint);

        // The right range is laid out on a base 1/12 wider than the canvas, 1170 at 1080 wide; x
        // values are percentages of that base, so points from 94% on (1099) fall past the right
        // edge.
        final int shadowX = width + width /12;
        startY = this.height * 80/100;
        path.reset();
        final float shadowBaseY = offset2 + startY;
        // The baseline is 2% of the height below 80%: 1536 + 38 = 1574 on a 1920-high canvas.
        lastX2 = DrawingUtils.lineToScaled(path, DrawingUtils.moveToAndScale(path, shadowX, shadowBaseY, shadowX, 49, 100), shadowBaseY, shadowX, 54, 100);
        final float shadowY1 = startY - offset4;
        lastX2 = PathMathUtils.quadToScaleDivide(path, lastX2, shadowY1, shadowX*57/100, shadowY1, shadowX, 62, 100);
        final float shadowY2 = startY - ridgeDepth;
        final float shadowX3 = shadowX*66/100;
        final float shadowY3 = startY - topPeakY;
        lastX2 = PathMathUtils.quadToScaleDivide(path, lastX2, shadowY2, shadowX3, shadowY3, shadowX, 73, 100);
        final float shadowY4 = startY - offset9;
        lastX2 = PathMathUtils.quadToScaleDivide(path, shadowX3, shadowY3, lastX2, shadowY4, shadowX, 75, 100);
        final float shadowY5 = ViewHelper.subtractScaled(this.height, 11, 100, startY);
        // The innermost lineToScaled runs first, then each quadToScaleDivide adds its curve and
        // returns the x for the next; the outer quadTo ends at the full base width, 1170 on a
        // 1080-wide canvas.
        path.quadTo(PathMathUtils.quadToScaleDivide(path,
                        PathMathUtils.quadToScaleDivide(path,
                                PathMathUtils.quadToScaleDivide(path, DrawingUtils.lineToScaled(path, lastX2, shadowY5, shadowX, 77, 100), shadowY5, shadowX*79/100, ViewHelper.scaleMinus(this.height, 11.5f, 100, startY), shadowX, 82, 100),
                                ViewHelper.subtractScaled(this.height, 13, 100, startY), shadowX*85/100, ViewHelper.subtractScaled(this.height, 10, 100, startY), shadowX, 87, 100),
                        shadowY4, shadowX*92/100, shadowY3, shadowX, 94, 100),
                startY - offset6, shadowX*100/100, shadowY2);
        // Still uses mountainGradient, set on fillPaint for the near mountains.
        canvas.drawPath(path, paint);

        // Overlay fills use palette[8] on strokePaint rather than fillPaint, so they carry no
        // shader.
        paint = strokePaint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[8]));

        final int shadowTopY = this.height*74/100;
        startY = this.height*85/100;
        // Both are fractions of the height, 38 and 96 px at 1920 high, used as offsets above and
        // below startY.
        final int shadowDarkOffsetX = this.height *2/100;
        final int shadowDarkOffsetY = this.height *5/100;
        path.reset();
        // Reuses many of the near mountains' x fractions (a 16th, 14%, 17%, 28%, 32%, 42%, 52%,
        // 63%) at 85% of the height, with y offsets added below startY instead of subtracted above
        // it.
        path.moveTo(this.width*60/100, startY - shadowDarkOffsetX);
        path.lineTo(-this.strokeWidth*4, startY - shadowDarkOffsetX);
        path.lineTo(-this.strokeWidth*4, startY + shadowDarkOffsetY);
        final int newStartX = this.strokeWidth;
        final int newStartY = this.height *7/100 + startY;
        final int controlX = this.width /16;
        final int controlY = this.height *8/100 + startY;
        path.quadTo(newStartX, newStartY, controlX, controlY);
        path.quadTo(this.width*14/100, this.height /8 + startY, this.width*17/100, this.height /8 + startY);
        path.quadTo(this.width*20/100, this.height *12/100 + startY, this.width*28/100, this.height *9/100 + startY);
        path.quadTo(this.width*30/100, newStartY, this.width*32/100, controlY);
        path.quadTo(this.width*39/100, startY + this.height *4/100, this.width*42/100, startY + this.height *4/100);
        path.quadTo(this.width*47/100, startY + this.height *4/100, this.width*52/100, startY + this.height /100);
        path.quadTo(this.width*60/100, startY + 0.2f*this.height/100, this.width*63/100, startY - this.height *2/100);

        canvas.drawPath(path, paint);

        // Same approach for the right range: x fractions of shadowX as in the shape above, with y
        // offsets added below 84% of the height.
        startY = this.height * 84/100;
        path.reset();
        path.moveTo(shadowX, startY - shadowDarkOffsetX);
        path.lineTo(shadowX * 49/100, startY - shadowDarkOffsetX);
        final int controlX2 = shadowX * 54/100;
        final int controlY2 = this.height *4/100 + startY;
        path.quadTo(controlX2, controlY2, shadowX * 57/100, startY + this.height *4/100);
        final int controlX3 =  shadowX*62/100;
        final int controlY3 = this.height *5/100 + startY;
        final int endX2 = shadowX *66/100;
        final int endY2 = this.height *8/100 + startY;
        path.quadTo(controlX3, controlY3, endX2, endY2);
        final int endX3 = shadowX*73/100;
        final int endY3 = this.height *9/100 + startY;
        path.quadTo(endX2, endY2, endX3, endY3);

        final int endY4 = this.height *11/100 + startY;
        path.lineTo(shadowX*75/100, endY4);
        path.quadTo(shadowX*77/100, endY4, shadowX*79/100, this.height *11.5f/100 + startY);
        path.quadTo(shadowX*82/100, this.height *13/100 + startY, shadowX*85/100, this.height *10/100 + startY);

        path.quadTo(shadowX *87/100, endY3, shadowX*92/100, endY2);
        path.quadTo(shadowX *94/100, this.height *6/100 + startY, shadowX*100/100, controlY3);

        canvas.drawPath(path, paint);

        // Placed after the mountain overlays and before the last overlay fills, so the motifs sit
        // between the two layers.
        drawForeground(canvas);

        // drawMotif has reset strokePaint inside drawForeground, so antialiasing, fill style and
        // color must be set again before reuse.
        paint = strokePaint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[8]));

        // Float math, 1699.2 at 1920 high, so unlike drawForeground's int height2 this y is not
        // truncated.
        final float fgStartY = 88.5f*this.height/100;

        path.reset();
        final float fgTopY = ViewHelper.scaleMinus(this.height, 1.8f, 100, fgStartY);
        // lastX2 now holds the returned x, which also becomes the inner corner of the right
        // overlay shape.
        lastX2 = DrawingUtils.moveToAndScale(path, 0, fgTopY, width, 50, 100);
        path.lineTo(lastX2, fgTopY);
        final float fgOffset2 = this.height *2/100;
        path.lineTo(this.width/3, fgStartY + fgOffset2);
        path.lineTo(this.width/4, this.height /100 + fgStartY);
        final float fgOffset3 = this.height *3/100;
        path.lineTo(this.width/6, fgStartY + fgOffset3);
        path.lineTo(0, fgStartY + fgOffset3);
        path.close();

        canvas.drawPath(path, paint);

        final int newFgWidth = this.width/25;

        // The same 92% line as drawForeground's right ground, but the steps here come from
        // util.ViewHelper.scaleAndOffset rather than ViewHelper.scaleMinus.
        final float newFgHeight = this.height*92/100;
        path.reset();
        path.moveTo(this.width, newFgHeight);
        path.lineTo(lastX2, newFgHeight);
        float lastX3 = DrawingUtils.lineToScaled(path,
                DrawingUtils.lineToScaled(path, DrawingUtils.lineToScaled(path, this.width*55/100, util.ViewHelper.scaleAndOffset(this.height, 0.7f, 100, newFgHeight), width, 62, 100),
                        util.ViewHelper.scaleAndOffset(this.height, 1f, 100, newFgHeight), width, 68, 100),
                util.ViewHelper.scaleAndOffset(this.height, 1.5f, 100, newFgHeight), width, 72, 100);
        final float fgBottomY = fgOffset3 + newFgHeight;
        // Two nested calls add points at 74% and 78% of the width; the returned x ends a step down
        // to 2% of the height below newFgHeight.
        path.lineTo(DrawingUtils.lineToScaled(path,
               DrawingUtils.lineToScaled(path, lastX3, fgBottomY, this.width, 74, 100), fgBottomY, this.width, 78, 100), newFgHeight + fgOffset2);

        ViewHelper.drawTriangle(path, this.width*82/100, fgBottomY, this.width, fgBottomY);

        canvas.drawPath(path, paint);

        int motifHeight = this.width/30;
    }
}
