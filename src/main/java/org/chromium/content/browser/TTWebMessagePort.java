/*
 * Wraps a native port pointer and tracks closed, started and transferred flags in volatile fields.
 * The Java messaging calls always throw. The pointer leaves this object either through a(), which
 * marks the port started, or through releaseNativeObj() on the UI thread, which marks it
 * transferred and zeroes the field.
 */
package org.chromium.content.browser;

import TT_J.TT_N;

import android.os.Handler;

import org.chromium.base.ThreadUtils;
import org.chromium.content_public.browser.MessagePayload;
import org.chromium.content_public.browser.MessagePort;

import wellenex.MessageCallback;

public class TTWebMessagePort implements MessagePort {
    public long nativeObj;
    public volatile boolean closed;
    public volatile boolean started;
    public volatile boolean transferred;

    @Override
    public void setMessageCallback(MessageCallback callback, Handler handler) {
        throw new IllegalStateException(
                "TTWebMessagePort dont support java api, use native api instead");
    }

    @Override
    public boolean isTransferred() {
        return transferred;
    }

    @Override
    public void close() {
        // A transferred port cannot be closed, and a second close() returns without change.
        if (transferred) throw new IllegalStateException("Port is already transferred");
        if (closed) return;
        closed = true;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    public long releaseNativeObj() {
        ThreadUtils.assertOnUiThread();
        // Release requires a live pointer and a port not yet started; afterwards nativeObj is 0,
        // so a later a() would fail its assert.
        assert nativeObj != 0;
        assert !started;
        transferred = true;
        long ret = nativeObj;
        nativeObj = 0;
        return ret;
    }

    @Override
    public void postMessage(MessagePayload message, MessagePort[] sentPorts) {
        throw new IllegalStateException(
                "TTWebMessagePort dont support java api, use native api instead");
    }

    @Override
    public long a(){
        started = true;
        assert nativeObj != 0;
        return TT_N.JJ(9,nativeObj);
    }

    public TTWebMessagePort(long objPtr) {
        nativeObj = objPtr;
    }
}
