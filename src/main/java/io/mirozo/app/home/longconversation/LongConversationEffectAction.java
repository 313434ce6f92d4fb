/*
 * One-argument function whose three fields change meaning with branch. Branch 0 treats them as a
 * LongConversationFragment and two MutableStates, and passes them with the argument as a
 * DisposableEffectScope to createDisposeEffect. Any other branch treats them as a Context, a
 * String and a MutableIntState, and passes them with the argument as a FrameLayout to
 * bindMarkdownText.
 */
package io.mirozo.app.home.longconversation;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class LongConversationEffectAction implements Function1 {
    // Selects which lambda body this instance runs
    public final int branch;
    public final Object first;
    public final Object second;
    public final MutableState state;

    public LongConversationEffectAction(
        Object first, Object second, MutableState state, int i) {
        this.branch = i;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.branch) {
            case 0:
                return LongConversationFragment$onCreateView$1$1.createDisposeEffect(
                    ((LongConversationFragment)this.first),
                    ((MutableState)this.second),
                    this.state,
                    ((DisposableEffectScope)value));
            // Here state is cast to MutableIntState, so the caller must have stored one for this
            // branch.
            default:
                return MultiCardLongConversationScreenKt.bindMarkdownText(
                    ((Context)this.first),
                    ((String)this.second),
                    ((MutableIntState)this.state),
                    ((FrameLayout)value));
        }
    }
}
