package io.mirozo.app.home.notes

/** Raised by note creation with a message for the user; other failures carry none. */
open class LccException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
