/*
 * Wraps one shared Gson instance, which may be used from several threads. The Type overload serves
 * generic targets such as a list of some class, which a Class argument cannot express.
 */
package com.pridatra.app.tools;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clz) {
        return gson.fromJson(json, clz);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
