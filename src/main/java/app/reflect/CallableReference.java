/*
 * Records a named callable by its receiver, owner class, name, signature and top-level flag, and
 * builds a declaration container for its owner on request. The fields are final except reflected.
 */
package app.reflect;

import java.io.Serializable;

public abstract class CallableReference implements l7.a_2, Serializable {

    /**
     * Transient, so it is not serialized and is null again after deserialization.
     */
    public transient l7.a_2 reflected;

    public final Object receiver;

    public final Class ownerClass;

    public final String name;

    public final String signature;

    public final boolean topLevel;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean topLevel) {
        this.receiver = receiver;
        this.ownerClass = owner;
        this.name = name;
        this.signature = signature;
        this.topLevel = topLevel;
    }

    /**
     * A null owner gives null. A top-level callable gets a NoReflectionClassContainer, and any
     * other owner a ReflectionClassContainer, each wrapping the owner class.
     */
    public final DeclarationContainer createContainer() {
        Class owner = this.ownerClass;
        DeclarationContainer declarationContainer;

        if (owner == null) {
            declarationContainer = null;
        } else {
            boolean isTopLevel = this.topLevel;
            // Top-level callables get a container without class reflection
            if (isTopLevel) {
                declarationContainer = new NoReflectionClassContainer(owner);

            } else {

                declarationContainer = new ReflectionClassContainer(owner);

            }
        }
        return declarationContainer;
    }
}
