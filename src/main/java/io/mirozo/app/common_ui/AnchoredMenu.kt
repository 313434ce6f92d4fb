/*
 * Shows a floating menu panel in a full-screen dialog window while expanded is true, in two forms:
 * one takes arbitrary column content and one takes a list of MenuItemData rows. Each public
 * AnchoredMenu builds the same Dialog and hands its parameters to a private body function. That
 * function turns anchorSize into an IntOffset and invokes what AnchoredMenuContent or
 * AnchoredMenuBody returns, always with showScrim false. MenuPopupSurface draws the panel look in
 * matching data and content overloads: two stacked uniformShadow layers, a 16dp rounded opaque
 * column, 8dp vertical padding and 6dp row gaps, scrolling only under a maxHeight. MenuItem draws
 * one icon-and-label row, and findActivity walks a Context's wrapper chain to its Activity.
 */
package io.mirozo.app.common_ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.mirozo.app.universedesign.R

@Composable
fun AnchoredMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    anchorSize: IntSize,
    menuAlignment: Alignment,
    modifier: Modifier = Modifier,
    width: Dp = 214.dp,
    maxHeight: Dp = Dp.Unspecified,
    transformOrigin: TransformOrigin = TransformOrigin.Center,
    offsetX: Int = 0,
    offsetY: Int = 0,
    scrollable: Boolean = false,
    animationDuration: Int = 200,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Visibility is driven only by expanded. The Dialog calls onDismissRequest on back press or an
    // outside tap but does not hide itself, so the caller must set expanded to false there. Once
    // it is false, nothing is emitted and the dialog window leaves composition.
    if (expanded) {
        // usePlatformDefaultWidth = false lets the dialog window span the screen instead of the
        // platform's narrow dialog width. decorFitsSystemWindows = false keeps its content from
        // being inset by the system bars, so the body can place the panel over the whole window
        // area.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
        ) {
            // The free-form variant forwards every parameter unchanged, including width, which the
            // items variant does not take.
            AnchoredMenuPopup(
                scrollable = scrollable,
                onDismissRequest = onDismissRequest,
                modifier = modifier,
                alignment = menuAlignment,
                anchorSize = anchorSize,
                offsetX = offsetX,
                offsetY = offsetY,
                animationDuration = animationDuration,
                transformOrigin = transformOrigin,
                width = width,
                maxHeight = maxHeight,
                content = content,
            )
        }
    }
}

/**
 * Row-list variant with the same dialog setup and parameters as the content variant. It takes
 * items instead of content and has no width parameter, so it passes no width on to its body.
 */
@Composable
fun AnchoredMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    anchorSize: IntSize,
    menuAlignment: Alignment,
    items: List<MenuItemData>,
    modifier: Modifier = Modifier,
    transformOrigin: TransformOrigin = TransformOrigin.Center,
    offsetX: Int = 0,
    offsetY: Int = 0,
    scrollable: Boolean = false,
    animationDuration: Int = 200,
    maxHeight: Dp = Dp.Unspecified,
) {
    if (expanded) {
        // Same dialog properties as the content variant, so both variants dismiss on back press
        // and on an outside tap.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
        ) {
            AnchoredMenuItems(
                scrollable = scrollable,
                onDismissRequest = onDismissRequest,
                modifier = modifier,
                alignment = menuAlignment,
                anchorSize = anchorSize,
                offsetX = offsetX,
                offsetY = offsetY,
                animationDuration = animationDuration,
                transformOrigin = transformOrigin,
                items = items,
                maxHeight = maxHeight,
            )
        }
    }
}

/**
 * Single menu row.
 *
 * @param trailing Optional composable rendered after the label.
 * @param iconTint When null, uses neutral [R.color.neutral_n600].
 * @param iconClipCircle Clips the icon into a circle.
 */
