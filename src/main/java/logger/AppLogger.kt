package logger

/**
 * A log sink: LogcatLoggerImpl writes to logcat, RustLoggerImpl to the native core's client log.
 * logging.Logger2 hands each call on to the installed one.
 */
interface AppLogger {
    fun d(tag: String?, msg: String?, tr: Throwable?)

    fun e(tag: String?, msg: String?, tr: Throwable?)

    fun i(tag: String?, msg: String?, tr: Throwable?)

    fun v(tag: String?, msg: String?, tr: Throwable?)

    fun w(tag: String?, msg: String?, tr: Throwable?)
}
