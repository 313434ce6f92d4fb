/*
 * A single shared handle that is always invalid and carries no data. Every read and write method
 * throws MojoException with the same code. isValid returns false, getSize returns 0, getPeer
 * returns null and close does nothing, so closing it repeatedly is harmless. The accessors for
 * other handle views all return this same INSTANCE.
 */
package wellenex;

import java.nio.ByteBuffer;
import java.util.List;

import org.chromium.mojo.system.MojoException;
import org.chromium.mojo.system.ResultAnd;

public final class EmptyMojoHandle implements MojoMessageBase, MojoHandleBase, MojoDataPipe, MojoSharedHandle {
    public static final EmptyMojoHandle INSTANCE = new EmptyMojoHandle();

    @Override
    public ByteBuffer read(long flags) {
        throw new MojoException(3);
    }

    @Override
    public ResultAnd readMessage() {
        throw new MojoException(3);
    }

    @Override
    public void write(ByteBuffer byteBuffer) {
        throw new MojoException(3);
    }

    @Override
    public void writeWithHandles(ByteBuffer byteBuffer, List list) {
        throw new MojoException(3);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void close() {
    }

    @Override
    public MojoResultHolder getPeer() {
        // Callers must check for null before using the peer.
        return null;
    }

    @Override
    public MojoMessageBase getSelf() {
        return this;
    }

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public MojoHandleBase getHandle() {
        return this;
    }

    @Override
    public MojoSharedHandle getSharedHandle() {
        return this;
    }

    @Override
    public MojoHandleBase getOwner() {
        return this;
    }
}
