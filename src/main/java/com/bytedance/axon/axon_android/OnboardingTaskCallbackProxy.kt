/*
 * Lets native code invoke a Kotlin OnboardingTaskCallback. obtain wraps the callback in a proxy,
 * registers it with CallbackInstance and returns the Long handle that registerInstance gives back.
 * When native code calls onInvoke, the chosen handler decodes the params and brackets the
 * forwarded onSuccess or onFailed call with onInvokeeStart and onInvokeeEnd. Each handler then
 * returns an encoded MoltenContextExtra holding a null context.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.OnboardingResultParams
import axon.proto.MoltenContextExtra


/**
 * The constructor is private, so obtain is the only way to create a proxy, and it registers each
 * one it creates.
 */
internal class OnboardingTaskCallbackProxy private constructor(override val callbackObj: OnboardingTaskCallback) : OnboardingTaskCallback, 
    MoltenFFICallback {
    companion object {
        fun obtain(callback: OnboardingTaskCallback): Long {

        return    CallbackInstance.registerInstance( OnboardingTaskCallbackProxy(callback)  as MoltenFFICallback)
        
        }

    }
    
    
    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        val p = ErrorParams.ADAPTER.decode(params)!!
        var info = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        try {
            this.onFailed(p.error)

            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            // Running this in finally pairs onInvokeeEnd with onInvokeeStart even when onFailed
            // throws.
            MoltenFfiLibAxon.onInvokeeEnd(info)
        }
    }
    
    private fun invokeOnSuccessX275346af(params: ByteArray): ByteArray {
        val p = OnboardingResultParams.ADAPTER.decode(params)!!
        var info = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        try {
            // The decoded proto result is converted to the Kotlin OnboardingTaskResult that
            // onSuccess expects.
            this.onSuccess(p.result.into())

            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(info)
        }
    }
    override fun onFailed(error: String)  {
        return this.callbackObj.onFailed(error)
    }


    override fun onSuccess(result: OnboardingTaskResult)  {
        return this.callbackObj.onSuccess(result)
    }

    // Dispatches a native callback invocation to the matching handler by method id
    override    fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // Each id selects one handler; any other id throws IllegalArgumentException.
        return when(methodId) 
        {
            -3869089049917307217L -> this.invokeOnSuccessX275346af(params) 

            -7229001571277821229L -> this.invokeOnFailedX2f3eaad3(params) 

            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }


}
