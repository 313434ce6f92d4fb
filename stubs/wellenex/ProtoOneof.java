package wellenex;

/**
 * Stand-in for the bundled WebView engine's key of a oneof field of its protos (the engine is not
 * shipped here): its number.
 */
public class ProtoOneof {
    public final int number;

    public ProtoOneof() {
        this(0);
    }

    public ProtoOneof(int number) {
        this.number = number;
    }
}
