/*
 * Bridges a MemoriesListCallback to MoltenFFICallback. obtain registers a fresh proxy and returns
 * the Long from CallbackInstance.registerInstance. onInvoke selects a handler by method id, and
 * the handler decodes the bytes, runs the user callback between onInvokeeStart and onInvokeeEnd,
 * and returns an encoded MoltenContextExtra with a null context. The success path also converts
 * the decoded response before passing it on.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsGetMemories
import axon.proto.MoltenContextExtra


/**
 * @suppress
 */
internal class MemoriesListCallbackProxy private constructor(override val callbackObj: MemoriesListCallback) : MemoriesListCallback, MoltenFFICallback {
  companion object {
    fun obtain(callback: MemoriesListCallback): Long {
      val proxy = MemoriesListCallbackProxy(callback)
      return CallbackInstance.registerInstance(proxy)
    }
  }

  private fun invokeOnFailed(params: ByteArray): ByteArray {
    val funcParams = ErrorParams.ADAPTER.decode(params)

    // info in |funcParams|: _molten_ctx, error
    val _moltenCtx = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
    // The finally block keeps every onInvokeeStart matched by an onInvokeeEnd, including when
    // onFailed throws.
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
    val funcParams = FuncParamsGetMemories.ADAPTER.decode(params)

    // info in |funcParams|: _molten_ctx, response
    val _moltenCtx = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
    try {
      // into() turns the decoded response into the GetMemoriesResponse that onSuccess expects. It
      // runs inside the try, so onInvokeeEnd still happens if the conversion throws.
      this.onSuccess(funcParams.response.into())
      val moltenCtxOut = MoltenContextExtra(null)
      // info in |moltenCtxOut|: _molten_ctx
      return MoltenContextExtra.ADAPTER.encode(moltenCtxOut)
    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(_moltenCtx)
    }
  }


  override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
    when (methodId) {
      975864824267739903L -> return invokeOnSuccess(params)
      -5700099673256187181L -> return invokeOnFailed(params)
    }
    // An unmatched id throws instead of returning, so the caller never receives an empty reply.
    throw IllegalArgumentException("onInvoke: unknown method $methodId")
  }

  override fun onInvokeAsync(moltenCtx: Long, methodId: Long, params: ByteArray) {
    super.onInvokeAsync(moltenCtx, methodId, params)
  }

  override fun onFailed(error: String) {
    callbackObj.onFailed(error)
  }

  override fun onSuccess(response: GetMemoriesResponse) {
    callbackObj.onSuccess(response)
  }
}
