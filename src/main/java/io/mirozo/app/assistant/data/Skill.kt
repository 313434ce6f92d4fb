/*
 * Immutable skill record, made Parcelable by the Parcelize plugin so it can travel in Android
 * Bundles or Intents.
 */
package io.mirozo.app.assistant.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Skill(
    val id: String,
    val name: String,
    val description: String = "",
    val isEnabled: Boolean,
    val fileToken: String = ""
) : Parcelable
