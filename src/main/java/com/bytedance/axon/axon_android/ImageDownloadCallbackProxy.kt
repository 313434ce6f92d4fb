/*
 * Lets foreign code drive an ImageDownloadCallback through numeric method ids and encoded
 * parameters. It handles three ids: failure, progress and success. Each decodes its own parameter
 * message, opens a context from the embedded _molten_ctx, forwards to the wrapped callback, and
 * ends the context in finally. The reply is an encoded MoltenContextExtra holding null. obtain
 * must run first, since it registers the wrapper and returns the Long handle used to reach it.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX23cc92315fe1598c
import axon.proto.FuncParamsX370d1da57355d25f
import axon.proto.ErrorParams
import axon.proto.MoltenContextExtra


internal class ImageDownloadCallbackProxy private constructor(
  override val callbackObj: ImageDownloadCallback,
) : ImageDownloadCallback, MoltenFFICallback {
  override fun onFailed(error: String) {
    callbackObj.onFailed(error)
  }

  override fun onProgress(downloadedBytes: Long, totalBytes: Long) {
    callbackObj.onProgress(downloadedBytes, totalBytes)
  }

  override fun onSuccess(bytes: ByteArray) {
    callbackObj.onSuccess(bytes)
  }

  /**
   * Failure uses the same ErrorParams message as the other callback wrappers.
   */
  private fun invokeOnFailed(params: ByteArray): ByteArray {
    val decodedParams = ErrorParams.ADAPTER.decode(params)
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

  /**
   * Progress can arrive many times; each call opens and closes its own context.
   */
  private fun invokeOnProgress(params: ByteArray): ByteArray {
    val decodedParams = FuncParamsX370d1da57355d25f.ADAPTER.decode(params)
    val ctx = MoltenFfiLibAxon.onInvokeeStart(decodedParams._molten_ctx)
    try {
      // Both counts are forwarded exactly as decoded, with no check that downloaded_bytes stays
      // within total_bytes.
      onProgress(decodedParams.downloaded_bytes, decodedParams.total_bytes)

      val resultExtra = MoltenContextExtra(null)
      return Pair(0L, MoltenContextExtra.ADAPTER.encode(resultExtra))
            .second

    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(ctx)
    }
  }

  private fun invokeOnSuccess(params: ByteArray): ByteArray {
    // Success reuses FuncParamsX23cc92315fe1598c, the same message type that carries bytes for
    // image byte callbacks.
    val decodedParams = FuncParamsX23cc92315fe1598c.ADAPTER.decode(params)
    val ctx = MoltenFfiLibAxon.onInvokeeStart(decodedParams._molten_ctx)
    try {
      onSuccess(decodedParams.bytes.toByteArray())

      val resultExtra = MoltenContextExtra(null)
      return Pair(0L, MoltenContextExtra.ADAPTER.encode(resultExtra))
            .second

    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(ctx)
    }
  }

  /**
   * Three ids are recognised; any other id throws IllegalArgumentException.
   */
  override fun onInvoke(methodId: Long, params: ByteArray): ByteArray = when (methodId) {
    5183190684206541523L -> invokeOnFailed(params)
    6154791218153772905L -> invokeOnProgress(params)
    3635390653029767234L -> invokeOnSuccess(params)
    else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
  }

  companion object {
    /**
     * Registers a new wrapper per call and returns its handle.
     */
    fun obtain(callback: ImageDownloadCallback): kotlin.Long {
      val instance = ImageDownloadCallbackProxy(callback)
      return CallbackInstance.registerInstance(instance)
    }
  }
}
