package wellenex;

import android.net.Network;
import android.webkit.PacProcessor;

import org.chromium.android_webview.AwPacProcessor;

/**
 * The WebView PacProcessor of the glue: each call goes to an AwPacProcessor, which evaluates the
 * proxy auto-config script in the engine.
 */
public class PageInfoParamsBuilder implements PacProcessor {
    public static int initState;

    private final AwPacProcessor processor = new AwPacProcessor();

    @Override
    public boolean setProxyScript(String script) {
        return processor.setProxyScript(script);
    }

    @Override
    public String findProxyForUrl(String url) {
        return processor.makeProxyRequest(url);
    }

    @Override
    public void release() {
        processor.destroy();
    }

    @Override
    public void setNetwork(Network network) {
        processor.setNetwork(network);
    }

    @Override
    public Network getNetwork() {
        return processor.getNetwork();
    }
}
