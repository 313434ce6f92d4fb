/*
 * Destination for chars, strings and numbers, with separate flush and release calls.
 */
package app.log;

public interface TextSink {
    void flush();

    void release();

    void writeChars(char[] cArr, int length);

    void writeString(String text);

    void writeInt(int value);

    void writeLong(long value);
}
