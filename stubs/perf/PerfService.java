// Stand-in for an APM SDK service type (R8 moved it to the package "perf"): the APM hub registers
// its performance service under it in the service registry; nothing in the app looks it up.
package perf;

public interface PerfService {
}
