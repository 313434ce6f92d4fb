/*
 * Names the two scenes an ASR session can be opened from and converts each to its axon.proto
 * constant or an Int code, which fromInt maps back.
 */
package com.bytedance.axon.axon_android

/** Scene where ASR session is opened */
enum class AsrEntryScene {
    /** Normal scene */
    Normal,
    /** Desktop widget scene */
    DesktopWidget,
    ;

    fun into(): axon.proto.AsrEntryScene {
        return when (this) {
            Normal -> axon.proto.AsrEntryScene.VAR_ASR_ENTRY_SCENE_NORMAL
            DesktopWidget -> axon.proto.AsrEntryScene.VAR_ASR_ENTRY_SCENE_DESKTOP_WIDGET
        }
    }

    /** @internal */
    fun intoInt(): Int {
        return when (this) {
            Normal -> 0
            DesktopWidget -> 1
        }
    }

    /** @internal Companion object */
    companion object {
        /** @internal */
        @JvmStatic
        fun fromInt(value: Int): AsrEntryScene {
            // fromInt(1) returns DesktopWidget, the reverse of its intoInt(); values other than 0
            // or 1 throw RuntimeException.
            return when (value) {
                0 -> Normal
                1 -> DesktopWidget
                else -> throw RuntimeException("Unmatched primitive enum value: AsrEntryScene with ")
            }
        }
    }
}
