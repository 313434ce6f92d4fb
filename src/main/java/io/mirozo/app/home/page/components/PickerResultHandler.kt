/*
 * Handles activity results for three pickers, chosen by launcherIndex: 0 is the image picker, 1 is
 * the camera, and any other value is the file picker. Each branch acts only on RESULT_OK, so a
 * cancelled or failed result does nothing. It reads URIs from the result intent, logs how many
 * there are, and starts the upload with Dispatchers.IO in the given scope. The upload runs after
 * invoke returns and stops if that scope is cancelled.
 */
package io.mirozo.app.home.page.components

import android.content.Context
import android.net.Uri

import androidx.activity.result.ActivityResult

import io.mirozo.app.home.page.viewmodel.PageViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.Logger2

internal class PickerResultHandler(
    val scope: CoroutineScope,
    val context: Context,
    val viewModel: PageViewModel,
    val launcherIndex: Int,
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        when (launcherIndex) {
            0 -> {
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    // If there is no intent or no such extra, the list is empty, and the upload is
                    // still launched with that empty list.
                    val uriStrings = result.data
                        ?.getStringArrayListExtra("extra_photo_picker_result_uris")
                        ?: emptyList()

                    // isOriginal is false unless the picker sets the extra to true.
                    val isOriginal = result.data?.getBooleanExtra(
                        "extra_photo_picker_is_original",
                        false,
                    ) ?: false

                    Logger2.log(
                        "PageCreationInputBar",
                        "Image picker result: ${uriStrings.size} images, isOriginal: $isOriginal",
                        null,
                    )

                    scope.launch(Dispatchers.IO) {
                        // The task is built and then called at once with the trailing ().
                        ImagePickerUploadTask(
                            uriStrings = uriStrings,
                            context = context,
                            pageViewModel = viewModel,
                            isOriginal = isOriginal,
                        )()
                    }
                }
            }
            1 -> {
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    val uriStrings = result.data
                        ?.getStringArrayListExtra("extra_result_uris")
                        ?: emptyList()

                    Logger2.log("PageCreationInputBar", "Camera result: ${uriStrings.size} photos", null)

                    scope.launch(Dispatchers.IO) {
                        uploadCameraUris(
                            uris = uriStrings,
                            context = context,
                            pageViewModel = viewModel,
                        )
                    }
                }
            }
            else -> {
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    // A result can carry URIs in two ways. clipData holds a multi-item selection;
                    // for example, picking three files gives itemCount 3 and three URIs. For a
                    // single pick only data may be set. Items whose uri is null are skipped.
                    val uris = mutableListOf<Uri>()
                    result.data?.let { data ->
                        if (data.clipData != null) {
                            // The !! follows the null check just above it.
                            val clipData = data.clipData!!
                            for (i in 0 until clipData.itemCount) {
                                clipData.getItemAt(i)?.uri?.let { uris.add(it) }
                            }
                        } else {
                            data.data?.let { uris.add(it) }
                        }
                    }

                    Logger2.log("PageCreationInputBar", "File picker result: ${uris.size} files", null)

                    // uris may be empty, for example when the intent has neither clipData nor
                    // data, and the task is launched anyway.
                    scope.launch(Dispatchers.IO) {
                        FilePickerUploadTask(
                            uris = uris,
                            context = context,
                            pageViewModel = viewModel,
                        )()
                    }
                }
            }
        }
    }
}
