/*
 * Renders the assistant profile page: a stats row, an "about me" text, an activity heatmap, and a
 * lifetime panel with a circular day counter beside two pill-shaped counters. InfoContent reads
 * three state flows from the view model in AssistantCompositionLocals and works out display values
 * with fallbacks for null or missing data. It then passes plain strings and numbers down to the
 * private StatItem, StatCard and CircularProgressWithDay composables, which hold no state.
 * InfoScreen wraps InfoContent as the only item of a padded LazyColumn so the page scrolls.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.ui.components.HeatmapView
import io.mirozo.app.assistant.viewmodel.AssistantCompositionLocals
import io.mirozo.app.universedesign.R as UDR
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@Composable
fun InfoContent(modifier: Modifier = Modifier) {
    // The view model comes from a composition local, so a provider must set it above this
    // composable. collectAsState recomposes the screen each time one of the three flows emits.
    val viewModel = AssistantCompositionLocals.viewModelLocal.current
    val uiState by viewModel.uiState.collectAsState()
    val profileState by viewModel.profileDataState.collectAsState()
    val skillsState by viewModel.skillsDataState.collectAsState()

    val assistantInfo = profileState.assistantInfo
    val dailyStats = profileState.dailyStats

    // 1. 基础依赖提取
    val mainState = (uiState.pageState as? AssistantPageState.Main)
    // The title resource holds an {appName} token, which is replaced before the string serves as
    // the fallback when the page state has no clawTitle.
    val defaultName = stringResource(R.string.Axon_Assistant_DefaultName_Title).replace("{appName}", "Acme")
    val botName = mainState?.clawTitle ?: defaultName
    
    // createdAt is treated as seconds and scaled to milliseconds. The date text and the day
    // fallback below both use this value.
    val createdAtMs = (mainState?.createdAt ?: 0L) * 1000L
    val createdDate = if (mainState != null) {
        // The date is formatted in the device's default locale. When the page state is not Main, a
        // fixed placeholder string is shown in its place.
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(createdAtMs))
    } else {
        "2026-02-28"
    }
    
    // 计算 Day 数字
    val dayNumber = if (dailyStats != null && dailyStats.day > 0) {
        // A positive day from dailyStats takes priority. A day of 0 or less falls through to the
        // computation from the creation time.
        dailyStats.day
    } else if (mainState != null) {
        val diff = System.currentTimeMillis() - createdAtMs
        // toDays truncates, and the +1 makes the creation day count as Day 1. For example, 36
        // hours after creation, diff is 1.5 days, which truncates to 1 and gives Day 2. With no
        // Main state the value is 0.
        TimeUnit.MILLISECONDS.toDays(diff).toInt() + 1
    } else {
        0
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // 2. Stats Row (积分、技能、最近活跃)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Credits
            val creditValue = assistantInfo?.credit ?: "-"
            // Each of the three StatItems has weight 1f, so they split the row width equally
            // whatever their text length.
            StatItem(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.Axon_AnyClawHome_Cost_Title),
                value = creditValue
            )

            // Enabled Skills Count
            val enabledSkillsCount = skillsState.skills.count { it.isEnabled }
            StatItem(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.Axon_AnyClawHome_MySkills_Title),
                value = "$enabledSkillsCount"
            )

            // Last Active
            val lastActiveValue = assistantInfo?.lastActiveAt?.takeIf { it.isNotEmpty() } ?: "--"
            StatItem(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.Axon_AnyClawHome_LastActive_Title),
                value = lastActiveValue
            )
        }

        // 3. About me section
        Column(
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.Axon_AnyClawHome_AboutMe_Title),
                color = colorResource(UDR.color.token_text_placeholder),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )

            // A null mission renders an empty Text, which still takes a line of height in the
            // spaced column.
            androidx.compose.material3.Text(
                text = assistantInfo?.mission ?: "",
                color = colorResource(UDR.color.token_text_caption),
                fontSize = 14.sp,
                lineHeight = 26.sp
            )
        }

        // 4. Heatmap
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The weekly activity list is handed to HeatmapView unchanged.
            HeatmapView(
                list = profileState.weeklyActivities
            )
        }

        // 5. Bottom Row: 生存周期 | 任务完成
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.Axon_AnyClawHome_Stats_Title),
                color = colorResource(UDR.color.token_text_placeholder),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
            
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                val availableWidth = maxWidth
                // Subtracting the Row's 12.dp spacing before halving makes the circle and the
                // right column fill the width exactly. For example, 332.dp available gives 160.dp
                // for each side.
                val leftColumnWidth = (availableWidth - 12.dp) / 2

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Left Column: Survival Cycle
                    CircularProgressWithDay(
                        day = dayNumber,
                        createdAt = createdDate,
                        modifier = Modifier.size(leftColumnWidth)
                    )

                    // Right Column: Two stacked stats
                    Column(
                        modifier = Modifier.width(leftColumnWidth),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The two cards plus the 10.dp spacing add up to the circle's diameter, so
                        // both sides are the same height. With a 160.dp column, each card is 75.dp
                        // high.
                        val stackedItemSize = (leftColumnWidth - 10.dp) / 2
                        
                        // Missing dailyStats shows 0 for both the task count and the conversation
                        // turns.
                        StatCard(
                            label = stringResource(R.string.Axon_AnyClawHome_TasksCompleted_Field),
                            value = "${dailyStats?.tasksCompleted ?: 0}",
                            size = stackedItemSize
                        )
                        
                        StatCard(
                            label = stringResource(R.string.Axon_AnyClawHome_ChatTurns_Field),
                            value = "${dailyStats?.conversationTurns ?: 0}",
                            size = stackedItemSize
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun InfoScreen(modifier: Modifier = Modifier) {
    val padding = PaddingValues(horizontal = 20.dp, vertical = 16.dp)
    // The whole page is a single lazy item. The LazyColumn provides scrolling and outer padding,
    // not item recycling.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = padding,
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        item { InfoContent() }
    }
}

@Preview
@Composable
private fun InfoScreenPreview() {
    // The preview calls InfoScreen directly, so it needs the view model composition local to be
    // available.
    InfoScreen()
}

/**
 * Draws a pill of the given height, with the value in large bold text above a one-line label that
 * is cut off with an ellipsis. A corner radius of size/2 makes the ends fully round. The same
 * size/2 horizontal padding keeps the text clear of the curved ends.
 */
