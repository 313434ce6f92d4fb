/*
 * One class serves several unrelated roles, selected by the integer type given at construction.
 * Each constructor fills the generic context and data slots with that role's objects. Only the
 * methods matching a role may be called, because each method casts the slots to the types it
 * expects. The roles are a WebSocket failure reporter, a service starter, a labelled list with
 * custom toString, a reflective factory cache, and a process-wide singleton holding a concurrent
 * set and map.
 */
package app.wschannel

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlin.jvm.functions.Function2
import com.bytedance.common.utility.Logger
import com.bytedance.common.wschannel.channel.IWsChannelClient
import com.ss.android.message.log.PushLog
import crash.FileHandler
import kotlin.reflect.KClass
import kotlin.reflect.KType
import okhttp3.Request
import org.json.JSONObject
import app.monitor.settings.ServiceInfo
import java.io.File
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import typecache.CachedResolver
import typecache.KeyedRegistry
import typecache.ServiceCache
import typecache.ServiceRef
import typecache.TypeKey

// The type selects which role an instance plays; data and context hold that role's state.
class WsChannelHolder(@JvmField val type: Int) : com.bytedance.common.wschannel.server.b, CachedResolver {

    @JvmField
    var data: Any? = null

    @JvmField
    var context: Any? = null

    /**
     * Lets callers pick any role directly. The other constructors fix the type code and the
     * meaning of both slots.
     */
    constructor(type: Int, data: Any?, context: Any?) : this(type) {
        this.data = data
        this.context = context
    }

    /**
     * Type 4: the label goes into context and the list into data, and toString then joins them.
     */
    constructor(name: String, data: ArrayList<*>?) : this(4) {
        this.context = name
        this.data = data
    }

    constructor(request: Request?, payload: okhttp3.Response?) : this(5) {
        this.context = request
        this.data = payload
    }

    constructor(path: String, handler: FileHandler?) : this(3) {
        this.context = File(path)
        this.data = handler
    }

    /**
     * Type 7 is the role resolveCached expects: the factory sits in context and a fresh registry
     * in data.
     */
    constructor(factory: Function2<Any?, Any?, Unit>?) : this(7) {
        this.context = factory
        this.data = KeyedRegistry()
    }

    /**
     * Expects context to hold the channel client (it may be null) and data to hold the app
     * Context. The analytics event is sent first. Its failure is swallowed so the client still
     * gets notified.
     */
    fun onFailure2(i: Int, url: String?, errorMsg: String?) {
        val iWsChannelClient = this.context as IWsChannelClient?
        Logger.d("WsChannelSdk_ok", "onFailure() : $errorMsg")
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putInt("error_code", i)
        bundle.putString("error_msg", errorMsg)
        bundle.putString("method", "onFailure")
        val appContext = this.data as Context?
        try {
            PushLog.onEventV3Bundle(appContext, "WsChannelSdk_ok", bundle)
        } catch (unused: Throwable) {
        }
        if (iWsChannelClient != null) {
            val jSONObject = JSONObject()
            try {
                // Fixed codes make up the connection-state payload the client receives. Only url,
                // error and error_code change between calls.
                jSONObject.put("type", 0)
                jSONObject.put("state", 2)
                jSONObject.put("url", url)
                jSONObject.put("channel_type", 2)
                jSONObject.put("error", errorMsg)
                jSONObject.put("error_code", i)
                iWsChannelClient.onConnection(jSONObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Expects context to be a Context and data a ServiceInfo. Any failure to start the service is
     * printed and dropped.
     */
    override fun b(intent: Intent) {
        val appContext = this.context as Context
        try {
            val componentName = ComponentName(appContext, (this.data as ServiceInfo).serviceClass as Class<*>)
            intent.component = componentName
            appContext.startService(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun a() {
        // No-op
    }

    override fun toString(): String =
        when (this.type) {
            // With context "net" and data ["a","b"] the result is "net ; a;b". An empty list gives
            // "net " with a trailing space.
            4 -> {
                val str = this.context as String
                val c = this.data as ArrayList<*>
                "$str ${if (c.isEmpty()) "" else "; " + c.joinToString(";")}"
            }
            else -> super.toString()
        }

    // Results are cached per class, then per list of type arguments; failures are cached too.
    override fun resolveCached(kc: KClass<*>, list: ArrayList<*>): Result<Any?> {
        val serviceRegistry = this.data as KeyedRegistry
        val javaClass = kc.java

        // The registry returns one holder per Java class, so each class gets its own cache.
        val ref = serviceRegistry.get(javaClass)

        // The cache sits behind a soft reference, so memory pressure can clear it. The null check
        // is repeated under the holder's lock so only one replacement is installed.
        val items = ref.reference.get() ?: synchronized(ref) {
            ref.reference.get() ?: ServiceCache().also {
                ref.reference = SoftReference(it)
            }
        }

        // The key is built from the type arguments, so two calls with equal type lists share a
        // result.
        val typesKey = list.map { TypeKey(it as KType) }
        val result = items.cache.getOrPut(typesKey) {
            try {
                val factory = this.context as Function2<Any?, Any?, Unit>
                Result.success(factory.invoke(kc, list))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
        return result
    }

    companion object {
        @Volatile
        @JvmField
        var instance: WsChannelHolder? = null

        @JvmStatic
        fun getInstance(): WsChannelHolder = instance ?: synchronized(WsChannelHolder::class.java) {
            instance ?: WsChannelHolder(0).also {
                it.context = CopyOnWriteArraySet<Any>()
                it.data = ConcurrentHashMap<Any, Any>()
                instance = it
            }
        }
    }
}
