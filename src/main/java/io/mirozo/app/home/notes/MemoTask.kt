/*
 * A parcelable task row holding its page token, title and page URL.
 */
package io.mirozo.app.home.notes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemoTask(
    val pageToken: String,
    val title: String,
    val pageUrl: String
) : Parcelable
