/*
 * Several unrelated roles share one class, and its two untyped fields, delegate and cache, are
 * cast to whatever each method needs. The roles are a Retrofit call adapter, a Ktor logger with a
 * fallback, a serializer cache held through soft references, a content-provider insert, a
 * settings-backed config loader, a type-binding map and Coil option builders. Which methods work
 * on an instance depends on what those fields hold. The SerializerFactory constructor prepares
 * get(), while getInstance stores a PushSettingsHelper for getConfig. A call that doesn't match
 * fails at its first cast. The file-level suppression lets the code reach Coil's internal
 * declarations, such as VALID_TRANSFORMATION_CONFIGS and allowInexactSize.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.ss.alive.monitor

import aliveconfig.AliveMonitorConfig
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import binding.TypeBinding
import bitmaps.BitmapConfigs
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.NullRequestDataException
import coil.request.Options
import coil.size.Scale
import coil.util.HardwareBitmapService
import coil.util.VALID_TRANSFORMATION_CONFIGS
import coil.util.allowInexactSize
import coil.util.p
import com.bytedance.common.wschannel.WsChannelMultiProcessSharedProvider
import com.bytedance.notification.helper.PushSettingsHelper
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.CallAdapter
import com.bytedance.retrofit2.ExecutorCallbackCall
import com.bytedance.retrofit2.Invocation2
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider
import functions.SerializerFactory
import coil.size.Dimension
import coil.size.Size as ImageSize
import io.ktor.client.plugins.logging.Logger
import java.lang.ref.SoftReference
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import serializer.Serializer
import serializercache.CacheEntry
import serializercache.ClassSerializerValue
import serializercache.SerializerCache
import serializercache.SoftRefHolder

class AliveMonitorProxy :
    CallAdapter,
    Logger,
    SerializerCache {

    /**
     * Read as a SerializerFactory, Context, Logger, PushSettingsHelper, HashMap or p, depending on
     * the method.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Read as a ClassSerializerValue, Executor, ContentValues, Method, AliveMonitorConfig or
     * HardwareBitmapService, depending on the method.
     */
    @JvmField
    var cache: Any? = null

    /**
     * This is the only constructor that sets up state for get(): a per-class holder map plus the
     * factory that fills it.
     */
    constructor(factory: SerializerFactory) {
        delegate = factory
        cache = ClassSerializerValue()
    }

    /**
     * Leaves both fields null, so adapt returns calls unwrapped and getConfig builds its config on
     * first use.
     */
    constructor()

    override fun responseType(): Type = delegate as Type

    override fun adapt(call: Invocation2): Call {
        // A null executor means the call passes through unchanged; otherwise each call is wrapped
        // so it goes through that executor.
        val executor = cache as Executor?
        if (executor == null) {
            return call
        }
        return ExecutorCallbackCall(executor, call)
    }

    /**
     * Double-checked lookup on a per-class holder. The first read skips locking while the soft
     * reference is alive, and the second read inside the lock stops two threads from both invoking
     * the factory. Once the GC clears the reference, the serializer is built again. A null
     * serializer is still wrapped in a CacheEntry, so classes without one aren't re-resolved while
     * the entry lives.
     */
    override fun get(kc: KClass<*>): Serializer? {
        val holder = (cache as ClassSerializerValue).get(kc.java) as SoftRefHolder
        var entry: Any? = holder.reference.get()
        if (entry == null) {
            synchronized(holder) {
                entry = holder.reference.get()
                if (entry == null) {
                    entry = CacheEntry((delegate as SerializerFactory).invoke(kc) as Serializer?)
                    holder.reference = SoftReference(entry)
                }
            }
        }
        return (entry as CacheEntry).serializer
    }

    @Synchronized
    fun insert() {
        // Any Throwable from the insert is caught and dropped, so the caller gets no sign of
        // failure.
        try {
            (delegate as Context)
                .contentResolver
                .insert(
                    WsChannelMultiProcessSharedProvider.getContentUri(
                        delegate as Context,
                        "key",
                        "type",
                    ),
                    cache as ContentValues,
                )
        } catch (_: Throwable) {
        }
    }

    // Logs through the reflected android.util.Log method when available.
    override fun log(message: String) {
        // The fallback is used when no Method is stored or the reflective call throws; the method
        // is called statically with the tag "Ktor Client".
        val fallback = delegate as Logger
        val method = cache as Method?
        if (method == null) {
            fallback.log(message)
            return
        }
        try {
            method.invoke(null, "Ktor Client", message)
        } catch (_: Throwable) {
            fallback.log(message)
        }
    }

    /**
     * Both methods lock the same monitor, and Kotlin monitors are reentrant, so calling insert
     * here cannot deadlock.
     */
    @Synchronized
    fun save() {
        insert()
    }

    @Synchronized
    fun getConfig(): AliveMonitorConfig {
        // Built only once, from the "monitor_alive_config" setting with "" as its default;
        // @Synchronized keeps concurrent first calls from building twice.
        if ((cache as AliveMonitorConfig?) == null) {
            cache = AliveMonitorConfig(
                (delegate as PushSettingsHelper).getString2("monitor_alive_config", "")
            )
        }
        return cache as AliveMonitorConfig
    }

    /**
     * A second binding for the same class replaces the first.
     */
    @Suppress("UNCHECKED_CAST")
    fun bind(type: Class<*>, binding: TypeBinding) {
        (delegate as HashMap<Any?, Any?>)[type] = binding
    }

    fun options(request: ImageRequest, size: ImageSize): Options {
        val transformations = request.transformations
        var config = request.bitmapConfig
        // Since && binds tighter than ||, ARGB_8888 is used either when transformations exist and
        // the config isn't valid for them, or when a hardware config is disallowed by the request
        // or by the service for this size. For example, no transformations, HARDWARE,
        // allowHardware true and a service returning false gives ARGB_8888.
        if (!transformations.isEmpty() && config !in VALID_TRANSFORMATION_CONFIGS ||
            BitmapConfigs.isHardware(config) &&
            (BitmapConfigs.isHardware(config) && !request.allowHardware || !(cache as HardwareBitmapService).allowHardwareMainThread(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }
        val width = size.width
        val undefined = Dimension.Undefined
        // If either dimension is undefined, FIT is forced. For example, width 100 with an
        // undefined height gives FIT whatever the request asked.
        val scale =
            if (width != undefined && size.height != undefined) {
                request.scale
            } else {
                Scale.FIT
            }
        // RGB_565 is offered only with no transformations and a config other than ALPHA_8.
        val allowRgb565 =
            request.allowRgb565 &&
                request.transformations.isEmpty() &&
                config != Bitmap.Config.ALPHA_8
        // The colour space is passed as null.
        return Options(
            request.context,
            config,
            null,
            size,
            scale,
            request.allowInexactSize,
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy,
        )
    }

    fun updateOptions(options: Options): Options {
        var config = options.config
        var networkPolicy = options.networkCachePolicy
        val hardware = BitmapConfigs.isHardware(config)
        // Starts true because the only path that leaves it true on its own is network reads
        // enabled while offline. Every other path falls back to configChanged, so the original
        // instance is returned when nothing differs.
        var changed = true
        val configChanged: Boolean
        // A hardware config is downgraded to ARGB_8888 when allowHardwareWorkerThread() on the cache returns false.
        if (hardware && !(cache as HardwareBitmapService).allowHardwareWorkerThread()) {
            config = Bitmap.Config.ARGB_8888
            configChanged = true
        } else {
            configChanged = false
        }
        if (options.networkCachePolicy.readEnabled) {
            val callbacks = delegate as p
            // a() is called and f is read under the same lock on the p object; a false f disables
            // network reads in the copy while the config stays as it was.
            val online =
                synchronized(callbacks) {
                    callbacks.a()
                    callbacks.f
                }
            if (!online) {
                networkPolicy = CachePolicy.DISABLED
            } else {
                changed = configChanged
            }
        } else {
            changed = configChanged
        }
        if (changed) {
            return options.copy(
                options.context,
                config,
                options.colorSpace,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.diskCacheKey,
                options.headers,
                options.tags,
                options.parameters,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                networkPolicy,
            )
        }
        return options
    }

    companion object {
        /**
         * Volatile so the unsynchronized first check in getInstance sees a fully built proxy.
         */
        @Volatile
        @JvmField
        var sInstance: AliveMonitorProxy? = null

        @JvmStatic
        fun getInstance(context: Context): AliveMonitorProxy {
            if (sInstance == null) {
                synchronized(AliveMonitorProxy::class.java) {
                    if (sInstance == null) {
                        val proxy = AliveMonitorProxy()
                        proxy.delegate = PushMultiProcessSharedProvider.getSettingsHelper(
                            if (context !is Application) context.applicationContext else context
                        )
                        sInstance = proxy
                    }
                }
            }
            return sInstance!!
        }

        @JvmStatic
        fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            var drawable: Drawable?
            if (throwable is NullRequestDataException) {
                drawable = request.fallback
                if (drawable == null) {
                    drawable = request.error
                }
            } else {
                drawable = request.error
            }
            return ErrorResult(drawable, request, throwable)
        }
    }
}
