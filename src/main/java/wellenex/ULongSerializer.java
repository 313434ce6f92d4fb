/*
 * Serializes a LongBox as an inline value named kotlin.ULong that wraps the long serializer. The
 * 64 bits pass through the encoder's and decoder's long calls unchanged.
 */
package wellenex;

public final class ULongSerializer implements SerializerDescriptorBase {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final InlineDescriptor DESCRIPTOR;

    static {
        LongValueSerializer longSerializer = LongValueSerializer.INSTANCE;
        DESCRIPTOR = new InlineDescriptor("kotlin.ULong", new InlineSerializerWrapper(longSerializer));
    }

    @Override
    public final Object deserialize(DecoderScope decoder) {
        // Decoding opens the inline descriptor and reads one long, mirroring serialize, which
        // opens the same descriptor and writes one long.
        long decodeLong = decoder.decodeInline(DESCRIPTOR).decodeLong();
        return new LongBox(decodeLong);
    }

    @Override
    public final TextNode getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(EncoderScope encoder, Object value) {
        long j = ((LongBox) value).value;
        EncoderScope compositeEncoder = encoder.encodeInline(DESCRIPTOR);
        compositeEncoder.encodeLong(j);
    }
}
