// Stand-in for the app's server (not available): shared JSON helpers - building answers,
// reading request bodies leniently (numbers may come as strings and back), and the error type
// that becomes {"success":false,"code":...,"msg":...}.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Json() {
    }

    /** obj("a", 1, "b", "x") -> {"a":1,"b":"x"}; values go through el(). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), el(e.getValue()));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    /** Epoch millis as "yyyy-MM-dd HH:mm:ss" in the server's zone. */
    static String ts(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(TS);
    }

    /** Accepts epoch millis, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or "yyyy-MM"; -1 if none fits. */
    static long parseTime(String s) {
        if (s == null || s.trim().isEmpty()) return -1;
        String t = s.trim();
        try {
            if (t.matches("\\d{9,}")) return Long.parseLong(t);
            ZoneId z = ZoneId.systemDefault();
            if (t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) return LocalDateTime.parse(t, TS).atZone(z).toInstant().toEpochMilli();
            if (t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) return LocalDateTime.parse(t + ":00", TS).atZone(z).toInstant().toEpochMilli();
            if (t.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(t).atStartOfDay(z).toInstant().toEpochMilli();
            if (t.matches("\\d{4}-\\d{2}")) return LocalDate.parse(t + "-01").atStartOfDay(z).toInstant().toEpochMilli();
        } catch (RuntimeException ignored) {
            // falls through to -1
        }
        return -1;
    }

    /** An answer the app's SafeApiCall reads as failure. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        final Object data;

        ApiError(String code, String msg) {
            this(code, msg, null);
        }

        ApiError(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static ApiError param(String msg) {
        return new ApiError("PARAM_ERROR", msg);
    }

    /** One request: the parsed body plus the caller's anchor id (0 on the paths that need no login). */
    static final class Req {
        final JsonObject body;
        final long caller;
        final String token;

        Req(JsonObject body, long caller, String token) {
            this.body = body;
            this.caller = caller;
            this.token = token;
        }

        JsonElement raw(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? null : e;
        }

        /** The value as text (numbers and booleans too); null when absent or the literal "null". */
        String str(String k) {
            JsonElement e = raw(k);
            if (e == null) return null;
            String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return "null".equals(s) ? null : s;
        }

        String str(String k, String def) {
            String s = str(k);
            return s == null ? def : s;
        }

        /** Non-blank text or PARAM_ERROR "<k> is empty". */
        String need(String k) {
            String s = str(k);
            if (s == null || s.trim().isEmpty()) throw param(k + " is empty");
            return s.trim();
        }

        boolean has(String k) {
            String s = str(k);
            return s != null && !s.trim().isEmpty();
        }

        long lng(String k, long def) {
            String s = str(k);
            if (s == null || s.trim().isEmpty()) return def;
            try {
                return new java.math.BigDecimal(s.trim()).longValueExact();
            } catch (RuntimeException e) {
                throw param(k + " is not a number");
            }
        }

        long needLong(String k) {
            need(k);
            return lng(k, 0);
        }

        int intv(String k, int def) {
            return (int) lng(k, def);
        }

        boolean bool(String k, boolean def) {
            String s = str(k);
            if (s == null || s.isEmpty()) return def;
            return "true".equalsIgnoreCase(s) || "1".equals(s);
        }

        List<JsonElement> list(String k) {
            JsonElement e = raw(k);
            List<JsonElement> out = new ArrayList<>();
            if (e == null) return out;
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) out.add(x);
            } else {
                out.add(e);
            }
            return out;
        }

        /** A list of ids given as numbers, numeric strings, or objects carrying idField. */
        List<Long> longs(String k, String idField) {
            List<Long> out = new ArrayList<>();
            for (JsonElement x : list(k)) {
                JsonElement v = x;
                if (x.isJsonObject()) v = x.getAsJsonObject().get(idField);
                if (v == null || v.isJsonNull()) continue;
                try {
                    out.add(new java.math.BigDecimal(v.getAsString().trim()).longValueExact());
                } catch (RuntimeException e) {
                    throw param(k + " holds a value that is not an id");
                }
            }
            return out;
        }

        List<String> strs(String k) {
            List<String> out = new ArrayList<>();
            for (JsonElement x : list(k)) if (x.isJsonPrimitive()) out.add(x.getAsString());
            return out;
        }

        int pageNum() {
            return Math.max(1, intv("pageNum", 1));
        }

        int pageSize() {
            int s = intv("pageSize", 20);
            return s <= 0 ? 20 : Math.min(s, 500);
        }
    }

    /** Items of one page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = (pageNum - 1) * pageSize;
        if (from >= all.size() || from < 0) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static <T> List<T> slice(List<T> all, int offset, int limit) {
        if (offset < 0) offset = 0;
        if (limit <= 0) limit = 20;
        if (offset >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + limit)));
    }
}
