// Stand-in for the network SDK's trace settings of a request (which timings it records).
package trace;

public final class TraceConfig {
}
