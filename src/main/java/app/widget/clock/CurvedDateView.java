package app.widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import util.LauncherUtils;

/**
 * Month and "day , year" run upward along vertical lines; the weekday is drawn flat near the
 * bottom.
 */
public final class CurvedDateView extends RelativeLayout implements WidgetFace {

    public int widthPx;
    public int heightPx;

    public Paint paint;
    public int strokeWidth;

    public Typeface typeface;

    public String dayText;
    public String weekdayText;
    public String monthText;
    public String yearText;
    public int yearOffset;
    public int sideOffset;
    public int topOffset;
    public int bottomOffset;
    public int baseline;

    public int dateWidth;

    public Path textPath;

    public float offsetX;
    public float offsetY;
    public boolean showText;
    public boolean showLines;

    @Override
    public final void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void updateText() {

        this.dayText = LauncherUtils.getTodayDay();
        this.weekdayText = LauncherUtils.getFormattedDate("EEEE");
        this.monthText = LauncherUtils.getFormattedDate("MMMM");
        this.yearText = LauncherUtils.getFormattedDate("yyyy");

        invalidate();

    }

    @Override
    public final void scheduleRedraw() {
        new Handler().postDelayed(new DateUpdateTask(this,21),350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTypeface(typeface);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.WHITE);
        paint.setTextSize(heightPx/7f);
        // The shared path is reset before each line, otherwise the new segment would be appended
        // to the old one.
        textPath.reset();
        // Drawing from bottom to top makes the text read upward. The vOffset of widthPx/4 moves it
        // to the right of the line.
        textPath.moveTo(baseline,heightPx-strokeWidth*12);
        textPath.lineTo(baseline,0);

        canvas.drawTextOnPath(monthText.toUpperCase(),textPath,0,widthPx/4f,paint);

        textPath.reset();
        textPath.moveTo((sideOffset+topOffset),heightPx-strokeWidth*14);
        textPath.lineTo((sideOffset+topOffset),0);

        canvas.drawTextOnPath(dayText + " , " + yearText,textPath,0,(bottomOffset-yearOffset),paint);

        paint.setTextSize(heightPx / 11f);
        // Subtracting (ascent + descent) / 2 centers the glyphs vertically on heightPx - baseline.
        canvas.drawText(weekdayText.toUpperCase(),(widthPx/2f)-paint.measureText(weekdayText.toUpperCase())/2,(heightPx) - baseline-(paint.ascent()+paint.descent())/2,paint);
        dateWidth = (int)paint.measureText(weekdayText);

    }

    public CurvedDateView(Context context) {
        super(context);
    }


}
