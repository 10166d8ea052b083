package com.tencent.qshareanchor.base.utils;

import c.a.j;
import c.f.b.g;
import c.f.b.k;
import c.j_2;
import c.n;

import com.google.b.f;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.aa;
import okhttp3.v;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpParams {
    private final Map<String, Object> params;

    private HttpParams(Map<String, ? extends Object> params) {
        // The map is kept as given, so changes made through the builder after build still show in
        // params.
        this.params = (Map) params;
    }

    public final Map<String, Object> getParams() {
        return this.params;
    }

    public final aa body() {
        return aa.Companion.a(this.toJson(this.params), v.a.b("application/json;charset=utf-8"));
    }

    public final String string() {
        return this.toJson(this.params);
    }

    public final JSONObject json() throws JSONException {
        return new JSONObject(this.toJson(this.params));
    }

    private final String toJson(Map<String, ? extends Object> map) {
        // An empty map is written as "{}" directly.
        if (map.isEmpty()) {
            return "{}";
        } else {
            String json = (new f()).a(map);
            k.a(json, "Gson().toJson(this)");
            return json;
        }
    }

    public HttpParams(Map map, g marker) {
        this(map);
    }

    public static final class Builder {
        private final Map<String, Object> params;
        /**
         * Stack of open paramStart blocks. The last entry is the innermost.
         */
        private List<j_2<String, Map<String, Object>>> paramChild;

        /**
         * A key repeated at the same level replaces the earlier value.
         */
        public final Builder param(String key, Object value) {
            k.b(key, "key");
            k.b(value, "value");
            // inside an open paramStart block, values go to the innermost child map
            if (!this.paramChild.isEmpty()) {
                j.e(this.paramChild).b().put(key, value);
            } else {
                this.params.put(key, value);
            }

            return this;
        }

        public final Builder paramStart(String key) {
            k.b(key, "key");
            j_2 child = n.a(key, (Map) (new LinkedHashMap()));
            this.paramChild.add(child);
            return this;
        }

        /**
         * The closed block always goes to the top level, never into an outer open block. So
         * paramStart("a").paramStart("b").param("x",1).paramEnd().paramEnd() gives
         * {"b":{"x":1},"a":{}}. With no open block, the remove throws.
         */
        public final Builder paramEnd() {
            j_2<String, Map<String, Object>> child = this.paramChild.remove(this.paramChild.size() - 1);
            this.params.put(child.a(), child.b());
            return this;
        }

        /**
         * Blocks still open at build time are left out of the result.
         */
        public final HttpParams build() {
            return new HttpParams(this.params);
        }

        public final aa buildBody() {
            return this.build().body();
        }

        public Builder() {
            this.params = (Map) (new LinkedHashMap());
            this.paramChild = (List) (new ArrayList());
        }
    }
}
