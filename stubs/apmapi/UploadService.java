// Stand-in for an APM SDK service type (R8 moved it to the package "apmapi"): the APM hub registers
// its UploadService under it in the service registry; nothing in the app looks it up.
package apmapi;

public interface UploadService {
}
