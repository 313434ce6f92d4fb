/*
 * Creates a ResultCallback for a given ServiceInfo.
 */
package callbacks2;

import app.monitor.settings.ServiceInfo;

public interface RequestHandlerFactory {
    ResultCallback createHandler(ServiceInfo serviceInfo);
}
