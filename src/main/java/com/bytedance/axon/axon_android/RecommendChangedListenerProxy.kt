/*
 * Forwards native calls to a user RecommendChangedListener: obtain registers a proxy with
 * CallbackInstance and returns its Long handle, and onInvoke routes the one known method id to a
 * handler. The handler decodes RecommendResponseParams and calls the listener inside an
 * onInvokeeStart/onInvokeeEnd bracket keyed by the molten context. It answers with an encoded
 * MoltenContextExtra whose field is null.
 */
package com.bytedance.axon.axon_android

import axon.proto.RecommendResponseParams
import axon.proto.MoltenContextExtra


// RecommendChangedListenerProxy 作为native侧回调数据物理对象的封装,方便回调时将调用转发到用户侧,并进行数据编解码
internal class RecommendChangedListenerProxy private constructor(
    override val callbackObj: RecommendChangedListener,
) : RecommendChangedListener,
    MoltenFFICallback {

    companion object {
        fun obtain(callback: RecommendChangedListener): Long {
            val newInst = RecommendChangedListenerProxy(callback)
            return CallbackInstance.registerInstance(newInst)
        }
    }

    override fun onRecommendChanged(response: GetRecommendResponse) {
        callbackObj.onRecommendChanged(response)
    }

    private fun invokeOnRecommendChanged(params: ByteArray): ByteArray {
        // A null decode result fails here through !!, before onInvokeeStart, so no end call is
        // owed.
        val p = RecommendResponseParams.ADAPTER.decode(params)!!

        val id = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)

        val result = try {
            this.onRecommendChanged(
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
            2792843023387553620L -> invokeOnRecommendChanged(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }
}
