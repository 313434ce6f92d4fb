/*
 * Shows one skill's bundled markdown files as a collapsible folder tree, and lets the user open a
 * file or try the skill in chat. The activity reads the skill fields from intent extras into
 * SkillDisplayData. It then hands SkillDetailScreen lambdas for going back, trying the skill,
 * loading content and opening a file. SkillDetailScreen asks for content once per skill id, and
 * loadSkillContent returns either content or an error message on the UI thread. The flat list of
 * slash-separated file names becomes nested folder and file nodes, which FileTreeItem draws
 * recursively through one shared path-keyed expansion map.
 */
package io.mirozo.app.home.setting.personalization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bytedance.axon.axon_android.SkillContent
import com.bytedance.axon.axon_android.SkillContentCallback
import com.bytedance.axon.axon_android.SkillMarkdownFile
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.home.R
import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.home.setting.SettingTheme
import io.mirozo.app.rust.jvm.RustViewModel
import javax.inject.Inject

/**
 * Hilt supplies rustViewModel, which is only read from loadSkillContent after onCreate has set the
 * content.
 */
@AndroidEntryPoint
class SkillDetailActivity : Hilt_SkillDetailActivity() {

    /**
     * createIntent and onCreate must use the same keys; if a key is missing, onCreate falls back
     * to its defaults.
     */
    companion object {
        private const val EXTRA_SKILL_ID = "extra_skill_id"
        private const val EXTRA_SKILL_NAME = "extra_skill_name"
        private const val EXTRA_SKILL_DESCRIPTION = "extra_skill_description"
        private const val EXTRA_SKILL_ENABLED = "extra_skill_enabled"
        private const val EXTRA_SKILL_VERSION = "extra_skill_version"
        private const val EXTRA_SKILL_LICENSE = "extra_skill_license"
        private const val EXTRA_SKILL_FILE_TOKEN = "extra_skill_file_token"
        private const val EXTRA_SHOW_TRY_BUTTON = "extra_show_try_button"

        /**
         * showTryButton defaults to true, matching the default onCreate uses when the extra is
         * absent.
         */
        fun createIntent(
            context: Context,
            skillId: String,
            skillName: String,
            skillDescription: String,
            skillEnabled: Boolean,
            skillVersion: String,
            skillLicense: String,
            skillFileToken: String,
            showTryButton: Boolean = true
        ): Intent {
            return Intent(context, SkillDetailActivity::class.java).apply {
                putExtra(EXTRA_SKILL_ID, skillId)
                putExtra(EXTRA_SKILL_NAME, skillName)
                putExtra(EXTRA_SKILL_DESCRIPTION, skillDescription)
                putExtra(EXTRA_SKILL_ENABLED, skillEnabled)
                putExtra(EXTRA_SKILL_VERSION, skillVersion)
                putExtra(EXTRA_SKILL_LICENSE, skillLicense)
                putExtra(EXTRA_SKILL_FILE_TOKEN, skillFileToken)
                putExtra(EXTRA_SHOW_TRY_BUTTON, showTryButton)
            }
        }
    }

    /**
     * Read on every content load; when its currentUserVM or the skills VM is null, the load
     * reports an error message instead of fetching.
     */
    @Inject
    lateinit var rustViewModel: RustViewModel

    /**
     * Set in onCreate before setContent, so the let in the content block always runs. Absent
     * string extras become empty strings, and enabled becomes false.
     */
    private var skillData: SkillDisplayData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()

        // Parse intent data
        skillData = SkillDisplayData(
            id = intent.getStringExtra(EXTRA_SKILL_ID) ?: "",
            name = intent.getStringExtra(EXTRA_SKILL_NAME) ?: "",
            description = intent.getStringExtra(EXTRA_SKILL_DESCRIPTION) ?: "",
            enabled = intent.getBooleanExtra(EXTRA_SKILL_ENABLED, false),
            version = intent.getStringExtra(EXTRA_SKILL_VERSION) ?: "",
            license = intent.getStringExtra(EXTRA_SKILL_LICENSE) ?: "",
            fileToken = intent.getStringExtra(EXTRA_SKILL_FILE_TOKEN) ?: ""
        )

        val showTryButton = intent.getBooleanExtra(EXTRA_SHOW_TRY_BUTTON, true)

