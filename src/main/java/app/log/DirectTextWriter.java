package app.log;

import com.google.common.reflect.s;

/**
 * Unbuffered: every call goes straight to the TextSink, and u only releases it without flushing.
 */
public final class DirectTextWriter extends s {
    @Override
    public final void c(char c) {
        ((TextSink) this.a).writeString(String.valueOf(c));
    }

    @Override
    public final void d(int i) {
        ((TextSink) this.a).writeInt(i);
    }

    @Override
    public final void e(long j) {
        ((TextSink) this.a).writeLong(j);
    }

    @Override
    public final void f(String str) {
        ((TextSink) this.a).writeString(str);
    }

    @Override
    public final void i(char[] cArr) {
        ((TextSink) this.a).writeChars(cArr, cArr.length);
    }

    @Override
    public final void u() {
        ((TextSink) this.a).release();
    }
}
