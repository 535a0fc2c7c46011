package com.bramerel.ebec.sdk;

import com.bramerel.sdk.ResponseConverter;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Unwraps every response through ResponseConverter (the envelope's data part).
 */
public final class ApiConverterFactory extends Converter.Factory {

    private final Gson mGson = new Gson();

    public static ApiConverterFactory create() {
        return new ApiConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseConverter<>(mGson, mGson.getAdapter(com.google.gson.reflect.TypeToken.get(type)), type, annotations);
    }
}
