/*
 * Wraps a TaskPermissionCallback so it can be called by a numeric method id with encoded byte
 * parameters, and registers it to get a Long handle. onInvoke picks a private invoke method from
 * the id. That method decodes the parameters and opens an invokee context with onInvokeeStart. It
 * then forwards the call to the wrapped callback and closes the context with onInvokeeEnd. The
 * reply is an encoded MoltenContextExtra whose field is null.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsCodeMsg
import axon.proto.FuncParamsX54f153150f03fcf3
import axon.proto.MoltenContextExtra


internal class TaskPermissionCallbackProxy private constructor(
    override val callbackObj: TaskPermissionCallback
) : TaskPermissionCallback, MoltenFFICallback {
    companion object {
        /**
         * The constructor is private, so a proxy is only created here and is handed out as the
         * handle that CallbackInstance.registerInstance returns.
         */
        fun obtain(callback: TaskPermissionCallback): Long {
            val proxy = TaskPermissionCallbackProxy(callback)
            return CallbackInstance.registerInstance(proxy)
        }
    }

    /**
     * Any id other than the two listed throws IllegalArgumentException instead of returning bytes.
     */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        val ret: ByteArray = when (methodId) {
            -2013425205951615710L -> invokeOnFailed(params)
            -6068297599778352121L -> invokeOnSuccess(params)
            else -> {
                throw IllegalArgumentException("onInvoke: unknown method $methodId")
            }
        }
        return ret
    }

    private fun invokeOnFailed(params: ByteArray): ByteArray {
        // The !! throws a NullPointerException on a null decode, which happens before any invokee
        // context is opened.
        val args = FuncParamsCodeMsg.ADAPTER.decode(params)!!
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(args._molten_ctx)
        try {
            this.onFailed(args.code, args.msg)
            val extra = MoltenContextExtra(null)
            return Pair(0L, MoltenContextExtra.ADAPTER.encode(extra)).second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    private fun invokeOnSuccess(params: ByteArray): ByteArray {
        val args = FuncParamsX54f153150f03fcf3.ADAPTER.decode(params)!!
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(args._molten_ctx)
        try {
            // The decoded info is converted with into() before it is forwarded to the wrapped
            // callback.
            this.onSuccess(args.info.into())
            val extra = MoltenContextExtra(null)
            return Pair(0L, MoltenContextExtra.ADAPTER.encode(extra)).second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    override fun onFailed(code: Int, msg: String?) {
        callbackObj.onFailed(code, msg)
    }

    override fun onSuccess(info: TaskPermissionInfo?) {
        callbackObj.onSuccess(info)
    }

}
