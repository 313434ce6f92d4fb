/*
 * Immutable pair of a sample rate and a channel count. The component accessors, copy, equality,
 * hashing and text are all built from these two fields.
 */
package com.bytedance.lark.nortavan_android;

public final class DorlaDorEncoderInputInfo2 {
    public final long channels;
    public final long rate;

    /**
     * Takes the rate first and the channels second, the reverse of the order the fields are
     * declared in.
     */
    public DorlaDorEncoderInputInfo2(long rate, long channels) {
        this.rate = rate;
        this.channels = channels;
    }

    public final long component1() {
        return this.rate;
    }

    public final long component2() {
        return this.channels;
    }

    /**
     * Both values must be passed; neither defaults to the current one.
     */
    public final DorlaDorEncoderInputInfo2 copy(long rate, long channels) {
        return new DorlaDorEncoderInputInfo2(rate, channels);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DorlaDorEncoderInputInfo2)) {
                return false;
            }
            DorlaDorEncoderInputInfo2 dorlaDorEncoderInputInfo2 = (DorlaDorEncoderInputInfo2) obj;
            if (this.rate != dorlaDorEncoderInputInfo2.rate || this.channels != dorlaDorEncoderInputInfo2.channels) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 times the rate hash plus the channels hash. For example, rate 2 and channels
        // 1 give 63, so equal pairs hash equally.
        return (Long.hashCode(this.rate) * 31) + Long.hashCode(this.channels);
    }

    public final String toString() {
        // The text drops the trailing 2 from the class name, for example
        // DorlaDorEncoderInputInfo(rate=48000, channels=2).
        StringBuilder sb = new StringBuilder("DorlaDorEncoderInputInfo(rate=");
        sb.append(this.rate);
        sb.append(", channels=");
        sb.append(this.channels);
        return sb.append(')').toString();
    }
}
