/*
 * Exposes one static boolean constant, set to true when the class initializes.
 */
package wellenex;

public abstract class AssertionStateJ2 {
    public static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }
}
