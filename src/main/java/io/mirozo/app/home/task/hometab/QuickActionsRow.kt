/*
 * Renders the home tab's horizontally scrolling strip of pill-shaped shortcut buttons, each of
 * which runs a click lambda supplied by the caller. QuickActionButton draws one pill: a soft
 * shadow, a border, a clipped vertical gradient, then an icon, a one-line title and an optional
 * trailing composable. QuickActionsRow builds the LazyRow item list once per set of click
 * handlers. It reads a cached setting to decide whether the add-link button shows a red dot, and
 * adds a nested-scroll connection that stops leftover horizontal drag from reaching the parent.
 */
package io.mirozo.app.home.task.hometab

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.appsettings.AppSettingsCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import io.mirozo.app.home.settings.NewFeatureEnableSettings
import io.mirozo.app.universedesign.R
import io.mirozo.app.home.R as HomeR

/**
 * Always 38dp tall and at least 38dp wide, growing with its content plus 14dp of padding on each
 * side. The corner radius is half the height, so the ends are semicircles and a button with little
 * content stays close to a circle.
 */
@Composable
private fun QuickActionButton(
    title: String,
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    trailing: (@Composable () -> Unit)? = null
) {
    val quickActionSize = 38.dp
    val quickActionIconSize = 16.dp
    // These are passed to the vertical gradient in top, middle, bottom order.
    val buttonGradientStart = colorResource(R.color.neutral_n150)
    val buttonGradientMiddle = colorResource(R.color.neutral_n100)
    val buttonGradientEnd = colorResource(R.color.neutral_n200)
    val quickActionBorder = colorResource(R.color.token_bg_mobile_bg_component)
    val quickActionTextColor = colorResource(R.color.neutral_n600)

    // Remembered so the same source survives recomposition. It is paired with a null indication,
    // so a press shows no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }

    // Rounded pill shadow drawn behind the content: a transparent fill whose shadow layer, 2dp
    // down with a 12dp blur, is the only visible part.
    val shadowBody: DrawScope.() -> Unit = remember {
        {
            // The Paint is created on every draw pass. Only the framework paint's shadow layer is
            // used.
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.color = android.graphics.Color.TRANSPARENT
            // The blur radius is 12dp and the offset is 0 horizontally and 2dp downward, in black
            // at 12% alpha. At a density of 3 that is a 36px blur shifted 6px down.
            frameworkPaint.setShadowLayer(12.dp.toPx(), 0f, 2.dp.toPx(), Color.Black.copy(alpha = 0.12f).toArgb())
            // Both corner radii are half the drawn height, so the shadow matches the pill outline.
            // For a 38dp height each radius is 19dp.
            drawContext.canvas.drawRoundRect(0f, 0f, size.width, size.height, size.height / 2f, size.height / 2f, paint)
        }
    }
    // Rebuilt only when one of the three resolved colours changes, so the same draw lambda is
    // reused across ordinary recompositions.
    val gradientDrawFun: DrawScope.() -> Unit = remember(buttonGradientStart, buttonGradientMiddle, buttonGradientEnd) {
        {
            // This fills the whole bounds. The clip applied earlier in the chain trims it to the
            // pill shape.
            drawRect(Brush.verticalGradient(listOf(buttonGradientStart, buttonGradientMiddle, buttonGradientEnd)))
        }
    }

    // Modifier order matters here. The shadow is drawn before the clip so its blur outside the
    // bounds is not cut away. Padding comes after clickable, so the whole pill responds to taps
    // rather than only the inset content.
    Box(
        modifier = modifier
            .widthIn(min = quickActionSize)
            .height(quickActionSize)
            .drawBehind(shadowBody)
            .border(
                width = 1.dp,
                color = quickActionBorder,
                shape = RoundedCornerShape(quickActionSize / 2)
            )
            .clip(RoundedCornerShape(quickActionSize / 2))
            .drawBehind(gradientDrawFun)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ).padding(horizontal = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        // Icon and Title
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No content description is set. The icon uses the same tint as the title and sits
            // beside it.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(quickActionIconSize),
                tint = quickActionTextColor
            )
            // Limited to one line with an ellipsis. The width has only a minimum, though, so the
            // pill normally widens to fit the title.
            Text(
                text = title,
                color = quickActionTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // When present, the trailing content is spaced 6dp after the title like the other
            // children. When it is null, the Row gets no extra child and no extra gap.
            trailing?.invoke()
        }
    }
}

/**
 * The first four handlers are required and the remaining four default to doing nothing. Buttons
 * appear in a fixed order that differs from the parameter order, and voice mode is always last.
 */
