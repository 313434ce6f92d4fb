/*
 * Declares the debugger's contract: a composable that shows the developer options dialog for a
 * given action, and a check whether WebView debugging is enabled for a context.
 */
package io.mirozo.app.appdebugger.api;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public interface AppDebuggerApi {
    public static final AppDebuggerApi$Companion Companion = AppDebuggerApi$Companion.$$INSTANCE;

    void DeveloperOptionsDialog(Function0 action, Composer composer, int changed);

    boolean isWebViewDebugEnabled(Context context);
}
