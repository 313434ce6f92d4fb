/*
 * Implements the push library's ILogger by forwarding each call to Logger2 at the matching level:
 * v to verbose, d to debug, i to info, w to warn and e to error. Overloads without a tag log under
 * "BDPush", and tagged overloads fall back to it when the tag is null. Only the three-argument e
 * and i pass a Throwable through; all other calls pass null.
 */
package push.log;

import com.bytedance.push.log.ILogger;

import io.mirozo.app.notification.NotificationLogger;

import logging.Logger2;

public final class BdPushLogger implements ILogger {
    public static final NotificationLogger.Companion Companion = NotificationLogger.Companion;

    @Override
    public final boolean debug() {
        // Returns false unconditionally; no field or setting in this class can turn it on.
        return false;
    }

    @Override
    public final void v(String tag, String msg) {
        // Only null is replaced with "BDPush"; an empty tag is passed to Logger2 as it is.
        String tag0 = (tag != null ? tag : "BDPush");
        Logger2.verbose(tag0, msg, null);
    }

    @Override
    public final void d(String msg) {
        Logger2.debug("BDPush", msg, null);
    }

    @Override
    public final void w(String tag, String msg) {
        String tag0 = (tag != null ? tag : "BDPush");

        Logger2.warn(tag0, msg, null);
    }

    @Override
    public final void e(String msg) {
        Logger2.error("BDPush", msg, null);
    }

    @Override
    public final void d(String tag, String msg) {
        String tag0 = (tag != null ? tag : "BDPush");
        Logger2.debug(tag0, msg, null);
    }

    @Override
    public final void i(String msg) {
        Logger2.info("BDPush", msg, null);
    }

    @Override
    public final void e(String tag, String msg) {
        String tag0 = (tag != null ? tag : "BDPush");
        Logger2.error(tag0, msg, null);
    }

    @Override
    public final void i(String tag, String msg) {
        String tag0 = (tag != null ? tag : "BDPush");
        Logger2.info(tag0, msg, null);
    }

    @Override
    public final void e(String tag, String msg, Throwable throwable) {
        String tag0 = (tag != null ? tag : "BDPush");
        // The throwable is handed on unchanged, so a null one logs just the message.
        Logger2.error(tag0, msg, throwable);
    }

    @Override
    public final void i(String tag, String msg, Throwable throwable) {
        String tag0 = (tag != null ? tag : "BDPush");
        Logger2.info(tag0, msg, throwable);
    }
}
