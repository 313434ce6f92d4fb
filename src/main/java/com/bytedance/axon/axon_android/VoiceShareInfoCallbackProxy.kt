/*
 * Turns native calls into the three methods of VoiceShareInfoCallback. onInvoke maps a method id
 * to a helper, and the helper decodes the protobuf bytes, converts the response with into() where
 * there is one, and calls the matching method on the wrapped callback. Every helper runs the
 * callback between onInvokeeStart and onInvokeeEnd and answers with an empty MoltenContextExtra.
 * The constructor is private, so obtain is the only way to build a proxy, and it hands back the
 * Long from CallbackInstance.registerInstance.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.ShareInfoRequest
import axon.proto.MoltenContextExtra


internal class VoiceShareInfoCallbackProxy private constructor(override val callbackObj: VoiceShareInfoCallback): VoiceShareInfoCallback, MoltenFFICallback {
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

  private fun invokeOnGetSuccess(params: ByteArray): ByteArray {
    // Get and update both decode ShareInfoRequest, so only the method id in onInvoke decides which
    // callback method receives the response.
    val params_obj = ShareInfoRequest.ADAPTER.decode(params)
    val lib = MoltenFfiLibAxon.Companion
    val invokeeState = lib.onInvokeeStart(params_obj._molten_ctx)
    return try {
      // The into() conversion runs inside the try, so if it throws, onInvokeeEnd in the finally
      // still runs.
      onGetSuccess(params_obj.response.into())
      MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
    } finally {
      lib.onInvokeeEnd(invokeeState)
    }
  }

  private fun invokeOnUpdateSuccess(params: ByteArray): ByteArray {
    val params_obj = ShareInfoRequest.ADAPTER.decode(params)
    val lib = MoltenFfiLibAxon.Companion
    val invokeeState = lib.onInvokeeStart(params_obj._molten_ctx)
    return try {
      onUpdateSuccess(params_obj.response.into())
      MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
    } finally {
      lib.onInvokeeEnd(invokeeState)
    }
  }


  override fun onInvoke(
    methodId: Long,
    params: ByteArray,
  ): ByteArray = when (methodId) {
    1089677971033227008L -> invokeOnGetSuccess(params)
    -5920206249474851072L -> invokeOnUpdateSuccess(params)
    4924517392517606099L -> invokeOnFailed(params)
    else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
  }

  override fun onInvokeAsync(
    methodId: Long,
    callId: Long,
    params: ByteArray,
  ) {
      // No async handling is added here, and the call goes to the MoltenFFICallback default.
      super.onInvokeAsync(methodId, callId, params)
  }

  override fun onGetSuccess(response: ShareInfoResponse) {
    callbackObj.onGetSuccess(response)
  }

  override fun onUpdateSuccess(response: ShareInfoResponse) {
    callbackObj.onUpdateSuccess(response)
  }

  override fun onFailed(error: String) {
    callbackObj.onFailed(error)
  }

  companion object {
    fun obtain(callback: VoiceShareInfoCallback): Long {
      val proxy = VoiceShareInfoCallbackProxy(callback)
      return CallbackInstance.registerInstance(proxy)
    }
  }
}
