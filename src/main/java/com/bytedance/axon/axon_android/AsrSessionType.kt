/*
 * Maps the four ASR session kinds to the generated axon.proto enum and to a fixed integer code
 * from 0 to 3, and back from that code.
 */
package com.bytedance.axon.axon_android

enum class AsrSessionType {
    Recording,
    Meeting,
    FlashNoteRecording,
    FlashNoteMeeting;
    fun into(): axon.proto.AsrSessionType = when (this) {
        AsrSessionType.Recording -> axon.proto.AsrSessionType.VAR_ASR_SESSION_TYPE_RECORDING
        AsrSessionType.Meeting -> axon.proto.AsrSessionType.VAR_ASR_SESSION_TYPE_MEETING
        AsrSessionType.FlashNoteRecording -> axon.proto.AsrSessionType.VAR_ASR_SESSION_TYPE_FLASH_NOTE_RECORDING
        AsrSessionType.FlashNoteMeeting -> axon.proto.AsrSessionType.VAR_ASR_SESSION_TYPE_FLASH_NOTE_MEETING
    }


    /**
     * Each constant has its own explicit code, so reordering the constants does not change the
     * codes; fromInt is the inverse mapping.
     */
    fun intoInt(): Int = when (this) {
        AsrSessionType.Recording -> 0
        AsrSessionType.Meeting -> 1
        AsrSessionType.FlashNoteRecording -> 2
        AsrSessionType.FlashNoteMeeting -> 3
    }


    companion object {

        @JvmStatic
        fun fromInt(value: Int): AsrSessionType = when (value) {
            0 -> AsrSessionType.Recording
            1 -> AsrSessionType.Meeting
            2 -> AsrSessionType.FlashNoteRecording
            3 -> AsrSessionType.FlashNoteMeeting
            else -> throw RuntimeException("Unmatched primitive enum value: AsrSessionType with ")
        }

    }
}
