/*
 * Exposes one constant flag, set to true once during static initialization.
 */
package wellenex;

public abstract class AssertionSettings {
    public static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }
}
