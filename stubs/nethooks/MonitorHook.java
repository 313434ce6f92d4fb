// Stand-in for TTNet's monitor hook: sampling and the result of each API call.
package nethooks;

public interface MonitorHook<T> {
    boolean handleApiSample(String first, String second);

    void monitorApiError(long duration, long sendTime, String url, String traceCode, T info, Throwable e);

    void monitorApiOk(long duration, long sendTime, String url, String traceCode, T info);
}
