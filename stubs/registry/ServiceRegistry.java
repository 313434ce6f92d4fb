// Stand-in for the SDKs' service registry (their service manager, which R8 moved to the package
// "registry"): an implementation (or a Creator of it) is registered under its interface and looked
// up by it.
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

    /** A lazily made service: registered in its place, it is made on the first lookup. */
    public interface Creator {
        Object create();
    }

    public static Object getService(Class<?> type) {
        Object service = services.get(type);
        if (service instanceof Creator) {
            Object made = ((Creator) service).create();
            if (made != null) {
                services.replace(type, service, made);
            }
            return made;
        }
        return service;
    }
}
