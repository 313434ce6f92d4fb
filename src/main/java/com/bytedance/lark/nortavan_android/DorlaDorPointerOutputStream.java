/*
 * Writes bytes one after another into native memory through a JNA Pointer, starting at offset 0
 * and advancing position after each write. The stream knows no size, so the caller must supply
 * memory large enough for every byte written.
 */
package com.bytedance.lark.nortavan_android;

import com.sun.jna.Pointer;

import java.io.OutputStream;

public final class DorlaDorPointerOutputStream extends OutputStream {
    public final Pointer pointer;
    public long position;

    public DorlaDorPointerOutputStream(Pointer pointer) {
        this.pointer = pointer;
    }

    @Override
    public final void write(int b) {
        Pointer dest = this.pointer;
        long offset = this.position;
        // Only the low eight bits of b are stored.
        byte[] values = {(byte) b};
        dest.write(offset, values, 0, 1);
        this.position += 1;
    }

    @Override
    public final void write(byte[] b) {
        // A null array is ignored instead of throwing.
        if (b == null) {
            return;
        }
        Pointer dest = this.pointer;
        long offset = this.position;
        int length = b.length;
        dest.write(offset, b, 0, length);
        this.position = b.length + this.position;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        if (b == null) {
            return;
        }
        Pointer dest = this.pointer;
        long offset = this.position;
        dest.write(offset, b, off, len);
        // Advances by len. For example, at position 10 with off 4 and len 6, it writes six bytes
        // at offsets 10 to 15 and leaves position at 16.
        this.position += (long) len;
    }
}
