package io.mirozo.app.home.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.R.string
import io.mirozo.app.universedesign.R

/**
 * 笔记为空时的引导页
 *
 * 顶部标题，中间垂直居中的副标题与横向分页功能卡片，底部留白 80.dp
 *
 * @param modifier Modifier
 * @param containerHeight 整体高度
 */
@Composable
private fun NotesOnboardingContent(
    modifier: Modifier = Modifier,
    containerHeight: Dp,
    onVoiceToMemoClick: () -> Unit,
    onSummarizeLinkClick: () -> Unit,
    onCreateFromImageClick: () -> Unit,
    onWriteSomethingClick: () -> Unit,
) {
    // Keyed on Unit, so the view event is logged once each time this screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        AppLogEventSink.onEvent("axon_mobile_memo_onboarding_view")
    }
    // Matches the title's height: 12.dp top padding + 32.sp line height + 8.dp bottom padding =
    // 52, assuming the title fits on one line.
    val titleAreaHeight = 52.dp
    val bottomSpacerHeight = 80.dp
    // Whatever height is left goes to the centred block, e.g. a 700.dp container gives 700 - 52 -
    // 80 = 568.dp.
    val contentHeight = containerHeight - titleAreaHeight - bottomSpacerHeight

    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(containerHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 标题
        Text(
            modifier = Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 8.dp),
            text = stringResource(string.Axon_Mobile_Memos_Tab),
            color = colorResource(R.color.token_text_title),
            fontSize = 24.sp,
            fontWeight = FontWeight.W700,
            lineHeight = 32.sp,
        )

        // 内容区域（垂直居中）
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(contentHeight),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 副标题
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(string.Axon_MemoEmpty_StartFirstMemo_Title),
                color = colorResource(R.color.token_text_caption),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                letterSpacing = 0.24.sp,
                lineHeight = 26.sp,
                textAlign = TextAlign.Center,
            )

            // 横向分页器（可滑动卡片）
            val pagerState = rememberPagerState { 2 }

            // Each page is 314.dp wide with 28.dp padding on both sides, so on screens wider than
            // 370.dp part of the next page shows beside the current one.
            HorizontalPager(
                modifier = Modifier.fillMaxWidth(),
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 28.dp), // 左右边距
                pageSize = PageSize.Fixed(314.dp), // 单页宽度 314.dp
                pageSpacing = 22.dp // 页间距 22.dp
            ) { page ->
                Box(
                    modifier = Modifier.padding(vertical = 32.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Must cover every index from rememberPagerState { 2 }. Adding a page without
                    // adding a branch here leaves that page as an empty Box.
                    when (page) {
                        0 -> {
                            StackedCardGroup(
                                Modifier,
                                { VoiceMemoClickContent(onClick = onVoiceToMemoClick) },
                                { SummarizeLinkClickContent(onClick = onSummarizeLinkClick) },
                            )
                        }

                        1 -> {
                            StackedCardGroup(
                                Modifier,
                                { CreateFromImageClickContent(onClick = onCreateFromImageClick) },
                                { WriteSomethingClickContent(onClick = onWriteSomethingClick) },
                            )
                        }
                    }
                }
            }
        }

        // Must stay equal to the 80.dp subtracted in contentHeight, or the children no longer add
        // up to containerHeight.
        Spacer(modifier = Modifier.height(bottomSpacerHeight))
    }
}
