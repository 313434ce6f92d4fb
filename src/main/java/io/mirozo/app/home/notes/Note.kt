/*
 * A parcelable note holding its two tokens, title, content and extra data.
 */
package io.mirozo.app.home.notes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Note(
    val nodeToken: String,
    val token: String,
    val content: NoteContent,
    val title: String,
    val extra: NoteExtra,
) : Parcelable
