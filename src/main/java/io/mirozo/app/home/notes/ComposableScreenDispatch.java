/*
 * Wraps one captured int in a two-argument composable function of (Composer, Integer) and sends
 * the call by kind to one of seventeen rendering functions across the home, notification,
 * settings, task, share and login code. Every target receives the captured int. Targets that
 * accept an Integer also receive the call's own Integer. invoke returns the target's result, or
 * Unit where the target takes no Integer.
 */
package io.mirozo.app.home.notes;

import androidx.compose.runtime.Composer;

import io.mirozo.app.home.notification.WhatsNewTabContentKt;
import io.mirozo.app.home.page.components.CategoryTemplateRowKt;
import io.mirozo.app.home.recent.RecentPagesScreenKt;
import io.mirozo.app.home.setting.connector.AddConnectorFragmentKt;
import io.mirozo.app.home.task.templates.components.TemplateGridKt;
import io.mirozo.app.home.ui.InitialLoadingPlaceholderKt;
import io.mirozo.app.home.ui.LoadingDotsSmallKt;
import io.mirozo.app.home.ui.MessageErrorIndicatorKt;
import io.mirozo.app.home.ui.StoppedIndicatorKt;
import io.mirozo.app.home.ui.feedback.FeedbackSheetHostKt;
import io.mirozo.app.home.ui.share.ShareLongImageRendererKt;
import io.mirozo.app.passport_biz.LoginScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenDispatch implements Function2 {
    // Selects which lambda body invoke runs.
    public final int kind;
    /**
     * Passed unchanged to the chosen target. Most targets take it as their first argument, but
     * kinds 1, 2, 3 and 7 take it second, after the Composer.
     */
    public final int screenId;

    /**
     * The argument order is swapped relative to the fields: the first argument becomes screenId
     * and the second becomes kind. So new ComposableScreenDispatch(5, 3) stores screenId 5 and
     * later renders RenderTemplateRowSkeleton with it.
     */
    public ComposableScreenDispatch(int i, int i2) {
        this.kind = i2;
        this.screenId = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                // Kinds that pass arg1 unbox it with intValue(). A null second argument therefore
                // throws NullPointerException, and a non-Integer one throws ClassCastException,
                // before the target runs.
                return ShareNoteScreenKt.InvokeShareHeader(this.screenId, (Composer) arg0, ((Integer) arg1).intValue());
            case 1:
                // Kinds 1, 2, 3 and 7 call targets that take no Integer. For these kinds arg1 is
                // never read, and invoke returns Unit.INSTANCE itself instead of a target result.
                Composer composer = (Composer) arg0;
                WhatsNewTabContentKt.RenderLoadingState(composer, this.screenId);
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) arg0;
                WhatsNewTabContentKt.RenderEmptyState(composer2, this.screenId);
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) arg0;
                CategoryTemplateRowKt.RenderTemplateRowSkeleton(composer3, this.screenId);
                return Unit.INSTANCE;
            case 4:
                return RecentPagesScreenKt.InvokeRecentPagesScreen(this.screenId, (Composer) arg0, ((Integer) arg1).intValue());
            case 5:
                return AddConnectorFragmentKt.LoadingContent(this.screenId, (Composer) arg0, ((Integer) arg1).intValue());
            case 6:
                return AddConnectorFragmentKt.EmptyStateIllustration(this.screenId, (Composer) arg0, ((Integer) arg1).intValue());
            case 7:
                Composer composer4 = (Composer) arg0;
                TemplateGridKt.LoadingMoreIndicator(composer4, this.screenId);
                return Unit.INSTANCE;
            case 8:
                return InitialLoadingPlaceholderKt.RenderInitialLoadingPlaceholder(this.screenId, (Composer) arg0, ((Integer) arg1).intValue());
            case 9:
                return InitialLoadingPlaceholderKt.EmptyChatPlaceholder(this.screenId, (Composer) arg0, ((Integer) arg1).intValue());
            case 10:
                return LoadingDotsSmallKt.RenderLoadingDotsSmall(this.screenId, (Composer) arg0, ((Integer) arg1).intValue());
            case 11:
                return LoadingDotsSmallKt.LoadingDialog(this.screenId, (Composer) arg0, ((Integer) arg1).intValue());
            case 12:
                return MessageErrorIndicatorKt.RenderMessageErrorIndicator(this.screenId, (Composer) arg0, ((Integer) arg1).intValue());
            case 13:
                return StoppedIndicatorKt.RenderStoppedIndicator(this.screenId, (Composer) arg0, ((Integer) arg1).intValue());
            case 14:
                return FeedbackSheetHostKt.FeedbackSubmittingDialog(this.screenId, (Composer) arg0, ((Integer) arg1).intValue());
            case 15:
                return ShareLongImageRendererKt.ShareLongImageHeader(this.screenId, (Composer) arg0, ((Integer) arg1).intValue());
            // Any kind outside 0 to 15, for example 16 or -1, reaches ReplayLogoAndSlogan.
            default:
                return LoginScreenKt.ReplayLogoAndSlogan(this.screenId, (Composer) arg0, ((Integer) arg1).intValue());
        }
    }
}
