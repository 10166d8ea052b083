/*
 * Stand-in for the WeBank network library (not served by any registry): the parameters of a
 * request; toJson() gives the JSON object of its fields (by default all fields through Gson,
 * except java.io.File fields, which are sent as file parts and not as JSON).
 */
package com.webank.normal.net;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

public abstract class BaseParam {
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaredClass() == File.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    public String toJson() {
        return GSON.toJson(this);
    }
}