        setContent {
            SettingTheme {
                // The arguments are positional and follow SkillDetailScreen's parameter order:
                // back, button click, content loader, file click. Reordering those parameters
                // would silently swap the lambdas.
                skillData?.let { skill ->
                    SkillDetailScreen(
                        skill,
                        showTryButton,
                        { finish() },
                        { trySkillInChat(skill) },
                        { callback -> loadSkillContent(skill, callback) },
                        { fileName, content -> openMarkdownViewer(fileName, content) }
                    )
                }
            }
        }
    }

    /**
     * Reports through callback once, with either content and null or null and an error message. An
     * empty fileToken returns early, before any VM lookup.
     */
    private fun loadSkillContent(skill: SkillDisplayData, callback: (SkillContent?, String?) -> Unit) {
        if (skill.fileToken.isEmpty()) {
            callback.invoke(null, "No file token available")
            return
        }

        // currentUserVM and getSkillsVm can each yield null, and both cases end with the same
        // message.
        val rustModel = rustViewModel.currentUserVM
        val skillsVm = rustModel?.getSkillsVm()
        if (skillsVm == null) {
            callback.invoke(null, "Skills VM not available")
            return
        }

        // Both outcomes are posted with runOnUiThread because the callback writes Compose state in
        // SkillDetailScreen. runOnUiThread runs the block at once when already on the main thread.
        skillsVm.getSkillContent(
            skill.id,
            skill.name,
            skill.fileToken,
            object : SkillContentCallback {
                override fun onSuccess(content: SkillContent) {
                    runOnUiThread {
                        callback.invoke(content, null)
                    }
                }

                override fun onFailed(error: String) {
                    runOnUiThread {
                        callback.invoke(null, error)
                    }
                }
            }
        )
    }

    /**
     * The file text comes from the already loaded content and is handed to
     * MarkdownViewerActivity.createIntent rather than fetched again.
     */
    private fun openMarkdownViewer(fileName: String, content: String) {
        startActivity(MarkdownViewerActivity.createIntent(this, fileName, content))
    }

    /**
     * Fills the prompt template and sends it to the chat list as the shared_text extra. Every
     * {skill} becomes the skill name, and every {task} becomes the placeholder string wrapped in
     * [[text:...]]. For example, a template "Use {skill} to {task}" with the name Notes gives "Use
     * Notes to [[text:<placeholder>]]".
     */
    private fun trySkillInChat(skill: SkillDisplayData) {
        val taskPlaceholder = "[[text:${getString(R.string.Axon_Skills_TrySkill_Placeholder)}]]"
        val promptTemplate = getString(R.string.Axon_Skills_TrySkill_Prompt)
        val promptText = promptTemplate.replace("{skill}", skill.name).replace("{task}", taskPlaceholder)

        val intent = RecentListActivity.createIntent(this)
        intent.putExtra("shared_text", promptText)
        // With CLEAR_TOP plus SINGLE_TOP, an existing RecentListActivity in the task comes to the
        // front and the activities above it, this one included, are finished. That instance then
        // receives the intent through onNewIntent instead of being recreated.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }
}

/**
 * Shows a centered folder icon above a caption; used both for load errors and for a skill with no
 * files.
 */
@Composable
private fun EmptyState(text: String) {
    val textColorCaption = colorResource(id = R.color.token_text_caption)
    val emptyIconColor = colorResource(id = R.color.neutral_n400)
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(io.mirozo.app.home.R.drawable.mino_icon_folder_outlined), contentDescription = null, modifier = Modifier.size(56.dp), colorFilter = ColorFilter.tint(emptyIconColor))
            Text(text = text, color = textColorCaption, fontSize = 15.sp)
        }
    }
}

/**
 * Draws one node and, for expanded folders, its descendants recursively, indenting 16 dp per depth
 * level. expansionState is the single map owned by SkillDetailScreen and keyed by full path, so
 * same-named folders in different places expand independently.
 */
