/*
 * Paints a fixed scene scaled to the width and height given at construction: a gradient sky, a
 * white disc, three clusters of overlapping circles and ovals, a jagged ridge with gradient-shaded
 * faces and accents, the symmetric outline with fins, arches and markings drawn by drawBody, and
 * two jagged bands along the bottom. Every coordinate is an integer step cut from the size (width
 * over 60, 100 and 140, height over 100 and 50) times a fixed multiple, most of them precomputed
 * in the constructor. The colours come from one of five string palettes chosen by index. onDraw
 * paints back to front, so later shapes cover earlier ones, and calls drawBody in the middle,
 * which in turn calls drawLeftFin and drawRightFin. All of them share one Path and a few mutable
 * Paints, so the paint state one step leaves behind is what the next step, and the next frame,
 * starts from.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Being final, the getPossibleColorList called from the constructor is always the version declared
 * here, so palette choice cannot be changed by a subclass.
 */
public final class PatternIconView extends PatternViewBase
{
    /**
     * Rounds joins with a radius of two small deltas; it is set on mStrokePaint only for two
     * shapes near the end of onDraw and cleared right after them.
     */
    public final CornerPathEffect mCornerEffect;
    /**
     * mFillPaint always carries a corner effect and is used by the fins and drawBody details.
     * mStrokePaint is switched between FILL and STROKE throughout onDraw despite its name.
     * mShadePaint fills with whichever gradient shader was last set on it.
     */
    public final Paint mFillPaint, mStrokePaint, mShadePaint;
    /**
     * Both rectangles are reused every frame: mCanvasRect is set to the full size before the sky
     * is filled, and mOvalRect is reset before each oval.
     */
    public final RectF mCanvasRect, mOvalRect;
    /**
     * Shared by onDraw, drawBody and both fin methods, so calling any of them replaces what a
     * caller had built in it.
     */
    public final Path mPath;
    /**
     * Built once in the constructor from the size passed in, so their start and end points follow
     * that size, not the view's later measured bounds.
     */
    public final LinearGradient mGradientBody, mGradientTop, mGradientLeft, mGradientRight;

    /**
     * Integer division truncates each step. For 1080 by 1920 they are 18, 10, 7, 19 and 38, so 100
     * line steps reach only 1000 px and the scene keeps these proportions rather than exact
     * fractions of the width. A width under 60, 100 or 140 (or a height under 50 or 100) makes the
     * step zero and collapses every coordinate built from it to zero.
     */
    public final int mStrokeDelta, mLineStep, mSmallDelta, mHeightStep, mHeightStep2;

    // Vertical positions as multiples of mHeightStep
    public final float
            mHeightAt61, mHeightAt59, mHeightAt58, mHeightAt57, mHeightAt60, mHeightAt56, mHeightAt54,
            mHeightAt65, mHeightAt55, mHeightAt59_5, mHeightAt56_5, mHeightAt57_5, mHeightAt53, mHeightAt54_5,
            mHeightAt53Less, mHeightAt52, mHeightAt64, mHeightAt63, mHeightAt62, mHeightAt2, mHeightAt4,
            mHeightAt3, mHeightAt5, mHeightAt29, mHeightAt38_5, mHeightAt36_5, mHeightAt37, mHeightAt32_5,
            mHeightAt30_5, mHeightAt24_5, mHeightAt22_5, mHeightAt42, mHeightAt35, mHeightAt27, mHeightAt28,
            mHeightAt26, mHeightAt25, mHeightAt48_5, mHeightAt42_5, mHeightAt53_5, mHeightAt49_5, mHeightAt50,
            mHeightAt45, mHeightAt43, mHeightAt44, mHeightAt39, mHeightAt38, mHeightAt33, mHeightAt31,
            mHeightAt23, mHeightAt22, mHeightAt21, mHeightAt21_5, mHeightAt20_5, mHeightAt30, mHeightAt34,
            mHeightAt40, mHeightAt37_5;

    // Vertical positions as multiples of mHeightStep2
    public final float
            mHeight2At40, mHeight2At22, mHeight2At19, mHeight2At18, mHeight2At20, mHeight2At23, mHeight2At53,
            mHeight2At30, mHeight2At21, mHeight2At24, mHeight2At25, mHeight2At26;

    // Horizontal positions as multiples of mLineStep
    public final float
            mL3, mL4, mL5, mL2, mL43, mL54, mL41, mL38_5, mL39_5, mL41_5, mL42_5, mL43_5, mL40, mL58, mL57,
            mL44, mL45, mL53, mL55, mL39, mL59, mL46, mL47, mL51, mL52, mL49;

    // Horizontal positions as multiples of mSmallDelta
    public final float
            mS19, mS25, mS34, mS37, mS40, mS53, mS64, mS68, mS103, mS110, mS62, mS60, mS41_5, mS42_5, mS89,
            mS47_5, mS91, mS93, mS48, mS99, mS48_5, mS50_5, mS107, mS79, mS78, mS77, mS76, mS75, mS72, mS71,
            mS70, mS94, mS104, mS73, mS84, mS16, mS100;

    // Horizontal positions as multiples of mStrokeDelta
    public final float
            mStrokeAt2, mStrokeAt5, mStrokeAt7, mStrokeAt4, mStrokeAt11, mStrokeAt27, mStrokeAt28, mStrokeAt29,
            mStrokeAt36, mStrokeAt39, mStrokeAt40, mStrokeAt41, mStrokeAt42, mStrokeAt43, mStrokeAt48,
            mStrokeAt49, mStrokeAt65, mStrokeAt12, mStrokeAt38, mStrokeAt44, mStrokeAt28_5;

    /**
     * Float division keeps the half pixel for odd widths, e.g. 1081 gives 540.5, unlike the
     * integer steps.
     */
    public final float mHalfWidth;
    /**
     * Read by index 0 to 6 in the gradients, drawBody and onDraw, so every palette in the list
     * needs at least seven entries.
     */
    public final String[] mColorPalette;
    public final int mWidth, mHeight;

