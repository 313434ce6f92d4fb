/*
 * Shows a template picker made of a title bar, category tabs and a horizontal pager with one page
 * per category. All data comes from viewModel.uiState. The pager's current page and the view
 * model's selected category index are kept in step in both directions by two effects. Tab taps
 * only scroll the pager, and the resulting page change then reaches the view model. Neighbouring
 * categories are preloaded on every page change, and while no categories exist a single area shows
 * the categories' own loading or error state.
 */
package io.mirozo.app.home.task.templates

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norriren.framework.utils.ICUUtils

import io.mirozo.app.common_ui.GradientTextButton
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.home.R
import io.mirozo.app.home.task.templates.components.TemplateCategoryTabs
import io.mirozo.app.home.task.templates.components.TemplateGrid
import io.mirozo.app.home.task.templates.components.TemplateGridSkeleton
import io.mirozo.app.home.task.templates.data.Template
import io.mirozo.app.home.task.templates.data.TemplateCategory
import io.mirozo.app.home.task.templates.data.TemplateSubType
import io.mirozo.app.home.task.templates.data.TemplateType
import io.mirozo.app.universedesign.R as UniverseR

import kotlinx.coroutines.launch

/**
 * The caller's uid is handed to each page's grid unchanged, and bottomPadding reserves space under
 * both the pager pages and the fallback area.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TemplateScreen(
    modifier: Modifier = Modifier,
    viewModel: TemplateViewModel,
    templateType: TemplateType,
    uid: String?,
    onBack: () -> Unit,
    onTemplateSelected: (Template) -> Unit,
    bottomPadding: Dp = 0.dp,
) {
    // Because uiState is a delegated local, lambdas that read it later (the flow collector, tab
    // and click handlers) call getValue at that moment and see the latest state, not the one from
    // this composition.
    val uiState by viewModel.uiState.collectAsState()
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()

    // initialPage is only used when the state is first created, while the pageCount lambda is
    // re-read, so the page count follows later changes to the category list.
    val pagerState = rememberPagerState(
        initialPage = uiState.selectedCategoryIndex,
        pageCount = { uiState.categories.size }
    )

    // Keyed on pagerState, so one collector lives for the pager's lifetime and reports swipes. For
    // example, swiping from page 0 to 1 while selectedCategoryIndex is 0 calls
    // selectCategoryByIndex(1). The guard skips pages that already match and skips any call while
    // the list is empty.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (page != uiState.selectedCategoryIndex && uiState.categories.isNotEmpty()) {
                viewModel.selectCategoryByIndex(page)
            }
        }
    }

    // This is the reverse direction: when the view model changes the index, the pager animates to
    // it. The check stops a second animation when the change came from a swipe, since currentPage
    // already equals the new index.
    LaunchedEffect(uiState.selectedCategoryIndex) {
        if (pagerState.currentPage != uiState.selectedCategoryIndex) {
            pagerState.animateScrollToPage(uiState.selectedCategoryIndex)
        }
    }

    // On page 0 this asks for index -1, and on the last page it asks for categories.size. Bounds
    // are not checked here, so preloadCategory receives those values as they are.
    LaunchedEffect(pagerState.currentPage) {
        val page = pagerState.currentPage
        viewModel.preloadCategory(page - 1)
        viewModel.preloadCategory(page + 1)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(UniverseR.color.token_bg_mobile_bg_overlay))
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        // The subtitle is a fixed string for the AxonSlidesStorybook subtype only. Every other
        // type gets null.
        TitleBar(
            title = stringResource(templateType.titleRes),
            subtitle = if (templateType.templateSubType == TemplateSubType.AxonSlidesStorybook) {
                "\uD83C\uDF4C Nano Banana Pro"
            } else null,
            onBackClick = onBack,
            backIconRes = CommonUiR.drawable.mino_icon_close_outlined
        )
        val categories = uiState.categories
        val selectedCategory = uiState.selectedCategory
        // Tab selection does not call the view model directly. It scrolls the pager, and the
        // collector above then reports the new page. A category not found by indexOf (-1) is
        // ignored.
        TemplateCategoryTabs(
            modifier = Modifier.padding(vertical = 12.dp),
            categories = categories,
            selectedCategory = selectedCategory,
            onCategorySelected = { category ->
                val index = uiState.categories.indexOf(category)
                if (index != -1) {
                    // animateScrollToPage suspends, so it runs in a scope tied to this composition
                    // rather than inside the click handler.
                    scope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                }
            }
        )

        // Pager content
        if (uiState.categories.isNotEmpty()) {
            // beyondViewportPageCount = 1 keeps one page on each side composed offscreen, so an
            // adjacent page is already laid out when a swipe begins.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                beyondViewportPageCount = 1
            ) { pageIndex ->
                val category = uiState.categories.getOrNull(pageIndex)
                // getOrNull yields null if the list shrank between page count and lookup, and that
                // null category is passed to getCategoryState.
                val categoryState = uiState.getCategoryState(category)

                // onLoadMore and onRetry carry no category, so they act on whichever category the
                // view model treats as current.
                TemplatePagerContent(
                    state = categoryState,
                    category = category,
                    previousTaskId = uid,
                    bottomPadding = bottomPadding,
                    onTemplateSelected = onTemplateSelected,
                    onLoadMore = { viewModel.loadMoreTemplates() },
                    onRetry = { viewModel.retry() },
                    onClearFocus = { focusManager.clearFocus() }
                )
            }
        } else {
            // Loading/error state for categories
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(bottom = bottomPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // Loading is checked before error. With neither set, the area stays blank.
                when {
                    uiState.isCategoriesLoading -> {
                        TemplateGridSkeleton()
                    }
                    uiState.categoriesError != null -> {
                        ErrorContent(
                            templateError = uiState.categoriesError,
                            onRetry = { viewModel.retry() }
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }
}

/**
 * Picks one of four views for a category page from its CategoryState.
 */
