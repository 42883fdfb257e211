/*
 * Paints a static wallpaper scene onto the view's canvas, built from a chosen three-colour scheme.
 * The constructor picks one scheme from getPossibleColorList by index, derives a set of pixel
 * sizes from the view's width and height, and builds one paint per role. onDraw first fills the
 * background, then draws curved shapes and nested rounded rectangles, and finally lays columns of
 * short random strings over the whole height. Drawing order matters, because each later shape
 * covers whatever it overlaps, and the shared Path field is rebuilt or reset before each shape.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.curve.ViewHelper;
import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * A view that only overrides isActive, getPossibleColorList and onDraw; all geometry is fixed once
 * the constructor has run.
 */
public final class TextPatternView extends PatternViewBase {
    /**
     * Three colour strings in the form Color.parseColor accepts. Index 0 is the text colour; index
     * 1 is the background and also the colour of fillPaint and lineStrokePaint; index 2 colours
     * strokePaint, accentPaint and outlinePaint.
     */
    public final String[] colorScheme;
    /**
     * A single generator shared by every text column, so each onDraw call asks it for new strings.
     */
    public final Random random;
    public final int fifthWidth;
    /**
     * A fill in the background colour, used to paint the inner loop over the outer one so that
     * only a band of the outer loop stays visible.
     */
    public final Paint lineStrokePaint;
    public final Paint strokePaint;
    /**
     * A fill in the background colour with rounded corners, used for the outer rectangles so that
     * they hide the curves drawn beneath them.
     */
    public final Paint fillPaint;
    /**
     * A fill in scheme colour 2 with the same rounded corners, used for the inset rectangle laid
     * inside each fillPaint rectangle.
     */
    public final Paint accentPaint;
    /**
     * A fill in scheme colour 2 without a corner effect, used for the two curved shapes in the
     * upper middle of the scene.
     */
    public final Paint outlinePaint;
    /**
     * Text is two units tall; smallTextPaint below uses one unit, which gives two text sizes in
     * the columns.
     */
    public final Paint textPaint;
    public final Paint smallTextPaint;
    public final int width;
    public final int height;
    /**
     * The base length for insets, text sizes and the row step. It is width / 35 with integer
     * division, so a view narrower than 35 pixels gets 0.
     */
    public final int unit;
    public final int unit2;
    public final int unit3;
    public final int unit4;
    public final int halfUnit;
    public final int quarterUnit;
    public final int halfWidth;
    public final int thirdWidth;
    public final int quarterWidth;
    public final int seventhWidth;
    public final int fifteenthWidth;
    /**
     * Reassigned or reset for every shape inside onDraw and not used anywhere else.
     */
    public Path path;

