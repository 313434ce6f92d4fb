/*
 * Shows a full-screen preview for one URL: it fetches metadata through NotesViewModel, then shows
 * a loading skeleton, a preview card, or nothing. UrlPreviewScreen holds all the state. A
 * LaunchedEffect keyed on url sets isLoading, awaits fetchWebMetadata, maps any result into
 * WebLinkData and then clears isLoading. The card's measured height feeds back into the offset
 * that lifts it above the keyboard. UrlPreviewCard stacks UrlPreviewImage over WebsiteInfo, and
 * WebsiteInfo's OpenButton starts BottomSheetWebViewActivity with the card's url.
 */
package io.mirozo.app.home.notes

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.R.string
import io.mirozo.app.home.webview.BottomSheetWebViewActivity
import io.mirozo.app.universedesign.R
import io.mirozo.app.home.notes.viewmodel.NotesViewModel

@Composable
private fun OpenButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val darkTheme = isSystemInDarkTheme()
    // The tint follows the system dark-mode setting read through isSystemInDarkTheme.
    val backgroundColor = if (darkTheme) Color(0x1AF0F0F0) else Color(0x0D1A1A1A)
    // Modifier order matters here: clip comes before clickable and background, so the ripple and
    // the fill stay inside the rounded pill. Padding comes last, so the touch area and fill
    // include the horizontal padding.
    Row(
        modifier = modifier
            .height(24.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .background(backgroundColor)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(string.Axon_Mobile_Memos_OpenLink_Button),
            color = colorResource(R.color.token_text_caption),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
            letterSpacing = 0.015.sp
        )
        Spacer(Modifier.width(4.dp))
        Icon(
            painter = painterResource(drawable.mino_icon_new_tab_outline),
            contentDescription = "Open in browser",
            modifier = Modifier.size(16.dp),
            tint = colorResource(R.color.token_icon_n3)
        )
    }
}

@Composable
private fun UrlPreviewCard(data: WebLinkData, modifier: Modifier = Modifier) {
    // The context is read during composition because LocalContext cannot be read inside the
    // non-composable onClick lambda that launches the activity.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(colorResource(R.color.token_bg_mobile_bg_component))
            .padding(22.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UrlPreviewImage(
            imageUrl = data.previewImageUrl,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(20.dp))
        // The open action always uses data.url, even when WebsiteInfo shows the title in place of
        // the URL.
        WebsiteInfo(
            iconUrl = data.iconUrl,
            title = data.title,
            description = data.description,
            url = data.url,
            onClick = { BottomSheetWebViewActivity.start(context, data.url) }
        )
    }
}

