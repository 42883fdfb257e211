package app.wallpaper2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.badge.PathMathUtils;
import app.curve.ViewHelper;
import util.ColorPathUtils;

/**
 * Helper names that have two forms: the one a wallpaper call picks must give the formula its
 * caller needs.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHelperRulesTest {

    /** lineToAndScale: ints scale by numerator / denominator, a float size multiplies and adds. */
    @Test
    public void lineToAndScaleKeepsIntegerScalingAndTakesAnOffsetForFloats() {
        Path path = new Path();
        // LandscapeView7: 57 % of a 1080 px width, truncated.
        assertEquals(615, ColorPathUtils.lineToAndScale(path, 10, 20, 1080, 57, 100));
        // PalettePatternView passes (segment, 16, 0): 16 segments further, no division by the 0.
        assertEquals(168f, ColorPathUtils.lineToAndScale(path, 10, 20, 10.5f, 16, 0), 0f);
        // Float sizes in motif helpers keep their fraction: 7 / 2 + 1.
        assertEquals(4.5f, PathMathUtils.lineToDivAdd(path, 0, 0, 7f, 2f, 1f), 0f);
        assertEquals(4, PathMathUtils.lineToDivAdd(path, 0, 0, 7, 2, 1));
        assertFalse(path.isEmpty());
    }

    /** DecorativeView draws each column and keeps adding to the same path; the reset form empties it. */
    @Test
    public void drawPathAndDivideKeepsThePathWhileDrawResetDivideEmptiesIt() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        Path kept = new Path();
        kept.lineTo(5, 5);
        assertEquals(216, ViewHelper.drawPathAndDivide(canvas, kept, new Paint(), 1080, 5));
        assertFalse(kept.isEmpty());
        Path reset = new Path();
        reset.lineTo(5, 5);
        assertEquals(216, PathMathUtils.drawResetDivide(canvas, reset, new Paint(), 1080, 5));
        assertTrue(reset.isEmpty());
    }
}
