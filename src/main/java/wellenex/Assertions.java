/*
 * Holds one constant flag stating that assertion checks are switched off.
 */
package wellenex;

public abstract class Assertions {
    public static final boolean $assertionsOff = true;
}
