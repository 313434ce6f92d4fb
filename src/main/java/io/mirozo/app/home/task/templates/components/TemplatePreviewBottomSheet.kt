/*
 * Renders a template preview sheet that fades in, shows a header with a thumbnail, the title and a
 * close control, then the template prompt in a height-capped scrolling area, then a full-width
 * button to use the template. The prompt is parsed once per prompt value, and its parsed text and
 * placeholder ranges build a styled string in which each placeholder is tinted. One scroll state
 * drives both the scrolling and a thin scrollbar drawn over the viewport. The caller gets taps
 * through onDismiss and onUseTemplate, and the sheet's measured size through onPreviewSizeChanged.
 */
package io.mirozo.app.home.task.templates.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.R
import io.mirozo.app.home.task.templates.data.Template
import io.mirozo.app.home.task.templates.utils.PromptPlaceholderParser
import io.mirozo.app.photopicker.image.TokenAsyncImage
import io.mirozo.app.commonui.R as CommonR
import io.mirozo.app.universedesign.R as UiRes

/**
 * 模板预览底部面板
 */
@Composable
fun TemplatePreviewBottomSheet(
    modifier: Modifier = Modifier,
    template: Template,
    imageSessionId: String?,
    onDismiss: () -> Unit,
    onUseTemplate: () -> Unit,
    onPreviewSizeChanged: ((IntSize) -> Unit)? = null,
) {
    // The navigation-bar bottom inset is added to the bottom padding so that the use button sits
    // above the system bar.
    val navigationBottom = WindowInsets.navigationBars.asPaddingValues()
        .calculateBottomPadding()
    // visible starts false, so the first frame is drawn at alpha 0. The effect below then flips
    // it, and animateFloatAsState runs 0 to 1 over 250 ms.
    var visible by remember { mutableStateOf(false) }
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(250),
        label = "previewSheetProgress"
    )

    // Keyed on Unit, this runs once each time the sheet enters composition, so leaving and
    // re-entering composition replays the fade.
    LaunchedEffect(Unit) {
        visible = true
    }

    // 解析prompt中的占位符
    val parseResult = remember(template.prompt) {
        // Keyed on template.prompt, so the prompt is parsed again only when its text changes, not
        // on every recomposition.
        PromptPlaceholderParser.parse(template.prompt)
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here. The alpha layer fades the whole sheet, background included.
        // onSizeChanged comes before the paddings, so the reported size includes them. The clip
        // precedes the background so that only the top corners round. The tap consumer also sits
        // before the padding, so it covers the padded area too.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // The left side is the layer property and the right side is the animated
                    // state. Reading it inside the graphicsLayer block updates the layer without
                    // recomposing the column.
                    this.alpha = alpha
                }
                .onSizeChanged { onPreviewSizeChanged?.invoke(it) }
                .drawBehind { }
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(colorResource(UiRes.color.token_bg_mobile_bg_component).copy(alpha = 1f))
                // 消费面板上的点击事件
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
                .padding(horizontal = 14.dp)
                .padding(
                    top = 12.dp,
                    bottom = navigationBottom + 20.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // header 区域
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // 缩略图（优先第一张图片 token，缺失时回退 coverToken，再兜底 Mino）
                val previewToken = template.previewAssetTokens.firstOrNull { it.isImage() }?.token
                    ?: template.coverToken?.takeIf { it.isNotEmpty() }
                // The thumbnail box is 48 dp with 8 dp rounded corners. The base background shows
                // behind the placeholder icon.
                Box(
                    modifier = Modifier.size(48.dp).aspectRatio(4f / 3f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorResource(UiRes.color.token_bg_mobile_bg_base)),
                    contentAlignment = Alignment.Center
                ) {
                    // This covers both no token at all and an empty first image token. Cover
                    // tokens are already emptiness-filtered above, but the image token is not.
                    if (previewToken.isNullOrEmpty()) {
                        Icon(
                            painter = painterResource(R.drawable.mino_icon_page_outlined),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = colorResource(UiRes.color.token_text_placeholder)
                        )
                    } else {
                        // The image is cropped to fill the box and anchored at the top, so the
                        // upper part of tall images stays visible.
                        TokenAsyncImage(
                            token = previewToken,
                            contentDescription = template.title,
                            originalUid = imageSessionId,
                            modifier = Modifier.fillMaxSize(),
                            alignment = Alignment.TopCenter,
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the title whatever width the thumbnail, spacers and close
                // button leave. A long title is cut to one ellipsized line instead of pushing the
                // close button off the row.
                Text(
                    text = template.title,
                    modifier = Modifier.weight(1f),
                    color = colorResource(UiRes.color.token_text_body),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.width(8.dp))
                // 关闭按钮
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .border(
                            0.5f.dp,
                            colorResource(UiRes.color.token_line_l1),
                            CircleShape
                        )
                        .clip(CircleShape)
                        .background(colorResource(UiRes.color.neutral_n00))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The 12 dp close glyph is centered in the 24 dp bordered circle. The whole
                    // circle is the tap target.
                    Icon(
                        painter = painterResource(CommonR.drawable.mino_icon_close_outlined),
                        contentDescription = "Close",
                        modifier = Modifier.size(12.dp),
                        tint = colorResource(UiRes.color.token_text_caption)
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            // 解析后的内容，放在可滑动的容器中
            HorizontalDivider(
                thickness = 0.5.dp,
                color = colorResource(UiRes.color.token_line_l1)
            )
            Spacer(Modifier.height(6.dp))
            // Walks placeholderRanges in order, appending the plain gap before each range and then
            // the range itself in indigo. This needs the ranges sorted, non-overlapping and within
            // parsedText, because substring throws otherwise. For example, a 10-character text
            // with one range 3..7 yields 0..3 plain, 3..7 tinted and 7..10 plain.
            val previewAnnotated = buildAnnotatedString {
                var lastIndex = 0
                val content = parseResult.parsedText
                parseResult.placeholderRanges.forEach { range ->
                    if (lastIndex < range.start) {
                        append(content.substring(lastIndex, range.start))
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(UiRes.color.secondary_indigo_i500)
                        )
                    ) {
                        append(content.substring(range.start, range.end))
                    }
                    // Moving lastIndex to the range end makes the next gap start right after this
                    // placeholder.
                    lastIndex = range.end
                }
                // This appends the tail after the last placeholder. With no ranges at all, the
                // entire text is appended here once.
                if (lastIndex < content.length) {
                    append(content.substring(lastIndex))
                }
            }
            val rightFadeScrollState = rememberScrollState()
            // The color is resolved here because colorResource is composable and cannot be called
            // inside the draw lambda.
            val scrollbarColor = colorResource(UiRes.color.neutral_n300)

            // The body is capped at 260 dp, and longer text scrolls. drawWithContent is placed
            // before verticalScroll, so the bar is drawn in the fixed viewport and stays at the
            // right edge while the text moves. The end padding comes after the scroll, so it sits
            // inside the scrolled content and keeps text clear of the 2 dp bar.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 260.dp)
                    .drawWithContent {
                        drawContent()
                        // 右侧滚动指示条
                        val maxScroll = rightFadeScrollState.maxValue
                        // maxValue is 0 when the text fits, and in that case no bar is drawn.
                        if (maxScroll > 0) {
                            val viewportHeight = size.height
                            // The bar height is the viewport's share of the full content height,
                            // which is viewport plus maxScroll. For example, a 600 px viewport
                            // with maxScroll 300 gives 600 * 600 / 900 = 400 px.
                            val barHeight = viewportHeight * viewportHeight / (viewportHeight + maxScroll)
                            // This maps scroll 0..maxScroll onto 0..(viewport minus bar height).
                            // Continuing the example, scroll 150 gives (600 - 400) * 150 / 300 =
                            // 100 px from the top.
                            val barTop = (viewportHeight - barHeight) * rightFadeScrollState.value / maxScroll
                            val barWidth = 2.dp.toPx()
                            drawRect(
                                color = scrollbarColor,
                                topLeft = Offset(size.width - barWidth, barTop),
                                size = Size(barWidth, barHeight)
                            )
                        }
                    }
                    .verticalScroll(rightFadeScrollState)
                    .padding(end = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = previewAnnotated,
                    color = colorResource(UiRes.color.token_text_body),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 24.sp
                )
            }
            // This fixed gap separates the scrolling body from the action button.
            Spacer(Modifier.height(16.dp))

            // The corner radius of 22 dp is half the 44 dp height, which gives the button fully
            // rounded ends. A tap calls onUseTemplate without a ripple.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(colorResource(UiRes.color.token_fill_primary))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onUseTemplate() },
                contentAlignment = Alignment.Center
            ) {
                // The label comes from a string resource and is drawn in the neutral color on the
                // primary fill.
                Text(
                    text = stringResource(R.string.Axon_Mobile_Templates_Use_Button),
                    color = colorResource(UiRes.color.neutral_n00),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400
                )
            }
        }
    }
}
