/*
 * Defers one of six calls over a pair of untyped values, target and state, whose real types depend
 * on kind. Kinds 1 to 5 are composables that receive the first invoke argument as a Composer. Kind
 * 0 instead treats both invoke arguments as Strings and returns the callee's result. Callers of
 * the four-argument constructor must pass values matching the chosen kind, since each branch casts
 * without checking.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import io.mirozo.app.assistant.data.ProfileFile;
import io.mirozo.app.assistant.data.ProfileTab;
import io.mirozo.app.assistant.data.ScheduleEditorState;
import io.mirozo.app.assistant.data.Skill;
import io.mirozo.app.assistant.viewmodel.ScheduleEditorManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileTabLambda implements Function2 {
    // selects the call that invoke() makes
    public final int kind;
    public final Object target;
    public final int changed;
    public final Object state;

    public ProfileTabLambda(Object target, Object state, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Here obj and obj2 are Strings, not a Composer and an Integer, and they are
                // passed along with target, changed and the ScheduleEditorManager.
                return PlanScreenKt$PlanScreen$5$1$1$2$1.toggleStatus$lambda$40((String) this.target, this.changed, (ScheduleEditorManager) this.state, (String) obj, (String) obj2);
            case 1:
                ActivityScreenKt.updateDailyHeader((String) this.target, (String) this.state, (Composer) obj, this.changed);
                return Unit.INSTANCE;
            case 2:
                FilesScreenKt.updateFileItem((ProfileFile) this.target, (Function0) this.state, (Composer) obj, this.changed);
                return Unit.INSTANCE;
            case 3:
                ProfileScreenKt.ProfileTabBarWithFlags((ProfileTab) this.target, (Function1) this.state, (Composer) obj, this.changed);
                return Unit.INSTANCE;
            case 4:
                ScheduleEditorSheetKt.scheduleEditorContent((ColumnScope) this.target, (ScheduleEditorState) this.state, (Composer) obj, this.changed);
                return Unit.INSTANCE;
            // Reached for kind 5 and any other unlisted value.
            default:
                SkillsScreenKt.skillItemChanged((Skill) this.target, (Function0) this.state, (Composer) obj, this.changed);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for kind 0 that fixes the types the first branch casts to.
     */
    public ProfileTabLambda(String target, int changed, ScheduleEditorManager state) {
        this.kind = 0;
        this.target = target;
        this.changed = changed;
        this.state = state;
    }
}
