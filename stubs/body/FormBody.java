// Stand-in for the network SDK's form-url-encoded request body: fields in the order added,
// each name and value url-encoded unless the caller says it already is.
package body;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import mime.RequestBody;

public final class FormBody implements RequestBody {
    private final ByteArrayOutputStream content = new ByteArrayOutputStream();

    public void addField(String name, boolean nameEncoded, String value, boolean valueEncoded) {
        if (content.size() > 0) {
            content.write('&');
        }
        String field = (nameEncoded ? name : encode(name)) + "=" + (valueEncoded ? value : encode(value));
        byte[] bytes = field.getBytes(StandardCharsets.UTF_8);
        content.write(bytes, 0, bytes.length);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String mimeType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public long length() {
        return content.size();
    }

    @Override
    public void writeTo(OutputStream out) {
        try {
            content.writeTo(out);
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
}
