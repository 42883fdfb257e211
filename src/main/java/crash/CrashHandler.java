/*
 * Forwards an exception to the platform's uncaught-exception pre-handler on Android 8.0 and 8.1
 * (API 26 and 27). The static Thread method that returns that handler is looked up by reflection
 * on first use and cached in a volatile field. The object itself marks "not yet looked up", so a
 * failed lookup is stored as null and never retried.
 */
package crash;

import app.context.ContextElement;
import app.context.TouchStateOffset;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.provider.ProviderKey;
import app.provider.ServiceProvider;

public final class CrashHandler extends ContextElement implements ServiceProvider {
    // Holds the resolved pre-handler lookup; "this" means it has not been resolved yet.
    private volatile Object _preHandler = this;

    public CrashHandler() {
        super(ProviderKey.INSTANCE);
    }

    @Override
    public void handleException(TouchStateOffset context, Throwable exception) throws IllegalAccessException, InvocationTargetException {

        int sdk = Build.VERSION.SDK_INT;
        // Outside API 26 to 27 the method does nothing.
        if (Build.VERSION_CODES.O <= sdk && sdk < 28) {
            Object obj = _preHandler;
            Thread.UncaughtExceptionHandler handler = null;

            Method method;

            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static method is accepted, because it is invoked below with a
                    // null receiver.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable lookupError) {
                    method = null;
                }
                _preHandler = method;
            }

            Object result;
            if (method != null) {
                result = method.invoke(null);
            } else {
                result = null;
            }
            if (result instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) result;
            }

            if (handler != null) {
                Thread currentThread = Thread.currentThread();

                // The exception is reported against the calling thread.
                handler.uncaughtException(currentThread, exception);
            }
        }
    }
}
