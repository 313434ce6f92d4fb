package wellenex;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * Stand-in for the bundled WebView engine's certificate helper (the engine is not shipped here):
 * the X.509 certificate factory, made on first use.
 */
public final class CertificateHelper {
    public static CertificateFactory certificateFactory;

    private CertificateHelper() {}

    public static synchronized void ensureInitialized()
            throws CertificateException, KeyStoreException, NoSuchAlgorithmException {
        if (certificateFactory == null) {
            certificateFactory = CertificateFactory.getInstance("X.509");
        }
    }
}
