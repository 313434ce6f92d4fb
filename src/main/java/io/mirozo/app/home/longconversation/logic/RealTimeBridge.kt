/*
 * Forwards incoming audio to a registered player consumer and holds the outgoing sender, which
 * defaults to discarding chunks.
 */
package io.mirozo.app.home.longconversation.logic

class RealTimeBridge {
    private var playerConsumer: ((ByteArray) -> Unit)? = null

    @Volatile
    var sender: (ByteArray) -> Unit = { _ -> }

    fun receiveAudioChunk(bytes: ByteArray) {
        playerConsumer?.invoke(bytes)
    }

    fun registerPlayer(consumer: (ByteArray) -> Unit) {
        playerConsumer = consumer
    }

    fun unregisterPlayer() {
        playerConsumer = null
    }
}
