/*
 * Works in two roles, picked by mode. In mode 2 it opens a FileOutputStream on path, and the
 * TextSink methods write bytes to it while ignoring IO errors and a failed open. Other modes hold
 * a BufferedTextWriter, or a DirectTextWriter if building one throws. The one-argument constructor
 * wraps another StreamTextSink in mode 0, so writeCharRaw forwards to the inner sink. writeFrame
 * and writeCharArray rely on that two-level nesting. release calls u() on the writer in mode 1 and
 * otherwise closes target as a stream.
 */
package app.log;

import com.google.common.reflect.s;

public class StreamTextSink implements TextSink {
    public final int mode;
    public final Object target;
    public static final char[] NATIVE_METHOD_TEXT = new char[]{
            '(', 'N', 'a', 't', 'i', 'v', 'e', ' ', 'M', 'e', 't', 'h', 'o', 'd', ')'};
    public static final char[] UNKNOWN_SOURCE_TEXT = new char[]{
            '(', 'U', 'n', 'k', 'n', 'o', 'w', 'n', ' ', 'S', 'o', 'u', 'r', 'c', 'e', ')'};
    public static final char[] UNKNOWN_SOURCE_COLON_TEXT = new char[]{
            '(', 'U', 'n', 'k', 'n', 'o', 'w', 'n', ' ', 'S', 'o', 'u', 'r', 'c', 'e', ':'};
    public static final char[] TRUE_TEXT = new char[]{'t', 'r', 'u', 'e'};
    public static final char[] FALSE_TEXT = new char[]{'f', 'a', 'l', 's', 'e'};

    /**
     * Mode 0 marks a wrapper, whose target is the inner StreamTextSink rather than a stream or
     * writer.
     */
    public StreamTextSink(StreamTextSink inner) {
        this.mode = 0;
        this.target = inner;
    }

    public StreamTextSink(String path, int mode) {
        this.mode = mode;
        switch (mode) {
            case 2:
                java.io.FileOutputStream fileOutputStream = null;
                try {
                    // A failed open leaves target null, and the stream methods below then write
                    // nothing.
                    fileOutputStream = new java.io.FileOutputStream(new java.io.File(path));
                } catch (java.io.IOException ignored) {
                }
                this.target = fileOutputStream;
                return;
            default:
                s textWriter;
                try {
                    // If building the buffered writer throws, a DirectTextWriter is used, with its
                    // a set from s.l(0, path).
                    textWriter = new BufferedTextWriter(path);
                } catch (Throwable unused) {
                    textWriter = new DirectTextWriter();
                    textWriter.a = s.l(0, path);
                }
                this.target = textWriter;
                return;
        }
    }

    @Override
    public void writeString(String text) {
        // Only valid when target is a FileOutputStream (mode 2); getBytes() encodes with the
        // platform default charset.
        java.io.FileOutputStream output = (java.io.FileOutputStream) this.target;
        if (output != null) {
            try {
                output.write(text.getBytes());
            } catch (java.io.IOException unused) {
            }
        }
    }

    @Override
    public void writeLong(long value) {
        writeString(Long.toString(value));
    }

    @Override
    public void writeInt(int i) {
        java.io.FileOutputStream output = (java.io.FileOutputStream) target;
        if (output != null) {
            try {
                output.write(Integer.toString(i).getBytes());
            } catch (java.io.IOException unused) {
            }
        }
    }

    @Override
    public void writeChars(char[] chars, int length) {
        // Only the first length chars are written, so a partly filled buffer can be passed.
        writeString(new StringBuilder().append(chars, 0, length).toString());
    }

    public void writeCharRaw(char c) {
        // Mode 0 forwards to the wrapped sink; any other mode sends the char to target as a writer
        // through c.
        switch (this.mode) {
            case 0:
                ((StreamTextSink) this.target).writeCharRaw(c);
                return;
            default:
                ((s) this.target).c(c);
                return;
        }
    }

    public void writeIntRaw(int i) {
        ((s) this.target).d(i);
    }

    @Override
    public void flush() {
        java.io.FileOutputStream fileOutputStream = (java.io.FileOutputStream) this.target;
        if (fileOutputStream != null) {
            try {
                fileOutputStream.flush();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    public void writeLongRaw(long value) {
        ((s) this.target).e(value);
    }

    /**
     * Writes a frame in the format used by {@link Throwable#printStackTrace()}.
     */
    public void writeFrame(StackTraceElement stackTraceElement) {
        // Produces text such as "pkg.Main.run(Main.java:42)". Prefix and closing characters go
        // through this sink, the rest through the wrapped one; in mode 0 both reach the same
        // writer.
        StreamTextSink output = (StreamTextSink) this.target;
        String className = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        String fileName = stackTraceElement.getFileName();
        int lineNumber = stackTraceElement.getLineNumber();
        boolean isNativeMethod = stackTraceElement.isNativeMethod();
        if (className.length() != 0) {
            output.writeNullableString(className);
        }
        output.writeCharRaw('.');
        if (methodName.length() != 0) {
            output.writeNullableString(methodName);
        }
        if (isNativeMethod) {
            writeCharArray(NATIVE_METHOD_TEXT);
            return;
        }
        // With a file name, a negative line number gives "(Main.java)" instead of
        // "(Main.java:42)".
        if (fileName != null) {
            if (stackTraceElement.getLineNumber() >= 0) {
                output.writeCharRaw('(');
                if (fileName.length() != 0) {
                    output.writeNullableString(fileName);
                }
                output.writeCharRaw(':');
                output.writeIntRaw(lineNumber);
                writeCharRaw(')');
                return;
            }
            output.writeCharRaw('(');
            if (fileName.length() != 0) {
                output.writeNullableString(fileName);
            }
            writeCharRaw(')');
            return;
        }
        // Without a file name, the line number still appears, as in "(Unknown Source:42)".
        if (lineNumber >= 0) {
            writeCharArray(UNKNOWN_SOURCE_COLON_TEXT);
            output.writeIntRaw(lineNumber);
            writeCharRaw(')');
            return;
        }
        writeCharArray(UNKNOWN_SOURCE_TEXT);
    }

    public void writeNullableString(String text) {
        if (text != null) {
            ((s) this.target).f(text);
        }
    }

    public void writeThrowable(Throwable throwable) {
        s output = (s) this.target;
        // Writes the class name, then ": message" only when the localized message is not null.
        writeNullableString(throwable.getClass().getName());
        String localizedMessage = throwable.getLocalizedMessage();
        if (localizedMessage != null) {
            output.c(':');
            output.c(' ');
            writeNullableString(localizedMessage);
        }
    }

    public void writeCharArray(char[] chars) {
        // Empty arrays are skipped; others go to the writer two levels down, target of target.
        if (chars.length != 0) {
            ((s) ((StreamTextSink) this.target).target).i(chars);
        }
    }

    @Override
    public void release() {
        // Mode 1 calls u() on the writer, which hands over buffered text before flushing and
        // releasing its own sink.
        switch (this.mode) {
            case 1:
                ((s) this.target).u();
                return;
            default:
                java.io.FileOutputStream fileOutputStream = (java.io.FileOutputStream) this.target;
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (java.io.IOException ignored) {
                    }
                }
        }
    }
}
