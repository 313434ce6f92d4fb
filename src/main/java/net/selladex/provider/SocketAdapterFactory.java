/*
 * Tests whether it handles a socket and creates a SocketAdapter for it.
 */
package net.selladex.provider;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean matches(SSLSocket socket);

    SocketAdapter create(SSLSocket socket) throws NoSuchMethodException;
}
