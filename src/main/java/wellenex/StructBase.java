/*
 * Base for fixed-size encodable structs. Subclasses supply write, and two entry points wrap it.
 * toBuffer produces a bare buffer. encode first writes a message header holding the type, the
 * flags and, when the flags call for it, a request id.
 */
package wellenex;

import java.nio.ByteBuffer;

public abstract class StructBase {
    public final int size;

    public abstract void write(EncodeWriter encoder);

    public StructBase(final int size) {
        this.size = size;
    }

    public final ByteBuffer toBuffer() {
        EncodeWriter writer = new EncodeWriter(null, this.size);
        write(writer);
        BufferHolder holder = writer.finish();
        // A plain ByteBuffer cannot carry the handles collected during write, so any handle
        // present causes a throw.
        if (!holder.getHandles().isEmpty()) {
            throw new UnsupportedOperationException("Handles are discarded.");
        }
        return holder.buffer;
    }

    public final BufferView encode(final Marker3 id, final BufferCallback callback) {
        EncodeWriter writer = new EncodeWriter(id, callback.header.size + this.size);
        writer.writeHeader(callback.header);
        // Offset 8 is set to 0, type goes at 12 and flags at 16.
        writer.writeInt(0, 8);
        writer.writeInt(callback.type, 12);
        writer.writeInt(callback.flags, 16);
        // The request id is written at offset 24 only when the flags indicate one.
        if (BufferCallback.hasRequestId(callback.flags)) {
            long requestId = callback.getRequestId();
            writer.buffer.byteBuffer.putLong(24, requestId);
        }
        // The payload is written after the header fields.
        this.write(writer);
        return new BufferView(writer.finish(), callback);
    }
}
