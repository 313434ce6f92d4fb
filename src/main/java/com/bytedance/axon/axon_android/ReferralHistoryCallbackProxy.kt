/*
 * Wraps a ReferralHistoryCallback as a MoltenFFICallback registered through obtain. onInvoke
 * dispatches by method id to a failure handler or a success handler. Each handler decodes its
 * protobuf params, runs the wrapped callback inside an onInvokeeStart/onInvokeeEnd bracket, and
 * answers with an encoded empty MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.ReferralHistoryFuncParams
import axon.proto.MoltenContextExtra

internal class ReferralHistoryCallbackProxy
    private constructor(override val callbackObj: ReferralHistoryCallback) : ReferralHistoryCallback,
        MoltenFFICallback {
    companion object {
        /**
         * Returns the Long from CallbackInstance.registerInstance. The private constructor leaves
         * this as the only way to create the proxy.
         */
        fun obtain(callback: ReferralHistoryCallback): Long =
            CallbackInstance.registerInstance(ReferralHistoryCallbackProxy(callback))
    }

    // An unknown method id throws IllegalArgumentException, and no reply is encoded.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray =
        when (methodId) {
            -8236692501981910317L -> invokeOnFailedX2f3eaad3(params)
            7888711485256812173L -> invokeOnSuccessXb646c68d(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }

    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        val args = ErrorParams.ADAPTER.decode(params)
        val callCtx = MoltenFfiLibAxon.onInvokeeStart(args._molten_ctx)
        try {
            onFailed(args.error)
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(callCtx)
        }

        return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra())
    }

    override fun onFailed(error: String) = callbackObj.onFailed(error)

    private fun invokeOnSuccessXb646c68d(params: ByteArray): ByteArray {
        val args = ReferralHistoryFuncParams.ADAPTER.decode(params)
        val callCtx = MoltenFfiLibAxon.onInvokeeStart(args._molten_ctx)
        try {
            // into() maps the decoded proto response to the GetReferralHistoryResponse that the
            // callback accepts.
            onSuccess(args.response.into())
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(callCtx)
        }

        return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra())
    }

    override fun onSuccess(response: GetReferralHistoryResponse) = callbackObj.onSuccess(response)
}
