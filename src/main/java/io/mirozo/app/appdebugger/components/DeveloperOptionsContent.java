/*
 * Adapts a Compose content lambda, which takes a Composer and a changed-flags int, into one shared
 * class. It renders a single string through one of nine composables chosen by kind, spanning a
 * settings section header, pricing labels, note sharing, page items, skill entries and share sheet
 * entries. Each instance is built with its string and a flags value and is invoked by the Compose
 * runtime during composition.
 */
package io.mirozo.app.appdebugger.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import io.mirozo.app.billing.ui.components.PricingToggleComponents;
import io.mirozo.app.home.notes.ShareNoteScreenKt;
import io.mirozo.app.home.recent.PagesTabContentKt;
import io.mirozo.app.home.setting.personalization.SkillDetailActivityKt;
import io.mirozo.app.home.setting.personalization.SkillsFragmentKt;
import io.mirozo.app.home.share.receiver.ShareContentBottomSheetKt;

import kotlin.Unit;

public final class DeveloperOptionsContent implements Function2 {
    /** Selects which composable {@link #invoke} renders. */
    public final int kind;
    public final String title;
    public final int flags;

    public DeveloperOptionsContent(String title, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        final Composer $composer = (Composer) obj;
        int $changed = ((Integer) obj2).intValue();
        final String str = this.title;
        switch (this.kind) {
            case 0:
                // Only the section header recomputes flags: it sets bit 1 of the stored flags and
                // passes the result through updateChangedFlags, so stored flags 0 reach
                // SectionHeader as updateChangedFlags(1). The incoming $changed is ignored here.
                SettingsItemSectionKt.SectionHeader(str, $composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                // Cases 1, 2, 7 and the default pass the stored flags unchanged, in composer,
                // flags, string order, and return Unit.
                PricingToggleComponents.recomposeLabel($composer, this.flags, str);
                return Unit.INSTANCE;
            case 2:
                PricingToggleComponents.recomposeCaption($composer, this.flags, str);
                return Unit.INSTANCE;
            case 3:
                // Cases 3 to 6 forward both the stored flags and the runtime's $changed, and
                // return whatever the helper returns instead of Unit.
                result = ShareNoteScreenKt.recomposeShareNote(str, this.flags, $composer, $changed);
                break;
            case 4:
                result = PagesTabContentKt.recomposePageItem(str, this.flags, $composer, $changed);
                break;
            case 5:
                result = SkillDetailActivityKt.recomposeSkillDetail(str, this.flags, $composer, $changed);
                break;
            case 6:
                result = SkillsFragmentKt.recomposeSkillItem(str, this.flags, $composer, $changed);
                break;
            case 7:
                ShareContentBottomSheetKt.recomposeShareTitle($composer, this.flags, str);
                return Unit.INSTANCE;
            // Any kind outside 0 to 7 renders a share item.
            default:
                ShareContentBottomSheetKt.recomposeShareItem($composer, this.flags, str);
                return Unit.INSTANCE;
        }
        return result;
    }
}
