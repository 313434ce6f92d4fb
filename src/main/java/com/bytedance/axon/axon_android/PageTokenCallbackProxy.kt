/*
 * Wraps a PageTokenCallback so the FFI layer can call it by numeric method id with
 * protobuf-encoded arguments. obtain builds the proxy, registers it with CallbackInstance and
 * returns the Long handle from that registration. onInvoke sends each id to a helper, which
 * decodes the parameters and calls the callback between the library's start and end hooks for the
 * passed context. The helper then returns an encoded MoltenContextExtra built with null.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsCodeMsg
import axon.proto.FuncParamsXf9758eb5892ef3bd
import axon.proto.MoltenContextExtra


internal class PageTokenCallbackProxy private constructor(override val callbackObj: PageTokenCallback) : MoltenFFICallback, PageTokenCallback by callbackObj {
	private fun invokeOnFailedX596fad22(params: ByteArray): ByteArray {
		val p = FuncParamsCodeMsg.ADAPTER.decode(params)!!
		val ffi = MoltenFfiLibAxon
		val contextPtr = ffi.onInvokeeStart(p._molten_ctx)
		try {
			onFailed(
				(p.code).toInt(),
				(p.msg),
			)
			return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
		} finally {
			ffi.onInvokeeEnd(contextPtr)
		}
	}

	private fun invokeOnSuccessX2f3eaad3(params: ByteArray): ByteArray {
		val p = FuncParamsXf9758eb5892ef3bd.ADAPTER.decode(params)!!
		val ffi = MoltenFfiLibAxon
		val contextPtr = ffi.onInvokeeStart(p._molten_ctx)
		try {
			onSuccess(
				(p.page_token),
			)
			return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
		} finally {
			ffi.onInvokeeEnd(contextPtr)
		}
	}

	override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
		when (methodId) {
			-3123847524541093165 -> return invokeOnSuccessX2f3eaad3(params)
			4114410510213950754 -> return invokeOnFailedX596fad22(params)
		}
		throw IllegalArgumentException("onInvoke: unknown method $methodId")
	}

	override fun onInvokeAsync(methodId: Long, callbackId: Long, params: ByteArray) {
		super.onInvokeAsync(methodId, callbackId, params)
	}


	companion object {
		fun obtain(callback: PageTokenCallback): Long {
            val proxy = PageTokenCallbackProxy(callback)
            return CallbackInstance.registerInstance(proxy)
		}
	}
}
