package io.mirozo.app.home.notes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.common_ui.GradientTextButton
import io.mirozo.app.commonui.R as commonuiR
import io.mirozo.app.home.R.string as Strings
import io.mirozo.app.universedesign.R

// 恢复横幅：发现未保存的录音时显示，点击查看详情。
@Composable
private fun RecoveryBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Clip comes before background and clickable so the fill and ripple follow the rounded
    // corners; padding comes last so the whole padded area is clickable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12f.dp))
            .background(colorResource(id = R.color.token_function_warning))
            .clickable(onClick = onClick)
            .padding(horizontal = 16f.dp, vertical = 12f.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8f.dp),
    ) {
        // weight(1f) gives the text the leftover width, so long text wraps instead of pushing the
        // arrow off the row.
        Text(
            text = stringResource(Strings.Axon_RecordingComponent_UnsavedRecordingFound_Banner),
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.token_text_title),
            fontSize = 14f.sp,
            fontWeight = FontWeight.W500,
        )
        Icon(
            painter = painterResource(id = commonuiR.drawable.mino_icon_back_outlined),
            contentDescription = "View details",
            // 返回箭头旋转 180° 作为向右的箭头
            modifier = Modifier.size(16f.dp).graphicsLayer { rotationZ = 180f },
            tint = colorResource(id = R.color.token_text_title),
        )
    }
}

@Composable
private fun SelectModeButton(selected: Boolean, onClick: () -> Unit) {
    // The minimum width applies to both labels, Select and Cancel.
    GradientTextButton(
        text = if (selected) stringResource(Strings.Axon_Common_Cancel_Button)
        else stringResource(Strings.Axon_Mobile_Memos_Select_Button),
        modifier = Modifier.widthIn(min = 64f.dp),
        selected = selected,
        jellyColor = colorResource(id = R.color.token_fill_secondary),
        onClick = onClick,
    )
}

// MARK: - 卡片组 layout

// 两张叠放的卡片：前一张向左倾斜并置于上层，后一张向右偏移并向右倾斜。
@Composable
private fun StackedCardGroup(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    secondContent: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .width(314f.dp)
            .height(220f.dp),
    ) {
        // zIndex(1f) draws this card above the second one even though it is declared first;
        // without it the later child would be drawn on top.
        Box(
            modifier = Modifier
                .offset(0f.dp, 10f.dp)
                .zIndex(1f)
                .graphicsLayer { rotationZ = -5f },
        ) {
            content()
        }
        // Offset and graphicsLayer rotation move only the drawing, not the measured size, so
        // tilted corners can spill past the fixed 314×220 box, which does not clip.
        Box(
            modifier = Modifier
                .offset(154f.dp, 10f.dp)
                .graphicsLayer { rotationZ = 4f },
        ) {
            secondContent()
        }
    }
}
