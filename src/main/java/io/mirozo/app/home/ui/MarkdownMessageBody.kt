package io.mirozo.app.home.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bytedance.axon.axon_android.MessageSendStatus
import com.norriren.framework.utils.ICUUtils
import android.content.Context
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteDetailActivity
import io.mirozo.app.home.filelist.FileListActivity
import io.mirozo.app.home.ui.data.UiFileAttachment
import io.mirozo.app.home.ui.data.UiUserAttachment
import io.mirozo.app.photopicker.image.TokenAsyncImage
import io.mirozo.app.universedesign.R as UdR
import io.mirozo.app.user.api.IUser

/**
 * Markdown text of a message. Assistant text takes the bubble's full width; user text wraps its
 * content. Rendering and selection are SelectableMarkdownText's.
 */
@Composable
fun MarkdownMessageBody(
    markdown: String,
    bubbleMaxWidth: Dp,
    isFromAssistant: Boolean,
    onActionClick: (() -> Unit)? = null,
    textColor: Color? = null,
    linkColor: Color? = null,
) {
    SelectableMarkdownText(
        text = markdown,
        maxWidth = bubbleMaxWidth,
        wrapContentWidth = !isFromAssistant,
        modifier = if (onActionClick != null) Modifier.clickable(onClick = onActionClick) else Modifier,
        textColor = textColor,
        linkColor = linkColor,
    )
}

/**
 * The files of an assistant answer as cards. A card opens the file's preview (images in the image
 * viewer, other files in the web preview); the "view all" entry opens the task's file list.
 */
@Composable
fun FilesContent(
    files: List<UiFileAttachment>,
    maxWidth: Dp,
    isFromAssistant: Boolean,
    role: String,
    renderMode: MessageRenderMode? = MessageRenderMode.Normal,
) {
    val context = LocalContext.current
    val pageToken = LocalPageToken.current
    val allFiles = LocalAllFiles.current
    Column(modifier = Modifier.widthIn(max = maxWidth), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        files.forEach { file ->
            FileCard(
                title = if (file.isViewAll) stringResource(R.string.Axon_Chat_ViewAllFiles_Button) else file.name,
                subtitle = if (file.isViewAll) null else getFileTypeLabel(file.name, file.path),
                iconRes = if (file.isImage) R.drawable.mino_icon_image_outlined else R.drawable.mino_icon_folder_outlined,
                enabled = renderMode != MessageRenderMode.ShareLongImage,
            ) {
                if (file.isViewAll) {
                    FileListActivity.start(context, allFiles.ifEmpty { files }, pageToken)
                } else {
                    openFileInWebView(
                        context = context,
                        fileToken = file.driveToken,
                        pageToken = file.pageToken ?: pageToken,
                        filePath = file.path,
                        fileUrl = file.fileUrl,
                        driveToken = file.driveToken,
                        driveVersion = file.driveVersion,
                        fileName = file.name,
                        contentType = file.contentType,
                        allFiles = allFiles,
                    )
                }
            }
        }
    }
}

/** The non-image files a user attached to a message, as cards. */
@Composable
fun UserFileAttachmentsContent(
    attachments: List<UiUserAttachment>,
    maxWidth: Dp,
    renderMode: MessageRenderMode? = MessageRenderMode.Normal,
    sendStatus: MessageSendStatus = MessageSendStatus.None,
    messageId: String? = null,
) {
    Column(
        modifier = Modifier.widthIn(max = maxWidth).alpha(if (sendStatus == MessageSendStatus.Failed) 0.5f else 1f),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.End,
    ) {
        attachments.forEach { attachment ->
            val name = attachment.name ?: attachment.path?.substringAfterLast('/') ?: "file"
            FileCard(
                title = name,
                subtitle = getFileTypeLabel(name, attachment.path.orEmpty()),
                iconRes = R.drawable.mino_icon_folder_outlined,
                enabled = false,
            ) {}
        }
    }
}

