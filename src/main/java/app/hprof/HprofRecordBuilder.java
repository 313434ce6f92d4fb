/*
 * Visitor pass that fills a ClassGraph instead of writing output. Every visit calls tags.f with a
 * tag value for its record kind. visitClassDump also stores a ClassRecord keyed by class id,
 * holding the superclass id and the instance fields. BinaryRecordWriter.eraseInstanceFields later
 * looks these records up, so this pass has to cover the class dumps before instance bodies are
 * rebuilt.
 */
package app.hprof;

import dump.EnsureHolder;

/**
 * Internal class handling Hprof record building.
 */
public final class HprofRecordBuilder extends EnsureHolder {

    public final ClassGraph builder;

    public HprofRecordBuilder(ClassGraph classGraph) {
        this.builder = classGraph;
    }

    @Override
    public final void visitEnd() {
    }

    @Override
    public final void visitRoot(int i, HprofId hprofId) {
        // Passes 1 whatever root tag i was visited.
        this.builder.tags.f(1);
    }

    @Override
    public final void visitClassDump(HprofId hprofId, HprofId hprofId2, HprofId hprofId3, int i, FieldEntry[] staticFields, FieldEntry[] instanceFields) {
        this.builder.tags.f(32);
        ClassRecord record = new ClassRecord();
        record.classId = hprofId;
        record.superClassId = hprofId2;
        // Only instance fields are kept; their order is the order in which eraseInstanceFields
        // consumes instance body bytes.
        record.fields = instanceFields;
        this.builder.classes.put(hprofId, record);
    }

    @Override
    public final void visitHeapDumpInfo(int i, HprofId hprofId) {
        this.builder.tags.f(254);
    }

    @Override
    public final void visitInstanceDump(HprofId hprofId, HprofId hprofId2, byte[] data) {
        this.builder.tags.f(33);
    }

    @Override
    public final void visitRootJavaFrame(HprofId hprofId) {
        this.builder.tags.f(3);
    }

    @Override
    public final void visitRootJniLocal(HprofId hprofId) {
        this.builder.tags.f(2);
    }

    @Override
    public final void visitRootJniMonitor(HprofId hprofId) {
        this.builder.tags.f(142);
    }

    @Override
    public final void visitRootNativeStack(HprofId hprofId) {
        this.builder.tags.f(4);
    }

    @Override
    public final void visitObjectArrayDump(HprofId hprofId, int i, HprofId hprofId2, byte[] data) {
        this.builder.tags.f(34);
    }

    @Override
    public final void visitPrimitiveArrayDump(int i, HprofId hprofId, int i2, int i3) {
        // Passes a fixed 35, not the tag argument i.
        this.builder.tags.f(35);
    }

    @Override
    public final void visitRootThreadBlock(HprofId hprofId) {
        this.builder.tags.f(6);
    }

    @Override
    public final void visitRootThreadObject(HprofId hprofId) {
        this.builder.tags.f(8);
    }
}
