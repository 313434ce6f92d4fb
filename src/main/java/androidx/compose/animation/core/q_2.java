/*
 * Packs one of twenty-five composable calls into a Function2 so the call can be re-run later with
 * a Composer and a changed value. A constructor stores the dispatch index b, the two captured
 * objects d and e, and the int c. invoke switches on b, casts d and e to the types that target
 * expects, and forwards them with c and its own two arguments. Most targets take c plus the boxed
 * changed value and return their own result, while cases 13, 16, 20 and the default call the
 * composable directly and return Unit. Capture types are not checked when the object is built, so
 * a wrong capture only fails at invoke time with a ClassCastException.
 */
package androidx.compose.animation.core;

import android.app.Activity;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.appdebugger.AppDebuggerApiImpl;
import io.mirozo.app.appdebugger.settings.CustomHeaderSettingKt;
import io.mirozo.app.business.shared.credits.CreditsWebActivity;
import io.mirozo.app.home.notes.MemoTask;
import io.mirozo.app.home.notes.MemoTaskListActivityKt;
import io.mirozo.app.home.page.attachment.MemoSelectPageContentKt;
import io.mirozo.app.home.setting.audio.AudioRecoveryFragmentKt;
import io.mirozo.app.home.setting.audio.AudioRecoveryUiState;
import io.mirozo.app.home.setting.browseruse.ui.BrowserUseCookieScreenKt;
import io.mirozo.app.home.setting.browseruse.viewmodel.BrowserUseCookieViewModel;
import io.mirozo.app.home.setting.language.LanguageSettingActivityKt;
import io.mirozo.app.home.task.templates.TemplateError;
import io.mirozo.app.home.task.templates.TemplateScreenKt;
import io.mirozo.app.home.ui.FollowUpSuggestionsKt;
import io.mirozo.app.home.ui.data.UiFollowUpSuggestion;
import io.mirozo.app.passport_biz.LoginScreenKt;
import io.mirozo.app.passport_biz.agegate.AgeGateDialogManagerKt;
import io.mirozo.app.permission.PermissionConfig;
import io.mirozo.app.permission.compose.ComposePermissionState;
import io.mirozo.app.permission.compose.RememberPermissionLauncherKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

/** Recomposition callback holding two captured values; {@link #b} selects the composable to call. */
public final class q_2 implements Function2 {
    /** Selects which call {@link #invoke} makes. */
    public final int b;
    /**
     * First captured object; b decides its expected type, for example a Transition when b is 0 or
     * a Modifier when b is 1.
     */
    public final Object d;
    /** Changed flags handed to the called composable. */
    public final int c;
    /**
     * Second captured object, cast in invoke to the type the chosen target needs; for b = 3 and b
     * = 8 it is passed after c rather than before it.
     */
    public final Object e;


