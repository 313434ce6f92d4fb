/*
 * Renders a two-page dropdown menu for adding a skill file either to the personal space or to one
 * of the project spaces. The current page is an int in a caller-owned MutableIntState: 0 is the
 * root page and 1 is the project list. The helpers below write that state, and the caller passes
 * its value back in as `page`. Picking a destination closes the menu through the shared
 * MutableState<Boolean>, resets the page to 0, logs a click event when the skill name is
 * non-empty, and then asks the SkillViewModel to add the file. While projects load, the project
 * page shows a spinner; it shows a disabled placeholder when there are none, and otherwise one
 * item per space.
 */
package io.mirozo.app.home.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bytedance.axon.axon_android.SpaceInfo
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.commonui.R
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.home.monitor.HomeBusinessMonitor.MessageSkillInstallClickType
import io.mirozo.app.home.ui.data.UiFileAttachment

/**
 * Returns to the root page, so the next time the menu opens it does not start on the project list.
 */
private fun resetMenuPage(state: MutableIntState) {
    state.intValue = 0
}

/**
 * Moves to the project list page while the menu stays open, so only the menu's content changes.
 */
private fun showProjectMenuPage(state: MutableIntState) {
    state.intValue = 1
}

/**
 * Handles a tap on the personal-space item. The menu is closed and its page reset before the view
 * model call, so the menu reopens on page 0.
 */
private fun addSkillToPersonal(
    skillName: String,
    taskToken: String,
    viewModel: SkillViewModel,
    file: UiFileAttachment,
    menuExpanded: MutableState<Boolean>,
    menuPage: MutableIntState,
) {
    menuExpanded.value = false
    resetMenuPage(menuPage)
    // The analytics event is skipped for an empty skill name, but the add request below is made
    // either way.
    if (skillName.isNotEmpty()) {
        AppLogEventSink.onEvent(
            "axon_mobile_message_skill_install_click",
            mapOf(
                "task_token" to taskToken,
                "click" to MessageSkillInstallClickType.ADD_PERSONAL.value,
                "skill_name" to skillName,
            ),
        )
    }
    // Passing null as the second argument is the only difference from the project path, which
    // passes the chosen space's id.
    viewModel.addSkillFromFile(file, null)
}

/**
 * Handles a tap on one project space. It follows the same steps as addSkillToPersonal, but logs
 * the ADD_PROJECT click type and passes the space's id.
 */
private fun addSkillToProject(
    skillName: String,
    taskToken: String,
    viewModel: SkillViewModel,
    file: UiFileAttachment,
    space: SpaceInfo,
    menuExpanded: MutableState<Boolean>,
    menuPage: MutableIntState,
) {
    menuExpanded.value = false
    resetMenuPage(menuPage)
    if (skillName.isNotEmpty()) {
        AppLogEventSink.onEvent(
            "axon_mobile_message_skill_install_click",
            mapOf(
                "task_token" to taskToken,
                "click" to MessageSkillInstallClickType.ADD_PROJECT.value,
                "skill_name" to skillName,
            ),
        )
    }
    viewModel.addSkillFromFile(file, space.id)
}

/**
 * A shared function reference used as the click handler of the disabled "no projects" item, since
 * DropdownMenuItem requires an onClick.
 */
private fun noOp() = Unit

@Composable
private fun PersonalMenuLabel(titleColor: Color) {
    Text(
        text = stringResource(HomeR.string.Axon_Skills_AddToPersonalSpace_Menu),
        color = titleColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
}

/**
 * Label for the root page's project entry. The right-pointing icon marks that tapping opens
 * another page rather than adding the skill.
 */
@Composable
private fun ProjectEntryLabel(
    titleColor: Color,
    buttonTextColor: Color,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(HomeR.string.Axon_Skills_AddToProject_Menu),
            color = titleColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        Icon(
            painter = painterResource(R.drawable.mino_icon_direction_right_outlined),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = buttonTextColor,
        )
    }
}

@Composable
private fun ProjectMenuLabel(
    space: SpaceInfo,
    titleColor: Color,
) {
    // Space names are held to one line and cut with an ellipsis, so a long name cannot make its
    // menu item taller.
    Text(
        text = space.name,
        color = titleColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun NoProjectsLabel(buttonTextColor: Color) {
    // Uses buttonTextColor instead of titleColor, which sets this placeholder apart from the
    // selectable entries.
    Text(
        text = stringResource(HomeR.string.Axon_Skills_NoProjects),
        color = buttonTextColor,
        fontSize = 14.sp,
    )
}

/**
 * Content of the skill file card's add menu. Page 0 offers the personal space and the
 * project entry; page 1 lists the project spaces.
 */
@Composable
internal fun AnimatedContentScope.SkillFileCardMenuContent(
    page: Int,
    skillName: String,
    taskToken: String,
    viewModel: SkillViewModel,
    file: UiFileAttachment,
    projectSpaces: List<SpaceInfo>,
    isLoadingProjects: Boolean,
    menuExpanded: MutableState<Boolean>,
    menuPage: MutableIntState,
    titleColor: Color,
    buttonTextColor: Color,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Switches on the `page` parameter rather than reading menuPage directly. Any value other
        // than 0 or 1 leaves the Column empty.
        when (page) {
            0 -> {
                // Choosing this item adds the skill and closes the menu in one step.
                DropdownMenuItem(
                    text = { PersonalMenuLabel(titleColor = titleColor) },
                    onClick = {
                        addSkillToPersonal(
                            skillName = skillName,
                            taskToken = taskToken,
                            viewModel = viewModel,
                            file = file,
                            menuExpanded = menuExpanded,
                            menuPage = menuPage,
                        )
                    },
                )
                // This item only switches to page 1. It neither closes the menu nor logs an event.
                DropdownMenuItem(
                    text = {
                        ProjectEntryLabel(
                            titleColor = titleColor,
                            buttonTextColor = buttonTextColor,
                        )
                    },
                    onClick = { showProjectMenuPage(menuPage) },
                )
            }

            1 -> {
                // Back header. A tap anywhere in the full-width row returns to page 0. indication
                // = null turns off the ripple, and the interaction source is remembered so it
                // stays the same across recompositions.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = { resetMenuPage(menuPage) },
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                        )
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.mino_icon_back_outlined),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = buttonTextColor,
                    )
                    Text(
                        text = stringResource(HomeR.string.Axon_Skills_AddToProject_Menu),
                        color = titleColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }

                when {
                    // Loading is checked first, so the spinner replaces the list even when
                    // projectSpaces already holds entries.
                    isLoadingProjects -> {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                color = buttonTextColor,
                                strokeWidth = 2.dp,
                            )
                        }
                    }

                    // With no projects, a single item is shown with enabled = false, so it cannot
                    // be tapped and noOp never runs.
                    projectSpaces.isEmpty() -> {
                        DropdownMenuItem(
                            text = { NoProjectsLabel(buttonTextColor = buttonTextColor) },
                            onClick = ::noOp,
                            enabled = false,
                        )
                    }

                    else -> projectSpaces.forEach { space ->
                        DropdownMenuItem(
                            text = {
                                ProjectMenuLabel(
                                    space = space,
                                    titleColor = titleColor,
                                )
                            },
                            onClick = {
                                addSkillToProject(
                                    skillName = skillName,
                                    taskToken = taskToken,
                                    viewModel = viewModel,
                                    file = file,
                                    space = space,
                                    menuExpanded = menuExpanded,
                                    menuPage = menuPage,
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}
