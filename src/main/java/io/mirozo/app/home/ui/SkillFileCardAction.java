package io.mirozo.app.home.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.ui.data.UiFileAttachment;

/**
 * Kind 0 passes the Function1 in first and the attachment in second to onFileAttachmentSelected. Any
 * other kind treats first as MutableState and second as MutableIntState.
 */
public final class SkillFileCardAction implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public SkillFileCardAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SkillFileCardKt.onFileAttachmentSelected((Function1) this.first, (UiFileAttachment) this.second);
            default: {
                MutableState state = (MutableState) this.first;
                // The int state is passed before the MutableState, the reverse of the slot order.
                return SkillFileCardKt.SkillFileCard$lambda22$lambda20((MutableIntState) this.second, state);
            }
        }
    }
}
