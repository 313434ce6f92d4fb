/*
 * Serializer for short arrays, built on PrimitiveArraySerializer with ShortSerializer.a passed to
 * the superclass. Decoding appends each element to a ShortArrayBuilder. Encoding writes the first
 * size elements in index order.
 */
package wellenex;

public final class ShortArraySerializer extends PrimitiveArraySerializer {

    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer();

    public ShortArraySerializer() {
        super(ShortSerializer.a);
    }

    @Override
    public final void a(CompositeDecoder decoder, int index, Object builder) {
        ShortArrayBuilder shortBuilder = (ShortArrayBuilder) builder;
        short element = decoder.decodeShortElement(b, index);
        PrimitiveArrayBuilder.a(shortBuilder);
        short[] buffer = shortBuilder.a;
        int position = shortBuilder.b;
        // The element goes at the builder's current position, which is then incremented, so
        // elements land in call order.
        shortBuilder.b = position + 1;
        buffer[position] = element;
    }

    @Override
    public final Object b() {
        // Returns a new empty short array.
        return new short[0];
    }

    @Override
    public final int c(Object arr) {
        // Reports the array's length.
        return ((short[]) arr).length;
    }

    @Override
    public final Object d(Object array) {
        short[] shorts = (short[]) array;
        // Wraps an existing array in a builder.
        return new ShortArrayBuilder(shorts);
    }

    @Override
    public final void a(CompositeEncoder encoder, Object content, int size) {
        short[] shorts = (short[]) content;
        // Only indices below size are written, so size must not exceed the array's length.
        for (int index = 0; index < size; ++index) {
            encoder.encodeShortElement(b, index, shorts[index]);
        }
    }
}
