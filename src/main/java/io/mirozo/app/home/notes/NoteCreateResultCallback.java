/*
 * Sends an activity result back to one NoteCreateActivity: kind 0 hands it to the image-picker
 * handler and any other kind to the photo-capture handler. The payload is cast to ActivityResult,
 * so a launcher with any other result type throws ClassCastException here, while null reaches the
 * handler unchanged.
 */
package io.mirozo.app.home.notes;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class NoteCreateResultCallback implements ActivityResultCallback {
    public final int kind;
    public final NoteCreateActivity activity;

    public NoteCreateResultCallback(NoteCreateActivity noteCreateActivity, int i) {
        this.kind = i;
        this.activity = noteCreateActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                NoteCreateActivity.onPickImagesResult(this.activity, (ActivityResult) obj);
                return;
            default:
                NoteCreateActivity.onTakePhotoResult(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