    /**
     * Java requires these final fields to be assigned before use. The steps come first because
     * every multiple reads them. The palette must be chosen before the gradients parse its
     * entries. Any entry that Color.parseColor cannot read makes the constructor throw.
     */
    public PatternIconView(final Context context, final int width, final int height, final int colorIndex)
    {
        super(context);

        mWidth = width;
        mHeight = height;

        mStrokeDelta = mWidth / 60;
        mLineStep = mWidth / 100;
        mSmallDelta = mWidth / 140;
        mHeightStep = mHeight / 100;
        mHeightStep2 = mHeight / 50;

        mHeightAt61 = mHeightStep * 61;
        mHeightAt59 = mHeightStep * 59;
        mHeightAt58 = mHeightStep * 58;
        mHeightAt57 = mHeightStep * 57;
        mHeightAt60 = mHeightStep * 60;
        mHeightAt56 = mHeightStep * 56;
        mHeightAt54 = mHeightStep * 54;
        mHeightAt65 = mHeightStep * 65;
        mHeightAt55 = mHeightStep * 55;
        mHeightAt59_5 = mHeightStep * 59.5f;
        mHeightAt56_5 = mHeightStep * 56.5f;
        mHeightAt57_5 = mHeightStep * 57.5f;
        mHeightAt53 = mHeightStep * 53;
        mHeightAt54_5 = mHeightStep * 54.5f;
        // Mixes a vertical step with a horizontal one: at 1080 by 1920 it is 19 × 53 − 7 = 1000,
        // one small delta above the 53-step line.
        mHeightAt53Less = mHeightStep * 53 - mSmallDelta;
        mHeightAt52 = mHeightStep * 52;
        mHeightAt64 = mHeightStep * 64;
        mHeightAt63 = mHeightStep * 63;
        mHeightAt62 = mHeightStep * 62;
        mHeightAt2 = mHeightStep * 2;
        mHeightAt4 = mHeightStep * 4;
        mHeightAt3 = mHeightStep * 3;
        mHeightAt5 = mHeightStep * 5;
        mHeightAt29 = mHeightStep * 29;
        mHeightAt38_5 = mHeightStep * 38.5f;
        mHeightAt36_5 = mHeightStep * 36.5f;
        mHeightAt37 = mHeightStep * 37;
        mHeightAt32_5 = mHeightStep * 32.5f;
        mHeightAt30_5 = mHeightStep * 30.5f;
        mHeightAt24_5 = mHeightStep * 24.5f;
        mHeightAt22_5 = mHeightStep * 22.5f;
        mHeightAt42 = mHeightStep * 42;
        mHeightAt35 = mHeightStep * 35;
        mHeightAt27 = mHeightStep * 27;
        mHeightAt28 = mHeightStep * 28;
        mHeightAt26 = mHeightStep * 26;
        mHeightAt25 = mHeightStep * 25;
        mHeightAt48_5 = mHeightStep * 48.5f;
        mHeightAt42_5 = mHeightStep * 42.5f;
        mHeightAt53_5 = mHeightStep * 53.5f;
        mHeightAt49_5 = mHeightStep * 49.5f;
        mHeightAt50 = mHeightStep * 50;
        mHeightAt45 = mHeightStep * 45;
        mHeightAt43 = mHeightStep * 43;
        mHeightAt44 = mHeightStep * 44;
        mHeightAt39 = mHeightStep * 39;
        mHeightAt38 = mHeightStep * 38;
        mHeightAt33 = mHeightStep * 33;
        mHeightAt31 = mHeightStep * 31;
        mHeightAt23 = mHeightStep * 23;
        mHeightAt22 = mHeightStep * 22;
        mHeightAt21 = mHeightStep * 21;
        mHeightAt21_5 = mHeightStep * 21.5f;
        mHeightAt20_5 = mHeightStep * 20.5f;
        mHeightAt30 = mHeightStep * 30;
        mHeightAt34 = mHeightStep * 34;
        mHeightAt40 = mHeightStep * 40;
        mHeightAt37_5 = mHeightStep * 37.5f;

        mHeight2At40 = mHeightStep2 * 40;
        mHeight2At22 = mHeightStep2 * 22;
        mHeight2At19 = mHeightStep2 * 19;
        mHeight2At18 = mHeightStep2 * 18;
        mHeight2At20 = mHeightStep2 * 20;
        mHeight2At23 = mHeightStep2 * 23;
        mHeight2At53 = mHeightStep2 * 53;
        mHeight2At30 = mHeightStep2 * 30;
        mHeight2At21 = mHeightStep2 * 21;
        mHeight2At24 = mHeightStep2 * 24;
        mHeight2At25 = mHeightStep2 * 25;
        mHeight2At26 = mHeightStep2 * 26;

        mL3 = mLineStep * 3;
        mL4 = mLineStep * 4;
        mL5 = mLineStep * 5;
        mL2 = mLineStep * 2;
        mL43 = mLineStep * 43;
        mL54 = mLineStep * 54;
        mL41 = mLineStep * 41;
        mL38_5 = mLineStep * 38.5f;
        mL39_5 = mLineStep * 39.5f;
        mL41_5 = mLineStep * 41.5f;
        mL42_5 = mLineStep * 42.5f;
        mL43_5 = mLineStep * 43.5f;
        mL40 = mLineStep * 40;
        mL58 = mLineStep * 58;
        mL57 = mLineStep * 57;
        mL44 = mLineStep * 44;
        mL45 = mLineStep * 45;
        mL53 = mLineStep * 53;
        mL55 = mLineStep * 55;
        mL39 = mLineStep * 39;
        mL59 = mLineStep * 59;
        mL46 = mLineStep * 46;
        mL47 = mLineStep * 47;
        mL51 = mLineStep * 51;
        mL52 = mLineStep * 52;
        mL49 = mLineStep * 49;

        mS19 = mSmallDelta * 19;
        mS25 = mSmallDelta * 25;
        mS34 = mSmallDelta * 34;
        mS37 = mSmallDelta * 37;
        mS40 = mSmallDelta * 40;
        mS53 = mSmallDelta * 53;
        mS64 = mSmallDelta * 64;
        mS68 = mSmallDelta * 68;
        mS103 = mSmallDelta * 103;
        mS110 = mSmallDelta * 110;
        mS62 = mSmallDelta * 62;
        mS60 = mSmallDelta * 60;
        mS41_5 = mSmallDelta * 41.5f;
        mS42_5 = mSmallDelta * 42.5f;
        mS89 = mSmallDelta * 89;
        mS47_5 = mSmallDelta * 47.5f;
        mS91 = mSmallDelta * 91;
        mS93 = mSmallDelta * 93;
        mS48 = mSmallDelta * 48;
        mS99 = mSmallDelta * 99;
        mS48_5 = mSmallDelta * 48.5f;
        mS50_5 = mSmallDelta * 50.5f;
        mS107 = mSmallDelta * 107;
        mS79 = mSmallDelta * 79;
        mS78 = mSmallDelta * 78;
        mS77 = mSmallDelta * 77;
        mS76 = mSmallDelta * 76;
        mS75 = mSmallDelta * 75;
        mS72 = mSmallDelta * 72;
        mS71 = mSmallDelta * 71;
        mS70 = mSmallDelta * 70;
        mS94 = mSmallDelta * 94;
        mS104 = mSmallDelta * 104;
        mS73 = mSmallDelta * 73;
        mS84 = mSmallDelta * 84;
        mS16 = mSmallDelta * 16;
        mS100 = mSmallDelta * 100;

        mStrokeAt2 = mStrokeDelta * 2;
        mStrokeAt5 = mStrokeDelta * 5;
        mStrokeAt7 = mStrokeDelta * 7;
        mStrokeAt4 = mStrokeDelta * 4;
        mStrokeAt11 = mStrokeDelta * 11;
        mStrokeAt27 = mStrokeDelta * 27;
        mStrokeAt28 = mStrokeDelta * 28;
        mStrokeAt29 = mStrokeDelta * 29;
        mStrokeAt36 = mStrokeDelta * 36;
        mStrokeAt39 = mStrokeDelta * 39;
        mStrokeAt40 = mStrokeDelta * 40;
        mStrokeAt41 = mStrokeDelta * 41;
        mStrokeAt42 = mStrokeDelta * 42;
        mStrokeAt43 = mStrokeDelta * 43;
        mStrokeAt48 = mStrokeDelta * 48;
        mStrokeAt49 = mStrokeDelta * 49;
        mStrokeAt65 = mStrokeDelta * 65;
        mStrokeAt12 = mStrokeDelta * 12;
        mStrokeAt38 = mStrokeDelta * 38;
        mStrokeAt44 = mStrokeDelta * 44;
        mStrokeAt28_5 = mStrokeDelta * 28.5f;

        mHalfWidth = mWidth / 2f;
        List<String[]> list = getPossibleColorList();
        // A negative or too-large colorIndex falls back to the first palette; with the five
        // palettes shown, index 5 or −1 both pick palette 0.
        if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
            mColorPalette = list.get(colorIndex);
        } else {
            mColorPalette = list.get(0);
        }

