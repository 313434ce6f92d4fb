/*
 * Two ways a chat can be shown: Overlay or Fixed.
 */
package io.mirozo.app.home.ui

enum class ChatPresentation {
    Overlay,
    Fixed,
}
