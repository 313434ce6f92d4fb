/*
 * Supplier that reads a value from a TemplateActivity by kind: kind 0 returns templateSubTypeOf
 * and any other kind returns templateTypeOf, both reached through the activity's static access$
 * methods.
 */
package io.mirozo.app.home.task.templates;

import kotlin.jvm.functions.Function0;

public final class TemplateActivityAction implements Function0 {
    public final int kind;
    public final TemplateActivity activity;
    
    public TemplateActivityAction(final TemplateActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return TemplateActivity.access$templateTypeOf(this.activity);
            }
            case 0: {
                return TemplateActivity.access$templateSubTypeOf(this.activity);
            }
        }
    }
}
