/*
 * Emits a Jetpack Compose settings row titled "Voice Chat Files". Clicking it runs a kind-0
 * VoiceChatFilesClickHandler, which opens the voice chat files screen for the current Context. The
 * handler is remembered in a replace group and rebuilt only when the Context changes, so
 * recompositions reuse one click callback.
 */
package io.mirozo.app.appdebugger.settings;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.appdebugger.components.SettingItemWithTextKt;

public abstract class DebugVoiceChatFilesSettingKt {
    public static final void DebugVoiceChatFilesSetting(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-689238886);
        // The body is skipped only when no change flags came in and the composer reports it may
        // skip. Otherwise the row is emitted again.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-689238886, i, -1, "io.mirozo.app.appdebugger.settings.DebugVoiceChatFilesSetting (DebugVoiceChatFilesSetting.kt:8)");
            }
            final Context context = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            startRestartGroup.startReplaceGroup(5004770);
            boolean changedInstance = startRestartGroup.changedInstance(context);
            Object obj = startRestartGroup.rememberedValue();
            // A new handler is built only when the Context instance differs from last time, or
            // when nothing is stored yet (the Empty sentinel). Otherwise the remembered one is
            // reused.
            if (changedInstance || obj == Composer.Companion_2.getEmpty()) {
                obj = new VoiceChatFilesClickHandler(context, /*KIND*/0);
                startRestartGroup.updateRememberedValue(obj);
            }
            final Function0 voiceChatFilesClickHandler = (Function0) obj;
            startRestartGroup.endReplaceGroup();
            SettingItemWithTextKt.SettingItemWithText("Voice Chat Files", "View and share voice chat recordings", null, voiceChatFilesClickHandler, startRestartGroup, 54, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The scope is null when nothing can restart this group, so no callback is registered
            // then. Otherwise the SettingsScreenContent built from the incoming flags and 6
            // becomes the restart callback.
            endRestartGroup.updateScope(new SettingsScreenContent(i, 6));
        }
    }
}