    /**
     * composerObject must be a Composer, and in every forwarding case changedObject must be an
     * Integer, because both are cast without a check; cases 13, 16, 20 and the default never read
     * changedObject.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // There is no range check, so any b outside 0 to 23, including negatives, falls through to
        // the default branch; b = 24 and b = 99 both run the permission dialog effect.
        switch (b) {
            case 0:
                return Transition.a((Transition) this.d, this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 1:
                return CanvasKt.c((Modifier) this.d, (Function1) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 2:
                return ContextMenuScope.b((ContextMenuScope) this.d, (ContextMenuColors) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 3:
                // Argument order follows this target's signature, with c second and e third, so
                // the captures cannot simply be passed in field order here.
                return LazyLayoutItemContentFactoryKt.b((LazyLayoutItemProvider) this.d, this.c, this.e, (Composer) composerObject, (Integer) changedObject);
            case 4:
                return CompositionLocalKt.a((ProvidedValue<?>) this.d, (Function2) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 5:
                return CompositionLocalKt.c((ProvidedValue<?>[]) this.d, (Function2) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 6:
                return CompositionLocalKt.b((CompositionLocalContext) this.d, (Function2) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 7:
                return ComposableLambdaImpl.o((ComposableLambdaImpl) this.d, this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 8:
                // d must be an Object array and e the ComposableLambdaNImpl itself, with c again
                // placed between them.
                return ComposableLambdaNImpl.a((Object[]) this.d, this.c, (ComposableLambdaNImpl) this.e, (Composer) composerObject, (Integer) changedObject);
            case 9:
                return LocalRetainedValuesStoreKt.a((RetainedValuesStore) this.d, (Function2) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 10:
                return DialogHostKt.e((List) this.d, (Collection) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 11:
                return NavBackStackEntryProviderKt.b((SaveableStateHolder) this.d, (Function2) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 12:
                return AppDebuggerApiImpl.updateDeveloperOptionsDialog((AppDebuggerApiImpl) this.d, (Function0) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 13:
                // The direct call builds its own changed value: c | 1 sets the lowest bit, so c =
                // 6 gives 7, which updateChangedFlags then adjusts before AddHeaderDialog receives
                // it; Unit is returned because the composable gives back no result.
                CustomHeaderSettingKt.AddHeaderDialog((Function0) this.d, (Function2) this.e, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
                return Unit.INSTANCE;
            case 14:
                return CreditsWebActivity.recomposeTopBar((CreditsWebActivity) this.d, (Function0) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 15:
                return MemoTaskListActivityKt.recomposeTaskListItem((MemoTask) this.d, (Function0) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 16:
                // Here c is handed over as the changed value as it is, without the | 1 step or
                // updateChangedFlags, and changedObject is not used.
                MemoSelectPageContentKt.recomposeSelectPageContent((Function0) this.d, (Function0) this.e, (Composer) composerObject, this.c);
                return Unit.INSTANCE;
            case 17:
                return AudioRecoveryFragmentKt.recomposeAudioRecoveryContent((AudioRecoveryUiState) this.d, (Function0) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 18:
                return BrowserUseCookieScreenKt.recomposeBrowserUseCookieScreen((BrowserUseCookieViewModel) this.d, (Function0) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 19:
                return LanguageSettingActivityKt.recomposeLanguageSetting((Function0) this.d, (Function1) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 20:
                // Same shape as case 16: c goes straight through as the changed value, and Unit is
                // returned.
                TemplateScreenKt.renderErrorContent((TemplateError) this.d, (Function0) this.e, (Composer) composerObject, this.c);
                return Unit.INSTANCE;
            case 21:
                return FollowUpSuggestionsKt.invokeFollowUpSuggestionItem((UiFollowUpSuggestion) this.d, (Function0) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 22:
                return LoginScreenKt.replayLoginButtons((NavController) this.d, (Function1) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            case 23:
                return AgeGateDialogManagerKt.updateAgeConfirmFailedDialogContent((Activity) this.d, (Function0) this.e, this.c, (Composer) composerObject, (Integer) changedObject);
            default:
                // Like case 13, the flags passed on are updateChangedFlags(c | 1), and d and e
                // must be a ComposePermissionState and a PermissionConfig.
                RememberPermissionLauncherKt.PermissionDialogEffect((ComposePermissionState) this.d, (PermissionConfig) this.e, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
                return Unit.INSTANCE;
        }
    }


    /**
     * Fills the same four fields as the other constructor; only the parameter order differs, with
     * the int placed before the second capture.
     */
    public q_2(Object obj, int i, Object captured2, int dispatchId) {
        this.b = dispatchId;
        this.d = obj;
        this.c = i;
        this.e = captured2;
    }

    /**
     * Overload with the int after both captures; Java picks between the two constructors by where
     * the int argument sits.
     */
    public q_2(Object obj, Object captured2, int i, int dispatchId) {
        this.b = dispatchId;
        this.d = obj;
        this.e = captured2;
        this.c = i;
    }
}
