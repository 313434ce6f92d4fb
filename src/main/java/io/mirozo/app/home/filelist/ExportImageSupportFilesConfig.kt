/*
 * Holds two extension lists mapped from JSON keys through Gson's SerializedName, each empty by
 * default.
 */
package io.mirozo.app.home.filelist

import com.google.gson.annotations.SerializedName

data class ExportImageSupportFilesConfig(
    @SerializedName("file_extentions")
    val fileExtensions: List<String> = emptyList(),
    @SerializedName("long_image_file_extentions")
    val longImageFileExtensions: List<String> = emptyList(),
)
