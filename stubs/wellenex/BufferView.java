package wellenex;

/**
 * Stand-in for the bundled engine's mojo message with its parsed header (the engine's mojo bindings
 * are not shipped here).
 */
public final class BufferView {
    public final BufferHolder message;
    public final BufferCallback header;

    public BufferView(BufferHolder message, BufferCallback header) {
        this.message = message;
        this.header = header;
    }
}
