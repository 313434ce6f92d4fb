/*
 * Appends a string and then an int to the caller's builder and returns the builder's whole
 * contents.
 */
package wellenex;

public abstract class StringUtils2 {
    public static String concat(StringBuilder builder, String str, int value) {
        builder.append(str);
        builder.append(value);
        return builder.toString();
    }
}
