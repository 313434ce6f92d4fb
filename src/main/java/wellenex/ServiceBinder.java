/*
 * Declares a resource that can report its current service state.
 */
package wellenex;

public interface ServiceBinder extends Resource {
    ServiceState getServiceState();
}
