/*
 * Encodes a 16-byte struct behind a version-0 header: size and version ints at offsets 0 and 4,
 * the handle's index in the encoder's handle list at 8, and handleCount at 12. The handle starts
 * as a shared-buffer handle instance and must be valid at encode time, or SerializationException
 * is thrown.
 */
package wellenex;

import java.nio.ByteBuffer;

import org.chromium.mojo.bindings.SerializationException;

/**
 * Struct holding a handle and an int, encoded at version 0.
 */
public final class HeaderEncoder extends FuncResultBuilder2 {
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader HEADER = HeaderEncoder.VERSION_ARRAY[0];
    public int handleCount;
    public MojoSharedHandle handle = MojoSharedBufferHandleImpl.INSTANCE;

    public HeaderEncoder() {
        super(16);
    }

    @Override
    public final void encode(EncodeWriter encoder0) {
        DataHeader header = HeaderEncoder.HEADER;
        DirectBufferWriter encoder1 = encoder0.encoderState;
        int encoderPos = encoder1.dataEnd;
        // Claims the size rounded up to a multiple of 8; 16 stays 16, while 13 would become 16.
        encoder1.claimMemory(header.size + 7 & ~7);
        int size = header.size;
        encoder1.byteBuffer.putInt(encoderPos, size);
        int version = header.version;
        encoder1.byteBuffer.putInt(encoderPos + 4, version);

        // Handle field at offset 8.
        MojoHandle value = this.handle;
        if (value == null || !value.isValid()) {
            throw new SerializationException(
                    "Trying to encode an invalid handle for a non-nullable type.");
        }
        // The index is the list size before the add, so the first handle written gets index 0.
        int offsetIndex = encoder1.handles.size();
        encoder1.byteBuffer.putInt(encoderPos + 8, offsetIndex);
        encoder1.handles.add(value);

        // Int field at offset 12.
        int count = this.handleCount;
        ByteBuffer buffer = encoder1.byteBuffer;
        encoderPos += 12;
        buffer.putInt(encoderPos, count);
    }
}
