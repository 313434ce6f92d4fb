/*
 * Fixes the JVM class name for this file's top-level declarations, which is just one log tag.
 */
@file:JvmName("NotePreviewQuickPromptKt")

package io.mirozo.app.home.notes.data

/**
 * Private at top level, so only code in this file can use it.
 */
private const val TAG = "NotePreviewQuickPrompt"
