/*
 * Forwards a throwable to the platform's uncaught-exception pre-handler, only on API 26 and 27.
 * The pre-handler getter is looked up by reflection once and the outcome is cached in _preHandler.
 * It is then invoked statically on each call.
 */
package wellenex;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtReporter extends Handler2 implements Interceptor {
    public UncaughtReporter() {
        super(Flags.KEY);
    }
    // Holds `this` until the pre-handler lookup has run, then the Method or null.
    private volatile Object _preHandler = this;

    public final void reportUncaught(Throwable e) throws IllegalAccessException, InvocationTargetException {
        // SDK 26 or 27 passes; 25 or 28 returns without reporting.
        if (!(26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28)) {
            return;
        }

        Method method;
        Object preHandler = _preHandler;
        if (preHandler != this) {
            method = (Method) preHandler;
        }
        else {
            try {
                // Passing null as the parameter types looks up the no-argument method.
                Method m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);

                if (!Modifier.isPublic(m.getModifiers()) || !Modifier.isStatic(m.getModifiers())) {
                    m = null;
                }

                method = m;
            } catch (Throwable t) {
                // Any lookup failure caches null, so later calls skip reflection and report
                // nothing.
                method = null;
            }
            _preHandler = method;
        }

        final Object handlerMaybe = method == null ? null : method.invoke(null, null);

        // instanceof also rejects a null result, so with no handler nothing is reported.
        final Thread.UncaughtExceptionHandler handler = handlerMaybe instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) handlerMaybe : null;
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), e);
        }
    }
}
