/*
 * A single static forwarder to DrawingUtils.textBaseline, with the arguments in the same order.
 * The private constructor keeps the class from being instantiated.
 */
package util;

import android.graphics.Paint;

import app.color.DrawingUtils;

/**
 * Text placement helpers under the names the memory widgets call them by.
 */
public final class TextHelper {

    private TextHelper() {
    }

    /** Same formula as {@link DrawingUtils#textBaseline}. */
    public static float textBaseline(Paint paint, float offset, float scale, float center) {
        return DrawingUtils.textBaseline(paint, offset, scale, center);
    }
}
