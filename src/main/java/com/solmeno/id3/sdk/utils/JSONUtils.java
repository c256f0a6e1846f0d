/*
 * Both methods go through one static Gson built with default settings, so every call converts the
 * same way.
 */
package com.solmeno.id3.sdk.utils;

import com.google.gson.Gson;

/**
 * JSON through one shared Gson.
 */
public class JSONUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
