/*
 * Routes incoming connections by interface name to registered handlers. create makes a new
 * registry the handler for the given registration and starts listening on it. Each dispatch looks
 * the name up in handlers, asks the entry's provider for an implementation, and binds that
 * implementation to the incoming handle through a stub from the entry's factory. close and
 * connection errors empty the map, after which every dispatch returns without binding anything.
 */
package wellenex;

import java.util.HashMap;

import org.chromium.mojo.system.MojoException;
import org.chromium.mojo.system.impl.CoreImpl;

public final class InterfaceHandlerRegistry implements MojoInterface {
    public final HashMap handlers;

    public InterfaceHandlerRegistry() {
        super();
        this.handlers = new HashMap();
    }

    public static InterfaceHandlerRegistry create(MojoServices registration) {
        InterfaceHandlerRegistry registry = new InterfaceHandlerRegistry();
        ConnectionBinder listener = new ConnectionBinder(registration);
        CoreImpl core = registration.core;
        listener.router.handler = registry;
        listener.stub = new ImplFactory(core, registry);
        listener.start();

        return registry;
    }

    @Override
    public final void close() {
        this.handlers.clear();
    }

    @Override
    public final void dispatch(String str, MojoHandleBase handle) {
        HandlerEntry entry = (HandlerEntry)this.handlers.get(str);
        if(entry == null) {
            return;
        }

        SessionParams sessionParams = entry.implProvider.get();
        if(sessionParams == null) {
            // A provider that returns null refuses the connection, so the handle is closed instead
            // of being left open.
            handle.close();
            return;
        }

        SessionFactoryBase sessionListener = entry.stubFactory;
        ConnectionBinder listener = new ConnectionBinder(handle);
        HandleCore handleCore = handle.getHandleCore();
        listener.router.handler = sessionParams;
        listener.stub = sessionListener.buildStub(handleCore, sessionParams);
        listener.start();
    }

    @Override
    public final void onConnectionError(MojoException mojoException) {
        this.handlers.clear();
    }
}
