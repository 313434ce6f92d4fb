/*
 * Converts an export kind between this enum, an integer code from 0 to 7, and the proto constant
 * of the same name. fromInt and intoInt are exact inverses over those eight codes.
 */
package com.bytedance.axon.axon_android

public enum class FileExportType {
    None,
    Pdf,
    LarkDocs,
    Word,
    Pptx,
    Image,
    LongImage,
    SkillZip;

    companion object {
        @JvmStatic
        fun fromInt(value: Int): FileExportType {
            // Any code outside 0..7, such as -1 or 8, throws a RuntimeException instead of falling
            // back to None.
            return when(value) {
                0 -> None
                1 -> Pdf
                2 -> LarkDocs
                3 -> Word
                4 -> Pptx
                5 -> Image
                6 -> LongImage
                7 -> SkillZip
                else -> throw RuntimeException("Unmatched primitive enum value: FileExportType with ")
            }
        }
    }

    fun into(): axon.proto.FileExportType {
        return when(this) {
            None -> axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_NONE
            Pdf -> axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_PDF
            LarkDocs -> axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_LARK_DOCS
            Word -> axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_WORD
            Pptx -> axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_PPTX
            Image -> axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_IMAGE
            LongImage -> axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_LONG_IMAGE
            SkillZip -> axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_SKILL_ZIP
        }
    }

    fun intoInt(): Int {
        // Each constant's code is written out here rather than taken from ordinal. For example,
        // Pptx gives 4, and fromInt(4) gives Pptx back.
        return when(this) {
            None -> 0
            Pdf -> 1
            LarkDocs -> 2
            Word -> 3
            Pptx -> 4
            Image -> 5
            LongImage -> 6
            SkillZip -> 7
        }
    }
}
