package org.chromium.content_public.browser;

import android.os.Handler;

import wellenex.MessageCallback;

/**
 * Stand-in for the bundled WebView engine's MessagePort of a web message channel (the engine is
 * not shipped here).
 */
public interface MessagePort {
    void setMessageCallback(MessageCallback callback, Handler handler);

    boolean isTransferred();

    void close();

    boolean isClosed();

    boolean isStarted();

    void postMessage(MessagePayload message, MessagePort[] sentPorts);

    /** Starts the port and hands over its native end. */
    long a();
}
