/*
 * Draws a card from three translucent rounded panels: the full-height right half and the upper and
 * lower quarters of the left half. The month and day appear in black in the lower-left panel. A
 * vertical "today" label and the weekday run up the right half. updateText reads three date
 * strings plus a string resource and invalidates. scheduleRedraw posts a DateUpdateTask after 350
 * ms.
 */
package app.widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.color.DrawingUtils;
import util.LauncherUtils;
import util.ViewHelper;

public final class TodayCardView extends RelativeLayout implements WidgetFace {

    /**
     * updateText reads the string resource through this field, so it must be set before updateText
     * runs.
     */
    public Context context;

    public int width;
    public int height;
    public Paint paint;


    public Typeface typeface;
    public String weekdayText;
    public String dayText;
    public String monthText;
    public String todayLabel;

    public int unit;
    public float strokeWidth;

    public float scaleX;
    public float scaleY;

    public CornerPathEffect cornerEffect;


    public Path path;

    public boolean showA;
    public boolean showB;

    public static void drawCenteredText(String text, int x, int y, Paint paint, Canvas canvas) {
        canvas.drawText(text, x - (int)(paint.measureText(text)/2), (int) DrawingUtils.textBaseline(paint,paint.descent(), 2,y), paint);
    }

    @Override
    public final void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void updateText() {

        this.monthText = LauncherUtils.getFormattedDate("MMM");
        this.dayText = LauncherUtils.getFormattedDate("dd");
        this.weekdayText = LauncherUtils.getFormattedDate("EEEE");
        this.todayLabel = context.getResources().getString(R.string.today);

        invalidate();

    }

    @Override
    public final void scheduleRedraw() {
        new Handler().postDelayed(new DateUpdateTask(this, 18),350);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit * 2);

        paint.setPathEffect(cornerEffect);

        paint.setColor(Color.parseColor("#80FFFFFF"));
        // strokeWidth is used as the inset from the view edges and from the centre lines. It is
        // reassigned the same 2 × unit before each panel. With width 400, height 200 and unit 5,
        // the right panel spans x 210–390 and y 10–190.
        strokeWidth = unit * 2;
        path.reset();
        path.moveTo((width/2f)+strokeWidth,strokeWidth);
        path.lineTo(width-strokeWidth,strokeWidth);
        path.lineTo(width-strokeWidth,height-strokeWidth);

        path.lineTo((width/2f)+strokeWidth,height-strokeWidth);
        path.close();
        canvas.drawPath(path,paint);


        strokeWidth = unit * 2;
        path.reset();
        path.moveTo(strokeWidth,(height/2f)+strokeWidth);
        // The helper supplies the panel's second corner from height, divisor 2, the inset and the
        // right x. The path then closes back along the left edge.
        ViewHelper.lineToDivided(height,2,strokeWidth,path,(width/2f)-strokeWidth);

        path.lineTo((width/2f)-strokeWidth,height-strokeWidth);

        path.lineTo(strokeWidth,height-strokeWidth);
        path.close();
        canvas.drawPath(path,paint);



        strokeWidth = unit * 2;
        path.reset();
        // The upper-left panel spans from the inset to half the width and half the height. With
        // the sizes above, that is x 10–190 and y 10–90.
        path.moveTo(strokeWidth,strokeWidth);
        path.lineTo((width/2f)-strokeWidth,strokeWidth);
        path.lineTo((width/2f)-strokeWidth,(height/2f)-strokeWidth);
        path.lineTo(strokeWidth,(height/2f)-strokeWidth);
        path.close();
        canvas.drawPath(path,paint);




        paint.setPathEffect(null);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(height/12f);
        // The month and day are centred at a quarter of the width, h/20 above and below
        // three-quarter height. With height 200 they sit at y 130 and y 170.
        drawCenteredText(monthText,width/4,(height*3)/4-height /20,paint,canvas);
        drawCenteredText(dayText,width/4,((height*3)/4)+height /20,paint,canvas);



        paint.setStrokeWidth(unit/4f);
        // Filling and stroking with unit/4 thickens the glyphs of the label.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setTextSize(width / 6f);
        path.reset();
        path.moveTo((3*width)/4f,height);
        path.lineTo((3*width)/4f, 0);
        // The path runs bottom-to-top at three-quarter width, so the centred label reads upward.
        // The small negative offset lifts it off the line.
        canvas.drawTextOnPath(todayLabel.toUpperCase(), path, 0, -unit / 2f, paint);




        paint.setTextSize(width / 10f);
        paint.setStrokeWidth(unit * 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#3498DB"));


        // Reuses the label's path and leaves the stroke width changes with the FILL style. The
        // weekday is offset by width/7 to sit beside the label in blue.
        canvas.drawTextOnPath(weekdayText.toUpperCase(), path, 0, width / 7f, paint);

    }

    public TodayCardView(Context context) {
        super(context);
    }
}
