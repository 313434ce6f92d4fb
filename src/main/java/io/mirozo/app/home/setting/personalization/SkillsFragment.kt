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
import io.mirozo.app.home.R
import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.home.setting.SettingTheme
import java.io.File
import java.io.FileOutputStream

@AndroidEntryPoint
class SkillsFragment : Hilt_SkillsFragment() {

    /**
     * The ViewModel is scoped to this fragment and survives configuration changes.
     */
    private val viewModel: SkillsViewModel by viewModels()

    private var filePickerMode: FilePickerMode = FilePickerMode.UPLOAD
    private var skillToReplace: Skill? = null

    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                handleFileSelected(uri)
            }
        }
    }

    private val skillWriteLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The list is reloaded only when the write form returns RESULT_OK; a cancelled form
            // leaves it unchanged.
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
                val uiState by viewModel.uiState.collectAsState()
                var showUploadMenu by remember { mutableStateOf(false) }

                // The effect is keyed on the message, and clearing it after display lets the same
                // text trigger the effect again later.
                LaunchedEffect(uiState.error) {
                    uiState.error?.let {
                        showToast(this@apply.context, it)
                        viewModel.clearError()
                    }
                }

                LaunchedEffect(uiState.successMessage) {
                    uiState.successMessage?.let {
                        showToast(this@apply.context, it)
                        viewModel.clearSuccessMessage()
                    }
                }

                // The screen names skills by id; each id is looked up in the loaded list.
                val skillById = { id: String -> uiState.skills.find { it.id == id } }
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
                                    getString(R.string.Axon_Skills_GithubImport_ImportSuccess_Toast)
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made in the detail, recommended or write
        // screens.
        viewModel.loadSkills()
    }

    private fun openFilePicker(mode: FilePickerMode, skill: Skill?) {
        // The result callback receives only a Uri, so the mode and target skill are kept in fields
        // and read back in handleFileSelected.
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

    private fun handleFileSelected(uri: Uri) {
        val context = requireContext()
        val sizeBytes = getFileSize(uri)

        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. A size of 0, returned when the
        // provider reports no size, is not rejected here.
        if (sizeBytes > 10 * 1024 * 1024) {
            showToast(context, getString(R.string.Axon_AddSkillError_UploadFailSize_Toast))
            return
        }

        // If the provider gives no stream, the selection is dropped without any message.
        val inputStream = context.contentResolver.openInputStream(uri) ?: return
        // Only the last path segment of the provider-supplied name is used, so the copy stays in the cache dir
        val fileName = getFileName(uri)?.let { File(it).name } ?: "skill_file"
        // A file with the same name already in the cache dir is overwritten by this copy.
        val tempFile = File(context.cacheDir, fileName)
        FileOutputStream(tempFile).use { output ->
            inputStream.copyTo(output)
        }
        inputStream.close()

        when (filePickerMode) {
            FilePickerMode.UPLOAD -> {
                viewModel.uploadSkill(
                    tempFile.absolutePath,
                    sizeBytes
                ) {
                    // The temp copy is removed only when the upload reports completion.
                    tempFile.delete()
                }
            }

            FilePickerMode.REPLACE -> {
                skillToReplace?.let { skill ->
                    viewModel.replaceSkill(
                        skill.id,
                        tempFile.absolutePath,
                        sizeBytes
                    ) {
                        tempFile.delete()
                        showToastRes(requireContext(), R.string.Axon_Skills_FileUploaded_Toast)
                    }
                }
                // Cleared after the request is started so that a later pick does not reuse the
                // previous target.
                skillToReplace = null
            }
        }
    }

    private fun getFileName(uri: Uri): String? {
        val cr: ContentResolver = context?.contentResolver ?: return null
        return cr.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex =
                cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            // If there is no DISPLAY_NAME column this returns null, and the caller falls back to
            // "skill_file".
            if (nameIndex >= 0) cursor.getString(nameIndex) else null
        }
    }

    private fun getFileSize(uri: Uri): Long {
        val cr: ContentResolver = context?.contentResolver ?: return 0
        var size = 0L
        cr.query(uri, null, null, null, null)?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(android.provider.OpenableColumns.SIZE)
            cursor.moveToFirst()
            // Without a SIZE column, size stays 0.
            if (sizeIndex >= 0) size = cursor.getLong(sizeIndex)
        }
        return size
    }

    private fun addSkillToProject(skill: Skill) {
        viewModel.fetchProjectSpaces { spaces ->
            if (spaces.isEmpty()) {
                val context = requireContext()
                showToast(context, getString(R.string.Axon_Skills_SkillList_NoProjects_EmptyState))
                return@fetchProjectSpaces
            }
            showProjectSpacesPicker(skill, spaces)
        }
    }

    private fun showProjectSpacesPicker(
        skill: Skill,
        spaces: List<SpaceInfo>
    ) {
        // Names keep the order of spaces, so the index of the tapped item maps straight back to
        // spaces[which].
        val names = spaces.map { it.name }.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.Axon_Skills_AddToProject_Menu))
            .setItems(names) { _, which ->
                viewModel.addSkillToProject(skill.id, skill.fileToken, spaces[which].id) { success ->
                    if (success) {
                        showToast(requireContext(), getString(R.string.Axon_Skills_AddSuccess_Toast))
                    }
                }
            }
            .setNegativeButton(R.string.Axon_Common_Cancel_Button, null)
            .show()
    }

    private fun openRecommendedSkills() {
        SkillsTracker.skillsPageClick(SkillsTracker.SkillsPageClick.RECOMMENDED)
        startActivity(RecommendedSkillsActivity.createIntent(requireContext()))
    }

    private fun openSkillWriteForm() {
        val intent = SkillWriteActivity.createIntent(requireContext())
        skillWriteLauncher.launch(intent)
    }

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

    private fun trySkillInChat(skill: Skill) {
        // The {skill} and {task} tokens are replaced literally. For example, "Use {skill} for
        // {task}" with the name "Docs" becomes "Use Docs for [[text:…]]".
        val taskPlaceholder = "[[text:${getString(R.string.Axon_Skills_TrySkill_Placeholder)}]]"
        val prompt = getString(R.string.Axon_Skills_TrySkill_Prompt)
            .replace("{skill}", skill.name)
            .replace("{task}", taskPlaceholder)
        navigateToChat(prompt)
    }

    private fun shareSkill(skill: Skill) {
        viewModel.shareSkill(skill.id, skill.name) { url ->
            url?.let {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val clip = android.content.ClipData.newPlainText("skill_share_url", it)
                clipboard.setPrimaryClip(clip)
                showToastRes(requireContext(), R.string.Axon_Mobile_Copied_Toast)
            }
        }
    }

    private fun createSkillViaChat() {
        val taskPlaceholder = "[[text:${getString(R.string.Axon_Skills_CreateViaChat_Placeholder)}]]"
        val prompt = getString(R.string.Axon_Skills_CreateViaChat_Prompt)
            .replace("{description}", taskPlaceholder)
        navigateToChat(prompt)
    }

    private fun navigateToChat(prompt: String? = null) {
        val intent = RecentListActivity.createIntent(requireContext())
        if (prompt != null) {
            // The "shared_text" extra is added only when a prompt is given.
            intent.putExtra("shared_text", prompt)
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing RecentListActivity in the task. It finishes
        // the activities above it and delivers this intent to that instance instead of creating a
        // new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    companion object {
        fun newInstance() = SkillsFragment()
    }
}
