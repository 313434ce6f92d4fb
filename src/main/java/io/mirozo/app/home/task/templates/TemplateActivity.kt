/*
 * Shows the templates of one sub-type in a panel that slides up over a dimmed scrim, lets the user
 * preview one, and hands the chosen template back to the caller as an activity result with its
 * prompt already parsed. Callers build the launch intent with createIntent and read the answer
 * with getTemplateResult: the sub-type travels in as an int extra and the result comes back as a
 * parcelable extra. Compose state drives the enter and exit animation, and the activity finishes
 * only once the exit animation has reached zero. Confirming a preview sets RESULT_OK and finishes
 * immediately.
 */
package io.mirozo.app.home.task.templates

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import app.home.events.HomeMonitorEvents
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.home.notes.NoteIntentExtras
import io.mirozo.app.home.recent.LocalTemplateViewModel
import io.mirozo.app.home.task.templates.components.TemplatePreviewBottomSheet
import io.mirozo.app.home.task.templates.data.Template
import io.mirozo.app.home.task.templates.data.TemplateSelectionResult
import io.mirozo.app.home.task.templates.data.TemplateSubType
import io.mirozo.app.home.task.templates.data.TemplateType
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.universedesign.R
import javax.inject.Inject
import app.locals.AgeGateLocals
import logging.Logger2
import io.mirozo.app.home.task.templates.utils.PromptPlaceholderParser

@AndroidEntryPoint
class TemplateActivity : Hilt_TemplateActivity() {

    /**
     * Hilt injects this instance; it supplies the user flow whose uid reaches the screen and the
     * preview sheet, and it is provided as the age gate local.
     */
    @Inject
    lateinit var rustViewModel: RustViewModel

    private val templateViewModel: TemplateViewModel by viewModels()

    /**
     * Lazy, so the intent is read only when first used. A missing extra falls back to the
     * AxonSuperAgentSlides value before fromValue maps it.
     */
    private val templateSubType: TemplateSubType by lazy {
        val value = intent.getIntExtra(
            EXTRA_SUB_TYPE,
            TemplateSubType.AxonSuperAgentSlides.value
        )
        TemplateSubType.fromValue(value)
    }
    /**
     * If fromSubType finds no type for the sub-type, SLIDES is used.
     */
    private val templateType: TemplateType by lazy {
        TemplateType.fromSubType(templateSubType) ?: TemplateType.SLIDES
    }

