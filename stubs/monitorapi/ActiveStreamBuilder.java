// Stand-in for an APM SDK service type (R8 moved it to the package "monitorapi" under this name):
// the APM hub registers one of its services under it in the service registry; nothing in the app
// looks it up.
package monitorapi;

public interface ActiveStreamBuilder {
}
