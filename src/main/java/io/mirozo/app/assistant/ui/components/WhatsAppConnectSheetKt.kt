/*
 * Shows a centered column that explains how to connect WhatsApp: a title, a description, a
 * full-width guide image and a pill-shaped "got it" button. The title and description are
 * localized strings with the app name filled in. Nothing here closes or hides the content; tapping
 * the button only runs the caller's onGotIt.
 */
package io.mirozo.app.assistant.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import buildinfo.AppBuildConstants

import com.norriren.framework.utils.ICUUtils

import io.mirozo.app.assistant.R.drawable
import io.mirozo.app.assistant.R.string
import io.mirozo.app.universedesign.R

@Composable
fun WhatsAppConnectSheetContent(
    modifier: Modifier = Modifier,
    onGotIt: () -> Unit,
) {
    val context = LocalContext.current
    // Reads the raw string through stringResource, then passes it to ICUUtils.icuFormat with the
    // key "appName" and AppBuildConstants.appName. The result can be null, so the !! below throws
    // NullPointerException during composition if it is.
    val title = ICUUtils.icuFormat(
        context,
        stringResource(string.Axon_Assistant_ConnectWhatsAppOnWeb_Title),
        "appName",
        AppBuildConstants.appName,
    )
    // Formatted the same way as the title. Neither value is remembered, so both are formatted
    // again on every recomposition.
    val description = ICUUtils.icuFormat(
        context,
        stringResource(string.Axon_Assistant_ConnectWhatsAppOnWeb_Desc),
        "appName",
        AppBuildConstants.appName,
    )

    // The caller's modifier comes first in the chain, so anything it adds wraps outside this
    // composable's own full width and 16dp side padding.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title!!,
            color = colorResource(R.color.token_text_title),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = description!!,
            color = colorResource(R.color.token_text_caption),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // A null contentDescription makes accessibility services skip the image. FillWidth scales
        // it to the padded column width, and its height follows the aspect ratio.
        Image(
            painter = painterResource(drawable.whatsapp_binding_guide),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The corner radius of 999dp is clamped to half the 48dp height, which gives the button
        // fully round ends. clip runs before background so the fill is rounded too. indication =
        // null turns off press feedback, and the remembered interaction source stays the same
        // across recompositions.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(colorResource(R.color.token_fill_primary))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onGotIt,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                stringResource(string.Axon_Common_GotIt_Button),
                color = colorResource(R.color.neutral_n00),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            )
        }

        // Adds a 24dp gap under the button so it does not sit against the bottom edge of the
        // container.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
