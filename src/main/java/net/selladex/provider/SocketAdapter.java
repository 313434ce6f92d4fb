/*
 * Contract for an adapter that recognizes an SSL socket, configures TLS on it for a hostname and a
 * protocol list, reports the selected protocol and says whether it is supported.
 */
package net.selladex.provider;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean matches(SSLSocket socket);

    String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    void configureTls(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException;

    boolean isSupported();
}
