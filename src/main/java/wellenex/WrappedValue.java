/*
 * Wraps one descriptor as a KeyedValue with value-based equality: instances are equal when
 * ObjectUtils.areEqual says their descriptors are equal, and the hash is the descriptor's hash.
 */
package wellenex;

public final class WrappedValue extends KeyedValue {
    public final SerializerDescriptorBase value;

    public WrappedValue(SerializerDescriptorBase serializerDescriptorBase) {
        this.value = serializerDescriptorBase;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WrappedValue) && ObjectUtils.areEqual(((WrappedValue) obj).value, this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
