/*
 * The five level methods forward straight to the stored AppLogger, and every other name calls one
 * of them. Replacing the logger with `setLogger` therefore reroutes all names at once. The
 * throwable defaults to null for Kotlin callers. With `@JvmStatic` but no `@JvmOverloads`, Java
 * callers see static methods that take all three arguments.
 */
package logging

import io.mirozo.app.log.impl.LogcatLoggerImpl
import logger.AppLogger

/**
 * The app's log facade. Every call goes to the installed [AppLogger], logcat until [setLogger]
 * installs another. The short and alternate names are the same five levels.
 */
object Logger2 {

    @Volatile
    private var appLogger: AppLogger = LogcatLoggerImpl()

    @JvmStatic
    fun setLogger(logger: AppLogger) {
        // No lock is taken, so a log call racing with this assignment goes to either the old
        // logger or the new one.
        appLogger = logger
    }

    @JvmStatic
    fun verbose(tag: String?, message: String?, throwable: Throwable? = null) = appLogger.v(tag, message, throwable)

    @JvmStatic
    fun debug(tag: String?, message: String?, throwable: Throwable? = null) = appLogger.d(tag, message, throwable)

    @JvmStatic
    fun info(tag: String?, message: String?, throwable: Throwable? = null) = appLogger.i(tag, message, throwable)

    @JvmStatic
    fun warn(tag: String?, message: String?, throwable: Throwable? = null) = appLogger.w(tag, message, throwable)

    @JvmStatic
    fun error(tag: String?, message: String?, throwable: Throwable? = null) = appLogger.e(tag, message, throwable)

    /**
     * The aliases map as follows: `d` and `logDebug` to debug; `i`, `f`, `log`, `logi` and
     * `logInfo` to info; `w`, `warning`, `logWarn` and `logWarning` to warn; and `e`, `c`, `loge`
     * and `logError` to error. No alias reaches verbose.
     */
    @JvmStatic
    fun d(tag: String?, message: String?, throwable: Throwable? = null) = debug(tag, message, throwable)

    @JvmStatic
    fun logDebug(tag: String?, message: String?, throwable: Throwable? = null) = debug(tag, message, throwable)

    @JvmStatic
    fun i(tag: String?, message: String?, throwable: Throwable? = null) = info(tag, message, throwable)

    /**
     * `f` logs at info level.
     */
    @JvmStatic
    fun f(tag: String?, message: String?, throwable: Throwable? = null) = info(tag, message, throwable)

    @JvmStatic
    fun log(tag: String?, message: String?, throwable: Throwable? = null) = info(tag, message, throwable)

    @JvmStatic
    fun logi(tag: String?, message: String?, throwable: Throwable? = null) = info(tag, message, throwable)

    @JvmStatic
    fun logInfo(tag: String?, message: String?, throwable: Throwable? = null) = info(tag, message, throwable)

    @JvmStatic
    fun w(tag: String?, message: String?, throwable: Throwable? = null) = warn(tag, message, throwable)

    @JvmStatic
    fun warning(tag: String?, message: String?, throwable: Throwable? = null) = warn(tag, message, throwable)

    @JvmStatic
    fun logWarn(tag: String?, message: String?, throwable: Throwable? = null) = warn(tag, message, throwable)

    @JvmStatic
    fun logWarning(tag: String?, message: String?, throwable: Throwable? = null) = warn(tag, message, throwable)

    @JvmStatic
    fun e(tag: String?, message: String?, throwable: Throwable? = null) = error(tag, message, throwable)

    /**
     * `c` logs at error level.
     */
    @JvmStatic
    fun c(tag: String?, message: String?, throwable: Throwable? = null) = error(tag, message, throwable)

    @JvmStatic
    fun loge(tag: String?, message: String?, throwable: Throwable? = null) = error(tag, message, throwable)

    @JvmStatic
    fun logError(tag: String?, message: String?, throwable: Throwable? = null) = error(tag, message, throwable)
}
