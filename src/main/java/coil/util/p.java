// Stand-in for the image loader's system callbacks (coil's internal SystemCallbacks, R8 name p):
// b refers weakly to the loader's context, f tells whether the device is online; a() starts
// observing the network once, b() stops it.
package coil.util;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.common.reflect.y_2;

import java.lang.ref.WeakReference;

public final class p {
    public final WeakReference<Context> b;
    public boolean f = true;
    private y_2 observer;

    public p(Context context) {
        b = new WeakReference<>(context);
    }

    public synchronized void a() {
        Context context = b.get();
        if (observer == null && context != null) {
            ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
            if (manager != null) {
                observer = new y_2(manager, this);
                f = observer.isOnline();
            }
        }
    }

    public synchronized void b() {
        if (observer != null) {
            observer.shutdown();
            observer = null;
        }
    }
}
