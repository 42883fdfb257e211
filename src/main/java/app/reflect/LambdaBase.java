/*
 * Stores a callable's fixed arity. Its string form is the first generic interface of the concrete
 * class, with the Kotlin function package prefix removed.
 */
package app.reflect;

import java.io.Serializable;

public abstract class LambdaBase implements Arity, Serializable {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // The concrete subclass must itself declare at least one interface, or indexing the empty
        // array throws.
        String rendered = getClass().getGenericInterfaces()[0].toString();
        if (rendered.startsWith("kotlin.jvm.functions.")) {
            // Strip the "kotlin.jvm.functions." prefix
            String shortName = rendered.substring(21);
            return shortName;
        } else {
            return rendered;
        }
    }
}
