/*
 * Declares the one injection call that Hilt_ServiceNotAvailableActivity reaches by casting its
 * component.
 */
package io.mirozo.app.assemble.rust;

public interface ServiceNotAvailableInjector {
    void injectServiceNotAvailableActivity(ServiceNotAvailableActivity serviceNotAvailableActivity);
}
