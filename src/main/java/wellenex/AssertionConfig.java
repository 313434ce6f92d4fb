/*
 * Exposes one public constant flag, set to true when the class initializes.
 */
package wellenex;

public abstract class AssertionConfig {
    public static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }
}
