/*
 * Shows a grouped list of file attachments on its own screen and opens a tapped file in
 * FileShareWebActivity. A caller invokes start(), which parks the files in a companion field and
 * launches the activity; onCreate takes them back out once and hands them to the FileListScreen
 * composable. FileListScreen sorts the files into the four FileGroupType buckets by extension and
 * content type, keeps per-group expand state, and renders headers and FileListItem rows. A row tap
 * logs an analytics event and calls back into openFile, which sends images as a set and other
 * files as a single URL.
 */
package io.mirozo.app.home.filelist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.home.ui.data.UiFileAttachment
import io.mirozo.app.home.webview.WebViewCookieUtil
import logging.Logger2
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.filetype.FileTypes
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.photopicker.image.UidTokenAsyncImage
import io.mirozo.app.universedesign.R
import io.mirozo.app.user.api.IUser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Hosts the file list screen; the list and page token are fixed in onCreate and read later by
 * openFile.
 */
@AndroidEntryPoint
class FileListActivity : Hilt_FileListActivity() {

    /**
     * Task-level page token from the launching intent; openFile uses it only when the tapped file
     * carries none of its own.
     */
    private var pageToken: String? = null
    /**
     * Every file shown on screen, kept so openFile can build the full image set around the tapped
     * image.
     */
    private var allFiles: List<UiFileAttachment> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        // Null when start() was given no token, since the extra is then never written.
        pageToken = intent.getStringExtra(EXTRA_PAGE_TOKEN)

        // Reads the handed-over list and clears it, so it can be taken only once per start() call.
        allFiles = consumePendingFiles()
        Logger2.log("FileListActivity", "FileListActivity started with ${allFiles.size} files", null)