@Composable
private fun FileTreeItem(node: FileTreeNode, depth: Int, expansionState: MutableMap<String, Boolean>, onFileClick: (name: String, content: String) -> Unit) {
    val isDarkTheme = isSystemInDarkTheme()
    val textColorTitle = colorResource(id = R.color.token_text_title)
    val iconColor = colorResource(id = R.color.neutral_n600)
    val borderColor = colorResource(id = R.color.neutral_n200)
    val selectedColor = if (isDarkTheme) Color(0xFF1F1F1F) else Color(0xFFF5F5F5)

    when (node) {
        is FileTreeNode.Folder -> {
            // A path absent from the map counts as collapsed, so a folder stays closed unless the
            // auto-expand step marked it.
            val isExpanded = expansionState[node.path] ?: false
            // The remembered source, together with indication = null, gives the folder row no
            // ripple on tap.
            val interactionSource = remember { MutableInteractionSource() }
            Column {
                // The toggle writes into the snapshot map, which recomposes this item. Start
                // padding is depth * 16 + 4 dp, for example 36 dp at depth 2.
                Row(modifier = Modifier.fillMaxWidth().clickable(interactionSource = interactionSource, indication = null) { expansionState[node.path] = !isExpanded }.padding(start = (depth * 16 + 4).dp, top = 10.dp, end = 4.dp, bottom = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(painter = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_next_outlined), contentDescription = null, modifier = Modifier.size(18.dp).graphicsLayer { rotationZ = if (isExpanded) 90f else 0f }, colorFilter = ColorFilter.tint(iconColor))
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(painter = painterResource(io.mirozo.app.home.R.drawable.mino_icon_folder_outlined), contentDescription = null, modifier = Modifier.size(20.dp), colorFilter = ColorFilter.tint(iconColor))
                    Spacer(modifier = Modifier.width(8.dp))
                    // The count covers direct children only, folders and files alike, not every
                    // nested file.
                    Text(text = "${node.name} (${node.children.size})", color = textColorTitle, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                }
                Divider(modifier = Modifier.padding(start = (depth * 16).dp), thickness = 0.5.dp, color = borderColor)
                if (isExpanded) {
                    // Children are composed eagerly inside this Column rather than as separate
                    // lazy items, so an expanded subtree is laid out as part of its top-level
                    // LazyColumn item.
                    node.children.forEach { child -> FileTreeItem(node = child, depth = depth + 1, expansionState = expansionState, onFileClick = onFileClick) }
                }
            }
        }
        is FileTreeNode.File -> {
            Column {
                // The outer start padding of depth * 16 dp and the 8 dp top padding come before
                // clip and background, so the rounded highlight is inset. The inner 14 dp padding
                // lies inside the tappable area.
                Row(modifier = Modifier.fillMaxWidth().padding(start = (depth * 16).dp, top = 8.dp).clip(RoundedCornerShape(12.dp)).background(selectedColor).clickable { onFileClick(node.name, node.content) }.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(painter = painterResource(io.mirozo.app.home.R.drawable.mino_icon_docx), contentDescription = null, modifier = Modifier.size(24.dp))
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(text = node.name, color = textColorTitle, fontSize = 15.sp, fontWeight = FontWeight.Normal)
                }
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
    }
}

/**
 * Keeps loading, error, tree and count state locally and drives the load through onLoadContent.
 * The caller decides how content is fetched and must invoke the passed callback.
 */
@Composable
private fun SkillDetailScreen(skill: SkillDisplayData, showButton: Boolean = true, onBack: () -> Unit, onButtonClick: () -> Unit, onLoadContent: ((SkillContent?, String?) -> Unit) -> Unit, onFileClick: (name: String, content: String) -> Unit) {
    var isLoading by remember { mutableStateOf(true) }
    var fileTree by remember { mutableStateOf<List<FileTreeNode>>(emptyList()) }
    var error by remember { mutableStateOf<String?>(null) }
    var fileCount by remember { mutableStateOf(0) }
    val expansionState = remember { mutableStateMapOf<String, Boolean>() }

    // Keyed on skill.id, so the load runs on first composition and again only if the id changes;
    // remembered state is not reset between runs.
    LaunchedEffect(skill.id) {
        // Auto-expansion applies when at most 10 files came back and getMaxDepth is at most 4,
        // with root entries counted as depth 1. For example, a/b/c/d/x.md gives depth 5, so its
        // folders stay collapsed. The callback sets error and clears isLoading on success and
        // failure alike. Without a file token nothing loads, and the screen falls through to the
        // "No content" state.
        if (skill.fileToken.isNotEmpty()) {
            // Expand all folders when the tree is small and shallow
            onLoadContent { content, err -> if (content != null) { val tree = buildFileTree(content.markdownFiles); fileTree = tree; fileCount = content.markdownFiles.size; val maxDepth = getMaxDepth(tree); if (fileCount <= 10 && maxDepth <= 4) { collectFolderPaths(tree).forEach { path -> expansionState[path] = true } } }; error = err; isLoading = false }
        } else { isLoading = false }
    }

    Column(modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.token_bg_mobile_bg_base)).windowInsetsPadding(WindowInsets.systemBars)) {
        SkillDetailTopBar(skill.name, fileCount, onBack)
        // Branch order matters: loading hides everything, an error wins over any tree, and an
        // empty tree with no error shows "No content".
        when {
            isLoading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(modifier = Modifier.size(32.dp), color = colorResource(id = R.color.primary_pri500)) }
            // error is a delegated var, so Kotlin cannot smart-cast it to non-null; the elvis
            // supplies a non-null String for the parameter.
            error != null -> EmptyState(text = error ?: "Unknown error")
            fileTree.isNotEmpty() -> {
                // weight(1f) gives the list the leftover height, so the button below stays on
                // screen.
                LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth(), contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)) {
                    // The keys are top-level paths, which are unique because buildFileTree derives
                    // them from map keys.
                    items(fileTree, key = { it.path }) { node -> FileTreeItem(node = node, depth = 0, expansionState = expansionState, onFileClick = onFileClick) }
                }
                // The button appears only alongside a non-empty tree, never in the loading, error
                // or empty states.
                if (showButton) {
                    Button(onClick = onButtonClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 22.dp, vertical = 16.dp).height(52.dp), shape = RoundedCornerShape(26.dp), colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.neutral_n950))) { Text(text = stringResource(R.string.Axon_Skills_TrySkill_Button), color = colorResource(id = R.color.neutral_n00), fontSize = 16.sp, fontWeight = FontWeight.Medium) }
                }
            }
            else -> EmptyState(text = "No content")
        }
    }
}

