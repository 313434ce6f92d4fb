/*
 * Wraps one Function0 and, depending on kind, hands it to a helper, logs a named app event before
 * running it, or simply runs it.
 */
package io.mirozo.app.home.page.attachment;

import io.mirozo.app.applogapi.AppLogEventSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkillsEntryAction implements Function0 {
    // Selects the branch taken in invoke().
    public final int kind;
    public final Function0 action;

    public SkillsEntryAction(Function0 action, int i) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 pass the action to helpers and return whatever those helpers return.
            case 0:
                return SkillsEntryComponentsKt$SkillsPageContent$6.onManageSkillsClick(this.action);
            case 1:
                return SkillsEntryComponentsKt$SkillsPageContent$6$1$2$1$1.openUploadSkill(this.action);
            // Kinds 2 and 3 record their event first, so the event is logged even if the wrapped
            // action then throws.
            case 2:
                AppLogEventSink.Companion.onEvent("axon_mobile_input_connector_entry_click");
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                AppLogEventSink.Companion.onEvent("axon_mobile_input_skills_entry_click");
                this.action.invoke();
                return Unit.INSTANCE;
            // Kinds 4 to 6 and 8 upward only run the action and return Unit. Unlike kind 7, they
            // require a non-null action.
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                Function0 action = this.action;
                // Only kind 7 accepts a null action, and in that case it does nothing.
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
