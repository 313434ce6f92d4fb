/*
 * Accepts sockets by passing their class name and a Conscrypt package name to y_2.R. It builds an
 * OpenSslSocketAdapter from the socket's nearest ancestor class named OpenSSLSocketImpl.
 */
package net.selladex.provider;

import javax.net.ssl.SSLSocket;

import kotlin.text.y_2;

public final class ConscryptAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean matches(SSLSocket socket) {
        String name = socket.getClass().getName();
        return y_2.R(name, "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public final SocketAdapter create(SSLSocket socket) throws NoSuchMethodException {
        Class cls = socket.getClass();
        Class superclass = cls;
        // Walks up from the socket's own class until the simple name is OpenSSLSocketImpl; running
        // out of superclasses throws AssertionError instead.
        while (!superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                throw new AssertionError(androidx.compose.ui.graphics.vector.a_2.l(cls,
                        "No OpenSSLSocketImpl superclass of socket of type "));
            }
        }
        return new OpenSslSocketAdapter(superclass);
    }
}
