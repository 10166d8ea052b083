/*
 * Builds a JSON request payload from key/value pairs, with nested objects opened by paramStart and
 * closed by paramEnd on a stack inside the Builder. build wraps the top-level map in HttpParams.
 * HttpParams serializes it with Gson as a string, as an org.json JSONObject, or as an OkHttp
 * request body typed as UTF-8 JSON. The built HttpParams keeps the builder's own map, so params
 * added to the builder afterwards appear in later serializations.
 */
package com.tencent.qshareanchor.base.utils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpParams {
    private final Map<String, Object> params;

    private HttpParams(Map<String, ? extends Object> params) {
        this.params = (Map) params;
    }

    public final Map<String, Object> getParams() {
        return this.params;
    }

    public final RequestBody body() {
        // Each call serializes the current map again.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), this.toJson(this.params));
    }

    public final String string() {
        return this.toJson(this.params);
    }

    /**
     * Parses the Gson string back, so nested maps come out as JSONObject values.
     */
    public final JSONObject json() throws JSONException {
        return new JSONObject(this.toJson(this.params));
    }

    /**
     * An empty map returns "{}" without using Gson. Otherwise Gson writes keys in insertion order,
     * because the builder uses LinkedHashMap.
     */
    private final String toJson(Map<String, ? extends Object> map) {
        if (map.isEmpty()) {
            return "{}";
        } else {
            String json = (new Gson()).toJson(map);
            Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
            return json;
        }
    }

    /**
     * The synthetic Kotlin constructor; it only forwards the map.
     */
    public HttpParams(Map map, DefaultConstructorMarker marker) {
        this(map);
    }

    public static final class Builder {
        private final Map<String, Object> params;
        /**
         * A stack of open blocks, each a key with its child map. The last entry is the innermost
         * block.
         */
        private List<Pair<String, Map<String, Object>>> paramChild;

        public final Builder param(String key, Object value) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            // inside an open paramStart block, values go to the innermost child map
            if (!this.paramChild.isEmpty()) {
                CollectionsKt.last(this.paramChild).getSecond().put(key, value);
            } else {
                this.params.put(key, value);
            }

            return this;
        }

        public final Builder paramStart(String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // The child map joins the tree only at paramEnd, so opening the same key twice means
            // the later close replaces the earlier value.
            Pair child = TuplesKt.to(key, (Map) (new LinkedHashMap()));
            this.paramChild.add(child);
            return this;
        }

        /**
         * The closed block goes into the enclosing open block, or to the top level if none. So
         * paramStart("a").paramStart("b").param("x",1).paramEnd().paramEnd() gives
         * {"a":{"b":{"x":1}}}. With no open block, the remove throws.
         */
        public final Builder paramEnd() {
            Pair<String, Map<String, Object>> child = this.paramChild.remove(this.paramChild.size() - 1);
            if (!this.paramChild.isEmpty()) {
                CollectionsKt.last(this.paramChild).getSecond().put(child.getFirst(), child.getSecond());
            } else {
                this.params.put(child.getFirst(), child.getSecond());
            }
            return this;
        }

        /**
         * Blocks still open when build is called are left out, since only paramEnd moves a child
         * into its parent.
         */
        public final HttpParams build() {
            return new HttpParams(this.params);
        }

        public final RequestBody buildBody() {
            return this.build().body();
        }

        public Builder() {
            this.params = (Map) (new LinkedHashMap());
            this.paramChild = (List) (new ArrayList());
        }
    }
}
