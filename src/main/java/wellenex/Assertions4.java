/*
 * Declares one compile-time constant, assertionsDisabled, fixed at true.
 */
package wellenex;

public abstract class Assertions4 {
    public static final boolean assertionsDisabled = true;
}
