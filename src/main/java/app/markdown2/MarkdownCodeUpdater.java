/*
 * Runnable that, when run, logs the code block's id and text with a message naming the top margin,
 * then makes the code view visible. The constructor keeps margin, text, id and view for that later
 * call, so the work happens whenever the runnable is posted or executed.
 */
package app.markdown2;

import com.valreria.business.markdown.impl.markwon.core.spans.codeblock.replacementspan.normal.DefaultMarkdownCodeView;

public final class MarkdownCodeUpdater implements Runnable {
    public final int marginTop;
    public final CharSequence code;
    public final int id;
    public final DefaultMarkdownCodeView codeView;

    public MarkdownCodeUpdater(CustomMarkwonTheme boxingUtil, int marginTop, CharSequence code, int id, DefaultMarkdownCodeView codeView) {
        this.marginTop = marginTop;
        this.code = code;
        this.id = id;
        this.codeView = codeView;
    }

    @Override
    public final void run() {
        String message = "post show image marginTop " + this.marginTop;
        CustomMarkwonTheme.logCodeBlock(this.id, this.code, message);
        // 0 is View.VISIBLE.
        this.codeView.setVisibility(0);
    }
}
