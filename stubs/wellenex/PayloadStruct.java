package wellenex;

/**
 * Stand-in for the bundled WebView engine's mojo payload struct (the engine's mojo bindings are
 * not shipped here): an empty 8-byte struct.
 */
public class PayloadStruct extends Encodable {
    public PayloadStruct() {
        super(8);
    }

    @Override
    public void write(EncodeWriter writer) {
        new EncodeWriter(writer.state).writeHeader(new FieldDescriptor(8, 0));
    }
}
