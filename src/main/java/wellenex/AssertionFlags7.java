package wellenex;

/**
 * Flag telling whether assertions are disabled; it is always set.
 */
public abstract class AssertionFlags7 {
    /**
     * Constant true, so checks written as !assertionsOff && ... are never evaluated.
     */
    public static final boolean assertionsOff = true;
}
