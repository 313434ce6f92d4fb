/*
 * Wraps the arguments for one of two WebView setting actions in a no-argument callback. Kind 0
 * forwards them to invokeConfirm of the WebView debug setting. Any other kind forwards them to
 * applyDisableAndRestart of the WebView setting. Whatever the callee returns becomes the
 * callback's result.
 */
package io.mirozo.app.appdebugger.settings;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import md.KvStore;

public final class WebViewSettingClickAction implements Function0 {
    public final Context context;
    public final boolean enabled;
    public final KvStore onToggle;
    public final MutableState urlState;
    public final MutableState webViewState;
     public final int kind;

    /**
     * enabled is copied as a value when the action is built, so it does not follow later changes.
     * The two MutableState objects are passed on as they are.
     */
    public WebViewSettingClickAction(boolean enabled, KvStore onToggle, Context context, MutableState webViewState, MutableState urlState, int kind) {
         this.kind = kind;
         this.enabled = enabled;

         this.onToggle = onToggle;

         this.context = context;

         this.webViewState = webViewState;

         this.urlState = urlState;
    }

    @Override // fg.ActionCallback
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
             case 0:
                        return DebugWebViewDebugSettingKt$DebugWebViewDebugSetting$3$2.invokeConfirm(enabled, onToggle, context, webViewState, urlState);
             default:

                       return DebugWebViewSettingKt$DebugWebViewSetting$3$2.applyDisableAndRestart(enabled, onToggle, context, webViewState, urlState);
        }
    }
}
