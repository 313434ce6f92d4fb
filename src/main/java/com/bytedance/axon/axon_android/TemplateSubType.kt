/*
 * Lists template sub-kinds used on the app side and converts each one both to the matching
 * axon.proto.TemplateSubType constant and to a plain Int code, with fromInt reversing the Int
 * mapping. The three when blocks must be kept in step whenever a constant is added, removed or
 * renamed.
 */
package com.bytedance.axon.axon_android

enum class TemplateSubType {
    Docx,
    AxonSlides,
    AxonSlidesStorybook,
    AxonDataAnalysis,
    AxonSuperAgent,
    AxonSuperAgentDoc,
    AxonAiDesigner,
    AxonAiDeveloper,
    AxonSuperAgentSlides,
    AxonSuperAgentDesign,
    Unknown;
    /**
     * This when is exhaustive over the enum, so adding a constant without a branch here fails to
     * compile.
     */
    fun into(): axon.proto.TemplateSubType = when (this) {
        Docx -> axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_DOCX
        AxonSlides -> axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SLIDES
        AxonSlidesStorybook -> axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SLIDES_STORYBOOK
        AxonDataAnalysis -> axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_DATA_ANALYSIS
        AxonSuperAgent -> axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT
        AxonSuperAgentDoc -> axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT_DOC
        AxonAiDesigner -> axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_AI_DESIGNER
        AxonAiDeveloper -> axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_AI_DEVELOPER
        AxonSuperAgentSlides -> axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT_SLIDES
        AxonSuperAgentDesign -> axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT_DESIGN
        Unknown -> axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_UNKNOWN
    };
    /**
     * Codes run from 0 to 10 in declaration order, so each code equals the constant's ordinal. For
     * example, AxonSuperAgent gives 4 and fromInt(4) returns AxonSuperAgent.
     */
    fun intoInt(): Int = when (this) {
        Docx -> 0
        AxonSlides -> 1
        AxonSlidesStorybook -> 2
        AxonDataAnalysis -> 3
        AxonSuperAgent -> 4
        AxonSuperAgentDoc -> 5
        AxonAiDesigner -> 6
        AxonAiDeveloper -> 7
        AxonSuperAgentSlides -> 8
        AxonSuperAgentDesign -> 9
        Unknown -> 10
    };
    companion object {
        @JvmStatic
        fun fromInt(value: Int): TemplateSubType = when (value) {
            0 -> TemplateSubType.Docx
            1 -> TemplateSubType.AxonSlides
            2 -> TemplateSubType.AxonSlidesStorybook
            3 -> TemplateSubType.AxonDataAnalysis
            4 -> TemplateSubType.AxonSuperAgent
            5 -> TemplateSubType.AxonSuperAgentDoc
            6 -> TemplateSubType.AxonAiDesigner
            7 -> TemplateSubType.AxonAiDeveloper
            8 -> TemplateSubType.AxonSuperAgentSlides
            9 -> TemplateSubType.AxonSuperAgentDesign
            10 -> TemplateSubType.Unknown
            else -> {
                throw RuntimeException("Unmatched primitive enum value: TemplateSubType with ")
            }
        }
    }
}
