package wellenex;

import android.webkit.WebViewRenderProcessClient;

import java.util.concurrent.Executor;

/**
 * Stand-in for the bundled WebView engine's adapter of an app's WebViewRenderProcessClient (the
 * engine is not shipped here): the client and the executor its calls run on.
 */
public class RenderProcessClientAdapter extends RenderProcessClientBase {
    public final Executor executor;
    public final WebViewRenderProcessClient client;

    public RenderProcessClientAdapter(Executor executor, WebViewRenderProcessClient client) {
        this.executor = executor;
        this.client = client;
    }
}
