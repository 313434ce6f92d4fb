/*
 * Finds Throwable's public addSuppressed(Throwable) method by reflection at class load and stores
 * it in addSuppressedMethod, or stores null if the runtime has no such method.
 */
package wellenex;

import java.util.Objects;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {
    public static final Method addSuppressedMethod;

    static {
        Method addSuppressed = null;
        Method[] methods = Throwable.class.getMethods();
        int length = methods.length;
        // Stops at the first method whose name and single Throwable parameter both match.
        for (int i = 0; i < length; i++) {
            Method item = methods[i];
            if (Objects.equals(item.getName(), "addSuppressed")) {
                Class[] parameterTypes = item.getParameterTypes();
                // Methods with any parameter count other than one get a null type, which never
                // equals Throwable.class.
                Class paramType = (parameterTypes.length == 1 ? parameterTypes[0] : null);
                if (Objects.equals(paramType, Throwable.class)) {
                    addSuppressed = item;
                    break;
                }
            }
        }
        addSuppressedMethod = addSuppressed;
        // Looks up getSuppressed as well; the result is not kept.
        for (Method method : methods) {
            if (Objects.equals(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
