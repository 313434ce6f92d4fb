/*
 * Bridges encoded foreign calls to an ImageCompressCallback. obtain registers a new wrapper and
 * returns its Long handle. onInvoke maps each method id to a decoder: ErrorParams for failure,
 * FuncParamsX14a62da439a323e0 for success. The decoded call runs inside an
 * onInvokeeStart/onInvokeeEnd pair, and the reply is always an encoded MoltenContextExtra carrying
 * null.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsX14a62da439a323e0
import axon.proto.MoltenContextExtra


internal class ImageCompressCallbackProxy private constructor(
  override val callbackObj: ImageCompressCallback,
) : ImageCompressCallback, MoltenFFICallback {
  override fun onFailed(error: String) {
    callbackObj.onFailed(error)
  }

  override fun onSuccess(outputPath: String) {
    callbackObj.onSuccess(outputPath)
  }

  private fun invokeOnFailed(params: ByteArray): ByteArray {
    val decodedParams = ErrorParams.ADAPTER.decode(params)
    // The context must be ended in finally; otherwise a throwing callback would leave it open.
    val ctx = MoltenFfiLibAxon.onInvokeeStart(decodedParams._molten_ctx)
    try {
      onFailed(decodedParams.error)

      val resultExtra = MoltenContextExtra(null)
      return Pair(0L, MoltenContextExtra.ADAPTER.encode(resultExtra))
            .second

    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(ctx)
    }
  }

  private fun invokeOnSuccess(params: ByteArray): ByteArray {
    val decodedParams = FuncParamsX14a62da439a323e0.ADAPTER.decode(params)
    val ctx = MoltenFfiLibAxon.onInvokeeStart(decodedParams._molten_ctx)
    try {
      // The decoded output_path string is passed through unchanged.
      onSuccess(decodedParams.output_path)

      val resultExtra = MoltenContextExtra(null)
      return Pair(0L, MoltenContextExtra.ADAPTER.encode(resultExtra))
            .second

    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(ctx)
    }
  }

  /**
   * Unmatched ids throw IllegalArgumentException instead of being ignored.
   */
  override fun onInvoke(methodId: Long, params: ByteArray): ByteArray = when (methodId) {
    7929455333762575059L -> invokeOnFailed(params)
    6966776905861081811L -> invokeOnSuccess(params)
    else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
  }

  companion object {
    /**
     * Each call creates its own wrapper, and only the registration handle is returned.
     */
    fun obtain(callback: ImageCompressCallback): kotlin.Long {
      val instance = ImageCompressCallbackProxy(callback)
      return CallbackInstance.registerInstance(instance)
    }
  }
}
