/*
 * Draws a date in one of two layouts chosen by mode. Mode 0 draws a card with a white strip
 * holding the weekday and day in red, and the year beside it. Any other mode draws large white
 * text along the left, right and top edges. The constructor sizes the view, creates paint and
 * path, and either loads fixed sample strings for a preview or posts the first refresh. Outside
 * preview it also attaches a TouchZoneListener. updateText, postRefresh and onDraw all branch on
 * mode 0 versus everything else.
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
import util.LauncherUtils;

public final class DayCardView extends RelativeLayout implements WidgetFace {

    // Layout variant: 1 draws the vertical layout, anything else the card layout.
    public final int mode;

    public int widthPx;
    public int heightPx;
    public int unitPx;

    public Path textPath;
    public Paint paint;
    public Typeface typeface;

    public boolean drawable;
    public float scaleX;
    public float scaleY;
    public boolean touchable;

    public String weekdayText = "";
    public String dayText = "";
    public String yearText = "";



    public DayCardView(int widthPx, int heightPx, int mode, Activity activity, Context context, Typeface typeface, boolean showPreview) {
        super(context);
        this.mode = mode;
        // Only mode 1 takes this branch; every other value, including 0, falls to default. Note
        // that onDraw and postRefresh split on 0 instead, so mode 1 and any other non-zero mode
        // share their behaviour.
        switch (mode) {
            case 1:
            this.weekdayText = "";
            this.dayText = "";
            this.yearText = "";


            this.typeface = typeface;


            // With both sizes zero, paint and textPath stay null and no refresh is posted. The
            // touch listener is still attached when not in preview.
            if (widthPx == 0 && heightPx == 0) {

            } else {
                this.widthPx = widthPx;
                this.heightPx = heightPx;
                // In this branch the unit is width/30, twice the default branch's width/60. For
                // example, width 600 gives 20 here and 10 there.
                unitPx = widthPx / 30;

                paint = new Paint(Paint.ANTI_ALIAS_FLAG);



                textPath = new Path();
                // Preview mode fills in fixed sample strings and skips posting any refresh.
                if (showPreview) {
                    weekdayText = "23";
                    dayText = "Monday";
                    yearText = "JUNE 2021";
                } else {
                    postRefresh();
                }
            }

            if (!showPreview) {
                // Both branches pass the same context twice. Only the last argument differs: 22
                // here and 12 in default.
                setOnTouchListener(new TouchZoneListener(this, context, widthPx, heightPx, context, activity, 22));
            }
            break;
            default:
                weekdayText = "";
                dayText = "";
                yearText = "";
                if (widthPx == 0 && heightPx == 0) {

                } else {
                    this.widthPx = widthPx;
                    this.heightPx = heightPx;
                    unitPx = widthPx / 60;

                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    this.typeface = typeface;
                    textPath = new Path();
                    if (showPreview) {
                        weekdayText = "MON";
                        dayText = "28";
                        yearText = "2021";
                    } else {
                        postRefresh();
                    }
                }

                if (!showPreview) {
                    setOnTouchListener(new TouchZoneListener(this, context, widthPx, heightPx, context, activity, 12));
                }
        }
    }

    @Override
    public final void setTypeface4(Typeface typeface) {
        switch (mode) {
            case 1:
                this.typeface = typeface;
                invalidate();
                break;
            default:
                this.typeface = typeface;
                invalidate();
        }
    }

    @Override
    public final void updateText() {

        // Mode 0 reads the date strings directly and invalidates. Every other mode only posts a
        // refresh.
        switch (mode) {
            default:
                postRefresh();
                break;
            case 0:
                this.dayText = LauncherUtils.getFormattedDate("dd");
                this.weekdayText = LauncherUtils.getFormattedDate("EEE");
                this.yearText = LauncherUtils.getFormattedDate("yyyy");
                invalidate();

        }
    }


    @Override
    public final void scheduleRedraw() {
        switch (mode) {
            case 1:
                postRefresh();
                break;
            default:
                postRefresh();
        }
    }

    public final void postRefresh() {
        // Mode 0 queues a ClockUpdater, and any other mode a DateUpdateTask, each 350 ms later on
        // a newly created Handler.
        switch (mode) {
            default:
                new Handler().postDelayed(new DateUpdateTask(this, 1), 350);
                break;
            case 0:
                new Handler().postDelayed(new ClockUpdater(this, 19), 350);
        }
    }


    @Override
    public final void onDraw(Canvas canvas) {
        switch (mode) {
            default:
                super.onDraw(canvas);



                // dayText runs up the left edge because the path goes from bottom to top. The
                // vertical offset of 4w/7 pushes it inward to roughly its own text size.
                paint.setTextSize((4 * widthPx) / 7f- unitPx);
                paint.setStrokeWidth(unitPx/2f);
                paint.setTextAlign(Paint.Align.LEFT);

                paint.setTypeface(typeface);
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                textPath.reset();
                textPath.moveTo(0,heightPx);
                textPath.lineTo(0, 0);
                canvas.drawTextOnPath(dayText.toUpperCase(), textPath, 0, ((4 * widthPx) / 7f), paint);





                paint.setTextSize(widthPx / 5f);
                // The year is centred along the full height of the right edge at about 80% opacity
                // white.
                paint.setColor(Color.parseColor("#CCFFFFFF"));
                paint.setTextAlign(Paint.Align.CENTER);
                textPath.reset();
                textPath.moveTo(widthPx, heightPx);
                textPath.lineTo(widthPx, 0 );
                canvas.drawTextOnPath(yearText.toUpperCase(), textPath, 0, 0, paint);





                paint.setTextSize((3 * widthPx) / 4f);
                paint.setColor(Color.parseColor("#FFFFFF"));
                paint.setTextAlign(Paint.Align.CENTER);
                textPath.reset();
                textPath.moveTo(0, 0);
                textPath.lineTo(widthPx,  0);
                // The weekday runs along the top edge, centred. It is pushed down by its own size
                // plus half a unit so the glyphs sit inside the view.
                canvas.drawTextOnPath(weekdayText.toUpperCase(), textPath, 0, ((3 *widthPx) / 4f)+unitPx/2f, paint);


                break;
            case 0:
                super.onDraw(canvas);
                paint.setTypeface(typeface);
                paint.setStyle(Paint.Style.FILL);

                paint.setColor(Color.WHITE);
                paint.setTypeface(typeface);
                textPath.reset();
                // Fills a white strip from 70% to 97% of the width at full height. The red text
                // below is centred over it.
                textPath.moveTo((widthPx*70)/100f, 0);
                textPath.lineTo((widthPx*97)/100f, 0);
                textPath.lineTo((widthPx*97)/100f, heightPx);
                textPath.lineTo((widthPx*70)/100f, heightPx);
                textPath.close();
                canvas.drawPath(textPath,paint);
                paint.setColor(Color.parseColor("#d92626"));

                paint.setTextAlign(Paint.Align.CENTER);
                textPath.reset();
                textPath.moveTo((widthPx*70)/100f, 0);
                textPath.lineTo((widthPx*97)/100f, 0);
                paint.setTextSize(widthPx/9f);
                // With heightPx 300 the weekday baseline sits at 75 + 60 = 135 and the day
                // baseline at 75 + 150 = 225. Both are measured down from the strip's top edge.
                canvas.drawTextOnPath(weekdayText.toUpperCase(), textPath, 0, ((heightPx)/4f)+(20*heightPx)/100f, paint);
                paint.setTextSize((heightPx)/4f);
                canvas.drawTextOnPath(dayText.toUpperCase(), textPath, 0, ((heightPx)/4f)+(50*heightPx)/100f, paint);

                paint.setTextAlign(Paint.Align.RIGHT);
                paint.setColor(Color.WHITE);
                textPath.reset();
                // The year is right-aligned, so it ends at 69% of the width, just left of the
                // strip. A negative offset of unit/4 lifts it off the bottom edge.
                textPath.moveTo((widthPx*30)/100f, heightPx);
                textPath.lineTo((widthPx*69)/100f, heightPx);
                canvas.drawTextOnPath(yearText.toUpperCase(), textPath, 0, -(unitPx)/4f, paint);
        }



    }


}
