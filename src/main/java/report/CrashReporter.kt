package report

import com.bytedance.crash.monitor.CrashRecord

/**
 * The flush task shared by the crash records: flushes whichever record it was last handed.
 */
class CrashReporter(@JvmField var record: CrashRecord?) : events.CrashReporter(null) {
    var crashRecord: CrashRecord?
        get() = record
        set(value) {
            record = value
        }

    override fun run() {
        val target = record ?: return
        events.CrashReporter(target).run()
    }
}
