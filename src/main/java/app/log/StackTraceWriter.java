/*
 * Formats throwables the way printStackTrace does, writing through a StreamTextSink that wraps
 * another one. printThrowable leaves out the frames a trace shares with its enclosing trace and
 * writes the header and the remaining frames through printFrames. It then recurses into suppressed
 * throwables one tab deeper and into the cause at the same depth. An instance instead copies a
 * char array or a String into a BufferedTextWriter's buffer, according to kind.
 */
package app.log;

public final class StackTraceWriter {

    public static final char[] CAUSED_BY = new char[]{'C', 'a', 'u', 's', 'e', 'd', ' ', 'b', 'y', ':', ' '};

    public static final char[] SUPPRESSED = new char[]{
            'S', 'u', 'p', 'p', 'r', 'e', 's', 's', 'e', 'd', ':', ' '};

    public static final char[] AT_PREFIX = new char[]{'\t', 'a', 't', ' '};

    public static final char[] ELLIPSIS_PREFIX = new char[]{'\t', '.', '.', '.', ' '};

    public static final char[] MORE_SUFFIX = new char[]{' ', 'm', 'o', 'r', 'e', '\n'};

    public static final char[] SKIP_SUFFIX = new char[]{' ', 's', 'k', 'i', 'p', '\n'};
    /**
     * 0 treats values as char[]; any other value treats them as String.
     */
    public final int kind;

    public StackTraceWriter(int i) {
        kind = i;
    }

    /**
     * Writes the first {@code count} frames; above 256 frames only the first and last 128 are written.
     */
    public static void printFrames(StreamTextSink writer,
                                   StackTraceElement[] stackTrace,
                                   int count) {
        char[] prefix = AT_PREFIX;
        // For 300 frames this writes frames 0 to 127, then "\t... 44 skip", then frames 172 to
        // 299; count - 256 is exactly the number of frames left out.
        if (count > 256) {
            for (int index = 0; index < 128; ++index) {
                writer.writeCharArray(prefix);
                writer.writeFrame(stackTrace[index]);
                writer.writeCharRaw('\n');
            }
            writer.writeCharArray(ELLIPSIS_PREFIX);
            ((StreamTextSink) writer.target).writeIntRaw(count - 256);
            writer.writeCharArray(SKIP_SUFFIX);
            for (int index = count - 128; index < count; ++index) {
                writer.writeCharArray(prefix);
                writer.writeFrame(stackTrace[index]);
                writer.writeCharRaw('\n');
            }
            return;
        }
        for (int index = 0; index < count; ++index) {
            writer.writeCharArray(prefix);
            writer.writeFrame(stackTrace[index]);
            writer.writeCharRaw('\n');
        }
    }

    public static void printThrowable(StreamTextSink writer, char[] label, int indent, Throwable target, Throwable parent) {
        StreamTextSink output = (StreamTextSink) writer.target;
        StackTraceElement[] parentTrace = parent.getStackTrace();
        StackTraceElement[] targetTrace = target.getStackTrace();

        // Both traces are walked backwards from their ends while the frames stay equal. With 10
        // target frames whose last 3 match the parent, targetIndex stops at 6, commonFrames is 10
        // - 1 - 6 = 3, and 7 frames are printed followed by "\t... 3 more".
        int targetIndex = targetTrace.length - 1;
        int parentIndex = parentTrace.length - 1;
        while (targetIndex >= 0 && parentIndex >= 0 &&
                targetTrace[targetIndex].equals(parentTrace[parentIndex])) {
            targetIndex--;
            parentIndex--;
        }
        int commonFrames = targetTrace.length - 1 - targetIndex;

        for (int i = 0; i < indent; i++) {
            output.writeCharRaw('\t');
        }
        writer.writeCharArray(label);
        output.writeThrowable(target);
        writer.writeCharRaw('\n');
        printFrames(writer, targetTrace, targetTrace.length - commonFrames);

        // The "... N more" line only appears when the traces share at least one bottom frame.
        if (commonFrames != 0) {
            for (int i = 0; i < indent; i++) {
                output.writeCharRaw('\t');
            }
            writer.writeCharArray(ELLIPSIS_PREFIX);
            output.writeIntRaw(commonFrames);
            writer.writeCharArray(MORE_SUFFIX);
        }

        // Each suppressed throwable is compared against target as its parent and indented one
        // level deeper.
        for (Throwable suppressed : target.getSuppressed()) {
            printThrowable(writer, SUPPRESSED, indent + 1, suppressed, target);
        }

        // The cause keeps the current indent and is compared against target's frames.
        Throwable cause = target.getCause();
        if (cause != null) {
            printThrowable(writer, CAUSED_BY, indent, cause, target);
        }
    }

    // Copies a char[] (kind 0) or a String into the writer's buffer, flushing it each time it fills up.
    public void appendTo(BufferedTextWriter writer, Object value) {
        int remaining;
        switch (kind) {
            case 0:
                remaining = ((char[]) value).length;
                break;
            default:
                remaining = ((String) value).length();
        }
        char[] buf = writer.buffer;
        int count = writer.count;
        int offset = 0;
        int copyCount;
        // While the remaining chars would fill the buffer, it is topped up to the end and handed
        // over whole. With a 1024 buffer, count 1000 and 60 chars: 24 are copied, the buffer is
        // handed over, then 36 are copied and count becomes 36. Using >= means the buffer is not
        // left exactly full.
        while ((copyCount = remaining + count) >= buf.length) {
            int avail = buf.length - count;
            copyChars(value, offset, buf, count, avail);
            ((TextSink) writer.a).writeChars(buf, buf.length);
            if (count != 0) {
                writer.count = 0;
                count = 0;
            }
            offset += avail;
            remaining -= avail;
        }
        if (remaining > 0) {
            copyChars(value, offset, buf, count, remaining);
            // copyCount is the remaining + count computed by the last failed loop check, and so
            // equals the new fill level.
            writer.count = copyCount;
        }
    }

    /**
     * Copies length chars from srcOffset, using System.arraycopy for kind 0 and String.getChars
     * for any other kind.
     */
    public final void copyChars(Object src, int srcOffset, char[] dest, int destOffset, int length) {
        switch (kind) {
            case 0:
                System.arraycopy((char[]) src, srcOffset, dest, destOffset, length);
                return;
            default:
                ((String) src).getChars(srcOffset, srcOffset + length, dest, destOffset);
        }
    }
}
