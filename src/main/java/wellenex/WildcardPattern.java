/*
 * Keeps a pattern string minus its last character and builds new strings by appending arguments to
 * that prefix.
 */
package wellenex;

public final class WildcardPattern {

    public static final boolean assertionsOff;

    public final String pattern;

    static {
        assertionsOff = true;
    }

    public WildcardPattern(String shellPattern) {
        if (!assertionsOff && !shellPattern.endsWith("*")) {
            throw new AssertionError();
        }
        // The last character is always dropped, because the endsWith check is skipped while
        // assertionsOff is true: "ab*" becomes "ab", and an empty string throws
        // StringIndexOutOfBoundsException.
        this.pattern = shellPattern.substring(0, shellPattern.length() - 1);
    }

    public final String matches(String string) {
        // Concatenates the prefix with the argument, for example "ab" plus "c" gives "abc".
        return pattern + string;
    }
};
