/*
 * Shows a one-time onboarding carousel as a full-width bottom card inside a dialog, built from the
 * caller's pages or from five built-in ones. A pager holds the shared page state: the swipe
 * position drives which indicator dot is filled and whether the bottom button reads Next or Get
 * started. Each way out through the card's own controls logs a click event and then calls
 * onDismiss. A page-view event is logged once when the dialog first enters composition.
 */
package io.mirozo.app.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.universedesign.R as DesignR
import kotlinx.coroutines.launch

/**
 * Renders the onboarding dialog; modifier styles the bottom card rather than the dialog window,
 * items replaces the built-in pages when non-null, and onDismiss is the single exit the caller
 * must use to stop showing it.
 */
@Composable
fun OnboardingDialog(
    modifier: Modifier = Modifier,
    items: List<OnboardingPage>? = null,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Built during composition because stringResource is composable and cannot run outside it. The
    // last page's description goes through ICUUtils.icuFormat with the key appName and a fixed
    // value instead of being used raw.
    val defaultItems = listOf(
        OnboardingPage(
            imageRes = R.drawable.onboarding_live_transcribe,
            title = stringResource(R.string.Axon_MobileOnboarding_LiveTranscribe_Title),
            description = stringResource(R.string.Axon_MobileOnboarding_LiveTranscribe_Text)
        ),
        OnboardingPage(
            imageRes = R.drawable.onboarding_build_slides,
            title = stringResource(R.string.Axon_MobileOnboarding_BuildSlides_Title),
            description = stringResource(R.string.Axon_MobileOnboarding_BuildSlides_Text)
        ),
        OnboardingPage(
            imageRes = R.drawable.onboarding_capture,
            title = stringResource(R.string.Axon_MobileOnboarding_Capture_Title),
            description = stringResource(R.string.Axon_MobileOnboarding_Capture_Text)
        ),
        OnboardingPage(
            imageRes = R.drawable.onboarding_context,
            title = stringResource(R.string.Axon_MobileOnboarding_Context_Title),
            description = stringResource(R.string.Axon_MobileOnboarding_Context_Text)
        ),
        OnboardingPage(
            imageRes = R.drawable.onboarding_sync,
            title = stringResource(R.string.Axon_MobileOnboarding_Sync_Title),
            description = ICUUtils.icuFormat(
                context,
                stringResource(R.string.Axon_MobileOnboarding_Sync_Text),
                "appName",
                "MiroZo"
            )
        ),
    )
    // Only null falls back to the defaults. An empty list is used as it is, which gives zero pages
    // and no indicator dots.
    val actualPages = items ?: defaultItems

    // The page count is supplied as a lambda that reads actualPages.size, so the pager follows the
    // list used in the current composition.
    val pagerState = rememberPagerState(pageCount = { actualPages.size })
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so it runs once per time the dialog enters composition, not on recomposition
    // or page changes.
    LaunchedEffect(Unit) {
        AppLogEventSink.onEvent("axon_mobile_onboarding_page_view")
    }

    // Back press and outside taps call onDismiss directly and log no click event. Only the close
    // icon and the last-page button log before dismissing. Turning off the platform width and
    // system-window fitting lets the content span the whole screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // The card height scales with the available width. For example, a 360dp-wide screen
            // gives a card about 456dp tall, anchored to the bottom.
            val cardHeight = maxWidth * 1.2666667f

            // Only the top corners are rounded, because the card sits flush against the bottom
            // edge.
            Box(
                modifier = modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(cardHeight)
                    .clip(RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp))
                    .background(colorResource(DesignR.color.token_bg_mobile_bg_overlay)),
                contentAlignment = Alignment.TopStart
            ) {
                // Pager content
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { page ->
                    val item = actualPages[page]
                    // Each page stacks the image area, its title and its description, centred
                    // horizontally, starting at the top of the card.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Image area with a fixed aspect ratio
                        val imageAspectRatio = 1.5646552f
                        // aspectRatio treats the value as width divided by height. A 360dp-wide
                        // card therefore gets an image area about 230dp tall, with the neutral
                        // background showing wherever the image does not cover it.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(imageAspectRatio)
                                .background(colorResource(DesignR.color.neutral_n150)),
                            contentAlignment = Alignment.Center
                        ) {
                            // OnboardingPage allows a null imageRes. In that case a text
                            // placeholder takes the image's place.
                            if (item.imageRes != null) {
                                Image(
                                    painter = painterResource(id = item.imageRes),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize()
                                )
                            } else {
                                // The page index is shifted to count from one, so page 0 shows
                                // "Onboarding Image 1".
                                Text(
                                    text = "Onboarding Image ${page + 1}",
                                    color = colorResource(DesignR.color.neutral_n500)
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(24.dp))

                        // Title
                        Text(
                            text = item.title,
                            fontSize = 18.sp,
                            lineHeight = 26.sp,
                            fontWeight = FontWeight.Medium,
                            color = colorResource(DesignR.color.token_text_title),
                            textAlign = TextAlign.Center
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        // Description
                        Text(
                            text = item.description,
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontWeight = FontWeight.Normal,
                            color = colorResource(DesignR.color.token_text_caption),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(horizontal = 24.dp)
                        )
                    }
                }

                // Close Button
                val closeInteractionSource = remember { MutableInteractionSource() }
                // Drawn after the pager inside the same Box, so it sits above the pages and takes
                // taps at the top-right corner, 20dp in from each edge. It is dimmed to 18%
                // opacity, and passing a null indication removes the ripple on tap.
                Image(
                    painter = painterResource(id = R.drawable.icon_toast_wrong),
                    contentDescription = "Close",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = (-20).dp, y = 20.dp)
                        .size(24.dp)
                        .alpha(0.18f)
                        .clickable(
                            interactionSource = closeInteractionSource,
                            indication = null
                        ) {
                            // The CLOSE event is sent before onDismiss, so it is logged even if
                            // the caller removes the dialog from composition at once.
                            AppLogEventSink.onEvent(
                                "axon_mobile_onboarding_page_click",
                                mapOf("click" to HomeBusinessMonitor.OnboardingClickType.CLOSE.value)
                            )
                            onDismiss()
                        }
                )

                // Bottom Area: Indicators + Button
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Page indicators
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // One dot is drawn per page. pagerState.currentPage is read here, so the
                        // dots recompose as the user swipes, and only the current page's dot uses
                        // the strong icon colour.
                        repeat(actualPages.size) { iteration ->
                            val color = if (pagerState.currentPage == iteration) 
                                colorResource(DesignR.color.token_icon_n1) 
                            else 
                                colorResource(DesignR.color.token_icon_disabled)
                            Box(
                                modifier = Modifier
                                    .size(7.dp)
                                    .clip(CircleShape)
                                    .background(color)
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // Next / Get started button
                    val isLastPage = pagerState.currentPage == actualPages.size - 1
                    // isLastPage is computed from the current page on each composition. With the
                    // five default pages it becomes true at index 4, which switches the label to
                    // Get started.
                    val buttonText = if (isLastPage) 
                        stringResource(R.string.Axon_MobileOnboarding_GetStarted_Button) 
                    else 
                        stringResource(R.string.Axon_MobileOnboarding_Next_Button)

                    // Remembered so the same interaction source survives recomposition. As with
                    // the close icon, a null indication means no ripple.
                    val btnInteractionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .background(colorResource(DesignR.color.token_fill_primary))
                            .clickable(
                                interactionSource = btnInteractionSource,
                                indication = null
                            ) {
                                // The click lambda is rebuilt whenever this block recomposes, so
                                // isLastPage reflects the page shown at the time of the tap. A tap
                                // on the last page logs START and closes the dialog instead of
                                // scrolling.
                                if (isLastPage) {
                                    AppLogEventSink.onEvent(
                                        "axon_mobile_onboarding_page_click",
                                        mapOf("click" to HomeBusinessMonitor.OnboardingClickType.START.value)
                                    )
                                    onDismiss()
                                } else {
                                    AppLogEventSink.onEvent(
                                        "axon_mobile_onboarding_page_click",
                                        mapOf("click" to HomeBusinessMonitor.OnboardingClickType.NEXT.value)
                                    )
                                    // animateScrollToPage suspends, so it runs in the
                                    // composition-bound scope, which is cancelled when the dialog
                                    // leaves composition. For example, tapping on page 1 animates
                                    // to page 2.
                                    coroutineScope.launch {
                                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                    }
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The label is drawn in the neutral_n00 colour against the primary fill,
                        // and its text follows buttonText, which changes as the page changes.
                        Text(
                            text = buttonText,
                            fontSize = 16.sp,
                            lineHeight = 26.sp,
                            letterSpacing = 0.24.sp,
                            color = colorResource(DesignR.color.neutral_n00),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
