/*
 * Contract for supplying the assistant tab as a composable, paired with an availability check.
 * ProvideAssistantTab takes its own modifier, callbacks and enabled flag, followed by the usual
 * Compose composer and changed-flag arguments.
 */
package io.mirozo.app.assistant.api;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface AssistantTabProvider {
    static final AssistantTabProvider$Companion Companion = AssistantTabProvider$Companion.$$INSTANCE;

    void ProvideAssistantTab(Modifier modifier, Function1 onValue, Function0 onAction, boolean enabled, Function1 onResult, Composer composer, int changed);

    boolean isAvailable();
}
