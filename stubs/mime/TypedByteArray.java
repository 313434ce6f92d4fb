// Stand-in for the network SDK's in-memory body: bytes with a mime type, usable as request and as
// response body.
package mime;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class TypedByteArray implements TypedInput, RequestBody {
    public final String mimeType;
    public final byte[] bytes;

    public TypedByteArray(String mimeType, byte[] bytes) {
        this.mimeType = mimeType == null ? "application/unknown" : mimeType;
        // A null bytes array is accepted here, unlike Retrofit's TypedByteArray, whose constructor
        // throws a NullPointerException for it.
        this.bytes = bytes;
    }

    @Override
    public String mimeType() {
        return mimeType;
    }

    @Override
    public long length() {
        return bytes.length;
    }

    @Override
    public void writeTo(OutputStream out) {
        try {
            out.write(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public String checksum() {
        return null;
    }

    @Override
    public InputStream inputStream() {
        return new ByteArrayInputStream(bytes);
    }
}
