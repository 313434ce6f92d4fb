/*
 * Wraps a native object, reached through pointer, so that each Kotlin method sends one request
 * across the FFI boundary and turns the reply into a Kotlin value or exception. Every method takes
 * a slot on callCounter, builds hook info and extra context, and packs its arguments with extra
 * into a proto params message. It then encodes that message, hands the bytes to MoltenFfiLibAxon
 * with its own constant, and decodes the reply with the matching proto adapter. Suspending methods
 * park the coroutine on a ContProxy until the native side answers, while the three plain methods
 * block on a direct call. callCounter is shared by every method and decides when freeRustArcPtr
 * runs: the decrement that reaches zero frees the native object, and any later call then fails at
 * the zero check.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX0593ecde344aa5a1
import axon.proto.FuncParamsX27a5388f8bbedf5f
import axon.proto.FuncParamsX27ccd29bdf69afba
import axon.proto.FuncParamsX2becc1fde2f9cac8
import axon.proto.FuncParamsX50ccc779abfcc461
import axon.proto.CodeClawTokenParams
import axon.proto.ClawTokenTitleParams
import axon.proto.FuncParamsX6e9dbf7dfdcdbab3
import axon.proto.FuncParamsClientInfo
import axon.proto.FuncParamsXaca60caaf29397fc
import axon.proto.PlatformParams
import axon.proto.ClawTokenParams
import axon.proto.FuncParamsXdb4c0e127da77451
import axon.proto.FuncResultFirst
import axon.proto.FuncResultOne
import axon.proto.FuncResultX1836097cd2299a03
import axon.proto.FuncResultX3195e3e6e23314a5
import axon.proto.FuncResultX4823250bb3cdb839
import axon.proto.FuncResultX5e09f1c168303523
import axon.proto.FuncResultX74954b0474a9bb3f
import axon.proto.FuncResultX7e619135da2322d2
import axon.proto.FuncResultX812e5b60c8cfe1f3
import axon.proto.FuncResultX92c2e79abf7e65b0
import axon.proto.FuncResultXa6475f4521f9cf4e
import axon.proto.FuncResultXb1e855a3b75a40d0
import axon.proto.FuncResultXcd62c561ed40fdeb
import axon.proto.FuncResultWithRetErrC
import axon.proto.FuncResultXf75c44142dce5d1d
import axon.proto.FuncResultWithRetErrF
import axon.proto.FuncReturnListGatewayChats
import axon.proto.FuncResultX206a40e5e88c97f6
import axon.proto.MoltenContextExtra


import kotlin.coroutines.suspendCoroutine

/**
 * Holds the native handle in pointer and uses callCounter, which it does not declare itself, to
 * decide when freeRustArcPtr runs; being open, any subclass method that touches pointer needs the
 * same acquire and release around it.
 */
