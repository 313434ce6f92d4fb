/*
 * Maps the four personalization setting keys to integer codes 0 to 3 and to the proto enum.
 * fromInt and intoInt are inverses, so a new constant needs a matching branch in all three when
 * blocks.
 */
package com.bytedance.axon.axon_android

enum class PersonalizationSettingKey {
    CoreMemory,
    ChatHistory,
    SystemDaily,
    AiRevise,;

    companion object {
        @JvmStatic
        fun fromInt(value: Int): PersonalizationSettingKey {
            // Any value outside 0 to 3, negatives included, throws RuntimeException instead of
            // returning a default; for example, fromInt(2) gives SystemDaily and fromInt(4)
            // throws.
            when(value) {
                0 -> return PersonalizationSettingKey.CoreMemory
                1 -> return PersonalizationSettingKey.ChatHistory
                2 -> return PersonalizationSettingKey.SystemDaily
                3 -> return PersonalizationSettingKey.AiRevise
                else -> throw java.lang.RuntimeException("Unmatched primitive enum value: PersonalizationSettingKey with ")
            }
        }
    }

    /**
     * The when is exhaustive over this enum, so adding a constant without a branch here, or in
     * intoInt, fails to compile.
     */
    fun into():axon.proto.PersonalizationSettingKey {
        return when(this) {
            PersonalizationSettingKey.CoreMemory -> axon.proto.PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_CORE_MEMORY
            PersonalizationSettingKey.ChatHistory -> axon.proto.PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_CHAT_HISTORY
            PersonalizationSettingKey.SystemDaily -> axon.proto.PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_SYSTEM_DAILY
            PersonalizationSettingKey.AiRevise -> axon.proto.PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_AI_REVISE
        };
    }
    fun intoInt():Int {
        return when(this) {
            PersonalizationSettingKey.CoreMemory -> 0
            PersonalizationSettingKey.ChatHistory -> 1
            PersonalizationSettingKey.SystemDaily -> 2
            PersonalizationSettingKey.AiRevise -> 3
        };
    }
}
