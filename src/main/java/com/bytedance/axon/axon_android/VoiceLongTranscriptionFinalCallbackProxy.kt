/*
 * Receives calls from the native side as a method id plus protobuf bytes, decodes the arguments
 * and forwards them to the wrapped VoiceLongTranscriptionFinalCallback. Each invoke helper runs
 * the user callback between onInvokeeStart and onInvokeeEnd on MoltenFfiLibAxon.Companion, then
 * returns an encoded MoltenContextExtra with no payload. Because the constructor is private,
 * instances come only from obtain, which registers the proxy and returns its Long handle.
 */
package com.bytedance.axon.axon_android

import axon.proto.SourceTextParams
import axon.proto.ErrorParams
import axon.proto.MoltenContextExtra


internal class VoiceLongTranscriptionFinalCallbackProxy private constructor(override val callbackObj: VoiceLongTranscriptionFinalCallback): VoiceLongTranscriptionFinalCallback, MoltenFFICallback {
  private fun invokeOnFailed(params: ByteArray): ByteArray {
    val params_obj = ErrorParams.ADAPTER.decode(params)
    val lib = MoltenFfiLibAxon.Companion
    // Decoding happens before this call, so malformed bytes throw without opening an invokee state
    // that would need closing.
    val invokeeState = lib.onInvokeeStart(params_obj._molten_ctx)
    return try {
      onFailed(params_obj.error)
      MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
    } finally {
      lib.onInvokeeEnd(invokeeState)
    }
  }

  private fun invokeOnSuccess(params: ByteArray): ByteArray {
    val params_obj = SourceTextParams.ADAPTER.decode(params)
    val lib = MoltenFfiLibAxon.Companion
    val invokeeState = lib.onInvokeeStart(params_obj._molten_ctx)
    return try {
      onSuccess(params_obj.final_text, params_obj.source_id)
      MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
    } finally {
      lib.onInvokeeEnd(invokeeState)
    }
  }


  override fun onInvoke(
    methodId: Long,
    params: ByteArray,
  ): ByteArray = when (methodId) {
    // Any id not listed here raises IllegalArgumentException instead of being ignored.
    149566795152272083L -> invokeOnFailed(params)
    -3331204668910091264L -> invokeOnSuccess(params)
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

  override fun onSuccess(finalText: String, sourceId: String) {
    callbackObj.onSuccess(finalText, sourceId)
  }

  companion object {
    fun obtain(callback: VoiceLongTranscriptionFinalCallback): Long {
      val proxy = VoiceLongTranscriptionFinalCallbackProxy(callback)
      return CallbackInstance.registerInstance(proxy)
    }
  }
}
