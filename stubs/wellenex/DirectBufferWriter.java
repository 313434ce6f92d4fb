package wellenex;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the bundled engine's mojo encoder state (the engine's mojo bindings are not shipped
 * here): a little-endian buffer that grows as space is claimed, the end of the data written so far
 * and the handles sent along. buffer and byteBuffer are the same buffer, size and dataEnd the same
 * end.
 */
public final class DirectBufferWriter {
    public ByteBuffer buffer;
    public ByteBuffer byteBuffer;
    public int size;
    public int dataEnd;
    public final List<Object> handles = new ArrayList<>();

    public DirectBufferWriter(int sizeHint) {
        setBuffer(ByteBuffer.allocate(Math.max(sizeHint, 64)).order(ByteOrder.LITTLE_ENDIAN));
    }

    private void setBuffer(ByteBuffer newBuffer) {
        buffer = newBuffer;
        byteBuffer = newBuffer;
    }

    /** Claims count more bytes at the end of the data, growing the buffer when needed. */
    public void reserve(int count) {
        int end = dataEnd + count;
        if (end > buffer.capacity()) {
            ByteBuffer grown = ByteBuffer.allocate(Math.max(end, buffer.capacity() * 2))
                    .order(ByteOrder.LITTLE_ENDIAN);
            buffer.position(0).limit(dataEnd);
            grown.put(buffer);
            grown.clear();
            setBuffer(grown);
        }
        dataEnd = end;
        size = end;
    }

    public void claim(int count) {
        reserve(count);
    }

    public void claimMemory(int count) {
        reserve(count);
    }
}
