/*
 * Builds a lookup table from each ByteHook.RecordItem constant's ordinal to a fixed label from 1
 * to 8, so a switch can branch on stable labels rather than on ordinals.
 */
package com.bytedance.android.bytehook;

public abstract class RecordItemOrdinalMap {
    // Maps RecordItem ordinals to switch case labels.
    public static final int[] $SwitchMap$com$bytedance$android$bytehook$ByteHook$RecordItem = new int[ByteHook.RecordItem.values().length];

    static {
        // Each entry has its own try so that a constant missing from the RecordItem enum at run
        // time throws NoSuchFieldError for that entry alone and is skipped; its slot, like any
        // unset slot, stays 0.
        try {
            $SwitchMap$com$bytedance$android$bytehook$ByteHook$RecordItem[ByteHook.RecordItem.TIMESTAMP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$android$bytehook$ByteHook$RecordItem[ByteHook.RecordItem.CALLER_LIB_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$android$bytehook$ByteHook$RecordItem[ByteHook.RecordItem.OP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$android$bytehook$ByteHook$RecordItem[ByteHook.RecordItem.LIB_NAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$android$bytehook$ByteHook$RecordItem[ByteHook.RecordItem.SYM_NAME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$android$bytehook$ByteHook$RecordItem[ByteHook.RecordItem.NEW_ADDR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$android$bytehook$ByteHook$RecordItem[ByteHook.RecordItem.ERRNO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$android$bytehook$ByteHook$RecordItem[ByteHook.RecordItem.STUB.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
