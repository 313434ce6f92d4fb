/*
 * Draws one subscription benefit as a row with a small tinted icon beside its text. The icon is
 * looked up by benefit.icon in SubscriptionIcons.iconResources and falls back to a default
 * drawable when that key has no entry. The icon and the text share the body text colour token.
 */
package io.mirozo.app.billing.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.billing.ui.SubscriptionIcons
import io.mirozo.app.billing.viewmodel.SubscriptionBenefitUiModel
import io.mirozo.app.commonui.R

/**
 * Single benefit item: Icon + Text (Jetpack Compose)
 */
@Composable
fun BenefitItem(
    modifier: Modifier = Modifier,
    benefit: SubscriptionBenefitUiModel
) {
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        // Top alignment plus 4dp of top padding places the 16dp icon between 4dp and 20dp, centred
        // at 12dp. At default font scale that is the middle of the text's 24sp first line, so the
        // icon stays beside the first line when the text wraps. With no content description, the
        // icon is treated as decorative.
        Icon(
            painter = painterResource(SubscriptionIcons.iconResources[benefit.icon] ?: R.drawable.icon_aifeature_stroke_16),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 4.dp)
                .size(16.dp),
            tint = colorResource(io.mirozo.app.universedesign.R.color.token_text_body)
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = benefit.text,
            fontSize = 15.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 24.sp,
            color = colorResource(io.mirozo.app.universedesign.R.color.token_text_body)
        )
    }
}
