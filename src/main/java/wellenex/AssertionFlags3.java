/*
 * Holds one public constant flag, set to true once when the class initializes.
 */
package wellenex;

public abstract class AssertionFlags3 {

    public static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }
}
