/*
 * Turns an incoming share or process-text Intent into one SharedContent value per intent, then
 * decides where the user goes next. Parsing runs inside remember(intent): stream URIs are counted
 * against a cap first, then the action plus MIME type or file-name extension selects Text, Images,
 * Audio, Files, TooManyFiles or Empty. A LaunchedEffect keyed on that value reacts once: files go
 * straight to task creation, too many files toast and close, and text, images or audio open the
 * bottom sheet, with URL text first having its URL extracted. The sheet type is recomputed each
 * composition from sharedContent and extractedUrl, and its callbacks route to the navigation
 * lambdas or to saveText, which races note creation against a one-minute timeout.
 */
package io.mirozo.app.home.share.receiver

import android.content.Intent
import android.net.Uri
import android.support.v4.media.showToast
import android.support.v4.media.showToastRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.norriren.framework.utils.ICUUtils
import app.home.events.HomeMonitorEvents
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialog
import io.mirozo.app.home.R
import io.mirozo.app.home.clipboard.UrlExtractor
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.utils.UriFileUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.lifecycle.AppContext
import logging.Logger2
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.universedesign.R as DesignR

/**
 * 主屏幕 Composable
 */
@Composable
fun ShareReceiverScreen(
    intent: Intent,
    notesViewModel: NotesViewModel,
    onClose: () -> Unit,
    onNavigateToNotes: () -> Unit,
    onNavigateToContentPreview: (List<Uri>) -> Unit,
    onNavigateToContentPreviewWithUrl: (String, String) -> Unit,
    onNavigateToTasksWithFiles: (List<Uri>) -> Unit,
    onNavigateToTasksWithText: (String) -> Unit,
    onNavigateToTranscribeAudio: (Uri) -> Unit
) {
    // Only saveText changes this flag: it is raised before its coroutines start and cleared by
    // either the timeout or the operation's finally block.
    var showLoadingDialog by remember { mutableStateOf(false) }
    var loadingMessage by remember { mutableStateOf("") }
    // 加载超时协程，保存时启动，保存结束时取消
    var loadingTimeoutJob by remember { mutableStateOf<Job?>(null) }
    // 记录当前 API 调用的协程引用，用于超时时取消
    var operationJob by remember { mutableStateOf<Job?>(null) }
    // 底部弹窗状态
    var showBottomSheet by remember { mutableStateOf(false) }
    // 从分享文本中提取的 URL
    var extractedUrl by remember { mutableStateOf<String?>(null) }

    val context = LocalContext.current

    // 保存文本为备忘录，带加载弹窗与超时保护
    fun saveText(text: String) {
        showLoadingDialog = true
        // Both jobs run in the ViewModel's scope rather than a composition scope, so they keep
        // running if this screen leaves composition; each can stop the other through the shared
        // job variables.
        loadingTimeoutJob = notesViewModel.viewModelScope.launch {
            // 60_000 ms is one minute; if createNote has not returned by then, this coroutine
            // takes over the failure path.
            delay(60_000L)
            Logger2.error("ShareReceiverScreen", "Create memo timeout")
            showLoadingDialog = false
            showToastRes(AppContext.getAppContext(), R.string.Axon_Common_SomethingWrong_Toast)
            // Cancelling the operation makes its suspended createNote throw CancellationException,
            // sending that coroutine into its cancelled branch and finally block.
            operationJob?.cancel()
            onClose()
        }
        operationJob = notesViewModel.viewModelScope.launch {
            try {
                // 创建备忘录
                val createdNote = notesViewModel.createNote(text)
                // 埋点：系统分享来源在保存成功后上报
                HomeMonitorEvents.trackCreateMemoClick(
                    HomeBusinessMonitor.CreateMemoSourceType.SYSTEM_SHARE,
                    createdNote.token,
                )
                // Reached only after createNote returns, so the token reported by the tracking
                // call above comes from the saved note.
                showToastRes(AppContext.getAppContext(), R.string.Axon_Mobile_Memos_Saved_Toast)
                onNavigateToNotes()
            } catch (e: CancellationException) {
                // Hit when the timeout or another canceller stops createNote; the screen closes
                // instead of navigating to notes.
                Logger2.info("ShareReceiverScreen", "Create memo cancelled")
                onClose()
            } catch (e: Exception) {
                Logger2.error("ShareReceiverScreen", "Failed to create memo", e)
                // The exception's own message is shown when present; only a null message falls
                // back to the generic save-failure string.
                showToast(
                    AppContext.getAppContext(),
                    e.message ?: context.getString(R.string.Axon_Mobile_Memos_EditSaveFail_Toast)
                )
                // 保存失败退出窗口
                onClose()
            } finally {
                // 关闭加载状态并取消超时协程
                showLoadingDialog = false
                // Cancelling here on success or failure stops the one-minute timer from later
                // showing its error toast and closing the screen.
                loadingTimeoutJob?.cancel()
            }
        }
    }

    // 解析用户分享到应用的内容
    val sharedContent = remember(intent) {
        // 先统一解析 URI 列表，再做数量上限分流
        val multipleUris = when (intent.action) {
            Intent.ACTION_SEND_MULTIPLE -> {
                intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM) ?: emptyList()
            }

            Intent.ACTION_SEND -> {
                // A single stream becomes a one-element list so both send actions share one size
                // check; PROCESS_TEXT and other actions yield an empty list.
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let { listOf(it) } ?: emptyList()
            }

            else -> emptyList()
        }

        // 单次分享最多 9 个文件
        if (multipleUris.size > 9) {
            Logger2.warn(
                "ShareReceiverScreen",
                "Too many files shared: ${multipleUris.size}, max is 9"
            )
            // Example: 10 URIs gives size 10 > 9 and returns TooManyFiles before any action branch
            // runs; exactly 9 URIs passes on to classification.
            return@remember SharedContent.TooManyFiles
        }

        when (intent.action) {
            Intent.ACTION_PROCESS_TEXT -> {
                // 处理 PROCESS_TEXT 动作 - 用于文本编辑器中的文本处理
                val text =
                    intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)?.toString()
                // Text made only of whitespace counts as missing and yields Empty.
                if (!text.isNullOrBlank()) {
                    Logger2.info("ShareReceiverScreen", "Received PROCESS_TEXT: $text")
                    SharedContent.Text(text)
                } else {
                    Logger2.warn("ShareReceiverScreen", "No text found in ACTION_PROCESS_TEXT intent")
                    SharedContent.Empty
                }
            }

            Intent.ACTION_SEND_MULTIPLE -> {
                val uris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                Logger2.info(
                    "ShareReceiverScreen",
                    "Received multiple items: ${uris?.size ?: 0}, type: ${intent.type}"
                )

                // A null or empty list yields Empty rather than an empty Images or Files value.
                if (uris.isNullOrEmpty()) {
                    Logger2.warn(
                        "ShareReceiverScreen",
                        "Unsupported multiple content type: ${intent.type}"
                    )
                    return@remember SharedContent.Empty
                }

                // 检查所有文件是否都是图片
                val allImages = uris.all { uri ->
                    val mimeType = context.contentResolver.getType(uri)
                    // Each URI costs a resolver type lookup and a file-name lookup; all stops at
                    // the first non-image, so a single non-image turns the whole batch into Files.
                    val fileName = UriFileUtils.getFileName(context, uri)
                    isImageFile(mimeType, fileName)
                }

                // Example: three photos give Images of 3; two photos plus one PDF give Files of 3,
                // which the effect below sends straight to task creation.
                if (allImages) {
                    Logger2.info("ShareReceiverScreen", "All ${uris.size} items are images")
                    SharedContent.Images(uris)
                } else {
                    Logger2.info(
                        "ShareReceiverScreen",
                        "Contains non-image files, total ${uris.size} items"
                    )
                    SharedContent.Files(uris)
                }
            }

            Intent.ACTION_SEND -> {
                // When a stream is present it wins over EXTRA_TEXT, so a share carrying both a
                // file and text is classified by the file alone.
                val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                val textFromIntent = intent.getStringExtra(Intent.EXTRA_TEXT)

                when {
                    uri != null -> {
                        // Unlike the multi-share path, the single path checks the Intent's
                        // declared type rather than the resolver's, with the file name as fallback
                        // for vague types.
                        val fileName = UriFileUtils.getFileName(context, uri)
                        // 优先级 1: 检查是否为图片文件
                        if (isImageFile(intent.type, fileName)) {
                            Logger2.info("ShareReceiverScreen", "Received single image: $uri")
                            SharedContent.Images(listOf(uri))
                        }
                        // 优先级 2: 检查是否为音频文件
                        else if (isAudioFile(intent.type, fileName)) {
                            Logger2.info(
                                "ShareReceiverScreen",
                                "Received single audio: $uri"
                            )
                            // Images are tested before audio; a missing file name is replaced by a
                            // fixed default name.
                            SharedContent.Audio(uri, fileName ?: "audio_file")
                        }
                        // 优先级 3: 其他文件类型（视频、PDF 等）
                        else {
                            Logger2.info(
                                "ShareReceiverScreen",
                                "Received single file: $uri (type: ${intent.type}, name: $fileName)"
                            )
                            // Video, documents and anything not matched as image or audio become a
                            // one-item Files, which skips the bottom sheet.
                            SharedContent.Files(listOf(uri))
                        }
                    }

                    !textFromIntent.isNullOrBlank() -> {
                        Logger2.info("ShareReceiverScreen", "Received text: $textFromIntent")
                        SharedContent.Text(textFromIntent)
                    }

                    else -> {
                        Logger2.warn("ShareReceiverScreen", "No content found in ACTION_SEND intent")
                        SharedContent.Empty
                    }
                }
            }

            else -> {
                Logger2.warn("ShareReceiverScreen", "Unsupported action: ${intent.action}")
                SharedContent.Empty
            }
        }
    }

    // 监听 sharedContent 变化，当有内容时显示底部弹窗，若文本含 URL 则先提取
    LaunchedEffect(sharedContent) {
        // Keyed on sharedContent, which is itself remembered per intent, so this block runs once
        // per new intent rather than on every recomposition.
        when (val content = sharedContent) {
            is SharedContent.Text -> {
                // 检测文本中是否有网址，有则提取并进入 URL 流程
                if (content.text.isNotBlank() && UrlExtractor.URL_REGEX.containsMatchIn(content.text)) {
                    // URL_REGEX only gates the branch and extractUrl decides; a regex hit with a
                    // null extraction closes the screen instead of falling back to plain text.
                    val url = UrlExtractor.extractUrl(content.text)
                    if (url != null) {
                        // The URL is stored before the sheet is shown, so the recomposition that
                        // makes the sheet visible already knows the URL.
                        extractedUrl = url
                        showBottomSheet = true
                    } else {
                        // URL 提取失败，关闭窗口
                        Logger2.error(
                            "ShareReceiverScreen",
                            "URL extraction failed despite containsValidUrl returning true"
                        )
                        onClose()
                    }
                } else {
                    showBottomSheet = true
                }
            }

            is SharedContent.Images -> {
                showBottomSheet = true
            }

            is SharedContent.Audio -> {
                showBottomSheet = true
            }

            // 多文件直接跳转新建任务，不弹底部 Sheet
            is SharedContent.Files -> {
                // Files never set showBottomSheet and map to no sheet type below, so this
                // navigation is their only outcome.
                onNavigateToTasksWithFiles(content.uris)
            }

            is SharedContent.TooManyFiles -> {
                // 单次最多分享 9 个文件，超过时 Toast 并关闭窗口
                showToast(
                    context,
                    ICUUtils.icuFormat(
                        context,
                        context.getString(R.string.Axon_Mobile_Share_UpTo9Files_Toast),
                        ICUUtils.FormatArgsBuilder().addInt("num", 9).build()
                    )
                )
                // The toast text is ICU-formatted with num set to 9, the same cap the parser
                // checks.
                onClose()
            }

            is SharedContent.Empty -> {
                // 空状态不需要处理
            }
        }
    }

    // Loading Dialog
    if (showLoadingDialog) {
        MiroZoLoadingDialog(message = loadingMessage)
    }

    // 根据内容类型显示底部弹窗（URL/文本/图片/音频；多文件已直接跳任务页，不在此展示）
    val currentContentType = when (val content = sharedContent) {
        is SharedContent.Text -> {
            // On the first composition extractedUrl is still null, so URL text is typed as Text
            // until the effect stores the URL and recomposition reruns this.
            if (extractedUrl != null) {
                // 有 URL 且是纯网址，显示 Website 选项卡，但 contentText 保留原始完整文本
                if (UrlExtractor.isBareUrl(content.text)) {
                    ShareContentType.Url(extractedUrl!!, content.text)
                } else {
                    // 有 URL 但文本中还有其他内容，作为文本处理（含 URL）
                    ShareContentType.Text(content.text)
                }
            } else {
                // 无 URL，作为纯文本处理
                ShareContentType.Text(content.text)
            }
        }

        is SharedContent.Images -> {
            // One image gets the single-image type; two to nine get the multiple-image type.
            if (content.uris.size == 1) {
                ShareContentType.SingleImage(content.uris.first())
            } else {
                ShareContentType.MultipleImages(content.uris)
            }
        }

        is SharedContent.Audio -> {
            ShareContentType.AudioFile(content.uri, content.fileName)
        }

        else -> null
    }

    // 显示底部弹窗
    currentContentType?.let { contentType ->
        // 处理保存文本到备忘录
        val handleSaveText = remember(onClose, context, notesViewModel, onNavigateToNotes) {
            { text: String -> saveText(text) }
        }
        // visible comes from showBottomSheet, which only the effect sets, so the sheet is composed
        // hidden first and then shown; dismissing closes the whole screen via onClose.
        ShareContentBottomSheet(
            visible = showBottomSheet,
            contentType = contentType,
            onDismiss = onClose,
            onSaveText = handleSaveText,
            onCreateTaskWithText = { text -> onNavigateToTasksWithText(text) },
            onCreateTask = {
                when (val content = sharedContent) {
                    is SharedContent.Text -> {
                        onNavigateToTasksWithText(content.text)
                    }

                    is SharedContent.Images -> {
                        onNavigateToTasksWithFiles(content.uris)
                    }

                    is SharedContent.Audio -> {
                        onNavigateToTasksWithFiles(listOf(content.uri))
                    }

                    else -> Unit
                }
            },
            onSaveAsMemo = {
                when (val content = sharedContent) {
                    is SharedContent.Text -> {
                        // For text, content preview is reached only through the URL flow; text
                        // with no extracted URL takes no action here.
                        val url = extractedUrl
                        if (url != null) {
                            // The URL flow passes the extracted URL and the whole shared text.
                            onNavigateToContentPreviewWithUrl(url, content.text)
                        }
                    }

                    is SharedContent.Images -> {
                        onNavigateToContentPreview(content.uris)
                    }

                    is SharedContent.Audio -> {
                        onNavigateToContentPreview(listOf(content.uri))
                    }

                    else -> Unit
                }
            },
            onTranscribeAudio = {
                (sharedContent as? SharedContent.Audio)?.let { onNavigateToTranscribeAudio(it.uri) }
            }
        )
    }

    // 显示空状态
    if (sharedContent is SharedContent.Empty) {
        // Empty results from unsupported actions, blank text or missing streams show a full-screen
        // message with just a close button.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(DesignR.color.token_bg_mobile_bg_base)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 60.dp), // 为状态栏和 TopAppBar 留出空间
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // TopAppBar - 关闭按钮
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    GradientIconButton(
                        icon = painterResource(CommonUiR.drawable.mino_icon_close_outlined),
                        contentDescription = "Close",
                        onClick = onClose,
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                // Content - 直接在页面中央显示文案
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // 中央提示
                    Text(
                        text = stringResource(R.string.Axon_Mobile_SharedContentNotSupported_Empty),
                        color = colorResource(DesignR.color.neutral_n600),
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}

private val imageExtensions =
    setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif", "svg", "ico")

/**
 * 检查是否为图片文件
 * 优先检查 MIME 类型，MIME 类型不明确时检查文件名后缀
 */
private fun isImageFile(mimeType: String?, fileName: String?): Boolean {
    // 1. 先检查 MIME 类型
    if (mimeType?.startsWith("image/") == true) {
        return true
    }
    // 2. 如果 MIME 类型不明确，检查文件名后缀
    if (mimeType == "*/*" || mimeType == "application/octet-stream" || mimeType.isNullOrEmpty()) {
        // substringAfterLast with an empty default gives "" for names without a dot, so "README"
        // never matches, while "IMG_1.HEIC" lowercases to "heic" and matches.
        val extension = fileName?.substringAfterLast('.', "")?.lowercase()
        return extension in imageExtensions
    }
    // A specific non-image type such as video/mp4 returns false without looking at the file name,
    // even if the name ends in .jpg.
    return false
}

/**
 * Includes 3gp, so a vague-typed .3gp file that is not an image is classed as audio rather than as
 * a generic file.
 */
private val audioExtensions =
    setOf("mp3", "m4a", "wav", "ogg", "aac", "flac", "wma", "amr", "opus", "3gp")

/**
 * 检查是否为音频文件
 * 优先检查 MIME 类型，MIME 类型不明确时检查文件名后缀
 */
private fun isAudioFile(mimeType: String?, fileName: String?): Boolean {
    // 1. 先检查 MIME 类型
    if (mimeType?.startsWith("audio/") == true) {
        return true
    }
    // 2. 如果 MIME 类型不明确，检查文件名后缀
    if (mimeType == "*/*" || mimeType == "application/octet-stream" || mimeType.isNullOrEmpty()) {
        val extension = fileName?.substringAfterLast('.', "")?.lowercase()
        // Example: "voice.M4A" typed application/octet-stream yields "m4a" and counts as audio,
        // while a null file name yields null and never matches.
        return extension in audioExtensions
    }
    return false
}