        mPath = new Path();
        mCanvasRect = new RectF();
        mOvalRect = new RectF();

        // Rounds every corner of paths drawn with mFillPaint with a radius of three line steps, 30
        // px at width 1080, which softens the fin points.
        final CornerPathEffect fillEffect = new CornerPathEffect(mL3);
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setPathEffect(fillEffect);

        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        // This width of one stroke delta holds only until drawBody and onDraw set other widths.
        // Those are never restored, so later frames start from the last width set.
        mStrokePaint.setStrokeWidth(mStrokeDelta);
        mStrokePaint.setColor(0xFF000000);

        mCornerEffect = new CornerPathEffect((mSmallDelta * 2));

        // The axis starts a tenth of the height above the canvas (−192 at height 1920), so the top
        // edge is already slightly past palette[0]. With stops 0 and 0.8 and CLAMP, the last fifth
        // of the axis stays at palette[1].
        mGradientTop = new LinearGradient(0F, -mHeight / 10f, mHalfWidth, mHeight,
                new int[]{
                        Color.parseColor(mColorPalette[0]),
                        Color.parseColor(mColorPalette[1])
                },
                new float[]{0, 0.8f},
                Shader.TileMode.CLAMP);

        // Same colours and axis as mGradientRight. Only the second stop differs (0.6 against 0.7),
        // so this face reaches palette[1] sooner along the axis.
        mGradientLeft = new LinearGradient(0F, 0F, mHalfWidth, mHeight,
                new int[]{
                        Color.parseColor(mColorPalette[2]),
                        Color.parseColor(mColorPalette[1])
                },
                new float[]{0, 0.6f},
                Shader.TileMode.CLAMP);

        mGradientRight = new LinearGradient(0F, 0F, mHalfWidth, mHeight,
                new int[]{
                        Color.parseColor(mColorPalette[2]),
                        Color.parseColor(mColorPalette[1])
                },
                new float[]{0, 0.7f},
                Shader.TileMode.CLAMP);

        // Runs corner to corner over the whole canvas and reaches palette[4] halfway along; CLAMP
        // holds that colour for the rest.
        mGradientBody = new LinearGradient(0F, 0F, mWidth, mHeight,
                new int[]{
                        Color.parseColor(mColorPalette[3]),
                        Color.parseColor(mColorPalette[4])
                },
                new float[]{0, 0.5f},
                Shader.TileMode.CLAMP);

        // Created without the anti-alias flag, unlike the other two paints; dithering smooths the
        // gradient bands it fills.
        mShadePaint = new Paint();
        mShadePaint.setDither(true);
        mShadePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Always reports true regardless of state.
     */
    @Override
    public final boolean isActive()
    {
        return true;
    }

    /**
     * Recolours mFillPaint and rebuilds mPath, so the caller's path contents and fill colour are
     * lost. The style is not set here, so the fin is filled or outlined according to mFillPaint's
     * current style. The shape reaches up to three line steps left of x and four height steps
     * above y: with x = 400 and y = 798 at 1080 by 1920, the points are x1 = 390, x2 = 380, x4 =
     * 370, y3 = 760 and y5 = 722.
     */
    public final void drawLeftFin(float x, float y, final Canvas canvas, final String color)
    {
        final Paint paint = mFillPaint;
        paint.setColor(Color.parseColor(color));
        final Path path = mPath;
        path.reset();
        path.moveTo(x, y);
        float x1 = x - mLineStep;
        path.lineTo(x1, y);
        float x2 = x - mL2, y3 = y - mHeightAt2;
        path.lineTo(x2, y3);
        float x4 = x - mL3, y5 = y - mHeightAt4;
        path.lineTo(x4, y5);
        path.lineTo(x2, y3);
        path.lineTo(x, y - mHeightStep);
        path.lineTo(x, y - mHeightAt3 / 2f);
        path.lineTo(x1, PathHelper.lineTwiceAndOffset(path, x1, y3, x2, y5, y, mHeightAt3));
        path.lineTo(x + mLineStep, y3);
        path.lineTo(x, y);
        canvas.drawPath(path, paint);
    }

    /**
     * Mirror of drawLeftFin: the vertical offsets are the same and every horizontal offset has its
     * sign flipped, so the fin extends right of x.
     */
    public final void drawRightFin(float x, float y, final Canvas canvas, final String color)
    {
        final Paint paint = mFillPaint;
        paint.setColor(Color.parseColor(color));
        final Path path = mPath;
        path.reset();
        path.moveTo(x, y);
        float x1 = x + mLineStep;
        path.lineTo(x1, y);
        float x2 = x + mL2, y3 = y - mHeightAt2;
        path.lineTo(x2, y3);
        float x4 = x + mL3, y5 = y - mHeightAt4;
        path.lineTo(x4, y5);
        path.lineTo(x2, y3);
        path.lineTo(x, y - mHeightStep);
        path.lineTo(x, y - mHeightAt3 / 2f);
        path.lineTo(x1, PathHelper.lineTwiceAndOffset(path, x1, y3, x2, y5, y, mHeightAt3));
        path.lineTo(x - mLineStep, y3);
        path.lineTo(x, y);
        canvas.drawPath(path, paint);
    }

