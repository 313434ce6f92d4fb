/*
 * Wraps a MarkReadCallback for registration with CallbackInstance and dispatch by method id. Each
 * handler decodes its parameters and calls the wrapped callback between
 * MoltenFfiLibAxon.onInvokeeStart and onInvokeeEnd. It then encodes a FuncResultX3d9df8717ceadcde,
 * with both fields null on success or an error built from the StringException's error text.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncErrorX0bf8b5c665c57f35
import axon.proto.ErrorParams
import axon.proto.MarkedIdsParams
import axon.proto.FuncResultX3d9df8717ceadcde


internal class MarkReadCallbackProxy private constructor (override val callbackObj: MarkReadCallback) :
	MarkReadCallback, MoltenFFICallback {
	companion object {
		/**
		 * Returns the value from CallbackInstance.registerInstance for the new proxy.
		 */
		fun obtain(callback: MarkReadCallback): Long {
			val proxy = MarkReadCallbackProxy(callback)
			return CallbackInstance.registerInstance(proxy)
		}
		const val METHOD_ID_ONFAILED_FIELD : Long = -1151811030657551801L
		const val METHOD_ID_ONSUCCESS_FIELD : Long = -8150871567581029623L
	}


	/**
	 * Unmatched ids throw IllegalArgumentException instead of returning bytes.
	 */
	override fun onInvoke(methodId: Long, params: ByteArray) = when (methodId) {
		METHOD_ID_ONFAILED_FIELD -> invokeOnFailedX5d47b247(params = params)
		METHOD_ID_ONSUCCESS_FIELD -> invokeOnSuccessX94805b09(params = params)
		else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
	}

	@Throws(StringException::class)
	override fun onFailed(error: String) {
		return callbackObj.onFailed(error = error)
	}

	@Throws(StringException::class)
	override fun onSuccess(markedIds: List<String>) {
		return callbackObj.onSuccess(markedIds = markedIds)
	}

	private fun invokeOnFailedX5d47b247(params: ByteArray): ByteArray {
		var result : FuncResultX3d9df8717ceadcde
		var resultToken : Long = 0
		val funcParams = ErrorParams.ADAPTER.decode(params)?:throw NullPointerException()
		val proxyStateToken = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
		// A StringException becomes an encoded error result rather than propagating; any other
		// exception escapes after the finally calls onInvokeeEnd.
		try {
			this.onFailed(error = funcParams.error)
			result = FuncResultX3d9df8717ceadcde(
				null,
				null,
			)
		} catch (e : StringException) {
			// Example: if onFailed throws a StringException whose error is "x", the result's first
			// field is an error holding "x" and its second field is null.
			result = FuncResultX3d9df8717ceadcde(
				FuncErrorX0bf8b5c665c57f35(
					e.error,
					null,
				),
				null,
			)
		} finally {
			MoltenFfiLibAxon.onInvokeeEnd(proxyStateToken)
		}
		// resultToken stays 0 and the pair's first element is discarded, so only the encoded
		// result is returned.
		return Pair(resultToken, FuncResultX3d9df8717ceadcde.ADAPTER.encode(result)).second
	}

	private fun invokeOnSuccessX94805b09(params: ByteArray): ByteArray {
		var result : FuncResultX3d9df8717ceadcde
		var resultToken : Long = 0
		// A null decode result throws NullPointerException before onInvokeeStart, so no start/end
		// pair is opened.
		val funcParams = MarkedIdsParams.ADAPTER.decode(params)?:throw NullPointerException()
		val proxyStateToken = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
		try {
			this.onSuccess(markedIds = funcParams.marked_ids)
			result = FuncResultX3d9df8717ceadcde(
				null,
				null,
			)
		} catch (e : StringException) {
			result = FuncResultX3d9df8717ceadcde(
				FuncErrorX0bf8b5c665c57f35(
					e.error,
					null,
				),
				null,
			)
		} finally {
			MoltenFfiLibAxon.onInvokeeEnd(proxyStateToken)
		}
		return Pair(resultToken, FuncResultX3d9df8717ceadcde.ADAPTER.encode(result)).second
	}
}
