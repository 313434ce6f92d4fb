/*
 * Zero-argument callback holding three untyped captured values. By kind, they feed an action-sheet
 * helper, a permission-screen routine that takes a string, ClipboardManager and Context, or a
 * user-bubble dismiss routine that takes a callback, a message and an edit state.
 */
package io.mirozo.app.home.ui;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.ui.data.UiMessage;

import kotlinx.coroutines.b0_2;

public final class ClipboardActionHolder implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * The types of first, second and third are set only by kind and are checked by casts at call
     * time.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ClipboardActionHolder(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ActionSheetDialogKt$ActionSheetDialog$3$1$2$1.invoke$lambda1$lambda2((b0_2) this.first, (MutableState) this.second, (MutableFloatState) this.third);
            case 1:
                return InitialLoadingPlaceholderKt.PermissionRequestScreen$lambda5$lambda1$lambda0((String) this.first, (ClipboardManager) this.second, (Context) this.third);
            default:
                // Every kind above 1, and any negative kind, lands here.
                return UserBubbleKt.dismissCancelDialog$lambda2$lambda1((Function2) this.first, (UiMessage) this.second, (MessageEditState) this.third);
        }
    }
}
