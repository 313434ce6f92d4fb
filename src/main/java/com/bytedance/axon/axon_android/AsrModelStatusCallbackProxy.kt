/*
 * Adapts an AsrModelStatusCallback to MoltenFFICallback so native code can call it. The native
 * side calls onInvoke with a method id and encoded parameters. onInvoke picks a decoder by id,
 * which decodes the params, brackets the user callback with onInvokeeStart and onInvokeeEnd, and
 * returns an encoded empty MoltenContextExtra. obtain registers a new proxy and returns its
 * handle.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX0ed2264a0082c2d5
import axon.proto.StatusResponse
import axon.proto.MoltenContextExtra

internal class AsrModelStatusCallbackProxy private constructor(
  override val callbackObj: AsrModelStatusCallback,
) : MoltenFFICallback, AsrModelStatusCallback by callbackObj {

  public override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
    return when (methodId) {
      4059755259663133395L -> invokeOnStatusX2f3eaad3(params)
      4761953344380082639L -> invokeOnDownloadProgressX38c219cf(params)
      else -> error("onInvoke $[methodId] $[desc]")
    }
  }

  private fun invokeOnDownloadProgressX38c219cf(params: ByteArray): ByteArray {
    val p = FuncParamsX0ed2264a0082c2d5.ADAPTER.decode(params)!!
    val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
    try {
      onDownloadProgress(p.progress)
      return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(
        null,
      ))
    } finally {
      // Ends the invokee context even when the user callback throws.
      MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
    }
  }

  private fun invokeOnStatusX2f3eaad3(params: ByteArray): ByteArray {
    val p = StatusResponse.ADAPTER.decode(params)!!
    val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
    try {
      onStatus(p.status)
      return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(
        null,
      ))
    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
    }
  }

  public companion object {
    /**
     * Each call builds and registers a new proxy, so the same callback registered twice gets two
     * handles.
     */
    public fun obtain(callback: AsrModelStatusCallback): Long {
      val proxy = AsrModelStatusCallbackProxy(callback)
      return CallbackInstance.registerInstance(proxy)
    }
  }
}
