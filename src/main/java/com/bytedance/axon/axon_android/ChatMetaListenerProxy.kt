/*
 * Bridges native calls to a Kotlin ChatMetaListener. obtain wraps the listener, registers the
 * proxy and returns its Long handle. onInvoke maps each of four method ids to a handler. Each
 * handler decodes the buffer, opens an invokee context from its _molten_ctx, calls the matching
 * override and closes the context in finally. Every handler replies with an encoded empty
 * MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX4a2c6f31d3e4dd98
import axon.proto.CodeMsgParams
import axon.proto.ShareUrlParams
import axon.proto.MoltenContextExtra

/**
 * Only obtain can call this private constructor, so a proxy cannot exist without being registered.
 */
internal class ChatMetaListenerProxy private constructor(override val callbackObj: ChatMetaListener) :
	ChatMetaListener,
	MoltenFFICallback {
	private fun invokeOnError(paramsBuffer: ByteArray): ByteArray {
		val params = CodeMsgParams.ADAPTER.decode(paramsBuffer)!!
		val innerCtx = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
		try {
			// code and msg go to the listener exactly as decoded, with no conversion, unlike meta
			// below.
			val code = params.code
			val msg = params.msg
			onError(code, msg)
			val returns = MoltenContextExtra(null)
			return MoltenContextExtra.ADAPTER.encode(returns)
		} finally {
			MoltenFfiLibAxon.onInvokeeEnd(innerCtx)
		}
	}

	private fun invokeOnMetaUpdate(paramsBuffer: ByteArray): ByteArray {
		val params = FuncParamsX4a2c6f31d3e4dd98.ADAPTER.decode(paramsBuffer)!!
		val innerCtx = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
		try {
			// meta is converted from its decoded form with into() before the listener sees it.
			val meta = params.meta.into()
			onMetaUpdate(meta)
			val returns = MoltenContextExtra(null)
			return MoltenContextExtra.ADAPTER.encode(returns)
		} finally {
			MoltenFfiLibAxon.onInvokeeEnd(innerCtx)
		}
	}

	private fun invokeOnPermissionDenied(paramsBuffer: ByteArray): ByteArray {
		val params = ShareUrlParams.ADAPTER.decode(paramsBuffer)!!
		val innerCtx = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
		try {
			val shareUrl = params.share_url
			onPermissionDenied(shareUrl)
			val returns = MoltenContextExtra(null)
			return MoltenContextExtra.ADAPTER.encode(returns)
		} finally {
			MoltenFfiLibAxon.onInvokeeEnd(innerCtx)
		}
	}

	private fun invokeOnRecordNotFound(paramsBuffer: ByteArray): ByteArray {
		// This event carries no arguments beyond the context, so the buffer is decoded as a bare
		// MoltenContextExtra and only its _molten_ctx is read.
		val params = MoltenContextExtra.ADAPTER.decode(paramsBuffer)!!
		val innerCtx = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
		try {
			onRecordNotFound()
			val returns = MoltenContextExtra(null)
			return MoltenContextExtra.ADAPTER.encode(returns)
		} finally {
			// Closing in finally keeps every onInvokeeStart paired with an onInvokeeEnd, even if
			// onRecordNotFound throws.
			MoltenFfiLibAxon.onInvokeeEnd(innerCtx)
		}
	}

	// Dispatches a native call to the handler for its method id.
	override fun onInvoke(
		methodId: Long,
		params: ByteArray
	): ByteArray {
		// The order of branches does not matter, since each id is distinct. An unknown id throws
		// IllegalArgumentException.
		return when (methodId) {
			1392384072740601199L -> this.invokeOnMetaUpdate(params)

			1897572648064747190L -> this.invokeOnError(params)

			-4411532608836556077L -> this.invokeOnPermissionDenied(params)

			-4663829048130163079L -> this.invokeOnRecordNotFound(params)

			else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
		}
	}

	override fun onError(code: Long, msg: String) {
		this.callbackObj.onError(code, msg)
	}

	override fun onMetaUpdate(meta: PageMeta) {
		this.callbackObj.onMetaUpdate(meta)
	}

	override fun onPermissionDenied(shareUrl: String) {
		this.callbackObj.onPermissionDenied(shareUrl)
	}

	override fun onRecordNotFound() {
		this.callbackObj.onRecordNotFound()
	}

	companion object {
		/**
		 * Returns the handle from CallbackInstance.registerInstance. The proxy holds the listener
		 * through callbackObj.
		 */
		fun obtain(callback: ChatMetaListener): Long {
			val proxy = ChatMetaListenerProxy(callback)
			return CallbackInstance.registerInstance(proxy)
		}
	}
}
