/*
 * Holds a public boolean flag that a static initializer sets to true.
 */
package wellenex;

public abstract class AssertionFlagsA {
    public static final boolean assertionsOff;
    static {
        assertionsOff = true;
    }
}