        // The same allFiles list backs both the UI and the image set that openFile builds.
        setContent {
            FileListScreen(
                list = allFiles,
                pageToken = pageToken,
                onBack = { finish() },
                onFileClick = { file -> openFile(file) },
            )
        }
    }

    /**
     * Images go to FileShareWebActivity in image mode with parallel lists covering every image in
     * allFiles; other files open by URL, and nothing happens when they have none.
     */
    private fun openFile(file: UiFileAttachment) {
        val token = file.driveToken
        val rawUrl = file.fileUrl
        // Local shadow of the field: the file's own token wins, otherwise the activity-wide one is
        // used.
        val pageToken = file.pageToken ?: this.pageToken

        val isImage = FileShareWebActivity.isImageFile(file.path, file.name, file.contentType)
        if (isImage) {
            // Filtering with the same predicate used for the tapped file means the tapped file is
            // in this list whenever it came from allFiles.
            val imageFiles = allFiles.filter {
                FileShareWebActivity.isImageFile(
                    it.path,
                    it.name,
                    it.contentType
                )
            }

            // indexOf relies on UiFileAttachment equality; a miss (-1) falls back to the first
            // image rather than passing a negative index.
            var initialIndex = imageFiles.indexOf(file)
            if (initialIndex < 0) initialIndex = 0
            startActivity(Intent(this, FileShareWebActivity::class.java).apply {
                putExtra("extra_is_image_mode", true)
                if (pageToken != null) {
                    putExtra("extra_page_token", pageToken)
                }
                // mapNotNull drops images without a drive token, so this list can be shorter than
                // the names and paths lists; with 3 images where the second has no token it holds
                // 2 entries.
                putStringArrayListExtra(
                    "extra_image_tokens",
                    ArrayList(imageFiles.mapNotNull { it.driveToken })
                )
                putStringArrayListExtra(
                    "extra_image_names",
                    ArrayList(imageFiles.map { it.name })
                )
                putStringArrayListExtra(
                    "extra_image_paths",
                    ArrayList(imageFiles.map { it.path })
                )
                // Null tokens and versions become empty strings here, keeping one entry per image
                // so index i matches the names and paths at i.
                putStringArrayListExtra(
                    "extra_image_drive_tokens",
                    ArrayList(imageFiles.map { it.driveToken ?: "" })
                )
                putStringArrayListExtra(
                    "extra_image_drive_versions",
                    ArrayList(imageFiles.map { it.driveVersion ?: "" })
                )
                // Position of the tapped image within the lists above; tapping the third image in
                // the set gives 2.
                putExtra("extra_initial_index", initialIndex)
            })
            return
        }

        // Non-image files with a null or blank URL open nothing and give no feedback.
        if (rawUrl.isNullOrBlank()) return

        val ctx = applicationContext
        // Runs before the web screen is launched, using the application context and the URL about
        // to be loaded.
        WebViewCookieUtil.ensureSessionCookie(ctx, rawUrl)

        // Drive token and version are put only when non-null, so the receiver finds them absent
        // rather than null.
        val intent = Intent(this, FileShareWebActivity::class.java).apply {
            if (pageToken != null) {
                putExtra("extra_page_token", pageToken)
            }
            putExtra("extra_file_path", file.path)
            token?.let { putExtra("extra_drive_token", it) }
            file.driveVersion?.let { putExtra("extra_drive_version", it) }
            putExtra("extra_file_name", file.name)
            putExtra("url", rawUrl)
        }
        startActivity(intent)
    }

    /**
     * Holds the static handover between start() and onCreate; it is shared by every instance, so a
     * later start() overwrites a list that has not been consumed yet.
     */
    companion object {
        private const val EXTRA_PAGE_TOKEN = "page_token"

        // Files handed over from start() to the newly created activity
        private var pendingFiles: List<UiFileAttachment>? = null

        /**
         * Returns an empty list when nothing was handed over, and the screen then shows its empty
         * state.
         */
        private fun consumePendingFiles(): List<UiFileAttachment> {
            val files = pendingFiles ?: emptyList()
            pendingFiles = null
            return files
        }

        /**
         * Entry point for callers: keeps only attachments with isFile set, stores them for
         * onCreate and launches the activity.
         */
        fun start(
            context: Context,
            files: List<UiFileAttachment>,
            pageToken: String?
        ) {
            // Stored before startActivity so the list is in place by the time onCreate reads it.
            pendingFiles = files.filter { it.isFile }
            val intent = Intent(context, FileListActivity::class.java).apply {
                if (pageToken != null) {
                    putExtra(EXTRA_PAGE_TOKEN, pageToken)
                }
                // Starting an activity from a non-Activity context requires NEW_TASK; an Activity
                // context keeps the normal back stack.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }
}

/**
 * 文件类
 *  slide
 *  图片
 *  代码
 *  文档
 */

private val slideExtensions =
    setOf("ppt", "pptx", "slide", "slides")

/**
 * Checked after the slide set and alongside an image/ content type, so either signal puts a file
 * in Images.
 */
private val imageExtensions =
    setOf("png", "jpg", "jpeg", "gif", "bmp", "svg", "webp", "heic", "heif")

/**
 * Matched only after slides and images, so a name ending in one of these never lands in Documents.
 */
private val codeExtensions = setOf(
    "kt", "kts", "java", "swift", "m", "mm", "py", "rb", "js", "ts", "tsx",
    "c", "h", "cpp", "cc", "hpp", "cs", "go", "rs", "php", "html",
    "css", "scss", "less", "xml", "json", "sql", "sh", "bash", "yml",
    "yaml", "ini", "cfg", "gradle"
)

/**
 * 空状态组件
 */
@Composable
private fun EmptyState() {
    // Centered placeholder shown instead of the list when there are no files at all.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(io.mirozo.app.home.R.drawable.mino_icon_folder_outlined),
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.neutral_n400))
            )
            Text(
                text = "No files",
                fontSize = 15.sp,
                color = colorResource(R.color.token_text_caption)
            )
        }
    }
}

/**
 * 分组 Header
 */
