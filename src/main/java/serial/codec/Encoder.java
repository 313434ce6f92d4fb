package serial.codec;

import app.kind.TypeDescriptor;

import kotlinx.serialization.modules.SerializersModule;

import serial.SerializationStrategy;

/**
 * Writes primitive values and structures into a serialized form.
 */
public interface Encoder {

    /**
     * The serializers module available to this encoder.
     */
    SerializersModule getSerializersModule();

    /**
     * Each write pairs with the Decoder read of the same type.
     */
    void encodeInt(int value);

    void encodeLong(long value);

    void encodeBoolean(boolean value);

    void encodeChar(char value);

    void encodeDouble(double value);

    void encodeString(String value);

    void encodeFloat(float value);

    /**
     * Read back through Decoder.decodeNotNullMark followed by decodeNull.
     */
    void encodeNull();

    /**
     * Starts encoding the structure described by {@code descriptor}.
     *
     * @param descriptor descriptor of the structure
     */
    DebugTitleBarUpdater beginStructure(TypeDescriptor descriptor);

    /**
     * Encodes an enum value by its index.
     *
     * @param enumDescriptor descriptor of the enum
     * @param index index of the enum value
     */
    void encodeEnum(TypeDescriptor enumDescriptor, int index);

    /**
     * Returns an encoder for the inline value described by {@code inlineDescriptor}.
     *
     * @param inlineDescriptor descriptor of the inline class
     */
    Encoder encodeInline(TypeDescriptor inlineDescriptor);

    /**
     * Encodes {@code value} with the given {@code serializer}.
     *
     * @param serializer serialization strategy of the value
     * @param value value to be encoded into the output
     */
    void encodeSerializableValue(SerializationStrategy serializer, Object value);

    void encodeByte(byte value);

    void encodeShort(short value);

    /**
     * Returns a structure encoder for the given descriptor and index.
     *
     * @param descriptor descriptor of the structure
     * @param index index argument
     */
    DebugTitleBarUpdater encodeElement(TypeDescriptor descriptor, int index);

}
