/*
 * RelativeLayout that paints a themed frame, with the shape chosen by mode. Mode 0 is an outlined
 * and filled rounded rectangle; mode 1 is an open-bottomed outline with a filled band inside it;
 * any other mode is an open-bottomed outline drawn outward from the top centre. Sizes scale with
 * width: the drawing unit is width / 60, and corners round at width / 10, or at 20 px with the
 * two-argument constructor. Colors come from colorHex through DrawingUtils.setPaintColor. One Path
 * and two Paints are reused, and the path is reset on every draw.
 */
package app.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;

public final class FolderFrameView extends RelativeLayout {
    public final CornerPathEffect cornerEffect;
    public final Paint fillPaint;
    public final String colorHex;
    public final int mode;
    public final Path path;
    public final Paint strokePaint;

    /**
     * Corner radius is a tenth of the given width, so 300 gives 30 px. Only mode 2 also sets the
     * effect on fillPaint here; onDraw sets it again before drawing.
     */
    public FolderFrameView(final int width, final int mode, final Context context, final String colorHex) {
        super(context);
        this.mode = mode;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.colorHex = colorHex;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        if (mode != 2) {
            this.cornerEffect = new CornerPathEffect(width / 10);
            return;
        }
        this.cornerEffect = new CornerPathEffect(width / 10);
        this.fillPaint.setPathEffect(this.cornerEffect);
    }

    /**
     * Mode 0 with a fixed 20 px corner radius.
     */
    public FolderFrameView(final Context context, final String colorHex) {
        super(context);
        this.mode = 0;
        this.colorHex = colorHex;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cornerEffect = new CornerPathEffect(20.0f);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Every mode works in a unit of width / 60, so a width of 600 gives a unit of 10.
        switch (this.mode) {
            // Mode 2 and any value other than 0 or 1: two strokes start at the top centre and run
            // outward along the top and down each side to the bottom edge, leaving the bottom
            // open.
            default:
                super.onDraw(canvas);
                final int width = this.getWidth();
                final int height = this.getHeight();
                final int n = width / 60;
                // Nothing is drawn until the view has a size.
                if (width != 0 && height != 0) {
                    this.fillPaint.setStyle(Paint.Style.STROKE);
                    DrawingUtils.setPaintColor(new StringBuilder("#"), this.colorHex, this.fillPaint);
                    this.path.reset();
                    this.fillPaint.setPathEffect(this.cornerEffect);
                    // The stroke is three units wide and its lines sit two units in from the
                    // edges: at width 600, a 30 px stroke 20 px in.
                    this.fillPaint.setStrokeWidth((float) (n * 3));
                    final int n2 = n * 2;
                    this.path.moveTo(width / 2, n2);
                    this.path.lineTo(width - n2, n2);
                    this.path.lineTo(width - n2, height);
                    this.path.moveTo(width / 2, n2);
                    this.path.lineTo(n2, n2);
                    this.path.lineTo(n2, height);
                    canvas.drawPath(this.path, this.fillPaint);
                    // The round cap is set after drawing, so it affects only later draws with this
                    // paint.
                    this.fillPaint.setStrokeCap(Paint.Cap.ROUND);
                    return;
                }
                return;
            // Mode 1: the same open-bottomed stroke starting at the bottom-left, then a filled
            // band inside it.
            case 1:
                super.onDraw(canvas);
                final int width2 = this.getWidth();
                final int height2 = this.getHeight();
                final int n3 = width2 / 60;
                if (width2 != 0 && height2 != 0) {
                    this.fillPaint.setStyle(Paint.Style.STROKE);
                    DrawingUtils.setPaintColor(new StringBuilder("#"), this.colorHex, this.fillPaint);
                    this.path.reset();
                    this.fillPaint.setPathEffect(this.cornerEffect);
                    this.fillPaint.setStrokeWidth((float) (n3 * 3));
                    final int n4 = n3 * 2;
                    this.path.moveTo((float) n4, (float) height2);
                    this.path.lineTo((float) n4, (float) n4);
                    this.path.lineTo((float) (width2 - n4), (float) n4);
                    this.path.lineTo((float) (width2 - n4), (float) height2);
                    canvas.drawPath(this.path, this.fillPaint);
                    this.path.reset();
                    // n5 / 2 is three units, so the filled path lies one unit inside the outline's
                    // centre line: 30 px against 20 px at width 600. FILL closes the open path on
                    // its own and paints the area inside its three edges.
                    final int n5 = n3 * 6;
                    this.path.moveTo((float) (n5 / 2), (float) height2);
                    this.path.lineTo((float) (n5 / 2), (float) (n5 / 2));
                    this.path.lineTo((float) (width2 - n5 / 2), (float) (n5 / 2));
                    this.path.lineTo((float) (width2 - n5 / 2), (float) height2);
                    this.fillPaint.setStyle(Paint.Style.FILL);
                    this.fillPaint.setColor(-3355444);
                    canvas.drawPath(this.path, this.fillPaint);
                    this.fillPaint.setStrokeCap(Paint.Cap.ROUND);
                    return;
                }
                return;
            // Mode 0 draws without a size check. It makes a closed rounded rectangle inset one
            // unit on every side, strokes it 1 px in "#" + colorHex, then fills the same path with
            // "#E6" + colorHex.
            case 0:
                super.onDraw(canvas);
                final int width3 = this.getWidth();
                final int height3 = this.getHeight();
                final int n6 = width3 / 60;
                final int n7 = width3 - n6;
                final int n8 = height3 - n6;
                this.strokePaint.setStrokeWidth(1.0f);
                this.strokePaint.setStyle(Paint.Style.STROKE);
                this.strokePaint.setPathEffect(this.cornerEffect);
                this.path.reset();
                this.path.moveTo((float) n6, (float) n6);
                this.path.lineTo((float) n6, (float) n8);
                this.path.lineTo((float) n7, (float) n8);
                this.path.lineTo((float) n7, (float) n6);
                this.path.close();
                DrawingUtils.setPaintColor(new StringBuilder("#"), this.colorHex, this.strokePaint);
                canvas.drawPath(this.path, this.strokePaint);
                this.fillPaint.setStrokeWidth(1.0f);
                this.fillPaint.setStyle(Paint.Style.FILL);
                this.fillPaint.setPathEffect(this.cornerEffect);
                DrawingUtils.setPaintColor(new StringBuilder("#E6"), this.colorHex, this.fillPaint);
                canvas.drawPath(this.path, this.fillPaint);
        }
    }
}
