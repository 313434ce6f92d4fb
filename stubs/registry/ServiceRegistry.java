// Stand-in for the SDKs' service registry (their service manager, which R8 moved to the package
// "registry"): an implementation is registered under its interface and looked up by it.
package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry {
    public static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceRegistry() {
    }

    public static void register(Class<?> type, Object implementation) {
        services.put(type, implementation);
    }

    public static Object getService(Class<?> type) {
        return services.get(type);
    }
}
