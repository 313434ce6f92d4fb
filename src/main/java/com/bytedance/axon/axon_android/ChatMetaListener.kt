/*
 * Receives page metadata, error codes, permission denials and missing-record notices.
 */
package com.bytedance.axon.axon_android

interface ChatMetaListener {
	fun onError(code: Long, msg: String)
	fun onMetaUpdate(meta: PageMeta)
	fun onPermissionDenied(shareUrl: String)
	fun onRecordNotFound()
}
