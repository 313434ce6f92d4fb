package wellenex;

import org.chromium.base.ThreadUtils;

/**
 * Stand-in for the bundled WebView engine's state of a WebView shared by its API calls (the
 * engine is not shipped here): calls off the UI thread are queued in runQueue and run there;
 * clientAdapter holds the clients set on it.
 */
public class SharedWebView {
    public final RunQueue runQueue = new RunQueue();
    public final ClientAdapter clientAdapter = new ClientAdapter();

    public boolean needsPost() {
        return !ThreadUtils.runningOnUiThread();
    }

    /** Runs queued tasks on the UI thread. */
    public static final class RunQueue {
        public void addTask(Runnable task) {
            ThreadUtils.getUiThreadHandler().post(task);
        }
    }

    /** The clients set on the WebView. */
    public static final class ClientAdapter {
        public RenderProcessClientBase renderProcessClient;
    }
}
