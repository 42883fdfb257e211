/*
 * Immutable snapshot of a PackSelectionBuilder: its selected flag, pack name and flags object are
 * copied into final fields when constructed.
 */
package app.iconpack.model;

import app.iconpack.request.PackSelectionBuilder;

public final class PackSelection {
    public final boolean selected;
    public final String packName;
    public final PackFlags info;

    public PackSelection(PackSelectionBuilder selection) {
        this.selected = selection.selected;
        this.packName = (String) selection.packName;
        // Casting through Object compiles whatever the builder field's static type is; at run time
        // it throws ClassCastException unless the value is a PackFlags or null.
        this.info = (PackFlags) (Object) selection.info;
    }
}
