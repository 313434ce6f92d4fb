// Stand-in for an APM SDK service type (R8 moved it to the package "apmcore"): the APM hub registers
// its ExceptionService under it in the service registry; nothing in the app looks it up.
package apmcore;

public interface ExceptionService {
}
