/*
 * A no-argument callback for input-bar actions that start another activity through a result
 * launcher, using the stored Context to build the request. Variants 0 and 1 pass the launcher and
 * context to ChatPageProviderImpl lambdas. Variants 2 and up build the Intent inline, log the
 * click and hand the Intent to the launcher, so the outcome is delivered to whatever callback that
 * launcher was registered with.
 */
package io.mirozo.app.home.di;

import android.content.Context;
import android.content.Intent;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.notes.ImagePickerActivity;
import io.mirozo.app.photopicker.picker.PhotoPickerActivity;

import kotlin.Unit;

import logging.Logger2;

public final class PageInputAction implements Function0 {
    public final Context context;
    // Selects which lambda body this instance runs
    public final int variant;
    public final ManagedActivityResultLauncher launcher;

    public PageInputAction(ManagedActivityResultLauncher managedActivityResultLauncher, Context context, int i) {
        this.variant = i;
        this.launcher = managedActivityResultLauncher;
        this.context = context;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ChatPageProviderImpl.ProvideChatPage$lambda$3$lambda$2$lambda$0(this.launcher, this.context);
            case 1:
                return ChatPageProviderImpl.ProvideChatPage$lambda$3$lambda$2$lambda$1(this.launcher, this.context);
            case 2:
                // Variant 2 logs under the PageCreationInputBar tag before launching, so the log
                // entry is written even if the launch fails.
                Logger2.log("PageCreationInputBar", "Upload image clicked", null);
                Intent createIntent = PhotoPickerActivity.Companion.createIntent(this.context);
                this.launcher.launch(createIntent);
                return Unit.INSTANCE;
            default:
                // Every variant from 3 upward, and every negative one, takes this camera path and
                // passes true straight to ImagePickerActivity's camera intent builder.
                Logger2.log("PageCreationInputBar", "Take photo clicked", null);
                Intent createIntentForCamera = ImagePickerActivity.Companion.createIntentForCamera(this.context, true);
                this.launcher.launch(createIntentForCamera);
                return Unit.INSTANCE;
        }
    }
}
