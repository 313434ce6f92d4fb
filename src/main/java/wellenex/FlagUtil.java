/*
 * Tests whether a FlagState is non-null and has at least one of its four flags set.
 */
package wellenex;

public abstract class FlagUtil {
    public static boolean hasAnyFlag(FlagState op) {
        return op != null && (op.quaternaryFlag || op.secondaryFlag || op.tertiaryFlag || op.primaryFlag);
    }
}
