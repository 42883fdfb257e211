package app.wallpaper2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import utilities.LauncherUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperFactoryProbeTest {
    @Test
    public void probe() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder bad = new StringBuilder();
        for (int number = 0; number <= 206; number++) {
            try {
                PatternViewBase view = LauncherUtils.createWidgetView(number, activity, 360, 640, null, activity, 0);
                view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, 360, 640);
                Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                int nonzero = 0; for (int y = 0; y < 640; y += 16) for (int x = 0; x < 360; x += 16) if (bitmap.getPixel(x, y) != 0) nonzero++;
                if (nonzero == 0) bad.append(number).append(" ").append(view.getClass().getSimpleName()).append(": blank\n");
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                StackTraceElement at = null; for (StackTraceElement e : r.getStackTrace()) if (e.getClassName().startsWith("app.") || e.getClassName().startsWith("util")) { at = e; break; }
                bad.append(number).append(": ").append(r).append(" at ").append(at).append('\n');
            }
        }
        System.out.println("FPROBE\n" + bad);
    }
}
