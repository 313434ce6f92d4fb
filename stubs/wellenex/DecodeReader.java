package wellenex;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Stand-in for the bundled engine's mojo Decoder (the engine's mojo bindings are not shipped here):
 * reads one struct or array of a message at its base offset and checks what it reads against the
 * message's bounds. The struct-entering names (enterStruct, begin, beginStruct) and leaving names
 * (leaveStruct, end, endStruct) are the stack-depth calls under the names the engine's structs use.
 */
public final class DecodeReader {
    private static final int MAX_DEPTH = 100;

    private final ByteBuffer buffer;
    private final int base;
    private final int[] depth;

    public DecodeReader(BufferHolder message) {
        this(message.buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN), 0, new int[1]);
    }

    private DecodeReader(ByteBuffer buffer, int base, int[] depth) {
        this.buffer = buffer;
        this.base = base;
        this.depth = depth;
    }

    /** Starts decoding the message's root struct. */
    public void initialize() {
        increaseStackDepth();
    }

    public void increaseStackDepth() {
        if (++depth[0] > MAX_DEPTH) {
            throw new DeserializationException("Recursion depth limit exceeded.");
        }
    }

    public void decreaseStackDepth() {
        depth[0]--;
    }

    public void enterStruct() {
        increaseStackDepth();
    }

    public void begin() {
        increaseStackDepth();
    }

    public void beginStruct() {
        increaseStackDepth();
    }

    public void leaveStruct() {
        decreaseStackDepth();
    }

    public void end() {
        decreaseStackDepth();
    }

    public void endStruct() {
        decreaseStackDepth();
    }

    private void check(int offset, int length) {
        if (base + offset < 0 || base + offset + length > buffer.limit()) {
            throw new DeserializationException("Trying to access memory out of range.");
        }
    }

    /**
     * Reads the struct header and returns it. Its version must be one of the known layouts' (the
     * last is the newest) with at least that layout's size, or newer than all of them.
     */
    public FieldDescriptor readHeader(FieldDescriptor[] layouts) {
        FieldDescriptor header = readDataHeaderAt();
        FieldDescriptor newest = layouts[layouts.length - 1];
        if (header.elementsOrVersion <= newest.elementsOrVersion) {
            for (FieldDescriptor layout : layouts) {
                if (layout.elementsOrVersion == header.elementsOrVersion) {
                    if (header.size != layout.size) {
                        throw new DeserializationException("Header doesn't correspond to any known version.");
                    }
                    return header;
                }
            }
            throw new DeserializationException("Header doesn't correspond to any known version.");
        }
        if (header.size < newest.size) {
            throw new DeserializationException("Message newer than the last known version cannot be shorter.");
        }
        return header;
    }

    public FieldDescriptor readDataHeader(FieldDescriptor[] layouts) {
        return readHeader(layouts);
    }

    public FieldDescriptor setLayouts(FieldDescriptor[] layouts) {
        return readHeader(layouts);
    }

    private FieldDescriptor readDataHeaderAt() {
        check(0, 8);
        int size = buffer.getInt(base);
        int second = buffer.getInt(base + 4);
        if (size < 8 || size < 0) {
            throw new DeserializationException("Incorrect number of bytes for a header.");
        }
        check(0, size);
        return new FieldDescriptor(size, second);
    }

    /**
     * Reads an array header: the element count, which must be expectedLength unless that is -1,
     * and a size that holds that many elements of elementSize bytes.
     */
    public FieldDescriptor readArrayHeader(int expectedLength, long elementSize) {
        FieldDescriptor header = readDataHeaderAt();
        if (header.size < 8 + elementSize * header.elementsOrVersion) {
            throw new DeserializationException("Array header is incorrect.");
        }
        if (expectedLength != -1 && header.elementsOrVersion != expectedLength) {
            throw new DeserializationException("Incorrect array length. Expected: " + expectedLength
                    + ", but got: " + header.elementsOrVersion + ".");
        }
        return header;
    }

    public int readInt(int offset) {
        check(offset, 4);
        return buffer.getInt(base + offset);
    }

    public long readLong(int offset) {
        check(offset, 8);
        return buffer.getLong(base + offset);
    }

    public boolean readBoolean(int offset, int bit) {
        check(offset, 1);
        return (buffer.get(base + offset) & (1 << bit)) != 0;
    }

    /** The reader of the struct or array the pointer at offset points to; null for a null pointer. */
    public DecodeReader readPointer(int offset, boolean nullable) {
        long relative = readLong(offset);
        if (relative == 0) {
            if (!nullable) {
                throw new DeserializationException("Trying to decode null pointer for a non-nullable type.");
            }
            return null;
        }
        long target = base + offset + relative;
        if (target < 0 || target > buffer.limit() - 8) {
            throw new DeserializationException("Pointer out of range.");
        }
        return new DecodeReader(buffer, (int) target, depth);
    }

    public DecodeReader readStruct(int offset, boolean nullable) {
        return readPointer(offset, nullable);
    }

    /** Reads a byte array; nullability 1 lets it be null. */
    public byte[] readBytes(int offset, int nullability, int expectedLength) {
        DecodeReader array = readPointer(offset, (nullability & 1) != 0);
        if (array == null) {
            return null;
        }
        FieldDescriptor header = array.readArrayHeader(expectedLength, 1);
        byte[] bytes = new byte[header.elementsOrVersion];
        ByteBuffer view = array.buffer.duplicate();
        view.position(array.base + 8);
        view.get(bytes);
        return bytes;
    }

    /** Reads an int array. */
    public int[] readInts(int offset) {
        DecodeReader array = readPointer(offset, false);
        FieldDescriptor header = array.readArrayHeader(-1, 4);
        int[] values = new int[header.elementsOrVersion];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.readInt(8 + 4 * i);
        }
        return values;
    }

    /** Reads a string stored as an array of its UTF-8 bytes. */
    public String readString(int offset, boolean nullable) {
        byte[] bytes = readBytes(offset, nullable ? 1 : 0, -1);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
