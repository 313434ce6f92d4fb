/*
 * Routes native transcription results to a VoiceTranscriptionCallback. onInvoke picks a decoder by
 * method id, the decoded fields go to onSuccess or onFailed, and the proxy's overrides forward
 * them straight to callbackObj. Each call is wrapped by onInvokeeStart and onInvokeeEnd using the
 * _molten_ctx from the decoded params, and the reply is an encoded MoltenContextExtra that carries
 * null.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsXa86b056fa7a9668f
import axon.proto.MoltenContextExtra


internal class VoiceTranscriptionCallbackProxy private constructor(override val callbackObj: VoiceTranscriptionCallback): VoiceTranscriptionCallback, MoltenFFICallback {
  private fun invokeOnFailed(params: ByteArray): ByteArray {
    val params_obj = ErrorParams.ADAPTER.decode(params)
    val lib = MoltenFfiLibAxon.Companion
    val invokeeState = lib.onInvokeeStart(params_obj._molten_ctx)
    return try {
      onFailed(params_obj.error)
      MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
    } finally {
      lib.onInvokeeEnd(invokeeState)
    }
  }

  private fun invokeOnSuccess(params: ByteArray): ByteArray {
    // Success arguments arrive as FuncParamsXa86b056fa7a9668f, and its transcribed_text field
    // becomes the only onSuccess argument.
    val params_obj = FuncParamsXa86b056fa7a9668f.ADAPTER.decode(params)
    val lib = MoltenFfiLibAxon.Companion
    val invokeeState = lib.onInvokeeStart(params_obj._molten_ctx)
    return try {
      onSuccess(params_obj.transcribed_text)
      MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
    } finally {
      lib.onInvokeeEnd(invokeeState)
    }
  }


  override fun onInvoke(
    methodId: Long,
    params: ByteArray,
  ): ByteArray = when (methodId) {
    -9183063372852188461L -> invokeOnFailed(params)
    -8129000771174880557L -> invokeOnSuccess(params)
    else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
  }

  override fun onInvokeAsync(
    methodId: Long,
    callId: Long,
    params: ByteArray,
  ) {
      super.onInvokeAsync(methodId, callId, params)
  }

  override fun onFailed(error: String) {
    callbackObj.onFailed(error)
  }

  override fun onSuccess(transcribedText: String) {
    callbackObj.onSuccess(transcribedText)
  }

  companion object {
    fun obtain(callback: VoiceTranscriptionCallback): Long {
      val proxy = VoiceTranscriptionCallbackProxy(callback)
      // The proxy is registered instead of the caller's callback, so every incoming call is
      // decoded and wrapped by the invokee start and end calls before it reaches that callback.
      return CallbackInstance.registerInstance(proxy)
    }
  }
}
