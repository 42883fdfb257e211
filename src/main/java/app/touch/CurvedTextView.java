/*
 * Draws two lines of text: the RAM label in upper case along the top edge at three stroke units
 * high, and below it a headline followed by sizeText at two stroke units. All sizes scale from
 * strokeUnit, one fortieth of the width. In preview mode the headline and a fixed sample size are
 * set at once. Otherwise the labels are loaded, the headline stays empty until refreshLabels joins
 * them, and a WidgetRefresher with code 13 is posted after 350 ms. Touches go to a
 * TileTouchHandler only outside preview mode.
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

import app.clock.TileTouchHandler;
import app.color.DrawingUtils;
import app.curve.WidgetRefresher;

public final class CurvedTextView extends RelativeLayout implements ThemedWidget   {
    public float touchX;
    public float touchY;
    public boolean clickPending;
    public boolean longPressed;
    public Path path;
    public float strokeUnit;
    public float width;
    public float height;
    public final Context context;
    public String sizeText = "";
    public TextPaint textPaint;
    public Typeface typeface;
    public String ramLabel = "";
    public String yourLabel = "";
    public String freeLabel = "";
    public String isLabel = "";
    public String headline = "";

	public CurvedTextView(int w, int h, Context context, Typeface typeface, boolean previewMode) {
        super(context);
        this.context = context;
        
		// Setup runs unless both w and h are 0; a 0×0 view never gets the textPaint or path that
		// onDraw and refreshLabels use.
		if(w!=0 || h!=0) {
			this.width = w;
			this.height = h;
			// Float division: w 400 gives strokeUnit 10, so the title is drawn at 30 px and the
			// headline at 20 px.
			this.strokeUnit = this.width/40;
			this.typeface = typeface;
			this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
			this.textPaint.setStyle(Paint.Style.FILL);
			this.textPaint.setTextAlign(Paint.Align.LEFT);
			this.textPaint.setColor(Color.WHITE);
			this.path = new Path();

        // preview mode shows fixed sample text
        if (previewMode) {
            this.sizeText = "900B";            
            this.headline = context.getString(R.string.your)+" "+context.getString(R.string.free)+" "+context.getString(R.string.ram)+" "+context.getString(R.string.is);
        }else{
            this.ramLabel = context.getResources().getString(R.string.ram);
            // Cut to a third of the width, about 133 px for w 400, with an ellipsis at the end.
            this.ramLabel = (String) TextUtils.ellipsize((CharSequence) this.ramLabel, this.textPaint, (float) (this.width /3), TextUtils.TruncateAt.END);
            this.freeLabel = context.getResources().getString(R.string.free);
            this.yourLabel = context.getResources().getString(R.string.your);
            this.isLabel = context.getResources().getString(R.string.is);
            
            // new Handler() binds to the calling thread's Looper, so construction must happen on a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new WidgetRefresher(this, 13), 350L);
            
        }
		}		

        if (!previewMode) {
            setOnTouchListener(new TileTouchHandler(this, context, w, h, context, 29));
        }

    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshLabels() {
        Context ctx = this.context;
        this.ramLabel = ctx.getResources().getString(R.string.ram);
        this.ramLabel = (String) TextUtils.ellipsize((CharSequence) this.ramLabel, this.textPaint, (float) (this.width /3), TextUtils.TruncateAt.END);
        this.freeLabel = ctx.getResources().getString(R.string.free);
        this.yourLabel = ctx.getResources().getString(R.string.your);
        this.isLabel = ctx.getResources().getString(R.string.is);
        // Rebuilt in the fixed order your, free, ram, is, using the already ellipsized ramLabel.
        this.headline = this.yourLabel+" "+this.freeLabel+" "+this.ramLabel+" "+this.isLabel;
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        new Handler().postDelayed(new WidgetRefresher(this, 13), 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.textPaint.setTextSize(this.strokeUnit*3);
        this.textPaint.setStrokeWidth(this.strokeUnit/4);
        this.textPaint.setTypeface(this.typeface);
        this.path.reset();
        this.path.moveTo(0, 0);
        this.path.lineTo(this.width, 0);
        // The vOffset strokeUnit*3 + strokeUnit/8 moves the baseline below the top edge so the
        // 3-unit-high capitals fit; with strokeUnit 10 that is 31.25 px.
        canvas.drawTextOnPath(this.ramLabel.toUpperCase(),this.path,0,this.strokeUnit*3+this.strokeUnit/8,this.textPaint);
        this.textPaint.setTextSize(this.strokeUnit*2);
        this.textPaint.setStrokeWidth(this.strokeUnit/6);
        this.path.reset();
        DrawingUtils.moveToOffset(this.strokeUnit, 3.0f, this.height/4, this.path, 0.0f);
        // The headline path ends at (width, strokeUnit*3 + height/4), e.g. (400, 80) for
        // strokeUnit 10 and height 200.
        this.path.lineTo(this.width, this.strokeUnit*3+this.height/4);
        canvas.drawTextOnPath(this.headline+" "+this.sizeText,this.path,0,0,this.textPaint);
    }
}
