package app.hprof;

/**
 * Internal class representing a class record in HPROF files.
 */
public final class ClassRecord {

    /** Class ID */
    public HprofId classId;
    /** Superclass ID */
    public HprofId superClassId;
    /** Instance field entries */
    public FieldEntry[] fields;
}
