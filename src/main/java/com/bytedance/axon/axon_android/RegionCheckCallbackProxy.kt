/*
 * Lets native code call a RegionCheckCallback: obtain wraps the callback in a proxy, registers it
 * with CallbackInstance and returns the Long handle. A native call arrives at onInvoke with a
 * method id and protobuf params. The recognised id decodes a FuncParamsX71f97b090aa09e0c, runs the
 * wrapped callback between onInvokeeStart and onInvokeeEnd, and returns an encoded
 * MoltenContextExtra built with null.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX71f97b090aa09e0c
import axon.proto.MoltenContextExtra


internal class RegionCheckCallbackProxy private constructor(
    override val callbackObj: RegionCheckCallback,
) : RegionCheckCallback, MoltenFFICallback {

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            // Only one method id is recognised. Any other id throws IllegalArgumentException.
            6268412141506626256L -> invokeOnResult(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    /**
     * Async invocations are passed unchanged to the MoltenFFICallback default.
     */
    override fun onInvokeAsync(id: Long, token: Long, params: ByteArray) {
        super<MoltenFFICallback>.onInvokeAsync(id, token, params)
    }

    private fun invokeOnResult(params: ByteArray): ByteArray {
        // The !! turns a null decode into a NullPointerException; onInvokeeEnd runs in the
        // finally, so the context closes even when onResult throws.
        val p = FuncParamsX71f97b090aa09e0c.ADAPTER.decode(params)!!
        val extra = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        val response: Pair<Long, ByteArray> = try {
            this.onResult(p.result.into())
            Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
        } catch (e: Exception) {
            throw e
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(extra)
        }

        return response.second
    }

    override fun onResult( result: RegionCheckResult ) {
        callbackObj.onResult( result )
    }

    companion object {
        fun obtain(callback: RegionCheckCallback): Long {
            return CallbackInstance.registerInstance(RegionCheckCallbackProxy(callback))
        }
    }
}