/** The images a user attached to a message, side by side. */
@Composable
fun UserImageAttachmentsCarousel(
    attachments: List<UiUserAttachment>,
    maxWidth: Dp,
    sendStatus: MessageSendStatus = MessageSendStatus.None,
    messageId: String? = null,
) {
    val uid = remember { IUser.get().user?.id }
    Row(
        modifier = Modifier
            .widthIn(max = maxWidth)
            .horizontalScroll(rememberScrollState())
            .alpha(if (sendStatus == MessageSendStatus.Failed) 0.5f else 1f),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        attachments.forEach { attachment ->
            val token = attachment.fileToken
            Box(
                modifier = Modifier.size(96.dp).clip(RoundedCornerShape(10.dp)).background(colorResource(UdR.color.neutral_n100)),
                contentAlignment = Alignment.Center,
            ) {
                if (token != null) {
                    TokenAsyncImage(
                        token = token,
                        contentDescription = attachment.name,
                        originalUid = uid,
                        modifier = Modifier.size(96.dp),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Icon(painterResource(R.drawable.mino_icon_image_outlined), contentDescription = attachment.name)
                }
            }
        }
    }
}

/** The version of the page this answer produced; a tap opens the page (LocalOnVersionCardClick). */
@Composable
fun VersionInfoCard(versionId: String?, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val onClick = LocalOnVersionCardClick.current
    val title = LocalPageTitle.current
    val label = ICUUtils.icuFormat(
        context,
        stringResource(R.string.Axon_Mobile_VersionNo_Text),
        ICUUtils.FormatArgsBuilder().addString("appName", title).addString("version", versionId.orEmpty()).build(),
    )
    FileCard(title = title.ifBlank { label }, subtitle = label, iconRes = R.drawable.mino_icon_docx, enabled = true, modifier = modifier, onClick = onClick)
}

/** The app's round icon shown beside assistant messages. */
@Composable
fun AppIconAvatar(size: Dp) {
    Image(
        painter = painterResource(R.drawable.mino_icon_logo),
        contentDescription = null,
        modifier = Modifier.size(size).clip(CircleShape),
    )
}

/** Three pulsing dots while an answer is on its way. */
@Composable
fun LoadingDotsSmall() {
    val transition = rememberInfiniteTransition(label = "loadingDots")
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.padding(vertical = 6.dp)) {
        repeat(3) { index ->
            val alpha by transition.animateFloat(
                initialValue = 0.3f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(600, delayMillis = index * 200), RepeatMode.Reverse),
                label = "dot$index",
            )
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .alpha(alpha)
                    .background(colorResource(UdR.color.neutral_n600), CircleShape),
            )
        }
    }
}

@Composable
private fun FileCard(
    title: String,
    subtitle: String?,
    iconRes: Int,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(UdR.color.token_bg_mobile_bg_surface_overlay))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(22.dp), tint = colorResource(UdR.color.neutral_n600))
        Column {
            Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, color = colorResource(UdR.color.token_text_title), fontSize = 14.sp)
            if (!subtitle.isNullOrBlank()) {
                Text(subtitle, maxLines = 1, color = colorResource(UdR.color.token_text_caption), fontSize = 12.sp)
            }
        }
    }
}

/** The upper-case extension of the name, else of the path ("report.pdf" gives "PDF"), or "". */
private fun getFileTypeLabel(name: String, path: String): String =
    name.substringAfterLast('.', "").ifEmpty { path.substringAfterLast('/').substringAfterLast('.', "") }.uppercase()

/** A note attached to a user message; a tap opens it read-only. */
@Composable
fun NoteItem(note: Note, containerColor: Color, context: Context) {
    Row(
        modifier = Modifier
            .widthIn(max = 220.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(containerColor)
            .clickable {
                context.startActivity(NoteDetailActivity.createIntentWithNote(context, note, isReadOnly = true))
            }
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Icon(painterResource(R.drawable.mino_icon_docx), contentDescription = null, modifier = Modifier.size(16.dp))
        Text(
            text = note.title.ifBlank { note.content.text },
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = colorResource(UdR.color.token_text_title),
            fontSize = 13.sp,
        )
    }
}
