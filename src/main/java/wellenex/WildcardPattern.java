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
        this.pattern = androidx.compose.ui.graphics.vector.a_2.i(1, 0, shellPattern);
    }

    public final String matches(String string) {
        return pattern + string;
    }
};
