package wellenex;

/** Holds the assertions-off flag. */
public abstract class Assertions3 {
    /**
     * Always true: set once in the static initializer and final.
     */
    public static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }
}
