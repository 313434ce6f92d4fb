/*
 * Base for serializers of collections whose elements share one element serializer. Decoding
 * creates a builder, reads elements until the decoder reports -1, stores each at its index offset
 * by the builder's starting size, then builds the result. Encoding declares the size first and
 * then writes each element from the iterator in order. Subclasses supply the builder, sizing and
 * element storage.
 */
package wellenex;

import java.util.Iterator;

public abstract class CollectionSerializer implements SerializerDescriptorBase {
    public final SerializerDescriptorBase elementSerializer;

    public CollectionSerializer(SerializerDescriptorBase elementSerializer) {
        this.elementSerializer = elementSerializer;
    }


    public abstract int sizeOf(Object v);
    public abstract Object newBuilder();
    public abstract void setElement(int index, Object v, Object value);
    public abstract Iterator iteratorOf(Object t);
    public abstract int sizeOfCollection(Object v);
    public abstract Object toBuilder(Object value);
    public abstract Object build(Object builder);

    public void readElement(Decoder decoder, int i, Object builder) {
        Object read = decoder.decodeSerializableElement(getDescriptor(), i,
                this.elementSerializer, null);
        setElement(i, builder, read);
    }

    public final Object deserializeCollection(BaseDecoder source) {
        Object builder = newBuilder();
        // Decoded indices are shifted by this starting size, e.g. a builder that starts with 2
        // elements stores decoded index 0 at position 2.
        int startIndex = sizeOf(builder);
        Decoder decode = source.beginStructure(getDescriptor());

        while (true) {
            Decoder current = decode;
            int i = current.decodeElementIndex(getDescriptor());
            if (i == -1) {
                break;
            }

            readElement(current, i + startIndex, builder);
            decode = current;
        }

        decode.endStructure(getDescriptor());
        return build(builder);
    }

    @Override
    public Object deserialize(DecoderScope scope) {
        return deserializeCollection((BaseDecoder) scope);
    }

    @Override
    public void serialize(EncoderScope scope, Object obj) {
        int serialSize = sizeOfCollection(obj);
        Encoder beginCollection =
                scope.beginCollection(getDescriptor(), serialSize);
        Iterator it = iteratorOf(obj);
        // The loop calls next exactly serialSize times, so the iterator must yield at least as
        // many elements as sizeOfCollection reports.
        for (int i = 0; i < serialSize; i++) {
            beginCollection.encodeSerializableElement(getDescriptor(), i,
                    this.elementSerializer, it.next());
        }

        beginCollection.endStructure(getDescriptor());
    }
}
