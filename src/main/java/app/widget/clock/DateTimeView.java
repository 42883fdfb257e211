/*
 * Renders one of four date layouts, chosen by the final variant field. Every variant goes through
 * the same lifecycle: the constructor sets starting strings and calls init. init sizes the view,
 * creates the Paint, and either loads preview samples or posts the first delayed update; then the
 * constructor attaches a touch listener with a per-variant code unless the view is a preview.
 * updateText recomputes the strings for variants 0 to 2 and invalidates, while variant 3 only
 * posts an update. onDraw reads label, timeText and drawTarget, which hold different things in
 * each variant.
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
import app.clock.TouchZoneListener;
import app.color.DrawingUtils;
import app.util.LauncherState;
import util.LauncherUtils;

import java.util.HashMap;

public final class DateTimeView extends RelativeLayout implements WidgetFace {
    /**
     * Fixed at construction. In the constructor, value 0 falls to the default case, while init,
     * onDraw, updateText and postRedraw list 0, 1 and 2 and send 3 to default. The default
     * branches therefore cover different variants in different methods.
     */
    public final int variant;

    /**
     * For variants 0 and 3, label comes from params and is passed to DrawingUtils.setPaintColor
     * with a "#" StringBuilder. For variants 1 and 2 it holds part of the date. It starts empty,
     * so variant 1, which does not assign it in the constructor, still has a non-null value for
     * toUpperCase.
     */
    public String label = "", timeText;
    // A Path for variants 0-2, the second text line for variant 3
    public Object drawTarget;
    public Typeface typeface;
    public Paint paint;
    /**
     * strokeUnit is width / 60 for variants 0 to 2 and width / 10 for variant 3. onDraw uses it
     * for stroke widths, text offsets and the right margin.
     */
    public int width, height, strokeUnit;
    public float scaleF, scaleG;
    public boolean flagH, flagI;

    /**
     * init reads the first two arguments as width and height in pixels. params is used only by
     * variants 0 and 3, where it becomes label.
     */
    public DateTimeView(int viewId, int viewSize, int variant, Activity activity, Context ctx, Typeface typefaceValue, String params, boolean isPreview) {
        super(ctx);
        this.variant = variant;
        switch (variant) {
            case 1: {
                timeText = "";
                this.typeface = typefaceValue;
                init(viewId, viewSize, typefaceValue, isPreview);
                if (!isPreview)
                    setOnTouchListener(new TouchZoneListener(this, ctx, viewId, viewSize, ctx, activity, 20));
                break;
            }
            case 2: {
                label = "";
                timeText = "";
                this.typeface = typefaceValue;
                init(viewId, viewSize, typefaceValue, isPreview);
                if (!isPreview)
                    setOnTouchListener(new ButtonTouchHandler(this, ctx, viewId, viewSize, ctx, activity, 12));
                break;
            }
            // Variant 3 leaves typeface to init, which sets it only for a nonzero size. drawTarget
            // starts as an empty String because it is text here, not a Path.
            case 3: {
                timeText = "";
                this.drawTarget = "";
                label = params;
                init(viewId, viewSize, typefaceValue, isPreview);
                if (!isPreview)
                    setOnTouchListener(new TouchZoneListener(this, ctx, viewId, viewSize, ctx, activity, 15));
                break;
            }
            // Variant 0 and any value outside 1 to 3 land here.
            default: {
                timeText = "";
                label = params;
                this.typeface = typefaceValue;
                init(viewId, viewSize, typefaceValue, isPreview);
                if (!isPreview)
                    setOnTouchListener(new TouchZoneListener(this, ctx, viewId, viewSize, ctx, activity, 14));
                break;
            }
        }
    }

    // WidgetFace
    @Override
    public void setTypeface4(Typeface typeface) {
        switch (variant) {
            case 0:
                this.typeface = typeface;
                DateTimeView.this.invalidate();
                break;
            case 1:
                this.typeface = typeface;
                DateTimeView.this.invalidate();
                break;
            case 2:
                this.typeface = typeface;
                DateTimeView.this.invalidate();
                break;
            default:
                this.typeface = typeface;
                DateTimeView.this.invalidate();
                break;
        }
    }

    // WidgetFace
    @Override
    public void updateText() {
        // Variant 0 puts the whole formatted date in timeText. Variant 1 takes the day from
        // getTodayDay and the weekday into label. Variant 2 puts day and month in label and the
        // weekday in timeText. Variant 3 changes no text here and only posts an update.
        switch (variant) {
            case 0:
                this.timeText = LauncherUtils.getFormattedDate("EEEE dd, MMMM");
                DateTimeView.this.invalidate();
                break;
            case 1:
                this.timeText = LauncherUtils.getTodayDay();
                this.label = LauncherUtils.getFormattedDate("EEEE");
                DateTimeView.this.invalidate();
                break;
            case 2:
                this.label = LauncherUtils.getFormattedDate("dd, MMMM");
                this.timeText = LauncherUtils.getFormattedDate("EEEE");
                DateTimeView.this.invalidate();
                break;
            default:
                postRedraw();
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
            case 1:
                postRedraw();
                break;
            case 2:
                postRedraw();
                break;
            default:
                postRedraw();
                break;
        }
    }

    /**
     * Each call builds a new Handler on the current thread's Looper, so it must run on a thread
     * that has one, and posts a task 350 ms later. Variants 0, 1 and 3 post a ClockUpdater and
     * variant 2 a DateUpdateTask, each with its own code. Nothing removes earlier posts.
     */
    public void postRedraw() {
        switch (variant) {
            case 0: {
                Handler handler = new Handler();
                ClockUpdater updater = new ClockUpdater(this, 21);
                HashMap stateMap = LauncherState.iconCache;
                handler.postDelayed(updater, 350L);
                break;
            }
            case 1: {
                Handler handler = new Handler();
                ClockUpdater updater = new ClockUpdater(this, 29);
                HashMap stateMap = LauncherState.iconCache;
                handler.postDelayed(updater, 350L);
                break;
            }
            case 2: {
                Handler handler = new Handler();
                DateUpdateTask updater = new DateUpdateTask(this, 23);
                HashMap stateMap = LauncherState.iconCache;
                handler.postDelayed(updater, 350L);
                break;
            }
            default: {
                Handler handler = new Handler();
                ClockUpdater updater = new ClockUpdater(this, 22);
                HashMap stateMap = LauncherState.iconCache;
                handler.postDelayed(updater, 350L);
                break;
            }
        }
    }

    /**
     * For each variant the whole body is skipped when both sizes are zero, leaving paint and
     * drawTarget as they were, and onDraw uses both. Previews get fixed sample strings and post
     * nothing.
     */
    public void init(int viewId, int viewSize, Typeface typefaceValue, boolean isPreview) {
        switch (variant) {
            case 0:
                if (viewId != 0 || viewSize != 0) {
                    this.width = viewId;
                    this.height = viewSize;
                    // Example: width 600 gives a strokeUnit of 10.
                    this.strokeUnit = viewId / 60;
                    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // Variant 0 does not store the typeface here, because the constructor's
                    // default branch has already set it.
                    this.drawTarget = new Path();
                    if (isPreview) {
                        this.timeText = "January 02, Monday";
                    } else {
                        postRedraw();
                    }
                }
                break;
            case 1:
                if (viewId != 0 || viewSize != 0) {
                    this.width = viewId;
                    this.height = viewSize;
                    this.strokeUnit = viewId / 60;
                    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    this.paint.setTypeface(typefaceValue);
                    this.drawTarget = new Path();
                    if (isPreview) {
                        this.timeText = "09";
                        this.label = "Thursday";
                    } else {
                        postRedraw();
                    }
                }
                break;
            case 2:
                if (viewId != 0 || viewSize != 0) {
                    this.width = viewId;
                    this.height = viewSize;
                    this.strokeUnit = viewId / 60;
                    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    this.paint.setTypeface(typefaceValue);
                    this.drawTarget = new Path();
                    if (isPreview) {
                        this.label = "January";
                        this.timeText = "Wednesday";
                    } else {
                        postRedraw();
                    }
                }
                break;
            default:
                if (viewId != 0 || viewSize != 0) {
                    this.typeface = typefaceValue;
                    this.width = viewId;
                    this.height = viewSize;
                    // A larger unit, width / 10 (60 for 600 px), which onDraw uses as the right
                    // margin of the two right-aligned lines.
                    this.strokeUnit = viewId / 10;
                    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    if (isPreview) {
                        this.timeText = "June 08";
                        // In a preview drawTarget holds the second text line. Otherwise it keeps
                        // what it held, which on the constructor's call is the empty string.
                        this.drawTarget = "Monday";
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
                // Colour comes from label. Text of size height / 3 is centred on a full-width
                // horizontal path at half height, so for 600 × 120 it is 40 px, centred at x = 300
                // on y = 60.
                DrawingUtils.setPaintColor(new StringBuilder("#"), label, DateTimeView.this.paint);
                DateTimeView.this.paint.setStrokeWidth((float) strokeUnit / 4.0f);
                DateTimeView.this.paint.setStyle(Paint.Style.FILL);
                DateTimeView.this.paint.setTypeface(typeface);
                DateTimeView.this.paint.setTextAlign(Paint.Align.CENTER);
                DateTimeView.this.paint.setTextSize((float) height / (float) 3);
                ((Path) drawTarget).reset();
                ((Path) drawTarget).moveTo(0, (float) height / (float) 2);
                ((Path) drawTarget).lineTo(width, (float) height / (float) 2);
                canvas.drawTextOnPath(timeText, (Path) drawTarget, 0, 0, DateTimeView.this.paint);
                break;
            }
            // Both texts run along vertical paths from the bottom to the top, so they appear
            // turned a quarter turn. The upper-cased weekday, at height / 5, follows the left edge
            // with a vOffset of width / 4. The day, at height / 6, follows the centre line with a
            // vOffset of height / 12 - 3 × strokeUnit. For 600 × 120 with strokeUnit 10 the sizes
            // are 24 and 20 px, and the day's offset is 10 - 30 = -20.
            case 1: {
                DateTimeView.this.paint.setTypeface(typeface);
                DateTimeView.this.paint.setStrokeWidth(strokeUnit);
                DateTimeView.this.paint.setStyle(Paint.Style.FILL);
                DateTimeView.this.paint.setColor(Color.BLACK);
                DateTimeView.this.paint.setTextSize((float) height / (float) 5);
                ((Path) drawTarget).reset();
                ((Path) drawTarget).moveTo(0, height);
                ((Path) drawTarget).lineTo(0, 0);
                canvas.drawTextOnPath(label.toUpperCase(), (Path) drawTarget, 0, (float) width / (float) 4, DateTimeView.this.paint);
                DateTimeView.this.paint.setTextSize((float) height / (float) 6);
                ((Path) drawTarget).reset();
                ((Path) drawTarget).moveTo((float) width / (float) 2, height);
                ((Path) drawTarget).lineTo((float) width / (float) 2, 0);
                canvas.drawTextOnPath(timeText, (Path) drawTarget, 0, (float) height / (float) 12 - strokeUnit * 3, DateTimeView.this.paint);
                // A round-capped line of width 2 × strokeUnit is then stroked at x = width / 2 - 2
                // × strokeUnit, from height / 10 down to three quarters of height. For 600 × 120
                // that is x = 280 from y = 12 to y = 90.
                DateTimeView.this.paint.setStrokeCap(Paint.Cap.ROUND);
                DateTimeView.this.paint.setStrokeWidth(strokeUnit * 2);
                DateTimeView.this.paint.setStyle(Paint.Style.STROKE);
                ((Path) drawTarget).reset();
                ((Path) drawTarget).moveTo((float) width / (float) 2 - strokeUnit * 2, (float) height / (float) 10);
                ((Path) drawTarget).lineTo((float) width / (float) 2 - strokeUnit * 2, (float) height
                        - (float) height / (float) 4);
                canvas.drawPath((Path) drawTarget, DateTimeView.this.paint);
                break;
            }
            // label is right-aligned to end at 40% of width and timeText is left-aligned from 60%
            // of width, both on the half-height line and shifted down by height / 4. Text size is
            // height / 2 - strokeUnit / 4, so 600 × 120 gives 60 - 2.5 = 57.5 px.
            case 2: {
                DateTimeView.this.paint.setTypeface(typeface);
                DateTimeView.this.paint.setColor(Color.parseColor("#CCFFFFFF"));
                DateTimeView.this.paint.setStrokeWidth((float) strokeUnit / 4.0f);
                DateTimeView.this.paint.setStyle(Paint.Style.FILL);
                DateTimeView.this.paint.setTextAlign(Paint.Align.RIGHT);
                DateTimeView.this.paint.setTextSize((float) height / (float) 2 - (float) strokeUnit / (float) 4);
                ((Path) drawTarget).reset();
                ((Path) drawTarget).moveTo(0, (float) height / (float) 2);
                ((Path) drawTarget).lineTo(width * 40 / 100.0f, (float) height / (float) 2);
                canvas.drawTextOnPath(label, (Path) drawTarget, 0, (float) height / (float) 4, DateTimeView.this.paint);
                DateTimeView.this.paint.setTextAlign(Paint.Align.LEFT);
                ((Path) drawTarget).reset();
                ((Path) drawTarget).moveTo(width * 60 / 100.0f, (float) height / (float) 2);
                ((Path) drawTarget).lineTo(width, (float) height / (float) 2);
                canvas.drawTextOnPath(timeText, (Path) drawTarget, 0, (float) height / (float) 4, DateTimeView.this.paint);
                break;
            }
            // Variant 3 draws drawTarget above timeText, both right-aligned to x = width -
            // strokeUnit at 35% of height, with baselines from DrawingUtils.textBaseline around
            // 22% and 72% of height. For 600 × 120: size 42, right edge 540, target y values 26
            // and 86. drawTarget must hold a String here or the cast throws.
            default: {
                DateTimeView.this.paint.setTypeface(typeface);
                DateTimeView.this.paint.setStyle(Paint.Style.FILL);
                DrawingUtils.setPaintColor(new StringBuilder("#"), label, DateTimeView.this.paint);
                DateTimeView.this.paint.setTextSize(height * 35 / 100.0f);
                DateTimeView.this.paint.setTextAlign(Paint.Align.RIGHT);
                int dateY = (int) DrawingUtils.textBaseline(DateTimeView.this.paint, DateTimeView.this.paint.descent(),
                        (float) 2, height * 22 / 100);
                canvas.drawText((String) drawTarget, width - strokeUnit, dateY, DateTimeView.this.paint);
                int timeY = (int) DrawingUtils.textBaseline(DateTimeView.this.paint, DateTimeView.this.paint.descent(),
                        (float) 2, height * 72 / 100);
                canvas.drawText(timeText, width - strokeUnit, timeY, DateTimeView.this.paint);
                break;
            }
        }
    }
}
