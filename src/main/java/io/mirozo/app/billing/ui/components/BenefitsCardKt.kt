/*
 * Lays out a rounded, bordered, scrollable card that shows a credit count with an icon and a
 * monthly label, followed by one BenefitItem per entry in benefits. The caller supplies both the
 * count and the list. The card keeps no state of its own apart from its remembered scroll
 * position. bottomPadding adds inner space below the list on top of the standard 16dp padding.
 */
package io.mirozo.app.billing.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.billing.viewmodel.SubscriptionBenefitUiModel
import io.mirozo.app.universedesign.R

/**
 * Benefits card with credits display and benefits list (Jetpack Compose)
 */
@Composable
fun BenefitsCard(
    modifier: Modifier = Modifier,
    count: Long,
    benefits: List<SubscriptionBenefitUiModel>,
    bottomPadding: Dp = 0.dp
) {
    // One shape is reused for both the clip and the border, so the outline follows the same 20dp
    // corners as the clipped content.
    val shape = RoundedCornerShape(20.dp)
    // The modifier order matters. Clipping before background keeps the fill inside the rounded
    // corners. Placing verticalScroll before both paddings makes the padding part of the scrolled
    // content, so it moves with the content instead of staying fixed. For example, bottomPadding
    // of 24dp gives a bottom inset of 16 + 24 = 40dp at the end of the scroll.
    Column(
        modifier = modifier
            .clip(shape)
            .border(
                width = 0.5.dp,
                color = colorResource(R.color.token_line_l2default),
                shape = shape
            )
            .background(
                color = colorResource(R.color.token_bg_mobile_bg_component)
            )
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
            .padding(bottom = bottomPadding)
    ) {
        // Credits display
        Row(verticalAlignment = Alignment.Top) {
            // The icon is centred vertically in the row, while the two texts align by baseline.
            // This keeps the 24sp number and the 14sp label on one baseline despite their
            // different sizes.
            Image(
                painter = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_aifeature_outlined_20),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp).align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(colorResource(R.color.token_icon_n1))
            )

            Spacer(modifier = Modifier.width(6.dp))

            Text(
                text = "%,d".format(count),
                fontSize = 24.sp,
                fontWeight = FontWeight.W500,
                color = colorResource(R.color.token_text_title),
                modifier = Modifier.alignByBaseline()
            )

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = stringResource(io.mirozo.app.billing.R.string.Axon_MobileSubscription_MonthlyCredits_Text),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                color = colorResource(R.color.token_text_caption),
                modifier = Modifier.alignByBaseline()
            )
        }

        // With an empty benefits list, only the credits row and this 14dp gap remain. Each item
        // adds 6dp above and below itself, so adjacent items sit 12dp apart and the first starts
        // 20dp below the credits row.
        Spacer(modifier = Modifier.height(14.dp))

        // Benefits list
        benefits.forEach { benefit ->
            BenefitItem(
                modifier = Modifier.padding(vertical = 6.dp),
                benefit = benefit
            )
        }
    }
}
