/*
 * Custom-drawn selection card: a rounded frame with a translucent white fill and white outline.
 * When a bitmap is given, that bitmap is cut to the frame's inner box with a notch at the top
 * centre, outlined and marked with three concentric circles. All geometry comes from the width and
 * height passed to the constructor, not from the view's measured size. As a ViewGroup, the layout
 * calls onDraw only once willNotDraw has been cleared.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public final class SelectionBadgeView extends RelativeLayout {

    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public SelectionBadgeView(Context context, int width, int height, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // width*100/width is 100 for any non-zero width, and a width of 0 throws
        // ArithmeticException here; every later size is therefore a fixed share of width and
        // height.
        int widthPercentage = this.width * 100 / this.width;
        int scaledWidthPercentage = widthPercentage - 3;
        int scaledWidth = this.width * scaledWidthPercentage / 100;
        int scaledHeight = scaledWidthPercentage * this.height / 100;
        int centerX = this.width / 2;
        int centerY = centerX - scaledWidth / 2;
        int centerYAxis = this.height / 2;
        int halfScaledHeight = scaledHeight / 2;
        // centerXValue is the unit for corners, margins and the ribbon, about 1/60 of the width.
        // Example for width 300: scaledWidth 291, centerY 5, unit (291+5)/60 = 4, halfUnit 2,
        // corner radius 4*5-2 = 18.
        int centerXValue = (scaledWidth + centerY) / 60;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        int halfUnit = centerXValue / 2;
        float cornerPathEffect = centerXValue * 5 - halfUnit;
        paint.setPathEffect(new CornerPathEffect(cornerPathEffect));
        int borderWidthPercentage = widthPercentage - 9;
        int borderWidth = this.width * borderWidthPercentage / 100;
        int borderHeight = this.height * borderWidthPercentage / 100;
        // With width 300 the frame box is 273 wide (91%), so borderLeft = 150-136 = 14, margin 8
        // and borderTop 22.
        int borderLeft = centerX - borderWidth / 2;
        int margin = centerXValue * 2;
        // The frame's top edge is offset from its left edge, not from the vertical center
        int borderTop = borderLeft + margin;
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setPathEffect(new CornerPathEffect(centerXValue * 7));
        path.reset();
        // The outer path runs one margin outside the box on every side, starting and ending at the
        // left edge's midpoint so that no corner is the path's start point.
        float outerLeft = borderLeft - margin;
        float outerMidY = borderHeight / 2 + borderTop;
        path.moveTo(outerLeft, outerMidY);
        int borderBottom = borderHeight + borderTop;
        float outerBottom = borderBottom + margin;
        path.lineTo(outerLeft, outerBottom);
        int borderRight = borderWidth + borderLeft;
        float outerRight = borderRight + margin;
        path.lineTo(outerRight, outerBottom);
        float outerTop = borderTop - margin;
        path.lineTo(outerRight, outerTop);
        path.lineTo(outerLeft, outerTop);
        path.lineTo(outerLeft, outerMidY);
        // Filled first with 40% white (#66 alpha), then stroked 3 px in opaque white over the same
        // path.
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.parseColor("#66FFFFFF"));
        canvas.drawPath(path, borderPaint);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3.0f);
        borderPaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPath(path, borderPaint);
        if (this.bitmap != null) {
            int bitmapWidth = this.bitmap.getWidth();
            int bitmapHeight = this.bitmap.getHeight();
            // The intermediate bitmaps take the source bitmap's size at 4 bits per channel, so the
            // box drawn at view coordinates is cut off wherever it reaches beyond that size.
            Bitmap bitmapResult = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_4444);
            Canvas bitmapCanvas = new Canvas(bitmapResult);
            Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float boxLeft = borderLeft;
            float boxTop = borderTop;
            float boxRight = borderRight;
            float boxBottom = borderBottom;
            bitmapCanvas.drawBitmap(this.bitmap,
                    new Rect(0, 0, bitmapWidth, bitmapHeight),
                    new RectF(boxLeft, boxTop, boxRight, boxBottom),
                    innerPaint);
            Bitmap maskedBitmap = Bitmap.createBitmap(bitmapResult.getWidth(), bitmapResult.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas maskCanvas = new Canvas(maskedBitmap);
            // The mask path is the inner box with a notch at the top centre. For width 300 the
            // ribbon spans x 120 to 180, its shoulders are inset 10 at y about 23.6, and its tip
            // is 13.3 wide at y 40.
            float ribbonWidth = centerXValue * 15;
            path.reset();
            path.moveTo(boxLeft, outerMidY);
            path.lineTo(boxLeft, boxBottom);
            path.lineTo(boxRight, boxBottom);
            path.lineTo(boxRight, boxTop);
            float badgeCenterX = centerX;
            float halfRibbonWidth = ribbonWidth / 2.0f;
            float centerRibbonX = badgeCenterX + halfRibbonWidth;
            path.lineTo(centerRibbonX, boxTop);
            float ribbonInset = ribbonWidth / 6.0f;
            float ribbonShoulderY = cornerPathEffect / 11.0f + boxTop;
            path.lineTo(centerRibbonX - ribbonInset, ribbonShoulderY);
            float tailWidth = ribbonWidth / 9.0f;
            float ribbonTipY = boxTop + cornerPathEffect;
            path.lineTo(badgeCenterX + tailWidth, ribbonTipY);
            path.lineTo(badgeCenterX - tailWidth, ribbonTipY);
            float leftRibbonX = badgeCenterX - halfRibbonWidth;
            path.lineTo(ribbonInset + leftRibbonX, ribbonShoulderY);
            path.lineTo(leftRibbonX, boxTop);
            path.lineTo(boxLeft, boxTop);
            path.lineTo(boxLeft, outerMidY);
            maskCanvas.drawPath(path, paint);
            // SRC_IN keeps the picture only where the mask path was painted, so the notch and the
            // rounded corners come out transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            maskCanvas.drawBitmap(bitmapResult, 0.0f, 0.0f, paint);
            canvas.drawBitmap(maskedBitmap, 0.0f, 0.0f, new Paint(Paint.ANTI_ALIAS_FLAG));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(3.0f);
            borderPaint.setColor(Color.parseColor("#FFFFFF"));
            borderPaint.setPathEffect(new CornerPathEffect(cornerPathEffect));
            canvas.drawPath(path, borderPaint);
            // Three circles share the centre (centerX, borderTop + radius). For width 300 the
            // radius is 4*3/2 = 6 at y 28, giving a white ring of radius 6, a black ring of 4 and
            // a half-white fill of 2.
            int circleRadius = centerXValue * 3 / 2;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.0f);
            paint.setColor(Color.parseColor("#FFFFFF"));
            float circleY = borderTop + circleRadius;
            canvas.drawCircle(badgeCenterX, circleY, circleRadius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#000000"));
            canvas.drawCircle(badgeCenterX, circleY, circleRadius - halfUnit, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#80FFFFFF"));
            canvas.drawCircle(badgeCenterX, circleY, circleRadius - centerXValue, paint);
        }
    }
}
