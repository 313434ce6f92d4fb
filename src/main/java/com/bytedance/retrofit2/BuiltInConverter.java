/*
 * Implements the built-in body conversions as one class. Each constant picks a behaviour through
 * the kind code given to its constructor, and convert switches on that code. Some kinds only cast
 * and return the value. Others read a TypedInput: they buffer it into memory, decode it to text,
 * or close it and return Unit or null. Any exception, checked or not, leaves convert unchanged
 * through sneakyThrow, so I/O and decoding failures reach the caller even though convert declares
 * none.
 */
package com.bytedance.retrofit2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import request.Header2;
import kotlin.Unit;
import mime.MimeUtil;
import mime.RequestBody;
import mime.TypedByteArray;
import mime.TypedInput;

public final class BuiltInConverter implements Converter {
    public static final BuiltInConverter BODY_TO_TYPED_OUTPUT = new BuiltInConverter(3);
    public static final BuiltInConverter BYTES_FROM_STREAM = new BuiltInConverter(0);
    public static final BuiltInConverter OBJECT_PASSTHROUGH = new BuiltInConverter(2);
    public static final BuiltInConverter RESPONSE_BODY_PASSTHROUGH = new BuiltInConverter(1);
    public static final BuiltInConverter RESPONSE_INPUT = new BuiltInConverter(4);
    public static final BuiltInConverter STRING_FROM_BODY = new BuiltInConverter(6);
    public static final BuiltInConverter STRING_TO_BODY = new BuiltInConverter(5);
    public static final BuiltInConverter TO_STRING = new BuiltInConverter(7);
    public static final BuiltInConverter UNIT_DISCARD = new BuiltInConverter(8);
    public static final BuiltInConverter VOID_BODY = new BuiltInConverter(9);
    /**
     * Selects the switch branch in convert. Codes without their own case, including the one
     * VOID_BODY uses, fall into the default branch, which closes the input and yields null.
     */
    public final int kind;

    public BuiltInConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object convert(Object obj) {
        try {
            byte[] toByteArray;
            switch (this.kind) {
                case 0:
                    TypedInput typedInput = (TypedInput) obj;
                    // A null input, or one already held as a byte array, is returned as it is, so
                    // an in-memory body is never copied a second time.
                    if (typedInput == null || (typedInput instanceof TypedByteArray)) {
                        return typedInput;
                    }
                    String mimeType = typedInput.mimeType();
                    InputStream stream = typedInput.inputStream();
                    try {
                        // Buffer the whole stream into memory.
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // Reads in 4096-byte chunks until read returns -1; a 10,000-byte body
                        // takes three reads of 4096, 4096 and 1808 bytes.
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int read = stream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        toByteArray = byteArrayOutputStream.toByteArray();
                        return new TypedByteArray(mimeType, toByteArray);
                    } finally {
                        // The stream is closed even when reading fails. A failure to close is
                        // ignored so it cannot replace the result or the read exception.
                        try {
                            stream.close();
                        } catch (IOException unused) {
                        }
                    }
                case 1:
                    // The cast-only kinds hand the value on untouched; a value of the wrong type
                    // fails with ClassCastException, which the outer catch rethrows.
                    return (Header2) obj;
                case 2:
                    return obj;
                case 3:
                    return (RequestBody) obj;
                case 4:
                    return (TypedInput) obj;
                case 5:
                    return (String) obj;
                case 6:
                    TypedInput typedInput2 = (TypedInput) obj;
                    String text = null;
                    // Only an in-memory TypedByteArray is decoded; any other TypedInput, such as a
                    // streamed one, gives null. The charset comes from the mime type, or UTF-8
                    // when there is no mime type, and an unsupported charset name makes the String
                    // constructor throw.
                    if (typedInput2 instanceof TypedByteArray) {
                        TypedByteArray typedByteArray = (TypedByteArray) typedInput2;
                        String bodyMimeType = typedByteArray.mimeType;
                        String charset = bodyMimeType != null ? MimeUtil.parseCharset(bodyMimeType) : "UTF-8";
                        text = new String(typedByteArray.bytes, charset);
                    }
                    return text;
                case 7:
                    // A null value throws NullPointerException here rather than giving "null".
                    return obj.toString();
                case 8:
                    TypedInput typedInput3 = (TypedInput) obj;
                    // Discards the body by closing its stream. A close failure is only printed, so
                    // the conversion still yields Unit.
                    try {
                        typedInput3.inputStream().close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return Unit.INSTANCE;
                // Unlike the Unit branch, a close failure here propagates through sneakyThrow.
                default:
                    ((TypedInput) obj).inputStream().close();
                    return null;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /* Rethrows checked exceptions without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets any Throwable escape unchecked; the RuntimeException return type
        // only allows callers to write throw sneakyThrow(th), since nothing is ever returned.
        throw (T) thrown;
    }
}
