/*
 * Keeps the callbacks, launcher and context as fields, so composition only has to supply padding.
 * Recording-summary and webpage-clip clicks are passed straight through to NotesOnboardingContent,
 * while the image and write clicks are handled here by launching activities.
 */
package io.mirozo.app.home.notes

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import io.mirozo.app.photopicker.picker.PhotoPickerActivity
import logging.Logger2

/**
 * Renders the notes onboarding content, wiring the image card to the photo picker
 * and the write card to the note creation screen.
 */
class OnboardingPickerContent(
    private val onRecordingSummaryClick: () -> Unit,
    private val onClipWebpageClick: () -> Unit,
    private val photoPickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
) {
    @Composable
    fun Content(horizontalPadding: Dp) {
        // Launching the picker returns nothing here; its result goes to whatever callback
        // photoPickerLauncher was registered with. The write action starts the note editor
        // directly through context, so there is no result to handle for it.
        NotesOnboardingContent(
            horizontalPadding = horizontalPadding,
            onRecordingSummaryClick = onRecordingSummaryClick,
            onClipWebpageClick = onClipWebpageClick,
            onCreateFromImageClick = {
                Logger2.info("NotesTabContent", "onCreateFromImageClick from onboarding", null)
                photoPickerLauncher.launch(PhotoPickerActivity.createIntent(context))
            },
            onWriteSomethingClick = {
                Logger2.info("NotesTabContent", "onWriteSomethingClick from onboarding", null)
                val intent = NoteCreateActivity.createIntentEmpty(context)
                context.startActivity(intent)
            }
        )
    }
}
