/*
 * Classifier kind with two shared constants, for string and number values, both created with value
 * 17.
 */
package app.kind;

public final class ValueKind extends ClassifierKind {
    public static final ValueKind STRING_VALUE = new ValueKind(17);
    public static final ValueKind NUMBER_VALUE = new ValueKind(17);

    public ValueKind(int value) {
        super(value);
    }
}
