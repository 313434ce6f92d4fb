package wellenex;

/**
 * Stand-in for the bundled WebView engine's task that sets a WebView's render process client on
 * the UI thread (the engine is not shipped here).
 */
public final class SetRenderProcessClientTask implements Runnable {
    public final SharedWebView webView;
    public final RenderProcessClientBase client;

    public SetRenderProcessClientTask(SharedWebView webView, RenderProcessClientBase client) {
        this.webView = webView;
        this.client = client;
    }

    @Override
    public void run() {
        webView.clientAdapter.renderProcessClient = client;
    }
}
