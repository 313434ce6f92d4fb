/*
 * Turns a captured exception into a one-argument function that maps one TemplateDataState to
 * another, for either the preload path or the fetch path of TemplateRepository.
 */
package io.mirozo.app.home.task.templates.data;

import kotlin.jvm.functions.Function1;

public final class ErrorReducer implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Exception error;

    public ErrorReducer(Exception exception, int kind) {
        this.kind = kind;
        this.error = exception;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.kind) {
            case 0:
                // Kind 0 routes the error into the preload handler.
                return TemplateRepository.preloadTemplateList$lambda8(this.error, (TemplateDataState) state);
            default:
                // Every other kind value, not just 1, goes to the fetch handler.
                return TemplateRepository.fetchTemplateList$lambda2(this.error, (TemplateDataState) state);
        }
    }
}
