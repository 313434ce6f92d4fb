/*
 * Value wrapper for a heap dump id whose equality and hash follow its byte contents.
 */
package app.hprof;

import java.util.Arrays;

/**
 * Internal class representing a HPROF ID in memory.
 */
public final class HprofId {
    public final byte[] bytes;

    public HprofId(byte[] source) {
        // Copies the input so later changes to the caller's array do not alter the id.
        this.bytes = new byte[source.length];
        System.arraycopy(source, 0, this.bytes, 0, this.bytes.length);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof HprofId)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((HprofId) obj).bytes);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("0x");
        for (byte b : this.bytes) {
            // Each byte becomes hex without zero padding, so bytes 0x0A, 0x01 print as 0xa1.
            sb.append(Integer.toHexString(b & 255));
        }
        return sb.toString();
    }
}
