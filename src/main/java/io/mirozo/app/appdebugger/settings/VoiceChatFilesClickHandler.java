package io.mirozo.app.appdebugger.settings;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.appdebugger.VoiceChatFilesActivity;

import kotlin.Unit;

/**
 * Click callback whose target type depends on kind.
 */
public final class VoiceChatFilesClickHandler implements Function0 {
    public final Object target;
    public final int kind;

    public VoiceChatFilesClickHandler(Object target, int kind) {
        this.kind = kind;

        this.target = target;
    }

    @Override // fg.ActionCallback
    public final Object invoke() {
        // Kind 0 needs target to be a Context and opens the voice chat files screen. Any other
        // kind needs an Function0 and just invokes it. A mismatched target throws
        // ClassCastException.
        switch (this.kind) {
             case 0:
                  VoiceChatFilesActivity.Companion.start((Context) target);
                  break;

             default:
                  ((Function0)  target).invoke();
                  return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
