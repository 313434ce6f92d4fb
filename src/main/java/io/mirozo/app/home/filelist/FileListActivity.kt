package io.mirozo.app.home.filelist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.home.ui.data.UiFileAttachment
import io.mirozo.app.home.webview.WebViewCookieUtil
import logging.Logger2

@AndroidEntryPoint
class FileListActivity : Hilt_FileListActivity() {

    private var pageToken: String? = null
    private var allFiles: List<UiFileAttachment> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        pageToken = intent.getStringExtra(EXTRA_PAGE_TOKEN)

        // The list arrives through a static field rather than the intent, so it is read once and
        // cleared. A second instance, or one recreated after the process restarts, gets an empty
        // list.
        allFiles = consumePendingFiles()
        Logger2.log("FileListActivity", "FileListActivity started with ${allFiles.size} files", null)

        setContent {
            FileListScreenDefault(
                onBackClick = { finish() },
                onOpenFile = { file -> openFile(file) },
                pageToken = pageToken,
                allFiles = allFiles
            )
        }
    }

    private fun openFile(file: UiFileAttachment) {
        val token = file.driveToken
        val rawUrl = file.fileUrl
        // The file's own page token takes precedence over the one this activity was started with.
        val pageToken = file.pageToken ?: this.pageToken

        val isImage = FileShareWebActivity.isImageFile(file.path, file.name, file.contentType)
        if (isImage) {
            val imageFiles = allFiles.filter {
                FileShareWebActivity.isImageFile(
                    it.path,
                    it.name,
                    it.contentType
                )
            }

            // indexOf matches by equals; if the file is not found, the viewer opens at the first
            // image.
            var initialIndex = imageFiles.indexOf(file)
            if (initialIndex < 0) initialIndex = 0
            startActivity(Intent(this, FileShareWebActivity::class.java).apply {
                putExtra("extra_is_image_mode", true)
                if (pageToken != null) {
                    putExtra("extra_page_token", pageToken)
                }
                putStringArrayListExtra(
                    "extra_image_tokens",
                    ArrayList(imageFiles.mapNotNull { it.driveToken })
                )
                putStringArrayListExtra(
                    "extra_image_names",
                    ArrayList(imageFiles.map { it.name })
                )
                putStringArrayListExtra(
                    "extra_image_paths",
                    ArrayList(imageFiles.map { it.path })
                )
                // Missing tokens and versions become "" so these lists stay index-aligned with
                // names and paths.
                putStringArrayListExtra(
                    "extra_image_drive_tokens",
                    ArrayList(imageFiles.map { it.driveToken ?: "" })
                )
                putStringArrayListExtra(
                    "extra_image_drive_versions",
                    ArrayList(imageFiles.map { it.driveVersion ?: "" })
                )
                putExtra("extra_initial_index", initialIndex)
            })
            return
        }

        // A non-image file without a URL cannot be opened, so the tap does nothing.
        if (rawUrl.isNullOrBlank()) return

        val ctx = applicationContext
        // The session cookie is set before the web view loads the URL.
        WebViewCookieUtil.ensureSessionCookie(ctx, rawUrl)

        val intent = Intent(this, FileShareWebActivity::class.java).apply {
            if (pageToken != null) {
                putExtra("extra_page_token", pageToken)
            }
            putExtra("extra_file_path", file.path)
            token?.let { putExtra("extra_drive_token", it) }
            file.driveVersion?.let { putExtra("extra_drive_version", it) }
            putExtra("extra_file_name", file.name)
            putExtra("url", rawUrl)
        }
        startActivity(intent)
    }

    companion object {
        private const val EXTRA_PAGE_TOKEN = "page_token"

        // Files handed over from start() to the newly created activity
        private var pendingFiles: List<UiFileAttachment>? = null

        private fun consumePendingFiles(): List<UiFileAttachment> {
            val files = pendingFiles ?: emptyList()
            pendingFiles = null
            return files
        }

        fun start(
            context: Context,
            files: List<UiFileAttachment>,
            pageToken: String?
        ) {
            // Only entries where isFile() is true reach the list screen.
            pendingFiles = files.filter { it.isFile() }
            val intent = Intent(context, FileListActivity::class.java).apply {
                if (pageToken != null) {
                    putExtra(EXTRA_PAGE_TOKEN, pageToken)
                }
                // Starting an activity from a non-Activity context requires a new task.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }
}
