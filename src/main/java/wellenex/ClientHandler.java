/*
 * Wires each incoming request to a new ClientImpl: the request's handle goes to a fresh router,
 * the impl becomes the connector's error handler and, through a stub, its incoming receiver, and
 * then the router starts.
 */
package wellenex;

import org.chromium.base.ContextUtils;
import org.chromium.mojo.system.MojoException;

/**
 * Binds a client implementation to the message pipe of an incoming request.
 */
public final class ClientHandler implements Resource {
    public final void connect(StringField request, NestedMessage client) {
        ContextUtils.getApplicationContext();
        ClientImpl impl = new ClientImpl(client);
        MessagePipe pipe = request.handle.passHandle();
        MessageRouter router = new MessageRouter(pipe);
        MojoCore core = pipe.getCore();
        router.connector.errorHandler = impl;
        router.incomingReceiver = new ClientStub(core, impl);
        router.start();
    }

    @Override
    public final void onConnectionError(MojoException e) {
    }

    @Override
    public final void close() {
    }
}