    /**
     * width and height are the pixel size every coordinate is scaled from; colorSchemeIndex
     * selects an entry of getPossibleColorList.
     */
    public TextPatternView(Context context, int width, int height, int colorSchemeIndex) {
        super(context);
        System.currentTimeMillis();

        final List<String[]> possibleColorList = getPossibleColorList();
        // An index below 0 or at or past the list size falls back to the first scheme rather than
        // throwing.
        if (possibleColorList == null || colorSchemeIndex < 0 || colorSchemeIndex >= possibleColorList.size()) {
            this.colorScheme = possibleColorList.get(0);
        } else {
            this.colorScheme = possibleColorList.get(colorSchemeIndex);
        }

        this.width = width;
        this.height = height;
        // All derived sizes use integer division. For example, width 1080 gives unit 30, unit2 60,
        // unit4 120, halfUnit 15, quarterUnit 7, thirdWidth 360, fifthWidth 216, seventhWidth 154
        // and fifteenthWidth 72.
        this.unit = width / 35;
        this.unit2 = this.unit * 2;
        this.unit3 = this.unit * 3;
        this.unit4 = this.unit * 4;
        this.halfUnit = this.unit / 2;
        this.quarterUnit = this.unit / 4;
        this.quarterWidth = width / 4;
        this.halfWidth = width / 2;
        this.thirdWidth = width / 3;
        this.fifthWidth = width / 5;
        this.seventhWidth = width / 7;
        this.fifteenthWidth = width / 15;
        final int sixthWidth = width / 6;
        final int eighthWidth = width / 8;
        final int fourFifthsWidth = (4 * width) / 5;
        final int fiveSixthsWidth = (5 * width) / 6;
        final int sevenEighthsWidth = (7 * width) / 8;

        final int halfHeight = height / 2;
        final int twoThirdsHeight = (height * 2) / 3;
        final int thirdHeight = height / 3;
        final int fifthHeight = height / 5;
        final int eighthHeight = height / 8;
        final int sevenEighthsHeight = (7 * height) / 8;

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setDither(true);
        ViewHelper.setColorAndStrokeWidth(this.colorScheme[2], this.strokePaint, 4.0f);
        // fillPaint starts as a derivative of strokePaint, so it must be built after strokePaint.
        // The following lines then override its colour, width, style and path effect.
        this.fillPaint = ViewHelper.newPaintWithStyle(this.strokePaint, Paint.Style.FILL, 1);
        this.fillPaint.setDither(true);
        this.fillPaint.setColor(Color.parseColor(this.colorScheme[1]));
        this.fillPaint.setStrokeWidth(4.0f);
        this.fillPaint.setStyle(Paint.Style.FILL);
        // CornerPathEffect rounds each sharp joint of a path with a 15-pixel radius, which softens
        // the corners of the rectangles drawn with this paint.
        this.fillPaint.setPathEffect(new CornerPathEffect(15.0f));
        this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.accentPaint.setDither(true);
        this.accentPaint.setColor(Color.parseColor(this.colorScheme[2]));
        this.accentPaint.setStrokeWidth(4.0f);
        this.accentPaint.setStyle(Paint.Style.FILL);
        this.accentPaint.setPathEffect(new CornerPathEffect(15.0f));
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.set(this.fillPaint);
        paint.setColor(Color.parseColor(this.colorScheme[0]));
        paint.setStrokeWidth(10.0f);
        this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outlinePaint.setDither(true);
        this.outlinePaint.setColor(Color.parseColor(this.colorScheme[2]));
        this.outlinePaint.setStrokeWidth(4.0f);
        this.outlinePaint.setStyle(Paint.Style.FILL);
        this.lineStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.lineStrokePaint.setDither(true);
        this.lineStrokePaint.setColor(Color.parseColor(this.colorScheme[1]));
        this.lineStrokePaint.setStrokeWidth(4.0f);
        this.lineStrokePaint.setStyle(Paint.Style.FILL);
        (this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.FILL);
        this.textPaint.setColor(Color.parseColor(this.colorScheme[0]));
        this.textPaint.setTextSize((float) this.unit2);
        (this.smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.FILL);
        this.smallTextPaint.setColor(Color.parseColor(this.colorScheme[0]));
        this.smallTextPaint.setTextSize((float) this.unit);
        this.random = new Random();
    }
    
    @Override
    public final boolean isActive() { return true; }

