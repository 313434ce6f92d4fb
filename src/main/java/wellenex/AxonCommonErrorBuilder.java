/*
 * Proxy that sends a single parameterless message. send encodes an empty struct tagged with the
 * handler's marker as message type 1, and hands the encoded buffer to the handler's receiver.
 */
package wellenex;

public final class AxonCommonErrorBuilder extends InterfaceProxyBase implements RemoteInterface {
    public AxonCommonErrorBuilder(Marker3 id, MessageReceiver receiver) {
        super(id, receiver);
    }

    // Sends an empty message of type 1.
    public final void send() {
        StructBase message = new EmptyParams();
        ProxyHandler delegate = this.handler;
        Marker3 id = delegate.marker;
        BufferView encoded = message.encode(id, new BufferCallback(1));
        delegate.receiver.accept(encoded);
    }

    @Override
    public final ProxyHandler getProxyHandler() {
        return handler;
    }
}
