// Stand-in for TTNet's per-request trace record (timings of one call).
package nettrace;

public class NetworkTrace {
    public long requestStart;
    public long responseEnd;
    public String remoteIp;
    public int statusCode;
    public Object config;
    public int verifyResult;
}
