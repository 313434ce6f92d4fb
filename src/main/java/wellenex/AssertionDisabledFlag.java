/*
 * Holds a static flag that the static initializer always sets to true.
 */
package wellenex;

public abstract class AssertionDisabledFlag {
    public static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }
}
