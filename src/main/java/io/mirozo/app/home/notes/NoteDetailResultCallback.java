/*
 * Sends an ActivityResult to one NoteDetailActivity: kind 0 hands it to the image-picker handler
 * and any other kind to the photo-capture handler. A payload of any other type throws
 * ClassCastException at the cast, while null reaches the handler unchanged.
 */
package io.mirozo.app.home.notes;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class NoteDetailResultCallback implements ActivityResultCallback {
    public final int kind;
    public final NoteDetailActivity activity;

    public NoteDetailResultCallback(NoteDetailActivity noteDetailActivity, int i) {
        this.kind = i;
        this.activity = noteDetailActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                NoteDetailActivity.onPickImagesResult(this.activity, (ActivityResult) obj);
                return;
            default:
                NoteDetailActivity.onTakePhotoResult(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