@Composable
private fun MenuItem(
    @DrawableRes iconRes: Int,
    text: String,
    onClick: () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
    iconTint: Color? = null,
    iconClipCircle: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same interaction source survives recomposition of this row. Together with
    // indication = null below, a tap shows no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }
    // Padding is applied after clickable, so the whole padded row is the tap target, not just its
    // content. For example, the label starts 16dp start padding + 16dp icon + 10dp gap = 42dp from
    // the row's left edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // size comes before the optional clip, so the circle clip is cut from the 16dp square and
        // gives a 16dp circle. The label text also serves as the icon's contentDescription.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = text,
            modifier = Modifier
                .size(16.dp)
                .then(if (iconClipCircle) Modifier.clip(CircleShape) else Modifier),
            tint = iconTint ?: colorResource(R.color.neutral_n600),
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 10.dp),
            color = colorResource(R.color.neutral_n900),
            fontSize = 14.sp,
        )
        // With a trailing slot, the weighted Spacer takes all remaining width, so trailing sits
        // against the 8dp end padding. Without one, no Spacer is added and the icon and label stay
        // packed at the start.
        if (trailing != null) {
            Spacer(Modifier.weight(1f))
            trailing()
        }
    }
}

/**
 * Data-driven menu surface: renders [items] as [MenuItem] rows inside the
 * standard shadowed, rounded menu panel.
 */
@Composable
fun MenuPopupSurface(
    items: List<MenuItemData>,
    modifier: Modifier = Modifier,
    maxHeight: Dp = Dp.Unspecified,
) {
    // Width is fixed at 214dp here, matching the content overload's default. There are two shadow
    // layers: a wide one blurred 12dp and moved 2dp down at 7% black, and a tight centred 2dp one
    // at 15% black. Both use radius 16dp to match the column's corners. They sit on this Box,
    // outside the Column's clip, so the blur can spread past the panel edge.
    Box(
        modifier = modifier
            .width(214.dp)
            // Absorbs clicks on the panel itself, without indication.
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember { {} },
            )
            .uniformShadow(Color.Black.copy(alpha = 0.07f), 16.dp, 12.dp, offsetY = 2.dp)
            .uniformShadow(Color.Black.copy(alpha = 0.15f), 16.dp, 2.dp),
    ) {
        // clip precedes background so the fill takes the rounded shape, and copy(alpha = 1f) makes
        // the fill opaque whatever alpha the color resource holds. Padding comes last, inside any
        // scroll, so the 8dp at top and bottom scrolls with the rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.token_bg_mobile_bg_component).copy(alpha = 1f))
                .then(
                    // Scrolls only when a maximum height is given.
                    if (maxHeight != Dp.Unspecified) {
                        // heightIn caps the column before verticalScroll, so the scroll sees a
                        // bounded height. For example, content totalling 400dp under maxHeight
                        // 240dp shows 240dp and scrolls the rest.
                        Modifier
                            .heightIn(max = maxHeight)
                            .verticalScroll(rememberScrollState())
                    } else {
                        // Without a cap, the column grows to fit every row and never scrolls.
                        Modifier
                    },
                )
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Rows are drawn in list order and separated by 6dp from spacedBy. Each MenuItemData
            // field maps one-to-one onto a MenuItem parameter.
            items.forEach { item ->
                MenuItem(
                    iconRes = item.iconRes,
                    text = item.text,
                    onClick = item.onClick,
                    trailing = item.trailing,
                    iconTint = item.iconTint,
                    iconClipCircle = item.iconClipCircle,
                )
            }
        }
    }
}

/**
 * Menu surface that wraps caller-supplied [content] in the standard menu
 * chrome (shadowed, rounded, padded column). Pass a column of menu rows.
 */
