/*
 * Holds a name and a TextValue in final fields, stored without checks.
 */
package wellenex;

public final class NameValuePair {
    public final String name;
    public final TextValue value;

    public NameValuePair(String name, TextValue value) {
        this.name = name;
        this.value = value;
    }
}
