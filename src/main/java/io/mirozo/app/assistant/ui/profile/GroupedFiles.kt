package io.mirozo.app.assistant.ui.profile

import io.mirozo.app.assistant.data.ProfileFile

/** One date section of the files tab ("today", "yesterday", "last7days", "last30days", "earlier"). */
data class GroupedFiles(
    val dateKey: String,
    val files: List<ProfileFile>,
)