@Composable
private fun FileGroupHeader(
    name: String,
    count: Int,
    expanded: Boolean,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // The whole row toggles the group; indication is null, so a tap shows no ripple.
        Row(
            modifier = Modifier.fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                )
                .padding(horizontal = 4.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The arrow is turned 90 degrees to point down when the group is open and left at 0
            // when it is closed.
            Image(
                painter = painterResource(
                    io.mirozo.app.commonui.R.drawable.mino_icon_next_outlined
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .graphicsLayer { rotationZ = if (expanded) 90f else 0f },
                colorFilter = ColorFilter.tint(colorResource(R.color.neutral_n600))
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "$name ($count)",
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(R.color.token_text_title)
            )
        }
        // A thin line under each header separates it from the rows below.
        Divider(
            thickness = 0.5.dp,
            color = colorResource(R.color.neutral_n200)
        )

    }

}

/**
 * 单条文件列表项
 */
@Composable
private fun FileListItem(
    modifier: Modifier = Modifier,
    attachment: UiFileAttachment,
    onClick: () -> Unit
) {
    val isDark = isSystemInDarkTheme()
    // Fixed light and dark background colors follow the system theme, not the app's color
    // resources.
    val backgroundColor = Color(if (isDark) 0xFF1F1F1F else 0xFFF5F5F5)
    // The icon is picked from the last path segment and the content type; it also serves as the
    // thumbnail's placeholder and error image.
    val iconRes = FileTypes.getFileIcon(
        attachment.path.substringAfterLast('/'),
        attachment.contentType,
        null
    )
    // Recomputed only when modifiedTime changes; the value is treated as seconds since epoch, so
    // "1700000000" becomes 1700000000000 ms before it is formatted in the device locale.
    val lastEditedTitle = remember(attachment.modifiedTime) {
        attachment.modifiedTime?.takeIf(String::isNotBlank)?.let { raw ->
            raw.toLongOrNull()?.times(1_000L)?.let {
                // A non-numeric value such as "abc" is shown as is, and null or blank gives an
                // empty string, which hides the caption line.
                try {
                    SimpleDateFormat("HH:mm:ss yyyy-MM-dd", Locale.getDefault()).format(Date(it))
                } catch (_: Exception) {
                    raw
                }
            } ?: raw
        }.orEmpty()
    }
    Row(
        modifier = modifier.fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .clickable(
                onClick = onClick
            )
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier.size(36.dp)
                .clip(RoundedCornerShape(6.dp)),
            contentAlignment = Alignment.Center
        ) {
            // Only image attachments with a drive token load a thumbnail; it uses the current
            // user's id, or an empty id when no user is set.
            if (attachment.isImage && attachment.driveToken != null) {
                val userId = IUser.get().user?.id.orEmpty()
                UidTokenAsyncImage(
                    token = attachment.driveToken,
                    uid = userId,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(iconRes),
                    error = painterResource(iconRes),
                    contentScale = ContentScale.Crop,
                )
                // Leaves the Box early so the static icon below is not drawn over the thumbnail.
                return@Box
            }
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
            )
        }
        Spacer(modifier = Modifier.width(14.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = attachment.name,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(R.color.token_text_title),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                lineHeight = 22.sp
            )
            // The timestamp line is omitted, not left blank, when there is nothing to show.
            if (lastEditedTitle.isNotEmpty()) {
                Text(
                    text = lastEditedTitle,
                    fontSize = 13.sp,
                    color = colorResource(R.color.token_text_caption),
                    maxLines = 1,
                    lineHeight = 18.sp
                )
            }
        }
    }
}

/**
 * 顶部栏
 */
@Composable
private fun FileListTopBar(
    onBack: () -> Unit,
    count: Int
) {
    // Back button plus title; the subtitle counts every file handed to the screen across all
    // groups.
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(start = 16.dp, end = 20.dp, top = 20.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        GradientIconButton(
            icon = painterResource(
                io.mirozo.app.commonui.R.drawable.mino_icon_back_outlined
            ),
            onClick = onBack,
            iconSize = 20.dp,
            height = 40.dp,
            contentDescription = "Back",
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Files",
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                color = colorResource(R.color.token_text_title)
            )
            Text(
                text = "$count files",
                fontSize = 13.sp,
                color = colorResource(R.color.token_text_caption)
            )
        }
    }
}

/**
 * File List 屏。
 */
