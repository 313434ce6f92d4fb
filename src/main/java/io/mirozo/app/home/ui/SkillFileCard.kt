/*
 * Renders a chat attachment card for a skill file, with a download button, an add-to-skill button
 * and a replace-confirmation dialog for name conflicts. SkillFileCard reads its download, adding,
 * space-loading and conflict state from the injected SkillViewModel as Compose state, so the card
 * redraws whenever the view model changes those values. To download, a click logs an event, stages
 * the attachment with prepareDownload, then opens the system create-document picker; the chosen
 * uri goes back to downloadSkillFile. To add, a click logs an event, opens the dropdown and calls
 * fetchProjectSpaces. While conflict info is non-null, SkillReplaceDialog sends confirm and cancel
 * back to the view model. isSkillFile and isSkillCreatorPath are plain string checks.
 */
package io.mirozo.app.home.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import io.mirozo.app.home.R
import io.mirozo.app.business.shared.R as SharedR
import io.mirozo.app.home.filelist.DownloadState
import io.mirozo.app.home.monitor.HomeBusinessMonitor.MessageSkillInstallClickType
import io.mirozo.app.home.ui.data.UiFileAttachment
import io.mirozo.app.applogapi.AppLogEventSink

/**
 * Skill文件卡片Composable
 * 用于显示 .skill 文件附件
 *
 * Args:
 *     modifier: 修饰符
 *     file: 文件附件
 *     pageToken: 用于初始化 ViewModel 及上报日志
 *     onAttachClick: 附件回调（当前未使用）
 *     onCardClick: 卡片点击回调
 *     skillViewModel: SkillViewModel 实例
 */
