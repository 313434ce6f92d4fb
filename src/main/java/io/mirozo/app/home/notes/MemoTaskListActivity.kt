package io.mirozo.app.home.notes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.data.MemoTaskDataState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.deeplink.DeepLinkManager
import io.mirozo.app.home.notes.viewmodel.MemoTaskViewModel
import javax.inject.Inject
import logging.Logger2

@AndroidEntryPoint
class MemoTaskListActivity : Hilt_MemoTaskListActivity() {

    companion object {
        /**
         * createIntent writes these keys and onCreate reads them, so both sides must use the same
         * strings.
         */
        private const val EXTRA_FILE_TOKEN = "extra_file_token"
        private const val EXTRA_INITIAL_TASKS = "extra_initial_tasks"

        /**
         * The tasks extra is added only for a non-null list, so onCreate then reads null rather
         * than an empty list.
         */
        fun createIntent(
            context: Context,
            fileToken: String,
            initialTasks: List<MemoTask>? = null
        ): Intent {
            return Intent(context, MemoTaskListActivity::class.java).apply {
                putExtra(EXTRA_FILE_TOKEN, fileToken)
                if (initialTasks != null) {
                    // putParcelableArrayListExtra needs an ArrayList, so the list is copied into
                    // one.
                    putParcelableArrayListExtra(EXTRA_INITIAL_TASKS, ArrayList(initialTasks))
                }
            }
        }
    }

    @Inject
    lateinit var deepLinkManager: DeepLinkManager

    /**
     * This is scoped to the activity, so the instance survives recreation, and onCreate calls
     * initialize on it again each time.
     */
    private val viewModel: MemoTaskViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        edgeToEdgeWithTransparentNavBar()

        val fileToken = intent.getStringExtra(EXTRA_FILE_TOKEN)
        // With no token the activity closes before setContent, so nothing is drawn.
        if (fileToken == null) {
            Logger2.error("MemoTaskListActivity", "Missing fileToken, finishing activity", null)
            finish()
            return
        }

        // This is null when createIntent got no list, and the log below then reports a size of 0.
        val initialTasks = intent.getParcelableArrayListExtra<MemoTask>(EXTRA_INITIAL_TASKS)
        Logger2.info("MemoTaskListActivity", "onCreate: fileToken=$fileToken, initialTasks size=${initialTasks?.size ?: 0}", null)
        viewModel.initialize(fileToken, initialTasks)

        setContent {
            // Each new value from dataState recomposes the screen with it.
            val state by viewModel.dataState.collectAsState()
            // A task tap puts the task's pageToken and pageUrl into the token and url query
            // parameters. Uri.Builder encodes these values. The finished link is started through
            // deepLinkManager with this activity.
            MemoTaskListScreen(
                state = state,
                onNavigateBack = { finish() },
                onRefresh = { viewModel.refreshData() },
                onLoadMore = { viewModel.loadMoreData() },
                onRetry = { viewModel.loadInitialData() },
                onClearError = { viewModel.clearError() },
                onTaskClick = { task ->
                    val uri = Uri.Builder()
                        .scheme("mirozo")
                        .authority("client")
                        .path("/chat")
                        .appendQueryParameter("token", task.pageToken)
                        .appendQueryParameter("url", task.pageUrl)
                        .build()

                    deepLinkManager.startActivityWithDeepLink(this, uri.toString())
                }
            )
        }
    }

}

/**
 * The tasks made from a note: a pull-to-refresh list that asks for more near its end, a retry
 * while the first load has failed, and a tap that opens the task.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemoTaskListScreen(
    state: MemoTaskDataState,
    onNavigateBack: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onClearError: () -> Unit,
    onTaskClick: (MemoTask) -> Unit,
) {
    // This is kept across recompositions but is attached to the LazyColumn only in the non-empty
    // branch.
    val listState = rememberLazyListState()
    // Keyed on state, so the derived check is rebuilt with the current hasMore and isLoadingMore
    // and still tracks scroll through listState.
    val nearEnd by remember(state) {
        derivedStateOf {
            // Example: with 20 items and index 19 visible, 19 >= 19 passes. With nothing laid out,
            // last is 0 and the total is 0, so the check passes whenever hasMore is set and no
            // load is running.
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            state.hasMore && !state.isLoadingMore && last >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // This runs only when nearEnd changes. Staying at the end asks once, and asks again only after
    // isLoadingMore goes true and back to false.
    LaunchedEffect(nearEnd) { if (nearEnd) onLoadMore() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(io.mirozo.app.universedesign.R.color.token_bg_mobile_bg_base))
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        TitleBar(title = stringResource(R.string.Axon_MemoRelatedTask_RelatedTasks_Button), onBackClick = onNavigateBack)
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            when {
                // The branches apply in order, and all but the last need an empty list. A refresh
                // or error that happens while tasks are shown leaves the list on screen.
                state.tasks.isEmpty() && state.isLoading -> CircularProgressIndicator()
                state.tasks.isEmpty() && state.error != null -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = state.error)
                    // The error is cleared before the reload starts.
                    Button(onClick = { onClearError(); onRetry() }, content = MemoTaskListActivityComposables.retryButtonContent)
                }
                state.tasks.isEmpty() -> Text(text = stringResource(R.string.Axon_MemoRelatedTask_NoRelatedTasks_Placeholder))
                else -> PullToRefreshBox(isRefreshing = state.isRefreshing, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
                    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                        // Lazy list keys must be unique, so two tasks with the same pageToken
                        // would throw.
                        items(state.tasks, key = { it.pageToken }) { task ->
                            Text(
                                text = task.title,
                                fontSize = 16.sp,
                                modifier = Modifier.fillMaxWidth().clickable { onTaskClick(task) }.padding(horizontal = 22.dp, vertical = 16.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}
