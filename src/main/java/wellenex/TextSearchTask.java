/*
 * Stores text and a start offset, and on run passes them on to the owning DumpQueue's text
 * handler.
 */
package wellenex;

public final class TextSearchTask implements Runnable {
    public final CharSequence text;
    public final int start;
    public final DumpQueue owner;

    public TextSearchTask(DumpQueue owner, CharSequence text, int offset) {
        this.text = text;
        this.start = offset;
        this.owner = owner;
    }

    @Override
    public final void run() {
        DumpQueue d = this.owner;
        // The owner's state is reset to 0 before the handler gets the text with flag true.
        d.state = 0;
        d.textHandler.handle(this.text, this.start, true, 0);
    }
}