@Composable
private fun TemplatePagerContent(
    state: CategoryState,
    category: TemplateCategory?,
    previousTaskId: String?,
    bottomPadding: Dp,
    onTemplateSelected: (Template) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onClearFocus: () -> Unit,
) {
    // The grid gets 40dp beyond the caller's padding. The skeleton, error and empty views get
    // none.
    val gridBottomPadding = bottomPadding + 40.dp
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Branches are tested in order, and any non-empty template list always falls through to
        // the grid. For example, isLoading with 20 templates still shows the grid. With no
        // templates and isLoaded false, the skeleton wins even if error is set, so the error view
        // is reached only once isLoaded is true.
        when {
            // Loading state - show skeleton
            (!state.isLoaded && state.templates.isEmpty()) ||
            (state.isLoading && state.templates.isEmpty()) -> {
                TemplateGridSkeleton()
            }

            // Error state - show error with retry button
            state.error != null && state.templates.isEmpty() -> {
                ErrorContent(
                    templateError = state.error,
                    onRetry = onRetry
                )
            }

            // Loaded state with empty templates - show empty state
            state.isLoaded && state.templates.isEmpty() && !state.isLoading -> {
                // This is reached only when the state is loaded, has no templates, is not loading
                // and has no error. A null category counts as not "my templates".
                EmptyContent(
                    isMyTemplates = category?.isMyTemplates == true
                )
            }

            // Loaded state with templates - show grid
            else -> {
                // hasMore enables further paging, and isLoadingMore only signals an append in
                // progress. Starting a scroll clears text focus through the caller's focus
                // manager.
                TemplateGrid(
                    modifier = Modifier.padding(bottom = gridBottomPadding),
                    templates = state.templates,
                    uid = previousTaskId,
                    isLoadingMore = state.isLoadingMore,
                    loadMoreEnabled = state.hasMore,
                    onTemplateClick = onTemplateSelected,
                    onLoadMore = onLoadMore,
                    onScrollStart = onClearFocus
                )
            }
        }
    }
}

/**
 * Shows the icon, the message and a retry button centred in the available space. A null error is
 * allowed.
 */
@Composable
private fun ErrorContent(
    templateError: TemplateError?,
    onRetry: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                    painter = painterResource(R.drawable.mino_icon_page_outlined),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = colorResource(UniverseR.color.token_text_caption)
                )
            
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = templateError?.message?.let {
                    ICUUtils.icuFormat(
                        LocalContext.current,
                        stringResource(R.string.Axon_Mobile_ErrorMsg_Error),
                        "content",
                        it
                    )
                } ?: stringResource(R.string.Axon_Common_SomethingWrong_Toast),
                modifier = Modifier.padding(horizontal = 32.dp),
                fontSize = 14.sp,
                color = colorResource(UniverseR.color.token_text_caption),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(24.dp))

            GradientTextButton(
                text = stringResource(R.string.Axon_Mobile_ErrorMsg_Retry_Button),
                onClick = onRetry,
            )
        }
    }
}

/**
 * isMyTemplates only selects which empty-state description string is shown. The image stays the
 * same.
 */
@Composable
private fun EmptyContent(isMyTemplates: Boolean) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.template_empty),
                contentDescription = null,
                modifier = Modifier.size(160.dp)
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(
                    if (isMyTemplates) R.string.Axon_Mobile_Templates_MyEmpty_Desc
                    else R.string.Axon_Template_PublicComingSoon_EmptyState
                ),
                color = colorResource(UniverseR.color.token_text_placeholder),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        }
    }
}
