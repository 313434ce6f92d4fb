/*
 * Reports a mark-read failure or the marked ids; either method may throw StringException.
 */
package com.bytedance.axon.axon_android

public interface MarkReadCallback {
	@Throws(StringException::class)
	fun onFailed(error : String)

	@Throws(StringException::class)
	fun onSuccess(markedIds : List<String>)
}
