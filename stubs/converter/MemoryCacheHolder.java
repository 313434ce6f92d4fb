// Stand-in for the network SDK's Gson response-body converter (the name is the one the app's
// GsonConverterFactory imports): reads a response body's JSON, in the charset of its mime type,
// into the declared type through the Gson adapter.
package converter;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;

import com.bytedance.retrofit2.Converter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import mime.MimeUtil;
import mime.TypedInput;

public final class MemoryCacheHolder implements Converter {
    public final Gson gson;
    public final TypeAdapter<?> adapter;

    public MemoryCacheHolder(Gson gson, TypeAdapter<?> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) {
        TypedInput body = (TypedInput) value;
        String charset = body.mimeType() != null ? MimeUtil.parseCharset(body.mimeType()) : "UTF-8";
        try (Reader reader = new InputStreamReader(body.inputStream(), charset)) {
            return adapter.read(gson.newJsonReader(reader));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
