/*
 * Turns a boolean signal into a buffer view. Each dispatch builds a TailedHeader whose tail flag
 * is taken from the argument, builds it against the request target with the stored timeout, and
 * passes the view to the consumer.
 */
package wellenex;

public final class RequestDispatcher implements BooleanHandler {

    public final RequestTarget requestContext;
    public final ViewConsumer callback;
    public final long timeout;

    public RequestDispatcher(RequestTarget requestContext, ViewConsumer callback, long timeout) {
        this.requestContext = requestContext;
        this.callback = callback;
        this.timeout = timeout;
    }

    @Override
    public void dispatch(boolean maybe) {
        TailedHeader result = new TailedHeader();
        result.hasTail = maybe;

        // A new BufferCallback is made on every call, so no callback state is shared between
        // dispatches.
        BufferView view = result.build(this.requestContext, new BufferCallback(3, 2, this.timeout));

        this.callback.accept(view);

    }
}
