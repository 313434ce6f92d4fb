/*
 * Shows the assistant's profile files as a paged list split into date sections, or an illustration
 * when there are no files and none are loading. FilesScreen gets files and page state from the
 * view model in a composition local. It loads the first page once, and loads more whenever the
 * list's last item becomes visible. Each file goes into one of up to five buckets by how many
 * calendar days old it is, drawn as a DateHeader followed by FileItem rows. Visible rows send one
 * view event per drive token, and a tap sends a click event and then opens images in a photo
 * preview and other files in a web activity.
 */
package io.mirozo.app.assistant.ui.profile

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lifecycle.AppContext
import app.filetype.FileTypes
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.R.drawable
import io.mirozo.app.assistant.R.string
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.ProfileFile
import io.mirozo.app.assistant.viewmodel.AssistantCompositionLocals
import io.mirozo.app.photopicker.image.UidTokenAsyncImage
import io.mirozo.app.photopicker.preview.PhotoPreviewActivity
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.universedesign.R
import io.mirozo.app.user.api.IUser
import io.mirozo.app.webcontainer.AxonWebActivity
import logging.Logger2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Extensions that isImageFile treats as images; they are compared after lowercasing, so "PNG" also
 * matches.
 */
private val imageExtensions = setOf("png", "jpg", "jpeg", "gif", "bmp", "svg", "webp", "heic", "heif")

/**
 * Title above each date group; the text is already localized by formatDateForGroup.
 */
@Composable
private fun DateHeader(date: String) {
    Text(
        text = date,
        modifier = Modifier
            .padding(top = 16.dp, bottom = 8.dp),
        color = colorResource(R.color.neutral_n350),
        fontSize = 13.sp,
    )
}

