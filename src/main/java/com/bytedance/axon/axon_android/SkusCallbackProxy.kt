/*
 * Wraps a SkusCallback so native code can reach it through a registered handle. Native calls
 * arrive at onInvoke, which picks a handler by method id. Each handler decodes protobuf params and
 * opens a molten context from them. It then forwards the call to the wrapped callback and ends the
 * context in finally, even when the callback throws.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.GetSkusResponseParams
import axon.proto.MoltenContextExtra

/**
 * The constructor is private, so instances come only from obtain and are always registered.
 */
internal class SkusCallbackProxy private constructor(override val callbackObj: SkusCallback): SkusCallback, MoltenFFICallback {
  companion object {
    // Registers a proxy for the callback and returns its native handle.
    fun obtain(callback: SkusCallback): Long {
        return CallbackInstance.registerInstance(SkusCallbackProxy(callback))
    }
  }
  
  private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
      val req = ErrorParams.ADAPTER.decode(params)
      val ctx = MoltenFfiLibAxon.onInvokeeStart(req._molten_ctx)
      try {
          val ret = 0L
          this.onFailed(req.error)
          // The reply payload is always an encoded empty MoltenContextExtra.
          return Pair(ret, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra())).second
      } finally {
          MoltenFfiLibAxon.onInvokeeEnd(ctx)
      }
  }
  

private fun invokeOnSuccessX51aab826(params: ByteArray): ByteArray {
      val req = GetSkusResponseParams.ADAPTER.decode(params)
      val ctx = MoltenFfiLibAxon.onInvokeeStart(req._molten_ctx)
      try {
          val ret = 0L
          // The decoded protobuf response is converted into the Kotlin type before delivery.
          this.onSuccess(req.response.into())
          return Pair(ret, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra())).second
      } finally {
          MoltenFfiLibAxon.onInvokeeEnd(ctx)
      }
  }
  

  // Dispatches a native call to the matching handler by its method id.
  override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
    // Any id other than these two throws IllegalArgumentException.
    return when(methodId) {
      -5428144065777846234L -> invokeOnSuccessX51aab826(params)
      6806704316552751827L -> invokeOnFailedX2f3eaad3(params)

      else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }
  }
  

  /**
   * This is a plain delegation, so the wrapped callback sees exactly the decoded values.
   */
  override fun onFailed(error: String) {
          callbackObj.onFailed(error)
      }
  

override fun onSuccess(response: GetSkusResponse) {
          callbackObj.onSuccess(response)
      }
  }
