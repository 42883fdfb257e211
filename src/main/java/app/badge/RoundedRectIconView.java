/*
 * Draws an app icon on a rounded square: a stroked outline, then a gradient fill over the same
 * shape, then the icon, label and red count badge. The constructor fixes the corner radius and all
 * layout positions from theme.width, awidth and the layout type. onDraw recomputes the stroke
 * width and square size from theme.width, and reuses one Paint and one Path, resetting their
 * shader, style and geometry between steps. The setters store a value and invalidate; setColor and
 * setTextStyle also write into the IconSettings instance passed in.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import app.color.DrawingUtils;
import util.ViewHelper;
import app.util.IconSettings;
import util.LauncherUtils;

/**
 * Rounded-square icon: a stroked outline, a translucent vertical gradient fill, then the icon,
 * label and badge. Layout positions are fixed in the constructor from theme.width.
 */
public final class RoundedRectIconView extends BadgeView {
    public final int badgeSize;
    public final int centerX;
    public final int centerY;
    public final int iconSize;
    public final int leftX;
    public final int remainingWidth;
    public final int topY;
    public final float textSize;
    public final TextPaint textPaint;
    public final Paint paint;
    public final Path path;
    public final Context context;
    /**
     * Used for both the outline and the fill, so both get the same corner radius.
     */
    public final CornerPathEffect cornerEffect;
    public final float textStartX;
    public final float textEndX;
    public final IconSettings theme;
    public final String layoutType;

    /**
     * strokeWidth, height and width are rewritten from theme.width at the start of every onDraw.
     */
    public float strokeWidth;
    public float height;
    public float width;
    public String colorHex;
    public String label;
    /**
     * Zero hides the badge. Any other value, negative included, draws it.
     */
    public int badgeCount = 0;
    public Drawable icon;

