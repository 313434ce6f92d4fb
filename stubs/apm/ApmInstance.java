// Stand-in for the APM SDK's per-process instance (an SDK class R8 moved to the package "apm"):
// it holds the application context it was created for.
package apm;

import android.content.Context;

public class ApmInstance {
    public static volatile ApmInstance instance;

    public Context context;
    // Set by io.bytes' Context.server() for the web-socket channel server it builds.
    public app.wschannel.task.PullServiceAdapter pullAdapter;
    public java.util.concurrent.atomic.AtomicInteger counter;
    public Object prefsEditor;
    public com.bytedance.common.wschannel.server.a_2 server;

    public ApmInstance() {
    }

    public ApmInstance(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
