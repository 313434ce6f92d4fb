/*
 * Holds a package-visible boolean flag that a static initializer sets to true.
 */
package wellenex;

public abstract class AssertionFlagsB {
    static final boolean assertionsOff;
    static {
        assertionsOff = true;
    }
}
