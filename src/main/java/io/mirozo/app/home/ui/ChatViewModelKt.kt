/*
 * Holds a log tag constant, visible only within this file.
 */
package io.mirozo.app.home.ui

private const val TAG = "ChatViewModel"
