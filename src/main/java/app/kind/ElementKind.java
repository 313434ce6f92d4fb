/*
 * Defines shared ElementKind constants, each created through KindBase.
 */
package app.kind;

public final class ElementKind extends KindBase {
    /**
     * All nine constants pass the same value 17, so the value passed to the constructor alone does
     * not tell them apart; code that compares them by reference still can.
     */
    public static final ElementKind DEFAULT_ELEMENT = new ElementKind(17);
    public static final ElementKind NAMED_ELEMENT = new ElementKind(17);
    public static final ElementKind INLINE_ELEMENT = new ElementKind(17);
    public static final ElementKind PROPERTY_ELEMENT = new ElementKind(17);
    public static final ElementKind FUNCTION_ELEMENT = new ElementKind(17);
    public static final ElementKind CLASS_ELEMENT = new ElementKind(17);
    public static final ElementKind TYPE_ELEMENT = new ElementKind(17);
    public static final ElementKind MODULE_ELEMENT = new ElementKind(17);
    public static final ElementKind ANNOTATION_ELEMENT = new ElementKind(17);

    public ElementKind(int value) {
        super(value);
    }
}
