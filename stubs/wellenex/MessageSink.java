package wellenex;

/**
 * Stand-in for the bundled WebView engine's receiver of encoded mojo messages (the engine's mojo
 * bindings are not shipped here).
 */
public interface MessageSink {
    void accept(BufferView message);
}
