/*
 * Wraps a FrontierConnectionCallback so native code can call it by numeric method ID. obtain
 * registers the proxy and returns the handle. onInvoke sends the call to a handler that decodes
 * the parameter bytes, passes the state to the wrapped callback between onInvokeeStart and
 * onInvokeeEnd, and returns an encoded MoltenContextExtra with a null field.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX021eb28756ff02a7
import axon.proto.MoltenContextExtra

// FFI Callback Interface proxy.
internal class FrontierConnectionCallbackProxy private constructor(override val callbackObj: FrontierConnectionCallback) : FrontierConnectionCallback, MoltenFFICallback {

  private fun `invokeOnConnectionStateChangedXe7a67b00`(params: ByteArray): ByteArray {
    // The !! turns a null decode result into an exception before the invokee token is taken.
    val decodedParams = FuncParamsX021eb28756ff02a7.ADAPTER.decode(params)!!
    val ctx = MoltenContextExtra.ADAPTER
    val invokeeToken = MoltenFfiLibAxon.onInvokeeStart(decodedParams._molten_ctx)
    val result = try {

    this.`onConnectionStateChanged`(
      decodedParams.`state`.into()
    )

    Pair(0L, ctx.encode(MoltenContextExtra(null)))
    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(invokeeToken)
    }
    return result.second
  }
  /**
   * Any method ID without a matching branch throws IllegalArgumentException.
   */
  override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
    return when(methodId) {
      -9185216930785101056L -> this.`invokeOnConnectionStateChangedXe7a67b00`(params)
      else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }
  }


  public override fun `onConnectionStateChanged`(state: FrontierConnectionState) {
    this.callbackObj.`onConnectionStateChanged`(state)
  }
  companion object {
    fun obtain(callback: FrontierConnectionCallback): Long {
      val proxy = FrontierConnectionCallbackProxy(callback)
      return CallbackInstance.registerInstance(proxy)
    }
  }

}
