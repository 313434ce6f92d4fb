@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import coil.size.Scale
import coil.util.i
import kotlin.jvm.functions.Function2
import imaging.EnsureHolder
import app.apm.event.ReporterHolder
import app.utils.CommonUtils
import app.monitor.util.SdkMonitorUtils
import com.bytedance.crash.CrashContext
import com.bytedance.crash.anr.AnrInfoHelper
import com.bytedance.librarian.NativeLibrarian
import log.ApmLogger
import io.bytes.ByteUtils
import npth.util.NpthUtils
import actions.IndexedRemoveAction
import apm.ApmInstance
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import kotlin.collections.j
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.d0_2
import kotlinx.coroutines.internal.q_2
import kotlinx.coroutines.t
import kotlinx.io.k_2
import kotlinx.io.l_2
import kotlinx.io.m
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/**
 * The rest of AppUtils: members R8 merged into it from other classes. Most are copies of library
 * functions (Coil's drawable-to-bitmap, Ktor's charset helpers, kotlinx-io decoding,
 * kotlinx-serialization's polymorphic lookup, kotlinx-coroutines' undispatched start) written
 * against the libraries' obfuscated internals; the others are the APM file paths and the ANR
 * report, which need the monitoring classes that are not built yet. They join AppUtils when
 * those compile.
 */
