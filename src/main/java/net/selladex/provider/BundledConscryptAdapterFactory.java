/*
 * Socket adapter factory that accepts a socket only when Conscrypt support is enabled and the
 * socket is a Conscrypt socket; the isSupported flag is checked first, so isConscrypt is not
 * called when support is off.
 */
package net.selladex.provider;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import platform.ConscryptPlatform;

public final class BundledConscryptAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean matches(SSLSocket socket) {
        return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final SocketAdapter create(SSLSocket socket) {
        return new ConscryptSocketAdapter();
    }
}