open class AnyClawGatewayVm(pointer: Long) : RustArcClass(pointer) {
    /**
     * Synchronous and returns nothing: observerId and the converted callback go to the native side
     * in one message, and observerId is the same key that unregisterChannelUpdateListener later
     * sends.
     */
    fun registerChannelUpdateListener(
        observerId: String,
        callback: ChannelUpdateCallback
    ) {
        // Keep the native object alive while the call runs
        do {
            // The count is read fresh on every turn because compareAndSet fails whenever another
            // thread moved the counter in between; e.g. two threads both read 3, one swaps 3 to 4,
            // the other fails, rereads 4 and swaps 4 to 5.
            val count = callCounter.get()
            // Zero means the last holder already ran freeRustArcPtr, so pointer must not be used;
            // the call is refused before anything is encoded or sent.
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            // Guards the increment: at Long.MAX_VALUE, count + 1 would wrap to Long.MIN_VALUE and
            // the zero test that decides freeing could no longer be reached by normal decrements.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        // Everything after a successful increment sits inside try, so the finally decrement runs
        // on every exit, including native failures and decode errors; without it the count would
        // stay above zero and the native object would never be freed.
        try {
            // Hook info carries the same fixed module name and constants in every method of this
            // class; only the last argument, the method name string, changes from call to call.
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "registerChannelUpdateListener")
            // extra is rebuilt for each call and travels inside the params message, so every
            // request carries its own context rather than a shared one.
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            // The callback is converted with into() so it can be carried in the encoded message
            // next to observerId.
            val params = FuncParamsX27ccd29bdf69afba(observerId, callback.into(), extra)
            val encoded = params.encode()
            val output = try {
                // Blocks the current thread: the runtime, the handle, a constant that differs for
                // each method of this class, and the encoded bytes go in, and the reply comes back
                // as bytes.
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 1072267387046701172, encoded)
            } catch (error: RuntimeException) {
                // A RuntimeException is reported and rethrown as UnhandledException carrying its
                // message; if the message is null, the elvis branch throws first, reporting an
                // UnhandledException with the fixed text "Rust panic", so a message-less failure
                // still surfaces.
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = MoltenContextExtra.ADAPTER.decode(output)
            return Unit
        } finally {
            // Undoes this call's increment; only when the result is zero, meaning no other call or
            // holder still counts, is the native object freed, so the free happens at the end of
            // whichever user finishes last.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Suspends until the native side answers, with title as the only argument; an err in the reply
     * is converted with into() and thrown as the declared GatewayError, otherwise ret becomes a
     * CreateClawResponse.
     */
    @Throws(GatewayError::class)
    suspend fun createClaw(title: String): CreateClawResponse {
        // Keep the native object alive while the call runs
        do {
            // The slot taken here is held across the whole suspension below, so the native object
            // stays alive for the wait even if every other holder releases it in the meantime.
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "createClaw")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            val params = FuncParamsX27a5388f8bbedf5f(title, extra)
            val encoded = params.encode()
            val output = try {
                // The continuation is wrapped in ContProxy and converted before it goes to the
                // async call; the coroutine stays suspended until that proxy resumes it, and the
                // resumed ByteArray becomes output.
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 5215631111171678667, encoded)
                }
            } catch (error: RuntimeException) {
                // If the coroutine is resumed with a RuntimeException, suspendCoroutine rethrows
                // it here, so an asynchronous failure goes through the same reporting as one
                // raised while starting the call.
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultFirst.ADAPTER.decode(output)
            // An err in the reply takes precedence: it is thrown before ret is looked at, so a
            // reply carrying both still fails.
            decoded.err?.let { throw it.err.into() }
            // The reply is expected to carry ret whenever err is absent; the !! turns a reply with
            // neither into a NullPointerException, and the inner ret is then converted to the
            // Kotlin response type.
            return decoded.ret!!.ret.into()
        } finally {
            // This may run on whatever thread resumed the coroutine, not the one that incremented,
            // which is why the counter has to be updated atomically rather than through a plain
            // field.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Suspending call that sends five strings and returns a CreateFeishuAppResponse, or throws a
     * GatewayError converted from the reply's err.
     */
    @Throws(GatewayError::class)
    suspend fun createFeishuApp(
        platform: String,
        userId: String,
        tenantId: String,
        botName: String,
        avatarToken: String
    ): CreateFeishuAppResponse {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "createFeishuApp")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            // All five arguments are Strings and are passed by position, so the order here has to
            // match the order the message type declares; swapping two would compile and send the
            // values in the wrong fields.
            val params = FuncParamsClientInfo(platform, userId, tenantId, botName, avatarToken, extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 8382389216554481649, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultXcd62c561ed40fdeb.ADAPTER.decode(output)
            decoded.err?.let { throw it.err.into() }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Releases the native object through the free entry point, with its own constant; the finally
     * blocks call it once callCounter reaches zero, and any RuntimeException it raises is reported
     * and rethrown as UnhandledException in the same way as a failed call.
     */
    override fun freeRustArcPtr() {
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, pointer, 3930548035423043584)
        } catch (error: RuntimeException) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
        }
    }

