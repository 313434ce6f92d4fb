package wellenex;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Stand-in for the bundled engine's mojo MessageHeader (the engine's mojo bindings are not shipped
 * here): the message type, its flags (1 expects a response, 2 is a response; either carries a
 * request id) and the request id, with the header layout they take: 24 bytes, or 32 with a request
 * id.
 */
public final class BufferCallback {
    public static final FieldDescriptor SIMPLE_HEADER = new FieldDescriptor(24, 0);
    public static final FieldDescriptor HEADER_WITH_REQUEST_ID = new FieldDescriptor(32, 1);

    public final FieldDescriptor header;
    public final int type;
    public final int flags;
    private final long requestId;

    public BufferCallback(int type) {
        this.header = SIMPLE_HEADER;
        this.type = type;
        this.flags = 0;
        this.requestId = 0;
    }

    public BufferCallback(int type, int flags, long requestId) {
        this.header = hasRequestId(flags) ? HEADER_WITH_REQUEST_ID : SIMPLE_HEADER;
        this.type = type;
        this.flags = flags;
        this.requestId = requestId;
    }

    /** Reads the header at the start of a message. */
    public BufferCallback(BufferHolder message) {
        ByteBuffer buffer = message.buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        if (buffer.limit() < SIMPLE_HEADER.size) {
            throw new DeserializationException("Message too short for its header.");
        }
        int size = buffer.getInt(0);
        int version = buffer.getInt(4);
        this.type = buffer.getInt(12);
        this.flags = buffer.getInt(16);
        if (hasRequestId(flags)) {
            if (version < 1 || size < HEADER_WITH_REQUEST_ID.size || buffer.limit() < size) {
                throw new DeserializationException("Incorrect message header for a request id.");
            }
            this.requestId = buffer.getLong(24);
        } else {
            this.requestId = 0;
        }
        this.header = new FieldDescriptor(size, version);
    }

    public static boolean hasRequestId(int flags) {
        return (flags & 3) != 0;
    }

    public long getRequestId() {
        return requestId;
    }
}
