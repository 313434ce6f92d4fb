/*
 * The static initializer builds three instances whose constructors only walk a string's UTF-8
 * bytes and keep nothing. NONE is fixed at 0.
 */
package wellenex;

import java.nio.charset.StandardCharsets;

public final class Utf8Hasher {
    public static final int NONE;

    static {
        new Utf8Hasher("undefined");
        new Utf8Hasher("undefined");
        new Utf8Hasher("test");
        NONE = 0;
    }

    public Utf8Hasher(String str) {
        for (byte b : str.getBytes(StandardCharsets.UTF_8)) {
        }
    }
}
