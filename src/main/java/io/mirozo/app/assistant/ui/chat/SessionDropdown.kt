package io.mirozo.app.assistant.ui.chat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import io.mirozo.app.assistant.R
import io.mirozo.app.universedesign.R as UdR

// 选中项的对勾图标
internal val SelectedSessionIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.mino_icon_done_stroke_16),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 4.dp)
            .size(16.dp),
        tint = colorResource(UdR.color.token_icon_active)
    )
}