/**
 * The file count line is hidden while fileCount is 0, which covers loading, errors and skills
 * without files.
 */
@Composable
private fun SkillDetailTopBar(title: String, fileCount: Int, onBack: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 20.dp, bottom = 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        GradientIconButton(icon = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_back_outlined), iconSize = 20.dp, height = 40.dp, onClick = onBack, contentDescription = "Back")
        Spacer(modifier = Modifier.width(12.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = title, color = colorResource(id = R.color.token_text_title), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            if (fileCount > 0) { Text(text = "$fileCount files", color = colorResource(id = R.color.token_text_caption), fontSize = 13.sp) }
        }
    }
}

/**
 * Turns slash-separated file names into nested maps, where each key maps either to another map (a
 * folder) or to the SkillMarkdownFile itself (a file), then converts them into sorted nodes. Empty
 * segments are dropped, so "/docs//a.md" becomes docs then a.md. A name with no segments adds
 * nothing, and a repeated full path keeps the last file.
 */
private fun buildFileTree(files: List<SkillMarkdownFile>): List<FileTreeNode> {
    val root = mutableMapOf<String, Any>()
    files.forEach { file ->
        val pathParts = file.fileName.split("/").filter { it.isNotEmpty() }
        // current starts at root for each file and moves down one map level per folder segment.
        var current = root
        pathParts.forEachIndexed { index, part -> val isFile = index == pathParts.lastIndex; if (isFile) { current[part] = file } else { current = current.getOrPut(part) { mutableMapOf<String, Any>() } as MutableMap<String, Any> } }
    }
    return convertToNodes(root, "")
}

/**
 * Does a pre-order walk that returns every folder path at any depth, with each parent before its
 * children.
 */
private fun collectFolderPaths(nodes: List<FileTreeNode>): List<String> {
    val paths = mutableListOf<String>()
    nodes.forEach { node -> if (node is FileTreeNode.Folder) { paths.add(node.path); paths.addAll(collectFolderPaths(node.children)) } }
    return paths
}

/**
 * Builds the nodes for one map level. Each path is the parent path plus "/" plus the key, or just
 * the key at the root.
 */
private fun convertToNodes(map: Map<String, Any>, parentPath: String): List<FileTreeNode> {
    val nodes = mutableListOf<FileTreeNode>()
    map.forEach { (name, value) ->
        val currentPath = if (parentPath.isEmpty()) name else "$parentPath/$name"
        // buildFileTree writes only maps and SkillMarkdownFile values, so these two branches cover
        // every entry it produces.
        when (value) {
            is SkillMarkdownFile -> nodes.add(FileTreeNode.File(name, currentPath, value.content))
            is Map<*, *> -> { @Suppress("UNCHECKED_CAST") nodes.add(FileTreeNode.Folder(name, currentPath, convertToNodes(value as Map<String, Any>, currentPath))) }
        }
    }
    // Folders sort before files because false orders before true, then entries sort by name. For
    // example, b.md, c/, a/ becomes a, c, b.md. Names compare with case-sensitive String ordering.
    return nodes.sortedWith(compareBy<FileTreeNode> { it is FileTreeNode.File }.thenBy { it.name })
}

/**
 * Counts the nesting levels that hold nodes: the given list is level currentDepth and each
 * folder's children one more. For example, a/x.md gives 2. Files never add a level, so a list with
 * only files returns 1.
 */
private fun getMaxDepth(nodes: List<FileTreeNode>, currentDepth: Int = 1): Int {
    var maxDepth = currentDepth
    nodes.forEach { if (it is FileTreeNode.Folder) { val childDepth = getMaxDepth(it.children, currentDepth + 1); if (childDepth > maxDepth) maxDepth = childDepth } }
    return maxDepth
}
