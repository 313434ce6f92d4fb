// Stand-in for the network SDK's factory of per-request trace records.
package app.trace;

public interface TraceFactory {
    Trace create();
}
