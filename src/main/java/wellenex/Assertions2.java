/*
 * Holds one static flag, which is set to true when the class initializes.
 */
package wellenex;

public abstract class Assertions2 {
    public static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }
}
