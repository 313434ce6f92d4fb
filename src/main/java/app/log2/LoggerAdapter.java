/*
 * Routes the superclass's log writer callbacks to Logger2, one pair of methods per level (debug,
 * info, warn, error, verbose), with and without a Throwable. Each method turns a null message into
 * an empty string and then forwards tag, message and throwable; the two-argument forms pass null
 * as the throwable. logK is sent to the error level.
 */
package app.log2;

import com.bytedance.common.utility.Logger;

import logging.Logger2;

public final class LoggerAdapter extends Logger.ILogWritter {
    @Override
    public final boolean isLoggable(int level) {
        // Levels of 4 and above report as loggable; any lower level, such as 3, returns false.
        return level >= 4;
    }

    @Override
    public final void logD(String tag, String msg) {
        if (msg == null) {
            // Replacing null with an empty string means Logger2 never receives a null message; the
            // same guard opens every method below.
            msg = "";
        }
        Logger2.debug(tag, msg, null);
    }

    @Override
    public final void logD(String tag, String msg, Throwable th) {
        if (msg == null) {
            msg = "";
        }
        Logger2.debug(tag, msg, th);
    }

    @Override
    public final void logE(String tag, String msg) {
        if (msg == null) {
            msg = "";
        }
        Logger2.error(tag, msg, null);
    }

    @Override
    public final void logE(String tag, String msg, Throwable th) {
        if (msg == null) {
            msg = "";
        }
        Logger2.error(tag, msg, th);
    }

    @Override
    public final void logI(String tag, String msg) {
        if (msg == null) {
            msg = "";
        }
        Logger2.info(tag, msg, null);
    }

    @Override
    public final void logI(String tag, String msg, Throwable th) {
        if (msg == null) {
            msg = "";
        }
        Logger2.info(tag, msg, th);
    }

    @Override
    public final void logK(String tag, String msg) {
        if (msg == null) {
            msg = "";
        }
        // Goes to error with no throwable, the same call logE(tag, msg) makes.
        Logger2.error(tag, msg, null);
    }

    @Override
    public final void logV(String tag, String msg) {
        if (msg == null) {
            msg = "";
        }
        Logger2.verbose(tag, msg, null);
    }

    @Override
    public final void logV(String tag, String msg, Throwable th) {
        if (msg == null) {
            msg = "";
        }
        Logger2.verbose(tag, msg, th);
    }

    @Override
    public final void logW(String tag, String msg) {
        if (msg == null) {
            msg = "";
        }
        Logger2.warn(tag, msg, null);
    }

    @Override
    public final void logW(String tag, String msg, Throwable th) {
        if (msg == null) {
            msg = "";
        }
        Logger2.warn(tag, msg, th);
    }
}
