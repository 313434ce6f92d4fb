/*
 * Wraps a SkillOperationCallback so it can be registered through CallbackInstance and reached by
 * method id over the Molten FFI. A call arrives in onInvoke as an id plus encoded bytes. The id
 * picks a private invoker, which decodes the bytes with the matching proto adapter, converts them
 * and forwards them to the wrapped callback. Each invoker brackets the call between
 * MoltenFfiLibAxon.onInvokeeStart and onInvokeeEnd, using the context carried in the decoded
 * params. It answers with an encoded empty MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsXf3ca889ca65c6929
import axon.proto.MoltenContextExtra


internal class SkillOperationCallbackProxy private constructor(
    // callbackObj 实例
    override val callbackObj: SkillOperationCallback,
) : SkillOperationCallback, MoltenFFICallback {
    /**
     * 通过方法 id 调用方法
     * @param id 方法的唯一标识
     * @param param 方法参数
     * @return 编码后的 MoltenContextExtra
     */
    override fun onInvoke(id: Long, param: ByteArray): ByteArray {
        // Ids not listed here throw IllegalArgumentException instead of returning bytes.
        return when (id) {
            // onSuccess
            -2602303237354882688L -> {
                invokeOnSuccessX439cf980(param)
            }
            // onFailed
            6905023080100178643L -> {
                invokeOnFailedX2f3eaad3(param)
            }
            // 未找到匹配方法
            else -> {
                throw IllegalArgumentException("onInvoke: unknown method $id")
            }
        }
    }

    /**
     * Defers to the MoltenFFICallback default; this proxy handles no async ids itself.
     */
    override fun onInvokeAsync(id: Long, ptrData: Long, param: ByteArray) {
        super.onInvokeAsync(id, ptrData, param)
    }

    /// 暴露类方法，外部可以直接调用
    // onSuccess
    override fun onSuccess(response: SkillOperationResponse) {
        callbackObj.onSuccess(response)
    }
    /**
     * onSuccess
     * @return 编码后的 MoltenContextExtra
     */
    private fun invokeOnSuccessX439cf980(param: ByteArray): ByteArray {
        val param = FuncParamsXf3ca889ca65c6929.ADAPTER.decode(param)
        val invokePtr = MoltenFfiLibAxon.onInvokeeStart(param._molten_ctx)
        try {
            onSuccess(param.response.into())
            val extra = MoltenContextExtra(null)
            return Pair<Long, ByteArray>(0, MoltenContextExtra.ADAPTER.encode(extra)).second
        } finally {
            // Runs in finally so the onInvokeeStart call is paired with an end even when the
            // callback throws.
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
            MoltenFfiLibAxon.onInvokeeEnd(invokePtr)
        }
    }

    companion object {
        /**
         * Returns the Long that CallbackInstance.registerInstance yields for the newly built
         * proxy.
         */
        fun obtain(callback: SkillOperationCallback): Long {
            val proxy = SkillOperationCallbackProxy(callback)
            return CallbackInstance.registerInstance(proxy)
        }
    }
}
