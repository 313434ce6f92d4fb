package io.mirozo.app.home.setting.personalization

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bytedance.axon.axon_android.Skill

import io.mirozo.app.common_ui.MiroZoLoading
import io.mirozo.app.common_ui.MiroZoSwitch
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.common_ui.UDBlackTextButton
import io.mirozo.app.common_ui.UDGrayTextButton
import io.mirozo.app.common_ui.UDMenu
import io.mirozo.app.common_ui.UDMenuItem
import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.R.string
import io.mirozo.app.universedesign.R

/**
 * 10 * 1024 * 1024 = 10,485,760 bytes. The L suffix makes the whole product a Long.
 */
private const val MAX_FILE_SIZE_BYTES = 10 * 1024 * 1024L // 10MB

/**
 * Stateless for the add menu: showAddMenu is owned by the caller, which must set it false on
 * onDismissAddMenu. Only the GitHub dialog's visibility lives here, so it resets whenever this
 * screen leaves composition.
 */
@Composable
fun SkillsScreen(
    uiState: SkillsUiState,
    onBackClick: () -> Unit,
    onAddClick: () -> Unit,
    showAddMenu: Boolean,
    onDismissAddMenu: () -> Unit,
    onUploadClick: () -> Unit,
    onWriteFormClick: () -> Unit,
    onCreateViaChatClick: () -> Unit,
    onImportFromGithubClick: (repoUrl: String, skillName: String) -> Unit,
    onSkillClick: (skillId: String) -> Unit,
    onSkillToggle: (skillId: String, enabled: Boolean) -> Unit,
    onSkillDelete: (skillId: String) -> Unit,
    onSkillReplace: (skillId: String) -> Unit,
    onSkillTryInChat: (skillId: String) -> Unit,
    onSkillShare: (skillId: String) -> Unit,
    onSkillAddToProject: (skillId: String) -> Unit,
    onRecommendedClick: () -> Unit
) {
    // GitHub url input dialog state
    var showGithubImportDialog by remember { mutableStateOf(false) }

    // Status bar insets are padded here, not on the dialogs below, because those dialogs sit
    // outside this Box in their own windows.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.token_bg_mobile_bg_overlay))
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            TitleBar(
                title = stringResource(string.Axon_Skills_Skills_Title),
                onBackClick = onBackClick,
                trailingContent = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Official recommended skills button with label
                        GradientIconButton(
                            icon = painterResource(drawable.mino_icon_store_outlined),
                            text = stringResource(string.Axon_Skills_Recommended_OfficialRecommended_Button),
                            height = 40.dp,
                            iconSize = 20.dp,
                            tint = colorResource(R.color.neutral_n900),
                            onClick = onRecommendedClick
                        )
                        // While an upload runs, the spinner replaces the add button and its menu.
                        // No second add flow can start, and an open menu is removed with it.
                        if (uiState.isUploading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = colorResource(R.color.primary_pri500),
                                strokeWidth = 2.dp
                            )
                        } else {
                            // The button and its menu share one parent Box so the menu is placed
                            // relative to that button.
                            Box {
                                GradientIconButton(
                                    icon = painterResource(drawable.mino_icon_add_outlined),
                                    text = stringResource(string.Axon_Skills_Add_Button),
                                    height = 40.dp,
                                    iconSize = 20.dp,
                                    tint = colorResource(R.color.neutral_n900),
                                    onClick = onAddClick
                                )
                                // Add dropdown menu
                                UDMenu(
                                    expanded = showAddMenu,
                                    onDismissRequest = onDismissAddMenu,
                                    content = {
                                        // Write skill directly
                                        UDMenuItem(
                                            leadingIcon = painterResource(drawable.mino_icon_edit_outlined),
                                            text = stringResource(string.Axon_Skills_Add_WriteSkill_DisplayName),
                                            onClick = {
                                                onDismissAddMenu()
                                                onWriteFormClick()
                                            }
                                        )
                                        // Create skill via chat
                                        UDMenuItem(
                                            leadingIcon = painterResource(drawable.mino_icon_chatbot_outlined),
                                            text = stringResource(string.Axon_Skills_Add_CreateSkillViaChat_DisplayName),
                                            onClick = {
                                                onDismissAddMenu()
                                                onCreateViaChatClick()
                                            }
                                        )
                                        // Upload skill zip file
                                        UDMenuItem(
                                            leadingIcon = painterResource(drawable.mino_icon_upload_outlined),
                                            text = stringResource(string.Axon_Skills_Add_AddViaUpload_DisplayName),
                                            onClick = {
                                                onDismissAddMenu()
                                                onUploadClick()
                                            }
                                        )
                                        // Import from GitHub
                                        UDMenuItem(
                                            leadingIcon = painterResource(drawable.ic_skill_menu_github),
                                            text = stringResource(string.Axon_Skills_Add_AddViaGithub_DisplayName),
                                            onClick = {
                                                onDismissAddMenu()
                                                showGithubImportDialog = true
                                            }
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            )

            // Content
            if (uiState.skills.isEmpty()) {
                // The empty state offers only upload. It calls onUploadClick directly, without
                // opening or dismissing the add menu.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.padding(32.dp)
                    ) {
                        Text(
                            text = stringResource(string.Axon_Skills_NoSkillsAdded_EmptyState),
                            fontSize = 16.sp,
                            color = colorResource(R.color.neutral_n500),
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // Upload button
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(colorResource(R.color.primary_pri500))
                                .clickable(onClick = onUploadClick)
                                .padding(horizontal = 16.dp, vertical = 10.dp)
                        ) {
                            Text(
                                text = stringResource(string.Axon_Skills_UploadSkill_Option),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                color = colorResource(R.color.neutral_n00)
                            )
                        }
                    }
                }
            } else {
                // Horizontal padding of 22dp on the list, plus 16dp inside each row, puts row text
                // 38dp from the screen edge.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 22.dp)
                ) {
                    // Top gap, so the first row does not sit flush under the title bar.
                    item { Spacer(modifier = Modifier.height(10.dp)) }

                    item {
                        // Every skill is composed inside a single lazy item, so rows are not
                        // created lazily one by one. The whole list is laid out together, in
                        // uiState.skills order.
                        uiState.skills.forEach { skill ->
                            SkillItem(
                                skill = skill,
                                onClick = { onSkillClick(skill.id) },
                                onToggle = { enabled -> onSkillToggle(skill.id, enabled) },
                                onDelete = { onSkillDelete(skill.id) },
                                onReplace = { onSkillReplace(skill.id) },
                                onTryInChat = { onSkillTryInChat(skill.id) },
                                onShare = { onSkillShare(skill.id) },
                                onAddToProject = { onSkillAddToProject(skill.id) }
                            )
                            // Each row is followed by an 8dp gap, the last one included. The
                            // bottom spacer adds to it, giving 24dp under the final row.
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }

                    item { Spacer(modifier = Modifier.height(16.dp)) }
                }
            }
        }
    }

    // GitHub url input dialog
    if (showGithubImportDialog) {
        // Remembered inside the if block, so the typed URL and flag are discarded when the dialog
        // closes. Reopening always starts with an empty field.
        var repoUrl by remember { mutableStateOf("") }
        var isImporting by remember { mutableStateOf(false) }

        // Outside taps and back presses are ignored while isImporting is true, so the loading
        // state cannot be dismissed halfway.
        AlertDialog(
            onDismissRequest = {
                if (!isImporting) {
                    // Only this flag is cleared. repoUrl is dropped by leaving composition rather
                    // than being reset.
                    showGithubImportDialog = false
                }
            },
            title = {
                Text(
                    text = stringResource(string.Axon_Skills_Add_AddViaGithub_DisplayName),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = colorResource(R.color.neutral_n900)
                )
            },
            text = {
                Column(
                    modifier = Modifier.padding(top = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // URL input field
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Text(
                            text = stringResource(string.Axon_Skills_GitHub_RepositoryUrl_FieldLabel),
                            fontSize = 14.sp,
                            color = colorResource(R.color.neutral_n700)
                        )
                        // Import is enabled for any non-empty text, whitespace included. No
                        // trimming or format check is done here, and the raw string is passed to
                        // onImportFromGithubClick with an empty skill name.
                        TextField(
                            value = repoUrl,
                            onValueChange = { repoUrl = it },
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = {
                                Text(
                                    text = stringResource(string.Axon_Skills_GitHub_RepositoryUrl_FieldPlaceholder),
                                    fontSize = 14.sp,
                                    color = colorResource(R.color.neutral_n400)
                                )
                            }
                        )
                    }

                    // Loading state
                    if (isImporting) {
                        // Shown only while isImporting is true, below the URL field.
                        MiroZoLoading(
                            tip = stringResource(string.Axon_Skills_GitHub_Importing)
                        )
                    }
                }
            },
            confirmButton = {
                UDBlackTextButton(
                    onClick = {
                        onImportFromGithubClick(repoUrl, "")
                        isImporting = true // Track as importing
                        showGithubImportDialog = false
                        isImporting = false
                    },
                    enabled = repoUrl.isNotEmpty(),
                    text = stringResource(string.Axon_Common_Import_Button)
                )
            },
            dismissButton = {
                UDGrayTextButton(
                    onClick = {
                        if (!isImporting) {
                            // Same guard as onDismissRequest: cancel has no effect during an
                            // import and is also disabled then.
                            showGithubImportDialog = false
                        }
                    },
                    enabled = !isImporting,
                    text = stringResource(string.Axon_Common_Cancel_Button)
                )
            }
        )
    }
}