@Composable
fun MenuPopupSurface(
    modifier: Modifier = Modifier,
    width: Dp = 214.dp,
    maxHeight: Dp = Dp.Unspecified,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Same panel as the data overload, except that the width comes from the parameter instead of
    // the fixed 214dp.
    Box(
        modifier = modifier
            .width(width)
            // Absorbs clicks on the panel itself, without indication.
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember { {} },
            )
            .uniformShadow(Color.Black.copy(alpha = 0.07f), 16.dp, 12.dp, offsetY = 2.dp)
            .uniformShadow(Color.Black.copy(alpha = 0.15f), 16.dp, 2.dp),
    ) {
        // Same clip, background, scroll and padding chain as the data overload, so a change to the
        // panel look in one overload should be mirrored in the other.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.token_bg_mobile_bg_component).copy(alpha = 1f))
                .then(
                    // Scrolls only when a maximum height is given.
                    if (maxHeight != Dp.Unspecified) {
                        Modifier
                            .heightIn(max = maxHeight)
                            .verticalScroll(rememberScrollState())
                    } else {
                        Modifier
                    },
                )
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Content runs in this ColumnScope, so the caller's rows get the 6dp spacing and can
            // use weight or align.
            content()
        }
    }
}

// Resolves the hosting Activity by walking the context-wrapper chain.
internal fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}

/** The content variant's dialog body: [content] in the menu panel, placed at the anchor. */
@Composable
private fun AnchoredMenuPopup(
    scrollable: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    alignment: Alignment,
    anchorSize: IntSize,
    offsetX: Int,
    offsetY: Int,
    animationDuration: Int,
    transformOrigin: TransformOrigin,
    width: Dp,
    maxHeight: Dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // anchorSize carries the anchor point in pixels; the panel scrolls whenever maxHeight is set.
    AnchoredMenuContent(
        showScrim = false,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        menuAlignment = alignment,
        anchorOffset = IntOffset(anchorSize.width, anchorSize.height),
        offsetX = offsetX,
        offsetY = offsetY,
        animationDuration = animationDuration,
        transformOrigin = transformOrigin,
        menuWidth = width,
        maxHeight = maxHeight,
        content = content,
    ).invoke()
}

/** The row-list variant's dialog body: [items] in the menu panel, placed at the anchor. */
@Composable
private fun AnchoredMenuItems(
    scrollable: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    alignment: Alignment,
    anchorSize: IntSize,
    offsetX: Int,
    offsetY: Int,
    animationDuration: Int,
    transformOrigin: TransformOrigin,
    items: List<MenuItemData>,
    maxHeight: Dp,
) {
    // The width and height of anchorSize become the x and y of the anchor offset; for example,
    // IntSize(120, 300) yields IntOffset(120, 300). AnchoredMenuBody returns a function, and
    // invoke() calls it here, inside the Dialog's content.
    AnchoredMenuBody(
        showScrim = false,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        menuAlignment = alignment,
        anchorOffset = IntOffset(anchorSize.width, anchorSize.height),
        offsetX = offsetX,
        offsetY = offsetY,
        animationDuration = animationDuration,
        transformOrigin = transformOrigin,
        items = items,
        maxHeight = maxHeight,
    ).invoke()
}

/**
 * A soft shadow of a rounded rectangle of corner [radius] drawn behind the content: [color] blurred
 * by [blurRadius] and moved by [offsetX], [offsetY]. The rectangle itself is not filled.
 */
fun Modifier.uniformShadow(
    color: Color,
    radius: Dp,
    blurRadius: Dp = radius,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
): Modifier = drawBehind {
    // drawIntoCanvas exposes the underlying canvas, so the framework Paint's shadow layer can be
    // used.
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // With a transparent paint colour, the round rect adds no fill of its own and only the
        // shadow from setShadowLayer shows.
        frameworkPaint.color = android.graphics.Color.TRANSPARENT
        // Dp values are converted at the current density. For example, at density 2 a blurRadius
        // of 12dp becomes 24px and an offsetY of 2dp becomes 4px, while the shadow takes the
        // colour passed in.
        frameworkPaint.setShadowLayer(blurRadius.toPx(), offsetX.toPx(), offsetY.toPx(), color.toArgb())
        // The rectangle spans the whole draw size from the origin, so the shadow follows the
        // modified element's bounds, shifted by the offsets. The radius is used for both x and y,
        // which gives circular corners.
        canvas.drawRoundRect(0f, 0f, size.width, size.height, radius.toPx(), radius.toPx(), paint)
    }
}
