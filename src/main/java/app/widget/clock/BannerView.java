/*
 * Draws a date banner in one of two layouts, picked by the final variant field. The constructor
 * stores the variant and calls init, which sizes the view and creates the Paint. Unless the view
 * is a preview, the constructor then attaches a touch listener. Outside preview, postRedraw queues
 * a ClockUpdater or a DateUpdateTask on a Handler 350 ms later, and scheduleRedraw and variant 0's
 * updateText also go through it. Variant 1's updateText sets bannerText itself, and onDraw renders
 * whatever bannerText and bannerPath hold at the time.
 */
package app.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.clock.ClockUpdater;
import app.clock.WidgetTouchListener;
import app.color.DrawingUtils;
import app.util.LauncherState;
import util.LauncherUtils;

import java.util.HashMap;

public final class BannerView extends RelativeLayout implements WidgetFace {
    /**
     * Chooses the layout: 0 gives two stacked, left-aligned text lines, and any other value gives
     * the shaped banner with text along a path. It is fixed at construction, and init, onDraw and
     * the update methods all branch on it.
     */
    public final int variant;
    public Typeface typeface;
    public Paint paint;
    public int width;
    public int height;
    public float scaleF;
    public float scaleG;
    public boolean flagH;
    public boolean flagI;
    public float touchX, touchY;
    public boolean swiped, refreshed;
    /**
     * In variant 1, init sets this to width / 60 and onDraw uses it as a stroke unit, with a
     * stroke width of textBaseline / 4. In variant 0, onDraw overwrites it with each line's
     * computed baseline y.
     */
    public int textBaseline;

    // A Path for variant 1, the second text line for variant 0
    public Object bannerPath;
    /**
     * Starts empty so onDraw has a non-null string before the first update or preview sample fills
     * it.
     */
    public String bannerText = "";

    public BannerView(int viewSize, int textSize, int variant, Activity activity, Context ctx, Typeface typeface, boolean isPreview) {
        super(ctx);
        this.variant = variant;
        // Every variant other than 1 takes this branch, so bannerPath starts as an empty String
        // here and the listener is a WidgetTouchListener. Previews get no touch listener.
        if (variant != 1) {
            bannerPath = "";
            bannerText = "";
            init(viewSize, textSize, typeface, isPreview);
            if (!isPreview)
                setOnTouchListener(new WidgetTouchListener(BannerView.this, ctx, textSize, ctx, activity, 2));
            return;
        }
        // Variant 1 stores the typeface before init, so it is set even when init skips its body
        // for zero sizes. Its listener is a ButtonTouchHandler.
        this.typeface = typeface;
        init(viewSize, textSize, typeface, isPreview);
        if (!isPreview)
            setOnTouchListener(new ButtonTouchHandler(BannerView.this, ctx, viewSize, textSize, ctx, activity, 13));
    }

    // WidgetFace
    @Override
    public void setTypeface4(Typeface typeface) {
        switch (variant) {
            case 0:
                this.typeface = typeface;
                BannerView.this.invalidate();
                break;
            default:
                this.typeface = typeface;
                BannerView.this.invalidate();
                break;
        }
    }

