/*
 * Renders one ActivityContent as a tappable rounded card with an optional 44dp cover thumbnail, a
 * title of up to two lines and a trailing arrow. The background, title and arrow colors come from
 * the activity's style. The dark-mode or light-mode hex string is picked from the system theme and
 * parsed by parseHexColor. When the style, the string or the parse is missing, a design-system
 * neutral color is used instead. The signed-in user's id is read once and handed to the image
 * loader together with the cover token.
 */
package io.mirozo.app.home.recommendation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.home.recommendation.data.ActivityContent
import io.mirozo.app.photopicker.image.TokenAsyncImage
import io.mirozo.app.universedesign.R
import io.mirozo.app.user.api.IUser

/**
 * 活动通用卡片组件
 */
@Composable
fun ActivityCardView(
    modifier: Modifier = Modifier,
    activity: ActivityContent,
    onClick: () -> Unit
) {
    // remember has no keys, so the id is captured on first composition and is not re-read if the
    // user changes while the card stays composed; it is null when there is no user.
    val userId = remember { IUser.get().user?.id }
    val isDark = isSystemInDarkTheme()
    val style = activity.style

    // All three colors use the same chain: pick the Dm or Lm field by theme, parse it, then fall
    // back to a resource color. For example, a dark theme with bgColorDm "FF0000" gives #FF0000,
    // while "zzz" or a null style gives neutral_n100.
    val bgColor = (if (isDark) style?.bgColorDm else style?.bgColorLm)
        ?.let { parseHexColor(it) }
        ?: colorResource(R.color.neutral_n100)

    val titleColor = (if (isDark) style?.textColorDm else style?.textColorLm)
        ?.let { parseHexColor(it) }
        ?: colorResource(R.color.neutral_n950)

    val arrowColor = (if (isDark) style?.arrowColorDm else style?.arrowColorLm)
        ?.let { parseHexColor(it) }
        ?: colorResource(R.color.neutral_n600)

    // Clipping before background keeps the fill inside the 24dp corners, and indication = null
    // removes the press ripple. Padding comes after clickable, so the whole card, padding
    // included, responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(bgColor)
            .border(1.dp, colorResource(R.color.neutral_n00).copy(alpha = 0.4f), RoundedCornerShape(24.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧预览图（有 image 则显示；template 类型若无 image 回退到 template.coverToken）
        val coverToken = activity.image
            ?: if (activity.activityType == "template") activity.template?.coverToken else null
        // Without a cover token the thumbnail box is left out, so the title starts at the left
        // padding; spacedBy only inserts gaps between children that are present.
        if (coverToken != null) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.neutral_n200)),
                contentAlignment = Alignment.TopStart
            ) {
                // originalUid may be null when no user is signed in.
                TokenAsyncImage(
                    token = coverToken,
                    contentDescription = activity.title,
                    originalUid = userId,
                    modifier = Modifier.size(44.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // 中间标题（weight(1f) 占满剩余空间，最多两行，超出省略号截断）
        Text(
            text = activity.title,
            modifier = Modifier.weight(1f),
            color = titleColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // 右侧箭头
        Icon(
            painter = painterResource(io.mirozo.app.home.R.drawable.mino_icon_arrow_right_outlined),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = arrowColor
        )
    }
}

/**
 * Returns null instead of throwing, so callers can fall back with ?:. A leading '#' is optional:
 * "FF8800" and "#FF8800" both parse to the same color.
 */
fun parseHexColor(s: String): Color? {
    return try {
        val hex = if (s.startsWith("#")) s else "#$s"
        Color(android.graphics.Color.parseColor(hex))
    } catch (_: Exception) {
        // Any parse failure, such as bad hex digits or a wrong length, ends here.
        null
    }
}
