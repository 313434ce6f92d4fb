/*
 * Exposes a static flag that its initializer sets to true once, when the class loads.
 */
package wellenex;

public abstract class AssertionDisabledHolder {
    public static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }
}
