/*
 * Supplies the chat page composable for a page token, layered on the RustViewModel that the
 * age-gate composition local provides. Each overload fills in defaults and passes through to the
 * fullest one, which builds a ChatViewModel and a PageViewModel for the token. It then draws
 * ChatScreen under BottomLayoutOverlay and wires three activity-result launchers (gallery, camera,
 * file picker). URIs those launchers return are copied to local files on the IO dispatcher and
 * then handed to the PageViewModel for upload on the main thread. Keyboard state flows from the
 * overlay into ChatScreen, and ChatViewModel's selection mode drives back handling and a share bar
 * handed to the host.
 */
package io.mirozo.app.home.di

import android.app.Activity
import android.net.Uri
import android.support.v4.media.showToast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.home.api.ChatPageProvider
import io.mirozo.app.home.notes.ImagePickerActivity
import io.mirozo.app.home.page.BottomLayoutOverlay
import io.mirozo.app.home.page.attachment.AttachmentIntents
import io.mirozo.app.home.page.data.PageRepository
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.ui.ChatPresentation
import io.mirozo.app.home.ui.ChatScreen
import io.mirozo.app.home.ui.ChatViewModel
import io.mirozo.app.home.ui.hasDisplayableContent
import io.mirozo.app.home.ui.share.SelectionShareBar
import io.mirozo.app.home.ui.share.ShareLongImageActivity
import io.mirozo.app.home.utils.UriFileUtils
import io.mirozo.app.photopicker.picker.PhotoPickerActivity
import io.mirozo.app.rust.jvm.RustViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.locals.AgeGateLocals
import logging.Logger2

/**
 * Holds no state of its own, so every piece of per-page state lives in the composition of the call
 * that renders it.
 */
class ChatPageProviderImpl : ChatPageProvider {

    @Composable
    override fun ProvideChatPage(pageToken: String, modifier: Modifier) {
        // Passes false for isAnyclawChat, so this overload always opens a regular chat.
        ProvideChatPage(pageToken, modifier, false)
    }

    @Composable
    override fun ProvideChatPage(pageToken: String, modifier: Modifier, isAnyclawChat: Boolean) {
        // The no-op bottom-overlay callback means callers of this overload never see the selection
        // share bar, though selection mode and its back handling still work.
        ProvideChatPage(
            pageToken = pageToken,
            modifier = modifier,
            isAnyclawChat = isAnyclawChat,
            onProvideBottomOverlay = {},
        )
    }

