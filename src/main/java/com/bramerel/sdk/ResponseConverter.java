/*
 * Turns a Retrofit response body into T. By default it reads the top-level "data" field of a JSON
 * object and decodes only that. The constructor picks up a JsonParser annotation and creates its
 * IJsonParser. onResponseInterceptor then sends the whole body to that parser when data() is
 * false. Otherwise it extracts "data", lets decorateGsonPath reshape it as GsonPath asks, and
 * decodes it through parseJson, which uses the custom parser only when data() is true. Gson and
 * org.json parse errors are rethrown as ApiException "JSON_ERROR".
 */
package com.bramerel.sdk;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.converter.gson.GsonResponseBodyConverter;

public class ResponseConverter<T> extends GsonResponseBodyConverter<T> {
    /**
     * Both fields are set only in the constructor, and mJsonAnnotation is assigned before the
     * parser is created, so a non-null mJsonParser implies a non-null mJsonAnnotation.
     */
    protected JsonParser mJsonAnnotation;
    protected IJsonParser<T> mJsonParser;

    public ResponseConverter(Gson gson, TypeAdapter<T> adapter, Type type, Annotation[] methodAnnotations) {
        super(gson, adapter, type, methodAnnotations);
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof JsonParser) {
                try {
                    mJsonAnnotation = (JsonParser) annotation;
                    // If the parser class cannot be instantiated, no converter is made, rather than
                    // one that parses with plain Gson. With several JsonParser annotations, the last
                    // one wins.
                    mJsonParser = (IJsonParser<T>) mJsonAnnotation.value().newInstance();
                } catch (Exception e) {
                    throw new IllegalArgumentException("Unable to create " + mJsonAnnotation.value(), e);
                }
            }
        }
    }

    @Override
    public T onResponseInterceptor(ResponseBody value, TypeAdapter<T> adapter, Type type, Annotation[] methodAnnotations) throws IOException {
        T t;
        // The null check on mJsonParser also makes the mJsonAnnotation access safe. When data() is
        // true, the custom parser still runs, but only on the extracted part via parseJson.
        if (mJsonParser != null && !mJsonAnnotation.data()) {
            //代表JSON的全部系数由此类来解析
            t = mJsonParser.parse(gson, adapter, type, value.string());
        } else {
            // The Empty type short-circuits before the body is read.
            if (type == Empty.class) {
                t = (T) Empty.value();
            } else {
                // The first GsonPath annotation found is used, whereas the constructor keeps the
                // last JsonParser.
                GsonPath gsonPath = null;
                for (Annotation annotation : methodAnnotations) {
                    if (annotation instanceof GsonPath) {
                        gsonPath = (GsonPath) annotation;
                        break;
                    }
                }
                try {
                    // The body can be read only once, so every later branch works from this
                    // string.
                    String json = value.string();
                    //gsonPath.ignore() 为true代表整个JSON直接解析，不取data字段。
                    if (gsonPath != null && gsonPath.ignore()) {
                        t = parseJson(adapter, json);
                    } else {
                        //只解析data字段
                        JSONObject jsonObject = new JSONObject(json);
                        // isNull is true both for a missing "data" key and for an explicit JSON
                        // null, and either case yields a null result.
                        if (jsonObject.isNull("data")) {
                            t = null;
                        } else {
                            Object object = jsonObject.get("data");
                            // Scalars become plain text: "data":5 gives "5" and "data":"abc" gives
                            // abc without quotes.
                            String dataBody = object.toString().trim();
                            String decorateBody = decorateGsonPath(object, dataBody, gsonPath);
                            // A String target whose data is not an object or array is returned as
                            // the raw text, so "data":"abc" yields abc without going through Gson.
                            if (!decorateBody.startsWith("{") && !decorateBody.startsWith("[") && type == String.class) {
                                t = (T) decorateBody;
                            } else {
                                t = parseJson(adapter, decorateBody);
                            }
                        }
                    }
                } catch (JsonParseException e) {
                    // A JSONException arises, for example, when the top-level body is an array
                    // rather than an object. IOException from reading the body is not caught here.
                    throw new ApiException("JSON_ERROR", "数据解析错误", e);
                } catch (JSONException e) {
                    throw new ApiException("JSON_ERROR", "数据解析错误", e);
                }
            }
        }
        return t;
    }

    /**
     * Shared by the whole-body path and the extracted-data path, so that JsonParser.data() decides
     * the decoder in one place.
     */
    protected T parseJson(TypeAdapter<T> adapter, String json) throws IOException {
        T t;
        if (mJsonParser != null && mJsonAnnotation.data()) {
            t = mJsonParser.parse(gson, adapter, type, json);
        } else {
            JsonReader jsonReader = gson.newJsonReader(new StringReader(json));
            t = adapter.read(jsonReader);
        }
        return t;
    }

    protected String decorateGsonPath(Object object, String body, GsonPath gsonPath) {
        if (gsonPath != null) {
            if (gsonPath.object2List()) {
                if (object instanceof JSONObject) {
                    Type rawType = ((ParameterizedType) type).getRawType();
                    if (rawType == List.class) {
                        // With object2List, data {"a":1} for a List<Foo> target becomes [{"a":1}],
                        // a one-element list.
                        body = "[" + body + "]";
                    }
                }
            }
            //实现从data中提取一部分作为数据对应的任意字段
            if (!TextUtils.isEmpty(gsonPath.dataFiled())) {
                // Runs after the wrapping above, so a found field replaces any wrapped body. If
                // the key is absent the response fails as a parse error.
                if (object instanceof JSONObject) {
                    try {
                        // For example, dataFiled "items" with data {"items":[1,2]} gives "[1,2]".
                        body = ((JSONObject) object).get(gsonPath.dataFiled()).toString();
                    } catch (JSONException e) {
                        throw new JsonParseException(e);
                    }
                }
            }
        }
        // Without a GsonPath annotation the body comes back unchanged.
        return body;
    }
}
