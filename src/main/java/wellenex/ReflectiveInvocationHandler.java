/*
 * Acts as a dynamic proxy handler that forwards each proxied call to a target object. It looks up
 * the called method's counterpart through the target's class loader with
 * BoundaryInterfaceReflectionUtil.dupeMethod and invokes it on the target.
 */
package wellenex;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final Object target;

    public ReflectiveInvocationHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash follow the target, so a handler equals any handler with an equal
        // target and also the target itself.
        return obj != null && ((obj instanceof ReflectiveInvocationHandler) ? this.target.equals(((ReflectiveInvocationHandler) obj).target) : this.target.equals(obj));
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        // Uses the target's loader because the proxied interface may come from a different loader
        // than the target's class.
        ClassLoader classLoader = this.target.getClass().getClassLoader();
        try {
            return BoundaryInterfaceReflectionUtil.dupeMethod(method, classLoader).invoke(this.target, objArr);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception instead of the reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e2) {
            // Lookup or access failures become unchecked and name the method.
            throw new RuntimeException("Reflection failed for method ".concat(String.valueOf(method)), e2);
        }
    }
}
