/*
 * Binds a one-argument callback to one of four SelectableMarkdownViewKt actions and runs it
 * without arguments. Kind 0 calls copySelection, 1 selectAllText, 2 shareSelection, and any other
 * kind dismissSelection, each given the same callback and returning its result.
 */
package io.mirozo.app.home.ui;

import kotlin.jvm.functions.Function0;

public final class SelectableMarkdownCallback implements Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public SelectableMarkdownCallback(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SelectableMarkdownViewKt.copySelection(callback);
            case 1:
                return SelectableMarkdownViewKt.selectAllText(callback);
            case 2:
                return SelectableMarkdownViewKt.shareSelection(callback);
            default:
                return SelectableMarkdownViewKt.dismissSelection(callback);
        }
    }
}
