/*
 * Renders RAM figures as three text runs: the upper-case RAM label along the top, then the
 * free-RAM phrase with the formatted totalBytes, and a quarter of the height lower the used phrase
 * with the formatted usedBytes. Sizes scale from strokeUnit, a fortieth of the width, and the text
 * colour comes from the primaryTextColor hex string. Preview mode uses fixed sample sizes;
 * otherwise postRedraw queues a WidgetRefresher with code 14. refreshLabels reformats the byte
 * counts, ellipsizes the labels, queues another refresher and repaints. A TouchZoneHandler is
 * attached only outside preview mode.
 */
package app.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.color.DrawingUtils;
import app.curve.WidgetRefresher;
import util.LauncherUtils;

public final class MemoryStatsView extends RelativeLayout implements ThemedWidget {
    public float touchX;
    public float touchY;
    public boolean clickPending;
    public boolean longPressed;
    public long memoryBytes;
    // Total memory, written by app.curve.WidgetRefresher on each refresh.
    public long lastUpdate;
    public Path path;
    public float strokeUnit;
    public float width;
    public long totalBytes;
    public float height;
    public final Context context;
    public long usedBytes;
    public TextPaint textPaint;
    public Typeface typeface;
    public String sizeText = "";
    public String usedText = "";
    public String yourLabel = "";
    public String ramLabel;

    public MemoryStatsView(int cw, int ch, Context context, Typeface typeface, String primaryTextColor, boolean previewMode) {
        super(context);
        this.context = context;
        // A 0×0 view skips all setup, leaving textPaint and path null for onDraw and
        // refreshLabels.
        if (cw != 0 || ch != 0) {
            this.width = (float) cw;
            this.height = (float) ch;
            this.strokeUnit = this.width / 40.0f;
            this.typeface = typeface;
            this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setTextAlign(Paint.Align.LEFT);
            // primaryTextColor must be hex digits without the '#', such as FFFFFF or 80FFFFFF;
            // anything else makes parseColor throw IllegalArgumentException.
            this.textPaint.setColor(Color.parseColor('#' + primaryTextColor));
            this.path = new Path();

            // totalBytes and usedBytes are still 0 here, so both sizes show zero until
            // refreshLabels runs after they are set.
            this.sizeText = LauncherUtils.formatFileSize(this.totalBytes);
            this.yourLabel = context.getString(R.string.your) + " " + context.getString(R.string.free) + " " + context.getString(R.string.ram) + " " + context.getString(R.string.is);
            this.usedText = context.getResources().getString(R.string.used) + " " + context.getString(R.string.is) + " : " + LauncherUtils.formatFileSize(this.usedBytes);
            // Unlike in refreshLabels, the label is not ellipsized here.
            this.ramLabel = context.getResources().getString(R.string.ram);

            // preview mode shows fixed sample values
            if (previewMode) {
                this.sizeText = "900B";
                this.yourLabel = context.getString(R.string.your) + " " + context.getString(R.string.free) + " " + context.getString(R.string.ram) + " " + context.getString(R.string.is);
                this.usedText = context.getResources().getString(R.string.used) + " " + context.getString(R.string.is) + " : 2.7KB";
            } else {
                postRedraw();
            }
        }
        if (!previewMode) {
            setOnTouchListener(new TouchZoneHandler(this, context, cw, ch, context, 0x00));
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshLabels() {
        this.sizeText = LauncherUtils.formatFileSize(this.totalBytes);
        Context ctx = this.context;
        this.yourLabel = ctx.getString(R.string.your) + " " + ctx.getString(R.string.free) + " " + ctx.getString(R.string.ram) + " " + ctx.getString(R.string.is);
        this.usedText = ctx.getResources().getString(R.string.used) + " " + ctx.getString(R.string.is) + " : " + LauncherUtils.formatFileSize(this.usedBytes);
        String resource = ctx.getResources().getString(R.string.ram);
        this.ramLabel = resource;
        TextPaint labelPaint = this.textPaint;
        // The RAM label may take 20% of the width and the phrase 10%, e.g. 80 px and 40 px for
        // width 400; ellipsize measures with textPaint's current size, which after any draw is
        // strokeUnit*2.
        float f = (this.width * 2.0f) / 10.0f;
        this.ramLabel = (String) TextUtils.ellipsize(resource, labelPaint, f, TextUtils.TruncateAt.END);
        this.yourLabel = (String) TextUtils.ellipsize(this.yourLabel, this.textPaint, this.width / 10.0f, TextUtils.TruncateAt.END);
        // Queues the next WidgetRefresher run 350 ms later and invalidates so the new strings
        // paint now.
        postRedraw();
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        postRedraw();
    }

    /**
     * new Handler() uses the calling thread's Looper, so this must run on a thread that has one,
     * such as the UI thread.
     */
    public void postRedraw() {
        new Handler().postDelayed(new WidgetRefresher(this, 14), 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextSize(this.strokeUnit * 3.0f);
        this.textPaint.setStrokeWidth(this.strokeUnit / 4.0f);
        this.path.reset();
        this.path.moveTo((float) 0, (float) 0);
        this.path.lineTo(this.width, (float) 0);
        // The offset strokeUnit*3 + strokeUnit/8 drops the baseline just past the 3-unit text
        // height; 31.25 px when strokeUnit is 10.
        canvas.drawTextOnPath(this.ramLabel.toUpperCase(), this.path, (float) 0, (this.strokeUnit * 3.0f) + (this.strokeUnit / 8.0f), this.textPaint);
        this.textPaint.setTextSize(this.strokeUnit * 2.0f);
        this.textPaint.setStrokeWidth(this.strokeUnit / 6.0f);
        this.path.reset();
        Path linePath = this.path;
        float f = this.strokeUnit;
        DrawingUtils.moveToOffset(f, 3.0f, this.height / 4.0f, linePath, 0.0f);
        this.path.lineTo(this.width, (this.strokeUnit * 3.0f) + (this.height / 4.0f));
        canvas.drawTextOnPath(this.yourLabel + " " + this.sizeText, this.path, (float) 0, (float) 0, this.textPaint);
        // Same path as the line above, shifted down by height/4, e.g. 50 px for height 200.
        canvas.drawTextOnPath(this.usedText, this.path, (float) 0, this.height / 4.0f, this.textPaint);
    }
}
