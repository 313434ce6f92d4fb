/*
 * Connects the app to a direct-writing service in a fixed keyboard package and relays attach,
 * detach, editor and focus information to it. bind hashes the keyboard package's signing
 * certificate with SHA-256 and binds through the shared connection object only when the digest
 * matches one of two fixed values. isBound only tests whether service is non-null, so the
 * forwarding methods and unbind do nothing until service is set; every DeadObjectException clears
 * service and boundPackage, so the binder reads as unbound and a later bind from the same package
 * is no longer skipped.
 */
package wellenex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

public final class DirectWritingServiceBinder {
    static final boolean assertionsOff;
    /**
     * The same connection object is handed to bindService and unbindService, which the platform
     * needs to match the pair.
     */
    public final DirectWritingConnection connection;
    public Context context;
    public DirectWritingClient client;
    /**
     * Package name of the context that last bound; reset to an empty string on unbind or a dead
     * service so bind no longer returns early.
     */
    public String boundPackage;
    public DirectWritingService service;

    static {
        assertionsOff = true;
    }

    public DirectWritingServiceBinder() {
        super();
        this.connection = new DirectWritingConnection(this);
    }

    public final void bind(Context context, DirectWritingClient client)
    {
        // A repeated call from the package already recorded returns before any signature check or
        // bind.
        boolean sameContext = context.getPackageName().equals(boundPackage);
        if(sameContext)
            return;

        PackageInfo packageInfo = PackageUtils.getPackageInfo("com.samsung.android.honeyboard", 64);
        ArrayList certifications = null;

        if(packageInfo != null)
        {
            // Each signature is parsed as an X.509 certificate, and its encoded form is hashed
            // with SHA-256 and turned into text by PackageUtils.toHex, giving one string per
            // signer.
            ArrayList certifications2 = new ArrayList(packageInfo.signatures.length);
            for(Signature signature : packageInfo.signatures)
            {
                ByteArrayInputStream stream = new ByteArrayInputStream(signature.toByteArray());
                String cert = null;

                try {
                    X509Certificate certificate;
                    certificate = (X509Certificate)CertificateFactory.getInstance("X509").generateCertificate(stream);
                    cert = PackageUtils.toHex(MessageDigest.getInstance("SHA256").digest(certificate.getEncoded()));
                }
                catch(CertificateException | NoSuchAlgorithmException ex)
                {
                    // One unreadable signature discards the whole list
                    Log2.log("PackageUtils");
                    certifications2 = null;
                    break;
                }

                certifications2.add(cert);
            }

            certifications = certifications2;
        }

        // A missing package, an unreadable signature or more than one signer stops the bind here.
        if(certifications == null || (certifications = certifications).size() > 1)
        {
            Log2.log("DWServiceBinder");
            return;
        }

        String cert = (String)certifications.get(0);
        boolean certMatch = true;

        // The digest must equal one of the two fixed fingerprints; any other value is logged and
        // nothing is bound.
        if(!cert.equals("34:DF:0E:7A:9F:1C:F1:89:2E:45:C0:56:B4:97:3C:D8:1C:CF:14:8A:40:50:D1:1A:EA:4A:C5:A6:5F:90:0A:42") && !cert.equals("C8:A2:E9:BC:CF:59:7C:2F:B6:DC:66:BE:E2:93:FC:13:F2:FC:47:EC:77:BC:6B:2B:0D:52:C1:1F:51:19:2A:B8"))
        {
            certMatch = false;
        }

        if(certMatch)
        {
            try
            {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.samsung.android.honeyboard", "com.samsung.android.directwriting.service.DirectWritingService"));
                // Flag 1 is Context.BIND_AUTO_CREATE; boundPackage, client and context are
                // recorded only after bindService returns without throwing.
                context.bindService(intent, connection, 1);
                boundPackage = context.getPackageName();
                this.client = client;
                this.context = context;
                return;
            }
            catch(RuntimeException exception) {
                String.valueOf(exception);
                Log2.log("DWServiceBinder");
                return;
            }
        }
        else
        {
            Log2.log("DWServiceBinder");
        }

        return;
    }

    public final void notifyWebView()
    {
        if(isBound())
        {
            if(!assertionsOff && this.client == null)
            {
                throw new AssertionError();
            }

            // The client's host callback is the object registered with the service, and unbind
            // later detaches this same callback.
            DirectWritingCallback callback = this.client.host.callback;

            try
            {
                DirectWritingServiceProxy proxy = (DirectWritingServiceProxy)service;
                // For a bound package p the attach label is "p|webview".
                proxy.attach(callback, boundPackage + "|webview");
            }
            catch(DeadObjectException ex) {
                Log2.log("DWServiceBinder");
                // The remote process is gone, so the proxy and package are dropped and isBound
                // turns false.
                service = null;
                boundPackage = "";
            }
            catch(Exception ex) {
                Log2.log("DWServiceBinder");
            }
        }
    }

    public final void unbind(Context context)
    {
        if(!isBound())
        {
            return;
        }

        if(isBound())
        {
            if(!assertionsOff && this.client == null)
            {
                throw new AssertionError();
            }

            // The callback is detached while the connection is still bound; after unbindService
            // the proxy is no longer used.
            DirectWritingCallback callback = this.client.host.callback;
            try
            {
                DirectWritingServiceProxy proxy = (DirectWritingServiceProxy)service;
                proxy.detach(callback);
            }
            catch(DeadObjectException ex) {
                Log2.log("DWServiceBinder");
                service = null;
                boundPackage = "";
            }
            catch(Exception e) {
                Log2.log("DWServiceBinder");
            }
        }

        try
        {
            // Unbinding a connection the platform does not hold throws IllegalArgumentException,
            // which is logged and ignored.
            context.unbindService(connection);
        }
        catch(IllegalArgumentException e)
        {
            String.valueOf(e);
            Log2.log("DWServiceBinder");
        }

        // State is cleared whether or not the detach or the unbind succeeded.
        service = null;
        boundPackage = "";
    }

    public final boolean isBound()
    {
        return service != null;
    }

    public final void sendEditorInfo(EditorInfo info)
    {
        if(isBound())
        {
            try
            {
                DirectWritingServiceProxy proxy = (DirectWritingServiceProxy)service;
                // Only the imeOptions field of the EditorInfo reaches the service.
                proxy.setImeOptions(info.imeOptions);
            }
            catch(DeadObjectException ex) {
                Log2.log("DWServiceBinder");
                service = null;
                boundPackage = "";
            }
            catch(Exception ex) {
                Log2.log("DWServiceBinder");
            }
        }
    }

    public final void sendFocusInfo(View view, Rect rect, boolean hasFocus)
    {
        if(isBound())
        {
            try
            {
                DirectWritingServiceProxy proxy = (DirectWritingServiceProxy)service;
                // The view, rectangle and focus flag go to the service as one Bundle built by
                // FocusInfoBundles.create.
                Bundle bundle = FocusInfoBundles.create(view, rect, hasFocus);
                proxy.setFocusInfo(bundle);
            }
            catch(DeadObjectException e)
            {
                Log2.log("DWServiceBinder");
                service = null;
                boundPackage = "";
            }
            catch(Exception e) {
                Log2.log("DWServiceBinder");
            }
        }
    }
}