@Composable
private fun FileListScreen(
    list: List<UiFileAttachment>,
    pageToken: String?,
    onBack: () -> Unit,
    onFileClick: (UiFileAttachment) -> Unit
) {
    // Recomputed only when the list instance changes; each file goes into exactly one group.
    val groups = remember(list) {
        // linkedMapOf fixes the display order to Slides, Documents, Images, Code, and all four
        // groups are kept even when empty, so a header reading (0) can appear.
        val groupMap = linkedMapOf(
            FileGroupType.SLIDES to mutableListOf<UiFileAttachment>(),
            FileGroupType.DOCUMENTS to mutableListOf(),
            FileGroupType.IMAGES to mutableListOf(),
            FileGroupType.CODE to mutableListOf()
        )
        // The extension is the text after the last dot of the last path segment, lowercased;
        // "a/b/Deck.PPTX" gives "pptx", and a name with no dot gives "".
        list.forEach { attachment ->
            val lowerExt = attachment.path.substringAfterLast('/').substringAfterLast('.', "")
                .lowercase()
            val lowerContentType = attachment.contentType?.lowercase()
            // The first match wins: a slide extension beats an image content type, and anything
            // unmatched becomes a document.
            val type = when {
                lowerExt in slideExtensions -> FileGroupType.SLIDES
                lowerContentType?.startsWith("image/") == true || lowerExt in imageExtensions -> FileGroupType.IMAGES
                // Parsed as (content type contains both text and code) or a code extension; a .txt
                // file typed "text/x-code" and any .py file both go to Code.
                lowerContentType?.contains("text") == true &&
                        lowerContentType.contains("code") || lowerExt in codeExtensions -> FileGroupType.CODE
                else -> FileGroupType.DOCUMENTS
            }
            // The map is prefilled for every FileGroupType, so this lookup never misses.
            groupMap[type]?.add(attachment)
        }
        groupMap.entries.map { FileTypeGroup(it.key, it.value) }
    }
    // Survives recompositions and is keyed by group type rather than by the list, so expand
    // choices persist when the list changes.
    val groupExpansionState = remember { mutableStateMapOf<FileGroupType, Boolean>() }
    // Groups seen for the first time default to expanded; existing entries, collapsed ones
    // included, are left as set.
    groups.forEach { group ->
        if (groupExpansionState[group.type] == null) {
            groupExpansionState[group.type] = true
        }
    }
    Column(
        modifier = Modifier.fillMaxSize()
            .background(colorResource(R.color.token_bg_mobile_bg_base))
            .windowInsetsPadding(WindowInsets.systemBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FileListTopBar(
            onBack = onBack,
            count = list.size
        )
        // The top bar still shows, reading "0 files", above the empty state.
        if (list.isEmpty()) {
            EmptyState()
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
            ) {
                // Each group emits one header item, then its rows only while it is expanded.
                groups.forEach { group ->
                    val isExpanded = groupExpansionState[group.type] ?: true
                    // The toggle writes the negation of the value read in this composition, so
                    // each tap flips the state.
                    item {
                        FileGroupHeader(
                            name = group.type.displayName,
                            count = group.files.size,
                            expanded = isExpanded,
                            onClick = { groupExpansionState[group.type] = !isExpanded }
                        )
                    }
                    if (isExpanded) {
                        // Each row's 8 dp top padding provides the spacing between rows, since the
                        // LazyColumn itself adds none.
                        items(group.files) { file ->
                            FileListItem(
                                modifier = Modifier.padding(top = 8.dp),
                                attachment = file,
                                onClick = {
                                    val drive = file.driveToken
                                    AppLogEventSink.onEvent(
                                        "axon_mobile_file_item_click",
                                        mutableMapOf<String, String>().apply {
                                            // Task and drive tokens go into the event only when
                                            // present; the event is sent before onFileClick opens
                                            // the file.
                                            pageToken?.let { put("task_token", it) }
                                            drive?.let { put("drive_token", it) }
                                            put("role", "assistant")
                                            // The role and the all-file flag are the same for
                                            // every click from this screen.
                                            put("is_all_file", false.toString())
                                        })
                                    onFileClick(file)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
