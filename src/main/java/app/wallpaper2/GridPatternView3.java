/*
 * Draws a fixed composition over a solid background: curved and rectangular shapes around the
 * centre, then columns of generated text across the full height. The constructor resolves a
 * three-colour scheme, derives layout measures from the screen width with integer arithmetic, and
 * configures every paint once. onDraw reads those fields and reuses one Path, painting in a fixed
 * order so that later shapes, and finally the text columns, lie over earlier ones. The shapes
 * depend only on the stored size, while each text cell is requested from a helper with the shared
 * Random on every draw.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.badge.PathMathUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class GridPatternView3 extends PatternViewBase
{
    // 0 = text, 1 = background, 2 = accent
    public final String[] colorScheme;
    /**
     * Built once in the constructor from colorScheme; onDraw only reads them.
     */
    public final Paint linePaint, fillPaint, accentPaint, lightPaint, outlinePaint, largeTextPaint, smallTextPaint;
    public final int width, height;
    public final Random random;

    /**
     * Every measure is an integer division of the width, so it truncates. On a 1080-pixel width:
     * unit 30, rowStep 60, tripleUnit 90, quadUnit 120, halfUnit 15, quarterUnit 7, halfWidth 540,
     * thirdWidth 360, quarterWidth 270, fifthWidth 216, seventhWidth 154, fifteenthWidth 72.
     */
    public final int unit, rowStep, tripleUnit, quadUnit, halfUnit, quarterUnit,
            halfWidth, thirdWidth, quarterWidth, fifthWidth,
            seventhWidth, fifteenthWidth;

    /**
     * Shared by all the drawing steps of onDraw; it is replaced or reset before each shape so that
     * earlier contours are not drawn again.
     */
    public Path drawPath;

    public GridPatternView3(int screenWidth, int screenHeight, int colorSet, Context context, String accent)
    {
        super(context);

        System.currentTimeMillis();

        // Get current color scheme.
        if (colorSet == -1 && accent != null)
        {
            // The scheme list is bypassed here. The accent is spliced after "#33" into an
            // eight-digit string, so it must be exactly six hex digits for Color.parseColor to
            // accept it when the paints are built below.
            colorScheme = new String[]{"#33" + accent, "#000000", "#33" + accent};
        }
        else
        {
            List<String[]> colorSchemes = getPossibleColorList();

            // The list holds 22 schemes, so any colorSet outside 0..21 falls back to scheme 0;
            // that includes -1 when accent is null.
            if (colorSchemes != null && colorSet >= 0 && colorSet < colorSchemes.size())
            {
                colorScheme = colorSchemes.get(colorSet);
            }
            else
            {
                colorScheme = colorSchemes.get(0);
            }
        }

        // Initialize common variables.
        int sixthWidth, eighthWidth, fourFifthsWidth, fiveSixthsWidth, sevenEighthsWidth,
                halfHeight, twoThirdsHeight, thirdHeight, fifthHeight, eighthHeight, sevenEighthsHeight;

        width = screenWidth;
        height = screenHeight;

        // screenWidth must be at least 35 so that unit, and with it rowStep, is positive; every
        // grid loop in onDraw advances by rowStep.
        unit = screenWidth / 35;
        rowStep = 2 * unit;
        tripleUnit = 3 * unit;
        quadUnit = 4 * unit;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;
        halfWidth = screenWidth / 2;
        thirdWidth = screenWidth / 3;
        quarterWidth = screenWidth / 4;
        fifthWidth = screenWidth / 5;
        seventhWidth = screenWidth / 7;
        fifteenthWidth = screenWidth / 15;

        sixthWidth = screenWidth / 6;
        eighthWidth = screenWidth / 8;
        fourFifthsWidth = screenWidth * 4 / 5;
        fiveSixthsWidth = screenWidth * 5 / 6;
        sevenEighthsWidth = screenWidth * 7 / 8;
        halfHeight = screenHeight / 2;
        twoThirdsHeight = screenHeight * 2 / 3;
        thirdHeight = screenHeight / 3;
        fifthHeight = screenHeight / 5;
        eighthHeight = screenHeight / 8;
        sevenEighthsHeight = screenHeight * 7 / 8;

        // Initialize Paints.
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setDither(true);
        PathMathUtils.setColorAndStrokeWidth(colorScheme[2], outlinePaint, 4f);

        // The explicit setters that follow override the helper's result for dither, colour, stroke
        // width, style and path effect. CornerPathEffect(15) rounds path corners with a 15-pixel
        // radius.
        fillPaint = PathMathUtils.newPaintWithStyle(outlinePaint, Paint.Style.FILL, 1);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.parseColor(colorScheme[1]));
        fillPaint.setStrokeWidth(4f);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(new CornerPathEffect(15));

        // Same settings as fillPaint but in the accent colour; onDraw draws it inside each
        // fillPaint rectangle.
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setDither(true);
        accentPaint.setColor(Color.parseColor(colorScheme[2]));
        accentPaint.setStrokeWidth(4f);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setPathEffect(new CornerPathEffect(15));

        Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.set(fillPaint);
        pathPaint.setColor(Color.parseColor(colorScheme[0]));
        pathPaint.setStrokeWidth(10f);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor(colorScheme[2]));
        linePaint.setStrokeWidth(4f);
        linePaint.setStyle(Paint.Style.FILL);

        // Uses the background colour, so shapes filled with it cover accent shapes beneath them.
        lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lightPaint.setDither(true);
        lightPaint.setColor(Color.parseColor(colorScheme[1]));
        lightPaint.setStrokeWidth(4f);
        lightPaint.setStyle(Paint.Style.FILL);

        largeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        largeTextPaint.setStyle(Paint.Style.FILL);
        largeTextPaint.setColor(Color.parseColor(colorScheme[0]));
        // The text size equals rowStep, the grid's vertical spacing, so large-text rows sit one
        // text height apart; small text is half that size.
        largeTextPaint.setTextSize(rowStep);

        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setStyle(Paint.Style.FILL);
        smallTextPaint.setColor(Color.parseColor(colorScheme[0]));
        smallTextPaint.setTextSize(unit);

        // Unseeded, and shared by every text cell in onDraw.
        random = new Random();
    }

    @Override
    public final boolean isActive()
    {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        LinkedList<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{"#33000000", "#FFFFFF", "#000000"});
        list.add(new String[]{"#33000000", "#FFFFFF", "#33000000"});
        list.add(new String[]{"#3300FFFF", "#000000", "#3300FFFF"});
        list.add(new String[]{"#33FF0000", "#000000", "#33FF0000"});
        list.add(new String[]{"#33FFCD02", "#000000", "#33FFCD02"});
        list.add(new String[]{"#330BD318", "#000000", "#330BD318"});
        list.add(new String[]{"#3387CEFA", "#000000", "#3387CEFA"});
        list.add(new String[]{"#33b3ffb3", "#000000", "#33b3ffb3"});
        list.add(new String[]{"#33C86EDF", "#000000", "#33C86EDF"});
        list.add(new String[]{"#33808000", "#000000", "#33808000"});

        list.add(new String[]{"#33F0A30A", "#000000", "#33F0A30A"});
        list.add(new String[]{"#33A04000", "#000000", "#33A04000"});
        list.add(new String[]{"#33CCCCCC", "#000000", "#33CCCCCC"});

        list.add(new String[]{"#3376608A", "#000000", "#3376608A"});
        list.add(new String[]{"#3387794E", "#000000", "#3387794E"});
        list.add(new String[]{"#33D80073", "#000000", "#33D80073"});
        list.add(new String[]{"#336D8764", "#000000", "#336D8764"});
        list.add(new String[]{"#33825A2C", "#000000", "#33825A2C"});

        list.add(new String[]{"#334d79ff", "#000000", "#334d79ff"});
        list.add(new String[]{"#33ff6600", "#000000", "#33ff6600"});
        list.add(new String[]{"#336A00FF", "#000000", "#336A00FF"});
        list.add(new String[]{"#331BA1E2", "#000000", "#331BA1E2"});

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int initX, endY, initY;

        // The clear uses the same background colour as fillPaint and lightPaint, so shapes filled
        // with those paints read as gaps cut into the accent shapes.
        canvas.drawColor(Color.parseColor(colorScheme[1]));

        // For a 1080x1920 screen: initX 540, initY 960, and endY 1286 (1920*67/100 = 1286.4,
        // truncated).
        initX = width / 2;
        initY = height / 2;
        endY = height * 67 / 100;

        drawPath = new Path();

        // Three quadratic segments leave the centre, rise to height/3 on the left and right, and
        // return to the centre. The middle control point at height/9 arches the top, and linePaint
        // fills the enclosed area in the accent colour.
        drawPath.moveTo(initX, height / 2);
        drawPath.quadTo(width * 34 / 100, height * 42 / 100, width / 4 + unit, height / 3);
        drawPath.quadTo(width / 2 - width / 40, height / 9, width - width / 4 - tripleUnit, height / 3);
        drawPath.quadTo(ViewHelper.scaledComplement(width, 34, 100, width), height * 40 / 100, width / 2, height / 2);
        canvas.drawPath(drawPath, linePaint);

        drawPath = new Path();
        // The same outline, raised by height/40 with narrower ends, is filled in the background
        // colour over the previous shape. The accent shows only where the first shape extends past
        // this one.
        drawPath.moveTo(initX, height / 2 - (height / 40));
        drawPath.quadTo(width * 37 / 100, height * 42 / 100, width / 4 + (rowStep), height / 3);
        drawPath.quadTo(width / 2 - width / 40, height / 4, width - width / 4 - quadUnit, height / 3);
        drawPath.quadTo(width - width * 34 / 100 - unit, height * 40 / 100, width / 2, height / 2 - (height / 40));
        canvas.drawPath(drawPath, lightPaint);

        drawPath = new Path();
        // The quadTo back to the start point closes this into a bowl. Its straight top edge is at
        // height/2 - height/6, and its control point lies lower, at height/2 - height/20.
        drawPath.moveTo(ViewHelper.scaledComplement(unit, 3, 2, width * 2 / 5), height / 2 - height / 6);
        drawPath.lineTo(3 * width / 5, height / 2 - height / 6);
        drawPath.quadTo(width / 2, height / 2 - (height / 20), ViewHelper.scaledComplement(unit, 3, 2, width * 2 / 5), height / 2 - height / 6);
        canvas.drawPath(drawPath, linePaint);

        // From here the Path is reset rather than reallocated; without the reset, each drawPath
        // call would repaint every earlier contour as well.
        drawPath.reset();
        // An open outline runs from just left of centre out to x = unit at endY, then back along
        // endY to initX.
        drawPath.moveTo(initX - unit, initY);
        drawPath.quadTo(ViewHelper.scaledMinus(width, 36, 100, unit), height * 45 / 100, width * 28 / 100, height * 38 / 100);
        drawPath.quadTo(ViewHelper.scaledMinus(width, 5, 100, unit), height * 50 / 100, unit, endY);
        drawPath.lineTo(initX, endY);
        canvas.drawPath(drawPath, this.outlinePaint);

        drawPath.reset();
        // Mirror of the previous outline on the right half: each x is measured from the right
        // edge, and the curve ends at width - unit.
        drawPath.moveTo(width - width / 2 + unit / 2, initY);
        drawPath.quadTo(ViewHelper.scaledComplement(width, 36, 100, width) + unit / 2, height * 45 / 100, ViewHelper.scaledComplement(width, 32, 100, width), height * 38 / 100);
        drawPath.quadTo(ViewHelper.scaledComplement(width, 5, 100, width) + unit / 2, height * 50 / 100, width - unit, endY);
        drawPath.lineTo(width - initX, endY);
        canvas.drawPath(drawPath, this.outlinePaint);

        drawPath.reset();
        // The background-coloured block spans width/5 to width - width/5 and height/2 - height/20
        // to 65% of the height. It blanks out the shapes beneath before the accent block is drawn
        // inside it.
        drawPath.moveTo(width / 5, height / 2 - height / 20);
        drawPath.lineTo(width - width / 5, height / 2 - height / 20);
        drawPath.lineTo(width - width / 5, height * 65 / 100);
        drawPath.lineTo(width / 5, height * 65 / 100);
        drawPath.lineTo(width / 5, height / 2 - height / 20);
        drawPath.close();
        canvas.drawPath(drawPath, fillPaint);

        drawPath.reset();
        // Its left and top edges are moved in by unit, leaving a background-coloured frame around
        // the accent.
        drawPath.moveTo(width / 5 + unit, height / 2 - height / 20 + unit);
        drawPath.lineTo(PathMathUtils.fractionInset(width, 5, width, unit), height / 2 - height / 20 + unit);
        drawPath.lineTo(PathMathUtils.fractionInset(width, 5, width, unit), ViewHelper.scaledMinus(height, 65, 100, unit));
        drawPath.lineTo(width / 5 + unit, ViewHelper.scaledMinus(height, 65, 100, unit));
        drawPath.lineTo(width / 5 + unit, height / 2 - height / 20 + unit);
        drawPath.close();
        canvas.drawPath(drawPath, accentPaint);

        drawPath.reset();
        // A wider, lower bar from width/6 to width - width/6 and from 65% to 70% of the height,
        // both raised by height/50. It follows the same order: background block first, then the
        // accent block inside it.
        drawPath.moveTo(width / 6, height * 65 / 100 - height / 50);
        drawPath.lineTo(width - width / 6, height * 65 / 100 - height / 50);
        drawPath.lineTo(width - width / 6, height * 70 / 100 - height / 50);
        drawPath.lineTo(width / 6, height * 70 / 100 - height / 50);
        drawPath.lineTo(width / 6, height * 65 / 100 - height / 50);
        drawPath.close();
        canvas.drawPath(drawPath, fillPaint);

        drawPath.reset();
        drawPath.moveTo(width / 6 + unit, ViewHelper.scaledPlus(height, 65, 100, unit) - height / 50);
        drawPath.lineTo(PathMathUtils.fractionInset(width, 6, width, unit), ViewHelper.scaledPlus(height, 65, 100, unit) - height / 50);
        drawPath.lineTo(PathMathUtils.fractionInset(width, 6, width, unit), ViewHelper.scaledMinus(height, 70, 100, unit) - height / 50);
        drawPath.lineTo(width / 6 + unit, ViewHelper.scaledMinus(height, 70, 100, unit) - height / 50);
        drawPath.lineTo(width / 6 + unit, ViewHelper.scaledPlus(height, 65, 100, unit) - height / 50);
        drawPath.close();
        canvas.drawPath(drawPath, accentPaint);

        drawPath.reset();
        // The left small panel spans width/4 to width/4 + 6*unit. For 1080x1920 the outer block
        // runs x 270..450 and y 1190..1248.
        drawPath.moveTo(width / 4, height * 3 / 5 + (height / 50));
        drawPath.lineTo(width / 4 + 6 * unit, height * 3 / 5 + height / 50);
        drawPath.lineTo(width / 4 + 6 * unit, height * 65 / 100);
        drawPath.lineTo(width / 4, height * 65 / 100);
        drawPath.lineTo(width / 4, height * 3 / 5 + (height / 50));
        drawPath.close();
        canvas.drawPath(drawPath, fillPaint);

        drawPath.reset();
        // Inset by unit/2 on every side; for 1080x1920 it runs x 285..435 and y 1205..1233.
        drawPath.moveTo(width / 4 + unit / 2, height * 3 / 5 + (height / 50) + unit / 2);
        drawPath.lineTo(width / 4 + 5 * unit + unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        drawPath.lineTo(width / 4 + 5 * unit + unit / 2, height * 65 / 100 - unit / 2);
        drawPath.lineTo(width / 4 + unit / 2, height * 65 / 100 - unit / 2);
        drawPath.lineTo(width / 4 + unit / 2, height * 3 / 5 + (height / 50) + unit / 2);
        drawPath.close();
        canvas.drawPath(drawPath, accentPaint);

        drawPath.reset();
        // The right small panel mirrors the left one, measured leftward from width - width/4; for
        // a 1080 width the outer x runs 630..810.
        drawPath.moveTo(width - width / 4, height * 3 / 5 + (height / 50));
        drawPath.lineTo(width - width / 4 - 6 * unit, height * 3 / 5 + height / 50);
        drawPath.lineTo(width - width / 4 - 6 * unit, height * 65 / 100);
        drawPath.lineTo(width - width / 4, height * 65 / 100);
        drawPath.lineTo(width - width / 4, height * 3 / 5 + (height / 50));
        drawPath.close();
        canvas.drawPath(drawPath, fillPaint);

        drawPath.reset();
        // Also inset by unit/2 on every side, which gives x 645..795 for a 1080 width.
        drawPath.moveTo(width - width / 4 - unit / 2, height * 3 / 5 + (height / 50) + unit / 2);
        drawPath.lineTo(width - width / 4 - 6 * unit + unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        drawPath.lineTo(width - width / 4 - 6 * unit + unit / 2, height * 65 / 100 - unit / 2);
        drawPath.lineTo(width - width / 4 - unit / 2, height * 65 / 100 - unit / 2);
        drawPath.lineTo(width - width / 4 - unit / 2, height * 3 / 5 + height / 50 + unit / 2);
        drawPath.close();
        canvas.drawPath(drawPath, accentPaint);

        // Draw vertical grid. Left side.
        for (int y = 0; y < height; y += rowStep)
        {
            // Each column draws one cell per rowStep, from y 0 while y < height, with y as the
            // text baseline, so the first cell sits mostly above the top edge; a 1920-pixel height
            // gives 32 cells. Each cell's text comes from PathMathUtils.appendRandom with the
            // shared random and a new empty builder.
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), 0, y, largeTextPaint);
        }

        for (int y = 0; y < height; y += rowStep)
        {
            // For a 1080 width, the left-side columns fall at x 0, 72, 154, 209, 285 and 360.
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), fifteenthWidth, y, largeTextPaint);
        }

        for (int y = 0; y < height; y += rowStep)
        {
            // This column uses small text, half the size of its neighbours.
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), seventhWidth, y, smallTextPaint);
        }

        for (int y = 0; y < height; y += rowStep)
        {
            // Pulled left by quarterUnit: 216 - 7 = 209 for a 1080 width.
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), fifthWidth - quarterUnit, y, largeTextPaint);
        }

        for (int y = 0; y < height; y += rowStep)
        {
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), halfUnit + quarterWidth, y, largeTextPaint);
        }

        for (int y = 0; y < height; y += rowStep)
        {
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), thirdWidth, y, largeTextPaint);
        }

        // Draw vertical grid. Between halves.
        for (int y = 0; y < height; y += rowStep)
        {
            // For a 1080 width, the between-halves columns fall at x 420, 480, 540 and 585; the
            // first three use small text.
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), thirdWidth + rowStep, y, smallTextPaint);
        }

        for (int y = 0; y < height; y += rowStep)
        {
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), thirdWidth + quadUnit, y, smallTextPaint);
        }

        for (int y = 0; y < height; y += rowStep)
        {
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), halfWidth, y, smallTextPaint);
        }

        for (int y = 0; y < height; y += rowStep)
        {
            // halfWidth - halfUnit + rowStep gives 540 - 15 + 60 = 585 for a 1080 width.
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), halfWidth - halfUnit + rowStep, y, largeTextPaint);
        }

        // Draw vertical grid. Right side.
        for (int y = 0; y < height; y += rowStep)
        {
            // For a 1080 width, the right-side columns fall at x 660, 735, 810, 881, 941 and 1008.
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), width - thirdWidth - rowStep, y, largeTextPaint);
        }

        for (int y = 0; y < height; y += rowStep)
        {
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), width - thirdWidth + halfUnit, y, largeTextPaint);
        }

        for (int y = 0; y < height; y += rowStep)
        {
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), width - quarterWidth, y, smallTextPaint);
        }

        for (int y = 0; y < height; y += rowStep)
        {
            // width - seventhWidth - unit - halfUnit gives 1080 - 154 - 30 - 15 = 881.
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), width - seventhWidth - unit - halfUnit, y, smallTextPaint);
        }

        for (int y = 0; y < height; y += rowStep)
        {
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), width - seventhWidth + halfUnit, y, largeTextPaint);
        }

        for (int y = 0; y < height; y += rowStep)
        {
            // The last column starts fifteenthWidth from the right edge, matching the left column
            // at x = fifteenthWidth.
            canvas.drawText(PathMathUtils.appendRandom(random, 2, new StringBuilder("")), width - fifteenthWidth, y, largeTextPaint);
        }
    }
}
