/*
 * Wraps a user RecommendCallback so native code can reach it through a Long handle that obtain
 * gets from CallbackInstance.registerInstance. Native calls enter at onInvoke with a method id and
 * protobuf-encoded bytes. The chosen handler decodes the params and runs the user callback between
 * MoltenFfiLibAxon.onInvokeeStart and onInvokeeEnd, keyed by the decoded molten context. It then
 * returns an encoded MoltenContextExtra whose field is null.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.RecommendResponseParams
import axon.proto.MoltenContextExtra


// RecommendCallbackProxy 作为native侧回调数据物理对象的封装,方便回调时将调用转发到用户侧,并进行数据编解码
internal class RecommendCallbackProxy private constructor(
    override val callbackObj: RecommendCallback,
) : RecommendCallback,
    MoltenFFICallback {

    companion object {
        fun obtain(callback: RecommendCallback): Long {
            val newInst = RecommendCallbackProxy(callback)
            return CallbackInstance.registerInstance(newInst)
        }
    }

    override fun onFailed(error: String) {
        callbackObj.onFailed(error)
    }

    override fun onSuccess(response: GetRecommendResponse) {
        callbackObj.onSuccess(response)
    }

    private fun invokeOnFailed(params: ByteArray): ByteArray {
        // The !! turns a null decode result into a NullPointerException before onInvokeeStart
        // runs, so no matching end call is owed.
        val p = ErrorParams.ADAPTER.decode(params)!!

        val id = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)

        val result = try {
            this.onFailed(
                error = p.error
            )
            MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(id)
        }

        return result
    }

    private fun invokeOnSuccess(params: ByteArray): ByteArray {
        val p = RecommendResponseParams.ADAPTER.decode(params)!!

        val id = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)

        val result = try {
            this.onSuccess(
                response = p.response.into()
            )
            MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(id)
        }

        return result
    }

    // Dispatches a native call to the matching handler by its method id
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            6653584858389850835L -> invokeOnFailed(params)
            4513361575900442452L -> invokeOnSuccess(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }
}
