/*
 * Lets a native caller drive a PlatformBrowserService implementation through byte arrays. obtain
 * wraps the implementation in this proxy, registers it with CallbackInstance and returns the Long
 * handle that registerInstance gives. onInvoke picks a handler by method id. Each handler decodes
 * its protobuf parameters and brackets the work with onInvokeeStart and onInvokeeEnd. It forwards
 * the call through the proxy's own interface methods to callbackObj and returns the encoded reply.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX339c46f647bd9d2c
import axon.proto.FuncParamsX7019a31ff9c39e4f
import axon.proto.FuncReturnBool
import axon.proto.MoltenContextExtra

/**
 * The constructor is private, so outside code gets instances only through obtain, already
 * registered.
 */
internal class PlatformBrowserServiceProxy private constructor(
    override val callbackObj: PlatformBrowserService,
) : PlatformBrowserService, MoltenFFICallback {

    /**
     * Runs executeAction and, since that call returns nothing, replies with an encoded
     * MoltenContextExtra built with null.
     */
    private fun invokeExecuteActionXcb7dc400(
        params: ByteArray
    ): ByteArray {
        val p = FuncParamsX7019a31ff9c39e4f.ADAPTER.decode(params)!!
        val invokeeToken = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        val result = try {
            val request_id = p.request_id
            val action_json = p.action_json
            executeAction(request_id, action_json)
            Pair(
                0L,
                MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)),
            )
        } catch (e: Throwable) {
            // onInvokeeEnd runs here on failure and after the try on success, so each
            // onInvokeeStart token is ended once. The exception then reaches onInvoke's caller
            // unchanged.
            MoltenFfiLibAxon.onInvokeeEnd(invokeeToken)
            throw e
        }
        MoltenFfiLibAxon.onInvokeeEnd(invokeeToken)
        return result.second
    }

    private fun invokeIsSupportedXa67b2098(
        params: ByteArray
    ): ByteArray {
        val p = FuncParamsX339c46f647bd9d2c.ADAPTER.decode(params)!!
        val invokeeToken = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        val result = try {
            val action_type = p.action_type
            val return_value = isSupported(action_type)
            // The boolean goes first with null second; for example, isSupported returning true
            // encodes FuncReturnBool(true, null).
            val return_pb_value = FuncReturnBool(
                return_value,
                null,
            )
            Pair(0L, FuncReturnBool.ADAPTER.encode(return_pb_value))
        } catch (e: Throwable) {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeToken)
            throw e
        }
        MoltenFfiLibAxon.onInvokeeEnd(invokeeToken)
        return result.second
    }


    /**
     * Returns the chosen handler's encoded reply. An unknown id throws IllegalArgumentException
     * that names the id.
     */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            4936322820800716952L -> invokeIsSupportedXa67b2098(params)
            9095498137878774784L -> invokeExecuteActionXcb7dc400(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    /**
     * Keeps the MoltenFFICallback default for asynchronous calls.
     */
    override fun onInvokeAsync(method_id: Long, call_id: Long, params: ByteArray) {
        super.onInvokeAsync(method_id, call_id, params)
    }

    /**
     * The handlers call this override, which only forwards to callbackObj.
     */
    override fun executeAction(requestId: String, actionJson: String) {
        return callbackObj.executeAction(requestId, actionJson)
    }

    override fun isSupported(actionType: String): Boolean {
        return callbackObj.isSupported(actionType)
    }

    companion object {
        fun obtain(callback: PlatformBrowserService): Long {
            return com.bytedance.axon.axon_android.CallbackInstance.registerInstance(
                PlatformBrowserServiceProxy(callback)
            )
        }
    }
}
