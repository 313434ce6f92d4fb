/*
 * Pairs each template kind with its subtype and a title string resource, and maps a subtype back
 * to its kind.
 */
package io.mirozo.app.home.task.templates.data

import io.mirozo.app.home.R

enum class TemplateType(
    val templateSubType: TemplateSubType,
    val titleRes: Int,
) {
    SLIDES(TemplateSubType.AxonSuperAgentSlides, R.string.Axon_Mobile_SlidesTemplates_Title),
    STORYBOOK(TemplateSubType.AxonSlidesStorybook, R.string.Axon_Mobile_StorybookTemplates_Title),
    DOC(TemplateSubType.AxonSuperAgentDoc, R.string.Axon_Mobile_DocTemplates_Title),
    DESIGN(TemplateSubType.AxonSuperAgentDesign, R.string.Axon_Mobile_DesignTemplates_Title);

    companion object {
        /**
         * Returns the first entry whose subtype matches, or null if none does.
         */
        fun fromSubType(templateSubType: TemplateSubType): TemplateType? {
            return entries.find { it.templateSubType == templateSubType }
        }
    }
}
