/*
 * Exposes one static boolean that is set to true when the class loads.
 */
package wellenex;

public abstract class AssertionFlags2 {
    public static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }
}
