/*
 * Wraps a DeleteMemoryCallback so native code can call it through the Molten FFI. obtain registers
 * a new wrapper with CallbackInstance and returns its instance ID. onInvoke later picks a method
 * by ID, decodes the protobuf params, and brackets the user call with onInvokeeStart and
 * onInvokeeEnd. It then returns an encoded MoltenContextExtra with a null value.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsDeleteMemoryResponse
import axon.proto.MoltenContextExtra

internal class DeleteMemoryCallbackProxy private constructor(
  override val callbackObj: DeleteMemoryCallback
) : DeleteMemoryCallback, MoltenFFICallback {
  companion object {
    fun obtain(callback: DeleteMemoryCallback): MoltenRegisterInstanceID {
      return CallbackInstance.registerInstance(DeleteMemoryCallbackProxy(callback))
    }
  }


  override fun onInvoke(methodId: MoltenFFIMethodID, params: ByteArray): ByteArray {
    return when(methodId) {
      // funcParams.response is converted with into() before the wrapped callback sees it.
      6904021399579195776L -> { // 6904021399579195776 == DeleteMemoryCallback.onSuccess
        val funcParams = FuncParamsDeleteMemoryResponse.ADAPTER.decode(params)!!
        val invokeeContext = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        try {
          onSuccess(funcParams.response.into())
          val ret1 = MoltenContextExtra(null)
          Pair(0L, MoltenContextExtra.ADAPTER.encode(ret1))
        } finally {
          MoltenFfiLibAxon.onInvokeeEnd(invokeeContext)
        }.second
      }
      6867260194330421971L -> { // 6867260194330421971 == DeleteMemoryCallback.onFailed
        val funcParams = ErrorParams.ADAPTER.decode(params)!!
        val invokeeContext = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        try {
          // The error string is passed through as decoded; its _molten_ctx opens the same
          // start/end bracket as onSuccess.
          onFailed(funcParams.error )
          val ret1 = MoltenContextExtra(null)
          Pair(0L, MoltenContextExtra.ADAPTER.encode(ret1))
        } finally {
          MoltenFfiLibAxon.onInvokeeEnd(invokeeContext)
        }.second
      }
      else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }
  }

  override fun onInvokeAsync(
    methodId: MoltenFFIMethodID,
    asyncToken: MoltenFFIAsyncToken,
    params: ByteArray,
  ) {
    // Async invocation is not handled here and defers to the interface's default.
    return super.onInvokeAsync(methodId, asyncToken, params)
  }

  override fun onFailed(error: String) {
    callbackObj.onFailed(error  )
  }

  override fun onSuccess(response: DeleteMemoryResponse) {
    callbackObj.onSuccess(response  )
  }
}
