/*
 * Builds the task page's bottom input overlay and supplies its callbacks. Camera, gallery and file
 * pickers are started through activity-result launchers passed in by the caller. Upload removal,
 * cancel and retry go to an optional PageViewModel, and memo selection edits a shared
 * selectedMemos state. Each callback is wrapped in remember, keyed on the objects it captures, so
 * the overlay keeps the same lambda across recompositions until one of those objects changes. With
 * a null PageViewModel every upload callback does nothing and the uploaded-file list is empty.
 */
package io.mirozo.app.home.task.tasktab

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import com.bytedance.axon.axon_android.UploadedFileInfo
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.home.notes.ImagePickerActivity
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.page.BottomLayoutOverlay
import io.mirozo.app.home.page.attachment.AttachmentIntents
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.ui.ChatViewModel
import io.mirozo.app.photopicker.picker.PhotoPickerActivity
import io.mirozo.app.rust.jvm.RustViewModel

internal class TaskPageCallbacks(
    private val conversationViewModel: ConversationViewModel,
    private val rustViewModel: RustViewModel,
    private val chatViewModel: ChatViewModel,
    private val pageToken: String,
    private val pageIsNew: Boolean,
    private val cameraLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val imagePickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val filePickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val taskPageViewModel: PageViewModel?,
    private val uploadState: State<PageViewModel.PageUploadState>,
    private val selectedMemos: MutableState<List<Note>>,
    private val isKeyboardVisible: MutableState<Boolean>,
    private val keyboardHeight: MutableState<Dp>,
) {

    @Composable
    operator fun invoke() {
        // Reading both states during composition makes the overlay recompose with the current
        // upload state and memo list whenever either changes.
        val uploadStateValue = uploadState.value
        val selectedMemosValue = selectedMemos.value

        // Keyboard changes reported by the overlay are written into state holders owned by the
        // caller. Keying remember on those two holders keeps one callback for as long as the
        // caller passes the same holders.
        val onKeyboardVisibilityChange = remember<(Boolean, Dp) -> Unit>(isKeyboardVisible, keyboardHeight) {
            { visible, height ->
                isKeyboardVisible.value = visible
                keyboardHeight.value = height
            }
        }
        BottomLayoutOverlay(
            conversationViewModel = conversationViewModel,
            rustViewModel = rustViewModel,
            chatViewModel = chatViewModel,
            pageToken = pageToken,
            pageIsNew = pageIsNew,
            onKeyboardStateChange = onKeyboardVisibilityChange,
            // 拍照
            onTakePhotoClick = remember(cameraLauncher, context) {
                {
                    openCamera(cameraLauncher, context)
                }
            },
            // 图库选择
            onUploadImageClick = remember(imagePickerLauncher, context) {
                {
                    openPhotoPicker(imagePickerLauncher, context)
                }
            },
            // 附件选择
            onUploadFileClick = remember(filePickerLauncher) {
                {
                    // The file picker intent needs no Context, so this callback is keyed on its
                    // launcher alone.
                    openAttachmentPicker(filePickerLauncher)
                }
            },
            // 上传状态展示
            uploadState = uploadStateValue,
            onRemoveFile = remember(taskPageViewModel) {
                { id: String, isUploading: Boolean ->
                    if (isUploading) {
                        // An entry still uploading is cancelled by its id; otherwise the same id
                        // is passed to both removeFailedFile and removeFileToken.
                        taskPageViewModel?.cancelUpload(id)
                    } else {
                        taskPageViewModel?.removeFailedFile(id)
                        taskPageViewModel?.removeFileToken(id)
                    }
                }
            },
            onCancelUpload = remember(taskPageViewModel) {
                { filePath: String ->
                    cancelFileUpload(taskPageViewModel, filePath)
                }
            },
            onRetryUpload = remember(taskPageViewModel) {
                { filePath: String ->
                    retryFileUpload(taskPageViewModel, filePath)
                }
            },
            getUploadedFileInfos = remember(taskPageViewModel) {
                {
                    // The overlay receives a function rather than a list, so it pulls the
                    // uploaded-file infos at the moment it calls it, not as a snapshot taken at
                    // composition.
                    uploadedFileInfos(taskPageViewModel)
                }
            },
            // 单选/多选卡片
            onSendSuccess = remember(taskPageViewModel, selectedMemos) {
                {
                    // After a successful send, the uploaded-file infos are cleared and the memo
                    // selection is emptied, so the next message starts with neither.
                    clearUploadedFiles(taskPageViewModel, selectedMemos)
                }
            },
            selectedMemos = selectedMemosValue,
            onMemoSelected = remember(selectedMemos) {
                { selection: Note ->
                    setSelectedMemos(selectedMemos, selectedMemos.value + selection)
                }
            },
            onMemoRemove = remember(selectedMemos) {
                { memo: Note ->
                    removeNoteByToken(selectedMemos, memo.token)
                }
            }
        )
    }

    companion object {

        private fun openCamera(
            cameraLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
            context: Context,
        ) {
            // Results from the camera and the gallery come back through the callbacks the caller
            // registered on these launchers, not through this class.
            cameraLauncher.launch(ImagePickerActivity.createIntentForCamera(context, true))
        }

        private fun openPhotoPicker(
            imagePickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
            context: Context,
        ) {
            imagePickerLauncher.launch(PhotoPickerActivity.createIntent(context))
        }

        private fun openAttachmentPicker(filePickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
            filePickerLauncher.launch(AttachmentIntents.createFilePickerIntent())
        }

        private fun cancelFileUpload(taskPageViewModel: PageViewModel?, filePath: String) {
            taskPageViewModel?.cancelUpload(filePath)
        }

        private fun retryFileUpload(taskPageViewModel: PageViewModel?, filePath: String) {
            taskPageViewModel?.retryUpload(filePath)
        }

        private fun uploadedFileInfos(taskPageViewModel: PageViewModel?): List<UploadedFileInfo> {
            // Without a view model the overlay gets an empty list rather than null.
            return taskPageViewModel?.getUploadedFileInfos() ?: emptyList()
        }

        private fun clearUploadedFiles(
            taskPageViewModel: PageViewModel?,
            selectedMemos: MutableState<List<Note>>,
        ) {
            taskPageViewModel?.clearUploadedFileInfos()
            // Assigning a new list, rather than changing the old one, is what makes readers of
            // selectedMemos recompose.
            selectedMemos.value = emptyList()
        }

        /**
         * onMemoSelected appends with plus and does no duplicate check, so selecting A while the
         * list is [A] gives [A, A].
         */
        private fun setSelectedMemos(
            selectedMemos: MutableState<List<Note>>,
            selections: List<Note>,
        ) {
            selectedMemos.value = selections
        }

        /**
         * Matching is by token, so every entry with that token is dropped together; removing A
         * from [A, A, B] leaves [B].
         */
        private fun removeNoteByToken(
            selectedMemos: MutableState<List<Note>>,
            memoToken: String,
        ) {
            selectedMemos.value = selectedMemos.value.filter { it.token != memoToken }
        }
    }
}
