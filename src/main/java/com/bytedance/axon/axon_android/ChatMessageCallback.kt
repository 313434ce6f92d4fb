/*
 * Receives message lists, errors, single message updates and page status changes.
 */
package com.bytedance.axon.axon_android

interface ChatMessageCallback {
	fun onData(messages: List<AxonMessage>)
	fun onError(error: String)
	fun onMessageUpdate(message: AxonMessage)
	fun onPageStatusUpdate(pageStatus: PageStatus)
}