@Composable
private fun FileItem(file: ProfileFile, onClick: () -> Unit) {
    // Decides whether the 40dp slot loads a remote thumbnail or shows only the type icon.
    val isImage = isImageFile(file.name, file.path)
    // The type icon is also the placeholder and error image for thumbnails, so an image that fails
    // to load still shows its type icon.
    val iconRes = FileTypes.getFileIcon(file.name, null, file.path)
    // Used with indication = null, so tapping a row draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.token_bg_mobile_bg_component))
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(6.dp)),
            contentAlignment = Alignment.Center
        ) {
            if (isImage) {
                // Loads the thumbnail by drive token for the signed-in user's id; Crop fills the
                // box, which is clipped to rounded corners.
                UidTokenAsyncImage(
                    token = file.driveToken,
                    uid = IUser.get().user?.id ?: "",
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(iconRes),
                    error = painterResource(iconRes),
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        // Right: filename + time
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = file.name,
                fontSize = 15.sp,
                fontWeight = FontWeight.W500,
                color = colorResource(R.color.token_text_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // modifiedTime is in seconds, hence the multiply by 1000, e.g. 1700000000 becomes
            // 1700000000000 ms. Zero means no time and shows nothing. Only hour and minute in the
            // device locale are shown, because the section header gives the day.
            val timeText = if (file.modifiedTime != 0L) {
                val date = Date(file.modifiedTime * 1000)
                val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
                formatter.format(date)
            } else ""
            Text(
                text = timeText,
                color = colorResource(R.color.neutral_n350),
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Reads files and UI state from the view model, starts loading, and picks either the empty state
 * or the sectioned list.
 */
@Composable
internal fun FilesScreen(
    modifier: Modifier = Modifier,
) {
    val viewModel = AssistantCompositionLocals.viewModelLocal.current
    val filesState by viewModel.filesDataState.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    // The claw token exists only while the page is in the Main state; without it no view or click
    // events are sent.
    val currentClawToken = (uiState.pageState as? AssistantPageState.Main)?.clawToken

    // Keyed on Unit, so this runs once each time the screen enters composition. It fetches the
    // first page only when nothing is loaded yet and no load is running.
    LaunchedEffect(Unit) {
        if (filesState.files.isEmpty() && !filesState.isLoading) {
            viewModel.loadFiles()
        }
    }
    // Drive tokens that have already sent a view event, so each file is reported at most once
    // until the reset below.
    val exposedFileTokens = remember { mutableStateOf<Set<String>>(emptySet()) }

    // 重置：当 files 数量发生变化时，清空已曝光记录
    val stateFilesSize = filesState.files.size
    // Any change in the list size, such as a new page being added, clears the set, so files still
    // on screen can be reported again.
    LaunchedEffect(stateFilesSize) {
        exposedFileTokens.value = emptySet()
    }

    // Empty state, shown only after loading is done and the list is still empty.
    if (filesState.files.isEmpty() && !filesState.isLoading) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(drawable.assistant_illustration),
                    contentDescription = null,
                    modifier = Modifier.size(160.dp)
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(string.Axon_Assistant_NothingHereYet_Empty),
                    color = colorResource(R.color.token_text_caption),
                    fontSize = 14.sp
                )
            }
        }
    } else {
        val listState = rememberLazyListState()

        // Check if we need to load more
        val shouldLoadMore = remember {
            derivedStateOf {
                val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1 && !filesState.isLoading
            }
        }
        // Keyed on the boolean, so this reruns only when the value flips. loadMoreFiles is
        // therefore called once per change from false to true, not on every scroll frame.
        LaunchedEffect(shouldLoadMore.value) {
            if (shouldLoadMore.value) {
                viewModel.loadMoreFiles()
            }
        }

        // Group files by date
        val groupedFiles = remember(filesState.files) {
            val today = mutableListOf<ProfileFile>()
            val yesterday = mutableListOf<ProfileFile>()
            val last7Days = mutableListOf<ProfileFile>()
            val last30Days = mutableListOf<ProfileFile>()
            val earlier = mutableListOf<ProfileFile>()

            filesState.files.forEach { file ->
                val fileTime = file.modifiedTime
                // Convert to start of day for accurate day comparison
                val calendar = Calendar.getInstance()
                val fileCalendar = Calendar.getInstance()
                fileCalendar.timeInMillis = fileTime * 1000 // Convert seconds to milliseconds

                // Reset to start of day
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)

                fileCalendar.set(Calendar.HOUR_OF_DAY, 0)
                fileCalendar.set(Calendar.MINUTE, 0)
                fileCalendar.set(Calendar.SECOND, 0)
                fileCalendar.set(Calendar.MILLISECOND, 0)

                val todayTime = calendar.timeInMillis
                val fileTimeMs = fileCalendar.timeInMillis

                // Difference between two midnights in whole days; e.g. a file from three days ago
                // gives 3 and goes into last7Days.
                val diff = todayTime - fileTimeMs
                val daysDiff = TimeUnit.MILLISECONDS.toDays(diff)

                // A negative difference, for a time after today, matches none of the ranges and
                // goes to earlier, as does a modifiedTime of 0.
                when {
                    daysDiff == 0L -> today.add(file)
                    daysDiff == 1L -> yesterday.add(file)
                    daysDiff in 2..6 -> last7Days.add(file)
                    daysDiff in 7..29 -> last30Days.add(file)
                    else -> earlier.add(file)
                }
            }

            // Create non-empty sections, newest files first within each section
            val sections = mutableListOf<GroupedFiles>()
            // Empty buckets are skipped so no header appears without files; each section lists its
            // newest files first.
            today.takeIf { it.isNotEmpty() }?.let { sections.add(GroupedFiles("today", it.sortedByDescending { f -> f.modifiedTime })) }
            yesterday.takeIf { it.isNotEmpty() }?.let { sections.add(GroupedFiles("yesterday", it.sortedByDescending { f -> f.modifiedTime })) }
            last7Days.takeIf { it.isNotEmpty() }?.let { sections.add(GroupedFiles("last7days", it.sortedByDescending { f -> f.modifiedTime })) }
            last30Days.takeIf { it.isNotEmpty() }?.let { sections.add(GroupedFiles("last30days", it.sortedByDescending { f -> f.modifiedTime })) }
            earlier.takeIf { it.isNotEmpty() }?.let { sections.add(GroupedFiles("earlier", it.sortedByDescending { f -> f.modifiedTime })) }

            // Sort sections: today, yesterday, last7days, last30days, earlier
            val sectionOrder = listOf("today", "yesterday", "last7days", "last30days", "earlier")
            // Result order is fixed by the index of each key in sectionOrder.
            sections.sortedBy { sectionOrder.indexOf(it.dateKey) }
        }

        // 文件卡片曝光：基于可见 LazyColumn items
        LaunchedEffect(listState) {
            // snapshotFlow emits again whenever the visible items change; the collection lasts as
            // long as the effect keyed on listState.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo }.collect { visibleItems ->
                for (item in visibleItems) {
                    // Only file rows use String keys with the file_ prefix; header items have no
                    // String key and are skipped.
                    val key = item.key as? String ?: continue
                    if (!key.startsWith("file_")) continue

                    val keyContent = key.removePrefix("file_")
                    // Keys have the form file_<driveToken>_<position>. The last part is the
                    // position, so dropping it and joining the rest rebuilds tokens that contain
                    // underscores, e.g. file_ab_cd_7 gives ab_cd.
                    val parts = keyContent.split("_")
                    if (parts.size < 2) continue

                    val driveToken = parts.dropLast(1).joinToString("_")
                    if (exposedFileTokens.value.contains(driveToken)) continue

                    // Skips keys whose token matches no file in the current list.
                    val file = filesState.files.find { it.driveToken == driveToken } ?: continue
                    val clawToken = currentClawToken ?: continue

                    // The token is marked before the event is sent, so a later emission with the
                    // same item still visible does not report it again.
                    exposedFileTokens.value = exposedFileTokens.value + driveToken

                    // Here position is the file's index in filesState.files, not its place within
                    // the sectioned list.
                    val globalPosition = filesState.files.indexOf(file)
                    // The type is the text after the last dot, or empty when the name has no dot,
                    // e.g. report.pdf gives pdf.
                    val fileType = file.name.substringAfterLast(".", "")

                    AppLogEventSink.onEvent(
                        "axon_mobile_assistant_file_view",
                        mapOf(
                            "claw_token" to clawToken,
                            "file_token" to file.driveToken,
                            "file_type" to fileType,
                            "position" to globalPosition
                        )
                    )
                }
            }
        }

        LazyColumn(
            state = listState,
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            contentPadding = PaddingValues(bottom = 60.dp)
        ) {
            // 使用 groupedFiles 的结构计算 globalPosition
            groupedFiles.forEach { group ->
                item {
                    DateHeader(formatDateForGroup(group.dateKey))
                }

                // 计算每个文件的 globalPosition
                val startIndex = groupedFiles.takeWhile { it != group }
                    .sumOf { it.files.size }

                items(
                    count = group.files.size,
                    key = { index -> "file_${group.files[index].driveToken}_${startIndex + index}" }
                ) { index ->
                    val file = group.files[index]
                    val globalPosition = startIndex + index
                    FileItem(
                        file = file,
                        onClick = {
                            // 埋点：文件点击
                            if (currentClawToken != null) {
                                val fileType = file.name.substringAfterLast(".", "")
                                AppLogEventSink.onEvent(
                                    "axon_mobile_assistant_file_click",
                                    mapOf(
                                        "claw_token" to currentClawToken,
                                        "file_token" to file.driveToken,
                                        "file_type" to fileType,
                                        "position" to globalPosition
                                    )
                                )
                            }

                            val currentFiles = filesState.files
                            if (isImageFile(file.name, file.path)) {
                                // The photo preview needs the current user's uid from the Rust
                                // view model; without a user view model or uid, the tap does
                                // nothing more.
                                val rustViewModel = RustViewModel.get()
                                val currentUserVM = rustViewModel.currentUserVM ?: return@FileItem
                                val uid = currentUserVM.getUid() ?: return@FileItem

                                // The preview gets every loaded image in list order, not just this
                                // section, so the user can swipe between them.
                                val imageFiles = currentFiles.filter {
                                    isImageFile(it.name, it.path)
                                }

                                // The preview opens at this file's place among the images, or at 0
                                // if it is not found.
                                val imageIndex = imageFiles.indexOfFirst {
                                    it.driveToken == file.driveToken
                                }.takeIf { it >= 0 } ?: 0

                                // Started from the application context, which is not an Activity,
                                // so FLAG_ACTIVITY_NEW_TASK is added to the intent.
                                val context = AppContext.getApplication()
                                val intent = Intent(context, PhotoPreviewActivity::class.java).apply {
                                    putStringArrayListExtra(
                                        "extra_image_tokens",
                                        ArrayList(imageFiles.map { it.driveToken })
                                    )
                                    putStringArrayListExtra(
                                        "extra_image_names",
                                        ArrayList(imageFiles.map { it.name })
                                    )
                                    putExtra("extra_uid", uid)
                                    putExtra("extra_initial_index", imageIndex)
                                    putExtra("extra_show_download", true)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)
                            } else {
                                // Other files open through their openUrl in the web container; an
                                // empty URL is logged and the tap is ignored.
                                if (file.openUrl.isEmpty()) {
                                    Logger2.i("FilesScreen", "openFile: openUrl is empty for file '${file.name}', skip opening", null)
                                    return@FileItem
                                }
                                val context = AppContext.getApplication()
                                val intent = Intent(context, AxonWebActivity::class.java).apply {
                                    putExtra("url", file.openUrl)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)
                            }
                        }
                    )
                }
            }
        }
    }
}

@Composable
private fun formatDateForGroup(dateKey: String): String {
    // Turns section keys into localized titles; any other key is shown as it is.
    return when (dateKey) {
        "today" -> stringResource(string.Axon_HomePage_Today_Title)
        "yesterday" -> stringResource(string.Axon_HomePage_Yesterday_Title)
        "last7days" -> stringResource(string.Axon_HomePage_Last7Days_Title)
        "last30days" -> stringResource(string.Axon_HomePage_Last30Days_Title)
        "earlier" -> stringResource(string.Axon_HomePage_Earlier_Title)
        else -> dateKey
    }
}

private fun isImageFile(name: String?, path: String?): Boolean {
    // Uses the last segment of the path before falling back to name, e.g. path a/b/photo.JPG gives
    // photo.JPG. A path with no slash is used whole. A null path falls back to name, and if both
    // are null the result is false.
    val fileName = path?.substringAfterLast("/", path) ?: name ?: return false
    // A name with no dot gives an empty extension, which is not in the set.
    val extension = fileName.substringAfterLast(".", "").lowercase()
    return extension in imageExtensions
}
