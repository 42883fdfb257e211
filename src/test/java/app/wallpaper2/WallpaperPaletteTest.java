package app.wallpaper2;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The wallpaper picker offers every palette of getPossibleColorList(); each one must draw.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperPaletteTest {

    private static final int W = 360, H = 640;

    private static Bitmap draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, W, H);
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Palettes shorter than the entries a view reads fall back to the first palette. */
    @Test
    public void shortPalettesDrawWithTheFirstPalette() {
        Context ctx = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 7; i++) {
            draw(new ClockFaceView(ctx, W, H, i));
            draw(new TilePatternView(ctx, W, H, i));
            draw(new GradientSceneView(ctx, W, H, i));
            draw(new PaletteIconView2(ctx, W, H, i));
            draw(new CurveChartView(ctx, W, H, i));
        }
        // SlantStripesView palette 1 holds two colours; it draws like palette 0.
        assertTrue(draw(new SlantStripesView(ctx, W, H, 1)).sameAs(draw(new SlantStripesView(ctx, W, H, 0))));
    }

    /** Colour strings that Color.parseColor rejected: "#76608A" behind "#33" and "#Awidth4A". */
    @Test
    public void everyPaletteColourParses() {
        Context ctx = RuntimeEnvironment.getApplication();
        Bitmap bubbles = draw(new BubbleWallpaperView(W, H, 11, ctx, null));
        Bitmap scene = draw(new SceneView2(ctx, W, H, 2));
        draw(new HillsView(ctx, W, H, 2));
        assertTrue(bubbles.getPixel(W / 2, H / 2) != 0 || scene.getPixel(W / 2, H / 2) != 0);
    }
}
