/*
 * Shows and manages the user's list of skills. A Compose screen draws the list with a toggle and a
 * menu for each item, and the fragment turns each user action into a view-model call, a system
 * picker or an activity launch. The fragment collects the view model's ui state, shows each error
 * or success message once as a toast and then clears it, and passes callbacks keyed by skill id
 * down to SkillsScreen and SkillItem. For uploads and replacements, the picked document is
 * size-checked, copied into the cache directory, handed to the view model by path, and deleted in
 * the view model's completion callback. The list reloads on every resume and after the write form
 * returns OK, and chat actions build a prompt from string resources before opening the recent list
 * activity.
 */
package io.mirozo.app.home.setting.personalization

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.showToast
import android.support.v4.media.showToastRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bytedance.axon.axon_android.Skill
import com.bytedance.axon.axon_android.SpaceInfo
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.home.setting.SettingTheme
import java.io.File
import java.io.FileOutputStream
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

@AndroidEntryPoint
class SkillsFragment : Hilt_SkillsFragment() {

    private val viewModel: SkillsViewModel by viewModels()

    /**
     * openFilePicker sets this before launching the picker, and handleFileSelected reads it when
     * the result arrives, so the two must stay paired. It is a plain field, not saved instance
     * state.
     */
    private var filePickerMode: FilePickerMode = FilePickerMode.UPLOAD
    /**
     * The skill whose file a REPLACE pick targets. It is null in UPLOAD mode, and it is cleared
     * again once a REPLACE result has been handled.
     */
    private var skillToReplace: Skill? = null

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * fragment is constructed, before it starts, as the Activity Result API requires. A non-OK
     * result or a result with no data uri is ignored, and the picker fields keep their values.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                handleFileSelected(uri)
            }
        }
    }

    /**
     * Only an OK result from the write form triggers this reload. A cancel changes nothing here,
     * though onResume reloads the list anyway when the fragment returns to the foreground.
     */
    private val skillWriteLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.loadSkills()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SettingTheme {
                // collectAsState recomposes the screen each time the view model emits a new state
                // object.
                val uiState by viewModel.uiState.collectAsState()
                // Add-menu visibility is held in the composition rather than the view model, so it
                // resets to false whenever the ComposeView's content is recreated.
                var showUploadMenu by remember { mutableStateOf(false) }

                // The effect is keyed on the error value. A new non-null error shows one toast,
                // and clearError then returns the key to null, which restarts the effect with
                // nothing to show. Because the key passes through null, a later error with
                // identical text still counts as a change.
                LaunchedEffect(uiState.error) {
                    uiState.error?.let {
                        showToast(this@apply.context, it)
                        viewModel.clearError()
                    }
                }

                // Success messages follow the same show-once-then-clear cycle as errors.
                LaunchedEffect(uiState.successMessage) {
                    uiState.successMessage?.let {
                        showToast(this@apply.context, it)
                        viewModel.clearSuccessMessage()
                    }
                }

                // The screen names skills by id; each id is looked up in the loaded list.
                val skillById = { id: String -> uiState.skills.find { it.id == id } }
                // Every callback that needs more than the id resolves it through skillById, and an
                // id no longer in the current list makes that action a silent no-op. Toggle and
                // delete hand the id straight to the view model. The GitHub callback ignores its
                // second argument and reacts only to the imported skill.
                SkillsScreen(
                    uiState = uiState,
                    onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    showAddMenu = showUploadMenu,
                    onAddClick = { showUploadMenu = true },
                    onDismissAddMenu = { showUploadMenu = false },
                    onUploadClick = {
                        showUploadMenu = false
                        openFilePicker(FilePickerMode.UPLOAD, null)
                    },
                    onWriteFormClick = {
                        showUploadMenu = false
                        openSkillWriteForm()
                    },
                    onCreateViaChatClick = {
                        showUploadMenu = false
                        createSkillViaChat()
                    },
                    onSkillClick = { id ->
                        skillById(id)?.let { openSkillDetail(it) }
                    },
                    onSkillToggle = { id, enabled ->
                        viewModel.updateSkillStatus(id, enabled)
                    },
                    onSkillAddToProject = { id ->
                        skillById(id)?.let { addSkillToProject(it) }
                    },
                    onSkillTryInChat = { id ->
                        skillById(id)?.let { trySkillInChat(it) }
                    },
                    onSkillShare = { id ->
                        skillById(id)?.let { shareSkill(it) }
                    },
                    onSkillReplace = { id ->
                        skillById(id)?.let { openFilePicker(FilePickerMode.REPLACE, it) }
                    },
                    onSkillDelete = { id ->
                        viewModel.deleteSkill(id) {}
                    },
                    onRecommendedClick = { openRecommendedSkills() },
                    onImportFromGithubClick = { url, _ ->
                        viewModel.importFromGithub(url) { skill ->
                            // The success message appears only for a non-null skill.
                            if (skill != null) {
                                showToast(requireContext(), 
                                    getString(HomeR.string.Axon_Skills_GithubImport_ImportSuccess_Toast)
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * This runs each time the fragment becomes visible: on first display, and on return from the
     * detail, recommended, write-form or picker activities. Changes made on those screens
     * therefore appear without an explicit refresh.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadSkills()
    }

    /**
     * The wildcard type is the base filter, and EXTRA_MIME_TYPES narrows it to zip, markdown and
     * plain text. CATEGORY_OPENABLE restricts results to uris that can be opened as a stream,
     * which handleFileSelected relies on when it calls openInputStream.
     */
    private fun openFilePicker(mode: FilePickerMode, skill: Skill?) {
        // Mode and target are stored before launch, because the result arrives later in a separate
        // callback that has only the uri.
        filePickerMode = mode
        skillToReplace = skill
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf(
                    "application/zip",
                    "application/x-zip-compressed",
                    "text/markdown",
                    "text/plain"
                )
            )
        }
        filePickerLauncher.launch(intent)
    }

    /**
     * This runs inside the activity-result callback on the main thread, so the copy into the cache
     * happens synchronously. The steps run in order: size check, open the stream, copy, then
     * dispatch on the mode captured when the picker opened.
     */
    private fun handleFileSelected(uri: Uri) {
        val context = requireContext()
        val sizeBytes = getFileSize(uri)

        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. A file reported as 10,485,761 bytes is
        // rejected with a toast, while exactly 10,485,760 passes. When the provider reports no
        // size, getFileSize returns 0 and the check passes.
        if (sizeBytes > 10 * 1024 * 1024) {
            showToast(context, getString(HomeR.string.Axon_AddSkillError_UploadFailSize_Toast))
            return
        }

        // If the resolver returns no stream, the flow ends here without a toast and without
        // touching the picker fields.
        val inputStream = context.contentResolver.openInputStream(uri) ?: return
        // Only the last path segment of the provider-supplied name is used, so the copy stays in the cache dir
        val fileName = getFileName(uri)?.let { File(it).name } ?: "skill_file"
        // Without a display name the copy is named skill_file. FileOutputStream truncates any
        // existing cache file of the same name, so picking notes.md twice reuses one path.
        val tempFile = File(context.cacheDir, fileName)
        // use closes the output stream even if copyTo throws partway through.
        FileOutputStream(tempFile).use { output ->
            inputStream.copyTo(output)
        }
        inputStream.close()

        when (filePickerMode) {
            FilePickerMode.UPLOAD -> {
                // The view model receives a filesystem path, not the content uri, and the temp
                // copy is deleted only in the completion callback. The file must therefore stay in
                // place until the upload finishes. The size passed along is the provider-reported
                // value, not the number of bytes copied.
                viewModel.uploadSkill(
                    tempFile.absolutePath,
                    sizeBytes
                ) {
                    tempFile.delete()
                }
            }

            FilePickerMode.REPLACE -> {
                // When no skill is recorded, no replace call is made.
                skillToReplace?.let { skill ->
                    viewModel.replaceSkill(
                        skill.id,
                        tempFile.absolutePath,
                        sizeBytes
                    ) {
                        // Unlike the upload branch, this callback shows a fixed file-uploaded
                        // toast after deleting the temp copy. Whatever the view model reports
                        // beyond invoking the callback is decided inside the view model.
                        tempFile.delete()
                        showToastRes(requireContext(), HomeR.string.Axon_Skills_FileUploaded_Toast)
                    }
                }
                // The field is cleared as soon as the call has been issued, not in the callback.
                // skill.id was already passed, so a later pick cannot change which skill this
                // replace targets.
                skillToReplace = null
            }
        }
    }

    /**
     * Reads OpenableColumns.DISPLAY_NAME from the first row of the provider query. The result is
     * null when the fragment is detached, the query returns null, or the column is absent. The
     * cursor is closed by use.
     */
    private fun getFileName(uri: Uri): String? {
        val cr: ContentResolver = context?.contentResolver ?: return null
        return cr.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex =
                cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            if (nameIndex >= 0) cursor.getString(nameIndex) else null
        }
    }

    /**
     * Reads OpenableColumns.SIZE the same way. The result is 0 when the fragment is detached, the
     * query returns null, or the column is absent, and the caller's limit check treats 0 as within
     * range.
     */
    private fun getFileSize(uri: Uri): Long {
        val cr: ContentResolver = context?.contentResolver ?: return 0
        var size = 0L
        cr.query(uri, null, null, null, null)?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(android.provider.OpenableColumns.SIZE)
            cursor.moveToFirst()
            if (sizeIndex >= 0) size = cursor.getLong(sizeIndex)
        }
        return size
    }

    /**
     * Project spaces are fetched through the view model's callback. With an empty list, a toast
     * explains that there are no projects and the picker dialog is never built.
     */
    private fun addSkillToProject(skill: Skill) {
        viewModel.fetchProjectSpaces { spaces ->
            if (spaces.isEmpty()) {
                val context = requireContext()
                showToast(context, getString(HomeR.string.Axon_Skills_SkillList_NoProjects_EmptyState))
                // The labeled return leaves only the callback lambda, not addSkillToProject.
                return@fetchProjectSpaces
            }
            showProjectSpacesPicker(skill, spaces)
        }
    }

    /**
     * Uses the framework android.app AlertDialog, not the Compose dialog used elsewhere in this
     * file. The rows are the space names in the same order as spaces, so the clicked index which
     * maps straight back to spaces[which].id.
     */
    private fun showProjectSpacesPicker(
        skill: Skill,
        spaces: List<SpaceInfo>
    ) {
        val names = spaces.map { it.name }.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setTitle(getString(HomeR.string.Axon_Skills_AddToProject_Menu))
            .setItems(names) { _, which ->
                viewModel.addSkillToProject(skill.id, skill.fileToken, spaces[which].id) { success ->
                    if (success) {
                        // A false success shows nothing from this callback.
                        showToast(requireContext(), getString(HomeR.string.Axon_Skills_AddSuccess_Toast))
                    }
                }
            }
            .setNegativeButton(HomeR.string.Axon_Common_Cancel_Button, null)
            .show()
    }

    /**
     * The click is reported to SkillsTracker before the recommended skills activity starts.
     */
    private fun openRecommendedSkills() {
        SkillsTracker.skillsPageClick(SkillsTracker.SkillsPageClick.RECOMMENDED)
        startActivity(RecommendedSkillsActivity.createIntent(requireContext()))
    }

    /**
     * The form goes through skillWriteLauncher rather than startActivity, so that its OK result
     * can trigger a reload.
     */
    private fun openSkillWriteForm() {
        val intent = SkillWriteActivity.createIntent(requireContext())
        skillWriteLauncher.launch(intent)
    }

    /**
     * The detail screen receives a snapshot of the skill's fields as intent extras. Edits made
     * there reach this list only through the reload in onResume.
     */
    private fun openSkillDetail(skill: Skill) {
        startActivity(
            SkillDetailActivity.createIntent(
                context = requireContext(),
                skillId = skill.id,
                skillName = skill.name,
                skillDescription = skill.desc,
                skillEnabled = skill.enabled,
                skillVersion = skill.version,
                skillLicense = skill.license,
                skillFileToken = skill.fileToken
            )
        )
    }

    /**
     * The placeholder text is wrapped as [[text:...]] before substitution. For example, a template
     * "Use {skill} to {task}" with skill Summarizer and placeholder "your task" becomes "Use
     * Summarizer to [[text:your task]]". replace changes every occurrence of a token, and a
     * template without a token is left unchanged for that token.
     */
    private fun trySkillInChat(skill: Skill) {
        val taskPlaceholder = "[[text:${getString(HomeR.string.Axon_Skills_TrySkill_Placeholder)}]]"
        val prompt = getString(HomeR.string.Axon_Skills_TrySkill_Prompt)
            .replace("{skill}", skill.name)
            .replace("{task}", taskPlaceholder)
        navigateToChat(prompt)
    }

    /**
     * A null url means no clipboard write and no toast. skill_share_url is only the clip's label;
     * the url itself is the clip text.
     */
    private fun shareSkill(skill: Skill) {
        viewModel.shareSkill(skill.id, skill.name) { url ->
            url?.let {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val clip = android.content.ClipData.newPlainText("skill_share_url", it)
                clipboard.setPrimaryClip(clip)
                showToastRes(requireContext(), HomeR.string.Axon_Mobile_Copied_Toast)
            }
        }
    }

    /**
     * Uses the same [[text:...]] wrapping as trySkillInChat, but only the {description} token is
     * substituted.
     */
    private fun createSkillViaChat() {
        val taskPlaceholder = "[[text:${getString(HomeR.string.Axon_Skills_CreateViaChat_Placeholder)}]]"
        val prompt = getString(HomeR.string.Axon_Skills_CreateViaChat_Prompt)
            .replace("{description}", taskPlaceholder)
        navigateToChat(prompt)
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP together, an existing RecentListActivity in the task has the
     * activities above it finished and receives this intent through onNewIntent instead of being
     * recreated. The prompt travels in the shared_text extra, which is omitted when the prompt is
     * null.
     */
    private fun navigateToChat(prompt: String? = null) {
        val intent = RecentListActivity.createIntent(requireContext())
        if (prompt != null) {
            intent.putExtra("shared_text", prompt)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    companion object {
        fun newInstance() = SkillsFragment()
    }
}

private const val MAX_FILE_SIZE_BYTES = 10 * 1024 * 1024L // 10MB

/**
 * Holds no skill data of its own: it renders uiState and reports every action through callbacks.
 * Add-menu visibility is hoisted to the caller via showAddMenu, and only the GitHub dialog's
 * visibility and text field live here.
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

    // The status-bar insets padding keeps the title bar below the system bar, while the overlay
    // background fills the whole area.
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
                        // While isUploading is true, the add button and its menu are replaced by a
                        // spinner, so none of the four add flows can start from the title bar
                        // until the upload ends.
                        if (uiState.isUploading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = colorResource(R.color.primary_pri500),
                                strokeWidth = 2.dp
                            )
                        } else {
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
                // An empty list shows a centered message with an upload shortcut that calls the
                // same onUploadClick as the menu item. The shortcut sits outside the isUploading
                // branch.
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
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 22.dp)
                ) {
                    // Leading and trailing spacers are separate lazy items, giving 10dp above the
                    // first skill.
                    item { Spacer(modifier = Modifier.height(10.dp)) }

                    // All skills are emitted inside one item, so the LazyColumn composes and
                    // measures them together as a single block rather than one item per skill.
                    item {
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
                            // Each skill is followed by 8dp, the last one included. With the 16dp
                            // trailing spacer, that leaves 24dp below the final item.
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
        // These states are remembered inside the if block, so they are dropped when the dialog
        // leaves composition. Reopening it starts with an empty field.
        var repoUrl by remember { mutableStateOf("") }
        var isImporting by remember { mutableStateOf(false) }

        // An outside tap or back press closes the dialog only while isImporting is false.
        AlertDialog(
            onDismissRequest = {
                if (!isImporting) {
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
                        // Any non-empty text enables Import, including whitespace. The text is
                        // passed on exactly as typed, with no trimming here.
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
                        // The loading tip appears under the field only while isImporting is true.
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
 * Menu and delete-confirm visibility are local state for each row. A row click opens the detail
 * screen, while the switch and the more button handle their own taps inside the row.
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
            Text(
                text = skill.name,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.neutral_n900),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The description line and its 4dp spacer appear only for a non-empty desc, so rows
            // without one are shorter. Descriptions are cut to two lines with an ellipsis.
            if (skill.desc.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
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

        Spacer(modifier = Modifier.width(12.dp))

        // Right: switch + more menu
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // checked reads skill.enabled directly, and no local state mirrors it. The switch
            // therefore shows the new position only after the view model emits a list in which
            // this skill's enabled value has changed.
            MiroZoSwitch(
                checked = skill.enabled,
                onCheckedChange = onToggle
            )

            // The Box anchors the dropdown menu to the more button's position.
            Box(contentAlignment = Alignment.TopStart) {
                IconButton(
                    onClick = { moreExpanded = true },
                    modifier = Modifier.size(32.dp)
                ) {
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
        // The dialog has only a title, with text set to null. onDelete runs only from its confirm
        // button, which also closes the dialog first. Dismissing or cancelling just resets
        // showDeleteConfirm.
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
