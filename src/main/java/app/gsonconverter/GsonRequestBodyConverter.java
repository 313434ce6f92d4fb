/*
 * Serialises one request object to UTF-8 JSON bytes with a Gson TypeAdapter and returns them as a
 * TypedByteArray labelled as JSON with a UTF-8 charset.
 */
package app.gsonconverter;

import com.bytedance.retrofit2.Converter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import mime.TypedByteArray;

public final class GsonRequestBodyConverter implements Converter {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) {
        try {
            // 1024 is only the starting capacity; the stream grows as the JSON is written.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1024);
            OutputStreamWriter writer = new OutputStreamWriter(outputStream, UTF8);
            // newJsonWriter applies this Gson instance's writer settings, such as null
            // serialisation and HTML escaping.
            JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
            this.adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes and closes the OutputStreamWriter. Without it,
            // characters still buffered in the writer would be missing from toByteArray.
            jsonWriter.close();
            return new TypedByteArray("application/json; charset=UTF-8", outputStream.toByteArray());
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException from the adapter, propagates unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave without a throws clause, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
