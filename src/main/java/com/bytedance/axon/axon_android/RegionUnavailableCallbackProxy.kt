/*
 * Wraps a RegionUnavailableCallback so it can be registered with CallbackInstance and driven
 * through onInvoke with encoded bytes. obtain registers a new proxy and returns the Long handle.
 * onInvoke routes its one known method id to invokeOnRegionUnavailable, which decodes
 * LocationParams, forwards the location to the wrapped callback and replies with an encoded
 * MoltenContextExtra whose field is null.
 */
package com.bytedance.axon.axon_android

import axon.proto.LocationParams
import axon.proto.MoltenContextExtra

internal class RegionUnavailableCallbackProxy private constructor(
  override val callbackObj: RegionUnavailableCallback
) : RegionUnavailableCallback, MoltenFFICallback {

  private fun invokeOnRegionUnavailable(params: ByteArray): ByteArray {
    val req = axon.proto.LocationParams.ADAPTER.decode(params)!!
    val callCtx = MoltenFfiLibAxon.onInvokeeStart(req._molten_ctx)
    val result = try {
      req.`location`.let {
        onRegionUnavailable(
          it
        )
      }
      Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
    } catch (e: Exception) {
      throw e
    } finally {
      // Runs whether or not the callback throws, so every context opened by onInvokeeStart is
      // closed.
      MoltenFfiLibAxon.onInvokeeEnd(callCtx)
    }
    return result.second
  }

  override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
    when(methodId) {
      418289743378164435L -> return invokeOnRegionUnavailable(params)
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

  public override fun onRegionUnavailable(location: String) {
    callbackObj.onRegionUnavailable(location)
  }

  public companion object {
    public fun obtain(callback: RegionUnavailableCallback): Long {
      val proxy = RegionUnavailableCallbackProxy(callback)
      return CallbackInstance.registerInstance(proxy)
    }
  }
}