    /**
     * Relies on the caller for mStrokePaint's style. onDraw leaves it FILL, so the first polygon,
     * the discs and the arches come out filled; with STROKE they would only be outlined. It leaves
     * mStrokePaint at palette[3] with half a stroke delta of width, mFillPaint at FILL, and
     * mShadePaint holding the body gradient.
     */
    public final void drawBody(final Canvas canvas)
    {
        final Path path = mPath;
        final Paint sp = mStrokePaint;
        sp.setColor(0xFFFFFFFF);
        path.reset();
        // Closed outline that climbs in steps from (41, 38.5) to (49.5, 22.5) in line and height
        // steps and returns to its start; at 1080 by 1920 it begins at (410, 731.5).
        path.moveTo(mL41, mHeightAt38_5);
        path.lineTo(mL38_5, mHeightAt38_5);
        path.lineTo(mL38_5, mHeightAt36_5);
        path.lineTo(mL39_5, mHeightAt36_5);
        path.lineTo(mL39_5, mHeightAt37_5);
        path.lineTo(mL41_5, mHeightAt37_5);
        path.lineTo(mL41_5, mHeightAt32_5);
        path.lineTo(mL42_5, mHeightAt32_5);
        path.lineTo(mL42_5, mHeightAt30_5);
        path.lineTo(mL43_5, mHeightAt30_5);
        // The int product is halved as a float, so 19 × 55 = 1045 becomes 522.5, i.e. 27.5 height
        // steps with the fraction kept.
        path.lineTo(mL43_5, mHeightStep * 55 / 2f);
        path.lineTo(mLineStep * 91 / 2f, mHeightAt24_5);
        path.lineTo(mLineStep * 93 / 2f, mHeightAt24_5);
        path.lineTo(mLineStep * 95 / 2f, mHeightAt22_5);
        path.lineTo(mLineStep * 99 / 2f, mHeightAt22_5);
        path.lineTo(mL41, mHeightAt38_5);
        canvas.drawPath(path, sp);

        // Fins are placed in pairs around the outline, the left one at or left of 41 line steps
        // and the right one at 57 or 58.
        drawLeftFin(mL40, mHeightAt42, canvas, "#ffffff");
        drawRightFin(mL58, mHeightAt42, canvas, "#ffffff");

        drawLeftFin(mL41, mHeightStep * 69 / 2f, canvas, "#ffffff");
        drawRightFin(mL57, mHeightAt35, canvas, "#ffffff");

        // This half-line-step width stays on mFillPaint after the style returns to FILL, so it
        // also applies to any later STROKE use of this paint.
        final Paint p = mFillPaint;
        p.setStrokeWidth(mLineStep / 2f);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(0xffffffff);
        // No reset comes before this moveTo, so the new contour is appended to the last fin's
        // outline already in mPath and the stroke at the next drawPath covers both. The same holds
        // when the second contour is added before the following drawPath.
        path.moveTo(mL40, mHeightAt27);
        path.lineTo(mL41, mHeightAt28);
        path.lineTo(mL44, mHeightAt28);
        path.lineTo(mL45, mHeightAt26);
        path.lineTo(mL45, mHeightAt26);
        path.lineTo(mL43, mHeightAt25);
        canvas.drawPath(path, p);
        path.moveTo(mL58, mHeightAt27);
        path.lineTo(mL57, mHeightAt28);
        path.lineTo(mL54, mHeightAt28);
        path.lineTo(mL53, mHeightAt26);
        path.lineTo(mL53, mHeightAt26);
        path.lineTo(mL55, mHeightAt25);
        canvas.drawPath(path, p);
        // Back to FILL, so the larger shapes and the six fins drawn next are solid.
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.parseColor("#d4d0d1"));
        path.reset();
        // Same zigzag as a fin but larger, reaching five line steps left and five height steps up
        // from (39, 56).
        path.moveTo(mL39, mHeightAt56);
        path.lineTo(mL39 - mLineStep, mHeightAt56);
        path.lineTo(mL39 - mL4, mHeightAt56 - mHeightAt3);
        path.lineTo(mL39 - mL5, mHeightAt56 - mHeightAt5);
        path.lineTo(mL39 - mL3, mHeightAt56 - mHeightAt3);
        path.lineTo(mL39, mHeightAt56 - mHeightAt2);
        path.lineTo(mL39, mHeightAt56 - mHeightAt5 / 2f);
        path.lineTo(mL39 - mLineStep, mHeightAt56 - mHeightAt3);
        path.lineTo(mL39 - mL2, mHeightAt56 - mHeightAt5);
        path.lineTo(mL39 - mLineStep, mHeightAt56 - mHeightAt4);
        path.lineTo(mL39 + mLineStep, mHeightAt56 - mHeightAt3);
        path.lineTo(mL39, mHeightAt56);
        canvas.drawPath(path, p);
        PathMathUtils.setColorAndResetPath("#d4d0d1", p, path);
        // Mirrors the shape at 39 line steps by negating each x offset around 59 line steps.
        path.moveTo(mL59, mHeightAt56);
        path.lineTo(mL59 + mLineStep, mHeightAt56);
        path.lineTo(mL59 + mL4, mHeightAt56 - mHeightAt3);
        path.lineTo(mL59 + mL5, mHeightAt56 - mHeightAt5);
        path.lineTo(mL59 + mL3, mHeightAt56 - mHeightAt3);
        path.lineTo(mL59, mHeightAt56 - mHeightAt2);
        path.lineTo(mL59, mHeightAt56 - mHeightAt5 / 2f);
        path.lineTo(mL59 + mLineStep, mHeightAt56 - mHeightAt3);
        path.lineTo(mL59 + mL2, mHeightAt56 - mHeightAt5);
        // The x returned by PathMathUtils.lineToAndOffset, which is also handed mPath, becomes the
        // x of this vertex.
        path.lineTo(PathMathUtils.lineToAndOffset(mHeightAt56, mHeightAt4, path, mL59 + mLineStep, mL59, mLineStep),
                mHeightAt56 - mHeightAt3);
        path.lineTo(mL59, mHeightAt56);
        canvas.drawPath(path, p);

        // These six fins are drawn after the two larger shapes, so any overlap shows the fin
        // colour.
        drawLeftFin(mL41, mHeightAt48_5, canvas, "#d4d0d1");
        drawRightFin(mL57, mHeightAt48_5, canvas, "#d4d0d1");
        drawRightFin(mL57, mHeightAt42_5, canvas, "#d4d0d1");
        drawLeftFin(mL41, mHeightAt35, canvas, "#80786486");
        drawRightFin(mL57, mHeightAt35, canvas, "#80786486");
        drawLeftFin(mL40, mHeightAt42_5, canvas, "#d4d0d1");

        PathMathUtils.setColorAndResetPath("#66786486", p, path);
        // Pair of small shapes mirrored about the outline's centre, at 43 and 54 line steps, each
        // reaching five steps out and five height steps up from the 29-step line.
        path.moveTo(mL43, mHeightAt29);
        path.lineTo(mL43 - mL3, mHeightAt29);
        path.lineTo(mL43 - mL5, mHeightAt29 - mHeightAt3);
        path.lineTo(mL43 - mL3, mHeightAt29 - mHeightStep);
        path.lineTo(mL43, mHeightAt29 - mHeightStep);
        path.lineTo(mL43 + mL2, mHeightAt29 - mHeightAt3);
        path.lineTo(mL43 + mLineStep, mHeightAt29 - mHeightAt3);
        path.lineTo(mL43 - mL2, mHeightAt29 - mHeightAt5);
        path.lineTo(mL43, mHeightAt29 - mHeightAt4);
        path.lineTo(mL43 + mL2, mHeightAt29 - mHeightAt4);
        canvas.drawPath(path, p);
        path.reset();
        path.moveTo(mL54, mHeightAt29);
        path.lineTo(mL54 + mL3, mHeightAt29);
        path.lineTo(mL5 + mL54, mHeightAt29 - mHeightAt3);
        // The returned x is kept in rightX so that two vertices below share exactly the same x.
        final float rightX = PathHelper.lineTwiceAndOffset(path, mL54 + mL3, mHeightAt29 - mHeightStep,
                mL54, mHeightAt29 - mHeightStep, mL54, mL2);
        path.lineTo(rightX, mHeightAt29 - mHeightAt3);
        path.lineTo(mL54 - mLineStep, mHeightAt29 - mHeightAt3);
        path.lineTo(mL54 + mL2, mHeightAt29 - mHeightAt5);
        path.lineTo(mL54, mHeightAt29 - mHeightAt4);
        path.lineTo(rightX, mHeightAt29 - mHeightAt4);
        canvas.drawPath(path, p);
        // The outline is symmetric about 49 line steps: each left x of a steps pairs with 98 − a
        // on the right (39 with 59, 44 with 54, 48 with 50). It has stepped notches between 37 and
        // 39, 43 and 45, and 49.5 and 52 height steps, and its apex spans 48 to 50 at height 23.
        // It is filled with the diagonal body gradient over everything drawn so far in this
        // method.
        mShadePaint.setShader(mGradientBody);
        path.reset();
        path.moveTo(mL39, mHeightAt58);
        path.lineTo(mL39, mHeightAt53);
        path.lineTo(mL41, mHeightAt53);
        path.lineTo(mLineStep * 81 / 2f, mHeightAt53_5);
        path.lineTo(mL41, mHeightAt53);
        path.lineTo(mL41, mHeightAt52);
        path.lineTo(mL39, mHeightAt52);
        path.lineTo(mL39, mHeightAt49_5);
        path.lineTo(mL40, mHeightAt49_5);
        path.lineTo(mL40, mHeightAt50);
        path.lineTo(mL41, mHeightAt50);
        path.lineTo(mL41, mHeightAt45);
        path.lineTo(mL39, mHeightAt45);
        path.lineTo(mL39, mHeightAt43);
        path.lineTo(mL40, mHeightAt43);
        path.lineTo(mL40, mHeightAt44);
        path.lineTo(mL41, mHeightAt44);
        path.lineTo(mL41, mHeightAt39);
        path.lineTo(mL39, mHeightAt39);
        path.lineTo(mL39, mHeightAt37);
        path.lineTo(mL40, mHeightAt37);
        path.lineTo(mL40, mHeightAt38);
        path.lineTo(mL41, mHeightAt38);
        path.lineTo(mL41, mHeightAt33);
        path.lineTo(mL43, mHeightAt33);
        path.lineTo(mL43, mHeightAt31);
        path.lineTo(mL44, mHeightAt31);
        path.lineTo(mL44, mHeightAt28);
        path.lineTo(mL46, mHeightAt25);
        path.lineTo(mL47, mHeightAt25);
        path.lineTo(mLineStep * 48, mHeightAt23);
        path.lineTo(mLineStep * 50, mHeightAt23);
        path.lineTo(mL51, mHeightAt25);
        path.lineTo(mL52, mHeightAt25);
        path.lineTo(mL54, mHeightAt28);
        path.lineTo(mL54, mHeightAt31);
        path.lineTo(mL55, mHeightAt31);
        path.lineTo(mL55, mHeightAt33);
        path.lineTo(mL57, mHeightAt33);
        path.lineTo(mL57, mHeightAt38);
        path.lineTo(mL58, mHeightAt38);
        path.lineTo(mL58, mHeightAt37);
        path.lineTo(mL59, mHeightAt37);
        path.lineTo(mL59, mHeightAt39);
        path.lineTo(mL57, mHeightAt39);
        path.lineTo(mL57, mHeightAt44);
        path.lineTo(mL58, mHeightAt44);
        path.lineTo(mL58, mHeightAt43);
        path.lineTo(mL59, mHeightAt43);
        path.lineTo(mL59, mHeightAt45);
        path.lineTo(mL57, mHeightAt45);
        path.lineTo(mL57, mHeightAt50);
        path.lineTo(mL58, mHeightAt50);
        path.lineTo(mL58, mHeightAt49_5);
        path.lineTo(mL59, mHeightAt49_5);
        path.lineTo(mL59, mHeightAt52);
        path.lineTo(mL57, mHeightAt52);
        path.lineTo(mL57, mHeightAt53);
        path.lineTo(mLineStep * 115 / 2f, mHeightAt53_5);
        path.lineTo(mL57, mHeightAt53);
        path.lineTo(mL59, mHeightAt53);
        path.lineTo(mL59, mHeightAt58);
        path.lineTo(mL39, mHeightAt58);
        canvas.drawPath(path, mShadePaint);

