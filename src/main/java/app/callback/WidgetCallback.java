/*
 * Declares a one-method listener that receives an integer update code.
 */
package app.callback;

/**
 * A target of WidgetUpdateTask's default branch: told to update, with code 0.
 */
public interface WidgetCallback {
    void onUpdate(int code);
}
