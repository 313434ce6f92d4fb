package wellenex;

/**
 * Stand-in for the bundled engine's mojo Struct (the engine's mojo bindings are not shipped here):
 * a struct of size bytes that writes itself with an EncodeWriter. Its structs override one of
 * write, encode or writeTo; each of these leads to the next, so whichever is overridden does the
 * writing. build and serializeWithHeader are StructBase.encode, a message with a header.
 */
public abstract class Encodable extends StructBase {
    protected Encodable(int size) {
        super(size);
    }

    @Override
    public void write(EncodeWriter writer) {
        encode(writer);
    }

    public void encode(EncodeWriter writer) {
        writeTo(writer);
    }

    public void writeTo(EncodeWriter writer) {
        throw new UnsupportedOperationException(getClass().getName() + " has no encoding");
    }

    public final BufferView build(Marker3 core, BufferCallback header) {
        return encode(core, header);
    }

    public final BufferView serializeWithHeader(Marker3 core, BufferCallback header) {
        return encode(core, header);
    }
}
