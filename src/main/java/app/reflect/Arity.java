/*
 * Declares a single query for the number of parameters a callable accepts.
 */
package app.reflect;

public interface Arity {
    int getArity();
}
