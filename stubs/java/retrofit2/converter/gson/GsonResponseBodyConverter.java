// Stand-in for the customised GsonResponseBodyConverter the code extends (the one in retrofit's converter-gson is final
// and package-private, so converter-gson is not used); base of com.bramerel.sdk.ResponseConverter.
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Converts a response body with Gson; subclasses change the parsing in {@link #onResponseInterceptor}. */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    protected final Gson gson;
    protected final TypeAdapter<T> adapter;
    protected final Type type;
    protected final Annotation[] methodAnnotations;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type, Annotation[] methodAnnotations) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
        this.methodAnnotations = methodAnnotations;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            return onResponseInterceptor(value, adapter, type, methodAnnotations);
        } finally {
            value.close();
        }
    }

    /** Reads the whole body with the adapter. */
    public T onResponseInterceptor(ResponseBody value, TypeAdapter<T> adapter, Type type, Annotation[] methodAnnotations) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        return adapter.read(jsonReader);
    }
}
