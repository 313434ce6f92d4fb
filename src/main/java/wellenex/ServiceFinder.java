/*
 * Finds an implementation of a service type with ServiceLoader, using that type's own class
 * loader. It returns the first implementation found, or null when none is registered. A second
 * registered implementation raises an AssertionError naming both classes, but only when
 * assertionsDisabled is false.
 */
package wellenex;

import java.util.Iterator;
import java.util.ServiceLoader;

public abstract class ServiceFinder {
    static final boolean assertionsDisabled = true;

    public static Object loadService(Class<?> serviceClass) {
        ServiceLoader<?> loader = ServiceLoader.load(serviceClass, serviceClass.getClassLoader());
        Iterator<?> iterator = loader.iterator();

        if (iterator.hasNext()) {
            Object service = iterator.next();

            if (!assertionsDisabled) {
                if (iterator.hasNext()) {
                    Class<?> first = service.getClass();
                    Class<?> second = iterator.next().getClass();
                    String description = "Multiple implementations found for " + serviceClass +
                            ": " + first + " and " + second;
                    throw new AssertionError(description);
                }
            }

            return service;
        }

        return null;
    }
}
