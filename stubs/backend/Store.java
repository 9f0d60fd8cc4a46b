// Replacement for the app's backend server (stubs/backend): the in-memory tables and the JSON helpers
// that every endpoint uses. A row is a Gson JsonObject holding the fields as the app sent them, plus
// "id", "created" and "updated".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy/MM/dd", "dd-MMM-yyyy", "dd MMM yyyy", "MMM dd, yyyy"};

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    // Ids start above 1 because the app sends "1" as the key of a first page (see Backend.page).
    private int nextId = 101;

    void clear() {
        tables.clear();
        nextId = 101;
    }

    List<JsonObject> all(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    java.util.Set<String> names() {
        return new java.util.TreeSet<>(tables.keySet());
    }

    List<JsonObject> find(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : all(table)) if (p.test(row)) out.add(row);
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject row : all(table)) if (p.test(row)) return row;
        return null;
    }

    JsonObject get(String table, String id) {
        if (id == null || id.isEmpty()) return null;
        return first(table, r -> id.equals(s(r, "id")));
    }

    JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", String.valueOf(nextId++));
        String now = now();
        if (s(row, "created").isEmpty()) row.addProperty("created", now);
        row.addProperty("updated", now);
        all(table).add(row);
        return row;
    }

    /** Updates the row with this id when there is one, else inserts the fields as a new row. */
    JsonObject save(String table, String id, JsonObject fields) {
        JsonObject row = get(table, id);
        if (row == null) return insert(table, fields);
        for (String k : fields.keySet()) if (!k.equals("id") && !k.equals("created")) row.add(k, fields.get(k));
        row.addProperty("updated", now());
        return row;
    }

    boolean delete(String table, String id) {
        return id != null && all(table).removeIf(r -> id.equals(s(r, "id")));
    }

    // ---- JSON and date helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static JsonObject put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, null);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.add(k, new JsonPrimitive((Number) v));
        else if (v instanceof Boolean) o.add(k, new JsonPrimitive((Boolean) v));
        else o.addProperty(k, v.toString());
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonArray strings(String... items) {
        JsonArray a = new JsonArray();
        for (String i : items) a.add(i);
        return a;
    }

    static JsonObject ok(String message) {
        return obj("success", "1", "message", message);
    }

    static JsonObject fail(String message) {
        return obj("success", "0", "message", message);
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** The date at the start of s in any of the forms the app sends, or null. */
    static LocalDate date(String s) {
        if (s == null || s.isBlank()) return null;
        String t = s.trim();
        for (String f : DATE_FORMATS) {
            for (String part : new String[]{t, t.split(" ")[0], t.length() >= 10 ? t.substring(0, 10) : t}) {
                try {
                    return LocalDate.parse(part, DateTimeFormatter.ofPattern(f, java.util.Locale.ENGLISH));
                } catch (RuntimeException ignored) {
                }
            }
        }
        return null;
    }

    /** Whether the row's date (the first of keys that holds one) lies between from and to; blank bounds are open. */
    static boolean within(JsonObject row, String from, String to, String... keys) {
        LocalDate d = null;
        for (String k : keys.length == 0 ? new String[]{"created"} : keys) if ((d = date(s(row, k))) != null) break;
        LocalDate f = date(from), t = date(to);
        if (f == null && t == null) return true;
        if (d == null) return false;
        return (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    static boolean on(JsonObject row, String day, String... keys) {
        return date(day) == null || within(row, day, day, keys);
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        if (csv == null) return out;
        for (String p : csv.replaceAll("[\\[\\]\"]", "").split("[,\\s]+")) if (!p.isEmpty()) out.add(p);
        return out;
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
