/*
 * One class takes several roles, chosen by the constructor and the method a caller uses. It can
 * act as a Callback2 that resumes a suspended coroutine held in value, or as a TimeListener that
 * records IO task time into a TaskRegistry held in value. It can also hold a set of service names
 * for sampling checks and toString. Because value is untyped, each method casts it to the type it
 * expects and throws ClassCastException if the instance was built with something else. In the code
 * shown, kind only selects the toString format.
 */
package app.network

import app.asynctask.TaskRegistry
import apm.AppHolder
import android.content.Context
import com.bytedance.apm.thread.TimeListener
import com.bytedance.monitor.util.thread.AsyncTaskType
import com.bytedance.retrofit2.HttpException
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback2
import com.bytedance.retrofit2.Invocation
import com.bytedance.retrofit2.Response
import java.lang.reflect.Method
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CancellableContinuation

class CallbackConfig(@JvmField val kind: Int) : Callback2, TimeListener {

    @JvmField
    var value: Any? = null

    constructor(value: Any?, kind: Int) : this(kind) {
        this.value = value
    }

    constructor() : this(AppHolder.application.getSharedPreferences("monitor_config", Context.MODE_PRIVATE), 2)

    override fun onResponse(call: Call, response: Response) {
        val continuation = value as CancellableContinuation<Any>
        // There are three outcomes: a 2xx response with a body resumes with that body, a 2xx
        // response with a null body fails with an exception naming the service method, and any
        // other status fails with HttpException.
        if (response.isSuccessful()) {
            val body = response.body()
            if (body == null) {
                val tags = call.request().tags
                // The request's Invocation tag supplies the called method; !! throws
                // NullPointerException when the tags or that entry are absent.
                val invocation = (if (tags == null) null else Invocation::class.java.cast(tags[Invocation::class.java]))!!
                val method: Method = invocation.method
                val e = KotlinNullPointerException(
                    ("Response from " +
                            method.declaringClass.name +
                            '.' +
                            method.name +
                            " was null but response body type was declared as non-null")
                )
                continuation.resumeWith(Result.failure(e))
            } else {
                continuation.resumeWith(Result.success(body as Any))
            }
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun onFailure(call: Call, t: Throwable) {
        (value as CancellableContinuation<*>).resumeWith(Result.failure(t))
    }

    override fun onTimeEvent(time: Long) {
        (value as TaskRegistry).taskTimes[AsyncTaskType.IO] = time
    }

    fun isServiceSampled(service: String): Boolean {
        // The companion-wide disabled flag forces false for every service.
        return !disabled && (value as HashSet<String>).contains(service)
    }

    /**
     * Kind 5 renders value as Phase('<value>'), and kind 6 prints the sampled set; any other kind
     * falls back to Object's default string.
     */
    override fun toString(): String = when (kind) {
        5 -> "Phase('" + value as String + "')"
        6 -> {
            "EventConfig{" +
                    "sampledService=" + (value as HashSet<*>) +
                    ", isAllSample=false" +
                    '}'
        }
        else -> super.toString()
    }

    companion object {
        @JvmField
        @Volatile
        var instance: CallbackConfig? = null

        @JvmField
        var disabled: Boolean = false

        @JvmStatic
        fun getInstance(): CallbackConfig {
            // Double-checked locking: the @Volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two threads from each creating one.
            if (instance == null) {
                synchronized(CallbackConfig::class.java) {
                    if (instance == null) {
                        instance = CallbackConfig(
                            value = CopyOnWriteArraySet<String>(),
                            kind = 0
                        )
                    }
                }
            }
            return instance!!
        }
    }
}
