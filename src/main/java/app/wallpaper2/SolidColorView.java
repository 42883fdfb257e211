/*
 * Fills the entire view with one flat colour taken from a fixed list of thirteen one-entry
 * palettes. The constructor picks a palette by index once, and every onDraw call parses that
 * palette's only entry and paints the whole canvas with it.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class SolidColorView extends PatternViewBase {
    public final String[] palette;

    @Override
    public final boolean isActive() {
        return true;
    }

    public SolidColorView(Context context, int width, int height, int colorIndex) {
        super(context);
        int unit = width / 60;
        List<String[]> possibleColorList = this.getPossibleColorList();
        // Any index below zero, or at or beyond the list size, falls back to the first palette, so
        // colorIndex 13 or -1 both give "#ffffff".
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            this.palette = possibleColorList.get(colorIndex);
        } else {
            this.palette = possibleColorList.get(0);
        }

        new Rect();
        new Path();
        new LinearGradient(width / 10, height / 2, width, height / 2, new int[]{-16777216, -1, -16777216}, new float[]{0.2F, 0.5F, 0.8F}, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final List<String[]> getPossibleColorList() {
        // Each entry is a one-element array holding a hex string that Color.parseColor accepts. An
        // entry's position in this list is the colorIndex the constructor takes, so inserting or
        // reordering entries changes what existing indexes show.
        LinkedList list = new LinkedList();
        list.add(new String[]{"#ffffff"});
        list.add(new String[]{"#A5B65B"});
        list.add(new String[]{"#DE7851"});
        list.add(new String[]{"#C3D33C"});
        list.add(new String[]{"#54D33C"});
        list.add(new String[]{"#000000"});
        list.add(new String[]{"#3CD3A7"});
        list.add(new String[]{"#3CA4D3"});
        list.add(new String[]{"#7651BA"});
        list.add(new String[]{"#A951BA"});
        list.add(new String[]{"#BA519E"});
        list.add(new String[]{"#BA5172"});
        list.add(new String[]{"#E84A4A"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only element 0 is read, and every palette here has it. All entries are opaque six-digit
        // colours, so this covers whatever super.onDraw drew inside the clip.
        canvas.drawColor(Color.parseColor(this.palette[0]));
    }
}