    /**
     * Stores the sizes, creates the Paint, and either fills in preview sample text or posts the
     * first delayed redraw. When both arguments are zero the whole body is skipped, leaving paint
     * (and, for variant 1, the Path) unset, and onDraw needs both. Variant 0 takes width from the
     * second argument and leaves height to onDraw. Variant 1 uses the first argument as width and
     * the second as height.
     */
    public void init(int viewWidth, int viewHeight, Typeface typeface, boolean isPreview) {
        switch (variant) {
            case 0:
                if (viewWidth != 0 || viewHeight != 0) {
                    this.width = viewHeight;
                    this.typeface = typeface;
                    this.textBaseline = 0;
                    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    if (isPreview) {
                        this.bannerText = "June 08 2021";
                        this.bannerPath = "Monday";
                    } else {
                        postRedraw();
                    }
                }
                break;
            default:
                if (viewWidth != 0 || viewHeight != 0) {
                    this.width = viewWidth;
                    this.height = viewHeight;
                    // Example: a 600 px wide view gives 10, so onDraw's stroke width becomes 2.5.
                    this.textBaseline = viewWidth / 60;
                    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    this.paint.setTypeface(typeface);
                    // One Path is created here and then reset and reused on every draw.
                    this.bannerPath = new Path();
                    if (isPreview) {
                        this.bannerText = "January 02, Monday";
                    } else {
                        postRedraw();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (variant) {
            case 0: {
                BannerView.this.paint.setTypeface(this.typeface);
                BannerView.this.paint.setStyle(Paint.Style.FILL);
                // The paint is shared by both lines, so colour and size are set again before each
                // drawText: black for the first line, then the colour at 120 for the second.
                BannerView.this.paint.setColor(Color.parseColor("#000000"));
                BannerView.this.paint.setTextAlign(Paint.Align.LEFT);
                // Text sizes scale with width. For width 100 the top line is 40 px and the second
                // 24 px, with baselines computed by DrawingUtils.textBaseline around y = 22 and y
                // = 72.
                BannerView.this.paint.setTextSize(width * 40 / 100.0f);
                int y = (int) DrawingUtils.textBaseline(BannerView.this.paint, BannerView.this.paint.descent(),
                        (float) 2, width * 22 / 100);
                textBaseline = y;
                canvas.drawText(this.bannerText, 0, y, BannerView.this.paint);
                BannerView.this.paint.setColor(Color.parseColor("#FFFFFF"));
                BannerView.this.paint.setTextSize(width * 24 / 100.0f);
                int y2 = (int) DrawingUtils.textBaseline(BannerView.this.paint, BannerView.this.paint.descent(),
                        (float) 2, width * 72 / 100);
                textBaseline = y2;
                canvas.drawText((String) this.bannerPath, 0, y2, BannerView.this.paint);
                // height ends up as the measured width of the top line, so for variant 0 it
                // depends on the last drawn text, not on a layout size.
                height = (int) BannerView.this.paint.measureText(this.bannerText);
                break;
            }
            default: {
                BannerView.this.paint.setTypeface(typeface);
                BannerView.this.paint.setStyle(Paint.Style.FILL);
                // Fills a five-point outline: across the top, down the right edge, back in to 92%
                // of width at 70% of height, then left to x = 0. For 600 × 120 the points are
                // (0,0), (600,0), (600,120), (552,84) and (0,84).
                BannerView.this.paint.setColor(Color.parseColor("#f2460d"));
                ((Path) bannerPath).reset();
                ((Path) bannerPath).moveTo(0, 0);
                ((Path) bannerPath).lineTo(width, 0);
                ((Path) bannerPath).lineTo(width, height);
                ((Path) bannerPath).lineTo(width * 92 / 100.0f, height * 70 / 100.0f);
                ((Path) bannerPath).lineTo(0, height * 70 / 100.0f);
                ((Path) bannerPath).close();
                canvas.drawPath((Path) bannerPath, BannerView.this.paint);
                BannerView.this.paint.setColor(Color.parseColor("#CCFFFFFF"));
                BannerView.this.paint.setStrokeWidth((float) this.textBaseline / (float) 4);
                BannerView.this.paint.setStyle(Paint.Style.FILL);
                BannerView.this.paint.setTextAlign(Paint.Align.CENTER);
                // Text size is height / 3 (40 px for height 120). The text is centre-aligned on a
                // full-width horizontal path at half height, so it centres at x = width / 2. The
                // same Path is reset for this because the outline has already been drawn.
                BannerView.this.paint.setTextSize((float) height / (float) 3);
                ((Path) bannerPath).reset();
                ((Path) bannerPath).moveTo(0, (float) height / (float) 2);
                ((Path) bannerPath).lineTo(width, (float) height / (float) 2);
                canvas.drawTextOnPath(this.bannerText, (Path) bannerPath, 0, 0, BannerView.this.paint);
                break;
            }
        }
    }

    // WidgetFace
    @Override
    public void updateText() {
        // Variant 0 only reschedules and invalidates, leaving its strings unchanged. Variant 1
        // formats the current date itself and invalidates, so onDraw shows it at once.
        switch (variant) {
            case 0:
                postRedraw();
                BannerView.this.invalidate();
                break;
            default:
                this.bannerText = LauncherUtils.getFormattedDate("EEEE dd, MMMM");
                BannerView.this.invalidate();
                break;
        }
    }

    // WidgetFace
    @Override
    public void scheduleRedraw() {
        switch (variant) {
            case 0:
                postRedraw();
                break;
            default:
                postRedraw();
                break;
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, normally the UI thread. Each call creates a new Handler and task and posts it 350 ms
     * later. Nothing here removes earlier posts, so repeated calls queue several tasks.
     */
    public void postRedraw() {
        switch (variant) {
            case 0: {
                Handler handler = new Handler();
                ClockUpdater updater = new ClockUpdater(this, 24);
                HashMap stateMap = LauncherState.iconCache;
                handler.postDelayed(updater, 350L);
                break;
            }
            default: {
                Handler handler = new Handler();
                DateUpdateTask updater = new DateUpdateTask(this, 24);
                HashMap stateMap = LauncherState.iconCache;
                handler.postDelayed(updater, 350L);
                break;
            }
        }
    }
}
