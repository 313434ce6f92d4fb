/*
 * Packs the page-creation submit into a function of (text, index) so it can be passed on as a
 * plain callback. Each call forwards every stored dependency to createPage unchanged. The
 * submitted text becomes input, and index becomes memoInputUpToIndex.
 */
package io.mirozo.app.home.page.components

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.page.data.PageCategory
import io.mirozo.app.home.page.data.PageCreationMemoChip
import io.mirozo.app.home.page.data.PageCreationTemplateCandidate
import io.mirozo.app.home.page.viewmodel.PageViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * The states are held as State objects, not as copies of their values, so each call gives
 * createPage the objects themselves, whose values are current at that moment. sourceType may be
 * null and is passed on as is.
 */
internal class PageCreationInputBarSubmitAction(
    val viewModel: PageViewModel,
    val sourceType: HomeBusinessMonitor.CreatePageSourceType?,
    val scope: CoroutineScope,
    val textState: MutableState<String>,
    val categoryState: State<PageCategory?>,
    val memoState: State<List<PageCreationMemoChip>>,
    val templateState: State<List<PageCreationTemplateCandidate>>,
    val recorder: InputTextController,
    val onTextChanged: (String, Int) -> Unit,
    val context: Context,
) : (String, Int) -> Unit {

    override fun invoke(text: String, index: Int) {
        createPage(
            viewModel = viewModel,
            sourceType = sourceType,
            scope = scope,
            textState = textState,
            categoryState = categoryState,
            memoState = memoState,
            templateState = templateState,
            recorder = recorder,
            onTextChanged = onTextChanged,
            context = context,
            input = text,
            memoInputUpToIndex = index,
        )
    }
}
