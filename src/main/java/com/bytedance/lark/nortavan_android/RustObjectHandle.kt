/*
 * Wraps a native object pointer and exposes two calls. Each call encodes a protobuf request into a
 * native buffer, invokes the object through NativeLib and decodes the protobuf reply. The
 * callCount reference count starts at 1 for the owner. Each call adds one before crossing into
 * native code and removes it afterwards, while close removes the owner's share once. Whichever
 * step brings the count to zero calls destroy, so the native object is freed only after the last
 * running call finishes. Native failures are reported through a RustCallStatus and turned into
 * exceptions.
 */
package com.bytedance.lark.nortavan_android

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import nortavan.proto.FuncErrorXccd070dff071baa5
import nortavan.proto.FuncParamsXa4b41a8bf761203e
import nortavan.proto.FuncReturnBytes
import nortavan.proto.BytesReturn
import nortavan.proto.MoltenContextExtra
import okio.ByteString.Companion.toByteString

/**
 * handle is passed to every native call and must stay valid until destroy runs.
 */
class RustObjectHandle constructor(internal val handle: Pointer) : AutoCloseable {
    /**
     * Set by the first close, so repeated closes drop the owner's reference only once.
     */
    internal val closed = AtomicBoolean(false)
    /**
     * Starts at 1, the reference held by the owner until close; zero means the native object has
     * been freed.
     */
    internal val callCount = AtomicLong(1L)
    /**
     * Asks the runtime to free the native object; close and both calls invoke it when callCount
     * drops to zero. A success status returns quietly, an error status becomes an exception via
     * CallErrorFactory, and a panic is rethrown with its message.
     */
    fun destroy() {
        var bufCall = RustCallStatus()
        NativeLib.INSTANCE.molten_ffi_nortavan_free(
            NativeLib.runtime, handle, -5862252723306435318, bufCall
        )

        if (bufCall.isSuccess()) {
            return
        } else if (bufCall.isError()) {
            throw CallErrorFactory.createCallError(bufCall.error_buf)
        } else if (bufCall.isPanic()) {
            // A panic message arrives as UTF-8 bytes in error_buf; the buffer is freed after
            // copying, and an empty message gives a generic "Rust panic" error.
            val panicMessageLen = bufCall.error_buf.len
            val panicMessage = if (panicMessageLen > 0) {
                try { val panicBytes = bufCall.error_buf.data?.getByteArray(0L, panicMessageLen)
                    panicBytes?.let { String(it, Charsets.UTF_8) }!!
                }
                finally { RustBuffer.free(bufCall.error_buf) }
            } else {
                throw UnhandledException("Rust panic")
            }
            throw UnhandledException(panicMessage)
        } else { throw UnhandledException("Unknown rust call status: ${bufCall}.code") }
        
    }

    @Synchronized
    override fun close() {
        // Example: with no calls running, the count goes from 1 to 0 and destroy runs now; with
        // one call running, it goes from 2 to 1 and that call's finally frees the object.
        if (this.closed.compareAndSet(false, true) && this.callCount.decrementAndGet() == 0L) { destroy() }
    }
    
