/*
 * Declares six public static final int constants and nothing else; as compile-time constants,
 * their values are copied into any class that reads them.
 */
package com.google.firebase.measurement_impl.GJk.dgzinzncozghxnhhcexgnfz;

public final class jvyrpvjvllssawvvqjsupurrwuplu {

    public static final int CCJXBDDUFX = -936193024;
    public static final int DGPNWEYIZD = -1075754380;
    public static final int FNJUGGPATP = 123678603;
    public static final int TEYGIMFSSY = 197957796;
    public static final int VMFYKMNHNI = 87487968;
    public static final int WCGEHTSZGM = 739901895;
}
