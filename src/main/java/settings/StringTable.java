/*
 * Turns drawing on only for rows that need the divider, leaving the other rows on LinearLayout's
 * skipped onDraw. The line colour is fixed once at construction.
 */
package settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;

/**
 * Row container of the settings list. With a divider, a one-pixel line in lineHex runs along the
 * top of the row, from the start of the label (past the icon column) to the row's end.
 */
public final class StringTable extends LinearLayout {
    public final int rowWidth;
    public final int rowHeight;
    public final boolean divider;
    public final Paint linePaint = new Paint();

    public StringTable(Context context, int rowWidth, int rowHeight, String lineHex, String tintHex, boolean divider) {
        super(context);
        this.rowWidth = rowWidth;
        this.rowHeight = rowHeight;
        this.divider = divider;
        // lineHex comes without '#'; a null or invalid value makes parseColor throw here, while
        // the row is being built.
        linePaint.setColor(Color.parseColor("#" + lineHex));
        linePaint.setStrokeWidth(1f);
        // LinearLayout skips onDraw unless told otherwise.
        setWillNotDraw(!divider);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (divider) {
            // The icon column is one padding wide, after one padding of inset; the line starts
            // where the label starts.
            float start = getPaddingLeft() * 2;
            // Example: a left padding of 16 starts the line at 32 and runs it to the full width
            // along y 0, the row's top edge.
            canvas.drawLine(start, 0, getWidth(), 0, linePaint);
        }
    }
}
