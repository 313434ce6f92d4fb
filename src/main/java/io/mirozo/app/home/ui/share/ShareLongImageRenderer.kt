/*
 * Lays out a chat conversation as one tall, shareable column. It starts with a centred app title,
 * then draws each message through a user or assistant renderer chosen by role. When a share URL is
 * given, it ends with a widened divider and a branding row that holds a QR code. The outer
 * composable replaces the chat screen's composition locals with empty or no-op values, so the
 * shared message components render without live page state. Every child message view receives
 * MessageRenderMode.ShareLongImage.
 */
package io.mirozo.app.home.ui.share

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import buildinfo.AppBuildConstants

import com.norriren.framework.utils.ICUUtils

import io.mirozo.app.common_ui.OptimizedLogo
import io.mirozo.app.common_ui.QRCodeImage
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.home.components.AvatarView
import io.mirozo.app.home.ui.AppIconAvatar
import io.mirozo.app.home.ui.ContentItemView
import io.mirozo.app.home.ui.FormOperations
import io.mirozo.app.home.ui.LocalAllFiles
import io.mirozo.app.home.ui.LocalFormOperations
import io.mirozo.app.home.ui.LocalIsRegenerating
import io.mirozo.app.home.ui.LocalLastAssistantMessageId
import io.mirozo.app.home.ui.LocalMessageReactionOperations
import io.mirozo.app.home.ui.LocalOnVersionCardClick
import io.mirozo.app.home.ui.LocalPageSubType
import io.mirozo.app.home.ui.LocalPageTitle
import io.mirozo.app.home.ui.LocalPageToken
import io.mirozo.app.home.ui.MessageReactionOperations
import io.mirozo.app.home.ui.MessageRenderMode
import io.mirozo.app.home.ui.StoppedIndicator
import io.mirozo.app.home.ui.UserContentCard
import io.mirozo.app.home.ui.UserFileAttachmentsContent
import io.mirozo.app.home.ui.UserImageAttachmentsCarousel
import io.mirozo.app.home.ui.VersionInfoCard
import io.mirozo.app.home.ui.data.UiContent
import io.mirozo.app.home.ui.data.UiMessage
import io.mirozo.app.home.ui.shouldShowVersionCard
import io.mirozo.app.home.ui.spacingBetween
import io.mirozo.app.home.ui.toDisplayItems
import io.mirozo.app.universedesign.R
import io.mirozo.app.user.api.IUser

private const val TAG = "ShareLongImage"

/**
 * Messages are drawn in list order with nothing skipped. The divider and branding appear only when
 * shareUrl is non-null, and userName is passed only to the branding row.
 */
@Composable
fun ShareLongImageContent(
    modifier: Modifier = Modifier,
    messages: List<UiMessage>,
    userName: String = "",
    shareUrl: String? = null,
) {
    // These fixed values make reused components see no title, no files, no page token, default
    // form and reaction operations, and an empty version-card click handler. None of this depends
    // on the screen that hosts the share view.
    CompositionLocalProvider(
        LocalPageTitle provides "",
        LocalOnVersionCardClick provides {},
        LocalAllFiles provides emptyList(),
        LocalPageToken provides null,
        LocalPageSubType provides null,
        LocalFormOperations provides FormOperations(),
        LocalMessageReactionOperations provides MessageReactionOperations(),
        LocalIsRegenerating provides false,
        LocalLastAssistantMessageId provides null
    ) {
        // The caller's modifier is applied first. The overlay background is drawn before the
        // padding, so it also covers the 22dp side and 28dp top and bottom insets. Only the top
        // two corners are rounded, by 17.5dp.
        val contentItemWidth = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.token_bg_mobile_bg_surface_overlay),
                shape = RoundedCornerShape(
                    topStart = 17.5.dp,
                    topEnd = 17.5.dp
                )
            )
            .padding(horizontal = 22.dp, vertical = 28.dp)

        // spacedBy adds 12dp between every child, spacers included. The gap from header to first
        // message is therefore 12 + 19 + 12 = 43dp, and each gap around the divider is 12 + 5 + 12
        // = 29dp.
        Column(
            modifier = contentItemWidth,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ShareLongImageHeader()
            Spacer(Modifier.height(19.dp))
            // The role is lowercased first, so "User" and "USER" also take the user path. Every
            // other role value, including an empty one, is drawn as an assistant message.
            messages.forEach { message ->
                when (message.role.lowercase()) {
                    "user" -> ShareUserMessage(message)
                    else -> ShareAssistantMessage(message)
                }
            }

            if (shareUrl != null) {
                Spacer(Modifier.height(5.dp))
                HorizontalDivider(
                    thickness = 0.5.dp,
                    color = colorResource(R.color.neutral_n950).copy(alpha = 0.1f),
                    modifier = Modifier
                        // 测量宽度加 10dp，并向左偏移 5dp 放置
                        .layout { measurable, constraints ->
                            val extraWidth = 10.dp.roundToPx()
                            // Only maxWidth is raised and minWidth is kept. The full-width divider
                            // can then measure up to 10dp wider than the padded content, for
                            // example 310dp inside a 300dp slot. The two dp values are rounded to
                            // pixels separately.
                            val placeable = measurable.measure(
                                constraints.copy(maxWidth = constraints.maxWidth + extraWidth)
                            )
                            layout(placeable.width, placeable.height) {
                                placeable.place(-5.dp.roundToPx(), 0)
                            }
                        }
                )
                Spacer(Modifier.height(5.dp))
                // fillMaxWidth comes before layout, so the incoming min and max are first pinned
                // to the column width. The layout step then raises only the max, which lets the
                // weighted Row inside stretch into the extra 10dp.
                ShareLongImageBottomBranding(
                    modifier = Modifier
                        .fillMaxWidth()
                        // 测量宽度加 10dp，并向左偏移 5dp 放置
                        .layout { measurable, constraints ->
                            val extraWidth = 10.dp.roundToPx()
                            val placeable = measurable.measure(
                                constraints.copy(maxWidth = constraints.maxWidth + extraWidth)
                            )
                            layout(placeable.width, placeable.height) {
                                placeable.place(-5.dp.roundToPx(), 0)
                            }
                        },
                    userName = userName,
                    shareUrl = shareUrl
                )
            }
        }
    }
}

