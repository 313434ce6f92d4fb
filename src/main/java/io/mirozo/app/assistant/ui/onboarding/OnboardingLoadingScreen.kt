/*
 * Shows a full-screen onboarding loading view with a circular avatar, a slogan and a slim progress
 * bar. When showRetry is true it instead shows an error avatar with a badge, a busy message and a
 * Retry pill. One remembered Animatable sets the bar's width, and a LaunchedEffect keyed on
 * isComplete and showRetry restarts the animation whenever either flag changes. Until isComplete
 * turns true the bar creeps toward 80%; after that it fills to 100%, pauses and calls
 * onTransitionComplete, so callers should switch screens from that callback rather than from the
 * flag itself.
 */
package io.mirozo.app.assistant.ui.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.assistant.R.drawable
import io.mirozo.app.assistant.R.string
import io.mirozo.app.universedesign.R
import kotlinx.coroutines.delay

/**
 * 新用户初始化加载动画 — 全屏居中，头像 + 标语，微妙变化的进度条。
 *
 * @param slogan 标语文案，为 null 时使用默认资源
 * @param isComplete 初始化是否已完成，变 true 后进度条会加速收尾并触发 [onTransitionComplete]
 * @param showRetry 初始化失败且允许重试时为 true，显示错误态 UI
 * @param onRetry 重试按钮点击回调
 * @param onTransitionComplete 进度条收尾动画结束回调，外部可在此做页面切换
 */
@Composable
fun OnboardingLoadingScreen(
    modifier: Modifier = Modifier,
    slogan: String? = null,
    isComplete: Boolean = false,
    showRetry: Boolean = false,
    onRetry: () -> Unit = {},
    onTransitionComplete: () -> Unit = {},
) {
    // Holds the bar fraction from 0 to 1 and survives recomposition; the inner bar reads its value
    // in fillMaxWidth, so each animation frame redraws the bar.
    val progress = remember { Animatable(0f) }

    // 未完成时进度从 0 缓慢推进到 80%；完成后快速补满，稍作停顿再回调
    LaunchedEffect(isComplete, showRetry) {
        // In the retry state no animation runs and onTransitionComplete is never called; a change
        // of either key cancels the running coroutine, including a half-finished animation.
        if (showRetry) return@LaunchedEffect
        if (!isComplete) {
            // Snapping to 0 restarts the bar each time this branch is entered, for example after
            // leaving the retry state, instead of resuming from wherever a cancelled run stopped.
            progress.snapTo(0f)
            // LinearOutSlowInEasing moves quickly at first and slows near the target, and the 0.8
            // cap keeps the last 20% for completion; if setup takes longer than 15 seconds the bar
            // just sits at 80%.
            progress.animateTo(
                targetValue = 0.8f,
                animationSpec = tween(durationMillis = 15_000, easing = LinearOutSlowInEasing)
            )
        } else {
            // Starts from the current value, so from 0.5 it covers the remaining half in 400 ms;
            // if isComplete is already true on first composition it runs 0 to 1 in the same 400
            // ms.
            progress.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing)
            )
            // The 200 ms pause keeps the full bar visible before the callback, about 600 ms after
            // the flag at most; if a key changes during the animation or this delay, the callback
            // is skipped.
            delay(200)
            onTransitionComplete()
        }
    }

    // The 24dp side padding narrows both the slogan and the one-third-width bar track.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.token_bg_mobile_bg_base))
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // 头像（错误态使用 error 版 avatar 图），错误态在右下角叠加徽章
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // The avatar is cropped into a 90dp circle, and the drawable swaps with showRetry.
                androidx.compose.foundation.Image(
                    painter = painterResource(
                        id = if (showRetry) drawable.assistant_avatar_error
                        else drawable.assistant_avatar_default
                    ),
                    contentDescription = "Assistant Avatar",
                    modifier = Modifier
                        .size(90.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
                if (showRetry) {
                    // The surrounding Box takes the avatar's size, so BottomEnd is the avatar's
                    // corner; the 4dp offset pushes the 27dp badge past the circle edge, and a
                    // null description makes screen readers skip it.
                    androidx.compose.foundation.Image(
                        painter = painterResource(id = drawable.icon_successcircle_filled),
                        contentDescription = null,
                        modifier = Modifier
                            .size(27.dp)
                            .align(Alignment.BottomEnd)
                            .offset(x = 4.dp, y = 4.dp),
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // 标语：错误态替换为专用文案
            if (showRetry) {
                // In the retry state the slogan parameter is ignored.
                Text(
                    text = stringResource(string.Axon_Assistant_BusyTryLater_EmptyState),
                    color = colorResource(id = R.color.neutral_n900),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Center,
                    lineHeight = 32.sp,
                )
            } else {
                // Only null falls back to the resource string; an empty slogan is shown as given.
                Text(
                    text = slogan ?: stringResource(string.Axon_Assistant_SloganWrap_Desc),
                    color = colorResource(id = R.color.neutral_n900),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Center,
                    lineHeight = 32.sp,
                )
            }


            Spacer(modifier = Modifier.height(48.dp))

            // 错误态：重试按钮；正常态：进度条
            if (showRetry) {
                // Remembered only inside this branch, so it is dropped when the retry state ends;
                // with indication set to null, a press shows no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                // The 48dp corner radius turns the surface into a pill, and because clickable sits
                // on the Surface modifier, the whole pill responds to taps.
                Surface(
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onRetry,
                    ),
                    shape = RoundedCornerShape(48.dp),
                    color = colorResource(id = R.color.token_fill_primary),
                    content = {
                        Text(text = "Retry",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.ExtraLight,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(top = 12.dp,
                                bottom = 8.dp,
                                end = 24.dp,
                                start = 24.dp))
                    },
                )
            } else {
                // The track is one third of the padded width, and its 3dp corners on a 6dp height
                // give it fully round ends.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f / 3f)
                        .height(6.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(colorResource(id = R.color.neutral_n100)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The fill width is the progress fraction of the track, so 0.8 covers 80% of
                    // it; the gradient spans only the fill's own width and stretches as it grows.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(progress.value)
                            .height(6.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        colorResource(id = R.color.token_fill_primary),
                                        colorResource(id = R.color.neutral_n500),
                                    )
                                ),
                            ),
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun OnboardingLoadingScreenPreview() {
    // Shows the default state with the resource slogan, not complete, so the bar begins its
    // 15-second climb when the preview runs interactively.
    OnboardingLoadingScreen()
}

@Preview
@Composable
private fun OnboardingLoadingScreenRetryPreview() {
    // Shows the retry state; no bar animation starts because the effect returns early.
    OnboardingLoadingScreen(showRetry = true)
}
