/*
 * Lists fifteen file kinds and converts each to its generated axon.proto.FileType constant or to
 * an integer code, with fromInt turning the integer back into the constant. Integer codes follow
 * declaration order, so Page is 0 and Word is 14.
 */
package com.bytedance.axon.axon_android

enum class FileType {
    Page,
    Slides,
    Website,
    Image,
    Video,
    Csv,
    Markdown,
    Chart,
    Pdf,
    Txt,
    Zip,
    Excel,
    Json,
    Audio,
    Word;

    /**
     * The when covers every constant with no else branch, so a new constant fails to compile until
     * it is mapped here.
     */
    fun into(): axon.proto.FileType = when (this) {
        Page -> axon.proto.FileType.VAR_FILE_TYPE_PAGE
        Slides -> axon.proto.FileType.VAR_FILE_TYPE_SLIDES
        Website -> axon.proto.FileType.VAR_FILE_TYPE_WEBSITE
        Image -> axon.proto.FileType.VAR_FILE_TYPE_IMAGE
        Video -> axon.proto.FileType.VAR_FILE_TYPE_VIDEO
        Csv -> axon.proto.FileType.VAR_FILE_TYPE_CSV
        Markdown -> axon.proto.FileType.VAR_FILE_TYPE_MARKDOWN
        Chart -> axon.proto.FileType.VAR_FILE_TYPE_CHART
        Pdf -> axon.proto.FileType.VAR_FILE_TYPE_PDF
        Txt -> axon.proto.FileType.VAR_FILE_TYPE_TXT
        Zip -> axon.proto.FileType.VAR_FILE_TYPE_ZIP
        Excel -> axon.proto.FileType.VAR_FILE_TYPE_EXCEL
        Json -> axon.proto.FileType.VAR_FILE_TYPE_JSON
        Audio -> axon.proto.FileType.VAR_FILE_TYPE_AUDIO
        Word -> axon.proto.FileType.VAR_FILE_TYPE_WORD
    }
    /**
     * Codes must stay in step with fromInt; changing one side alone breaks round trips.
     */
    fun intoInt(): Int = when (this) {
        Page -> 0
        Slides -> 1
        Website -> 2
        Image -> 3
        Video -> 4
        Csv -> 5
        Markdown -> 6
        Chart -> 7
        Pdf -> 8
        Txt -> 9
        Zip -> 10
        Excel -> 11
        Json -> 12
        Audio -> 13
        Word -> 14
    }
    companion object{
        /**
         * Lets Java callers write FileType.fromInt without going through Companion.
         */
        @JvmStatic
        fun fromInt(value: Int): FileType {
            // Only 0 through 14 are accepted, for example 8 gives Pdf; any other value, including
            // negatives, throws RuntimeException.
            return when(value) {
                0 -> Page
                1 -> Slides
                2 -> Website
                3 -> Image
                4 -> Video
                5 -> Csv
                6 -> Markdown
                7 -> Chart
                8 -> Pdf
                9 -> Txt
                10 -> Zip
                11 -> Excel
                12 -> Json
                13 -> Audio
                14 -> Word
                else -> throw java.lang.RuntimeException("Unmatched primitive enum value: FileType with ")
            }
        }
    }
}
