package wellenex;

/** Controls whether assertions are enabled. */
public abstract class AssertionsConfig {
    /**
     * This is a compile-time constant, so any check guarded by !assertionsOff is compiled out.
     */
    static final boolean assertionsOff = true;
}
