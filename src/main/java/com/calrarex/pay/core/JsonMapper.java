/*
 * Process-wide singleton around one Gson instance, shared by every caller through getInstance;
 * Gson is thread-safe, so concurrent use needs no locking.
 */
package com.calrarex.pay.core;

import com.google.gson.Gson;

/**
 * JSON 与对象互转，字段名即 JSON 的键名
 */
public class JsonMapper {

    private static final JsonMapper instance = new JsonMapper();

    private final Gson gson = new Gson();

    private JsonMapper() {
    }

    public static JsonMapper getInstance() {
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
