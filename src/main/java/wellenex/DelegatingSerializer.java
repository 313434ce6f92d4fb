/*
 * A serializer that exposes only its structure. childSerializers returns a new one-element array
 * holding the delegate on each call, and typeParametersSerializers returns the shared
 * EmptySerializers.EMPTY. Deserializing, serializing and asking for a descriptor each throw
 * IllegalStateException, so values are never encoded or decoded here.
 */
package wellenex;

public final class DelegatingSerializer implements Serializer {
    public final SerializerDescriptorBase delegate;

    public DelegatingSerializer(SerializerDescriptorBase serializerDescriptorBase) {
        this.delegate = serializerDescriptorBase;
    }

    @Override
    public SerializerDescriptorBase[] childSerializers() {
        return new SerializerDescriptorBase[]{delegate};
    }

    @Override
    public Object deserialize(DecoderScope decoderScope) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public SerialDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public void serialize(EncoderScope encoderScope, Object obj) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public SerializerDescriptorBase[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
