package wellenex;

/**
 * Stand-in for the bundled WebView engine's numbering of its seven timing slots (the engine is not
 * shipped here): slots are numbered 1 to 7 and stored at index number - 1.
 */
public final class TimingIndex {
    public static final int[] VALUES = {1, 2, 3, 4, 5, 6, 7};

    private TimingIndex() {}

    /** The array index of a slot number, or -1 for a number that is no slot. */
    public static int toIndex(int slot) {
        return slot >= 1 && slot <= VALUES.length ? slot - 1 : -1;
    }
}