@Composable
fun QuickActionsRow(
    modifier: Modifier = Modifier,
    onRecordingSummaryClick: () -> Unit,
    onMeetingNoteClick: () -> Unit,
    onUploadAudioClick: () -> Unit,
    onVoiceModeClick: () -> Unit,
    onSlidesClick: () -> Unit = {},
    onStorybookClick: () -> Unit = {},
    onDocClick: () -> Unit = {},
    onAddLinkClick: () -> Unit = {}
) {
    // Disable the horizontal scrolling of the parent container when the LazyRow scrolling is finished
    val connection =
        remember {
            object : NestedScrollConnection {
                override fun onPostScroll(
                    consumed: Offset,
                    available: Offset,
                    source: NestedScrollSource
                ): Offset {
                    // Claims all horizontal scroll the LazyRow left unused, so ancestors see none
                    // of it, while vertical leftover is passed on untouched. For example, a 50px
                    // drag once the row is at its end gives available.x = 50; all of it is
                    // consumed here and a horizontally scrolling parent does not move.
                    return Offset(available.x, 0f)
                }
            }
        }

    // Has no remember keys, so the setting is read once while this composable stays in
    // composition. Later cache changes do not show until it is recreated. The cast throws if the
    // cached value is not a NewFeatureEnableSettings.
    val showAddLinkNewTag: Boolean = remember {
        (AppSettingsCache.getSetting(NewFeatureEnableSettings::class.java, "new_feature_enable")
                as NewFeatureEnableSettings).add_link_show_new_tag
    }

    // Keyed on all eight handlers. If a caller passes fresh lambda instances on every
    // recomposition, this item-list lambda is rebuilt each time as well.
    val itemsContent: LazyListScope.() -> Unit = remember(
        onRecordingSummaryClick,
        onMeetingNoteClick,
        onUploadAudioClick,
        onVoiceModeClick,
        onSlidesClick,
        onStorybookClick,
        onDocClick,
        onAddLinkClick
    ) {
        {
            // Items are added without keys, so each button is identified by its position in the
            // list.
            item {
                QuickActionButton(
                    title = stringResource(id = HomeR.string.Axon_Mobile_RecordTranscribe_Menu),
                    painter = painterResource(id = HomeR.drawable.mino_icon_microphone_outlined),
                    onClick = onRecordingSummaryClick
                )
            }
            // The dot is added only when the cached flag is true. Otherwise the button gets no
            // trailing slot at all.
            item {
                QuickActionButton(
                    title = stringResource(id = HomeR.string.Axon_Mobile_Memos_AddLink_Button),
                    painter = painterResource(id = HomeR.drawable.mino_icon_public_getpublicsources_outlined),
                    onClick = onAddLinkClick,
                    trailing = if (showAddLinkNewTag) {
                        {
                            // New feature indicator
                            Box(
                                modifier = Modifier
                                    .size(6.dp)
                                    .background(Color.Red, CircleShape)
                            )
                        }
                    } else {
                        null
                    }
                )
            }
            item {
                QuickActionButton(
                    title = stringResource(id = HomeR.string.Axon_Homepage_Entry_BuildSlides_Button),
                    painter = painterResource(id = HomeR.drawable.mino_icon_slides_outlined),
                    onClick = onSlidesClick
                )
            }
            item {
                QuickActionButton(
                    title = stringResource(id = HomeR.string.Axon_Homepage_Entry_CreateStorybook_Button),
                    painter = painterResource(id = HomeR.drawable.mino_icon_banana_outlined),
                    onClick = onStorybookClick
                )
            }
            item {
                QuickActionButton(
                    title = stringResource(id = HomeR.string.Axon_Homepage_Entry_WriteDoc_Button),
                    painter = painterResource(id = HomeR.drawable.mino_icon_page_outlined),
                    onClick = onDocClick
                )
            }
            item {
                QuickActionButton(
                    title = stringResource(id = HomeR.string.Axon_Mobile_MeetingNotes_Menu),
                    painter = painterResource(id = HomeR.drawable.mino_icon_meetingnote_outlined),
                    onClick = onMeetingNoteClick
                )
            }
            item {
                QuickActionButton(
                    title = stringResource(id = HomeR.string.Axon_Mobile_Memos_UploadAudio_Button),
                    painter = painterResource(id = HomeR.drawable.mino_icon_music_outlined),
                    onClick = onUploadAudioClick
                )
            }
            // Unlike the add-link button, this red dot is unconditional and is always shown.
            item {
                QuickActionButton(
                    title = stringResource(id = HomeR.string.Axon_HomePage_VoiceMode_Button),
                    painter = painterResource(id = HomeR.drawable.mino_icon_viocemode_outlined),
                    onClick = onVoiceModeClick,
                    trailing = {
                        // New feature indicator
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .background(Color.Red, CircleShape)
                        )
                    }
                )
            }
        }
    }
    // The 13dp content padding insets the first and last buttons from the edges but still lets
    // items scroll beneath them. Buttons are separated by 12dp gaps.
    LazyRow(modifier = modifier
        .fillMaxWidth()
        .nestedScroll(connection),
        contentPadding = PaddingValues(horizontal = 13.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = itemsContent)
}
