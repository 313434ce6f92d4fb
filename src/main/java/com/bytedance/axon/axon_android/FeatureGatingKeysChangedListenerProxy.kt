/*
 * Adapts a FeatureGatingKeysChangedListener for native callers: obtain wraps the listener,
 * registers the proxy and returns its Long handle, and onInvoke sends the single known method id
 * to invokeOnKeysChanged. That method decodes the parameters and brackets the listener call
 * between onInvokeeStart and onInvokeeEnd, using the decoded context. It returns an encoded
 * MoltenContextExtra built with null.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX11276c0460e2bff7
import axon.proto.MoltenContextExtra

internal class FeatureGatingKeysChangedListenerProxy : FeatureGatingKeysChangedListener, MoltenFFICallback {
    override val callbackObj: FeatureGatingKeysChangedListener
    private constructor(obj: FeatureGatingKeysChangedListener) {
        this.callbackObj = obj
    }

    // Decodes the native call's parameters and forwards them to onKeysChanged.
    private fun invokeOnKeysChanged(params: ByteArray): ByteArray {
        val p = FuncParamsX11276c0460e2bff7.ADAPTER.decode(params)!!
        val token = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        val result: Pair<Long, ByteArray>
        try {
            onKeysChanged(p.keys)
            val extra = MoltenContextExtra(null)
            result = Pair(0L, MoltenContextExtra.ADAPTER.encode(extra))
        } finally {
            // Placed in finally so the token from onInvokeeStart is released even when the
            // listener throws; the exception then propagates out of onInvoke.
            MoltenFfiLibAxon.onInvokeeEnd(token)
        }
        return result.second
    }

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            2425161297058020517L -> invokeOnKeysChanged(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }
    
    override fun onKeysChanged(
        keys: List<String>,
    ) =
        callbackObj.onKeysChanged(keys)
    
    
    companion object {
        fun obtain(callback: FeatureGatingKeysChangedListener): Long {
            val result = FeatureGatingKeysChangedListenerProxy(callback)
            return CallbackInstance.registerInstance(result)
        }
    }
    
}