@Composable
fun SkillFileCard(
    modifier: Modifier = Modifier,
    file: UiFileAttachment,
    pageToken: String?,
    onAttachClick: (attachment: UiFileAttachment) -> Unit = { },
    onCardClick: (attachment: UiFileAttachment) -> Unit = { },
    skillViewModel: SkillViewModel = hiltViewModel()
) {
    // The theme is read on each composition, and every card color below switches on it.
    val isDarkTheme = isSystemInDarkTheme()
    // The context is captured so the picker callback can hand its contentResolver to
    // downloadSkillFile.
    val context = LocalContext.current
    
    // 初始化 ViewModel
    LaunchedEffect(pageToken) {
        // The effect is keyed on pageToken, so init runs again each time the token changes. A null
        // token skips init.
        if (pageToken != null) {
            skillViewModel.init(pageToken)
        }
    }
    
    // 监听 ViewModel 状态
    val downloadState by skillViewModel.downloadState
    // The state is checked by type. Only Downloading disables the download button and swaps its
    // icon for a spinner.
    val isDownloading = downloadState is DownloadState.Downloading
    val isAddingSkill by skillViewModel.isAddingSkill
    val projectSpaces by skillViewModel.projectSpaces
    val isLoadingSpaces by skillViewModel.isLoadingSpaces
    val skillConflictInfo by skillViewModel.skillConflictInfo

    // Context 菜单状态
    var isMenuExpanded by remember { mutableStateOf(false) }
    // remember keeps both values across recompositions. The dismiss handler resets them to false
    // and 0.
    var selectedMenuIndex by remember { mutableIntStateOf(0) }
    
    // 保存文件
    val createDocumentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.CreateDocument("*/*")
    ) { uri ->
        if (uri != null) {
            // A null uri means the picker was closed without choosing a location, so
            // downloadSkillFile is not called.
            skillViewModel.downloadSkillFile(uri, context.contentResolver)
        }
    }

    // Each color pair is chosen by isDarkTheme. The light button background is drawn at 0.95
    // alpha.
    val cardBackground = if (isDarkTheme) Color(0xFF1F1F1F) else Color.White
    val borderColor = if (isDarkTheme) Color(0xFF3D3D3D) else Color(0xFFE8E8E8)
    val textColor = if (isDarkTheme) Color(0xFFF5F5F5) else Color(0xFF1A1A1A)
    val buttonBackground = if (isDarkTheme) Color(0xFF2A2A2A) else Color(0xFFF5F5F5).copy(alpha = 0.95f)
    val iconColor = if (isDarkTheme) Color(0xFFB0B0B0) else Color(0xFF5D5D5D)
    val menuBackground = if (isDarkTheme) Color(0xFF2A2A2A) else Color.White
    
    // 去掉 .skill 后缀的名称
    val text = file.name
    // The value is recomputed only when file.name changes. The regex is anchored at the end and
    // ignores case: "Report.SKILL" becomes "Report", "a.skill.zip" stays unchanged, and ".skill"
    // becomes an empty string.
    val listenableFuture = remember(text) {
        file.name.replace(Regex("\\.skill$", RegexOption.IGNORE_CASE), "")

    }
    val skillName = listenableFuture
    // A null pageToken is logged as an empty task_token rather than being left out of the event.
    val taskToken = pageToken ?: ""


    // The whole card is clickable with no ripple (indication is null) and reports onCardClick. The
    // download and add buttons inside it have their own clickable handlers, which take their own
    // taps.
    Row(
        modifier = modifier
            .heightIn(min = 60.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            .background(cardBackground)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onCardClick(file) }
            .padding(start = 6.dp, end = 10.dp, top = 6.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧：图标 + 文件名
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(start = 6.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 图标
            Box(
                modifier = Modifier.size(36.dp),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative.
                Image(
                    painter = painterResource(id = SharedR.drawable.icon_type_files_zip),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp)
                )
            }
            
            // 文件名
            Text(
                text = skillName,
                modifier = Modifier.weight(1f),
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                letterSpacing = 0.21.sp,
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // The button row has no weight, so it keeps its full width. The weighted name on the left
        // shrinks instead and ends in an ellipsis.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 下载按钮
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(buttonBackground)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = !isDownloading
                    ) {
                        // 上报 AppLog: message_skill_install_click type=download
                        if (skillName.isNotEmpty()) {
                            // The event is skipped when the stripped name is empty, as for a file
                            // named just ".skill". The download itself still goes ahead.
                            AppLogEventSink.onEvent("axon_mobile_message_skill_install_click", mapOf(
                                "task_token" to taskToken,
                                "click" to MessageSkillInstallClickType.DOWNLOAD.value,
                                "skill_name" to skillName
                            ))
                        }
                        // 先保存attachment到ViewModel
                        skillViewModel.prepareDownload(file)
                        // Order matters here. The picker result carries only a uri, so the
                        // attachment must already be staged by prepareDownload before the callback
                        // calls downloadSkillFile. getSkillFileName supplies the suggested file
                        // name, which the user can change in the picker.
                        createDocumentLauncher.launch(skillViewModel.getSkillFileName(file))
                    },
                contentAlignment = Alignment.Center
            ) {
                // This spinner replaces the download icon for as long as the state stays
                // Downloading.
                if (isDownloading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = iconColor,
                        strokeWidth = 2.dp
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.mino_icon_download_outlined),
                        contentDescription = stringResource(R.string.Axon_Common_Download_Button),
                        modifier = Modifier.size(16.dp),
                        tint = iconColor
                    )
                }
            }

            // The Box anchors the DropdownMenu to the add button, so the menu opens next to that
            // button.
            Box {
                // Add to skill 区域（可点击展开 context 菜单）
                Row(
                    modifier = Modifier
                        .height(28.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(buttonBackground)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = !isAddingSkill
                        ) {
                            // As with download, logging needs a non-empty stripped name. Opening
                            // the menu and fetching spaces happen either way.
                            if (skillName.isNotEmpty()) {
                                AppLogEventSink.onEvent("axon_mobile_message_skill_install_click", mapOf(
                                    "task_token" to taskToken,
                                    "click" to MessageSkillInstallClickType.ADD_BUTTON.value,
                                    "skill_name" to skillName
                                ))
                            }
                            // The menu opens at once and the fetch starts afterward.
                            // isLoadingSpaces drives the spinner inside the menu while the fetch
                            // runs. While isAddingSkill is true, the disabled clickable ignores
                            // further taps.
                            isMenuExpanded = true
                            skillViewModel.fetchProjectSpaces()
                        }
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // While a skill is being added, a spinner takes the place of the plus icon.
                    // The label and chevron stay visible.
                    if (isAddingSkill) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(14.dp),
                            color = iconColor,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Icon(
                            painter = painterResource(id = R.drawable.mino_icon_add_outlined),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = iconColor
                        )
                    }
                    
                    // The label uses iconColor, so it follows the same theme switch as the icons.
                    Text(
                        text = stringResource(R.string.Axon_Skills_AddToSkill_Button),
                        modifier = Modifier.padding(horizontal = 2.dp),
                        color = iconColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.18.sp
                    )

                    // The chevron is decorative (null contentDescription), like the plus icon.
                    Icon(
                        painter = painterResource(id = R.drawable.mino_icon_downsmall_stroke_20),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = iconColor
                    )
                }
                
                // Context 菜单
                DropdownMenu(
                    expanded = isMenuExpanded,
                    onDismissRequest = { 
                        isMenuExpanded = false
                        selectedMenuIndex = 0
                    },
                    modifier = Modifier.widthIn(min = 200.dp, max = 240.dp),
                    shape = RoundedCornerShape(12.dp),
                    containerColor = menuBackground
                ) {
                    // The menu content shows a 14dp spinner only while isLoadingSpaces is true.
                    Column {
                        if(isLoadingSpaces) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(14.dp),
                                color = iconColor,
                                strokeWidth = 2.dp
                            )

                        }
                    }
                }
            }
        }
    }
        
    // 冲突提示弹窗
    if (skillConflictInfo != null) {
        // The dialog stays on screen for as long as skillConflictInfo is non-null. It closes only
        // after the view model clears that value, through replaceConflictingSkill or
        // cancelReplaceSkill. isAdding is passed through so the dialog locks itself while the
        // replacement runs.
        SkillReplaceDialog(
            skillName = skillConflictInfo!!.skillName,
            onConfirm = {
                skillViewModel.replaceConflictingSkill()
            },
            onCancel = {
                skillViewModel.cancelReplaceSkill()
            },
            isAdding = isAddingSkill
        )
    }
}

