/*
 * Gson model that maps the tag_id, tag_name and tag_type JSON keys, with defaults.
 */
package io.mirozo.app.home.notes

import com.google.gson.annotations.SerializedName

internal data class NoteTagJson(
    @SerializedName("tag_id") val tagId: Long = 0,
    @SerializedName("tag_name") val tagName: String = "",
    @SerializedName("tag_type") val tagType: String = "",
)
