package wellenex;

/**
 * Stand-in for the bundled WebView engine's boxed unsigned long (kotlin.ULong's box, renamed; the
 * engine is not shipped here).
 */
public final class LongBox {
    public final long value;

    public LongBox(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LongBox && ((LongBox) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(value);
    }
}
