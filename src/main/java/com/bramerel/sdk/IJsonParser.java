/*
 * Declares a custom parse step that turns a JSON string into a T, given Gson, a TypeAdapter and
 * the target type.
 */
package com.bramerel.sdk;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.Type;

public interface IJsonParser<T> {
    T parse(Gson gson, TypeAdapter<T> adapter, Type type, String json) throws IOException;
}