/**
 * Header row with 12dp vertical padding. The title is shown as given, in a single Text with no
 * line limit.
 */
@Composable
private fun SectionHeader(title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            color = colorResource(R.color.neutral_n900)
        )
    }
}

/**
 * One skill row. Every action is reported through callbacks; the row itself changes nothing on the
 * skill.
 */
@Composable
internal fun SkillItem(
    skill: Skill,
    onClick: () -> Unit,
    onToggle: (Boolean) -> Unit,
    onDelete: () -> Unit,
    onReplace: () -> Unit,
    onTryInChat: () -> Unit,
    onShare: () -> Unit,
    onAddToProject: () -> Unit
) {
    // This state is remembered by call position inside the loop above, not by skillId. If the list
    // changes order, an open menu or pending delete confirmation stays with the position.
    var moreExpanded by remember { mutableStateOf(false) }
    var showDeleteConfirm by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left: name + desc
        Column(modifier = Modifier.weight(1f)) {
            // Names are cut to one line with an ellipsis so every row keeps the same header
            // height.
            Text(
                text = skill.name,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.neutral_n900),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Both the gap and the description are skipped for an empty desc, so those rows hold
            // only the name and are not padded.
            if (skill.desc.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                // Capped at two lines; longer descriptions end in an ellipsis.
                Text(
                    text = skill.desc,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    color = colorResource(R.color.neutral_n500),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // The left column takes all remaining width through weight(1f), so the switch and menu
        // column keeps its natural size. This gap keeps long text from touching the switch.
        Spacer(modifier = Modifier.width(12.dp))

        // Right: switch + more menu
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The shown state always comes from skill.enabled. Tapping only reports the requested
            // value, and the switch flips once uiState carries the updated skill.
            MiroZoSwitch(
                checked = skill.enabled,
                onCheckedChange = onToggle
            )

            // The more button and its menu share this Box so the menu opens from the button's
            // position.
            Box(contentAlignment = Alignment.TopStart) {
                IconButton(
                    onClick = { moreExpanded = true },
                    modifier = Modifier.size(32.dp)
                ) {
                    // A null contentDescription means screen readers get no label for this button.
                    Icon(
                        painter = painterResource(drawable.skill_menu_more_outlined),
                        contentDescription = null,
                        tint = colorResource(R.color.neutral_n900),
                        modifier = Modifier.size(20.dp)
                    )
                }

                // More options menu
                UDMenu(
                    expanded = moreExpanded,
                    onDismissRequest = { moreExpanded = false },
                    content = {
                        // Replace file
                        UDMenuItem(
                            leadingIcon = painterResource(drawable.ic_skill_menu_replace),
                            text = stringResource(string.Axon_Skills_Replace_DisplayName),
                            onClick = {
                                moreExpanded = false
                                onReplace()
                            }
                        )
                        // Export file
                        UDMenuItem(
                            leadingIcon = painterResource(drawable.ic_skill_menu_export),
                            text = stringResource(string.Axon_Skills_Export_DisplayName),
                            onClick = {
                                moreExpanded = false
                                onShare()
                            }
                        )
                        // Try in chat
                        UDMenuItem(
                            leadingIcon = painterResource(drawable.mino_icon_chatbot_outlined),
                            text = stringResource(string.Axon_Skills_TryInChat_Button),
                            onClick = {
                                moreExpanded = false
                                onTryInChat()
                            }
                        )
                        // Add to project
                        UDMenuItem(
                            leadingIcon = painterResource(drawable.mino_icon_plus_outlined),
                            text = stringResource(string.Axon_Skills_AddToProject_DisplayName),
                            onClick = {
                                moreExpanded = false
                                onAddToProject()
                            }
                        )
                        // Delete (red)
                        UDMenuItem(
                            leadingIcon = painterResource(drawable.ic_skill_menu_delete),
                            text = stringResource(string.Axon_Common_Delete_Button),
                            textColor = colorResource(R.color.semantic_inform_inform500),
                            onClick = {
                                moreExpanded = false
                                showDeleteConfirm = true
                            }
                        )
                    }
                )
            }
        }
    }

    // Delete confirmation dialog
    if (showDeleteConfirm) {
        // Deletion only runs from this dialog. The confirm button hides the dialog before calling
        // onDelete, so the dialog is gone even if the row is removed during the callback.
        // Dismissing or cancelling calls nothing.
        AlertDialog(
            onDismissRequest = { showDeleteConfirm = false },
            title = {
                Text(
                    text = stringResource(string.Axon_Skills_DeleteSkillNotice),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(R.color.neutral_n900)
                )
            },
            text = null,
            confirmButton = {
                UDBlackTextButton(
                    onClick = {
                        showDeleteConfirm = false
                        onDelete()
                    },
                    text = stringResource(string.Axon_Common_Delete_Button)
                )
            },
            dismissButton = {
                UDGrayTextButton(
                    onClick = { showDeleteConfirm = false },
                    text = stringResource(string.Axon_Common_Cancel_Button)
                )
            }
        )
    }
}
