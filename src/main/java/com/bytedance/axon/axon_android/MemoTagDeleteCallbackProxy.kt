/*
 * Adapts a MemoTagDeleteCallback to MoltenFFICallback. obtain registers a new proxy and hands back
 * the Long from CallbackInstance.registerInstance. onInvoke then dispatches by method id to a
 * handler that decodes the parameters and brackets the user callback with onInvokeeStart and
 * onInvokeeEnd. The handler replies with an encoded MoltenContextExtra that has a null context.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.MoltenContextExtra


/**
 * @suppress
 */
internal class MemoTagDeleteCallbackProxy private constructor(override val callbackObj: MemoTagDeleteCallback) : MemoTagDeleteCallback, MoltenFFICallback {
  companion object {
    fun obtain(callback: MemoTagDeleteCallback): Long {
      val proxy = MemoTagDeleteCallbackProxy(callback)
      return CallbackInstance.registerInstance(proxy)
    }
  }

  private fun invokeOnFailed(params: ByteArray): ByteArray {
    val funcParams = ErrorParams.ADAPTER.decode(params)

    // info in |funcParams|: _molten_ctx, error
    val _moltenCtx = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
    // The finally block runs onInvokeeEnd on the value returned by onInvokeeStart, whether
    // onFailed returns normally or throws.
    try {
      this.onFailed(funcParams.error)
      val moltenCtxOut = MoltenContextExtra(null)
      // info in |moltenCtxOut|: _molten_ctx
      return MoltenContextExtra.ADAPTER.encode(moltenCtxOut)
    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(_moltenCtx)
    }
  }

  private fun invokeOnSuccess(params: ByteArray): ByteArray {
    // Success has no payload, so the parameters decode as a bare MoltenContextExtra, and only its
    // context is used.
    val funcParams = MoltenContextExtra.ADAPTER.decode(params)

    // info in |funcParams|: _molten_ctx
    val _moltenCtx = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
    // The same start/end bracketing as the failure path applies, even though onSuccess takes no
    // arguments.
    try {
      this.onSuccess()
      val moltenCtxOut = MoltenContextExtra(null)
      // info in |moltenCtxOut|: _molten_ctx
      return MoltenContextExtra.ADAPTER.encode(moltenCtxOut)
    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(_moltenCtx)
    }
  }


  override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
    when (methodId) {
      2572791804513332857L -> return invokeOnSuccess(params)
      4501011596834679507L -> return invokeOnFailed(params)
    }
    // Ids other than the two above throw IllegalArgumentException, and the message carries the
    // unmatched id.
    throw IllegalArgumentException("onInvoke: unknown method $methodId")
  }

  override fun onInvokeAsync(moltenCtx: Long, methodId: Long, params: ByteArray) {
    super.onInvokeAsync(moltenCtx, methodId, params)
  }

  override fun onFailed(error: String) {
    callbackObj.onFailed(error)
  }

  override fun onSuccess() {
    callbackObj.onSuccess()
  }
}
