/*
 * Lets one class stand for every argument-free composable that the debugger settings and several
 * app screens need as Compose content, chosen by kind from 0 to 28, with a default for every other
 * value. The Compose runtime calls invoke with a Composer and a changed-flags int. Kinds 0 to 11
 * draw one debugger setting each, while kinds 12 to 28 and the default call composables from the
 * assistant, billing, file list and notes packages. Adding a screen means a new kind, a new case
 * here, and instances built with that kind.
 */
package io.mirozo.app.appdebugger.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.mirozo.app.assistant.ui.chat.AssistantChatScreenKt;
import io.mirozo.app.assistant.ui.chat.SessionDropdownKt;
import io.mirozo.app.assistant.ui.components.AssistantTabBarKt;
import io.mirozo.app.assistant.ui.components.AssistantTopBarKt;
import io.mirozo.app.assistant.ui.components.HeatmapViewKt;
import io.mirozo.app.assistant.ui.onboarding.MessengerBindingScreenKt;
import io.mirozo.app.assistant.ui.onboarding.OnboardingLoadingScreenKt;
import io.mirozo.app.assistant.ui.onboarding.OnboardingScreenKt;
import io.mirozo.app.assistant.ui.profile.ActivityScreenKt;
import io.mirozo.app.assistant.ui.profile.InfoScreenKt;
import io.mirozo.app.assistant.ui.profile.PlanScreenKt;
import io.mirozo.app.assistant.ui.profile.ProfileScreenKt;
import io.mirozo.app.assistant.ui.profile.ScheduleEditorSheetKt;
import io.mirozo.app.assistant.ui.profile.SkillsScreenKt;
import io.mirozo.app.billing.ui.SubscriptionScreenKt;
import io.mirozo.app.home.filelist.FileListActivityKt;
import io.mirozo.app.home.notes.NotesTabContentKt;

import kotlin.Unit;

public final class SettingsScreenContent implements kotlin.jvm.functions.Function2 {
    /** Selects which composable {@link #invoke} renders. */
    public final int kind;
    public final int flags;

    /**
     * Both fields are final, so the composable and its flags are fixed for the life of an
     * instance; a different flags value needs a new instance.
     */
    public SettingsScreenContent(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        Composer $composer = (Composer) obj;
        // The runtime's flags are unboxed for every kind, so a null second argument fails before
        // the switch, even though only the default case reads $changed.
        int $changed = ((Integer) obj2).intValue();
        final int i = this.flags;
        switch (this.kind) {
            case 0:
                // The debugger settings in kinds 0 to 11 all set bit 1 of the stored flags and
                // pass the result through updateChangedFlags, so stored flags 0 give
                // updateChangedFlags(1) and stored flags 6 give updateChangedFlags(7).
                AppLogSettingKt.AppLogSetting($composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                CustomHeaderSettingKt.CustomHeaderSetting($composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 2:
                DebugEnvSettingKt.DebugEnvSetting($composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 3:
                DebugLongVoiceIntervalSettingKt.DebugLongVoiceIntervalSetting($composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 4:
                DebugProxySettingKt.DebugProxySetting($composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 5:
                DebugRealtimeModelSettingKt.DebugRealtimeModelSetting($composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 6:
                DebugVoiceChatFilesSettingKt.DebugVoiceChatFilesSetting($composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 7:
                DebugVoiceModelSettingKt.DebugVoiceModelSetting($composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 8:
                DebugWebViewDebugSettingKt.DebugWebViewDebugSetting($composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 9:
                DebugWebViewH5UrlReplaceSettingKt.DebugWebViewH5UrlReplaceSetting($composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 10:
                DebugWebViewSettingKt.DebugWebViewSetting($composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 11:
                DeviceInfoSettingKt.DeviceInfoSetting($composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 12:
                // From kind 12 on, the stored flags go through unchanged and the runtime's flags
                // are dropped.
                AssistantChatScreenKt.showAssistantChatScreenPreview($composer, i);
                return Unit.INSTANCE;
            case 13:
                SessionDropdownKt.PreviewSessionSelector($composer, i);
                return Unit.INSTANCE;
            case 14:
                AssistantTabBarKt.AssistantTabBarPreviewWithFlags($composer, i);
                return Unit.INSTANCE;
            case 15:
                AssistantTopBarKt.PreviewAssistantTopBar($composer, i);
                return Unit.INSTANCE;
            case 16:
                HeatmapViewKt.HeatmapViewPreviewEntry($composer, i);
                return Unit.INSTANCE;
            case 17:
                MessengerBindingScreenKt.PreviewMessengerBindingScreen($composer, i);
                return Unit.INSTANCE;
            case 18:
                // Kinds 18 and 19 call the same onboarding loading screen file, 18 the retry
                // variant and 19 the plain one.
                OnboardingLoadingScreenKt.showOnboardingLoadingScreenRetryPreview($composer, i);
                return Unit.INSTANCE;
            case 19:
                OnboardingLoadingScreenKt.showOnboardingLoadingScreenPreview($composer, i);
                return Unit.INSTANCE;
            case 20:
                OnboardingScreenKt.rerenderOnboardingPreview($composer, i);
                return Unit.INSTANCE;
            case 21:
                ActivityScreenKt.updateActivityScreenPreview($composer, i);
                return Unit.INSTANCE;
            case 22:
                InfoScreenKt.showInfoScreenPreview($composer, i);
                return Unit.INSTANCE;
            case 23:
                PlanScreenKt.previewPlanScreen($composer, i);
                return Unit.INSTANCE;
            case 24:
                ProfileScreenKt.ProfileScreenPreviewWithFlags($composer, i);
                return Unit.INSTANCE;
            case 25:
                // Kind 25 is the exception within 12 to 28: like the settings in 0 to 11, it sets
                // bit 1 and calls updateChangedFlags before calling ScheduleEditorSheet.
                ScheduleEditorSheetKt.ScheduleEditorSheet($composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 26:
                SkillsScreenKt.previewSkillsScreen($composer, i);
                return Unit.INSTANCE;
            case 27:
                SubscriptionScreenKt.showLoadingContent($composer, i);
                return Unit.INSTANCE;
            case 28:
                FileListActivityKt.EmptyStateRecompose($composer, i);
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 28 draws the notes tab, the only case that uses the
                // runtime's $changed and returns the helper's result rather than Unit.
                result = NotesTabContentKt.recomposeNotesTab(i, $composer, $changed);
                break;
        }
        return result;
    }
}
