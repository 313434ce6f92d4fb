/*
 * Socket adapter factory whose matches returns false for every socket, whatever
 * OptionalProviderPlatform.isSupported holds; create returns a NoOpSocketAdapter.
 */
package net.selladex.provider;

import javax.net.ssl.SSLSocket;

import platform.OptionalProviderPlatform;

public final class DisabledAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean matches(SSLSocket socket) {
        boolean supported = OptionalProviderPlatform.isSupported;
        return false;
    }

    @Override
    public final SocketAdapter create(SSLSocket socket) {
        return new NoOpSocketAdapter();
    }
}
