/*
 * One-argument callback that answers a tool confirmation. Kind 0 confirms and any other kind
 * denies, and each passes the stored operations and the payload, cast to String, to
 * ContentItemViewKt.
 */
package io.mirozo.app.home.ui;

import kotlin.jvm.functions.Function1;

public final class ToolConfirmationDispatcher implements Function1 {
    public final ToolConfirmationOperations operations;
    public final int kind;
    public ToolConfirmationDispatcher(ToolConfirmationOperations operations, int kind) {
        this.kind = kind;
        this.operations = operations;
    }

    /**
     * A non-String payload throws ClassCastException. A null payload passes the cast and reaches
     * the target as null.
     */
    @Override
    public final Object invoke(Object payload) {
        int kind = this.kind;
        switch(kind){
            case 0: {
                ToolConfirmationOperations operations = this.operations;
                return ContentItemViewKt.confirmTool(operations,(String) payload);
            }
            default: {
                return ContentItemViewKt.denyTool(operations,(String) payload);
            }
        }
    }
}