    /**
     * Passing 0, 0 after finish suppresses the system close transition, so only the panel's own
     * Compose animation is seen.
     */
    private fun finishWithoutAnimation() {
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Splits the prompt into parsed text and placeholder ranges and bundles both with the template
     * under EXTRA_TEMPLATE_RESULT. This path finishes straight away, without setting isVisible
     * false, so the panel's exit animation does not play.
     */
    private fun handleTemplateConfirmed(template: Template) {
        Logger2.d(TAG, "Template confirmed: id=${template.id}, title=${template.title}", null)
        val parseResult = PromptPlaceholderParser.parse(template.prompt)
        val text = parseResult.parsedText
        val placeholderInfoList = parseResult.placeholderRanges
        val selectionResult = TemplateSelectionResult(
            template = template,
            parsedPrompt = text,
            placeholderRanges = placeholderInfoList
        )
        val resultIntent = Intent().apply {
            putExtra(EXTRA_TEMPLATE_RESULT, selectionResult)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finishWithoutAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        // Suppresses the system open transition; the panel animates itself in from Compose.
        overridePendingTransition(0, 0)

        Logger2.d(TAG, "TemplateActivity onCreate: subType=$templateSubType, templateType=${templateType.name}", null)
        // Runs before setContent, whose TemplateScreen uses this view model.
        templateViewModel.initialize(templateSubType)

        AppLogEventSink.onEvent(
            "axon_mobile_template_list_page_view",
            mapOf("template_type" to templateSubType.value)
        )

        setContent {
            // userId stays null until a user is emitted, and null is passed on as both uid and
            // imageSessionId.
            val user = rustViewModel.userVM.collectAsState().value
            val userId = user?.getUid()

            // isVisible starts false and is set true by the first LaunchedEffect, so
            // expandProgress animates from 0 to 1 over 300 ms instead of starting fully open.
            var isVisible by remember { mutableStateOf(false) }
            val expandProgress by androidx.compose.animation.core.animateFloatAsState(
                targetValue = if (isVisible) 1f else 0f,
                animationSpec = androidx.compose.animation.core.tween(300),
                label = "sheetProgress"
            )

            var previewTemplate by remember { mutableStateOf<Template?>(null) }
            // Filled in by the preview sheet through onPreviewSizeChanged; it stays 0 until the
            // sheet is measured.
            var sheetPeekHeightPx by remember { mutableStateOf(0) }

            LaunchedEffect(Unit) {
                isVisible = true
            }

            // Back works in two steps: the first press closes an open preview, and the next one
            // starts the exit animation. Neither step calls finish directly.
            BackHandler {
                if (previewTemplate != null) {
                    previewTemplate = null
                } else {
                    isVisible = false
                }
            }

            // Finish only after the exit animation has fully played out.
            LaunchedEffect(expandProgress) {
                // The isVisible check stops the activity finishing at startup, when progress is
                // also 0 before the enter animation has moved.
                if (!isVisible && expandProgress == 0f) {
                    finishWithoutAnimation()
                }
            }

            androidx.compose.runtime.CompositionLocalProvider(
                AgeGateLocals.ageGateLocal provides rustViewModel,
                LocalTemplateViewModel provides templateViewModel
            ) {
                val density = LocalDensity.current
                val statusBarTopPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
                // While a preview is shown, the list's bottom padding equals the sheet's measured
                // height. For example, 600 px at density 2.0 gives 300.dp. Otherwise the padding
                // is 0.dp.
                val paddingBottom = if (previewTemplate != null && sheetPeekHeightPx > 0) {
                    with(density) { sheetPeekHeightPx.toDp() }
                } else {
                    0.dp
                }

                // Remembered once and paired with a null indication, so tapping the scrim shows no
                // ripple.
                val interactionSource = androidx.compose.runtime.remember {
                    androidx.compose.foundation.interaction.MutableInteractionSource()
                }
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    androidx.compose.foundation.layout.Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .graphicsLayer {
                                // The black scrim goes from invisible at progress 0 to half
                                // opacity when fully open.
                                alpha = expandProgress * 0.5f
                            }
                            .background(androidx.compose.ui.graphics.Color.Black)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    if (previewTemplate != null) {
                                        // Same two-step rule as the back handler: a tap first
                                        // closes the preview, and a later tap starts the exit.
                                        previewTemplate = null
                                    } else {
                                        isVisible = false
                                    }
                                }
                            )
                    )

                    // The panel starts 20.dp below the status bar inset, and only its top corners
                    // are rounded.
                    androidx.compose.foundation.layout.Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                top = statusBarTopPadding + 20.dp,
                            )
                            .graphicsLayer {
                                // The offset is in pixels: 300 px down and transparent at progress
                                // 0, 150 px down at 0.5, and in place and opaque at 1.
                                translationY = (1f - expandProgress) * 300f
                                alpha = expandProgress
                            }
                            .clip(
                                RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                            )
                            .background(colorResource(R.color.token_bg_mobile_bg_overlay))
                    ) {
                        // onBack only starts the exit animation. Picking a template opens the
                        // preview and logs a click; it does not confirm the template.
                        TemplateScreen(
                            viewModel = templateViewModel,
                            templateType = templateType,
                            uid = userId,
                            onBack = {
                                isVisible = false
                            },
                            onTemplateSelected = { template ->
                                HomeMonitorEvents.trackTemplateListClick(
                                    click = io.mirozo.app.home.monitor.HomeBusinessMonitor.TemplateListClickType.TEMPLATE_ITEM,
                                    templateType = template.templateSubType.value,
                                    templateId = template.id
                                )
                                previewTemplate = template
                            },
                            bottomPadding = paddingBottom
                        )
                    }

                    // Drawn after the panel and aligned to the bottom, so the sheet sits on top of
                    // the list only while previewTemplate is non-null.
                    previewTemplate?.let { currentPreview ->
                        androidx.compose.foundation.layout.Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            // Dismissing clears the preview and returns to the list. Use-template
                            // logs the click and then returns the result through
                            // handleTemplateConfirmed.
                            TemplatePreviewBottomSheet(
                                template = currentPreview,
                                imageSessionId = userId,
                                onDismiss = {
                                    previewTemplate = null
                                },
                                onUseTemplate = {
                                    Logger2.i(TAG, "onUseTemplate clicked, template: ${currentPreview.id}", null)
                                    HomeMonitorEvents.trackTemplateListClick(
                                        click = io.mirozo.app.home.monitor.HomeBusinessMonitor.TemplateListClickType.USE_TEMPLATE,
                                        templateType = currentPreview.templateSubType.value,
                                        templateId = currentPreview.id
                                    )
                                    handleTemplateConfirmed(currentPreview)
                                },
                                onPreviewSizeChanged = { sheetPeekHeightPx = it.height }
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The key under which handleTemplateConfirmed stores the result, and under which
         * getTemplateResult reads it below API 33.
         */
        const val EXTRA_TEMPLATE_RESULT = "extra_template_result"
        const val EXTRA_SUB_TYPE = "extra_sub_type"
        private const val TAG = "TemplateActivity"

        /**
         * Stores the sub-type's int value under EXTRA_SUB_TYPE, which templateSubType reads back
         * when the activity starts.
         */
        fun createIntent(
            context: Context,
            templateSubType: TemplateSubType
        ): Intent {
            return Intent(context, TemplateActivity::class.java).apply {
                putExtra(EXTRA_SUB_TYPE, templateSubType.value)
            }
        }

        /**
         * Returns null when data is null. On API 33 and above the extra is read through
         * NoteIntentExtras; below that, the deprecated getParcelableExtra is used with
         * EXTRA_TEMPLATE_RESULT.
         */
        fun getTemplateResult(data: Intent?): TemplateSelectionResult? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data?.let { NoteIntentExtras.getTemplateResultExtra(it) as TemplateSelectionResult? }
            } else {
                @Suppress("DEPRECATION")
                data?.getParcelableExtra(EXTRA_TEMPLATE_RESULT)
            }
        }
    }
}
