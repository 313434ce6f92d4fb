/*
 * Lists the ASR connection states as a Java-serializable enum.
 */
package io.mirozo.app.home.conversation.data

/**
 * ASR 连接状态
 */
enum class AsrConnectionState : java.io.Serializable {
    CONNECTING, CONNECTED, RECONNECTING, DISCONNECTED, CLOSED
}
