/*
 * Holds a package-private constant flag, set to true during class initialization.
 */
package wellenex;

public abstract class AssertionFlags {
    static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }
}
