/*
 * Serializes Kotlin Float values through one shared instance: deserialize reads a float from the
 * decoder, and serialize narrows any Number, so a Double 2.5 is written as 2.5f.
 */
package wellenex;

public final class FloatSerializer implements SerializerDescriptorBase {
    public static final FloatSerializer INSTANCE = new FloatSerializer();

    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Float", FloatKind.INSTANCE);

    @Override
    public final Object deserialize(DecoderScope decoder) {
        return decoder.decodeFloat();
    }

    @Override
    public final TextNode getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(EncoderScope encoderScope, Object obj) {
        encoderScope.encodeFloat(((Number) obj).floatValue());
    }
}
