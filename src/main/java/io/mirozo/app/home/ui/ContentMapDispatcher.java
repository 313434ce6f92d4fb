/*
 * Binds a FormOperations and a UiContent into a one-argument callback that receives the form's
 * data map. Kind 0 skips the form and any other kind submits it; both paths go through
 * ContentItemViewKt.
 */
package io.mirozo.app.home.ui;

import io.mirozo.app.home.ui.data.UiContent;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ContentMapDispatcher implements Function1 {
    public final FormOperations operations;
    public final UiContent content;
    public final int kind;
    public ContentMapDispatcher(FormOperations operations, UiContent content,int kind) {
        this.kind = kind;
        this.operations = operations;
        this.content = content;
    }

    /**
     * The parameter is cast to Map before the call, so a non-Map value throws ClassCastException.
     * Both branches pass the same operations and content and differ only in the target. The
     * target's result is returned unchanged.
     */
    @Override
    public final Object invoke(Object parameter) {
        int kind = this.kind;
        Object result;

        switch(kind){
            case 0: {
                UiContent uiContent = this.content;
                Map data = (Map) parameter;
                result = ContentItemViewKt.skipForm(operations,uiContent,data);
                break;
            }

            default: {
                Map data = (Map) parameter;
                UiContent currentContent = this.content;
                result = ContentItemViewKt.submitForm(operations,currentContent,data);
                break;
            }
        }
        return result;
    }
}
