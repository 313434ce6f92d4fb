package com.bytedance.axon.axon_android

import axon.proto.FuncErrorXeced0ab617acf7e1
import axon.proto.FuncResultX047fb21309d4cd0e
import axon.proto.FuncResultX0e9ee5242785840a
import axon.proto.FuncResultXf9dd3f65b8a0536a
import axon.proto.FuncReturnX1b3e33dc33e30bb2
import axon.proto.FuncReturnX2bf2237edc60db5d
import axon.proto.FuncReturnX9f1468f9e3bde205
import axon.proto.MoltenContextExtra

import kotlin.coroutines.suspendCoroutine

/**
 * Wraps a native Arc pointer, and the private constructor means only this class can create
 * instances.
 */
open class AnyClawProfileVm private constructor(pointer: Long) : RustArcClass(pointer)
{
    companion object

    /**
     * Hands out the raw pointer without taking a call reference, so the object must stay alive
     * while the pointer is used.
     */
    internal fun into(): Long
    {
        return this.getPointer()
    }

    /**
     * Fetches the cached profile files and returns null when the native side sends no value. A
     * native error is rethrown from err.into().
     */
    @Throws(AxonCommonError::class)
    suspend fun getProfileFilesFromCache(): GetAnyClawProfileFilesResponse?
    {
        var _ret: GetAnyClawProfileFilesResponse? = null

        // Hold a call reference so the native object is not freed while the call runs
        var count: Long
        // Retries when another thread changes the counter between get and compareAndSet; this loop
        // never takes a reference from a count of zero.
        do
        {
            count = this.callCounter.get()
            if (0L == count)
            {
                throw IllegalStateException("$this object has already been destroyed")
            }
            // Refuses one more reference instead of letting count + 1 wrap to a negative value.
            if (Long.MAX_VALUE == count)
            {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))

        try
        {
            // Read once, while the call reference is held, so the native call gets a single
            // pointer value.
            val pointer: Long = this.pointer
            val functionName: String = "getProfileFilesFromCache"

            // Only dstClassName differs between the methods of this class, and it is set to the
            // method's name.
            val _hookInfo = InvokeHookInfo(
                srcServiceName = "axon",
                dstServiceUnityCrc64 = 4818237499998158279L,
                dstServiceVersion = 1725644231,
                dstServiceIp = null,
                dstClassName = functionName,
            )
            val _buffer: ByteArray = MoltenContextExtra(
                extra = MoltenFfiLibAxon.buildExtra(_hookInfo),
            ).encode()

            val _result: ByteArray = try
            {
                suspendCoroutine<ByteArray>()
                {
                    // The FuncID selects the native function and must match the result type
                    // decoded below; the coroutine stays suspended until the continuation passed
                    // through ContProxy is resumed.
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        /** callback: currentContPtr */ ContProxy(it).into(),
                        /** from: runtimePtr */ MoltenFfiLibAxon.getRuntime(),
                        /** this: pointer */ pointer,
                        /** FuncID: Long */ 6807123652965107676L,
                        /** actionBuffer: ByteArray */ _buffer,
                    )
                }
            }
            catch (e: RuntimeException)
            {
                // A RuntimeException without a message is reported as a Rust panic; in both cases
                // it goes to DefaultCallStatusErrorHandler before the UnhandledException is
                // thrown.
                if (null == e.message)
                {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }

            val _r = FuncResultX047fb21309d4cd0e.ADAPTER.decode(_result)
            run()
            {
                val _err: FuncErrorXeced0ab617acf7e1? = _r.err
                // An error in the result takes precedence, and ret is read only when err is
                // absent.
                if (null != _err)
                {
                    throw _err.err.into()
                }
            }

            // A result with neither err nor ret fails here with NullPointerException.
            val _realRet: FuncReturnX1b3e33dc33e30bb2 = _r.ret!!

            // An absent inner ret gives null rather than an error.
            _ret = _realRet.ret?.into()
        }
        finally
        {
            // Whichever caller brings the counter to zero frees the native object, so it is
            // released only after no call reference remains.
            if (0L == this.callCounter.decrementAndGet())
            {
                this.freeRustArcPtr()
            }
        }

        return _ret
    }

