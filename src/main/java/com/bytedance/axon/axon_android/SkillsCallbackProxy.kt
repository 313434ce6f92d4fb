/*
 * Adapts a SkillsCallback for calls arriving over the Molten FFI, and obtain registers the proxy
 * with CallbackInstance and returns its Long handle. onInvoke routes each incoming id to a private
 * invoker. The invoker decodes the bytes with FuncParamsX21a7c9fc6ebd2171 or ErrorParams, converts
 * the payload and forwards it to the wrapped callback. Every invoker wraps the forwarded call in
 * onInvokeeStart and onInvokeeEnd on the decoded context. It returns an encoded MoltenContextExtra
 * built with null.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX21a7c9fc6ebd2171
import axon.proto.ErrorParams
import axon.proto.MoltenContextExtra


internal class SkillsCallbackProxy private constructor(
    // callbackObj 实例
    override val callbackObj: SkillsCallback,
) : SkillsCallback, MoltenFFICallback {
    /**
     * 通过方法 id 调用方法
     * @param id 方法的唯一标识
     * @param param 方法参数
     * @return 编码后的 MoltenContextExtra
     */
    override fun onInvoke(id: Long, param: ByteArray): ByteArray {
        // The onFailed id here differs from the one in SkillOperationCallbackProxy, even though
        // the invoker name matches, so each proxy accepts only its own ids.
        return when (id) {
            // onSuccess
            6454719457631433687L -> {
                invokeOnSuccessXecec73d7(param)
            }
            // onFailed
            7159444766482934483L -> {
                invokeOnFailedX2f3eaad3(param)
            }
            // 未找到匹配方法
            else -> {
                throw IllegalArgumentException("onInvoke: unknown method $id")
            }
        }
    }

    override fun onInvokeAsync(id: Long, ptrData: Long, param: ByteArray) {
        super.onInvokeAsync(id, ptrData, param)
    }

    /// 暴露类方法，外部可以直接调用
    // onSuccess
    override fun onSuccess(response: GetSkillsResponse) {
        callbackObj.onSuccess(response)
    }
    /**
     * onSuccess
     * @return 编码后的 MoltenContextExtra
     */
    private fun invokeOnSuccessXecec73d7(param: ByteArray): ByteArray {
        val param = FuncParamsX21a7c9fc6ebd2171.ADAPTER.decode(param)
        val invokePtr = MoltenFfiLibAxon.onInvokeeStart(param._molten_ctx)
        try {
            // into() converts the decoded proto response before it reaches the
            // GetSkillsResponse-typed onSuccess.
            onSuccess(param.response.into())
            val extra = MoltenContextExtra(null)
            return Pair<Long, ByteArray>(0, MoltenContextExtra.ADAPTER.encode(extra)).second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokePtr)
        }
    }
    // onFailed
    override fun onFailed(error: String) {
        callbackObj.onFailed(error)
    }
    /**
     * onFailed
     * @return 编码后的 MoltenContextExtra
     */
    private fun invokeOnFailedX2f3eaad3(param: ByteArray): ByteArray {
        val param = ErrorParams.ADAPTER.decode(param)
        val invokePtr = MoltenFfiLibAxon.onInvokeeStart(param._molten_ctx)
        try {
            onFailed(param.error)
            val extra = MoltenContextExtra(null)
            return Pair<Long, ByteArray>(0, MoltenContextExtra.ADAPTER.encode(extra)).second
        } finally {
            // Runs in finally so onInvokeeEnd follows onInvokeeStart even if onFailed throws.
            MoltenFfiLibAxon.onInvokeeEnd(invokePtr)
        }
    }

    companion object {
        fun obtain(callback: SkillsCallback): Long {
            val proxy = SkillsCallbackProxy(callback)
            return CallbackInstance.registerInstance(proxy)
        }
    }
}
