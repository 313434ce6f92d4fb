/*
 * Adapts a RestoreAudioCallback to MoltenFFICallback so that encoded calls reach it by method id.
 * obtain wraps the callback and returns the handle from CallbackInstance.registerInstance.
 * onInvoke sends one id to invokeOnSuccess, which decodes FileTokenMessage and forwards the file
 * token, and another id to invokeOnFailed, which decodes ErrorParams and forwards the error. Both
 * bracket the call with onInvokeeStart and onInvokeeEnd and answer with an encoded, empty
 * MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FileTokenMessage
import axon.proto.MoltenContextExtra

internal class RestoreAudioCallbackProxy private constructor(
  override val callbackObj: RestoreAudioCallback
) : RestoreAudioCallback, MoltenFFICallback {

  private fun invokeOnSuccess(params: ByteArray): ByteArray {
    val req = axon.proto.FileTokenMessage.ADAPTER.decode(params)!!
    // The context taken from the decoded message is opened here and is closed by onInvokeeEnd in
    // finally, even when onSuccess throws.
    val callCtx = MoltenFfiLibAxon.onInvokeeStart(req._molten_ctx)
    val result = try {
      req.`file_token`.let {
        onSuccess(
          it
        )
      }
      Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
    } catch (e: Exception) {
      throw e
    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(callCtx)
    }
    return result.second
  }

  private fun invokeOnFailed(params: ByteArray): ByteArray {
    val req = axon.proto.ErrorParams.ADAPTER.decode(params)!!
    val callCtx = MoltenFfiLibAxon.onInvokeeStart(req._molten_ctx)
    val result = try {
      req.`error`.let {
        onFailed(
          it
        )
      }
      Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
    } catch (e: Exception) {
      throw e
    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(callCtx)
    }
    return result.second
  }

  override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
    // An id not listed here throws IllegalArgumentException, with the id in the message.
    when(methodId) {
      1865157907780119251L -> return invokeOnSuccess(params)
      6233314379966622419L -> return invokeOnFailed(params)
      else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }
  }

  override fun onInvokeAsync(
    invokeId: Long,
    methodId: Long,
    params: ByteArray
  ) {
    super.onInvokeAsync(invokeId, methodId, params)
  }

  public override fun onFailed(error: String) {
    callbackObj.onFailed(error)
  }

  public override fun onSuccess(fileToken: String) {
    callbackObj.onSuccess(fileToken)
  }

  public companion object {
    public fun obtain(callback: RestoreAudioCallback): Long {
      val proxy = RestoreAudioCallbackProxy(callback)
      return CallbackInstance.registerInstance(proxy)
    }
  }
}
