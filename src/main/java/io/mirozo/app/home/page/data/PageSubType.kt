/*
 * Maps template subtypes onto page subtypes that each carry an integer value, returning null for a
 * null or unlisted template subtype; two template subtypes map to SuperAgentSlides.
 */
package io.mirozo.app.home.page.data

import io.mirozo.app.home.task.templates.data.TemplateSubType

enum class PageSubType(val value: Int) {
    SuperAgent(105),
    SuperAgentDoc(122),
    SuperAgentSlides(123);

    companion object {
        fun fromTemplateSubType(templateSubType: TemplateSubType?): PageSubType? {
            return when (templateSubType) {
                TemplateSubType.AxonSuperAgentDesign -> SuperAgent
                TemplateSubType.AxonSuperAgentDoc -> SuperAgentDoc
                TemplateSubType.AxonSlidesStorybook -> SuperAgentSlides
                TemplateSubType.AxonSuperAgentSlides -> SuperAgentSlides
                else -> null
            }
        }
    }
}
