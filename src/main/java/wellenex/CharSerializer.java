/*
 * Serializes a single Character through the encoder's and decoder's char calls and describes it as
 * a primitive of kind CharKind named kotlin.Char. INSTANCE and DESCRIPTOR are shared static
 * singletons.
 */
package wellenex;

public final class CharSerializer implements SerializerDescriptorBase {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Char", CharKind.INSTANCE);

    @Override
    public final Object deserialize(DecoderScope decoder) {
        return Character.valueOf(decoder.decodeChar());
    }

    @Override
    public final TextNode getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(EncoderScope encoder, Object value) {
        encoder.encodeChar(((Character) value).charValue());
    }
}
