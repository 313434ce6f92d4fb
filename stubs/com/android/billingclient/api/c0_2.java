// Stand-in for an R8-merged SDK holder (no billing code; R8 moved it to this package) that the
// APM code uses as a bounded history: d holds the entries, c the size that triggers eviction.
package com.android.billingclient.api;

public final class c0_2 {
    public final int kind;
    public int c;
    public Object d;

    public c0_2(int kind, char unused) {
        this.kind = kind;
    }
}
