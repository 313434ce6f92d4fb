/*
 * Wraps a TemplateListResult as a state-to-state function that applies it to a TemplateDataState,
 * either during preload or when the registered observer emits.
 */
package io.mirozo.app.home.task.templates.data;

import kotlin.jvm.functions.Function1;

public final class TemplateListReducer implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final TemplateListResult result;

    public TemplateListReducer(TemplateListResult templateListResult, int kind) {
        this.kind = kind;
        this.result = templateListResult;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.kind) {
            case 0:
                return TemplateRepository.preloadTemplateList$lambda7(this.result, (TemplateDataState) state);
            default:
                // Any non-zero kind selects the observer emission handler. The cast requires the
                // argument to be a TemplateDataState.
                return TemplateRepository$registerTemplateListObserver$1.emitToFlow$lambda8$lambda7(this.result, (TemplateDataState) state);
        }
    }
}
