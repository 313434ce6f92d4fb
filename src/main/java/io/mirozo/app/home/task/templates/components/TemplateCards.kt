/*
 * Renders a clickable template card: a 16:9 rounded cover above a one-line title. TemplateCard
 * picks the image token, preferring the first image preview asset and falling back to a non-empty
 * cover token. It then passes that token to TemplateCoverImage along with the separate coverToken
 * parameter. TemplateCoverImage shows the image when a token exists, and otherwise a faded quote
 * icon above up to three lines of the prompt.
 */
package io.mirozo.app.home.task.templates.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.task.templates.data.Template
import io.mirozo.app.photopicker.image.TokenAsyncImage
import io.mirozo.app.universedesign.R

@Composable
fun TemplateCard(
    modifier: Modifier = Modifier,
    template: Template,
    coverToken: String?,
    onClick: () -> Unit,
) {
    // First image preview asset wins; otherwise fall back to a non-empty cover token.
    val imageToken = template.previewAssetTokens.firstOrNull { it.isImage() }?.token
        ?: template.coverToken?.takeIf { it.isNotEmpty() }
    // Remembered so the same source survives recomposition; with indication = null, taps still
    // fire onClick but show no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Width fills the card and height follows at 9/16 of it, so a 320dp-wide card gets a 180dp
        // cover; clipping after sizing rounds the corners of everything the box draws, background
        // included.
        TemplateCoverImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(12.dp)),
            token = imageToken,
            coverToken = coverToken,
            title = template.title,
            prompt = template.prompt,
        )
        // The title is cut to one line with an ellipsis, so every card's text area keeps the same
        // height.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            text = template.title,
            color = colorResource(R.color.neutral_n950),
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun TemplateCoverImage(
    modifier: Modifier = Modifier,
    token: String?,
    coverToken: String?,
    title: String,
    prompt: String,
) {
    // The base background is painted first, so it sits behind both the image and the prompt
    // fallback.
    Box(
        modifier = modifier.background(colorResource(R.color.token_bg_mobile_bg_base)),
        contentAlignment = Alignment.Center,
    ) {
        // Null and empty tokens both take the fallback branch; TemplateCard already turns an empty
        // cover token into null, but it does not check a preview asset's token, so this check
        // covers that case.
        if (!token.isNullOrEmpty()) {
            // The title doubles as the accessibility description, and coverToken goes in
            // separately as originalUid; Crop with TopCenter fills the box and keeps the top of
            // the image.
            TokenAsyncImage(
                token = token,
                contentDescription = title,
                originalUid = coverToken,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
        } else {
            // Without an image, show a quote icon and the template prompt instead.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Decorative only, so it has no content description; the tint is the title color
                // at 25% alpha to keep it faint.
                Icon(
                    painter = painterResource(drawable.ic_template_quote),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = colorResource(R.color.neutral_n950).copy(alpha = 0.25f),
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Long prompts end in an ellipsis instead of growing past three 16sp lines.
                Text(
                    text = prompt,
                    color = colorResource(R.color.neutral_n600),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            }
        }
    }
}