    public RoundedRectIconView(Context context, IconSettings theme, String layoutType, float awidth) {
        super(context);
        this.width = awidth;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.context = context;
        this.theme = theme;
        this.layoutType = layoutType;

        this.centerX = theme.width / 2;
        this.centerY = theme.width / 2;
        this.height = 0;
        this.strokeWidth = 0;

        float a = theme.width;
        // The corner radius is a quarter of theme.width, e.g. 30 at size 120.
        this.cornerEffect = new CornerPathEffect(a / 4f);

        this.colorHex = theme.themeColor;
        Log.d("themecolor-", colorHex);
        int scaledSize = theme.width;
        // Badge radius from PathMathUtils.scaleDivide. remainingWidth is theme.width minus it.
        this.badgeSize = PathMathUtils.scaleDivide(scaledSize, theme.widthPercent, 100, 15, 100);
        this.remainingWidth = scaledSize - this.badgeSize;

        // Width 120 with iconPercent 50 gives scaledIconSize 60 and topY 30.
        int scaledIconSize = (scaledSize * theme.iconPercent) / 100;
        this.leftX = centerX - (this.remainingWidth / 2);
        this.topY = centerY - (scaledIconSize / 2);

        this.iconSize = (scaledSize * theme.iconPercent) / 100;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(Color.parseColor("#" + theme.textColor));

        this.textPaint.setStrokeWidth(5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        // GRID_TYPE centres the label under the icon from x 0 to the width. Every other layoutType
        // left-aligns it up to awidth. A null layoutType throws here.
        if (this.layoutType.equals("GRID_TYPE")){
            this.textSize = 1.25f * scaledSize;
            this.textStartX = 0;
            this.textEndX = scaledSize;
        }else{
            this.textSize = (scaledIconSize * 60) / 100f;
            // Width 120 with badgeSize 18 gives remainingWidth 102, leftX 9 and textStartX 129.
            this.textStartX = (3 * this.leftX) + this.remainingWidth;
            this.textEndX = awidth;
            this.textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Every draw overwrites width and height with theme.width, replacing the constructor's
        // awidth.
        this.width = this.height = theme.width;
        // One sixtieth of the width, 2 at 120. The outline is stroked at twice this.
        this.strokeWidth =  (theme.width/ 60f);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2f);
        // The previous draw leaves the gradient shader on paint, and a shader takes the place of
        // the paint colour. Without this line the outline would be painted with the gradient.
        paint.setShader(null);
        DrawingUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setPathEffect(cornerEffect);

        // The path is inset by strokeWidth on each side, and the stroke of 2·strokeWidth is
        // centred on it. At width 120 the path runs from 2 to 118 and the stroke reaches exactly 0
        // to 120.
        path.reset();
        path.moveTo(strokeWidth, strokeWidth);
        path.lineTo(width - strokeWidth, strokeWidth);
        path.lineTo(width - strokeWidth, height - strokeWidth);
        path.lineTo(strokeWidth, height - strokeWidth);
        path.close();
        canvas.drawPath(path, paint);

        // The gradient runs top to bottom over y 0 to height, the full shape, so REPEAT tiling
        // never repeats inside it. Both end colours come from colorHex through
        // DrawingUtils.parseColorAppend, with different prefixes.
        paint.setShader(new LinearGradient(0f, 0f, 0f, height,
                DrawingUtils.parseColorAppend(new StringBuilder("#25"), colorHex),
                DrawingUtils.parseColorAppend(new StringBuilder("#A6"), colorHex),
                Shader.TileMode.REPEAT));
        paint.setPathEffect(cornerEffect);
        // The same outline path is filled next, with the gradient shader still set and the style
        // handled through PathMathUtils.newBuilderWithStyle.
        DrawingUtils.setPaintColor(PathMathUtils.newBuilderWithStyle(paint, Paint.Style.FILL, "#"), colorHex, paint);
        canvas.drawPath(path, paint);

        if (icon != null) {
            // The icon square is centred on (centerX, centerY). Width 120 with iconPercent 50
            // gives bounds 30 to 90.
            int iconHalf = iconSize / 2;
            icon.setBounds(centerX - iconHalf, centerY - iconHalf, centerX + iconHalf, centerY + iconHalf);
            icon.draw(canvas);
        }

        if (theme.showLabel && label != null) {
            textPaint.setTypeface(theme.typeface);
            // Only LIST_TYPE and GRID_TYPE set a font size, from a base of 15 or 12 and
            // theme.textSize. Other layouts keep the earlier size.
            if (layoutType.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 15, theme.textSize));
            } else if (layoutType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12, theme.textSize));
            }

            // Resetting the shared path discards the outline, which the next draw builds again.
            // The label line sits at y textSize and ellipsize trims the label to textEndX -
            // textStartX.
            path.reset();
            path.moveTo(textStartX, textSize);
            path.lineTo(textEndX, textSize);
            CharSequence many = TextUtils.ellipsize(label, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END);
            // The ellipsized form is drawn, and the stored label keeps its full text.
            String shown = many.toString();
            canvas.drawTextOnPath(shown, path, 0, 0, textPaint);
        }

        if (badgeCount != 0) {
            // Clears the gradient so the badge is drawn in plain red; otherwise the shader would
            // override Color.RED.
            paint.setShader(null);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // With leftX 9, remainingWidth 102, topY 30 and badgeSize 18, posX is 111 and the
            // circle of radius 18 is centred at (102, 39).
            int posX = leftX + remainingWidth;
            canvas.drawCircle(posX - (badgeSize / 2f), topY + (badgeSize / 2f), badgeSize, paint);

            textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);

            // The count follows a line from posX - 1.5·badgeSize to posX + badgeSize.
            // ViewHelper.moveToScaled, which is given the path and the left x, returns the end y.
            // The text is drawn 5 px back along the line.
            path.reset();
            float left = posX - (badgeSize * 1.5f);
            float right = posX + badgeSize;
            path.lineTo(right, ViewHelper.moveToScaled(badgeSize, 0.85f, topY, path, left));

            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, theme.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, -5, 0, textPaint);
        }
    }

    /**
     * Each setter stores its value and calls invalidate, so the square is redrawn on the next
     * onDraw.
     */
    @Override
    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
        invalidate();
    }

    @Override
    public final void setLabel(String text) {
        this.label = text;
        invalidate();
    }

    @Override
    public final void setBadgeCount(int count) {
        this.badgeCount = count;
        invalidate();
    }

    /**
     * Also writes the colour into theme, so other readers of the same IconSettings instance see
     * it. Outline and gradient use colorHex on the next draw.
     */
    @Override
    public final void setColor(String newColorHex) {
        this.colorHex = newColorHex;
        theme.themeColor = newColorHex;
        invalidate();
    }

    /**
     * Updates only theme. The label step of onDraw reads the size and typeface from there.
     */
    @Override
    public final void setTextStyle(int size, Typeface typeface) {
        theme.textSize = size;
        theme.typeface = typeface;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }
}