    /**
     * Uses the same call protocol as getProfileFilesFromCache, with its own FuncID and result
     * types.
     */
    @Throws(AxonCommonError::class)
    suspend fun getSchedulesFromCache(): ListSchedulesResponse?
    {
        var _ret: ListSchedulesResponse? = null

        // Hold a call reference so the native object is not freed while the call runs
        var count: Long
        do
        {
            count = this.callCounter.get()
            if (0L == count)
            {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (Long.MAX_VALUE == count)
            {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))

        try
        {
            val pointer: Long = this.pointer
            val functionName: String = "getSchedulesFromCache"

            val _hookInfo = InvokeHookInfo(
                srcServiceName = "axon",
                dstServiceUnityCrc64 = 4818237499998158279L,
                dstServiceVersion = 1725644231,
                dstServiceIp = null,
                dstClassName = functionName,
            )
            val _buffer: ByteArray = MoltenContextExtra(
                extra = MoltenFfiLibAxon.buildExtra(_hookInfo),
            ).encode()

            val _result: ByteArray = try
            {
                suspendCoroutine<ByteArray>()
                {
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        /** callback: currentContPtr */ ContProxy(it).into(),
                        /** from: runtimePtr */ MoltenFfiLibAxon.getRuntime(),
                        /** this: pointer */ pointer,
                        /** FuncID: Long */ 706949443863249347L,
                        /** actionBuffer: ByteArray */ _buffer,
                    )
                }
            }
            catch (e: RuntimeException)
            {
                if (null == e.message)
                {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }

            val _r = FuncResultX0e9ee5242785840a.ADAPTER.decode(_result)
            run()
            {
                val _err: FuncErrorXeced0ab617acf7e1? = _r.err
                if (null != _err)
                {
                    throw _err.err.into()
                }
            }

            val _realRet: FuncReturnX2bf2237edc60db5d = _r.ret!!

            _ret = _realRet.ret?.into()
        }
        finally
        {
            if (0L == this.callCounter.decrementAndGet())
            {
                this.freeRustArcPtr()
            }
        }

        return _ret
    }

    /**
     * Uses the same call protocol as getProfileFilesFromCache, with its own FuncID and result
     * types.
     */
    @Throws(AxonCommonError::class)
    suspend fun getSkillsFromCache(): GetAnyClawProfileSkillsResponse?
    {
        var _ret: GetAnyClawProfileSkillsResponse? = null

        // Hold a call reference so the native object is not freed while the call runs
        var count: Long
        do
        {
            count = this.callCounter.get()
            if (0L == count)
            {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (Long.MAX_VALUE == count)
            {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))

        try
        {
            val pointer: Long = this.pointer
            val functionName: String = "getSkillsFromCache"

            val _hookInfo = InvokeHookInfo(
                srcServiceName = "axon",
                dstServiceUnityCrc64 = 4818237499998158279L,
                dstServiceVersion = 1725644231,
                dstServiceIp = null,
                dstClassName = functionName,
            )
            val _buffer: ByteArray = MoltenContextExtra(
                extra = MoltenFfiLibAxon.buildExtra(_hookInfo),
            ).encode()

            val _result: ByteArray = try
            {
                suspendCoroutine<ByteArray>()
                {
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        /** callback: currentContPtr */ ContProxy(it).into(),
                        /** from: runtimePtr */ MoltenFfiLibAxon.getRuntime(),
                        /** this: pointer */ pointer,
                        /** FuncID: Long */ 141768831228517860L,
                        /** actionBuffer: ByteArray */ _buffer,
                    )
                }
            }
            catch (e: RuntimeException)
            {
                if (null == e.message)
                {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }

            val _r = FuncResultXf9dd3f65b8a0536a.ADAPTER.decode(_result)
            run()
            {
                val _err: FuncErrorXeced0ab617acf7e1? = _r.err
                if (null != _err)
                {
                    throw _err.err.into()
                }
            }

            val _realRet: FuncReturnX9f1468f9e3bde205 = _r.ret!!

            _ret = _realRet.ret?.into()
        }
        finally
        {
            if (0L == this.callCounter.decrementAndGet())
            {
                this.freeRustArcPtr()
            }
        }

        return _ret
    }

}