        // mStrokePaint is still FILL from onDraw, so the circles below are solid discs.
        sp.setColor(0xffffffff);
        // A white disc is drawn, then a palette[3] disc half a stroke delta to its right, which
        // leaves a white crescent on the left: at width 1080, centres 513 and 522 with radius 9
        // leave white from 504 to 513.
        canvas.drawCircle(mStrokeAt28_5, mHeightAt22, mStrokeDelta / 2f, sp);
        canvas.drawCircle(mStrokeAt28_5, mHeightAt21, mStrokeDelta / 3f, sp);
        sp.setStrokeWidth(mStrokeDelta / 2f);
        // drawLine ignores the paint's style and always strokes the line, using the width set just
        // before it; that width stays on the paint until onDraw changes it.
        canvas.drawLine(mStrokeAt28_5, mHeightAt21_5, mStrokeAt29, mHeightAt20_5, sp);
        sp.setColor(Color.parseColor(mColorPalette[3]));
        canvas.drawCircle(mStrokeAt29, mHeightAt22, mStrokeDelta / 2f, sp);
        canvas.drawCircle(mStrokeAt29, mHeightAt21, mStrokeDelta / 3f, sp);
        sp.setStrokeWidth(mStrokeDelta / 2f);
        canvas.drawLine(mStrokeAt29, mHeightAt21_5, mStrokeDelta * 59 / 2f, mHeightAt20_5, sp);

        float x = mL46;
        // The loop advances by 3 line steps. It runs only when mLineStep is positive (width at
        // least 100), since otherwise x would never grow. Since x only takes integer multiples of
        // the step, the last position, 52, is reached exactly.
        while (mLineStep > 0 && x <= mL52) {
            // Each pass draws a disc of radius one line step on the 29-step line plus a rectangle
            // two steps wide below it down to 30, together a shape with a rounded top.
            canvas.drawCircle(x, mHeightAt29, mLineStep, sp);
            path.reset();
            path.moveTo(x, mHeightAt29);
            path.lineTo(x - mLineStep, mHeightAt29);
            path.lineTo(x - mLineStep, mHeightAt30);
            path.lineTo(x + mLineStep, mHeightAt30);
            path.lineTo(x + mLineStep, mHeightAt29);
            path.lineTo(x, mHeightAt29);
            canvas.drawPath(path, sp);
            x += mL3;
        }

