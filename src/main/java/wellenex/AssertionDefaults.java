/*
 * Holds a class-wide flag that is set to true when the class initializes.
 */
package wellenex;

public abstract class AssertionDefaults {
    public static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }
}
