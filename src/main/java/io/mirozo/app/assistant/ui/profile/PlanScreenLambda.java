/*
 * Holds a schedule, a Function0 and a content function so showScheduleCard can run later with the
 * Composer supplied as the first invoke argument.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.Composer;

import io.mirozo.app.assistant.data.Schedule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlanScreenLambda implements Function2 {
    public final Schedule schedule;
    public final Function0 onEdit;
    public final Function2 content;
    public final int changed;

    public PlanScreenLambda(Schedule schedule, Function0 actionCallback, Function2 action2, int i) {
        this.schedule = schedule;
        this.onEdit = actionCallback;
        this.content = action2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is ignored and Unit is always returned.
        PlanScreenKt.showScheduleCard(this.schedule, this.onEdit, this.content, (Composer) obj, this.changed);
        return Unit.INSTANCE;
    }
}
