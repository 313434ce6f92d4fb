package report

import com.bytedance.crash.monitor.CrashRecord
import crashreport.ExceptionReport
import org.json.JSONObject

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

    /** An ensure report is dropped when no crash record is there to keep it. */
    fun isDropped(message: String?): Boolean = record == null

    /** Keeps the report as an event of the record; the record's flush writes it out. */
    fun report(report: ExceptionReport) {
        val target = record ?: return
        target.recordEvent("ensure", report.type, report.toJson(target), null)
    }

    fun reportThrowable(throwable: Throwable, message: String?, extras: Map<String, String>?) {
        report(ExceptionReport(throwable, message, 0, "ensure", extras?.let { JSONObject(it) }, Thread.currentThread().name))
    }
}
