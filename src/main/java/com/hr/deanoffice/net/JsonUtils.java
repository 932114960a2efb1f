package com.hr.deanoffice.net;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to and from beans, with one shared Gson. Text that does not parse as the asked type throws
 * Gson's JsonSyntaxException, as Gson does.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** Reads json as the given type, e.g. {@code new TypeToken<List<Bean>>(){}.getType()}. */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** Writes the bean as JSON to the debug log. */
    public static void logBean(Object bean) {
        Log.d("JsonUtils", GSON.toJson(bean));
    }
}