    @Composable
    override fun ProvideChatPage(
        pageToken: String,
        modifier: Modifier,
        isAnyclawChat: Boolean,
        onProvideBottomOverlay: (@Composable () -> Unit) -> Unit,
    ) {
        val context = LocalContext.current
        val focusManager = LocalFocusManager.current
        val scope = rememberCoroutineScope()
        // Requires the age-gate local to currently hold a RustViewModel, because the cast fails
        // for any other value.
        val rustViewModel = AgeGateLocals.ageGateLocal.current as RustViewModel

        // Create or get ChatViewModel for this pageToken (cleared when navigating to different page)
        // Use remember with pageToken as key to recreate ChatViewModel when pageToken changes
        val chatViewModel: ChatViewModel = remember(pageToken, isAnyclawChat) {
            Logger2.log("ChatPageProviderImpl", "Creating ChatViewModel for pageToken: $pageToken, isAnyclawChat: $isAnyclawChat", null)
            ChatViewModel(rustViewModel, pageToken, isAnyclawChat)
        }

        // Keyed on pageToken alone, so toggling isAnyclawChat keeps the same upload state while
        // the chat view model is rebuilt.
        val pageViewModel: PageViewModel = remember(pageToken) {
            PageViewModel(PageRepository(rustViewModel)).apply { setPageToken(pageToken) }
        }

        // Resolved through Hilt from the nearest ViewModelStoreOwner rather than keyed by token,
        // so one instance serves every page shown under that owner.
        val overlayViewModel = hiltViewModel<ConversationViewModel>()

        // Cleanup: dispose ChatViewModel when composable leaves composition or pageToken changes
        DisposableEffect(chatViewModel) {
            onDispose {
                Logger2.log("ChatPageProviderImpl", "Disposing ChatViewModel for pageToken: $pageToken", null)
                chatViewModel.close()
            }
        }

        // Selection mode management (shared with long-image share)
        val isSelectionMode by chatViewModel.isSelectionMode.collectAsState()
        val selectedMessageIds by chatViewModel.selectedMessageIds.collectAsState()
        val messages by chatViewModel.messages.collectAsState()

        // Enabled only in selection mode, so otherwise back presses fall through to other
        // handlers.
        BackHandler(enabled = isSelectionMode) {
            chatViewModel.exitSelectionMode()
        }

        val uploadState by pageViewModel.uploadState.collectAsState()
        // Both values are written by the overlay's keyboard callback and read by ChatScreen, which
        // recomposes when they change.
        val isOverlayVisible = remember { mutableStateOf(false) }
        val overlayHeight = remember { mutableStateOf(0.dp) }

        val imagePickerLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result intent or extra yields an empty list, and a missing original
                // flag yields false.
                val selectedUris = result.data?.getStringArrayListExtra(
                    "extra_photo_picker_result_uris",
                ) ?: emptyList()
                val isOriginal = result.data?.getBooleanExtra(
                    "extra_photo_picker_is_original",
                    false,
                ) ?: false
                Logger2.log("ChatPageProviderImpl", "Image picker result: ${selectedUris.size} images, isOriginal: $isOriginal", null)
                // Copies run one after another in the composition's scope, so leaving the
                // composition cancels copies still pending. A URI whose copy returns null is
                // skipped, so three picks with one failed copy give two uploads.
                scope.launch(Dispatchers.IO) {
                    selectedUris.forEach { uriString ->
                        val uri = Uri.parse(uriString)
                        UriFileUtils.copyUriToFile(context, uri)?.let { path ->
                            withContext(Dispatchers.Main) {
                                pageViewModel.uploadImage(path, isOriginal)
                            }
                        }
                    }
                }
            }
        }

        // A local function so it can be passed as a function reference to the overlay below.
        fun launchImagePicker() {
            imagePickerLauncher.launch(PhotoPickerActivity.createIntent(context))
        }

        val cameraLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reads a different extra key from the gallery path, and uploadImage is called
                // without the original flag.
                val uriStrings =
                    result.data?.getStringArrayListExtra("extra_result_uris") ?: emptyList()
                Logger2.log("ChatPageProviderImpl", "Camera result: ${uriStrings.size} photos", null)
                scope.launch(Dispatchers.IO) {
                    uriStrings.forEach { uriString ->
                        val uri = Uri.parse(uriString)
                        UriFileUtils.copyUriToFile(context, uri)?.let { path ->
                            withContext(Dispatchers.Main) {
                                pageViewModel.uploadImage(path)
                            }
                        }
                    }
                }
            }
        }

        fun launchCamera() {
            cameraLauncher.launch(
                ImagePickerActivity.createIntentForCamera(context, allowMultiple = true),
            )
        }

        val filePickerLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uris = mutableListOf<Uri>()

                // When clipData is present, the let returns Unit, so the single-URI fallback is
                // not tried even if clipData has zero items. Only a result with no clipData falls
                // back to data.
                result.data?.clipData?.let { clipData ->
                    for (i in 0 until clipData.itemCount) {
                        clipData.getItemAt(i)?.uri?.let { uri ->
                            uris.add(uri)
                        }
                    }
                } ?: result.data?.data?.let { uri ->
                    uris.add(uri)
                }

                Logger2.log("ChatPageProviderImpl", "File picker result: ${uris.size} files", null)
                // Same sequential copy-then-upload pattern as the image paths, but each copied
                // file goes to uploadFile.
                scope.launch(Dispatchers.IO) {
                    uris.forEach { uri ->
                        UriFileUtils.copyUriToFile(context, uri)?.let { path ->
                            withContext(Dispatchers.Main) {
                                pageViewModel.uploadFile(path)
                            }
                        }
                    }
                }
            }
        }

        fun launchFilePicker() {
            filePickerLauncher.launch(AttachmentIntents.createFilePickerIntent())
        }

        Box(modifier = modifier.fillMaxSize()) {
            // The 42 dp bottom padding reserves room under the chat content, and overlayHeight
            // adds further padding inside ChatScreen while the keyboard is open.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 42.dp),
            ) {
                ChatScreen(
                    isOverlayVisible = isOverlayVisible.value,
                    chatViewModel = chatViewModel,
                    bottomPadding = overlayHeight.value,
                    presentation = ChatPresentation.Fixed,
                    taskToken = pageToken,
                )
            }

            // Declared after the chat box, so it draws on top of it at the bottom edge.
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                BottomLayoutOverlay(
                    conversationViewModel = overlayViewModel,
                    rustViewModel = rustViewModel,
                    chatViewModel = chatViewModel,
                    pageToken = pageToken,
                    onKeyboardStateChange = { open, height ->
                        isOverlayVisible.value = open
                        overlayHeight.value = height
                    },
                    onTakePhotoClick = ::launchCamera,
                    onUploadImageClick = ::launchImagePicker,
                    onUploadFileClick = ::launchFilePicker,
                    uploadState = uploadState,
                    onRemoveFile = { filePath, shouldCancelPolling ->
                        if (shouldCancelPolling) {
                            pageViewModel.cancelUpload(filePath)
                        } else {
                            pageViewModel.removeFailedFile(filePath)
                            pageViewModel.removeFileToken(filePath)
                        }
                    },
                    onCancelUpload = { pageViewModel.cancelUpload(it) },
                    onRetryUpload = { pageViewModel.retryUpload(it) },
                    getUploadedFileInfos = { pageViewModel.getUploadedFileInfos() },
                    onSendSuccess = { pageViewModel.clearUploadedFileInfos() },
                    isAnyclawChat = isAnyclawChat,
                )
            }
        }

        // 选择模式下接管底部宿主，显示选择模式控制栏
        LaunchedEffect(isSelectionMode, selectedMessageIds.size) {
            if (isSelectionMode) {
                onProvideBottomOverlay {
                    // The message filter runs when the button is tapped, and messages keep the
                    // order of the chat list. Selecting three messages where one lacks displayable
                    // content shares the other two.
                    SelectionShareBar(
                        count = selectedMessageIds.size,
                        onShareLongImageClick = {
                            val selectedMessages = messages
                                .filter { it.hasDisplayableContent() }
                                .filter { it.id in selectedMessageIds }
                            if (selectedMessages.isEmpty()) {
                                // If no selected message has displayable content, a toast asks
                                // for a selection instead of opening the share screen.
                                showToast(context, "请选择要分享的消息")
                            } else {
                                // Receives the selected messages with the page token and chat
                                // flag, so the long image is built for this page.
                                ShareLongImageActivity.start(context, selectedMessages, pageToken, isAnyclawChat)
                            }
                        },
                        onClose = { chatViewModel.exitSelectionMode() },
                    )
                }
            } else {
                // Passing an empty composable clears the bar from the host once selection mode
                // ends.
                onProvideBottomOverlay {}
            }
        }
    }
}
