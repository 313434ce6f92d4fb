/*
 * Maps template subtypes between integer codes, name strings and the external TemplateSubType enum
 * whose entries share these names. fromValue and fromString fall back to Unknown when nothing
 * matches, so callers never receive null. The two when blocks pair each entry one-to-one with the
 * external enum, and since both are exhaustive, adding an entry on either side needs a matching
 * branch in both.
 */
package io.mirozo.app.home.task.templates.data

import java.util.Locale

/**
 * 模板子类型
 */
enum class TemplateSubType(val value: Int) {

    Docx(0),
    AxonSlides(103),
    AxonSlidesStorybook(10302),
    AxonDataAnalysis(104),
    AxonSuperAgent(105),
    AxonSuperAgentDoc(122),
    AxonAiDesigner(106),
    AxonAiDeveloper(121),
    AxonSuperAgentSlides(123),
    AxonSuperAgentDesign(10502),

    /**
     * Fallback for codes and names that match no entry; no other entry uses its value -1.
     */
    Unknown(-1);

    companion object {

        /**
         * Linear search over entries; the values are unique, so for example 104 gives
         * AxonDataAnalysis and 7 gives Unknown.
         */
        fun fromValue(value: Int): TemplateSubType {
            return entries.firstOrNull { it.value == value } ?: Unknown
        }

        fun fromString(name: String): TemplateSubType {
            if (name.isEmpty()) return Unknown
            // First tries the entry name directly, ignoring case, so "docx" or "AXONSLIDES" match.
            entries.find { it.name.equals(name, ignoreCase = true) }?.let { return it }
            // Otherwise treats the input as underscore-separated words, so "axon_super_agent"
            // becomes "AxonSuperAgent" and matches that entry.
            val pascalCase = name.split("_").joinToString("") { it.capitalizeFirst() }
            return entries.find { it.name.equals(pascalCase, ignoreCase = true) } ?: Unknown
        }

        fun fromRustSubType(rustSubType: com.bytedance.axon.axon_android.TemplateSubType): TemplateSubType {
            return when (rustSubType) {
                com.bytedance.axon.axon_android.TemplateSubType.Docx -> Docx
                com.bytedance.axon.axon_android.TemplateSubType.AxonSlides -> AxonSlides
                com.bytedance.axon.axon_android.TemplateSubType.AxonSlidesStorybook -> AxonSlidesStorybook
                com.bytedance.axon.axon_android.TemplateSubType.AxonDataAnalysis -> AxonDataAnalysis
                com.bytedance.axon.axon_android.TemplateSubType.AxonSuperAgent -> AxonSuperAgent
                com.bytedance.axon.axon_android.TemplateSubType.AxonSuperAgentDoc -> AxonSuperAgentDoc
                com.bytedance.axon.axon_android.TemplateSubType.AxonAiDesigner -> AxonAiDesigner
                com.bytedance.axon.axon_android.TemplateSubType.AxonAiDeveloper -> AxonAiDeveloper
                com.bytedance.axon.axon_android.TemplateSubType.AxonSuperAgentSlides -> AxonSuperAgentSlides
                com.bytedance.axon.axon_android.TemplateSubType.AxonSuperAgentDesign -> AxonSuperAgentDesign
                com.bytedance.axon.axon_android.TemplateSubType.Unknown -> Unknown
            }
        }

        private fun String.capitalizeFirst(): String {
            // Locale.ROOT keeps the uppercasing the same whatever the device locale, such as the
            // Turkish dotted i.
            return replaceFirstChar { it.uppercase(Locale.ROOT) }
        }
    }

    /**
     * Inverse of fromRustSubType, so converting one way and then back returns the same entry.
     */
    fun toRustSubType(): com.bytedance.axon.axon_android.TemplateSubType {
        return when (this) {
            Docx -> com.bytedance.axon.axon_android.TemplateSubType.Docx
            AxonSlides -> com.bytedance.axon.axon_android.TemplateSubType.AxonSlides
            AxonSlidesStorybook -> com.bytedance.axon.axon_android.TemplateSubType.AxonSlidesStorybook
            AxonDataAnalysis -> com.bytedance.axon.axon_android.TemplateSubType.AxonDataAnalysis
            AxonSuperAgent -> com.bytedance.axon.axon_android.TemplateSubType.AxonSuperAgent
            AxonSuperAgentDoc -> com.bytedance.axon.axon_android.TemplateSubType.AxonSuperAgentDoc
            AxonAiDesigner -> com.bytedance.axon.axon_android.TemplateSubType.AxonAiDesigner
            AxonAiDeveloper -> com.bytedance.axon.axon_android.TemplateSubType.AxonAiDeveloper
            AxonSuperAgentSlides -> com.bytedance.axon.axon_android.TemplateSubType.AxonSuperAgentSlides
            AxonSuperAgentDesign -> com.bytedance.axon.axon_android.TemplateSubType.AxonSuperAgentDesign
            Unknown -> com.bytedance.axon.axon_android.TemplateSubType.Unknown
        }
    }
}