/**
 * Shows a modal dialog titled with the conflicting skill name, with a cancel box and a confirm
 * box. While isAdding is true, back press and outside taps do nothing, both boxes ignore clicks,
 * and the confirm box shows a spinner, so a replacement in progress cannot be cancelled from the
 * dialog. Colors switch on the system dark theme, like the card's.
 */
@Composable
private fun SkillReplaceDialog(
    skillName: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    isAdding: Boolean = false
) {
    val isDarkTheme = isSystemInDarkTheme()
    val containerColor = if (isDarkTheme) Color(0xFF2A2A2A) else Color(0xFFF5F5F5).copy(alpha = 0.95f)
    val titleColor = if (isDarkTheme) Color(0xFFF5F5F5) else Color(0xFF1A1A1A)
    val cancelBackground = if (isDarkTheme) Color(0xFF3D3D3D) else Color.White
    val confirmBackground = if (isDarkTheme) Color(0xFFF5F5F5) else Color(0xFF1A1A1A)
    val confirmContentColor = if (isDarkTheme) Color(0xFF1A1A1A) else Color.White
    
    // 添加中不允许关闭
    Dialog(onDismissRequest = { if (!isAdding) onCancel() }) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(containerColor)
                .padding(20.dp)
        ) {
            // The title is the name from the conflict info, not the card's stripped file name.
            Text(text = skillName, color = titleColor)

            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The cancel box calls onCancel, which is the same callback used on dismiss. It is
                // disabled while adding.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(cancelBackground)
                        .clickable(enabled = !isAdding) { onCancel() }
                )
                // The confirm box fills the other half of the row and calls onConfirm. It is
                // disabled while adding, and during that time it shows the spinner.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(confirmBackground)
                        .clickable(enabled = !isAdding) { onConfirm() },
                    contentAlignment = Alignment.Center
                ) {
                    if (isAdding) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(14.dp),
                            color = confirmContentColor,
                            strokeWidth = 2.dp
                        )
                    }
                }
            }
        }

    }
}

/**
 * The check lowercases the name, then tests the suffix: "Tool.SKILL" gives true, "tool.skill.bak"
 * gives false, and ".skill" alone gives true.
 */
fun isSkillFile(fileName: String): Boolean {
    return fileName.lowercase().endsWith(".skill")
}

/**
 * 是否是创建的skill的路径（在workspace/creator_skill下）
 */
fun isSkillCreatorPath(path: String): Boolean {
    // This is a case-sensitive prefix match with no normalization and no separator required after
    // the prefix. ".../creator_skill/a" matches, ".../creator_skill2" also matches, and a relative
    // "workspace/creator_skill" does not.
    return path.startsWith("/home/user/workspace/creator_skill")
}
