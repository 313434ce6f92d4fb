package app.gsonconverter;

import com.bytedance.retrofit2.h_2;
import com.bytedance.retrofit2.i;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import converter.MemoryCacheHolder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Resolves a Gson TypeAdapter for each declared type. Gson throws for types it cannot adapt.
 */
public final class GsonConverterFactory extends h_2 {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * c wraps the adapter in GsonRequestBodyConverter and d wraps it in MemoryCacheHolder.
     * Annotations are ignored.
     */
    @Override
    public final i c(Type type) {
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = this.gson.getAdapter(typeToken);
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final i d(Type type, Annotation[] annotations) {
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = this.gson.getAdapter(typeToken);
        return new MemoryCacheHolder(gson, adapter);
    }

}
