package serial.codec;

import app.kind.TypeDescriptor;

import kotlinx.serialization.modules.SerializersModule;

import serial.DeserializationStrategy;

/**
 * Reads primitive values and structures from a serialized form.
 */
public interface Decoder {

    /**
     * The serializers module available to this decoder.
     */
    SerializersModule getSerializersModule();

    /**
     * Each read pairs with the Encoder method of the same type and must be asked for in the order
     * the values were written.
     */
    byte decodeByte();

    short decodeShort();

    int decodeInt();

    long decodeLong();

    float decodeFloat();

    double decodeDouble();

    char decodeChar();

    /**
     * Reads one boolean value, pairing with Encoder.encodeBoolean.
     */
    boolean decodeBoolean();

    /**
     * Returns the index of the decoded enum value described by {@code enumDescriptor}.
     *
     * @param enumDescriptor enum descriptor
     */
    int decodeEnum(TypeDescriptor enumDescriptor);

    /**
     * Returns {@code true} if the next value is not null.
     */
    boolean decodeNotNullMark();

    /**
     * Only valid after decodeNotNullMark returned false. Its Void result can only be null.
     */
    Void decodeNull();

    String decodeString();

    /**
     * Returns a decoder for the inline value described by {@code inlineDescriptor}.
     *
     * @param inlineDescriptor inline descriptor
     */
    Decoder decodeInline(TypeDescriptor inlineDescriptor);

    /**
     * Starts decoding the structure described by {@code descriptor}.
     *
     * @param descriptor class descriptor
     * @return the decoder for the elements of the structure
     */
    StructureDecoder beginStructure(TypeDescriptor descriptor);

    /**
     * Decodes a value with the given {@code deserializer}.
     *
     * @param deserializer deserializer
     */
    Object decodeSerializableValue(DeserializationStrategy deserializer);
}
