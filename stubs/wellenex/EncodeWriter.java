package wellenex;

import java.nio.charset.StandardCharsets;

import org.chromium.mojo.bindings.SerializationException;

/**
 * Stand-in for the bundled engine's mojo Encoder (the engine's mojo bindings are not shipped here):
 * writes one struct or array of a message at the base offset where it was created, into the shared
 * DirectBufferWriter. Pointers are 8-byte offsets relative to their own position, 0 for null;
 * arrays start with an 8-byte header (size in bytes, element count). buffer, writer, state,
 * encoderState, bufferWriter and output are the shared state under the names the engine's structs
 * use, and the encode/write names of a call are the same call.
 */
public final class EncodeWriter {
    public final DirectBufferWriter buffer;
    public final DirectBufferWriter writer;
    public final DirectBufferWriter state;
    public final DirectBufferWriter encoderState;
    public final DirectBufferWriter bufferWriter;
    public final DirectBufferWriter output;
    private final int base;

    /** A writer for a new message of about sizeHint bytes; core is the handle system, unused. */
    public EncodeWriter(Marker3 core, int sizeHint) {
        this(new DirectBufferWriter(sizeHint));
    }

    /** A writer for the next struct or array of a message, at the end of its data. */
    public EncodeWriter(DirectBufferWriter state) {
        this.buffer = state;
        this.writer = state;
        this.state = state;
        this.encoderState = state;
        this.bufferWriter = state;
        this.output = state;
        this.base = state.dataEnd;
    }

    /** The message: the data written so far and its handles. */
    public BufferHolder finish() {
        java.nio.ByteBuffer data = state.buffer.duplicate().order(java.nio.ByteOrder.LITTLE_ENDIAN);
        data.position(0).limit(state.dataEnd);
        return new BufferHolder(data.slice().order(java.nio.ByteOrder.LITTLE_ENDIAN), state.handles);
    }

    /** Claims the struct's space (rounded up to 8 bytes) and writes its header. */
    public void writeHeader(FieldDescriptor header) {
        state.reserve((header.size + 7) & ~7);
        writeInt(header.size, 0);
        writeInt(header.elementsOrVersion, 4);
    }

    public void encodeHeader(FieldDescriptor header) {
        writeHeader(header);
    }

    public void writeDataHeader(FieldDescriptor header) {
        writeHeader(header);
    }

    public void writeInt(int value, int offset) {
        state.buffer.putInt(base + offset, value);
    }

    public void encodeInt(int value, int offset) {
        writeInt(value, offset);
    }

    private void writePointerToNext(int offset) {
        state.buffer.putLong(base + offset, state.dataEnd - (base + offset));
    }

    public void writeNullPointer(int offset, boolean nullable) {
        if (!nullable) {
            throw new SerializationException("Trying to encode a null pointer for a non-nullable type.");
        }
        state.buffer.putLong(base + offset, 0L);
    }

    public void writeNull(int offset, boolean nullable) {
        writeNullPointer(offset, nullable);
    }

    /** Writes a pointer at offset to the struct, then the struct after the data. */
    public void writeStruct(StructBase struct, int offset, boolean nullable) {
        if (struct == null) {
            writeNullPointer(offset, nullable);
            return;
        }
        writePointerToNext(offset);
        struct.write(this);
    }

    public void encodeStruct(StructBase struct, int offset, boolean nullable) {
        writeStruct(struct, offset, nullable);
    }

    public void writePayload(StructBase struct, int offset, boolean nullable) {
        writeStruct(struct, offset, nullable);
    }

    /**
     * Writes a pointer at offset to a new array of length elements of elementSize bytes and
     * returns the writer of that array; elements start at its offset 8. expectedLength, unless
     * -1, is the length the array must have.
     */
    public EncodeWriter beginPointerArray(int elementSize, int length, int offset, int expectedLength) {
        if (expectedLength != -1 && expectedLength != length) {
            throw new SerializationException("Trying to encode a fixed array of incorrect length.");
        }
        writePointerToNext(offset);
        EncodeWriter array = new EncodeWriter(state);
        array.writeHeader(new FieldDescriptor(8 + elementSize * length, length));
        return array;
    }

    public EncodeWriter encoderForArray(int elementSize, int length, int offset, int expectedLength) {
        return beginPointerArray(elementSize, length, offset, expectedLength);
    }

    public EncodeWriter writePointerArray(int elementSize, int length, int offset, int expectedLength) {
        return beginPointerArray(elementSize, length, offset, expectedLength);
    }

    /** Writes a byte array; nullability 1 lets it be null. */
    public void writeBytes(byte[] bytes, int offset, int nullability, int expectedLength) {
        if (bytes == null) {
            writeNullPointer(offset, (nullability & 1) != 0);
            return;
        }
        EncodeWriter array = beginPointerArray(1, bytes.length, offset, expectedLength);
        array.state.buffer.position(array.base + 8);
        array.state.buffer.put(bytes);
        array.state.buffer.position(0);
    }

    /** Writes a string as an array of its UTF-8 bytes. */
    public void writeString(int offset, String value, boolean nullable) {
        writeBytes(value == null ? null : value.getBytes(StandardCharsets.UTF_8), offset, nullable ? 1 : 0, -1);
    }

    public void encodeString(int offset, String value, boolean nullable) {
        writeString(offset, value, nullable);
    }
}
