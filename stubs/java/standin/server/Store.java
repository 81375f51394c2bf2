// Stand-in for the backend's database: the records the app's backend keeps (clients, devices,
// apply forms, check plans and logs, reports, files, users ...) as named collections of JSON
// records, each keyed by one id field. Loaded from the data file in stubs/data; everything the app
// saves afterwards is kept here in memory for the life of the server.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class Store {

    private final Map<String, LinkedHashMap<String, JsonObject>> collections = new HashMap<>();
    private final Map<String, String> keys = new HashMap<>();
    private final java.util.Set<String> versioned = new java.util.HashSet<>();   // collections kept under optimistic locking
    private final AtomicLong nextId = new AtomicLong(2_000_000L);

    /** data: {"keys": {collection: keyField}, "versioned": [collection], "collections": {collection: [records]}}. */
    Store(JsonObject data) {
        if (data.has("keys")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("keys").entrySet()) {
                keys.put(e.getKey(), e.getValue().getAsString());
            }
        }
        if (data.has("versioned")) {
            data.getAsJsonArray("versioned").forEach(c -> versioned.add(c.getAsString()));
        }
        if (data.has("collections")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("collections").entrySet()) {
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    put(e.getKey(), r.getAsJsonObject());
                }
            }
        }
    }

    String key(String coll) {
        return keys.getOrDefault(coll, "id");
    }

    String newId() {
        return Long.toString(nextId.incrementAndGet());
    }

    private LinkedHashMap<String, JsonObject> coll(String name) {
        return collections.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    synchronized JsonObject get(String coll, String id) {
        JsonObject r = id == null ? null : coll(coll).get(id);
        return r == null ? null : r.deepCopy();
    }

    /** Inserts or replaces the record under its key; a record without a key gets a new one. */
    synchronized JsonObject put(String coll, JsonObject rec) {
        String k = key(coll);
        String id = str(rec.get(k));
        if (id.isEmpty() || id.equals("0") || id.equals("-1")) {
            id = newId();
            rec.addProperty(k, id);
        }
        if (versioned.contains(coll) && !rec.has("version")) {
            rec.addProperty("version", 0);
        }
        try {
            nextId.accumulateAndGet(Long.parseLong(id), Math::max);
        } catch (NumberFormatException ignored) {
            // ids that are not numbers (uuids, codes) don't take part in numbering
        }
        coll(coll).put(id, rec.deepCopy());
        return rec;
    }

    /** Merges the fields of rec into the kept record with the same key (insert when none). */
    synchronized JsonObject merge(String coll, JsonObject rec) {
        JsonObject old = get(coll, str(rec.get(key(coll))));
        if (old == null) {
            return put(coll, rec);
        }
        if (versioned.contains(coll)) {
            // the version sent must be the kept one (none sent: the app forces its data), unless the kept
            // one was moved on by the same user's own save (the app saves a record from more than one
            // copy of it); each save moves it on
            long kept = old.has("version") ? old.get("version").getAsLong() : 0;
            JsonElement sent = rec.get("version");
            if (sent != null && !sent.isJsonNull() && sent.getAsLong() != kept
                    && !str(old.get("updateUser")).equals(str(rec.get("updateUser")))) {
                throw new IllegalStateException("提交数据的版本(" + sent.getAsLong() + ")与服务器不一致(" + kept + ")");
            }
            rec.addProperty("version", kept + 1);
        }
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            old.add(e.getKey(), e.getValue());
        }
        return put(coll, old);
    }

    synchronized boolean remove(String coll, String id) {
        return coll(coll).remove(id) != null;
    }

    /**
     * Records matching all filters, newest first. fixed: field -> allowed values, the record must
     * hold one of them; a value starting with '!' excludes it. query: field -> value as the app
     * sends it; a record without that field is not filtered by it, a blank value filters nothing,
     * a comma list matches any of its items, a text that is not a number matches by containment;
     * a field list f1|f2 (a search box) needs one of those fields to contain the value.
     */
    synchronized List<JsonObject> find(String coll, Map<String, String> fixed, Map<String, String> query) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : coll(coll).values()) {
            if (matches(r, fixed, query)) {
                out.add(0, r.deepCopy());
            }
        }
        return out;
    }

    static boolean matches(JsonObject r, Map<String, String> fixed, Map<String, String> query) {
        for (Map.Entry<String, String> f : fixed.entrySet()) {
            String v = str(r.get(f.getKey()));
            List<String> allowed = Arrays.asList(f.getValue().split("\\|"));
            if (f.getValue().startsWith("!") ? allowed.contains("!" + v) : !allowed.contains(v)) {
                return false;
            }
        }
        for (Map.Entry<String, String> q : query.entrySet()) {
            String want = q.getValue() == null ? "" : q.getValue().trim();
            if (q.getKey().contains("|")) {
                // one text searched in several fields (a search box): any of them containing it matches
                if (!want.isEmpty() && java.util.stream.Stream.of(q.getKey().split("\\|")).noneMatch(f -> str(r.get(f)).contains(want))) {
                    return false;
                }
                continue;
            }
            if (want.isEmpty() || !r.has(q.getKey()) || r.get(q.getKey()).isJsonNull()) {
                continue;
            }
            JsonElement have = r.get(q.getKey());
            if (!have.isJsonPrimitive()) {
                continue;
            }
            String v = have.getAsString();
            boolean ok = false;
            for (String w : want.split(",")) {
                w = w.trim();
                ok |= v.equals(w) || (!w.matches("-?\\d+(\\.\\d+)?") && v.contains(w));
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** Values at a dotted path of an object; "list[]" steps into every element of a list. */
    static List<String> values(JsonObject o, String path) {
        List<JsonElement> cur = new ArrayList<>();
        cur.add(o);
        for (String step : path.split("\\.")) {
            boolean each = step.endsWith("[]");
            String name = each ? step.substring(0, step.length() - 2) : step;
            List<JsonElement> next = new ArrayList<>();
            for (JsonElement e : cur) {
                JsonElement v = e.isJsonObject() ? e.getAsJsonObject().get(name) : null;
                if (v == null || v.isJsonNull()) {
                    continue;
                }
                if (each && v.isJsonArray()) {
                    v.getAsJsonArray().forEach(next::add);
                } else {
                    next.add(v);
                }
            }
            cur = next;
        }
        List<String> out = new ArrayList<>();
        for (JsonElement e : cur) {
            if (e.isJsonPrimitive()) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    /** The record without the fields the backend never hands out. */
    static JsonElement out(JsonElement e) {
        if (e != null && e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("password");
            return o;
        }
        if (e != null && e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(out(x)));
            return a;
        }
        return e == null ? JsonNull.INSTANCE : e;
    }

    static JsonPrimitive num(String id) {
        try {
            return new JsonPrimitive(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return new JsonPrimitive(id);
        }
    }
}
