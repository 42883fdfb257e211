package app.widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

/**
 * Large third text sits on a top line. On a bottom line, the first text is at the left and the
 * second plus fourth text is at the right in #ce8054.
 */
public final class TextPathView extends RelativeLayout implements WidgetFace {

    public int widthPx;
    public int heightPx;

    public Typeface typeface;

    public Paint paint;

    public Path textPath;

    public float scaleX;
    public float scaleY;


    public int leftX;
    public int midX;

    public int topY;
    public int bottomY;

    public boolean showA;
    public boolean showB;

    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;



    @Override
    public final void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void updateText() {
        // Invalidating now redraws the current strings without waiting for the delayed refresh.
        postRefresh();
        invalidate();
    }

    @Override
    public final void scheduleRedraw() {
        postRefresh();
    }

    public final void postRefresh(){
        new Handler().postDelayed(new DateUpdateTask(this,22),350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTypeface(typeface);
        paint.setTextSize((heightPx*55)/100f);
        textPath.reset();
        textPath.moveTo(leftX,topY);
        textPath.lineTo(widthPx,topY);
        // The path already starts at leftX and hOffset adds leftX again, so for leftX 20 the text
        // starts at x 40.
        canvas.drawTextOnPath(thirdText,textPath,0,leftX,paint);



        paint.setTextSize((heightPx*30)/100f);
        textPath.reset();
        textPath.moveTo(leftX,bottomY);
        textPath.lineTo((widthPx*2)/3f,bottomY);
        canvas.drawTextOnPath(firstText,textPath,0,0,paint);


        paint.setColor(Color.parseColor("#ce8054"));
        textPath.reset();
        textPath.moveTo((widthPx*3)/4f,bottomY);
        textPath.lineTo(widthPx,bottomY);
        canvas.drawTextOnPath(secondText+fourthText,textPath,0,0,paint);
    }

    public TextPathView(Context context) {
        super(context);
    }


}
