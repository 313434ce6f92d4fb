/*
 * An Android click listener that passes the clicked View and a stored Compose State to one of two
 * MarkdownTextKt handlers.
 */
package io.mirozo.app.common_ui;

import android.view.View;

import androidx.compose.runtime.State;

public final class MarkdownClickListener implements View.OnClickListener {
    public final State state;
    public final int variant;

    public MarkdownClickListener(final State state, final int variant) {
        super();
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final void onClick(final View view) {
        // Variant 0 routes to the container handler; every other value routes to the text handler.
        switch (variant) {
            case 0: {
                MarkdownTextKt.onContainerClick(this.state, view);
                break;
            }
            default: {
                MarkdownTextKt.onTextClick(this.state, view);
                break;
            }
        }
    }
}
