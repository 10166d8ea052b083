/*
 * Stand-in for the Tencent ttpic utilities (not served by any registry): JSON conversion of
 * objects, handed on to Gson.
 */
package com.tencent.ttpic.util;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String obj2Json(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T json2Obj(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
