/*
 * Names the four groups a file list is split into, each with the label its header shows.
 */
package io.mirozo.app.home.filelist

enum class FileGroupType(val displayName: String) {
    SLIDES("Slides"),
    DOCUMENTS("Documents"),
    IMAGES("Images"),
    CODE("Code")
}
