package com.bramerel.ebec.sdk;

import com.bramerel.sdk.ApiException;
import com.bramerel.sdk.ResponseConverter;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Unwraps every response through ResponseConverter (the envelope's data part). An ACCESS_TOKEN_ERROR
 * that gets this far is one the token refresh could not cure, so the call fails with it.
 */
public final class ApiConverterFactory extends Converter.Factory {

    private final Gson mGson = new Gson();

    public static ApiConverterFactory create() {
        return new ApiConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> converter = new ResponseConverter<>(mGson, mGson.getAdapter(com.google.gson.reflect.TypeToken.get(type)), type, annotations);
        return body -> {
            String json = body.string();
            try {
                JSONObject envelope = new JSONObject(json);
                if ("ACCESS_TOKEN_ERROR".equalsIgnoreCase(envelope.optString("code"))) {
                    throw new ApiException(envelope.optString("code"), envelope.optString("message"));
                }
            } catch (JSONException e) {
                // not an envelope: the converter judges it
            }
            return converter.convert(ResponseBody.create(body.contentType(), json));
        };
    }
}
