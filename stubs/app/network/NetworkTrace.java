// Stand-in for the network SDK's trace record of one request; status is the request's state code.
package app.network;

import app.trace.Trace;

public class NetworkTrace extends Trace {
    public int status;
}
