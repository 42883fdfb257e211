/*
 * Holds the per-child data a coordinator layout reads: gravity, an anchor view and its gravity, a
 * keyline, inset and dodge edges, scratch inset state, nested-scroll acceptance flags and an
 * optional behavior. The XML constructor reads these from styled attributes. When a behavior class
 * name is given, it resolves that name to a full class name and instantiates it through a
 * constructor cached per thread. setBehavior() swaps behaviors with detach and attach callbacks.
 */
package layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import util.ViewHelper;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity = Gravity.NO_GRAVITY;

    public int anchorGravity = Gravity.NO_GRAVITY;
    /**
     * Stays -1 when no keyline attribute is set.
     */
    public int keyline = -1;
    public int anchorId = View.NO_ID;
    public View anchorView;
    public int insetEdge = Gravity.NO_GRAVITY;
    public int dodgeInsetEdges = Gravity.NO_GRAVITY;
    public View insetView;
    public final Rect insetRect = new Rect();
    public CoordinatorBehavior behavior;
    /**
     * True once a behavior has been decided, even if the decision is no behavior; the XML
     * constructor sets it whenever the behavior attribute is present, including an empty value.
     */
    public boolean behaviorResolved = false;
    public boolean dodgeEnabled;
    public boolean insetApplied;
    public int insetOffsetX;
    public int insetOffsetY;
    public boolean nestedScrollTouch;
    public boolean nestedScrollNonTouch;

    public CoordinatorLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }

    /**
     * Only the touch and non-touch nested scroll types map to a flag; any other type value returns
     * false.
     */
    public final boolean isNestedScrollAccepted(int type) {
        switch (type) {
            case ViewCompat.TYPE_TOUCH:
                return nestedScrollTouch;
            case ViewCompat.TYPE_NON_TOUCH:
                return nestedScrollNonTouch;
        }
        return false;
    }

    /**
     * Setting the same instance does nothing. Otherwise the old behavior is detached before the
     * new one is stored and attached, and the params count as resolved even when the new value is
     * null.
     */
    public final void setBehavior(CoordinatorBehavior newBehavior) {
        CoordinatorBehavior current = this.behavior;
        if (current != newBehavior) {
            if (current != null) {
                current.onDetached();
            }
            this.behavior = newBehavior;
            behaviorResolved = true;
            if (newBehavior != null) {
                newBehavior.onAttached(this);
            }
        }
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, v.a_2.b);
        this.gravity = a.getInteger(
                0, Gravity.NO_GRAVITY);
        anchorId = a.getResourceId(1,
                View.NO_ID);
        this.anchorGravity = a.getInteger(
                2, Gravity.NO_GRAVITY);
        this.keyline = a.getInteger(6,
                -1);
        insetEdge = a.getInt(5,Gravity.NO_GRAVITY);
        dodgeInsetEdges = a.getInt(
                4, Gravity.NO_GRAVITY);
        // Attribute index 3 holds the behavior class name.
        behaviorResolved = a.hasValue(3);
        if (behaviorResolved) {
            String fullName = a.getString(3);
            CoordinatorBehavior parsed;
            if (TextUtils.isEmpty(fullName)) {
                parsed = null;
            } else {
                // For example, ".Foo" in package p.q becomes "p.q.Foo", "Foo" becomes the widget
                // package plus ".Foo", and "p.q.Foo" is used as written.
                if (fullName.startsWith(".")) {
                    // Relative to the app package. Prepend the app package name.
                    fullName = context.getPackageName() + fullName;
                } else if (fullName.indexOf('.') < 0
                        && !TextUtils.isEmpty(CoordinatorLayout.WIDGET_PACKAGE_NAME)) {
                    // Assume stock behavior in this package (if we have one)
                    fullName = CoordinatorLayout.WIDGET_PACKAGE_NAME + '.' + fullName;
                }

                try {
                    // Behavior constructors are cached per thread by class name
                    ThreadLocal constructorCache = CoordinatorLayout.sConstructors;
                    Map constructors = (Map) constructorCache.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        constructorCache.set(constructors);
                    }
                    Constructor c = (Constructor) constructors.get(fullName);
                    if (c == null) {
                        // Loaded without initializing the class; getConstructor needs a public
                        // constructor matching CoordinatorLayout.CONSTRUCTOR_PARAMS, and
                        // newInstance below passes context and attrs to it.
                        c = Class.forName(fullName, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        c.setAccessible(true);
                        constructors.put(fullName, c);
                    }
                    parsed = (CoordinatorBehavior) c.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any failure, such as a missing class, a missing constructor or an exception
                    // inside the constructor, surfaces as a RuntimeException naming the class.
                    throw new RuntimeException(ViewHelper.concatStrings("Could not inflate Behavior subclass ",
                            fullName), e);
                }
            }
            behavior = parsed;
        }
        // The TypedArray is released once all values are read and must not be used after this.
        a.recycle();

        // An empty class name leaves behavior null, so nothing is attached.
        if (behavior != null) {
            // If we have a Behavior, dispatch that it has been attached
            behavior.onAttached(this);
        }
    }

    /**
     * Only the size and margin fields are copied by the superclass constructor; the coordinator
     * fields here keep their defaults.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
        super(source);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }
}
