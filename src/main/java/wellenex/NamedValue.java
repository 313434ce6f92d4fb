package wellenex;

/**
 * Immutable wrapper holding one String value set by the constructor.
 */
public final class NamedValue {

    public final String value;

    public NamedValue(String value) {
        this.value = value;
    }

}
