/*
 * Keeps MIME parameters as name-to-value strings in a Hashtable and renders them in header syntax,
 * quoting any value that is not a plain token. The static helpers classify token characters and
 * skip whitespace in a string being scanned.
 */
package network2;

import java.util.Enumeration;
import java.util.Hashtable;

public final class MimeParameters {
    public Hashtable params;

    public MimeParameters() {
        params = new Hashtable();
    }

    /**
     * True only for printable ASCII from '!' to '~' that is not one of the listed separator
     * characters, so space, control characters and non-ASCII all count as non-token.
     */
    public static boolean isTokenChar(char c) {
        return c > ' ' && c < 127 && "()<>@,;:/[]?=\\\"".indexOf(c) < 0;
    }

    /**
     * Returns the first index at or after index that is not whitespace, or s.length() if the rest
     * of the string is all whitespace.
     */
    public static int skipWhitespace(int index, String s) {
        int length = s.length();
        while (index < length && Character.isWhitespace(s.charAt(index))) {
            index++;
        }
        return index;
    }

    @Override
    public final String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        Hashtable table = this.params;
        stringBuffer.ensureCapacity(table.size() * 16);
        // Hashtable enumeration order is unspecified, so parameters may not come out in the order
        // they were added.
        Enumeration keys = table.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            stringBuffer.append("; ");
            stringBuffer.append(key);
            stringBuffer.append('=');
            String value = (String) table.get(key);
            int length = value.length();
            boolean needsQuotes = false;
            int i = 0;
            while (i < length && !needsQuotes) {
                needsQuotes = !isTokenChar(value.charAt(i));
                i++;
            }
            // Values with non-token characters are written as quoted strings
            if (needsQuotes) {
                StringBuffer quoted = new StringBuffer();
                quoted.ensureCapacity((int) (length * 1.5d));
                quoted.append('\"');
                // Backslashes and double quotes are escaped inside the quotes, so the value a"b is
                // written as "a\"b", while utf-8 stays unquoted and gives "; charset=utf-8".
                for (int j = 0; j < length; j++) {
                    char c = value.charAt(j);
                    if (c == '\\' || c == '\"') {
                        quoted.append('\\');
                    }
                    quoted.append(c);
                }
                quoted.append('\"');
                value = quoted.toString();
            }
            stringBuffer.append(value);
        }
        return stringBuffer.toString();
    }

    /**
     * Unlike the no-argument constructor, this one leaves params unallocated.
     */
    public MimeParameters(int ignored) {}
}
