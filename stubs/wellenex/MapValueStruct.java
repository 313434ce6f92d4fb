package wellenex;

/**
 * Stand-in for the bundled WebView engine's mojo struct of a map value (the engine's mojo
 * bindings are not shipped here): an empty 8-byte struct.
 */
public class MapValueStruct extends Encodable {
    public MapValueStruct() {
        super(8);
    }

    @Override
    public void write(EncodeWriter writer) {
        new EncodeWriter(writer.state).writeHeader(new FieldDescriptor(8, 0));
    }
}
