package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.filelist.FileShareWebActivityKt;
import io.mirozo.app.home.ui.data.UiMessage;
import io.mirozo.app.home.ui.share.ShareLongImageRendererKt;

import kotlin.Unit;

public final class BubbleContentComposable implements Function2 {
    public final int variant;
    public final float value;
    // Holds a UiMessage for variants 0 and 1, an Function0 for variant 2
    public final Object payload;
    public final int changed;

    /**
     * This constructor always sets variant 2, so payload is an Function0 and only the
     * download-progress branch can run.
     */
    public BubbleContentComposable(int changed, float value, Function0 actionCallback) {
        this.variant = 2;
        this.value = value;
        this.payload = actionCallback;
        this.changed = changed;
    }

    /**
     * variant must be 0 or 1 here. Any other value sends a UiMessage payload to the default
     * branch, whose cast to Function0 throws ClassCastException.
     */
    public BubbleContentComposable(UiMessage uiMessage, float value, int changed, int variant) {
        this.variant = variant;
        this.payload = uiMessage;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object assistantContentCard$lambda$2;
        Object MessageList$lambda$35$lambda$32$lambda$31;
        switch (this.variant) {
            case 0:
                assistantContentCard$lambda$2 = AssistantBubbleKt.assistantContentCard$lambda$2((UiMessage) this.payload, this.value, this.changed, (Composer) p1, ((Integer) p2).intValue());
                return assistantContentCard$lambda$2;
            case 1:
                MessageList$lambda$35$lambda$32$lambda$31 = ShareLongImageRendererKt.MessageList$lambda$35$lambda$32$lambda$31((UiMessage) this.payload, this.value, this.changed, (Composer) p1, ((Integer) p2).intValue());
                return MessageList$lambda$35$lambda$32$lambda$31;
            default:
                ((Integer) p2).intValue();
                FileShareWebActivityKt.showDownloadProgressDialog(this.value, (Function0) this.payload, (Composer) p1, this.changed);
                return Unit.INSTANCE;
        }
    }
}
