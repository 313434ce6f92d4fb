/*
 * No-argument action that reads the current value of a MutableState as a String and hands it to a
 * one-argument callback, then returns Unit.
 */
package io.mirozo.app.home.share.receiver;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ShareReceiverStateAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;
    
    public ShareReceiverStateAction(final Function1 callback, final int kind, final MutableState state) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        // Both kinds pass the current state text to the callback
        switch (this.kind) {
            // Kind 0 and every other kind run the same steps; only the local name differs, so kind
            // does not change the outcome.
            default: {
                // A non-String state value throws ClassCastException here; a null value is passed
                // on as null.
                final String error = (String)this.state.getValue();
                this.callback.invoke(error);
                break;
            }
            case 0: {
                final String title = (String)this.state.getValue();
                this.callback.invoke(title);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
