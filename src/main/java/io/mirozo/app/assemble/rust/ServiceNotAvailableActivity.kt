/*
 * Shows a full-screen service-unavailable screen that back cannot close, so retry is the only way
 * out. Retry shows a loading dialog and asks the Rust user view model to reset the network; on
 * success it then checks region availability. If the region is available, or the view model is
 * missing, the app's launcher activity starts in a fresh task and the current process is killed. A
 * failed reset or an unavailable region only hides the dialog, leaving the screen up for another
 * retry.
 */
package io.mirozo.app.assemble.rust

import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.bytedance.axon.axon_android.OperationCallback
import com.bytedance.axon.axon_android.RegionCheckCallback
import com.bytedance.axon.axon_android.RegionCheckResult
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialog
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.rust.jvm.RustViewModel
import javax.inject.Inject
import logging.Logger2

@AndroidEntryPoint
class ServiceNotAvailableActivity : Hilt_ServiceNotAvailableActivity() {

    /**
     * userVM is read at click time and again after the reset succeeds, and either read may find
     * null.
     */
    @Inject lateinit var rustViewModel: RustViewModel

    companion object {
        private const val TAG = "ServiceNotAvailableActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        edgeToEdgeWithTransparentNavBar()

        // Disable back button
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Do nothing - back button is disabled
                }
            }
        )
        // showDialog is remembered across recompositions. Setting it true makes the block at the
        // end show MiroZoLoadingDialog, and every callback path below sets it back to false.
        setContent {
            val showDialog = remember { mutableStateOf(false) }

            ServiceNotAvailableScreen(
                onRetryClick = {
                    showDialog.value = true

                    val userVm = rustViewModel.userVM.value
                    if (userVm != null) {
                        // resetNetwork reports asynchronously through onSuccess or onFailed, and
                        // the region check starts only after a successful reset.
                        userVm.resetNetwork(object : OperationCallback {
                            override fun onSuccess(message: String) {
                                Logger2.info(
                                    TAG,
                                    "resetNetwork success: $message",
                                    null
                                )
                                // The view model is read again because the asynchronous reset may
                                // finish after the value has changed.
                                val userVm = rustViewModel.userVM.value
                                if (userVm != null) {
                                    userVm.checkRegionAvailability(object : RegionCheckCallback {
                                        override fun onResult(result: RegionCheckResult) {
                                            showDialog.value = false
                                            Logger2.info(
                                                TAG,
                                                "checkRegionAvailability available: ${result.available}",
                                                null
                                            )
                                            // Only an available region restarts the app. When the
                                            // result is unavailable, the dialog is already hidden
                                            // and the user stays on this screen.
                                            if (result.available) {
                                                val launchIntent = this@ServiceNotAvailableActivity.packageManager
                                                    .getLaunchIntentForPackage(this@ServiceNotAvailableActivity.packageName)
                                                // NEW_TASK with CLEAR_TASK starts the launcher
                                                // activity at the root of a new task, and
                                                // finishAffinity closes this activity's task.
                                                launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                this@ServiceNotAvailableActivity.startActivity(launchIntent)
                                                this@ServiceNotAvailableActivity.finishAffinity()
                                                // Killing the process means the relaunched activity
                                                // runs in a new process with no state carried over
                                                // from this one.
                                                Process.killProcess(Process.myPid())
                                            }
                                        }
                                    })
                                } else {
                                    // With no view model after a successful reset, the region
                                    // check is skipped and the app restarts unconditionally.
                                    showDialog.value = false
                                    Logger2.error(
                                        TAG,
                                        "checkRegionAvailability user vm is null",
                                        null
                                    )
                                    val launchIntent = this@ServiceNotAvailableActivity.packageManager
                                        .getLaunchIntentForPackage(this@ServiceNotAvailableActivity.packageName)
                                    launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    this@ServiceNotAvailableActivity.startActivity(launchIntent)
                                    this@ServiceNotAvailableActivity.finishAffinity()
                                    Process.killProcess(Process.myPid())
                                }
                            }

                            // On failure the dialog is hidden and nothing restarts, so the user
                            // can press retry again.
                            override fun onFailed(error: String) {
                                Logger2.error(
                                    TAG,
                                    "resetNetwork failed: $error",
                                    null
                                )
                                showDialog.value = false
                            }
                        })
                    } else {
                        // With no view model at click time, the network reset is skipped and the
                        // app restarts at once, by the same steps as the available-region path.
                        showDialog.value = false
                        Logger2.error(
                            TAG,
                            "resetNetwork user vm is null",
                            null
                        )
                        val launchIntent = this@ServiceNotAvailableActivity.packageManager
                            .getLaunchIntentForPackage(this@ServiceNotAvailableActivity.packageName)
                        launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        this@ServiceNotAvailableActivity.startActivity(launchIntent)
                        this@ServiceNotAvailableActivity.finishAffinity()
                        Process.killProcess(Process.myPid())
                    }
                }
            )

            if (showDialog.value) {
                MiroZoLoadingDialog()
            }
        }
    }

}