        // Second row at the 34-step line, starting half a step left of the first row: with
        // mLineStep 10 the positions are 445, 475, 505 and 535, and 565 exceeds 560, so it draws
        // four shapes.
        x = mLineStep * 89 / 2f;
        while (mLineStep > 0 && x <= mLineStep * 56) {
            canvas.drawCircle(x, mHeightAt34, mLineStep, sp);
            path.reset();
            path.moveTo(x, mHeightAt34);
            path.lineTo(x - mLineStep, mHeightAt34);
            path.lineTo(x - mLineStep, mHeightAt35);
            path.lineTo(x + mLineStep, mHeightAt35);
            path.lineTo(x + mLineStep, mHeightAt34);
            path.lineTo(x, mHeightAt34);
            canvas.drawPath(path, sp);
            x += mL3;
        }
        // One larger shape of the same kind: a disc of radius two line steps at (49, 40) over a
        // rectangle from 47 to 51 and down to 42 steps, i.e. 470 to 510 and 760 to 798 px at 1080
        // by 1920.
        canvas.drawCircle(mL49, mHeightAt40, mL2, sp);
        path.reset();
        path.moveTo(mL49, mHeightAt40);
        path.lineTo(mL47, mHeightAt40);
        path.lineTo(mL47, mHeightAt42);
        path.lineTo(mL51, mHeightAt42);
        path.lineTo(mL51, mHeightAt40);
        path.lineTo(mL49, mHeightAt40);
        canvas.drawPath(path, sp);
    }

    /**
     * Builds a new list on every call. Its order gives colorIndex its meaning from 0 to 4. Entries
     * 0 and 1 feed the sky gradient, 2 the ridge faces and accents, 3 and 4 the body gradient (3
     * also colours the drawBody discs and arches), 5 the middle band and 6 the front band. The
     * first palette has exactly the seven entries read here, and the rest have eleven.
     */
    @Override
    public List<String[]> getPossibleColorList()
    {
        List<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{
                "#817da2", "#FFFFFF", "#b1a6b4",
                "#786486", "#d4d0d1", "#a09ead", "#585674"
        });
        list.add(new String[]{
                "#000c40", "#FFFFFF", "#ecb456",
                "#C26E3B", "#00080A09", "#000c142b", "#79C395", "#00B8254B", "#9E79C3", "#00330E42", "#00270831"
        });
        list.add(new String[]{
                "#AF7536", "#9DB04A", "#ecb456",
                "#5C9088", "#00080A09", "#000c142b", "#AB604A", "#00B8254B", "#712121", "#00330E42", "#00270831"
        });
        list.add(new String[]{
                "#565674", "#BCC43B", "#ecb456",
                "#DC4A5D", "#00080A09", "#000c142b", "#565674", "#00B8254B", "#466E51", "#00330E42", "#00270831"
        });
        list.add(new String[]{
                "#7F7977", "#CF5E38", "#ecb456",
                "#DE668C", "#00080A09", "#000c142b", "#565674", "#00B8254B", "#A06749", "#00330E42", "#00270831"
        });
        return list;
    }

    /**
     * Paints back to front: the base class first, then the sky, disc, clusters and ridge, then
     * drawBody, then the two bands. Moving a block changes which shapes cover which.
     */
    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        // mShadePaint's shader is swapped per layer; the sky uses the top gradient over a
        // rectangle of the constructor size.
        mShadePaint.setStyle(Paint.Style.FILL);
        mShadePaint.setShader(mGradientTop);
        mCanvasRect.set(0F, 0F, mWidth, mHeight);
        canvas.drawRect(mCanvasRect, mShadePaint);

        final Paint sp = mStrokePaint;
        // The colour and FILL style are set again because the previous frame left mStrokePaint at
        // palette[6].
        sp.setColor(Color.parseColor("#ffffff"));
        sp.setStyle(Paint.Style.FILL);
        // Disc at (9, 14) in stroke and height steps with a radius of six stroke deltas: (162,
        // 266) with radius 108 at 1080 by 1920.
        canvas.drawCircle(mStrokeDelta * 9, mHeightStep * 14, mStrokeDelta * 6, sp);


        // First cluster, centred three stroke deltas right of the middle at six height steps:
        // (594, 114) at 1080 by 1920. Its circles mostly have a radius of two or three stroke
        // deltas.
        float cx = mHalfWidth + mStrokeDelta * 3;
        float cy = mHeightStep * 6;
        sp.setColor(Color.parseColor("#d4c7d7"));
        sp.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx - mStrokeAt5, cy, mStrokeDelta + mStrokeAt2, sp);
        canvas.drawCircle(cx - mStrokeAt2, cy - mHeightStep, mStrokeAt2, sp);
        canvas.drawCircle(cx, cy, mStrokeAt2, sp);

        float x2 = cx + mStrokeAt2, y2 = cy + mHeightAt2;
        canvas.drawCircle(x2, y2, mStrokeAt2, sp);
        mOvalRect.set(cx + mStrokeDelta, cy + mHeightStep, cx + mStrokeAt7, cy + mHeightAt4);
        // A 0 to 360 sweep with useCenter false and a FILL paint fills the whole oval; here the
        // oval spans (612, 133) to (720, 190) at 1080 by 1920.
        canvas.drawArc(mOvalRect, 0F, 360F, false, sp);

        canvas.drawCircle(x2, y2, mStrokeDelta + mStrokeAt2, sp);
        canvas.drawCircle(cx - mStrokeDelta, cy + mHeightAt3, mStrokeAt2, sp);
        float cx2 = cx - mStrokeAt4;
        canvas.drawCircle(cx2, y2, mStrokeDelta + mStrokeAt2, sp);
        mOvalRect.set(cx - mStrokeAt11, cy, cx2, cy + mHeightAt4);
        canvas.drawArc(mOvalRect, 0F, 360F, false, sp);


        // Second cluster, fifteen stroke deltas right of the middle at 16 height steps. Its
        // circles have radii of one or one and a half stroke deltas, so it is smaller than the
        // first.
        cx = mHalfWidth + mStrokeDelta * 15;
        cy = mHeightStep * 16;
        sp.setColor(Color.parseColor("#d4c7d7"));
        sp.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx - mStrokeAt5,
                cy, mStrokeDelta + mStrokeDelta / 2f, sp);
        canvas.drawCircle(cx - mStrokeAt4,
                cy - mHeightStep, mStrokeDelta, sp);
        canvas.drawCircle(cx - mStrokeAt5 / 2f,
                cy - mHeightStep / 2f, mStrokeDelta, sp);
        float cx3 = cx - mStrokeDelta;
        canvas.drawCircle(cx3, cy, mStrokeDelta, sp);
        mOvalRect.set(cx3, cy, cx + mStrokeDelta, cy + mHeightStep);
        canvas.drawArc(mOvalRect, 0F, 360F, false, sp);

        canvas.drawCircle(cx3, cy + mHeightStep / 2f, mStrokeDelta, sp);
        canvas.drawCircle(cx - mStrokeAt5 / 2f,
                cy + mHeightStep / 2f, mStrokeDelta, sp);
        canvas.drawCircle(cx - mStrokeAt4,
                cy + mHeightStep / 2f, mStrokeDelta, sp);
        mOvalRect.set(cx - mStrokeDelta * 8,
                cy - mHeightStep / 2f, cx - mStrokeAt11 / 2f, cy + mHeightStep);
        canvas.drawArc(mOvalRect, 0F, 360F, false, sp);

        // Third cluster, a quarter width in minus one stroke delta at 17 height steps. It repeats
        // the first cluster's offsets with a base radius r3 of one and a half stroke deltas (27 px
        // at width 1080) instead of two, and adds one more circle.
        cx = mWidth / 4f - mStrokeDelta;
        cy = mHeightStep * 17;
        sp.setColor(Color.parseColor("#d4c7d7"));
        sp.setStyle(Paint.Style.FILL);
        float r3 = mStrokeDelta * 3 / 2f;
        canvas.drawCircle(cx - mStrokeAt5, cy, r3 + mStrokeDelta, sp);
        canvas.drawCircle(cx - mStrokeAt2, cy - mHeightStep, r3, sp);
        canvas.drawCircle(cx - mStrokeAt2, cy + mHeightStep, r3 + mStrokeDelta, sp);
        canvas.drawCircle(cx, cy, r3, sp);

        x2 = cx + mStrokeAt2;
        y2 = cy + mHeightAt2;
        canvas.drawCircle(x2, y2, r3, sp);
        mOvalRect.set(cx + mStrokeDelta, cy + mHeightStep, cx + mStrokeAt7, cy + mHeightAt4);
        canvas.drawArc(mOvalRect, 0F, 360F, false, sp);

        canvas.drawCircle(x2, y2, r3 + mStrokeDelta, sp);
        canvas.drawCircle(cx - mStrokeDelta, cy + mHeightAt3, r3, sp);
        cx2 = cx - mStrokeAt4;
        canvas.drawCircle(cx2, y2, r3 + mStrokeDelta, sp);
        mOvalRect.set(cx - mStrokeAt11, cy, cx2, cy + mHeightAt4);
        canvas.drawArc(mOvalRect, 0F, 360F, false, sp);

        sp.setColor(Color.parseColor("#33ffffff"));
        final Path path = mPath;
        path.reset();
        // Jagged ridge polygon whose peaks lie between 17 and 23 steps of a fiftieth of the
        // height. It starts five stroke deltas left of the canvas and ends at 65 stroke deltas
        // (1170 at width 1080), past the right edge, so no side of it shows. Its lower edge runs
        // to 80 such steps (3040 at height 1920), below the canvas.
        path.moveTo(-mStrokeAt5, mHeight2At40);
        path.lineTo(mStrokeDelta * 20, mHeight2At22);
        path.lineTo(mStrokeDelta * 21, mHeight2At22);
        path.lineTo(mStrokeDelta * 26, mHeight2At19);
        float x = mStrokeAt27;
        path.lineTo(x, mHeight2At19);
        // 18.5 steps puts a small notch between the points at 27 and 29 stroke deltas.
        float y = mHeightStep2 * 37 / 2f;
        path.lineTo(mStrokeAt28, y);
        path.lineTo(mStrokeAt29, mHeight2At19);
        path.lineTo(mStrokeDelta * 63 / 2f, mHeight2At18);
        path.lineTo(mStrokeDelta * 34, mHeight2At18);
        path.lineTo(mStrokeAt36, mHeight2At19);
        path.lineTo(mStrokeAt39, mHeightStep2 * 17);
        path.lineTo(mStrokeAt40, mHeight2At18);
        path.lineTo(mStrokeAt40, mHeight2At19);
        path.lineTo(mStrokeAt41, mHeight2At19);
        path.lineTo(mStrokeAt42, mHeight2At20);
        path.lineTo(mStrokeAt43, mHeight2At20);
        path.lineTo(mStrokeAt48, mHeight2At23);
        path.lineTo(mStrokeAt49, mHeight2At23);
        path.lineTo(mStrokeAt65, mHeight2At40);
        path.lineTo(mStrokeAt65, mHeightStep2 * 80);
        path.lineTo(-mStrokeAt5, mHeight2At53);
        canvas.drawPath(path, sp);

        // Left face, shaded with mGradientLeft and closed back at its start, inside the ridge near
        // its left peaks.
        mShadePaint.setShader(mGradientLeft);
        path.reset();
        path.moveTo(mStrokeAt12, mHeight2At30);
        path.lineTo(mStrokeDelta * 24, mHeight2At22);
        path.lineTo(mStrokeAt27, mHeight2At21);
        path.lineTo(mStrokeAt29, mHeight2At19);
        path.lineTo(mStrokeAt28, mHeight2At22);
        path.lineTo(mStrokeDelta * 14, mHeightStep2 * 32);
        path.lineTo(mStrokeAt12, mHeight2At30);
        canvas.drawPath(path, mShadePaint);

        // Right face shaded with mGradientRight. Its upper edge reuses the ridge's vertices from
        // 65 back to 40 stroke deltas, so it fits under that part of the ridge.
        mShadePaint.setShader(mGradientRight);
        path.reset();
        path.moveTo(mStrokeAt65, mHeight2At53);
        path.lineTo(mStrokeAt65, mHeight2At40);
        path.lineTo(mStrokeAt49, mHeight2At23);
        path.lineTo(mStrokeAt48, mHeight2At23);
        path.lineTo(mStrokeAt43, mHeight2At20);
        path.lineTo(mStrokeAt42, mHeight2At20);
        path.lineTo(mStrokeAt41, mHeight2At19);
        path.lineTo(mStrokeAt40, mHeight2At19);
        path.lineTo(mStrokeAt40, mHeight2At18);
        path.lineTo(mStrokeAt38, mHeight2At21);
        path.lineTo(mStrokeDelta * 33, mHeightStep2 * 24);
        path.lineTo(mStrokeDelta * 31, mHeight2At23);
        path.lineTo(mStrokeDelta * 10, mHeight2At53);
        canvas.drawPath(path, mShadePaint);

        // Four small accent polygons in palette[2], drawn over the right face between 36 and 65
        // stroke deltas.
        sp.setColor(Color.parseColor(mColorPalette[2]));
        path.reset();
        path.moveTo(mStrokeAt48, mHeightStep2 * 24);
        path.lineTo(mStrokeAt48, mHeightStep2 * 25);
        path.lineTo(mStrokeDelta * 50, mHeightStep2 * 26);
        path.lineTo(mStrokeDelta * 51, mHeightStep2 * 28);
        path.lineTo(mStrokeDelta * 58, mHeightStep2 * 35);
        path.lineTo(mStrokeAt48, mHeightStep2 * 24);
        canvas.drawPath(path, sp);

        path.reset();
        path.moveTo(mStrokeAt44, mHeight2At22);
        path.lineTo(mStrokeAt42, mHeight2At21);
        path.lineTo(mStrokeAt42, mHeight2At22);
        path.lineTo(mStrokeAt43, mHeight2At22);
        path.lineTo(mStrokeAt43, mHeightStep2 * 25);
        path.lineTo(mStrokeDelta * 46, mHeightStep2 * 26);
        path.lineTo(mStrokeAt65, mHeightStep2 * 45);
        path.lineTo(mStrokeAt44, mHeight2At22);
        canvas.drawPath(path, sp);

        path.reset();
        path.moveTo(mStrokeAt40, mHeight2At22);
        path.lineTo(mStrokeAt38, mHeight2At23);
        path.lineTo(mStrokeAt39, mHeightStep2 * 24);
        path.lineTo(mStrokeAt41, mHeightStep2 * 47 / 2f);
        path.lineTo(mStrokeAt40, mHeight2At22);
        canvas.drawPath(path, sp);

        path.reset();
        path.moveTo(mStrokeAt39, mHeightStep2 * 24);
        path.lineTo(mStrokeAt38, mHeightStep2 * 25);
        path.lineTo(mStrokeAt36, mHeightStep2 * 25);
        path.lineTo(mStrokeDelta * 37, mHeightStep2 * 26);
        path.lineTo(mStrokeAt38, mHeightStep2 * 26);
        path.lineTo(mStrokeAt39, mHeightStep2 * 24);
        canvas.drawPath(path, sp);

        // Called here so the outline lies over the sky, clusters and ridge and under the two
        // bands. mStrokePaint is FILL at this point, which drawBody relies on.
        drawBody(canvas);

        sp.setStyle(Paint.Style.STROKE);
        sp.setStyle(Paint.Style.FILL);
        // Middle band in palette[5]: a jagged top between 54 and 61 height steps, a straight
        // bottom at 65, and x in small deltas out to the exact width; at width 1080, 110 small
        // deltas is 770.
        sp.setColor(Color.parseColor(mColorPalette[5]));
        path.reset();
        path.moveTo(0f, mHeightAt61);
        path.lineTo(mS19, mHeightAt59);
        path.lineTo(mSmallDelta * 14, mHeightAt58);
        path.lineTo(mS19, mHeightAt57);
        path.lineTo(mSmallDelta * 23, mHeightAt59);
        path.lineTo(mS25, mHeightAt57);
        path.lineTo(mSmallDelta * 28, mHeightAt57);
        path.lineTo(mSmallDelta * 32, mHeightAt60);
        path.lineTo(mS34, mHeightAt58);
        path.lineTo(mS37, mHeightAt58);
        path.lineTo(mS40, mHeightAt60);
        path.lineTo(mS53, mHeightAt60);
        path.lineTo(mSmallDelta * 61, mHeightAt56);
        path.lineTo(mS64, mHeightAt56);
        path.lineTo(mS68, mHeightAt58);
        path.lineTo(mS103, mHeightAt58);
        path.lineTo(mS103, mHeightAt56);
        path.lineTo(mSmallDelta * 106, mHeightAt58);
        path.lineTo(mS110, mHeightAt54);
        path.lineTo(mSmallDelta * 113, mHeightAt56);
        path.lineTo(mSmallDelta * 111, mHeightAt58);
        path.lineTo(mWidth, mHeightAt59);
        path.lineTo(mWidth, mHeightAt65);
        path.lineTo(0f, mHeightAt65);
        canvas.drawPath(path, sp);

        // Four thin lines fan up from (62, 57) to the 55-step line at 60, 62, 64 and 66 small
        // deltas; the width is an eighth of a stroke delta, 2.25 px at width 1080.
        sp.setStyle(Paint.Style.STROKE);
        sp.setStrokeWidth(mStrokeDelta / 8f);
        canvas.drawLine(mS62, mHeightAt57, mS60, mHeightAt55, sp);
        canvas.drawLine(mS62, mHeightAt57, mS62, mHeightAt55, sp);
        canvas.drawLine(mS62, mHeightAt57, mS64, mHeightAt55, sp);
        canvas.drawLine(mS62, mHeightAt57, mSmallDelta * 66, mHeightAt55, sp);

        // Back to FILL for three small spiky shapes between 40 and 53.5 small deltas that rise
        // from the band's top edge.
        sp.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(mS41_5, mHeightAt60);
        path.lineTo(mS41_5, mHeightAt59_5);
        path.lineTo(mSmallDelta * 79 / 2f, mHeightAt59_5);
        path.lineTo(mSmallDelta * 41, mHeightAt58);
        path.lineTo(mS40, mHeightAt58);
        path.lineTo(mSmallDelta * 42, mHeightAt57);
        path.lineTo(mSmallDelta * 44, mHeightAt58);
        path.lineTo(mS42_5, mHeightAt58);
        path.lineTo(mS89 / 2f, mHeightAt59_5);
        path.lineTo(mS42_5, mHeightAt59_5);
        path.lineTo(mS42_5, mHeightAt60);
        canvas.drawPath(path, sp);

        path.reset();
        path.moveTo(mS47_5, mHeightAt60);
        path.lineTo(mS47_5, mHeightAt59_5);
        path.lineTo(mS91 / 2f, mHeightAt59_5);
        path.lineTo(mS47_5, mHeightAt58);
        path.lineTo(mS93 / 2f, mHeightAt58);
        path.lineTo(mS48, mHeightAt56_5);
        path.lineTo(mS99 / 2f, mHeightAt58);
        path.lineTo(mS48_5, mHeightAt58);
        path.lineTo(mS50_5, mHeightAt59_5);
        path.lineTo(mS48_5, mHeightAt59_5);
        path.lineTo(mS48_5, mHeightAt59);
        canvas.drawPath(path, sp);

        path.reset();
        path.moveTo(mS50_5, mHeightAt58);
        path.lineTo(mSmallDelta * 52, mHeightAt56_5);
        path.lineTo(mS107 / 2f, mHeightAt58);
        path.lineTo(mS50_5, mHeightAt58);
        canvas.drawPath(path, sp);

        path.reset();
        // Larger irregular shape from 69 to 94 small deltas and 53 to 58 height steps, drawn over
        // the band.
        path.moveTo(mS79, mHeightAt57_5);
        path.lineTo(mS79, mHeightAt58);
        path.lineTo(mS78, mHeightAt58);
        path.lineTo(mS78, mHeightAt57_5);
        path.lineTo(mS77, mHeightAt57_5);
        path.lineTo(mS77, mHeightAt58);
        path.lineTo(mS76, mHeightAt58);
        path.lineTo(mS76, mHeightAt57_5);
        path.lineTo(mS75, mHeightAt57_5);
        path.lineTo(mS72, mHeightAt57);
        path.lineTo(mS71, mHeightAt56_5);
        path.lineTo(mS72, mHeightAt56);
        path.lineTo(mS71, mHeightStep * 111 / 2f);
        path.lineTo(mS72, mHeightAt55);
        path.lineTo(mSmallDelta * 69, mHeightAt54);
        path.lineTo(mS71, mHeightAt54);
        path.lineTo(mS70, mHeightAt53);
        path.lineTo(mS72, mHeightAt53);
        path.lineTo(mS75, mHeightAt54);
        path.lineTo(mS79, mHeightAt54_5);
        path.lineTo(mSmallDelta * 82, mHeightAt55);
        path.lineTo(mSmallDelta * 86, mHeightAt55);
        path.lineTo(mS89, mHeightAt54_5);
        path.lineTo(mS91, mHeightAt55);
        path.lineTo(mS94, mHeightAt56);
        path.lineTo(mS94, mHeightAt57_5);
        path.lineTo(mS79, mHeightAt57_5);
        canvas.drawPath(path, sp);

        // The corner effect rounds the joins of the next two shapes only.
        sp.setPathEffect(mCornerEffect);
        path.reset();
        path.moveTo(mSmallDelta * 90, mHeightAt58);
        path.lineTo(mS93, mHeightAt56_5);
        path.lineTo(mS99, mHeightAt57);
        path.lineTo(mS104, mHeightAt57);
        path.lineTo(mS104, mHeightAt58);
        canvas.drawPath(path, sp);

        path.reset();
        path.moveTo(mS73, mHeightAt53Less);
        path.lineTo(mS73, mHeightAt53);
        path.lineTo(mS71, mHeightAt54);
        path.lineTo(mS75, mHeightAt53Less);
        path.lineTo(mSmallDelta * 74, mHeightAt54);
        path.lineTo(mS77, mHeightAt52);
        path.lineTo(mS76, mHeightAt54);
        path.lineTo(mS79, mHeightAt53);
        path.lineTo(mSmallDelta * 81, mHeightAt54);
        path.lineTo(mS73, mHeightAt54);
        path.lineTo(mS84, mHeightAt54);
        path.lineTo(mS84, mHeightAt54_5);
        path.lineTo(mS73, mHeightAt55);
        path.lineTo(mS73, mHeightAt53Less);
        canvas.drawPath(path, sp);

        // Cleared because mStrokePaint keeps its path effect across frames, and the next frame's
        // sky disc, clusters and ridge would otherwise be drawn with rounded joins.
        sp.setPathEffect(null);
        sp.setColor(Color.parseColor(mColorPalette[6]));
        sp.setStrokeWidth(mStrokeDelta / 6f);
        path.reset();
        // Front band in palette[6] with a jagged top between 59 and 66 height steps. Its bottom
        // edge is the full height rather than a step multiple, so it reaches the canvas bottom
        // even though the steps truncate (1254 to 1920 px at height 1920).
        path.moveTo(0F, mHeightStep * 66);
        path.lineTo(mS16, mHeightAt64);
        path.lineTo(mSmallDelta * 11, mHeightAt63);
        path.lineTo(mS16, mHeightAt62);
        path.lineTo(mSmallDelta * 20, mHeightAt64);
        path.lineTo(mSmallDelta * 22, mHeightAt62);
        path.lineTo(mS25, mHeightAt62);
        path.lineTo(mSmallDelta * 29, mHeightAt65);
        path.lineTo(mSmallDelta * 31, mHeightAt63);
        path.lineTo(mS34, mHeightAt63);
        path.lineTo(mS37, mHeightAt65);
        path.lineTo(mS48, mHeightAt65);
        path.lineTo(mS53, mHeightAt61);
        path.lineTo(mSmallDelta * 56, mHeightAt61);
        path.lineTo(mS60, mHeightAt63);
        path.lineTo(mS68, mHeightAt63);
        path.lineTo(mS68, mHeightAt62);
        path.lineTo(mS70, mHeightAt62);
        path.lineTo(mS70, mHeightAt63);
        path.lineTo(mS75, mHeightAt63);
        path.lineTo(mS76, mHeightAt62);
        path.lineTo(mS77, mHeightAt63);
        path.lineTo(mS100, mHeightAt63);
        path.lineTo(mS100, mHeightAt61);
        path.lineTo(mS103, mHeightAt63);
        path.lineTo(mS107, mHeightAt59);
        path.lineTo(mS110, mHeightAt61);
        path.lineTo(mSmallDelta * 108, mHeightAt63);
        path.lineTo(mWidth, mHeightAt64);
        path.lineTo(mWidth, mHeight);
        path.lineTo(0F, mHeight);
        canvas.drawPath(path, sp);
    }
}
