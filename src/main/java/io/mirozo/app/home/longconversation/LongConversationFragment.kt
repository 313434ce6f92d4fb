package io.mirozo.app.home.longconversation

/**
 * Log tag, spelled like the fragment class name for log filtering.
 */
private const val TAG = "LongConversationFragment"
