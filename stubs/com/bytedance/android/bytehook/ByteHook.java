// Stand-in for ByteHook, the native PLT-hook library (its natives are not rebuilt here): only the fields of a
// hook record, which RecordItemOrdinalMap maps to switch cases.
package com.bytedance.android.bytehook;

public final class ByteHook {
    private ByteHook() {
    }

    /** The fields of one hook record. */
    public enum RecordItem {
        TIMESTAMP,
        CALLER_LIB_NAME,
        OP,
        LIB_NAME,
        SYM_NAME,
        NEW_ADDR,
        ERRNO,
        STUB
    }
}
