/*
 * Receives a log compression's outcome: an error string, or the archive file path.
 */
package com.bytedance.axon.axon_android

public interface LogCompressionCallback {
	fun onFailed(error : String)

	fun onSuccess(archiveFilePath : String)
}
