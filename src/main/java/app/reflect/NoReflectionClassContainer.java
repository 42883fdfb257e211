/*
 * Wraps a Java class as a declaration container: the hash code comes from the class, and equality
 * holds only against another instance of this type, decided by u_2.c on the two wrapped classes.
 */
package app.reflect;

import app.theme.pages.u_2;

public final class NoReflectionClassContainer implements DeclarationContainer {
    public final Class jClass;

    @Override
    public final String toString() {
        // For String this gives "class java.lang.String (Kotlin reflection is not available)".
        String jClass = this.jClass.toString();
        return jClass + " (Kotlin reflection is not available)";
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof NoReflectionClassContainer) {
            return u_2.c(this.jClass, ((NoReflectionClassContainer) other).jClass);
        }
        return false;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    public NoReflectionClassContainer(Class jClass) {
        this.jClass = jClass;
    }
}
