// Stand-in for the network SDK's base type of a per-request trace record.
package app.trace;

public class Trace {
}
