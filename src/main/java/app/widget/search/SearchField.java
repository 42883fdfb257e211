/*
 * Draws the drawer's search bar from public fields the page fills in: one rounded path in a fixed
 * translucent white, the two icons at its ends and the hint text. FontLoadCallback updates the
 * typeface, or loads the hint string when the font fails. While paint is still null, onDraw draws
 * nothing.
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
 * Search bar of the app drawer page: a rounded translucent bar with the search icon and the hint
 * on the left and the Google icon on the right. The page sets the sizes, paint, path and icons;
 * ButtonTouchHandler (code 16) keeps the press point and the two gesture flags here.
 */
public final class SearchField extends RelativeLayout implements FontLoadCallback {
    public Context context;
    public String hint = "";
    public Typeface typeface;
    public int viewWidth, viewHeight, padding;
    public Paint paint;
    public CornerPathEffect cornerEffect;
    public Path path;
    public Drawable searchIcon, googleIcon;
    public float touchX, touchY;
    public boolean touchMoved, touchCancelled;

    public SearchField(Context context) {
        super(context);
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void onLoadFailed() {
        // This is the context field, not View.getContext(), so the page must set it before a
        // failed load is reported.
        hint = context.getResources().getString(R.string.search);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once paint is set, path must be set too, or path.reset below throws
        // NullPointerException.
        if (paint == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerEffect);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(viewWidth, 0);
        path.lineTo(viewWidth, viewHeight);
        path.lineTo(0, viewHeight);
        path.close();
        canvas.drawPath(path, paint);
        // Cleared right after the fill, so only the bar's corners are rounded by it.
        paint.setPathEffect(null);
        // Icons are squares of the bar height less two paddings, inset by one padding.
        int side = viewHeight - padding * 2;
        if (searchIcon != null) {
            searchIcon.setBounds(padding, padding, padding + side, padding + side);
            searchIcon.draw(canvas);
        }
        if (googleIcon != null) {
            googleIcon.setBounds(viewWidth - padding - side, padding, viewWidth - padding, padding + side);
            googleIcon.draw(canvas);
        }
        paint.setTypeface(typeface);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(viewHeight * 2 / 5f);
        // The text sits one padding right of the search icon, at x padding * 2 + side, sized 2/5
        // of the height (40 px for a 100 px bar); the baseline term centres the glyphs, since
        // ascent is negative.
        canvas.drawText(hint, padding * 2 + side, viewHeight / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
    }
}
