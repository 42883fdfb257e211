/*
 * Callback that receives a PolarUtils value whenever onChanged is called.
 */
package app.iconpack.model;

public interface PackChangeListener {
    void onChanged(PolarUtils result);
}
