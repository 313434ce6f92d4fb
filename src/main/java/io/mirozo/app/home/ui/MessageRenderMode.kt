/*
 * Lists the two ways a message can be rendered: normally or as a long share image.
 */
package io.mirozo.app.home.ui

enum class MessageRenderMode {
    Normal,
    ShareLongImage,
}
