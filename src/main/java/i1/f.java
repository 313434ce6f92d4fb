// Stand-in for the image loader's network callback (coil's internal one, R8 package i1): reports each
// network that comes or goes to its observer, which recomputes whether the device is online.
package i1;

import android.net.ConnectivityManager;
import android.net.Network;

import com.google.common.reflect.y_2;

public final class f extends ConnectivityManager.NetworkCallback {
    private final y_2 observer;

    public f(y_2 observer) {
        this.observer = observer;
    }

    @Override
    public void onAvailable(Network network) {
        y_2.c(observer, network, true);
    }

    @Override
    public void onLost(Network network) {
        y_2.c(observer, network, false);
    }
}
