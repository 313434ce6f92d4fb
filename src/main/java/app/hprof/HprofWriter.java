/*
 * Writes a reduced heap dump to a buffered stream as its callbacks arrive. logEvent records the id
 * size, which has to happen before any record visitors run, because they size ids and zero runs
 * from it. recordText and recordPair write straight to output. acquire hands out a
 * BinaryRecordWriter that collects sub-records in the shared buffer and writes them out on
 * visitEnd. Whether a class graph is supplied decides whether static and instance field values are
 * zeroed.
 */
package app.hprof;

import app.monitor.ConfigHolder;

import dump.EnsureHolder;

import io.bytes.ByteUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Internal Hprof writer implementation.
 */
public final class HprofWriter extends ConfigHolder {

    /** Buffered output stream */
    public final BufferedOutputStream output;
    /** Class index */
    public final ClassGraph classIndex;
    /** Byte buffer output stream */
    public final ByteArrayOutputStream buffer;

    /**
     * Stays 0 until logEvent sets it. At 0, copyField copies no bytes for object fields and
     * visitObjectArrayDump copies no elements.
     */
    public int idSize;

    public HprofWriter(BufferedOutputStream outputStream, ClassGraph classGraph) {
        super(null);
        this.idSize = 0;
        this.buffer = new ByteArrayOutputStream();
        this.output = outputStream;
        this.classIndex = classGraph;
    }

    @Override
    public final void flush() {
        try {
            this.output.flush();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void logEvent(int i, long j, String str) {
        try {
            // Only the first argument is used; the others are ignored.
            this.idSize = i;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final EnsureHolder acquire(int i, int i2, long j) {
        try {
            // i becomes the leading byte the new writer emits before its body; the other arguments
            // are unused. All writers acquired here share this object's buffer.
            return new BinaryRecordWriter(this, i);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void recordPair(int i, HprofId hprofId, int i2, HprofId hprofId2, int i3, long j) {
        BufferedOutputStream bufferedOutputStream = this.output;
        try {
            // Writes tag 2 and both ids only; the ints and the long are not written.
            bufferedOutputStream.write(2);
            bufferedOutputStream.write(hprofId.bytes);
            bufferedOutputStream.write(hprofId2.bytes);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Quad and array records produce no output.
     */
    @Override
    public final void recordQuad(HprofId hprofId, HprofId hprofId2, HprofId hprofId3, HprofId hprofId4, int i, int i2, int i3, long j) {
    }

    @Override
    public final void recordArray(int i, int i2, HprofId[] hprofIds, int i3, long j) {
    }

    @Override
    public final void recordText(HprofId hprofId, String str, int i, long j) {
        BufferedOutputStream bufferedOutputStream = this.output;
        try {
            bufferedOutputStream.write(1);
            // j is narrowed to int and written as a short.
            ByteUtils.writeShort(bufferedOutputStream, (int) j);
            bufferedOutputStream.write(hprofId.bytes);
            // The string goes out as UTF-8 bytes with no length prefix written here.
            byte[] bytes = str.getBytes(Charset.forName("UTF-8"));
            bufferedOutputStream.write(bytes, 0, bytes.length);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void recordBytes(int i, int i2, long j, byte[] data) {
        BufferedOutputStream bufferedOutputStream = this.output;
        // Every tag except 44 is dropped, and for 44 only the tag byte is written, never data.
        if (i != 44) {
            return;
        }
        try {
            bufferedOutputStream.write(i);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