    @Override
    public List<String[]> getPossibleColorList() {
        final LinkedList<String[]> list = new LinkedList<>();
        // In the #AARRGGBB form, a leading 33 sets alpha to 0x33 (51 of 255, about 20% opacity).
        // Colours with that prefix are therefore translucent over whatever lies beneath them.
        list.add(new String[]{"#33000000", "#FFFFFF", "#000000"});
        list.add(new String[]{"#33000000", "#FFFFFF", "#33000000"});
        list.add(new String[]{"#3300FFFF", "#000000", "#3300FFFF"});
        list.add(new String[]{"#33FF0000", "#000000", "#33FF0000"});
        list.add(new String[]{"#33FFCD02", "#000000", "#33FFCD02"});
        list.add(new String[]{"#330BD318", "#000000", "#330BD318"});
        list.add(new String[]{"#3387CEFA", "#000000", "#3387CEFA"});
        list.add(new String[]{"#33b3ffb3", "#000000", "#33b3ffb3"});
        list.add(new String[]{"#33C86EDF", "#000000", "#33C86EDF"});
        list.add(new String[]{"#33808000", "#33808000", "#33A04000"});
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
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers the whole canvas with scheme colour 1 first, so shapes drawn later sit on a known
        // background.
        canvas.drawColor(Color.parseColor(this.colorScheme[1]));
        (this.path = new Path()).moveTo((float)(this.width / 2), (float)(this.height / 2));
        this.path.quadTo((float)(this.width * 34 / 100), (float)(this.height * 42 / 100), (float)(this.width / 4 + this.unit), (float)(this.height / 3));
        this.path.quadTo((float)(this.width / 2 - this.width / 40), (float)(this.height / 9), (float)(this.width - this.width / 4 - this.unit3), (float)(this.height / 3));
        this.path.quadTo((float)PathMathUtils.subtractScaled(this.width, 34, 100, this.width), (float)(this.height * 40 / 100), (float)(this.width / 2), (float)(this.height / 2));
        canvas.drawPath(this.path, this.outlinePaint);
        (this.path = new Path()).moveTo((float)(this.width / 2), (float)(this.height / 2 - this.height / 40));
        this.path.quadTo((float)(this.width * 37 / 100), (float)(this.height * 42 / 100), (float)(this.width / 4 + this.unit * 2), (float)(this.height / 3));
        this.path.quadTo((float)(this.width / 2 - this.width / 40), (float)(this.height / 4), (float)(this.width - this.width / 4 - this.unit4), (float)(this.height / 3));
        this.path.quadTo((float)(this.width - this.width * 34 / 100 - this.unit), (float)(this.height * 40 / 100), (float)(this.width / 2), (float)(this.height / 2 - this.height / 40));
        canvas.drawPath(this.path, this.lineStrokePaint);
        (this.path = new Path()).moveTo((float)PathMathUtils.subtractScaled(this.unit, 3, 2, this.width * 2 / 5), (float)(this.height / 2 - this.height / 6));
        this.path.lineTo((float)(3 * this.width / 5), (float)(this.height / 2 - this.height / 6));
        this.path.quadTo((float)(this.width / 2), (float)(this.height / 2 - this.height / 20), (float)PathMathUtils.subtractScaled(this.unit, 3, 2, this.width * 2 / 5), (float)(this.height / 2 - this.height / 6));
        canvas.drawPath(this.path, this.outlinePaint);

        // From here the same Path object is reused. reset clears the previous contours, so an
        // earlier shape is not drawn again with the next paint.
        this.path.reset();
        // The left arm starts one unit left of centre and curves out to x = unit at 67% of the
        // height (1286 at height 1920). It then returns along a straight line to the centre
        // column.
        this.path.moveTo((float)(this.width / 2 - this.unit), (float)(this.height / 2));
        this.path.quadTo((float)PathMathUtils.scaledMinus(this.width, 36, 100, this.unit), (float)(this.height * 45 / 100), (float)(this.width * 28 / 100), (float)(this.height * 38 / 100));
        this.path.quadTo((float)PathMathUtils.scaledMinus(this.width, 5, 100, this.unit), (float)(this.height * 50 / 100), (float)this.unit, (float)(this.height * 67 / 100));
        this.path.lineTo((float)(this.width / 2), (float)(this.height * 67 / 100));
        canvas.drawPath(this.path, this.strokePaint);
        this.path.reset();
        // Mirror of the left arm: it starts half a unit right of centre and ends at width − unit.
        // Both arms are drawn with strokePaint and are partly covered by the rectangles that
        // follow.
        this.path.moveTo((float)(this.width - this.width / 2 + this.unit / 2), (float)(this.height / 2));
        this.path.quadTo((float)(this.unit / 2 + PathMathUtils.subtractScaled(this.width, 36, 100, this.width)), (float)(this.height * 45 / 100), (float)PathMathUtils.subtractScaled(this.width, 32, 100, this.width), (float)(this.height * 38 / 100));
        this.path.quadTo((float)(this.unit / 2 + PathMathUtils.subtractScaled(this.width, 5, 100, this.width)), (float)(this.height * 50 / 100), (float)(this.width - this.unit), (float)(this.height * 67 / 100));
        this.path.lineTo((float)(this.width - this.width / 2), (float)(this.height * 67 / 100));
        canvas.drawPath(this.path, this.strokePaint);
        this.path.reset();
        // The main panel spans width / 5 to width − width / 5 horizontally, and height / 2 −
        // height / 20 to 65% of the height vertically. At 1080×1920 that is (216, 864) to (864,
        // 1248). It is filled with the background colour.
        this.path.moveTo((float)(this.width / 5), (float)(this.height / 2 - this.height / 20));
        this.path.lineTo((float)(this.width - this.width / 5), (float)(this.height / 2 - this.height / 20));
        this.path.lineTo((float)(this.width - this.width / 5), (float)(this.height * 65 / 100));
        this.path.lineTo((float)(this.width / 5), (float)(this.height * 65 / 100));
        this.path.lineTo((float)(this.width / 5), (float)(this.height / 2 - this.height / 20));
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);
        this.path.reset();
        // This panel is inset one unit on each side and filled with accentPaint. A
        // background-coloured margin about one unit wide is left between it and the panel above.
        this.path.moveTo((float)(this.width / 5 + this.unit), (float)(this.height / 2 - this.height / 20 + this.unit));
        this.path.lineTo((float)ViewHelper.insetFromEnd(this.width, 5, this.width, this.unit), (float)(this.height / 2 - this.height / 20 + this.unit));
        this.path.lineTo((float)ViewHelper.insetFromEnd(this.width, 5, this.width, this.unit), (float)PathMathUtils.scaledMinus(this.height, 65, 100, this.unit));
        this.path.lineTo((float)(this.width / 5 + this.unit), (float)PathMathUtils.scaledMinus(this.height, 65, 100, this.unit));
        this.path.lineTo((float)(this.width / 5 + this.unit), (float)(this.height / 2 - this.height / 20 + this.unit));
        this.path.close();
        canvas.drawPath(this.path, this.accentPaint);
        this.path.reset();
        // A wider bar from width / 6 to width − width / 6, spanning 65% to 70% of the height, both
        // raised by height / 50. At 1080×1920 that is (180, 1210) to (900, 1306).
        this.path.moveTo((float)(this.width / 6), (float)(this.height * 65 / 100 - this.height / 50));
        this.path.lineTo((float)(this.width - this.width / 6), (float)(this.height * 65 / 100 - this.height / 50));
        this.path.lineTo((float)(this.width - this.width / 6), (float)(this.height * 70 / 100 - this.height / 50));
        this.path.lineTo((float)(this.width / 6), (float)(this.height * 70 / 100 - this.height / 50));
        this.path.lineTo((float)(this.width / 6), (float)(this.height * 65 / 100 - this.height / 50));
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);
        this.path.reset();
        // The bar's accent inset sits one unit in on each side, like the main panel's.
        this.path.moveTo((float)(this.width / 6 + this.unit), (float)(PathMathUtils.scaledPlus(this.height, 65, 100, this.unit) - this.height / 50));
        this.path.lineTo((float)ViewHelper.insetFromEnd(this.width, 6, this.width, this.unit), (float)(PathMathUtils.scaledPlus(this.height, 65, 100, this.unit) - this.height / 50));
        this.path.lineTo((float)ViewHelper.insetFromEnd(this.width, 6, this.width, this.unit), (float)(PathMathUtils.scaledMinus(this.height, 70, 100, this.unit) - this.height / 50));
        this.path.lineTo((float)(this.width / 6 + this.unit), (float)(PathMathUtils.scaledMinus(this.height, 70, 100, this.unit) - this.height / 50));
        this.path.lineTo((float)(this.width / 6 + this.unit), (float)(PathMathUtils.scaledPlus(this.height, 65, 100, this.unit) - this.height / 50));
        this.path.close();
        canvas.drawPath(this.path, this.accentPaint);
        this.path.reset();
        // A small box six units wide, starting at width / 4 and spanning from 3 / 5 of the height
        // plus height / 50 down to 65%. At 1080×1920 that is (270, 1190) to (450, 1248). Its
        // accent inset is only half a unit.
        this.path.moveTo((float)(this.width / 4), (float)((this.height * 3 / 5) + this.height / 50));
        this.path.lineTo((float)(this.width / 4 + this.unit * 6), (float)((this.height * 3 / 5) + this.height / 50));
        this.path.lineTo((float)(this.width / 4 + this.unit * 6), (float)(this.height * 65 / 100));
        this.path.lineTo((float)(this.width / 4), (float)(this.height * 65 / 100));
        this.path.lineTo((float)(this.width / 4), (float)((this.height * 3 / 5) + this.height / 50));
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);
        this.path.reset();
        this.path.moveTo((float)(this.width / 4 + this.unit / 2), (float)((this.height * 3 / 5) + this.height / 50 + this.unit / 2));
        this.path.lineTo((float)(this.width / 4 + this.unit * 5 + this.unit / 2), (float)((this.height * 3 / 5) + this.height / 50 + this.unit / 2));
        this.path.lineTo((float)(this.width / 4 + this.unit * 5 + this.unit / 2), (float)(this.height * 65 / 100 - this.unit / 2));
        this.path.lineTo((float)(this.width / 4 + this.unit / 2), (float)(this.height * 65 / 100 - this.unit / 2));
        this.path.lineTo((float)(this.width / 4 + this.unit / 2), (float)((this.height * 3 / 5) + this.height / 50 + this.unit / 2));
        this.path.close();
        canvas.drawPath(this.path, this.accentPaint);
        this.path.reset();
        // Mirror of the left box, measured leftward from width − width / 4. At 1080×1920 it spans
        // x 630 to 810.
        this.path.moveTo((float)(this.width - this.width / 4), (float)((this.height * 3 / 5) + this.height / 50));
        this.path.lineTo((float)(this.width - this.width / 4 - this.unit * 6), (float)((this.height * 3 / 5) + this.height / 50));
        this.path.lineTo((float)(this.width - this.width / 4 - this.unit * 6), (float)(this.height * 65 / 100));
        this.path.lineTo((float)(this.width - this.width / 4), (float)(this.height * 65 / 100));
        this.path.lineTo((float)(this.width - this.width / 4), (float)((this.height * 3 / 5) + this.height / 50));
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);
        this.path.reset();
        this.path.moveTo((float)(this.width - this.width / 4 - this.unit / 2), (float)((this.height * 3 / 5) + this.height / 50 + this.unit / 2));
        this.path.lineTo((float)(this.width - this.width / 4 - this.unit * 6 + this.unit / 2), (float)((this.height * 3 / 5) + this.height / 50 + this.unit / 2));
        this.path.lineTo((float)(this.width - this.width / 4 - this.unit * 6 + this.unit / 2), (float)(this.height * 65 / 100 - this.unit / 2));
        this.path.lineTo((float)(this.width - this.width / 4 - this.unit / 2), (float)(this.height * 65 / 100 - this.unit / 2));
        this.path.lineTo((float)(this.width - this.width / 4 - this.unit / 2), (float)((this.height * 3 / 5) + this.height / 50 + this.unit / 2));
        this.path.close();
        canvas.drawPath(this.path, this.accentPaint);
        // Every text loop steps textY by unit2. A step of 0 (width under 35) or a negative step
        // would never reach height, so drawing stops here instead.
        if (this.unit2 <= 0) {
            return;
        }
        // Columns of random two-character strings across the whole height
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), 0.0f, (float)textY, this.textPaint);
        }
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), (float)this.fifteenthWidth, (float)textY, this.textPaint);
        }
        // Columns alternate between textPaint and smallTextPaint. With width 1080 this one sits at
        // x 154, using the smaller size.
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), (float)this.seventhWidth, (float)textY, this.smallTextPaint);
        }
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), (float)(this.fifthWidth - this.quarterUnit), (float)textY, this.textPaint);
        }
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), (float)(this.halfUnit + this.quarterWidth), (float)textY, this.textPaint);
        }
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), (float)this.thirdWidth, (float)textY, this.textPaint);
        }
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), (float)(this.thirdWidth + this.unit2), (float)textY, this.smallTextPaint);
        }
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), (float)(this.thirdWidth + this.unit4), (float)textY, this.smallTextPaint);
        }
        // Example positions at width 1080: thirdWidth + unit2 is 420, thirdWidth + unit4 is 480,
        // and this column starts at 540.
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), (float)this.halfWidth, (float)textY, this.smallTextPaint);
        }
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), (float)(this.halfWidth + this.unit2 - this.halfUnit), (float)textY, this.textPaint);
        }
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            // At width 1080 this column and the next sit at x 660 and 735, roughly mirroring the
            // ones at 360 and 420 on the left.
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), (float)(this.width - this.thirdWidth - this.unit2), (float)textY, this.textPaint);
        }
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), (float)(this.width - this.thirdWidth + this.halfUnit), (float)textY, this.textPaint);
        }
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), (float)(this.width - this.quarterWidth), (float)textY, this.smallTextPaint);
        }
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            // width − seventhWidth − unit − halfUnit gives 881 at width 1080, which pairs roughly
            // with the small column at 154 on the left.
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), (float)(this.width - this.seventhWidth - this.unit - this.halfUnit), (float)textY, this.smallTextPaint);
        }
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), (float)(this.width - this.seventhWidth + this.halfUnit), (float)textY, this.textPaint);
        }
        for (int textY = 0; textY < this.height; textY += this.unit2) {
            // The last column sits one fifteenth of the width from the right edge, at x 1008 for
            // width 1080, mirroring the one at x 72. Because the text is drawn last, it lies over
            // every shape.
            canvas.drawText(ViewHelper.randomString(this.random, 2, new StringBuilder("")), (float)(this.width - this.fifteenthWidth), (float)textY, this.textPaint);
        }
    }
}
