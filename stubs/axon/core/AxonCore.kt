package axon.core

import com.bytedance.axon.axon_android.CALLBACK_IDX_CONT_PANIC
import com.bytedance.axon.axon_android.CALLBACK_IDX_CONT_RESUME
import com.bytedance.axon.axon_android.CALLBACK_IDX_FREE
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for libaxon, the app's native core (README: stand-ins). The real core can't be had.
 * stubs/native/axon.c keeps its JNI boundary (the four natives of MoltenFfiLibAxon) and hands
 * every call here. The core keeps the state the calls create (Engine.kt), in memory and under the
 * sdk_path it is given, answers from it, and calls the app back through the CallbackEntry class
 * it was given at init, on its own thread, as the real core does. Where the real core asks a
 * model, the answer is text derived from the input (Model.kt). Calls that no job makes are not
 * implemented: they fail like a core error.
 */
object AxonCore {
    private var entry: Method? = null
    private val objects = ConcurrentHashMap<Long, Any>()
    private val nextPointer = AtomicLong(0x1000)

    /** The core's own thread: async calls, callbacks and streamed replies run on it, in order. */
    internal val worker: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor {
        Thread(it, "axon-core").apply { isDaemon = true }
    }

    @JvmStatic
    fun init(libraryId: Long, callbackEntry: Class<*>): Long {
        entry = callbackEntry.getMethod(
            "invoke", java.lang.Long.TYPE, java.lang.Long.TYPE, ByteArray::class.java
        )
        return libraryId
    }

    @JvmStatic
    fun call(runtime: Long, instance: Long, method: Long, params: ByteArray): ByteArray {
        val handler = Methods.sync[method] ?: unknown(method)
        return run { handler(Call(target(instance), Args(params))) }
    }

    @JvmStatic
    fun asyncCall(cont: Long, runtime: Long, instance: Long, method: Long, params: ByteArray) {
        val handler = Methods.async[method] ?: unknown(method)
        val call = Call(target(instance), Args(params), cont)
        worker.execute {
            // The answer is queued behind the callbacks the handler sent, so the app sees them first.
            val result = try {
                handler(call)
            } catch (e: Throwable) {
                worker.execute { invoke(cont, CALLBACK_IDX_CONT_PANIC, (e.message ?: e.toString()).toByteArray()) }
                return@execute
            } ?: return@execute // the handler answers later, through reply
            reply(cont, result)
        }
    }

    @JvmStatic
    fun free(runtime: Long, instance: Long, method: Long) {
        (objects.remove(instance) as? AutoCloseable)?.close()
    }

    /** Resumes an async call whose handler kept it for later. */
    internal fun reply(cont: Long, result: ByteArray) = worker.execute { invoke(cont, CALLBACK_IDX_CONT_RESUME, result) }

    /** Hands out a native pointer for an object the app will hold (a UserVm, a ChatVm ...). */
    internal fun pointer(o: Any): Long {
        val p = nextPointer.getAndAdd(16)
        objects[p] = o
        return p
    }

    private fun target(instance: Long): Any? =
        if (instance == 0L) null else objects[instance] ?: throw RuntimeException("object $instance has been freed")

    private fun unknown(method: Long): Nothing =
        throw RuntimeException("libaxon stand-in: call $method is not implemented")

    /** Any failure reaches the Kotlin caller as the RuntimeException the wrappers expect. */
    private inline fun <T> run(block: () -> T): T = try {
        block()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {
        throw RuntimeException(e.message ?: e.toString(), e)
    }

    /** CallbackEntry.invoke(instanceId, methodId, params): the up-call into the app. */
    internal fun invoke(instance: Long, method: Long, params: ByteArray): ByteArray? = try {
        entry!!.invoke(null, instance, method, params) as ByteArray?
    } catch (e: java.lang.reflect.InvocationTargetException) {
        System.err.println("axon-core: callback $instance/$method failed: ${e.targetException}")
        null
    }
}

/** One call: the object it was made on (null for top-level functions) and its arguments. */
internal class Call(val self: Any?, val args: Args, val cont: Long = 0L) {
    inline fun <reified T> on(): T = self as? T ?: throw RuntimeException("call made on the wrong object")
}

/** A callback object the app registered; the core calls it on its own thread. */
internal class Callback(val id: Long) {
    fun send(method: Long, vararg args: Any?) {
        val params = msg(*args).encode()
        AxonCore.worker.execute { AxonCore.invoke(id, method, params) }
    }

    /** Drops the app's registration, as the core does when it lets go of a callback. */
    fun release() {
        AxonCore.worker.execute { AxonCore.invoke(id, CALLBACK_IDX_FREE, ByteArray(0)) }
    }
}