@Composable
private fun UrlPreviewImage(imageUrl: String?, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.aspectRatio(305f / 140f),
        contentAlignment = Alignment.TopStart
    ) {
        // A null imageUrl loads the placeholder drawable directly. The same drawable also covers
        // the loading and error states, so the box never renders empty. Crop fills the box and
        // trims the overflow.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl ?: drawable.url_card_placeholder)
                .crossfade(true)
                .placeholder(drawable.url_card_placeholder)
                .error(drawable.url_card_placeholder)
                .build(),
            contentDescription = "Website preview",
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun UrlPreviewScreen(
    url: String,
    notesViewModel: NotesViewModel,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // These states are remembered without a key. When url changes, webLinkData keeps the old value
    // while isLoading is true, and the skeleton hides it.
    var webLinkData by remember { mutableStateOf<WebLinkData?>(null) }
    var isLoading by remember { mutableStateOf(true) }
    // Stays 0 until the centered box is first laid out, so the first frame computes maxOffset with
    // a zero card height.
    var cardHeightPx by remember { mutableStateOf(0) }
    val density = LocalDensity.current
    val imeInsets = WindowInsets.ime
    // The keyboard's bottom inset in dp; it is 0dp when the keyboard is hidden.
    val imeBottom = with(density) { imeInsets.getBottom(density).toDp() }
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    // Close button size plus its top padding
    val spacerAboveCard = 40.dp + 20.dp
    val cardHeight = with(density) { cardHeightPx.toDp() }
    // Lift the centered card above the keyboard without moving it under the close button
    val maxOffset = (screenHeight / 2) - spacerAboveCard - 8.dp - (cardHeight / 2)
    // maxOffset is how far the card's centre can rise before its top comes within 8dp of the close
    // button. With an 800dp screen and a 300dp card it is 400 − 60 − 8 − 150 = 182dp, so a 300dp
    // keyboard lifts the card by 182dp and a 100dp keyboard lifts it by 100dp. If the card is too
    // tall and maxOffset ≤ 0, the card does not move.
    val targetOffset = if (imeBottom > 0.dp && maxOffset > 0.dp) {
        -minOf(imeBottom, maxOffset)
    } else {
        0.dp
    }

    // Keyed on url, so a new url cancels the running block and starts a fresh fetch. The cancelled
    // run never reaches its own isLoading = false.
    LaunchedEffect(url) {
        isLoading = true
        val metadata = notesViewModel.fetchWebMetadata(url)
        // A null metadata result leaves webLinkData null, so once loading ends only the close
        // button is shown.
        webLinkData = metadata?.let {
            WebLinkData(
                url = it.url,
                previewImageUrl = it.previewImageUrl,
                iconUrl = it.iconUrl,
                title = it.title,
                description = it.description
            )
        }
        isLoading = false
    }

    // Status and navigation bars are handled with padding here, while the keyboard is handled only
    // by the card's offset.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.token_bg_mobile_bg_base))
            .windowInsetsPadding(WindowInsets.statusBars)
            .windowInsetsPadding(WindowInsets.navigationBars),
        contentAlignment = Alignment.TopStart
    ) {
        // onGloballyPositioned records the height of whichever child is showing, skeleton or card,
        // and that value drives maxOffset on the next composition. The offset moves the box
        // without changing its measured size, so the lift does not feed back into its own height.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = targetOffset)
                .onGloballyPositioned { coords ->
                    cardHeightPx = coords.size.height
                },
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) {
                io.mirozo.app.home.notes.components.WebLinkCardSkeleton(
                    modifier = Modifier.padding(horizontal = 24.dp)
                )
            } else if (webLinkData != null) {
                UrlPreviewCard(
                    data = webLinkData!!,
                    modifier = Modifier.padding(horizontal = 24.dp)
                )
            }
        }
        // The 20dp top padding and 40dp height match spacerAboveCard. The button is declared after
        // the card, so it draws above it.
        GradientIconButton(
            icon = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
            contentDescription = "Close",
            iconSize = 20.dp,
            height = 40.dp,
            onClick = onBack,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 20.dp)
        )
    }
}

@Composable
private fun WebsiteInfo(
    iconUrl: String?,
    title: String?,
    description: String?,
    url: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val darkTheme = isSystemInDarkTheme()
    // The icon's border colour follows the system dark-mode setting, as OpenButton's background
    // does.
    val iconBorderColor = if (darkTheme) Color(0xFF3D3D3D) else Color(0xFFE8E8E8)
    
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A non-null iconUrl is loaded with the public-sources icon as its error fallback, and
            // a null iconUrl shows that icon at once. Both branches get the same 16dp circular
            // border.
            if (iconUrl != null) {
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(iconUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = "Website icon",
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .border(1.dp, iconBorderColor, CircleShape),
                    error = {
                        Icon(
                            painter = painterResource(drawable.mino_icon_public_getpublicsources_outlined),
                            contentDescription = null,
                            tint = colorResource(R.color.neutral_n950)
                        )
                    },
                    contentScale = ContentScale.Crop
                )
            } else {
                Icon(
                    painter = painterResource(drawable.mino_icon_public_getpublicsources_outlined),
                    contentDescription = "Website icon placeholder",
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .border(1.dp, iconBorderColor, CircleShape),
                    tint = colorResource(R.color.neutral_n950)
                )
            }

            Spacer(Modifier.width(4.dp))

            // A null title falls back to the url. weight(1f) gives this text only the space left
            // after the icon, spacers and OpenButton, so a long title is cut to one ellipsized
            // line and the button stays visible.
            Text(
                text = title ?: url,
                color = colorResource(R.color.token_text_caption),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp,
                letterSpacing = 0.015.sp,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(Modifier.width(8.dp))

            OpenButton(
                onClick = onClick
            )
        }

        // The description is skipped when it is null, empty or whitespace only. isNullOrBlank's
        // contract lets the compiler treat description as non-null String below. Text that is
        // shown is capped at three lines with an ellipsis.
        if (!description.isNullOrBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = description,
                color = colorResource(R.color.token_text_title),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 34.sp,
                letterSpacing = 0.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}
