/*
 * Immutable pair of an enabled flag and a count copied from a PackFlagsBuilder when constructed; a
 * null builder throws NullPointerException.
 */
package app.iconpack.model;

import app.iconpack.options.PackFlagsBuilder;

public final class PackFlags {
    public final boolean enabled;
    public final int count;

    public PackFlags(boolean enabled, PackFlagsBuilder info) {
        this.enabled = enabled;
        this.count = info.count;
    }
}
