/*
 * Re-serializes heap dump sub-records into a byte buffer that belongs to its HprofWriter, then
 * emits them as one record. Each visit method appends a tag byte, the record's ids and its fields
 * to writer.buffer. visitEnd writes this writer's own leading byte, then the whole buffer, to
 * writer.output and clears the buffer. Primitive array elements are always written as zeros.
 * Static values and instance field values are zeroed only when the writer has a class index;
 * object ids pass through unchanged. Every visit needs writer.idSize to be set already, and
 * instance dumps need the index to hold their class records.
 */
package app.hprof;

import com.bytedance.memory.shrink.BaseType;

import dump.EnsureHolder;

import io.bytes.ByteUtils;

import app.common.CommonUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Internal class handling binary record writing.
 */
public final class BinaryRecordWriter extends EnsureHolder {

    /** Record tag written ahead of the buffered body */
    public final int idSize;

    /** Internal hprof writer */
    public final HprofWriter writer;

    /**
     * i becomes the single byte that visitEnd writes ahead of the buffered body; only its low
     * eight bits reach the stream.
     */
    public BinaryRecordWriter(HprofWriter hprofWriter, int i) {
        this.writer = hprofWriter;
        this.idSize = i;
    }

    @Override
    public final void visitEnd() {
        HprofWriter hprofWriter = this.writer;
        ByteArrayOutputStream byteArrayOutputStream = hprofWriter.buffer;
        try {
            OutputStream outputStream = hprofWriter.output;
            outputStream.write(this.idSize);
            outputStream.write(byteArrayOutputStream.toByteArray());
            // The buffer is cleared so the next record on the same HprofWriter starts empty.
            // Because the buffer belongs to the HprofWriter, records from two BinaryRecordWriters
            // must not interleave.
            byteArrayOutputStream.reset();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void visitRoot(int i, HprofId hprofId) {
        HprofWriter hprofWriter = this.writer;
        ByteArrayOutputStream byteArrayOutputStream = hprofWriter.buffer;
        try {
            byteArrayOutputStream.write(i);
            byteArrayOutputStream.write(hprofId.bytes);
            // For tag 1, an id-sized run of zeros follows the id, e.g. four zero bytes when idSize
            // is 4. Other root tags carry only the id.
            if (i == 1) {
                ByteUtils.writeZeros(byteArrayOutputStream, hprofWriter.idSize);
            }
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void visitClassDump(HprofId hprofId, HprofId hprofId2, HprofId hprofId3, int i, FieldEntry[] staticFields, FieldEntry[] instanceFields) {
        HprofWriter hprofWriter = this.writer;
        ByteArrayOutputStream byteArrayOutputStream = hprofWriter.buffer;
        try {
            byteArrayOutputStream.write(32);
            byteArrayOutputStream.write(hprofId.bytes);
            byteArrayOutputStream.write(hprofId2.bytes);
            byteArrayOutputStream.write(hprofId3.bytes);
            // Two id-sized blocks of zeros follow the three ids, e.g. 8 bytes for an idSize of 4.
            // Then i and a zero are written as shorts.
            ByteUtils.writeZeros(byteArrayOutputStream, hprofWriter.idSize << 1);
            ByteUtils.writeShort(byteArrayOutputStream, i);
            ByteUtils.writeShort(byteArrayOutputStream, 0);
            ByteUtils.writeShort(byteArrayOutputStream, staticFields.length);
            for (FieldEntry entry : staticFields) {
                HprofId hprofId4 = entry.nameId;
                int i2 = entry.tag;
                Object obj = entry.value;
                byteArrayOutputStream.write(hprofId4.bytes);
                byteArrayOutputStream.write(i2);
                // Static values use writeZeroValue under the same condition, a non-null class
                // index, that makes eraseInstanceFields rebuild instance bodies. Without an index
                // they are copied with writeValue.
                if (hprofWriter.classIndex != null) {
                    ByteUtils.writeZeroValue(byteArrayOutputStream, obj);
                } else {
                    ByteUtils.writeValue(byteArrayOutputStream, obj);
                }
            }
            ByteUtils.writeShort(byteArrayOutputStream, instanceFields.length);
            // Instance fields carry only a name id and a tag; their values live in each instance
            // dump body.
            for (FieldEntry entry : instanceFields) {
                byteArrayOutputStream.write(entry.nameId.bytes);
                byteArrayOutputStream.write(entry.tag);
            }
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void visitHeapDumpInfo(int i, HprofId hprofId) {
        ByteArrayOutputStream byteArrayOutputStream = this.writer.buffer;
        try {
            byteArrayOutputStream.write(254);
            ByteUtils.writeInt(byteArrayOutputStream, i);
            byteArrayOutputStream.write(hprofId.bytes);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void visitInstanceDump(HprofId hprofId, HprofId hprofId2, byte[] data) {
        ByteArrayOutputStream byteArrayOutputStream = this.writer.buffer;
        try {
            byteArrayOutputStream.write(33);
            byteArrayOutputStream.write(hprofId.bytes);
            // hprofId2 is the instance's class id, which eraseInstanceFields uses as the key to
            // find the field layout.
            byteArrayOutputStream.write(hprofId2.bytes);
            // The rebuilt body's length is written before it. copyField reads and writes the
            // same number of bytes per field, so erasing keeps each field's width.
            byte[] body = eraseInstanceFields(hprofId2, data);
            ByteUtils.writeInt(byteArrayOutputStream, body.length);
            byteArrayOutputStream.write(body);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void visitRootJavaFrame(HprofId hprofId) {
        ByteArrayOutputStream byteArrayOutputStream = this.writer.buffer;
        try {
            byteArrayOutputStream.write(3);
            byteArrayOutputStream.write(hprofId.bytes);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void visitRootJniLocal(HprofId hprofId) {
        ByteArrayOutputStream byteArrayOutputStream = this.writer.buffer;
        try {
            byteArrayOutputStream.write(2);
            byteArrayOutputStream.write(hprofId.bytes);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void visitRootJniMonitor(HprofId hprofId) {
        ByteArrayOutputStream byteArrayOutputStream = this.writer.buffer;
        try {
            byteArrayOutputStream.write(142);
            byteArrayOutputStream.write(hprofId.bytes);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void visitRootNativeStack(HprofId hprofId) {
        ByteArrayOutputStream byteArrayOutputStream = this.writer.buffer;
        try {
            byteArrayOutputStream.write(4);
            byteArrayOutputStream.write(hprofId.bytes);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void visitObjectArrayDump(HprofId hprofId, int i, HprofId hprofId2, byte[] data) {
        HprofWriter hprofWriter = this.writer;
        ByteArrayOutputStream byteArrayOutputStream = hprofWriter.buffer;
        try {
            byteArrayOutputStream.write(34);
            byteArrayOutputStream.write(hprofId.bytes);
            ByteUtils.writeInt(byteArrayOutputStream, i);
            byteArrayOutputStream.write(hprofId2.bytes);
            // Only count times idSize bytes of data are copied, e.g. 3 elements with idSize 4 take
            // 12 bytes. A shorter array makes write throw, which surfaces as a RuntimeException.
            byteArrayOutputStream.write(data, 0, hprofWriter.idSize * i);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void visitPrimitiveArrayDump(int i, HprofId hprofId, int i2, int i3) {
        HprofWriter hprofWriter = this.writer;
        ByteArrayOutputStream byteArrayOutputStream = hprofWriter.buffer;
        try {
            // The caller's tag i is written as given.
            byteArrayOutputStream.write(i);
            byteArrayOutputStream.write(hprofId.bytes);
            ByteUtils.writeInt(byteArrayOutputStream, i2);
            byteArrayOutputStream.write(i3);
            BaseType type = BaseType.getType(i3);
            // CHAR and BYTE arrays get no element bytes after the type byte. Every other type gets
            // count times the element size in zeros, e.g. 10 elements of a 4-byte type give 40
            // zero bytes, whether or not there is a class index.
            if (type != BaseType.CHAR && type != BaseType.BYTE) {
                ByteUtils.writeZeros(byteArrayOutputStream, BaseType.getType(i3).getSize(hprofWriter.idSize) * i2);
            }
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void visitRootThreadBlock(HprofId hprofId) {
        ByteArrayOutputStream byteArrayOutputStream = this.writer.buffer;
        try {
            byteArrayOutputStream.write(6);
            byteArrayOutputStream.write(hprofId.bytes);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void visitRootThreadObject(HprofId hprofId) {
        ByteArrayOutputStream byteArrayOutputStream = this.writer.buffer;
        try {
            byteArrayOutputStream.write(8);
            byteArrayOutputStream.write(hprofId.bytes);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Consumes one field value of the given type from the input and writes a replacement of the
     * same width. OBJECT copies an idSize blob unchanged. Each primitive is read with the matching
     * reader and replaced by a zero from the matching writer, so the body length is unchanged. Any
     * other type reads and writes nothing.
     */
    public final void copyField(ByteArrayInputStream byteArrayInputStream, ByteArrayOutputStream byteArrayOutputStream, BaseType type) throws IOException {
        switch (type) {
            case OBJECT:
                byteArrayOutputStream.write(ByteUtils.readBlob(byteArrayInputStream, this.writer.idSize).bytes);
                return;
            case BOOLEAN:
            case BYTE:
                byteArrayInputStream.read();
                byteArrayOutputStream.write(0);
                return;
            case CHAR:
            case SHORT:
                ByteUtils.readShort(byteArrayInputStream);
                ByteUtils.writeShort(byteArrayOutputStream, 0);
                return;
            case FLOAT:
            case INT:
                ByteUtils.readInt(byteArrayInputStream);
                ByteUtils.writeInt(byteArrayOutputStream, 0);
                return;
            case DOUBLE:
            case LONG:
                ByteUtils.readLong(byteArrayInputStream);
                ByteUtils.writeLong(byteArrayOutputStream, 0L);
                return;
            default:
        }
    }

    /**
     * Returns data unchanged when there is no class index. Otherwise it walks from the given class
     * id through superClassId links until a lookup misses, consuming each level's fields in order,
     * so the body is taken to hold the class's own fields before its superclasses'. If the class
     * is not in the index, the loop never runs and an empty array is returned. Bytes beyond the
     * listed fields are dropped.
     */
    public final byte[] eraseInstanceFields(HprofId hprofId, byte[] data) {
        HprofWriter hprofWriter = this.writer;
        ClassGraph index = hprofWriter.classIndex;
        if (index == null) {
            return data;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Walk from the instance's class up through its superclasses.
        for (ClassRecord record = (ClassRecord) index.classes.get(hprofId); record != null; record = (ClassRecord) index.classes.get(record.superClassId)) {
            try {
                FieldEntry[] fields = record.fields;
                HprofId classId = record.classId;
                // Only the level whose id equals activityClassId keeps its values. A subclass's
                // own fields, and those of other levels in the chain, are still zeroed.
                if (!classId.equals(index.activityClassId)) {
                    for (FieldEntry entry : fields) {
                        copyField(byteArrayInputStream, byteArrayOutputStream, BaseType.getType(entry.tag));
                    }
                } else {
                    for (FieldEntry entry : fields) {
                        // Values at this level are read and rewritten unchanged, keeping the input
                        // position aligned for the next level.
                        ByteUtils.writeValue(byteArrayOutputStream, ByteUtils.readValue(byteArrayInputStream, BaseType.getType(entry.tag), hprofWriter.idSize));
                    }
                    CommonUtils.logMemoryDebug("find a activity skip erase " + classId);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return byteArrayOutputStream.toByteArray();
    }
}
