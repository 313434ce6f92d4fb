/*
 * Builds a request from the given items for a fixed session and hands it to a callback. The
 * request carries a BufferCallback holding the stored timeout.
 */
package wellenex;

public final class TimedRequestSender implements MarkerInterface {
    public final RequestCallback callback;
    public final long timeoutMs;
    public final Marker3 session;

    public TimedRequestSender(Marker3 marker3, RequestCallback requestCallback, long j) {
        this.session = marker3;
        this.callback = requestCallback;
        this.timeoutMs = j;
    }

    public final void sendRequest(RequestItem[] items) {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.items = items;
        Request request = requestBuilder.build(this.session, new BufferCallback(5, 2, this.timeoutMs));
        // The built request reaches the callback synchronously, on the calling thread.
        this.callback.onResult(request);
    }
}
