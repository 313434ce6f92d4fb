package io.mirozo.app.home.notes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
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
        private const val EXTRA_FILE_TOKEN = "extra_file_token"
        private const val EXTRA_INITIAL_TASKS = "extra_initial_tasks"

        fun createIntent(
            context: Context,
            fileToken: String,
            initialTasks: List<MemoTask>? = null
        ): Intent {
            return Intent(context, MemoTaskListActivity::class.java).apply {
                putExtra(EXTRA_FILE_TOKEN, fileToken)
                // When no tasks are given, the extra is left out, so onCreate reads null for it.
                // The list is copied into an ArrayList because this extra only accepts ArrayList.
                if (initialTasks != null) {
                    putParcelableArrayListExtra(EXTRA_INITIAL_TASKS, ArrayList(initialTasks))
                }
            }
        }
    }

    @Inject
    lateinit var deepLinkManager: DeepLinkManager

    private val viewModel: MemoTaskViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        edgeToEdgeWithTransparentNavBar()

        val fileToken = intent.getStringExtra(EXTRA_FILE_TOKEN)
        // Without a token the activity closes before any UI is set.
        if (fileToken == null) {
            Logger2.error("MemoTaskListActivity", "Missing fileToken, finishing activity", null)
            finish()
            return
        }

        val initialTasks = intent.getParcelableArrayListExtra<MemoTask>(EXTRA_INITIAL_TASKS)
        Logger2.info("MemoTaskListActivity", "onCreate: fileToken=$fileToken, initialTasks size=${initialTasks?.size ?: 0}", null)
        // The view model gets the token before the content that collects its state is created.
        viewModel.initialize(fileToken, initialTasks)

        setContent {
            val state by viewModel.dataState.collectAsState()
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
