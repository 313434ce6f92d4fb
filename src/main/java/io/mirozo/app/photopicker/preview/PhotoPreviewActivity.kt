/*
 * A full-screen preview host that reads its image lists, start index, uid and download flag from
 * the launching intent and hands them to PhotoPreviewScreen. The window is drawn edge to edge on a
 * transparent background. The activity finishes when the screen invokes its trailing callback.
 */
package io.mirozo.app.photopicker.preview

import android.os.Bundle
import androidx.activity.compose.setContent
import app.base.activity.BaseComponentActivity
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar

/**
 * 照片预览 Activity
 *
 * @property EXTRA_IMAGE_URLS 图片 URL 列表
 * @property EXTRA_IMAGE_TOKENS 图片 Token 列表
 * @property EXTRA_INITIAL_INDEX 初始显示索引
 * @property EXTRA_UID 用户 ID
 * @property EXTRA_SHOW_DOWNLOAD 是否显示下载按钮
 * @property EXTRA_IMAGE_NAMES 图片名称列表
 */
class PhotoPreviewActivity : BaseComponentActivity() {

    /**
     * These are the intent keys for launchers. The three list extras must be put as string
     * ArrayLists, since they are read with getStringArrayListExtra.
     */
    companion object {
        const val EXTRA_IMAGE_URLS = "extra_image_urls"
        const val EXTRA_IMAGE_TOKENS = "extra_image_tokens"
        const val EXTRA_INITIAL_INDEX = "extra_initial_index"
        const val EXTRA_UID = "extra_uid"
        const val EXTRA_SHOW_DOWNLOAD = "extra_show_download"
        const val EXTRA_IMAGE_NAMES = "extra_image_names"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()

        window.setBackgroundDrawableResource(android.R.color.transparent)

        // Each list is null when its extra is missing, and it is passed on unchanged.
        val urls = intent.getStringArrayListExtra(EXTRA_IMAGE_URLS)
        val tokens = intent.getStringArrayListExtra(EXTRA_IMAGE_TOKENS)
        // A missing index falls back to 0, and a missing download flag falls back to false.
        val initialIndex = intent.getIntExtra(EXTRA_INITIAL_INDEX, 0)
        val uid = intent.getStringExtra(EXTRA_UID)
        val showDownload = intent.getBooleanExtra(EXTRA_SHOW_DOWNLOAD, false)
        val imageNames = intent.getStringArrayListExtra(EXTRA_IMAGE_NAMES)

        setContent {
            PhotoPreviewScreen(
                imageUrls = urls,
                imageTokens = tokens,
                uid = uid,
                pageIndex = initialIndex,
                showDownload = showDownload,
                fileNames = imageNames
            ) {
                finish()
            }
        }
    }
}
