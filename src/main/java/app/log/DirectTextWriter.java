/*
 * Sends every char, number, string and char array straight on to the TextSink held in a, with no
 * buffering of its own. u() only releases that sink and does not flush it.
 */
package app.log;

import com.google.common.reflect.s;

public final class DirectTextWriter extends s {
    /**
     * TextSink has no single-char method, so the char is sent as a one-character String.
     */
    @Override
    public final void c(char c) {
        ((TextSink) this.a).writeString(String.valueOf(c));
    }

    @Override
    public final void d(int i) {
        ((TextSink) this.a).writeInt(i);
    }

    @Override
    public final void e(long value) {
        ((TextSink) this.a).writeLong(value);
    }

    @Override
    public final void f(String text) {
        ((TextSink) this.a).writeString(text);
    }

    @Override
    public final void i(char[] chars) {
        ((TextSink) this.a).writeChars(chars, chars.length);
    }

    @Override
    public final void u() {
        ((TextSink) this.a).release();
    }
}