@Composable
private fun StatCard(
    label: String,
    value: String,
    size: Dp,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(size)
            .clip(RoundedCornerShape(size / 2))
            .background(colorResource(UDR.color.neutral_n100))
            .border(1.dp, colorResource(UDR.color.token_line_l1), RoundedCornerShape(size / 2))
            .padding(horizontal = size / 2, vertical = 0.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            androidx.compose.material3.Text(
                text = value,
                color = colorResource(UDR.color.token_text_title),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
            androidx.compose.material3.Text(
                text = label,
                color = colorResource(UDR.color.token_text_placeholder),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Draws a small grey label above a large bold value in the primary fill colour. It is used for the
 * three equal-width items in the top stats row.
 */
@Composable
private fun StatItem(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        androidx.compose.material3.Text(
            text = label,
            color = colorResource(UDR.color.neutral_n350),
            fontSize = 12.sp
        )
        androidx.compose.material3.Text(
            text = value,
            color = colorResource(UDR.color.token_fill_primary),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
    }
}


/**
 * Draws a circle with dashed arcs and two curved captions: a fixed label across the top and the
 * creation date across the bottom. An inner filled disc in the centre holds "DAY" and the day
 * number. The dashed arcs stop before each caption, so the line never crosses the text.
 */
@Composable
private fun CircularProgressWithDay(
    day: Int,
    createdAt: String,
    modifier: Modifier = Modifier
) {
    val dashedLineColor = colorResource(UDR.color.neutral_n200)
    val textColor = colorResource(UDR.color.neutral_n350)
    val greenColor = colorResource(UDR.color.token_fill_primary)
    val bgColor = colorResource(UDR.color.neutral_n100)
    val lineWidth = 1.dp

    // aspectRatio(1f) keeps the box square, so the clip and border form a true circle and the
    // Canvas below can use one radius.
    BoxWithConstraints(
        modifier = modifier
            .aspectRatio(1f)
            .clip(CircleShape)
            .background(bgColor)
            .border(1.dp, colorResource(UDR.color.token_line_l1), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        val topLabel = "Days since joining"
        Canvas(modifier = Modifier.fillMaxSize()) {
            val centerX = size.width / 2
            val centerY = size.height / 2
            // Inset 15.dp from the edge leaves room for the caption glyphs, which run along this
            // radius.
            val radius = size.minDimension / 2 - 15.dp.toPx()

            val textPaint = android.graphics.Paint().apply {
                color = textColor.toArgb()
                textSize = 12.sp.toPx()
                isAntiAlias = true
                textAlign = android.graphics.Paint.Align.CENTER
            }

            // 每段文案占用的角度 = 实测文本宽度对应的角度 + 30° 留白
            val topTextWidth = textPaint.measureText(topLabel)
            val bottomTextWidth = textPaint.measureText(createdAt)
            val circumference = 2f * Math.PI.toFloat() * radius
            val desiredGapDeg = 30f
            // Each caption's arc is the angle its measured width takes on the circle, plus a 30°
            // margin. For example, at radius 100px the circumference is about 628px, so a 157px
            // label takes 90° + 30° = 120°.
            val topSweep = topTextWidth / circumference * 360f + desiredGapDeg
            val bottomSweep = bottomTextWidth / circumference * 360f + desiredGapDeg

            // 顶部文案以 270°（12 点钟方向）为中心
            val halfTop = topSweep / 2f
            // Angles follow Compose drawArc: 0° points to 3 o'clock and angles grow clockwise, so
            // 270° is the top and 90° the bottom. A 120° top sweep gives a start of 210° and an
            // end of 330°.
            val startFromTop = 270f - halfTop
            val endAtTop = halfTop + 270f

            // 底部文案（createdAt）以 90°（6 点钟方向）为中心
            val halfBottom = bottomSweep / 2f

            // 绘制虚线弧（避开两段文本）
            val dashIntervals = floatArrayOf(4.dp.toPx(), 4.dp.toPx())
            val pathEffect = PathEffect.dashPathEffect(dashIntervals, 0f)

            // 1) 从顶部文案末端到底部文案起点
            val gapLeftDeg = (90f - halfBottom) - endAtTop
            // This arc runs clockwise around the right side, from the end of the top caption to
            // the start of the bottom caption. With halfTop 60 and halfBottom 30, the gap is 60 −
            // 330 = −270, which wraps to 90°, so the arc covers 330° to 60°.
            drawArc(
                color = dashedLineColor,
                startAngle = endAtTop,
                sweepAngle = if (gapLeftDeg < 0f) gapLeftDeg + 360f else gapLeftDeg,
                useCenter = false,
                topLeft = Offset(centerX - radius, centerY - radius),
                size = Size(radius * 2, radius * 2),
                style = Stroke(width = lineWidth.toPx(), pathEffect = pathEffect)
            )
            // 2) 从底部文案末端到顶部文案起点
            val gapRightDeg = startFromTop - (90f + halfBottom)
            // This arc covers the left side, from the end of the bottom caption back to the start
            // of the top caption. With the same numbers it runs from 120° for 210 − 120 = 90°. The
            // two arcs and the two caption sweeps then add up to 360°.
            drawArc(
                color = dashedLineColor,
                startAngle = 90f + halfBottom,
                sweepAngle = if (gapRightDeg < 0f) gapRightDeg + 360f else gapRightDeg,
                useCenter = false,
                topLeft = Offset(centerX - radius, centerY - radius),
                size = Size(radius * 2, radius * 2),
                style = Stroke(width = lineWidth.toPx(), pathEffect = pathEffect)
            )

            // 顶部文案向下偏移，使其垂直居中于弧线
            val textCenterYOffset = textPaint.textSize * 0.35f

            // 顶部文案（顺时针）：使用正向扫掠
            val pathTop = android.graphics.Path().apply {
                // The top path runs clockwise, so the text reads left to right across the top.
                // With Align.CENTER and an hOffset of 0, the text is placed at the middle of the
                // path.
                addArc(
                    centerX - radius, centerY - radius,
                    centerX + radius, centerY + radius,
                    startFromTop, topSweep
                )
            }
            // A positive vOffset moves the glyphs toward the centre of the circle. This roughly
            // centres the text on the line instead of sitting on top of it.
            drawContext.canvas.nativeCanvas.drawTextOnPath(
                topLabel,
                pathTop,
                0f,
                textCenterYOffset,
                textPaint
            )

            // 底部文案：使用反向扫掠以从左向右读
            val pathBottom = android.graphics.Path().apply {
                // A negative sweep from the lower-left point runs counter-clockwise across the
                // bottom, so the date reads left to right and stays upright instead of upside
                // down.
                addArc(
                    centerX - radius, centerY - radius,
                    centerX + radius, centerY + radius,
                    90f + halfBottom, -bottomSweep
                )
            }
            drawContext.canvas.nativeCanvas.drawTextOnPath(
                createdAt,
                pathBottom,
                0f,
                0f,
                textPaint
            )
        }

        // Center contents (DAY & Number)
        val innerSize = (minWidth-40.dp) * 0.9f
        val dayText = day.toString()
        val density = LocalDensity.current
        // The number may be at most 75% of the inner disc's width. For example, a 160.dp circle
        // gives an inner disc of (160 − 40) × 0.9 = 108.dp and a limit of 81.dp, converted to
        // pixels.
        val maxInnerDiameter = with(density) { (innerSize * 0.75f).toPx() }

        // 动态缩字，保证数字不超过内圈直径的 75%
        val minSp = 16f

        // The font starts at 36sp and shrinks 1sp at a time until the measured text fits or 16sp
        // is reached. At 16sp the loop stops even if the text is still too wide. The result is
        // cached and recomputed only when dayText or innerSize changes.
        val numberFontSize = remember(dayText, innerSize) {
            val paint = android.graphics.Paint().apply {
                typeface = android.graphics.Typeface.DEFAULT_BOLD
                textSize = with(density) { 36.sp.toPx() }
            }
            var sizeSp = 36f
            while (paint.measureText(dayText) > maxInnerDiameter && sizeSp > minSp) {
                sizeSp -= 1f
                paint.textSize = with(density) { sizeSp.sp.toPx() }
            }
            sizeSp
        }

        // The inner disc is drawn after the Canvas, so it sits on top of the dashed circle,
        // centred by the BoxWithConstraints.
        Box(
            modifier = Modifier
                .size(innerSize)
                .clip(CircleShape)
                .background(colorResource(UDR.color.neutral_n950_3)),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                androidx.compose.material3.Text(text = "DAY", color = textColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                androidx.compose.material3.Text(text = dayText, color = greenColor, fontSize = numberFontSize.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
