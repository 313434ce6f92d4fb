/*
 * Turns activity results from the image picker, camera and file picker into URI lists and passes
 * each list to an upload function on an IO coroutine. Each handler does nothing unless the result
 * is RESULT_OK. The log line runs before the upload is launched, and the handler returns without
 * waiting for the upload.
 */
package io.mirozo.app.home.task.tasktab

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResult
import io.mirozo.app.home.page.viewmodel.PageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * 处理图片选择器结果
 */
internal fun handleImagePickerResult(
    result: ActivityResult,
    context: Context,
    tabScope: CoroutineScope,
    pageViewModel: PageViewModel
) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent or extra gives an empty list, and the upload is still launched with
            // it.
            val uris =
                result.data?.getStringArrayListExtra("extra_photo_picker_result_uris") ?: emptyList()
            // 是否选择了原图
            val isOriginal =
                result.data?.getBooleanExtra("extra_photo_picker_is_original", false)
                    ?: false
            Logger2.log(
                "TasksTabContent",
                "Image picker result: ${uris.size} images, isOriginal: $isOriginal",
                null
            )
            // 在 IO 调度器上异步处理
            tabScope.launch(Dispatchers.IO) {
                uploadPickedImages(uris, context, pageViewModel, isOriginal)
            }
        }
}

/**
 * 处理拍摄选择器结果
 */
internal fun handleCameraResult(
    result: ActivityResult,
    context: Context,
    tabScope: CoroutineScope,
    pageViewModel: PageViewModel
) {
        if (result.resultCode == Activity.RESULT_OK) {
            val uris = result.data?.getStringArrayListExtra("extra_result_uris")
                ?: emptyList()
            Logger2.log("TasksTabContent", "Camera result: ${uris.size} photos", null)
            // 在 IO 调度器上异步处理
            tabScope.launch(Dispatchers.IO) {
                uploadCameraImages(uris, context, pageViewModel)
            }
        }
}

/**
 * 处理文件选择器结果
 */
internal fun handleFilePickerResult(
    result: ActivityResult,
    context: Context,
    tabScope: CoroutineScope,
    pageViewModel: PageViewModel
) {
        if (result.resultCode == Activity.RESULT_OK) {
            // 支持多选：优先从 clipData 中取所有选中项，否则回退到单个 data.data
            val uris = ArrayList<Uri>()
            val clipData = result.data?.clipData
            if (clipData != null) {
                // For example, three selected files give itemCount 3 and three URIs; items without
                // a URI are skipped.
                for (i in 0 until clipData.itemCount) {
                    clipData.getItemAt(i)?.uri?.let { uris.add(it) }
                }
            } else {
                // A single selection arrives here; with no data at all the list stays empty and an
                // empty upload is launched.
                result.data?.data?.let { uris.add(it) }
            }
            Logger2.log("TasksTabContent", "File picker result: ${uris.size} files", null)
            // 在 IO 调度器上异步处理
            tabScope.launch(Dispatchers.IO) {
                uploadPickedFiles(uris, context, pageViewModel)
            }
        }
}
