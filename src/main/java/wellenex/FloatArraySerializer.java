/*
 * Serializes float arrays element by element with the float element serializer, and decodes into a
 * FloatArrayBuilder that grows as values arrive instead of into a list.
 */
package wellenex;

/**
 * A serializer for float arrays.
 */
public final class FloatArraySerializer extends ArraySerializer {
    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer();

    public FloatArraySerializer() {
        super(FloatSerializer.INSTANCE);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj, int size) {
        float[] values = (float[]) obj;
        for (int i = 0; i < size; i++) {
            encoder.encodeFloatElement(descriptor, i, values[i]);
        }
    }

    @Override
    public final Object emptyArray() {
        return new float[0];
    }

    @Override
    public final int sizeOfCollection(Object v) {
        return ((float[])v).length;
    }

    @Override
    public final Object toBuilder(Object value) {
        return new FloatArrayBuilder((float[])value);
    }

    @Override
    public final void readElement(Decoder decoder, int i, Object builder) {
        FloatArrayBuilder arrayBuilder = (FloatArrayBuilder) builder;
        float value = decoder.decodeFloatElement(descriptor, i);
        // Capacity is ensured before the write so buffer[position] stays in range; the decoded
        // index i is used only for reading, and values land in arrival order.
        Preconditions2.ensureCapacity(arrayBuilder);

        float[] buffer = arrayBuilder.buffer;
        int position = arrayBuilder.position;
        arrayBuilder.position = position + 1;
        buffer[position] = value;
    }
}
