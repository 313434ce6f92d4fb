// Stand-in for the push SDK's holder of the app's context, as its configuration hands it out.
package base;

import android.app.Application;
import android.content.Context;

import com.bytedance.common.push.interfaze.AbProvider;

public class AppContextHolder {
    public final Application application;
    public final Context context;
    public boolean isDebuggable;
    public boolean allowSkipSignCheck;
    /** The host's A/B version provider, when its push configuration gives one. */
    public AbProvider n;

    public AppContextHolder(Application application) {
        this.application = application;
        this.context = application;
    }
}