public abstract class AppUtils {
    public companion object {
        @JvmField
        var baseDirectory: File? = null
        @JvmField
        var flushDirectory: File? = null
        @JvmField
        var persistentFile: File? = null
        @JvmField
        var persistentDirectory: File? = null

        @JvmStatic
        fun parseCharset(contentType: je.f): Charset? {
            // Returns null when there is no charset parameter, and when the name is malformed or
            // unsupported, since both of those Charset.forName exceptions extend
            // IllegalArgumentException.
            val charset = contentType.d("charset") ?: return null
            return try {
                Charset.forName(charset)
            } catch (cause: IllegalArgumentException) {
                null
            }
        }

        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            bitmapConfig: Bitmap.Config?,
            size: j1.g_2,
            scale: Scale,
            allowInexactSize: Boolean,
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // The existing bitmap is reused only if its config equals the one that would be
                // created below (null or hardware becomes ARGB_8888) and either an inexact size is
                // allowed or the computed scale is exactly 1.0.
                if (bitmap.config == if (bitmapConfig != null && !NpthUtils.isHardwareConfig(bitmapConfig)) bitmapConfig else Bitmap.Config.ARGB_8888) {
                    if (allowInexactSize) {
                        return bitmap
                    }
                    if (EnsureHolder.computeScale(
                            bitmap.width,
                            bitmap.height,
                            if (size == j1.g_2.c) {
                                bitmap.width
                            } else {
                                i.d(size.a, scale)
                            },
                            if (size == j1.g_2.c) {
                                bitmap.height
                            } else {
                                i.d(size.b_2, scale)
                            },
                            scale
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }

            val mutatedDrawable = drawable.mutate()
            var sourceWidth = (mutatedDrawable as? BitmapDrawable)?.bitmap?.width ?: mutatedDrawable.intrinsicWidth
            // Drawables without an intrinsic size report zero or a negative value; 512 keeps
            // createBitmap from getting a non-positive size.
            if (sourceWidth <= 0) {
                sourceWidth = 512
            }
            var sourceHeight = (mutatedDrawable as? BitmapDrawable)?.bitmap?.height ?: mutatedDrawable.intrinsicHeight
            if (sourceHeight <= 0) {
                sourceHeight = 512
            }
            val scaleFactor = EnsureHolder.computeScale(
                sourceWidth,
                sourceHeight,
                if (size == j1.g_2.c) {
                    sourceWidth
                } else {
                    i.d(size.a, scale)
                },
                if (size == j1.g_2.c) {
                    sourceHeight
                } else {
                    i.d(size.b_2, scale)
                },
                scale
            )

            val targetWidth = hg.a_2.p(sourceWidth * scaleFactor)
            val targetHeight = hg.a_2.p(scaleFactor * sourceHeight)

            val bitmap =
                Bitmap.createBitmap(targetWidth, targetHeight,
                    if (bitmapConfig == null || NpthUtils.isHardwareConfig(bitmapConfig)) Bitmap.Config.ARGB_8888 else bitmapConfig
                )

            // The bounds are saved so drawing into the new bitmap leaves the drawable's bounds as
            // the caller set them.
            val previousBounds = mutatedDrawable.bounds
            val left = previousBounds.left
            val top = previousBounds.top
            val right = previousBounds.right
            val bottom = previousBounds.bottom

            mutatedDrawable.setBounds(0, 0, targetWidth, targetHeight)
            mutatedDrawable.draw(Canvas(bitmap))
            mutatedDrawable.setBounds(left, top, right, bottom)

            return bitmap
        }

        @JvmStatic
        fun decodeToString(
            decoder: CharsetDecoder,
            input: l_2,
        ): String {
            // The buffered size is a Long; it is capped at Int.MAX_VALUE because StringBuilder
            // takes an Int capacity.
            val maxCharactersSize = Math.min(Int.MAX_VALUE.toLong(), input.buffer.d).toInt()
            val dst = StringBuilder(maxCharactersSize)

            when (decoder.charset()) {
                Charsets.UTF_8 -> {
                    dst.append(m.j(input))
                }
                else -> {
                    // For charsets other than UTF-8, the bytes are read out and decoded with the
                    // decoder's charset through String, not through the decoder.
                    ByteUtils.requireReadable(input)
                    val array = m.i(input, -1)
                    dst.append(String(array, decoder.charset()))
                }
            }

            return dst.toString()
        }

        @JvmStatic
        fun withTextCharset(contentType: je.f, charset: Charset): je.f {
            val currentContentType = contentType.d.lowercase()
            // Only types whose `d` is "text", compared case-insensitively, get a charset; all
            // others are returned unchanged.
            if (currentContentType != "text") return contentType
            return contentType.f(CommonUtils.charsetName(charset))
        }

        @JvmStatic
        fun encodeIntoSink(
            encoder: CharsetEncoder,
            destination: k_2,
            input: CharSequence,
            charactersOffset: Int,
            charactersCount: Int,
        ) {
            var offset = charactersOffset
            while (offset < charactersCount) {
                val dst = CommonUtils.encodeToBytes(encoder, input, offset, charactersCount)
                destination.write(dst, 0, dst.size)

                val written = dst.size
                // The loop stops once offset reaches charactersCount, which is compared as an end
                // index rather than a length.
                check(written >= 0)
                offset += written
            }
        }

        @JvmStatic
        fun findPolymorphicSerializer(
            serializer: AbstractPolymorphicSerializer<*>,
            decoder: vg.c,
            klassName: String?,
        ): sg.a_2<out Any> {
            return serializer.findPolymorphicSerializerOrNull(decoder, klassName)
                ?: IndexedRemoveAction.throwNotRegistered(klassName, serializer.baseClass)
        }

        @JvmStatic
        fun findEncoderOrThrow(
            serializer: AbstractPolymorphicSerializer<Any>,
            encoder: vg.f,
            value: Any,
        ): sg.e<Any> {
            return serializer.findPolymorphicSerializerOrNull(encoder, value)
                ?: IndexedRemoveAction.throwNotRegistered((value::class.simpleName ?: value::class.toString()), serializer.baseClass)
        }

        @JvmStatic
        fun getBaseDirectory(): File? {
            // All directory and file getters share the AppUtils class lock. The nested
            // getBaseDirectory call takes the same lock again, which a monitor allows.
            synchronized(AppUtils::class.java) {
                if (baseDirectory == null) {
                    baseDirectory = File(SdkMonitorUtils.context.filesDir, "apm6")
                    if (!baseDirectory!!.exists()) {
                        baseDirectory!!.mkdirs()
                    }
                }
                return baseDirectory
            }
        }

        @JvmStatic
        fun getFlushDirectory(): File? {
            synchronized(AppUtils::class.java) {
                if (flushDirectory == null) {
                    val file = File(getBaseDirectory(), "flush")
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    flushDirectory = file
                    if (SdkMonitorUtils.isDebugMode()) {
                        ApmLogger.info("APM-Slardar", "prepare FlushDirectory success. name=${flushDirectory}")
                    }
                }
                return flushDirectory
            }
        }

        @JvmStatic
        fun getPersistentDirectory(): File? {
            synchronized(AppUtils::class.java) {
                if (persistentDirectory == null) {
                    val file: File
                    // Non-main processes use a separate directory, so they do not write into the
                    // main process's persistent files.
                    if (SdkMonitorUtils.isMainProcess()) {
                        file = File(getBaseDirectory(), "persistent")
                    } else {
                        file = File(getBaseDirectory(), "child_process_persistent")
                    }
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    persistentDirectory = file
                    if (SdkMonitorUtils.isDebugMode()) {
                        ApmLogger.info(
                            "APM-Slardar",
                            "prepare PersistentDirectory success. name=${persistentDirectory}"
                        )
                    }
                }
                return persistentDirectory
            }
        }

        @JvmStatic
        fun getPersistentFile(): File? {
            synchronized(AppUtils::class.java) {
                if (persistentFile == null) {
                    try {
                        // "a.b:push" becomes "a_b-push.bin". A non-main process prefixes the
                        // session start millis, giving "<millis>_a_b-push.bin", so each session
                        // gets its own file.
                        val fileName =
                            SdkMonitorUtils.getProcessName2().replace(".", "_")
                                .replace(":", "-") + ".bin"
                        val lastFileName: String = if (SdkMonitorUtils.isMainProcess()) {
                            fileName
                        } else {
                            "${SdkMonitorUtils.getSessionStartMillis()}_${fileName}"
                        }
                        val file = File(getPersistentDirectory(), lastFileName)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        persistentFile = file
                        if (SdkMonitorUtils.isDebugMode()) {
                            ApmLogger.info(
                                "APM-Slardar",
                                "prepare PersistentFile success. fileName=$persistentFile"
                            )
                        }
                    } catch (e: Exception) {
                        // On failure persistentFile stays null, so the next call tries again.
                        ApmLogger.error(
                            "APM-Slardar",
                            "prepare PersistentFile fail.",
                            e
                        )
                    }
                }
                return persistentFile
            }
        }

        // Runs the block without dispatching and returns its result, or COROUTINE_SUSPENDED
        // while the parent still waits for children.
        @JvmStatic
        fun executeCoroutineBlock(
            parent: q_2,
            alwaysRethrow: Boolean,
            receiver: q_2,
            block: Function2<Any?, Any?, Unit>,
        ): Any? {
            val result = try {
                when (block) {
                    is BaseContinuationImpl -> {
                        block.invoke(receiver, parent)
                    }
                    else -> {
                        android.support.v4.media.f.F(block, receiver, parent)
                    }
                }
            } catch (cause: DispatchException) {
                // The parent is completed with the inner cause first, and then that same cause is
                // thrown to the caller.
                parent.d0(t(cause.cause!!, false))
                throw cause.cause!!
            } catch (cause: Throwable) {
                // Any other failure becomes a t result and is handled below like a normal
                // completion.
                t(cause, false)
            }

            if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result
            }

            val updatedState = parent.e0(result)
            // When e0 returns d0_2.e, children are still running, so the caller is told to
            // suspend.
            if (updatedState === d0_2.e) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }

            parent.s0()

            when (updatedState) {
                is t -> {
                    if (!alwaysRethrow) {
                        val cause = updatedState.a
                        // A timeout raised by this parent is not rethrown unless alwaysRethrow is
                        // set. The block's own result is returned instead, or thrown if that
                        // result is itself a t.
                        if (cause is TimeoutCancellationException && cause.coroutine === parent) {
                            return if (result is t) throw result.a else result
                        }
                    }
                    throw updatedState.a
                }
                else -> return d0_2.L(updatedState)
            }
        }
    }
}
