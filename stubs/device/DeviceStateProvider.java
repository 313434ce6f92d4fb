// Stand-in for the APM SDK's device-state service type: the key under which the activity lifecycle
// tracker is registered in the service registry. Callers only look it up and cast it to the tracker.
package device;

public interface DeviceStateProvider {
}
