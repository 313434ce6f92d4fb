/*
 * Shows the attachment bottom sheet by passing the constructor's callbacks and starting values
 * straight to AttachmentBottomSheetLayout, plus a Lark flag computed once from the signed-in
 * user's provider. Before the layout is drawn, Content removes the dim behind the hosting window
 * and asks the connector view model to start observing.
 */
package io.mirozo.app.home.page.attachment

import android.app.Activity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.recent.LocalConnectorViewModel
import io.mirozo.app.user.api.IUser

class AttachmentBottomSheetBody(
    val onDismiss: () -> Unit,
    val onTakePhotoClick: () -> Unit,
    val onUploadImageClick: () -> Unit,
    val onUploadFileClick: () -> Unit,
    val onMemoSelected: (List<Note>) -> Unit,
    val initialSelectedMemos: List<Note>,
    val horizontalMargin: Float,
    val onCategorySelect: (IConnector.Platform?) -> Unit,
    val onSkillSelected: (List<Skill>) -> Unit,
) {
    @Composable
    fun Content() {
        LocalView.current.run {
            // SideEffect runs after every successful composition, so the dim is set back to zero
            // on each recomposition, not only the first.
            SideEffect { clearWindowDim() }
        }

        val connectorViewModel = LocalConnectorViewModel.current

        // Keyed on Unit, this runs once while Content stays in composition; with a null view model
        // it does nothing.
        LaunchedEffect(Unit) {
            connectorViewModel?.addObserver()
        }

        // The Lark connector is only offered to users signed in through Lark or Feishu.
        val showLarkConnectorValue = remember {
            // Because remember has no keys, the provider is read only once. A null user or null
            // provider gives false.
            val provider = IUser.get().user?.provider
            provider?.contains("lark", ignoreCase = true) == true ||
                provider?.contains("feishu", ignoreCase = true) == true
        }

        AttachmentBottomSheetLayout(
            onDismiss = onDismiss,
            onTakePhotoClick = onTakePhotoClick,
            onUploadImageClick = onUploadImageClick,
            onUploadFileClick = onUploadFileClick,
            showLarkConnector = showLarkConnectorValue,
            onMemoSelected = onMemoSelected,
            initialSelectedMemos = initialSelectedMemos,
            horizontalMargin = horizontalMargin,
            onCategorySelect = onCategorySelect,
            onSkillSelected = onSkillSelected,
        )
    }

    private fun View.clearWindowDim() {
        // Prefer the window of the parent view's activity, else the window of this view's activity.
        val targetWindow = ((this.parent as? View)?.context as? Activity)?.window
            ?: (this.context as? Activity)?.window

        // A dim amount of 0 stops the window from darkening what lies behind it. If neither
        // context is an Activity, nothing changes.
        targetWindow?.setDimAmount(0f)
    }
}
