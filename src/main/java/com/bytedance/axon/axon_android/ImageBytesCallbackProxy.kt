/*
 * Lets foreign code call an ImageBytesCallback using a numeric method id and encoded parameter
 * bytes. obtain wraps the callback and registers the wrapper, returning a Long handle. Each
 * onInvoke picks a decoder by id and calls the wrapped callback between onInvokeeStart and
 * onInvokeeEnd. It then returns an encoded empty MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX23cc92315fe1598c
import axon.proto.ErrorParams
import axon.proto.MoltenContextExtra


internal class ImageBytesCallbackProxy private constructor(
  override val callbackObj: ImageBytesCallback,
) : ImageBytesCallback, MoltenFFICallback {
  override fun onFailed(error: String) {
    callbackObj.onFailed(error)
  }

  override fun onSuccess(bytes: ByteArray) {
    callbackObj.onSuccess(bytes)
  }

  /**
   * Decodes ErrorParams and forwards its error string. The finally block closes the context opened
   * from its _molten_ctx even when the callback throws.
   */
  private fun invokeOnFailed(params: ByteArray): ByteArray {
    val decodedParams = ErrorParams.ADAPTER.decode(params)
    val ctx = MoltenFfiLibAxon.onInvokeeStart(decodedParams._molten_ctx)
    try {
      onFailed(decodedParams.error)

      val resultExtra = MoltenContextExtra(null)
      // Only the encoded MoltenContextExtra bytes are returned; the 0L half of the Pair is
      // dropped.
      return Pair(0L, MoltenContextExtra.ADAPTER.encode(resultExtra))
            .second

    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(ctx)
    }
  }

  private fun invokeOnSuccess(params: ByteArray): ByteArray {
    val decodedParams = FuncParamsX23cc92315fe1598c.ADAPTER.decode(params)
    val ctx = MoltenFfiLibAxon.onInvokeeStart(decodedParams._molten_ctx)
    try {
      // The decoded bytes field is turned into a plain ByteArray before the callback sees it.
      onSuccess(decodedParams.bytes.toByteArray())

      val resultExtra = MoltenContextExtra(null)
      return Pair(0L, MoltenContextExtra.ADAPTER.encode(resultExtra))
            .second

    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(ctx)
    }
  }

  /**
   * Any id other than these two throws IllegalArgumentException, so no result bytes are produced.
   */
  override fun onInvoke(methodId: Long, params: ByteArray): ByteArray = when (methodId) {
    -4224684544864900397L -> invokeOnFailed(params)
    -7168020115955558334L -> invokeOnSuccess(params)
    else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
  }

  companion object {
    /**
     * Builds a fresh wrapper on each call, so passing one callback twice registers two wrappers.
     */
    fun obtain(callback: ImageBytesCallback): kotlin.Long {
      val instance = ImageBytesCallbackProxy(callback)
      return CallbackInstance.registerInstance(instance)
    }
  }
}
