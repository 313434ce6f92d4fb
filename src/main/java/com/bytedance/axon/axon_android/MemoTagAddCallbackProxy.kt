/*
 * Wraps a MemoTagAddCallback so that it can be called through MoltenFFICallback. obtain builds a
 * proxy and returns the Long from CallbackInstance.registerInstance, and onInvoke later routes a
 * method id and encoded parameters to invokeOnSuccess or invokeOnFailed. Each handler decodes its
 * parameters with the matching ADAPTER and runs the wrapped callback between onInvokeeStart and
 * onInvokeeEnd on the decoded context. It then returns an encoded MoltenContextExtra whose context
 * field is null.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.TagIdParams
import axon.proto.MoltenContextExtra


/**
 * @suppress
 */
internal class MemoTagAddCallbackProxy private constructor(override val callbackObj: MemoTagAddCallback) : MemoTagAddCallback, MoltenFFICallback {
  companion object {
    fun obtain(callback: MemoTagAddCallback): Long {
      val proxy = MemoTagAddCallbackProxy(callback)
      return CallbackInstance.registerInstance(proxy)
    }
  }

  private fun invokeOnFailed(params: ByteArray): ByteArray {
    val funcParams = ErrorParams.ADAPTER.decode(params)

    // info in |funcParams|: _molten_ctx, error
    val _moltenCtx = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
    // The try/finally pairs each onInvokeeStart with an onInvokeeEnd on the same value, even when
    // the wrapped callback or the encoding throws.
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
    val funcParams = TagIdParams.ADAPTER.decode(params)

    // info in |funcParams|: _molten_ctx, tag_id
    val _moltenCtx = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
    try {
      this.onSuccess(funcParams.tag_id)
      val moltenCtxOut = MoltenContextExtra(null)
      // info in |moltenCtxOut|: _molten_ctx
      return MoltenContextExtra.ADAPTER.encode(moltenCtxOut)
    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(_moltenCtx)
    }
  }


  /**
   * Each of the two ids maps to exactly one handler, and that handler's encoded reply becomes the
   * return value.
   */
  override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
    when (methodId) {
      -682545808066827565L -> return invokeOnSuccess(params)
      -2928865037323949357L -> return invokeOnFailed(params)
    }
    // An id that matches neither branch falls out of the when and throws, so an unknown call is
    // rejected rather than ignored.
    throw IllegalArgumentException("onInvoke: unknown method $methodId")
  }

  override fun onInvokeAsync(moltenCtx: Long, methodId: Long, params: ByteArray) {
    super.onInvokeAsync(moltenCtx, methodId, params)
  }

  override fun onFailed(error: String) {
    callbackObj.onFailed(error)
  }

  override fun onSuccess(tagId: String) {
    callbackObj.onSuccess(tagId)
  }
}
