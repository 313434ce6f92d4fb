/*
 * Callable-kind subclass exposing four shared constants for boolean, char, int and long; all four
 * pass the same value 17 up through CallableKind.
 */
package app.kind;

public final class PrimitiveKind extends CallableKind {
    public static final PrimitiveKind BOOLEAN_KIND = new PrimitiveKind(17);
    public static final PrimitiveKind CHAR_KIND = new PrimitiveKind(17);
    public static final PrimitiveKind INT_KIND = new PrimitiveKind(17);
    public static final PrimitiveKind LONG_KIND = new PrimitiveKind(17);

    public PrimitiveKind(int value) {
        super(value);
    }
}
