// Stand-in for an APM SDK service type (R8 moved it to the package "configapi"): the APM hub
// registers its config provider under it in the service registry; nothing in the app looks it up.
package configapi;

public interface ConfigProvider {
}
