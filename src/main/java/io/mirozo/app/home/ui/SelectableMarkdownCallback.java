package io.mirozo.app.home.ui;

import fg.a_2;

/**
 * Selection menu action. Kind 0 copies, 1 selects all, 2 shares, and any other value dismisses,
 * each with the same callback.
 */
public final class SelectableMarkdownCallback implements a_2 {
    public final int kind;
    public final fg.l_2 callback;

    public SelectableMarkdownCallback(fg.l_2 callback, int kind) {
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
