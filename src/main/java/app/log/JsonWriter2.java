/*
 * Writes JSON pieces on top of StreamTextSink: quoted keys followed by a colon, commas, braces and
 * escaped string values. Structural characters go through writeCharRaw, so how they travel depends
 * on the mode the sink was built with.
 */
package app.log;

import com.google.common.reflect.s;

public final class JsonWriter2 extends StreamTextSink {

    /**
     * Casts target to s and writes the key between quotes with no escaping; a null key yields an
     * empty pair of quotes, because writeNullableString skips null.
     */
    public final void writeKey(String key) {
        s output = (s) this.target;

        output.c('"');
        writeNullableString(key);
        output.c('"');
        output.c(':');
        writeCharRaw(' ');
    }

    public final void writeComma() {
        writeCharRaw(',');
    }

    public final void writeObjectStart() {
        writeCharRaw('{');
    }

    public final void writeObjectEnd() {
        writeCharRaw('}');
    }

    public final void writeEscapedString(String text) {
        // A null text is written as two quote characters, because len is then 0.
        int len = text == null ? 0 : text.length();
        writeCharRaw('"');
        for (int i = 0; i < len; i++) {
            char c = text.charAt(i);
            if (c == '\f') {
                writeNullableString("\\f");
            } else if (c == '\r') {
                writeNullableString("\\r");
            } else if (c != '\"' && c != '\\') {
                if (c != '\u2028' && c != '\u2029') {
                    switch (c) {
                        case '\b':
                            writeNullableString("\\b");
                            break;
                        case '\t':
                            writeNullableString("\\t");
                            break;
                        case '\n':
                            writeNullableString("\\n");
                            break;
                        default:
                            if (c <= 31) {
                                writeNullableString(String.format("\\u%04x", (int) c));
                                break;
                            }
                            writeCharRaw(c);
                            break;
                    }
                } else {
                    writeNullableString(String.format("\\u%04x", (int) c));
                }
            } else {
                writeCharRaw('\\');
                writeCharRaw(c);
            }
        }
        writeCharRaw('\"');
    }

    public JsonWriter2(String path, int mode) {
        super(path, mode);
    }
}
