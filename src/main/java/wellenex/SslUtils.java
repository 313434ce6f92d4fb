/*
 * Converts between network error codes and certificates and Android's SslError and SslCertificate.
 * createSslError maps a negative code to an SslError primary error. parseCertificate decodes DER
 * bytes through CertificateHelper's factory and returns null on null input or on any parse or
 * setup failure.
 */
package wellenex;

import android.net.http.SslCertificate;
import android.net.http.SslError;

import java.io.ByteArrayInputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/** A class to translate between different SSL abstractions. */
public abstract class SslUtils {
    private static final boolean assertionsOff = true;

    /** Create a SslError based on its parameters. */
    public static SslError createSslError(
            int errorCode, SslCertificate certificate, String chainDiff) {
        // This range check never runs, because assertionsOff is the constant true, so out-of-range
        // codes reach the default case.
        if (!assertionsOff && (errorCode < -220 || errorCode > -200)) {
            throw new AssertionError();
        }

        // Example: -202 and -217 both give primary error 3, -201 gives 4, -200 gives 2, and any
        // other code, such as -210, gives 5.
        switch (errorCode) {
            case -217:
            case -202:
                return new SslError(3, certificate, chainDiff);
            case -201:
                return new SslError(4, certificate, chainDiff);
            case -200:
                return new SslError(2, certificate, chainDiff);
            default:
                return new SslError(5, certificate, chainDiff);
        }
    }

    /** Parse the binary DER certificate into a SslCertificate object. */
    public static SslCertificate parseCertificate(byte[] certificate) {
        if (certificate == null) {
            return null;
        }
        try {
            // The factory must be initialized before use. Setup failures raise KeyStoreException
            // or NoSuchAlgorithmException and end in the same null return as malformed bytes.
            CertificateHelper.ensureInitialized();
            X509Certificate x509 =
                    (X509Certificate)
                            CertificateHelper.certificateFactory.generateCertificate(
                                    new ByteArrayInputStream(certificate));

            return new SslCertificate(x509);
        } catch (CertificateException e) {
            String.valueOf(e);
        } catch (KeyStoreException e) {
            String.valueOf(e);
        } catch (NoSuchAlgorithmException e) {
            String.valueOf(e);
        }
        return null;
    }
}
