/*
 * Draws itself entirely in onDraw from public fields the owning page sets: a filled rounded box,
 * two square icons at its ends and the hint text between them. Nothing is drawn until paint is
 * set, and FontLoadCallback swaps the typeface or, on failure, fills the hint from resources.
 */
package app.widget.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.theme.FontLoadCallback;

/**
 * Search box at the bottom of a theme page: a rounded box filled with boxColor (hex without '#',
 * alpha first), the search icon and hint on the left and the Google icon on the right. The page
 * sets the sizes, paint, path and icons; ButtonTouchHandler (code 18) keeps the press point and the
 * two gesture flags here.
 */
public final class SearchBox extends RelativeLayout implements FontLoadCallback {
    public Context viewContext;
    public String hintText = "";
    public String boxColor;
    public Typeface typeface;
    public int boxWidth, boxHeight, cornerRadius, padding;
    public Paint paint;
    public CornerPathEffect cornerEffect;
    public Path path;
    public Drawable searchIcon, googleIcon;
    public float touchX, touchY;
    public boolean touchMoved, touchCancelled;

    public SearchBox(Context context) {
        super(context);
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void onLoadFailed() {
        // viewContext must be set by then; otherwise hintText holds only what the page stored.
        hintText = viewContext.getResources().getString(R.string.search);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once paint is set, path and boxColor must be set too, or the calls below throw.
        if (paint == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        // The corner effect rounds the rectangle's corners; clearing it after the fill keeps it
        // off the text drawn later with this paint.
        paint.setPathEffect(cornerEffect);
        paint.setColor(Color.parseColor("#" + boxColor));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(boxWidth, 0);
        path.lineTo(boxWidth, boxHeight);
        path.lineTo(0, boxHeight);
        path.close();
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
        // With boxHeight 100 and padding 15: side 70, search icon at 15..85, Google icon from
        // boxWidth-85 to boxWidth-15, text at x 100 and 40 px high.
        int side = boxHeight - padding * 2;
        if (searchIcon != null) {
            searchIcon.setBounds(padding, padding, padding + side, padding + side);
            searchIcon.draw(canvas);
        }
        if (googleIcon != null) {
            googleIcon.setBounds(boxWidth - padding - side, padding, boxWidth - padding, padding + side);
            googleIcon.draw(canvas);
        }
        paint.setTypeface(typeface);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(boxHeight * 2 / 5f);
        // ascent is negative, so subtracting the mean of descent and ascent centres the glyphs
        // vertically on boxHeight / 2.
        canvas.drawText(hintText, padding * 2 + side, boxHeight / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
    }
}
