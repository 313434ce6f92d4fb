/*
 * Groups static one-line wrappers in one place. Some read typed values from a Bundle or Intent
 * with a class check; others call newer platform setters for windows and input methods. The
 * readers return Object or a raw list and leave the cast to the caller, and each returns null when
 * the key is missing.
 */
package io.mirozo.app.home.notes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import io.mirozo.app.home.task.templates.data.TemplateSelectionResult;
import io.mirozo.app.home.ui.data.UiMessage;

import java.util.ArrayList;

public abstract class NoteIntentExtras {
    public static Object getNoteTagExtra(Intent intent) {
        // Returns null both when extra_tag is missing and when the stored value is not a NoteTag.
        return intent.getParcelableExtra("extra_tag", NoteTag.class);
    }

    public static Object getProviderData(Bundle bundle) {
        // Reads the provider-data Intent stored under the identity-credentials bundle key, or null
        // if there is none.
        return bundle.getParcelable("androidx.identitycredentials.BUNDLE_KEY_PROVIDER_DATA", Intent.class);
    }

    public static ArrayList getMessagesExtra(Intent intent) {
        // Returns a raw ArrayList of UiMessage items, or null when extra_messages is missing.
        return intent.getParcelableArrayListExtra("extra_messages", UiMessage.class);
    }

    public static void disableAutoHandwriting(ViewGroup viewGroup) {
        // Turns off automatic stylus handwriting for the view group.
        viewGroup.setAutoHandwritingEnabled(false);
    }

    public static void setEditorBoundsInfo(CursorAnchorInfo.Builder builder, EditorBoundsInfo editorBoundsInfo) {
        builder.setEditorBoundsInfo(editorBoundsInfo);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // Priority 0 is the platform's default priority, so callbacks registered at the overlay
        // priority are called before this one.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
    }

    public static Object getTemplateResultExtra(Intent intent) {
        return intent.getParcelableExtra("extra_template_result", TemplateSelectionResult.class);
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        // Reads the profile-picture Uri stored under the identity library's bundle key; returns
        // null if it is missing or is not a Uri.
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }
}
