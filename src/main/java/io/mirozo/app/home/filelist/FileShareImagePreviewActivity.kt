/*
 * Shows a full-screen preview of an image file whose path arrives as an intent extra, logs a
 * page-view event, and routes save requests through a storage-permission check. start packs the
 * path, optional tokens and image type into extras, and the lazy properties read them back on
 * first use in onCreate. A save action from the Compose screen either runs at once or waits in
 * pendingSaveCallback until the permission launcher reports a result. Transition animations are
 * turned off both on opening and on closing.
 */
package io.mirozo.app.home.filelist

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.home.monitor.HomeBusinessMonitor.ShareFileImageType
import logging.Logger2

/**
 * Activity that previews a file share image and lets the user save it.
 */
@AndroidEntryPoint
class FileShareImagePreviewActivity : Hilt_FileShareImagePreviewActivity() {

    private val imagePath: String? by lazy { intent.getStringExtra(EXTRA_IMAGE_PATH) }
    private val taskToken: String? by lazy { intent.getStringExtra(EXTRA_TASK_TOKEN) }
    private val driveToken: String? by lazy { intent.getStringExtra(EXTRA_DRIVE_TOKEN) }
    /**
     * An extra that matches no entry's value falls back to CARD, the same default that start uses.
     */
    private val imageType: ShareFileImageType by lazy {
        val typeValue = intent.getStringExtra(EXTRA_IMAGE_TYPE)
        ShareFileImageType.entries.find { it.value == typeValue }
            ?: ShareFileImageType.CARD
    }

    /**
     * Holds one save action while the permission dialog is showing; a second request before the
     * result replaces the first.
     */
    private var pendingSaveCallback: (() -> Unit)? = null

    private val storagePermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted: Boolean ->
        if (granted) {
            pendingSaveCallback?.invoke()
        } else {
            Logger2.i(TAG, "Storage permission denied", null)
        }
        // Cleared after both outcomes, so a later grant cannot rerun an earlier save.
        pendingSaveCallback = null
    }

    private fun checkPermissionAndSave(onSave: () -> Unit) {
        // On Android 10 (Q) and later, no write permission is requested here and the save runs
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onSave.invoke()
            return
        }
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            onSave.invoke()
            return
        }
        pendingSaveCallback = onSave
        storagePermissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations removes the exit transition, matching the call in
        // onCreate.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        overridePendingTransition(0, 0)
        val currentPath = imagePath
        // A null or empty path closes the screen before any event is logged or content is set.
        if (currentPath.isNullOrEmpty()) {
            Logger2.i(TAG, "FileShareImagePreviewActivity started with empty imagePath", null)
            finish()
            return
        }
        val currentTaskToken = taskToken
        val currentDriveToken = driveToken
        val currentImageType = imageType
        AppLogEventSink.onEvent(
            "axon_mobile_share_file_page_view",
            buildMap {
                // A null token is left out of the event map instead of being sent, while
                // image_type is always present.
                if (currentTaskToken != null) put("task_token", currentTaskToken)
                if (currentDriveToken != null) put("drive_token", currentDriveToken)
                put("image_type", currentImageType.value)
            }
        )
        setContent {
            // The tokens and type come from the same lazy properties, so the screen receives the
            // values that were just logged.
            FileShareImagePreviewScreen(
                currentPath, taskToken, driveToken, imageType,
                onClose = { finish() },
                onSaveRequest = { onSave -> checkPermissionAndSave(onSave) },
            )
        }
    }

    companion object {
        private const val TAG = "FileShareImagePreview"
        private const val EXTRA_IMAGE_PATH = "extra_image_path"
        private const val EXTRA_TASK_TOKEN = "extra_task_token"
        private const val EXTRA_DRIVE_TOKEN = "extra_drive_token"
        private const val EXTRA_IMAGE_TYPE = "extra_image_type"

        fun start(
            context: Context, imagePath: String,
            taskToken: String? = null, driveToken: String? = null,
            imageType: ShareFileImageType = ShareFileImageType.CARD,
        ) {
            val intent = Intent(context, FileShareImagePreviewActivity::class.java).apply {
                putExtra(EXTRA_IMAGE_PATH, imagePath)
                putExtra(EXTRA_TASK_TOKEN, taskToken)
                putExtra(EXTRA_DRIVE_TOKEN, driveToken)
                putExtra(EXTRA_IMAGE_TYPE, imageType.value)
            }
            context.startActivity(intent)
        }
    }
}
