/*
 * Lists the two ASR close scenarios and converts each to its axon.proto counterpart or to an Int
 * code; fromInt reverses intoInt.
 */
package com.bytedance.axon.axon_android

/** Scenario for ASR close */
enum class AsrCloseScenario {
    /** Normal close */
    Normal,
    /** Discard close */
    Discard,
    ;

    fun into(): axon.proto.AsrCloseScenario {
        return when (this) {
            Normal -> axon.proto.AsrCloseScenario.VAR_ASR_CLOSE_SCENARIO_NORMAL
            Discard -> axon.proto.AsrCloseScenario.VAR_ASR_CLOSE_SCENARIO_DISCARD
        }
    }

    /** @internal */
    fun intoInt(): Int {
        return when (this) {
            Normal -> 0
            Discard -> 1
        }
    }

    /** @internal Companion object */
    companion object {
        /** @internal */
        @JvmStatic
        fun fromInt(value: Int): AsrCloseScenario {
            // Inverse of intoInt: fromInt(1) gives Discard, whose intoInt() is 1; any value
            // outside 0 and 1 throws RuntimeException.
            return when (value) {
                0 -> Normal
                1 -> Discard
                else -> throw RuntimeException("Unmatched primitive enum value: AsrCloseScenario with ")
            }
        }
    }
}
