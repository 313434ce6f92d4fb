/*
 * Looks up the Gson TypeAdapter for the requested type and hands it, together with the shared
 * Gson, to a request-side or response-side converter. Gson caches adapters per TypeToken, so
 * repeated lookups for the same type return the cached adapter.
 */
package app.gsonconverter;

import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.ConverterFactory;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import converter.MemoryCacheHolder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends ConverterFactory {

    /**
     * Every converter this factory creates receives this same Gson.
     */
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * requestBodyConverter wraps the adapter in GsonRequestBodyConverter and responseBodyConverter wraps
     * it in MemoryCacheHolder.
     * Annotations are ignored.
     */
    @Override
    public final Converter requestBodyConverter(Type type) {
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = this.gson.getAdapter(typeToken);
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotations) {
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = this.gson.getAdapter(typeToken);
        return new MemoryCacheHolder(gson, adapter);
    }

}