    /**
     * Sends an empty MoltenContextExtra request and returns the bytes carried in the BytesReturn
     * reply.
     */
    fun fetchContext(): ByteArray {
        assert(Pointer.nativeValue(this.handle) != 0L)
        val fnParams = MoltenContextExtra(null)
        // The request is encoded straight into a native buffer sized by the adapter's encodedSize;
        // a zero size still allocates an empty buffer, so a buffer is always passed.
        val params = fnParams.let { val size = MoltenContextExtra.ADAPTER.encodedSize(it)
            if (size > 0) {
                val paramBuf = RustBuffer.alloc(size)
                val res = DorlaDorPointerOutputStream(paramBuf.data!!)
                it.encode(res)
                res.close()
                paramBuf
            } else {
                RustBuffer.alloc(0)
            }
        }
        // Register this call unless the object is already destroyed
        while (true) {
            // Compare-and-set loop: a call may start only while the count is above zero, and it
            // retries when another thread changes the count between the read and the update.
            val count = this.callCount.get()
            if (count == 0L) {
                throw IllegalStateException("${RustObjectHandle::class.java.simpleName} object has already been destroyed")
            }
            // Long.MAX_VALUE is refused so that count + 1 cannot wrap around to a negative value.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${RustObjectHandle::class.java.simpleName} call counter would overflow")
            }
            if (this.callCount.compareAndSet(count, count + 1L)) {
                break
            }
        }
        val res = try {
            val bufCall = RustCallStatus()
            
            // The method id selects the native operation; the returned buffer is used only when
            // the status reports success.
            val result = NativeLib.INSTANCE.molten_ffi_nortavan_call7(
                NativeLib.runtime, this.handle, 8748065240742238566L, params, bufCall)

            if (bufCall.isSuccess()) {
                result
            } else if (bufCall.isError()) {
                // toBytes frees the error buffer, and the payload is decoded as
                // FuncErrorXccd070dff071baa5. Its err field is mapped by
                // CodecErrorMapper.toException to the exception that is thrown.
                throw RustBuffer.toBytes(bufCall.error_buf).let {
                    FuncErrorXccd070dff071baa5.ADAPTER.decode(it).err.let { CodecErrorMapper.toException(it) }
                }
            } else if (bufCall.isPanic()) {
                val panicMessageLen = bufCall.error_buf.len
                val panicMessage = if (panicMessageLen > 0) {
                    try { val panicBytes = bufCall.error_buf.data?.getByteArray(0L, panicMessageLen)
                        panicBytes?.let { String(it, Charsets.UTF_8) }!!
                    }
                    finally { RustBuffer.free(bufCall.error_buf) }
                } else {
                    throw UnhandledException("Rust panic")
                }
                throw UnhandledException(panicMessage)
            } else { throw UnhandledException("Unknown rust call status: ${bufCall}.code") }
            
        } finally {
            // Runs on success and on every exception to release this call's reference; if close
            // happened during the call, this step frees the native object.
            if (this.callCount.decrementAndGet() == 0L) {
                destroy()
            }
        }
        // toBytes copies the reply and frees the native buffer before the BytesReturn decode, so
        // the buffer is released even if decoding throws.
        return RustBuffer.toBytes(res).let { BytesReturn.ADAPTER.decode(it).ret.toByteArray() }
    }

    /**
     * Wraps bytes in a FuncParamsXa4b41a8bf761203e request with a null second field and returns
     * the reply's ret bytes, or null when FuncReturnBytes leaves ret unset.
     */
    fun callWithParams(bytes: ByteArray): ByteArray? {
        assert(Pointer.nativeValue(this.handle) != 0L)
        // The whole array is copied into a ByteString; an empty array still yields a request.
        val fnParams = FuncParamsXa4b41a8bf761203e(bytes.toByteString(0, bytes.size), null)
        val params = fnParams.let { val size = FuncParamsXa4b41a8bf761203e.ADAPTER.encodedSize(it)
            if (size > 0) {
                val paramBuf = RustBuffer.alloc(size)
                val res = DorlaDorPointerOutputStream(paramBuf.data!!)
                it.encode(res)
                res.close()
                paramBuf
            } else {
                RustBuffer.alloc(0)
            }
        }
        // Register this call unless the object is already destroyed
        while (true) {
            val count = this.callCount.get()
            if (count == 0L) {
                throw IllegalStateException("${RustObjectHandle::class.java.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${RustObjectHandle::class.java.simpleName} call counter would overflow")
            }
            if (this.callCount.compareAndSet(count, count + 1L)) {
                break
            }
        }
        val res = try {
            val bufCall = RustCallStatus()
            
            // Same call path as fetchContext; only the method id and the parameter message differ.
            val result = NativeLib.INSTANCE.molten_ffi_nortavan_call7(
                NativeLib.runtime, this.handle, 977487156946717487L, params, bufCall)

            if (bufCall.isSuccess()) {
                result
            } else if (bufCall.isError()) {
                throw RustBuffer.toBytes(bufCall.error_buf).let {
                    FuncErrorXccd070dff071baa5.ADAPTER.decode(it).err.let { CodecErrorMapper.toException(it) }
                }
            } else if (bufCall.isPanic()) {
                val panicMessageLen = bufCall.error_buf.len
                val panicMessage = if (panicMessageLen > 0) {
                    try { val panicBytes = bufCall.error_buf.data?.getByteArray(0L, panicMessageLen)
                        panicBytes?.let { String(it, Charsets.UTF_8) }!!
                    }
                    finally { RustBuffer.free(bufCall.error_buf) }
                } else {
                    throw UnhandledException("Rust panic")
                }
                throw UnhandledException(panicMessage)
            } else { throw UnhandledException("Unknown rust call status: ${bufCall}.code") }
            
        } finally {
            if (this.callCount.decrementAndGet() == 0L) {
                destroy()
            }
        }
        // ret is optional in FuncReturnBytes, so a missing value becomes null rather than an empty
        // array.
        return RustBuffer.toBytes(res).let { FuncReturnBytes.ADAPTER.decode(it).ret?.toByteArray() }
    }
}
