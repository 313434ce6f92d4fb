/*
 * Marks text as plain or rich and maps each kind to its proto constant and to the Int codes 0 and
 * 1. fromInt reads those codes back and throws RuntimeException for any other value.
 */
package com.bytedance.axon.axon_android

enum class TextContextType {
    Text,
    RichText;
    fun into(): axon.proto.TextContextType = when (this) {
        Text -> axon.proto.TextContextType.VAR_TEXT_CONTEXT_TYPE_TEXT
        RichText -> axon.proto.TextContextType.VAR_TEXT_CONTEXT_TYPE_RICH_TEXT
    };
    fun intoInt(): Int = when (this) {
        Text -> 0
        RichText -> 1
    };
    companion object {
        @JvmStatic
        fun fromInt(value: Int): TextContextType = when (value) {
            0 -> TextContextType.Text
            1 -> TextContextType.RichText
            else -> {
                throw RuntimeException("Unmatched primitive enum value: TextContextType with ")
            }
        }
    }
}
