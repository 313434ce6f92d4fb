/*
 * Wraps a WebMessageHandler and relays each posted web message to it on a later turn of the
 * caller's looper, with the page URL parsed into a Uri.
 */
package org.chromium.android_webview;

import android.net.Uri;
import android.os.Handler;

import org.chromium.content_public.browser.MessagePayload;
import org.chromium.content_public.browser.MessagePort;

import wellenex.WebMessageDispatcher;
import wellenex.WebMessageHandler;

public final class WebMessageListenerHolder {
    public WebMessageListenerHolder(WebMessageHandler webMessageHandler) {
        this.listener = webMessageHandler;
    }

    public final WebMessageHandler listener;

    /**
     * new Handler() binds to the calling thread's Looper, so the caller needs one; the handler
     * must be a WebMessageDispatcher or the posted task throws ClassCastException.
     */
    public final void onPostMessage(MessagePayload message, String sourceOrigin, String pageUrl, boolean isMainFrame, MessagePort[] sentPorts, JsReplyProxy replyProxy) {
        new Handler().post(() -> {
            Uri.parse(sourceOrigin);
            ((WebMessageDispatcher) this.listener).onPostMessage(message, Uri.parse(pageUrl), isMainFrame, replyProxy, sentPorts);
        });
    }
}
