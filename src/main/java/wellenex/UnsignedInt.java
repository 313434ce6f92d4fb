/*
 * Wraps an int and treats its 32 bits as an unsigned value for ordering and printing, while
 * equality and hashing use the raw bits.
 */
package wellenex;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int value) {
        super();
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Flipping the sign bit orders the values as unsigned
        int lhs = this.value ^ 0x80000000;
        int rhs = ((UnsignedInt)other).value ^ 0x80000000;
        // For -1 and 1, lhs is 0x7FFFFFFF and rhs is negative, so -1 (4294967295 unsigned)
        // compares greater and 1 is returned.
        return lhs < rhs ? -1 : lhs == rhs ? 0 : 1;
    }

    @Override
    public final boolean equals(Object other) {
        boolean unsignedLong = false;
        boolean unsignedInt = other instanceof UnsignedInt;

        if(unsignedInt && this.value == ((UnsignedInt)other).value) {
            unsignedLong = true;
        }

        return unsignedLong;
    }

    @Override
    public final String toString() {
        // Masking into a long prints -1 as 4294967295.
        return String.valueOf(((long)this.value & 0xFFFFFFFFL));
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
