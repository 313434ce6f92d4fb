/*
 * No-argument action on a TemplateViewModel: kind 0 calls the TemplateScreen loadMore helper, kind
 * 1 calls that helper's retry, and other kinds call model.retry directly and return Unit.
 */
package io.mirozo.app.home.task.templates;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TemplateScreenAction implements Function0 {
    public final int kind;
    public final TemplateViewModel model;
    
    public TemplateScreenAction(final TemplateViewModel model, final int kind) {
        this.kind = kind;
        this.model = model;
    }
    
    @Override
    public final Object invoke() {
        // Kind 1 and the default both retry, by different routes; only kind 0 loads more.
        switch (this.kind) {
            default: {
                this.model.retry();
                return Unit.INSTANCE;
            }
            case 1: {
                return TemplateScreenKt$TemplateScreen$4$2.retry(this.model);
            }
            case 0: {
                return TemplateScreenKt$TemplateScreen$4$2.loadMore(this.model);
            }
        }
    }
}
