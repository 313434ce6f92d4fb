// Stand-in for the crash SDK's native file writer, addressed by a handle from NativeBridge.a0 (an SDK class
// R8 moved to the package "bridge"). The native library can't be had here and the NativeBridge stand-in
// hands out no handle, so the writer is never opened; its writes go nowhere.
package bridge;

import app.log.TextSink;

public final class NativeRecord implements TextSink {
    public final long handle;

    public NativeRecord(long handle) {
        this.handle = handle;
    }

    @Override
    public void flush() {
    }

    @Override
    public void release() {
    }

    @Override
    public void writeChars(char[] cArr, int length) {
    }

    @Override
    public void writeString(String text) {
    }

    @Override
    public void writeInt(int value) {
    }

    @Override
    public void writeLong(long value) {
    }
}
