/*
 * Collects output in a fixed char array and writes int and long values as decimal digits straight
 * into it. Whenever the array fills up, or a number would not fit, the buffered chars are handed
 * to the TextSink held in a. Strings and char arrays go through the two shared StackTraceWriter
 * instances, which copy them into the same buffer and count. u() hands over whatever is left, then
 * flushes and releases that sink.
 */
package app.log;

import com.google.common.reflect.s;

public final class BufferedTextWriter extends s {

    /**
     * Negating Integer.MIN_VALUE overflows, so d() writes this literal text for it; MIN_LONG_TEXT
     * plays the same role for e().
     */
    public static final char[] MIN_INT_TEXT = new char[]{'-', '2', '1', '4', '7', '4', '8', '3', '6', '4', '8'};
    public static final char[] MIN_LONG_TEXT = new char[]{'-', '9', '2', '2', '3', '3', '7', '2', '0', '3', '6', '8', '5', '4', '7', '7', '5', '8', '0', '8'};
    /**
     * Entry k is the largest value with k+1 digits, so the index of the first entry that is >= a
     * value, plus one, gives its digit count. The last entry is Integer.MAX_VALUE, so every
     * positive int matches some entry.
     */
    public static final int[] POWERS_OF_TEN = new int[]{9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};
    /**
     * Kind 0 copies char arrays and kind 1 copies Strings; i() and f() use these two instances.
     */
    public static final StackTraceWriter CHAR_ARRAY_WRITER = new StackTraceWriter(0), STRING_WRITER = new StackTraceWriter(1);
    public final char[] buffer;
    public int count;

    /**
     * If the 1024-char allocation throws, for example with an OutOfMemoryError, a 128-char buffer
     * is used instead; the chosen size is also passed to l.
     */
    public BufferedTextWriter(String fileName) {
        char[] buf;
        int size;
        try {
            size = 1024;
            buf = new char[size];
        } catch (Throwable throwable) {
            size = 128;
            buf = new char[size];
        }
        this.buffer = buf;
        this.count = 0;
        this.a = l(size, fileName);
    }

    /**
     * Writes the decimal digits of a non-negative {@code i} backwards into {@code arr}, ending just before {@code pos}.
     */
    public static void writeDigits(char[] arr, int i, int pos) {
        int index = i;
        // Values of 65536 and above lose two digits per round so that the loop below only sees
        // values that its multiply-and-shift division handles exactly.
        while (index >= 65536) {
            int high1 = index / 100;
            // The shifts add up to high1 * 100, so low1 is index % 100; for 123456, high1 is 1234
            // and low1 is 56, writing '6' at pos-1 and '5' at pos-2.
            int low1 = index - ((high1 << 6) + (high1 << 5) + (high1 << 2));
            index = high1;
            int high2 = low1 / 10;
            arr[pos - 1] = (char) ((low1 - (high2 * 10)) + 48);
            pos -= 2;
            arr[pos] = (char) (high2 + 48);
        }

        // Writes nothing for 0, so callers handle values below 100 themselves before calling
        // writeDigits.
        while (index != 0) {
            // (52429 * index) >>> 19 equals index / 10 here, because >>> reads the product as
            // unsigned; for 47 it gives 2464163 >>> 19 = 4, so mod is 7.
            int high = (52429 * index) >>> 19;
            int mod = index - ((high << 3) + (high << 1));
            pos--;
            arr[pos] = (char) (mod + 48);
            index = high;
        }
    }

    public final void writeChar(char c) {
        char[] arr = this.buffer;
        int count = this.count;
        arr[count] = c;
        int next = count + 1;
        this.count = next;
        // The buffer is handed over as soon as it becomes full, so count stays below arr.length
        // and the next writeChar always has a free slot.
        if (next == arr.length) {
            ((TextSink) this.a).writeChars(arr, arr.length);
            this.count = 0;
        }
    }

    @Override
    public final void c(char c) {
        writeChar(c);
    }

    @Override
    public final void d(int i) {
        int length1;
        if (i == Integer.MIN_VALUE) {
            i(MIN_INT_TEXT);
            return;
        }

        if (i < 0) {
            i = -i;
            writeChar('-');
        }
        // One or two digits go through writeChar directly, so no digit count or backwards write is
        // needed; for 42, d1 is 4, then 42 - 40 gives '2'.
        if (i < 100) {
            if (i < 10) {
                writeChar((char) (i + 48));
                return;
            }

            int d1 = i / 10;
            writeChar((char) (d1 + 48));
            writeChar((char) ((i - ((d1 * 10))) + 48));
            return;
        }

        int length = 0;
        length1 = 11;
        // For 12345, the first entry that is >= 12345 is 99999 at index 4, so length1 is 5.
        while (length < 10) {
            if (i <= POWERS_OF_TEN[length]) {
                length1 = length + 1;
                break;
            }
            length++;
        }

        char[] arr = this.buffer;
        // The check uses >=, so the buffer is handed over unless the digits fit with room to
        // spare, which keeps count below arr.length after the write.
        if (count + length1 >= arr.length) {
            ((TextSink) a).writeChars(arr, count);
            count = 0;
        }
        // count is advanced first, and writeDigits fills the length1 slots backwards, ending just
        // before the new count.
        writeDigits(arr, i, count += length1);
    }

    @Override
    public final void e(long j) {
        int length1;
        if (j == Long.MIN_VALUE) {
            i(MIN_LONG_TEXT);
            return;
        }

        if (j < 0) {
            j = -j;
            writeChar('-');
        }

        if (j < 100) {
            if (j < 10) {
                writeChar((char) (j + 48));
                return;
            }

            long d1 = j / 10;
            writeChar((char) (d1 + 48));
            writeChar((char) (j - ((d1 * 10)) + 48));
            return;
        }

        // Counts digits by raising k tenfold until it exceeds j: 12345 passes 10, 100, 1000 and
        // 10000 and stops at 100000 with length 5. The loop stops at 19, the digit count of
        // Long.MAX_VALUE.
        int length = 1;
        long k = 10;
        while (length < 19) {
            if (j < k) {
                break;
            }
            k *= 10;
            length++;
        }
        length1 = length;

        char[] arr = this.buffer;
        if (count + length1 >= arr.length) {
            ((TextSink) a).writeChars(arr, count);
            count = 0;
        }
        int index = count + length1;
        count = index;

        // Long arithmetic strips two digits per round (the shifts again make high * 100) until the
        // rest fits in an int, and writeDigits writes the remaining digits.
        while (j > Integer.MAX_VALUE) {
            long high = j / 100;
            int low = (int) (j - ((high << 6) + (high << 5) + (high << 2)));
            int midIndex = low / 10;
            arr[index - 1] = (char) ((low - (midIndex * 10)) + 48);
            index -= 2;
            arr[index] = (char) (midIndex + 48);
            j = high;
        }
        writeDigits(arr, (int) j, index);
    }

    @Override
    public final void f(String text) {
        STRING_WRITER.appendTo(this, text);
    }

    @Override
    public final void i(char[] chars) {
        CHAR_ARRAY_WRITER.appendTo(this, chars);
    }

    @Override
    public final void u() {
        int count = this.count;
        // Buffered chars are handed over before flush and release, so a final partial buffer is
        // not lost.
        if (count > 0) {
            ((TextSink) this.a).writeChars(this.buffer, count);
            this.count = 0;
        }

        ((TextSink) this.a).flush();
        ((TextSink) this.a).release();
    }
}