    /**
     * Takes no arguments, so the request carries only extra; an err reply is plain text wrapped in
     * StringException, not converted with into() as in the GatewayError methods.
     */
    @Throws(StringException::class)
    suspend fun listClaws(): ListClawsResponse {
        // Keep the native object alive while the call runs
        do {
            // If either check throws, nothing has been incremented and the try below is never
            // entered, so no decrement runs and the count stays correct.
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "listClaws")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            // MoltenContextExtra is the params message for every call without arguments here, and
            // it is also the reply type the two synchronous listener calls decode.
            val params = MoltenContextExtra(extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 9132476162515403150, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultWithRetErrF.ADAPTER.decode(output)
            // The err field is passed straight to StringException as its value, with no
            // conversion.
            decoded.err?.let { throw StringException(it.err) }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Suspending fetch of the chats for one clawToken; listChatsFromCache sends the same
     * ClawTokenParams synchronously and can return null where this method throws StringException.
     */
    @Throws(StringException::class)
    suspend fun listChats(clawToken: String): ListGatewayChatsResponse {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "listChats")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            // ClawTokenParams is the shared shape for calls keyed by one clawToken: listChats,
            // getDiscordOauthUrl, listChatsFromCache and initSlackOauth all build it.
            val params = ClawTokenParams(clawToken, extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 4673323825314157469, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultX74954b0474a9bb3f.ADAPTER.decode(output)
            decoded.err?.let { throw StringException(it.err) }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Takes no arguments like listClaws but is decoded with its own result adapter; failures come
     * back as StringException.
     */
    @Throws(StringException::class)
    suspend fun listConnections(): ListConnectionsResponse {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "listConnections")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            val params = MoltenContextExtra(extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, -5229922305965347625, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            // Each method decodes with the adapter for its own reply shape; the bytes are not
            // self-describing here, so the adapter choice alone decides how output is read.
            val decoded = FuncResultX4823250bb3cdb839.ADAPTER.decode(output)
            decoded.err?.let { throw StringException(it.err) }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Suspending call that passes code and state through unchanged and throws a GatewayError
     * converted from err when the reply reports one.
     */
    @Throws(GatewayError::class)
    suspend fun discordOauthCallback(code: String, state: String): DiscordOAuthCallbackResponse {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "discordOauthCallback")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            // code comes before state in the message; both are Strings, so swapping them would
            // compile and send each value in the other's field.
            val params = FuncParamsX50ccc779abfcc461(code, state, extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 6188293398666702026, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultX1836097cd2299a03.ADAPTER.decode(output)
            decoded.err?.let { throw it.err.into() }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Sends only platform; pollFeishuApp sends the same platform together with deviceCode and
     * clawToken.
     */
    @Throws(StringException::class)
    suspend fun initFeishuApp(platform: String): InitFeishuAppResponse {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "initFeishuApp")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            val params = PlatformParams(platform, extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 8181213108056757957, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultX3195e3e6e23314a5.ADAPTER.decode(output)
            decoded.err?.let { throw StringException(it.err) }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Takes no arguments: besides extra, only the hook name string and this method's constant tell
     * it apart from the other calls without arguments.
     */
    @Throws(StringException::class)
    suspend fun resetMyData(): ResetMyDataResponse {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "resetMyData")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            val params = MoltenContextExtra(extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 8859827814602751574, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultX206a40e5e88c97f6.ADAPTER.decode(output)
            decoded.err?.let { throw StringException(it.err) }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * limit is passed as an Int exactly as given, with no range check here, so zero or negative
     * values reach the native side unchanged.
     */
    @Throws(StringException::class)
    suspend fun listMessages(chatToken: String, limit: Int): ListGatewayMessagesResponse {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "listMessages")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            // chatToken comes first and limit second, followed by extra.
            val params = FuncParamsXaca60caaf29397fc(chatToken, limit, extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, -1485772381800663239, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultXb1e855a3b75a40d0.ADAPTER.decode(output)
            decoded.err?.let { throw StringException(it.err) }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * One request per call: nothing here loops or waits between attempts, so repeated polling is
     * left to the caller, and each attempt takes and returns its own counter slot.
     */
    @Throws(StringException::class)
    suspend fun pollFeishuApp(platform: String, deviceCode: String, clawToken: String): PollFeishuAppResponse {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "pollFeishuApp")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            // The three Strings go in the order platform, deviceCode, clawToken; they are
            // positional and share a type, so their order must match the message.
            val params = FuncParamsX2becc1fde2f9cac8(platform, deviceCode, clawToken, extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, -3907007083424034008, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultOne.ADAPTER.decode(output)
            decoded.err?.let { throw StringException(it.err) }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Exposes the raw handle without touching callCounter, so the value only stays usable while
     * something else keeps the count above zero.
     */
    internal fun into(): Long {
        return pointer
    }

    /**
     * Takes two tokens, sent as clawToken then chatToken; an error reply becomes StringException.
     */
    @Throws(StringException::class)
    suspend fun getChat(clawToken: String, chatToken: String): GetGatewayChatResponse {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "getChat")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            val params = FuncParamsX0593ecde344aa5a1(clawToken, chatToken, extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 828673080970065390, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultX92c2e79abf7e65b0.ADAPTER.decode(output)
            decoded.err?.let { throw StringException(it.err) }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * No arguments; returns GetAccessRulesResponse or throws StringException with the reply's err
     * text.
     */
    @Throws(StringException::class)
    suspend fun getAccessRules(): GetAccessRulesResponse {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "getAccessRules")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            val params = MoltenContextExtra(extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, -4085904266157255828, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultXf75c44142dce5d1d.ADAPTER.decode(output)
            decoded.err?.let { throw StringException(it.err) }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Builds ClawTokenTitleParams from clawToken then title and returns the converted
     * CreateGatewayChatResponse.
     */
    @Throws(StringException::class)
    suspend fun createChat(clawToken: String, title: String): CreateGatewayChatResponse {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "createChat")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            val params = ClawTokenTitleParams(clawToken, title, extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, -6720512327717375095, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultX7e619135da2322d2.ADAPTER.decode(output)
            decoded.err?.let { throw StringException(it.err) }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Uses the same ClawTokenParams as listChats but decodes a different reply, and maps err to
     * GatewayError rather than StringException.
     */
    @Throws(GatewayError::class)
    suspend fun getDiscordOauthUrl(clawToken: String): GetDiscordOAuthUrlResponse {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "getDiscordOauthUrl")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            val params = ClawTokenParams(clawToken, extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 2400199969289964933, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultXa6475f4521f9cf4e.ADAPTER.decode(output)
            decoded.err?.let { throw it.err.into() }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Synchronous counterpart of registerChannelUpdateListener: only observerId is sent, and the
     * method blocks the calling thread until the native call returns.
     */
    fun unregisterChannelUpdateListener(observerId: String) {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "unregisterChannelUpdateListener")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            val params = FuncParamsXdb4c0e127da77451(observerId, extra)
            val encoded = params.encode()
            val output = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 3469196586448235219, encoded)
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = MoltenContextExtra.ADAPTER.decode(output)
            return Unit
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * connectionId is sent as a Long exactly as given; an error reply becomes StringException.
     */
    @Throws(StringException::class)
    suspend fun disconnectChannel(connectionId: Long): DisconnectChannelResponse {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "disconnectChannel")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            val params = FuncParamsX6e9dbf7dfdcdbab3(connectionId, extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, -2193030722412828501, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultWithRetErrC.ADAPTER.decode(output)
            decoded.err?.let { throw StringException(it.err) }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Synchronous and never throws on a reply-level error: this reply type has no err field, so
     * when ret is absent the method returns null instead.
     */
    fun listChatsFromCache(clawToken: String): ListGatewayChatsResponse? {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "listChatsFromCache")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            val params = ClawTokenParams(clawToken, extra)
            val encoded = params.encode()
            val output = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 1140877856545995333, encoded)
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncReturnListGatewayChats.ADAPTER.decode(output)
            // The safe call yields null when ret is missing, and otherwise converts ret to
            // ListGatewayChatsResponse.
            return decoded.ret?.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * code is sent ahead of clawToken in CodeClawTokenParams; a reply error is converted with
     * into() and thrown as GatewayError.
     */
    @Throws(GatewayError::class)
    suspend fun completeSlackOauth(code: String, clawToken: String): CompleteSlackOAuthResponse {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "completeSlackOauth")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            val params = CodeClawTokenParams(code, clawToken, extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 8431477583319364391, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultX5e09f1c168303523.ADAPTER.decode(output)
            decoded.err?.let { throw it.err.into() }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Sends only clawToken; completeSlackOauth later takes a code together with the same
     * clawToken.
     */
    @Throws(GatewayError::class)
    suspend fun initSlackOauth(clawToken: String): InitSlackOAuthResponse {
        // Keep the native object alive while the call runs
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "initSlackOauth")
            val extra = MoltenFfiLibAxon.buildExtra(hookInfo)
            val params = ClawTokenParams(clawToken, extra)
            val encoded = params.encode()
            val output = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, -1612896122086453883, encoded)
                }
            } catch (error: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(error.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))))
            }
            val decoded = FuncResultX812e5b60c8cfe1f3.ADAPTER.decode(output)
            decoded.err?.let { throw it.err.into() }
            return decoded.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Declared empty; it gives the class a named companion that extension members can attach to.
     */
    companion object
}
