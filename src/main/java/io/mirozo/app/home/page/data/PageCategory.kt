package io.mirozo.app.home.page.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.mirozo.app.home.R
import io.mirozo.app.home.task.templates.data.TemplateSubType

/**
 * The kind of page a new task is asked to build, picked from the template entries of the input bar.
 * Its template subtype loads the matching templates; pageSubType and isStoryBook go to createPage.
 */
enum class PageCategory(
    val templateSubType: TemplateSubType,
    val pageSubType: PageSubType,
    val isStoryBook: Boolean,
    @DrawableRes val iconRes: Int,
    @StringRes val displayNameRes: Int,
) {
    SLIDES(TemplateSubType.AxonSuperAgentSlides, PageSubType.SuperAgentSlides, false, R.drawable.icon_type_slides, R.string.Axon_Homepage_Entry_BuildSlides_Button),
    DOC(TemplateSubType.AxonSuperAgentDoc, PageSubType.SuperAgentDoc, false, R.drawable.mino_icon_docx, R.string.Axon_Homepage_Entry_WriteDoc_Button),
    DESIGN(TemplateSubType.AxonSuperAgentDesign, PageSubType.SuperAgent, false, R.drawable.icon_type_design, R.string.Axon_Homepage_Entry_Design_Button),
    STORYBOOK(TemplateSubType.AxonSlidesStorybook, PageSubType.SuperAgentSlides, true, R.drawable.mino_icon_slides_outlined, R.string.Axon_Homepage_Entry_CreateStorybook_Button),
}
