/*
 * Adapts one no-argument callback into a Function0 whose invoke picks one of fifteen handlers by
 * kind, so one class serves drag, dialog, form and message actions. The constructor stores the
 * callback and the kind. Each invoke passes that same callback to the chosen handler and returns
 * the handler's result unchanged.
 */
package io.mirozo.app.home.ui;

import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    /**
     * Set at construction and never changed. Values 0 to 13 select a named handler.
     */
    public final int kind;
    public final Function0 callback;

    public ActionDispatcher(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return FormComponentsKt$SortableListItem$4$1$1.onDragEnd(callback);
            case 1:
                return FormComponentsKt$SortableListItem$4$1$1.onDragCancel(callback);
            case 2:
                return SelectableMarkdownViewKt$DraggableHandle$1$1$1.onDragEnd(callback);
            case 3:
                return SelectableMarkdownViewKt$DraggableHandle$1$1$1.onDragCancel(callback);
            case 4:
                return SkillFileCardKt$SkillReplaceDialog$2.onConfirm(callback);
            case 5:
                return SkillFileCardKt$SkillReplaceDialog$2.onDismiss(callback);
            case 6:
                return FormComponentsKt.runOnClick(callback);
            case 7:
                return FormComponentsKt.runOnConfirm(callback);
            case 8:
                return FormComponentsKt.runOnDismiss(callback);
            case 9:
                return FormComponentsKt.runOnAdd(callback);
            case 10:
                return FormComponentsKt.runOnRemove(callback);
            case 11:
                return FormComponentsKt.runOnExpand(callback);
            case 12:
                return FormComponentsKt.runOnCollapse(callback);
            case 13:
                return MarkdownMessageBodyKt.runAction(callback);
            // Any kind outside 0 to 13, such as 14 or -1, lands here. A mistyped kind therefore
            // runs UserBubbleKt.runAction instead of failing.
            default:
                return UserBubbleKt.runAction(callback);
        }
    }
}
