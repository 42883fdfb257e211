/*
 * A serializable, mutable box for one object. Its string form is the value's own, or "null" when
 * empty.
 */
package app.reflect;

import java.io.Serializable;

public final class ValueHolder implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
