/*
 * Android long-click listener that forwards the stored action and the clicked view to one of four
 * markdown long-click handlers, chosen by kind. Kind 0 uses the node text handler, 1 the node
 * layout handler, 2 the string text handler, and any other value the string layout handler.
 */
package io.mirozo.app.home.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int kind;
    public final Function0 action;
    public LongClickDispatcher(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * Returns the handler's boolean as is. Android treats true as meaning the long click was
     * consumed.
     */
    @Override
    public final boolean onLongClick(View view) {
        switch(kind){
            case 0:{
                Function0 callback = this.action;
                return MarkdownMessageBodyKt.nodeTextLongClick(callback,view);
            }
            case 1:{
                Function0 callback=this.action;
                return MarkdownMessageBodyKt.nodeLayoutLongClick(callback,view);
            }
            case 2:{
                Function0 callback=this.action;
                return MarkdownMessageBodyKt.stringTextLongClick(callback,view);
            }
            default:{
                Function0 actionCallback=this.action;
                return MarkdownMessageBodyKt.stringLayoutLongClick(actionCallback,view);
            }
        }
    }


}
