/*
 * Shows the voice-call screen in Compose, driven by the view model's UI state, and turns its
 * clicks into view-model calls. The record-audio permission launcher is built in onCreate, used in
 * onStart whenever the state lacks the permission, and reports back through onPermissionResult.
 * Creating a page starts two coroutines: a 60-second timeout in the composition's scope and the
 * create call in the lifecycle scope. The create job's finally hides the loading dialog and
 * cancels the timeout; on success it opens the new chat page by deep link and closes the activity.
 */
package io.mirozo.app.home.longconversation

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.showToastRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialog
import io.mirozo.app.deeplink.DeepLinkManager
import io.mirozo.app.home.R
import io.mirozo.app.home.longconversation.viewmodel.LongConversationViewModel
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreatePageSourceType
import io.mirozo.app.home.monitor.HomeBusinessMonitor.VoiceCallClickType
import io.mirozo.app.permission.launcher.FragmentPermissionLauncher
import io.mirozo.app.permission.launcher.PermissionLauncherCompanion
import permissions.recordAudioPermissionConfig
import permissionhelper.ContextPermissionHelper
import app.home.events.HomeMonitorEvents
import logging.Logger2
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "LongConversationFragment"

@AndroidEntryPoint
class LongConversationFragment : Hilt_LongConversationFragment() {

    private val viewModel: LongConversationViewModel by viewModels()

    @Inject
    lateinit var deepLinkManager: DeepLinkManager

    private lateinit var permissionLauncher: FragmentPermissionLauncher

    /**
     * The launcher is built before super.onCreate, so it exists by the time onStart calls
     * checkPermission.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val context = requireContext()
        // 创建 Permission Launcher
        permissionLauncher = PermissionLauncherCompanion.create(
            fragment = this,
            config = recordAudioPermissionConfig(context),
            onResult = { state ->
                viewModel.onPermissionResult(state.isGranted)
            }
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fires each time the view is created, including after a configuration change.
        AppLogEventSink.onEvent("axon_mobile_voice_call_view")
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                // collectAsState recomposes the screen on every new state the view model emits.
                val uiState by viewModel.uiState.collectAsState()
                val coroutineScope = rememberCoroutineScope()

                var isLoading by remember { mutableStateOf(false) }
                // Both jobs are kept in remembered state so the dispose hook below can cancel
                // whatever is still running.
                val loadingTimeoutJob = remember { mutableStateOf<Job?>(null) }
                val createPageJob = remember { mutableStateOf<Job?>(null) }

                // The Unit key means the hook is set up once and its onDispose runs when the
                // ComposeView leaves composition. viewModel.onStop is called here and also from
                // the fragment's onStop, so it can run twice.
                DisposableEffect(Unit) {
                    onDispose {
                        loadingTimeoutJob.value?.cancel()
                        createPageJob.value?.cancel()
                        viewModel.onStop()
                    }
                }

                // isLoading is set to true by the create-page click and back to false by the
                // timeout or by the create job's finally.
                if (isLoading) {
                    MiroZoLoadingDialog(message = stringResource(R.string.Axon_MobileNewPage_Creating_Text))
                }

                // The arguments are positional, so their order must match the screen's parameters:
                // back, mute, create page, open a URL, hide the web view, then open a fixed
                // address.
                MultiCardLongConversationScreen(
                    uiState,
                    { activity?.finish() },
                    { viewModel.onMuteClick() },
                    {
                        // These setters write into the remembered state above, so the jobs started
                        // outside composition can still be cancelled on dispose.
                        handleCreatePageClick(
                            coroutineScope,
                            { isLoading = it },
                            { loadingTimeoutJob.value = it },
                            { createPageJob.value = it }
                        )
                    },
                    { url -> viewModel.showWebView(url) },
                    { viewModel.hideWebView() },
                    { viewModel.showWebView("https://www.wikipedia.org/") },
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.info("LongConversationFragment", "onDestroy", null)
    }

    override fun onStart() {
        super.onStart()
        Logger2.info("LongConversationFragment", "onStart", null)
        // The check runs only when the cached state lacks the permission. The answer arrives
        // through the onResult callback set in onCreate.
        if (!viewModel.uiState.value.hasRecordPermission) {
            permissionLauncher.checkPermission()
        }
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        Logger2.info("LongConversationFragment", "onStop", null)
        // This pairs with viewModel.onStart in onStart, so the view model is stopped whenever the
        // fragment is no longer visible.
        viewModel.onStop()
    }

    // 处理创建 Page 点击的统一逻辑
    private fun handleCreatePageClick(
        coroutineScope: CoroutineScope,
        showLoadingDialog: (Boolean) -> Unit,
        setLoadingTimeoutJob: (Job?) -> Unit,
        setCreatePageJob: (Job?) -> Unit
    ) {
        Logger2.info("LongConversationFragment", "click create page", null)
        AppLogEventSink.onEvent(
            "axon_mobile_voice_call_click",
            mapOf("click" to VoiceCallClickType.CREATE_PAGE.value)
        )
        showLoadingDialog(true)
        // The timeout is tied to the composition's scope. If it fires after 60000 ms, it hides the
        // dialog, shows a toast and reports failure, but it does not cancel the create job.
        val timeoutJob = coroutineScope.launch {
            delay(60000)
            Logger2.error("LongConversationFragment", "Create page timeout", null)
            showLoadingDialog(false)
            showToastRes(requireContext(), R.string.Axon_Common_SomethingWrong_Toast)
            viewModel.onCreatePageFail()
        }
        setLoadingTimeoutJob(timeoutJob)

        // lifecycleScope cancels this job when the fragment is destroyed, which lands in the
        // CancellationException branch.
        val createPageJob = lifecycleScope.launch {
            try {
                val pageResult = viewModel.createPage()
                // Integer division truncates, so 90500 ms is reported as 90 seconds.
                val totalDurationSeconds = (viewModel.getTotalRecordingDurationMs() / 1000).toInt()
                HomeMonitorEvents.trackCreatePageClick(
                    source = CreatePageSourceType.VOICE_CALL,
                    pageId = pageResult.pageToken,
                    recordingDuration = totalDurationSeconds
                )
                val deepLink = Uri.Builder()
                    .scheme("mirozo")
                    .authority("client")
                    .path("/chat")
                    .appendQueryParameter("token", pageResult.pageToken)
                    .appendQueryParameter("url", pageResult.pageUrl)
                    .appendQueryParameter("is_new", "true").build().toString()
                deepLinkManager.startActivityWithDeepLink(requireContext(), deepLink)
                activity?.finish()
            } catch (e: CancellationException) {
                Logger2.info("LongConversationFragment", "Create page cancelled", null)
            } catch (e: Exception) {
                Logger2.error("LongConversationFragment", "Failed to create page", e)
                showToastRes(requireContext(), R.string.Axon_Common_SomethingWrong_Toast)
                viewModel.onCreatePageFail()
            } finally {
                // This runs on success, failure and cancellation, so the dialog is closed and the
                // pending timeout is stopped in every case.
                showLoadingDialog(false)
                timeoutJob.cancel()
            }
        }
        // Stored so that the dispose hook can cancel the create call if the view goes away
        // mid-request.
        setCreatePageJob(createPageJob)
    }
}
