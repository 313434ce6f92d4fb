/*
 * Encodes a 24-byte struct. writeTo writes the shared header descriptor (24, 0), then writes the
 * payload struct at offset 8 through a fresh EncodeWriter over the caller's encoder state.
 */
package wellenex;

/** A 24-byte struct whose single payload field is encoded at offset 8. */
public final class ProtoRequest extends FuncResultBuilder2 {
    public static final FieldDescriptor DEFAULT_VALUE =
            new FieldDescriptor[] {new FieldDescriptor(24, 0)}[0];

    public PayloadStruct payload;

    public ProtoRequest() {
        super(24);
    }

    @Override
    public final void writeTo(EncodeWriter encoder) {
        FieldDescriptor field = DEFAULT_VALUE;
        EncodeWriter subEncoder = new EncodeWriter(encoder.encoderState);
        subEncoder.encodeHeader(field);
        subEncoder.encodeStruct(payload, 8, false);
    }
}
