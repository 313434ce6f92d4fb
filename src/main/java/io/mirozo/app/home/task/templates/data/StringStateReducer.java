/*
 * One Function1 type serves two unrelated callbacks that each capture a single string. Kind 0
 * updates a TemplateDataState inside the template-list observer. Any other kind loads the string
 * into an AxonWebView.
 */
package io.mirozo.app.home.task.templates.data;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.web_component.AxonWebComposableKt;
import io.mirozo.app.web_component.AxonWebView;

public final class StringStateReducer implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * For non-zero kinds, this string is handed to loadUrlIntoView$lambda0 rather than used as an
     * error message.
     */
    public final String errorMessage;

    public StringStateReducer(String text, int kind) {
        this.kind = kind;
        this.errorMessage = text;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return TemplateRepository$registerTemplateListObserver$1.emitToFlow$lambda6$lambda5(this.errorMessage, (TemplateDataState) value);
            default:
                // Here the argument must be an AxonWebView, while kind 0 needs a
                // TemplateDataState. A mismatch throws ClassCastException.
                return AxonWebComposableKt.loadUrlIntoView$lambda0(this.errorMessage, (AxonWebView) value);
        }
    }
}
