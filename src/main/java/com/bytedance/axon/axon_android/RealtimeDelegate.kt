/*
 * Receives realtime session events through separate callbacks: connect and disconnect, note and
 * card updates, base64 audio deltas, conversation messages, errors and event type strings.
 */
package com.bytedance.axon.axon_android

interface RealtimeDelegate {
    fun realtimeManagerDidConnect(noteId: Long)
    fun realtimeManagerDidDisconnect()
    fun realtimeManagerDidUpdateNote(index: Long, summary: String)
    fun realtimeManagerDidUpdateCards(notes: kotlin.collections.List<Note>, updateIndex: Long)
    fun realtimeManagerDidReceiveAudioDelta(base64Audio: String)
    fun realtimeManagerDidReceiveMessage(message: ConversationMessage)
    fun realtimeManagerDidError(error: String)
    fun realtimeManagerDidReceiveType(eventType: String)

}