@Composable
private fun ShareLongImageHeader() {
    // The context is needed by ICUUtils.icuFormat, which puts AppBuildConstants.appNameByTag into
    // the "appName" argument of the title string. The non-null assertion means a null result from
    // that call throws.
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 图标
        OptimizedLogo(
            modifier = Modifier
                .width(21.dp)
                .height(21.dp),
            targetSize = 21.dp
        )
        Spacer(Modifier.width(7.dp))
        // 文字 - 只显示文字部分（不包括图标）
        androidx.compose.material3.Text(
            text = ICUUtils.icuFormat(
                context,
                stringResource(HomeR.string.Axon_ChatShare_MsgWithApp_Title),
                "appName",
                AppBuildConstants.appNameByTag
            )!!,
            fontSize = 12.21.sp,
            fontWeight = FontWeight.Medium,
            color = colorResource(R.color.token_text_title),
            lineHeight = 19.18.sp
        )
    }
}

@Composable
private fun ShareUserMessage(message: UiMessage) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth()
    ) {
        // This is the full width the padded outer column hands down. It is used as the upper bound
        // for the attachment list, the carousel and the card.
        val contentWidth = maxWidth
        // Despite its name, this value is used only as the avatar size.
        val messageSpacing = 22.dp
        val contentSpacing = 12.dp

        val displayItems = message.contents.toDisplayItems()
        // File attachments are gathered from every UserFileAttachments item into one flat list, so
        // several such items render as a single attachment block.
        val attachments = displayItems
            .filterIsInstance<UiContent.UserFileAttachments>()
            .flatMap { it.attachments }
        val imageAttachments = displayItems
            .filterIsInstance<UiContent.UserMsg>()
            .flatMap { it.imageAttachments }
        // A UserMsg item stays in the card only if it has notes, non-blank text or references. A
        // message with only an image and a blank caption therefore shows the carousel and no empty
        // card.
        val filteredItems = displayItems.filter { item ->
            when (item) {
                is UiContent.UserFileAttachments -> false
                is UiContent.ActionTask -> false
                is UiContent.UserMsg -> item.notes.isNotEmpty() || item.text.isNotBlank() || item.references.isNotEmpty()
                else -> true
            }
        }

        // 获取用户信息
        val user = IUser.get().user
        // The avatar picture from the message wins over the signed-in user's avatar. The initial
        // is the first character of the message's userName, uppercased. If that name is null or
        // empty, it falls back to the user's name value, and if both are missing it is an empty
        // string. For example, "alice" gives "A".
        val userAvatarUrl = message.userPictureUrl ?: user?.avatarUrl
        // 优先使用消息中的 userName，如果为空则从 user.name 获取
        val userNameText = (message.userName?.firstOrNull()?.uppercaseChar()
            ?: user?.name?.value?.firstOrNull()?.uppercaseChar())?.toString() ?: ""

        // End alignment pushes the avatar and every content block to the right edge, which sets
        // user turns apart from assistant turns.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(contentSpacing),
            horizontalAlignment = Alignment.End
        ) {
            AvatarView(
                name = userNameText,
                backgroundColor = colorResource(HomeR.color.chat_user_avatar_bg),
                avatarSize = messageSpacing,
                userPictureUrl = userAvatarUrl
            )

            // 内容部分
            Column(
                modifier = Modifier.Companion,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.End
            ) {
                // 渲染文件附件
                if (attachments.isNotEmpty()) {
                    UserFileAttachmentsContent(
                        attachments = attachments,
                        maxWidth = contentWidth,
                        renderMode = MessageRenderMode.ShareLongImage
                    )
                }

                // 渲染图片附件（轮播）
                if (imageAttachments.isNotEmpty()) {
                    UserImageAttachmentsCarousel(
                        attachments = imageAttachments,
                        maxWidth = contentWidth
                    )
                }

                // 过滤后有内容或需要版本卡片才显示
                if (filteredItems.isNotEmpty() || shouldShowVersionCard(message)) {
                    // The card is drawn when filtering left items or a version card is due, so a
                    // message made only of attachments ends with no card.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        UserContentCard(
                            msg = message,
                            items = filteredItems,
                            maxWidth = contentWidth,
                            renderMode = MessageRenderMode.ShareLongImage
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ShareAssistantMessage(message: UiMessage) {
    BoxWithConstraints(
        modifier = Modifier.Companion.fillMaxWidth()
    ) {
        val contentWidth = maxWidth
        val messageSpacing = 22.dp
        val contentSpacing = 12.dp

        Column(
            modifier = Modifier.Companion.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(contentSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // 使用应用 Logo 作为助手头像
                AppIconAvatar(
                    size = messageSpacing
                )
            }

            // 内容部分
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The card's width comes from the constraints inside this inner column. It
                // receives the width actually available there, not the outer value.
                BoxWithConstraints {
                    val actualWidth = maxWidth
                    AssistantShareContentCard(message, contentWidth = actualWidth)
                }
            }
        }
    }
}

@Composable
private fun AssistantShareContentCard(
    message: UiMessage,
    contentWidth: Dp
) {
    val displayItems = message.contents.toDisplayItems()
    // Action tasks are removed before spacing is computed. Spacing then applies only between the
    // items that are actually drawn.
    val items = displayItems.filter { it !is UiContent.ActionTask }
    val showVersionCard = shouldShowVersionCard(message)
    // The status is matched against "stop" ignoring case, so "STOP" also counts as stopped.
    val isStopped = message.status.equals("stop", ignoreCase = true)
    // 既没有内容，也没有版本信息卡；消息已停止时展示 STOPPED 提示
    val showStoppedIndicator = items.isEmpty() && !showVersionCard

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 卡片背景透明
        Card(
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The stopped indicator replaces everything else only when there are no items, no
                // version card is due and the status is stop. With no items and any other status,
                // the column stays empty.
                if (showStoppedIndicator && isStopped) {
                    StoppedIndicator()
                } else {
                    // 渲染所有内容项
                    items.forEachIndexed { index, content ->
                        val currentContent = content
                        // The first item gets no leading spacer. Every later gap comes from
                        // spacingBetween on the previous and the current item, so the spacing
                        // depends on which two item kinds meet.
                        if (index > 0) {
                            Spacer(
                                Modifier.height(
                                    spacingBetween(items[index - 1], currentContent)
                                )
                            )
                        }
                        // Each item also receives the item after it, or null for the last one.
                        // This gives the view the same neighbour context that the spacing logic
                        // uses.
                        ContentItemView(
                            currentContent,
                            true,
                            contentWidth,
                            items.getOrNull(index + 1),
                            null,
                            renderMode = MessageRenderMode.ShareLongImage,
                            messageStatus = message.status,
                        )
                    }

                    // 如果有版本信息，显示版本卡片
                    if (showVersionCard && message.versionId != null) {
                        // The 8dp gap is added only when items come before the version card, so a
                        // card standing alone starts at the top edge.
                        if (items.isNotEmpty()) {
                            Spacer(Modifier.height(8.dp))
                        }
                        // This card is drawn only when shouldShowVersionCard is true and versionId
                        // is non-null, so a due card without an ID is skipped.
                        VersionInfoCard(
                            versionId = message.versionId,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ShareLongImageBottomBranding(
    modifier: Modifier = Modifier,
    userName: String = "",
    shareUrl: String
) {
    // Both colours are resolved once here and reused by the two text lines below.
    val brandTextColor = colorResource(R.color.token_text_title)
    val captionColor = colorResource(R.color.token_text_caption)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Logo
        OptimizedLogo(
            modifier = Modifier
                .width(35.dp)
                .height(35.dp),
            targetSize = 35.dp
        )

        // Fixed 10dp gaps on both sides of the weighted text column keep it apart from the logo
        // and the QR code, whatever the row width.
        Spacer(Modifier.width(10.dp))

        // 文字内容
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // 第一行：应用名
            androidx.compose.material3.Text(
                text = AppBuildConstants.appNameByTag,
                color = brandTextColor
            )
            // 第二行：扫码查看全文
            androidx.compose.material3.Text(
                text = stringResource(HomeR.string.Axon_ChatShare_ScanViewFull_Text),
                color = captionColor
            )
        }

        // The QR foreground follows the system dark-theme setting, white in dark mode and black
        // otherwise. Its background is transparent, so the overlay surface shows through between
        // the modules.
        Spacer(Modifier.width(10.dp))

        // 二维码
        QRCodeImage(
            content = shareUrl,
            modifier = Modifier
                .width(49.dp)
                .height(49.dp),
            size = 49.dp,
            foregroundColor = if (isSystemInDarkTheme()) Color.White else Color.Black,
            backgroundColor = Color.Transparent
        )
    }
}
