package io.mirozo.app.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * A round user avatar: the picture at [userPictureUrl] when there is one, drawn over a circle of
 * [backgroundColor] holding the first letter of [name] (shown while the picture loads or when it
 * fails).
 */
@Composable
fun AvatarView(
    name: String,
    backgroundColor: Color,
    avatarSize: Dp,
    userPictureUrl: String?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.size(avatarSize).clip(CircleShape).background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = name.take(1).uppercase(),
            color = Color.White,
            fontSize = (avatarSize.value * 0.45f).sp,
            fontWeight = FontWeight.Medium,
        )
        if (!userPictureUrl.isNullOrBlank()) {
            AsyncImage(
                model = userPictureUrl,
                contentDescription = name,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(avatarSize).clip(CircleShape),
            )
        }
    }
}
