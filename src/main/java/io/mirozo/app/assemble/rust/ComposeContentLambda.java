/*
 * Lets one Action2 class stand in for eleven composable restart lambdas. Each instance captures a
 * Modifier, a content callback and two int flags. When invoke receives a Composer and a boxed
 * Integer, classId picks the target. Cases 0 to 4 and 9 call the composable directly and return
 * Unit. Cases 5 to 8 and the default pass the raw flags and the Integer to a helper function and
 * return whatever that helper returns.
 */
package io.mirozo.app.assemble.rust;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.ActionCallback;
import functions.Action2;

import io.mirozo.app.assistant.ui.components.WhatsAppConnectSheetKt;
import io.mirozo.app.assistant.ui.onboarding.OnboardingScreenKt;
import io.mirozo.app.billing.ui.components.SubscriptionTermsBottomSheetKt;
import io.mirozo.app.home.components.TemplatesHereTipKt;
import io.mirozo.app.home.notes.NotesTabContentKt;
import io.mirozo.app.home.notes.TagNotesScreenKt;
import io.mirozo.app.home.notes.UrlPreviewScreenKt;
import io.mirozo.app.home.notes.components.NoteTagsComponentsKt;
import io.mirozo.app.home.page.attachment.SkillsEntryComponentsKt;
import io.mirozo.app.passport_biz.LoginScreenKt;

import kotlin.Unit;

public final class ComposeContentLambda implements Action2 {
    // Selects which composable this shared lambda class restarts.
    public final int classId;
    public final Modifier $modifier;
    public final ActionCallback $content;
    /**
     * In the direct-call cases this is OR-ed with 1 before it is normalized, for example 6 becomes
     * 7. In the helper cases it is passed on unchanged.
     */
    public final int $changed;
    /**
     * This value is passed unchanged as the last argument in the direct-call cases and as the
     * fifth argument in the helper cases.
     */
    public final int $changed1;

    /**
     * The five-argument constructor takes the selector last, so the same captured values can be
     * routed to any of the targets.
     */
    public ComposeContentLambda(Modifier modifier, ActionCallback actionCallback, int i, int i2, int i3) {
        this.classId = i3;
        this.$modifier = modifier;
        this.$content = actionCallback;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                final Composer it = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 before calling updateChangedFlags follows the Compose
                // restart-lambda pattern, so the re-invoked composable is treated as a forced
                // recomposition instead of being skipped.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ServiceNotAvailableScreenKt.ServiceNotAvailableScreen(this.$modifier, this.$content, it, updateChangedFlags, this.$changed1);
                return Unit.INSTANCE;
            case 1:
                final Composer it2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                WhatsAppConnectSheetKt.WhatsAppConnectSheetContent(this.$modifier, this.$content, it2, updateChangedFlags2, this.$changed1);
                return Unit.INSTANCE;
            case 2:
                final Composer it3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                OnboardingScreenKt.OnboardingScreen(this.$modifier, this.$content, it3, updateChangedFlags3, this.$changed1);
                return Unit.INSTANCE;
            case 3:
                final Composer it4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                SubscriptionTermsBottomSheetKt.SubscriptionTermsBottomSheet(this.$modifier, this.$content, it4, updateChangedFlags4, this.$changed1);
                return Unit.INSTANCE;
            case 4:
                final Composer it5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                TemplatesHereTipKt.TemplatesHereTip(this.$modifier, this.$content, it5, updateChangedFlags5, this.$changed1);
                return Unit.INSTANCE;
            case 5:
                // The helper gets the raw $changed and the Integer and returns its own result, so
                // flag handling for this case happens inside NotesTabContentKt.
                return NotesTabContentKt.recoveryBanner(this.$modifier, this.$changed, this.$content, (Composer) obj, this.$changed1, ((Integer) obj2).intValue());
            case 6:
                return TagNotesScreenKt.recomposeCreatePageButton(this.$modifier, this.$changed, this.$content, (Composer) obj, this.$changed1, ((Integer) obj2).intValue());
            case 7:
                return UrlPreviewScreenKt.showOpenButton(this.$modifier, this.$changed, this.$content, (Composer) obj, this.$changed1, ((Integer) obj2).intValue());
            case 8:
                return NoteTagsComponentsKt.ManageTagButtonEntry(this.$modifier, this.$changed, this.$content, (Composer) obj, this.$changed1, ((Integer) obj2).intValue());
            case 9:
                final Composer it6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                SkillsEntryComponentsKt.SkillsEntry(this.$modifier, this.$content, it6, updateChangedFlags6, this.$changed1);
                return Unit.INSTANCE;
            default:
                // Any classId outside 0 to 9 ends here. A wrong selector therefore renders the
                // login entry instead of failing.
                return LoginScreenKt.replayLanguageSwitchEntry(this.$modifier, this.$changed, this.$content, (Composer) obj, this.$changed1, ((Integer) obj2).intValue());
        }
    }

    /**
     * This four-argument constructor fixes the selector at 7 and takes the callback first, so
     * invoke always routes to UrlPreviewScreenKt.showOpenButton.
     */
    public ComposeContentLambda(ActionCallback actionCallback, Modifier modifier, int i, int i2) {
        this.classId = 7;
        this.$content = actionCallback;
        this.$modifier = modifier;
        this.$changed = i;
        this.$changed1 = i2;
    }
}
