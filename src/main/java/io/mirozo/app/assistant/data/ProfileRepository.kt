package io.mirozo.app.assistant.data

/**
 * File-private, so the schedule callback repeats this literal instead of sharing it.
 */
private const val TAG = "ProfileRepository"
