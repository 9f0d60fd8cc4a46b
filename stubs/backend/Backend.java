// Replacement for the app's backend server (the tracker API behind api/EmployeeRecordApi.kt), which cannot
// be had here. It answers every endpoint of EmployeeRecordApi with the same paths, methods, form fields,
// query names and multipart parts, from in-memory tables (a fresh server starts empty). The
// subscription stays in force: every account answers unpaid, and only a test's own in-process call to
// markPaid makes one paid. Start: Backend.start(port) in-process, or `stubs/backend/run.sh <port>`.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import static backend.Store.*;

public final class Backend {
    /** One endpoint: reads the request, answers a JsonElement (HTTP 200) or a Reply. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    static final class Part {
        String name = "", filename, type = "application/octet-stream";
        byte[] data = new byte[0];
    }

    /** A request: its parameters from the query, the form, the text parts of a multipart body and the top level of a JSON body. */
    static final class Req {
        String name, method;
        final Map<String, String> p = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        JsonObject json = new JsonObject();
        final Map<String, String> headers = new HashMap<>();

        String p(String k) {
            return p.getOrDefault(k, "");
        }

        /** Whether the row's field k holds the value of parameter k. */
        boolean is(String k, JsonObject row) {
            return p(k).equals(s(row, k));
        }

        /** The answer to an add-or-edit form whose idKey is blank for a new row. */
        JsonObject saved(String idKey, String what) {
            return ok(what + (p(idKey).isEmpty() ? " added" : " updated"));
        }

        /** The parameters as a row, less the given keys. */
        JsonObject form(String... skip) {
            JsonObject o = new JsonObject();
            Set<String> s = Set.of(skip);
            for (Map.Entry<String, String> e : p.entrySet()) if (!s.contains(e.getKey())) o.addProperty(e.getKey(), e.getValue());
            return o;
        }
    }

    // Endpoints whose "start" is a page number (the app declares it as an Int); the others send the key of the last item.
    private static final Set<String> PAGE_NUMBERED = Set.of("all_employees_client_list", "allowance_list", "complete_daily_status_list",
            "complete_leaves_list", "complete_attendence_list", "getLeads", "get_list_by_table", "complete_route_plans", "today_total_services_list");
    static final String VERSION = "43";
    /** The app version the server publishes as the latest (a build that sends an older one is told to update). */
    String version = VERSION;

    final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Part> files = new HashMap<>();
    private final List<JsonObject> mails = new ArrayList<>();
    private boolean printMails;
    private HttpServer server;
    private int fileNo;

    private Backend() {
        Accounts.register(this);
        Work.register(this);
        Sales.register(this);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    // ---- what tests and the command line use ----

    /** Starts a fresh, empty replacement on 127.0.0.1; port 0 takes a free port. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b::exchange);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app (the setting chase.api.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Empties every table, file and mail, as a fresh server starts (the app reads its base URL once, so tests keep one server). */
    public synchronized void reset() {
        store.clear();
        version = VERSION;
        files.clear();
        mails.clear();
        fileNo = 0;
    }

    /** Marks the admin's account paid (and with it its employees, sub-admins and managers). Not reachable over HTTP. */
    public synchronized void markPaid(String adminId) {
        Accounts.markPaid(this, adminId, 100);
    }

    /** Publishes a newer app version, as the vendor does with a release. Not reachable over HTTP. */
    public synchronized void publishVersion(String latest) {
        version = latest;
    }

    /** "Sends" a mail: keeps it for lastMail, and prints it when run from the command line. */
    void mail(String to, String text) {
        mails.add(obj("to", to, "text", text, "created", now()));
        if (printMails) System.out.println("Mail to " + to + ":\n" + text);
    }

    /** The text of the last mail the replacement "sent" to this address (account details, new passwords), or null. */
    public synchronized String lastMail(String to) {
        for (int i = mails.size() - 1; i >= 0; i--) if (s(mails.get(i), "to").equalsIgnoreCase(to)) return s(mails.get(i), "text");
        return null;
    }

    /** Copies of the rows stored in a table, for a test to check what reached the replacement. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.all(Accounts.table(table))) out.add(r.deepCopy());
        return out;
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        b.printMails = true;
        System.out.println("Backend replacement listening at " + b.baseUrl() + " (mails it sends are printed here)");
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            Part file = path.startsWith("/files/") ? files.get(path.substring(7)) : null;
            if (file != null) {
                out = file.data;
                type = file.type;
            } else {
                Req r = parse(ex);
                Handler h = routes.get(r.name);
                Object res;
                synchronized (this) {
                    res = h == null ? new Reply(404, fail("Unknown endpoint " + r.name)) : h.handle(r);
                }
                JsonElement body = res instanceof Reply ? ((Reply) res).body : (JsonElement) res;
                if (res instanceof Reply) code = ((Reply) res).code;
                out = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            out = new Gson().toJson(fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String path = ex.getRequestURI().getPath();
        r.name = path.substring(path.lastIndexOf('/') + 1);
        r.method = ex.getRequestMethod();
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        decodeForm(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = r.headers.getOrDefault("content-type", "");
        if (ct.startsWith("multipart/")) {
            multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (ct.contains("json") && body.length > 0) {
            JsonElement j = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (j.isJsonObject()) {
                r.json = j.getAsJsonObject();
                for (String k : r.json.keySet()) r.p.put(k, s(r.json, k));
            }
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void decodeForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            Part part = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition")) {
                    part.name = line.replaceAll(".*[; ]name=\"([^\"]*)\".*", "$1");
                    if (l.contains("filename=")) part.filename = line.replaceAll(".*filename=\"([^\"]*)\".*", "$1");
                } else if (l.startsWith("content-type")) {
                    part.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int end = next - 2; // the CRLF before the next delimiter
            part.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            if (part.filename != null) r.files.add(part);
            else r.p.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- shared answers: lists with paging, files, exports ----

    /**
     * Answers rows under key as the app pages them. "start" is a page number on the endpoints of
     * PAGE_NUMBERED, else the key (id, created, updated or attendance_id) of the last item already shown;
     * "1" or nothing asks for the first page. An empty first page answers success "0" (the screens show
     * "No Record Found."), a page past the end answers HTTP 404, which the app's pagers take as the end.
     */
    Object list(Req r, String key, List<JsonObject> rows, String... aliases) {
        String start = r.p("start");
        int limit = (int) num(r.p("limit"));
        int from = 0;
        boolean first = true;
        if (PAGE_NUMBERED.contains(r.name)) {
            int page = Math.max(1, (int) num(start));
            first = page == 1;
            from = limit > 0 ? (page - 1) * limit : (first ? 0 : rows.size());
        } else if (!start.isEmpty() && !start.equals("1") && !start.equals("0")) {
            first = false;
            from = rows.size();
            for (int i = 0; i < rows.size(); i++)
                for (String k : new String[]{"id", "created", "updated", "attendance_id"}) if (start.equals(s(rows.get(i), k))) from = i + 1;
        }
        from = Math.min(from, rows.size());
        List<JsonObject> page = rows.subList(from, limit > 0 ? Math.min(from + limit, rows.size()) : rows.size());
        if (page.isEmpty() && !first) return new Reply(404, put(fail("No more records"), key, new JsonArray()));
        JsonObject res = put(page.isEmpty() ? fail("No record found") : ok("Record found"), key, arr(page));
        for (String a : aliases) res.add(a, res.get(key));
        return res;
    }

    /** An export endpoint: the rows of table that the account in idParam or its employees made, in the asked date range. */
    void exportOf(String path, String table, String userKey, String idParam, java.util.function.Function<JsonObject, JsonObject> f, String... dateKeys) {
        on(path, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : Work.scoped(this, table, r.p(idParam), userKey))
                if (within(x, r.p("start_date"), r.p("end_date"), dateKeys)) out.add(f.apply(x));
            return export(path, out);
        });
    }

    /** Keeps an uploaded file, serves it at the URL it returns, and records it in the "attachments" table. */
    JsonObject saveFile(Part p, String type, String owner, String ownerId) {
        String name = (++fileNo) + "_" + (p.filename == null || p.filename.isEmpty() ? "file" : p.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, p);
        return store.insert("attachments", obj("attachment", baseUrl() + "files/" + name, "type", type, "owner", owner,
                "owner_id", ownerId, "file_name", p.filename));
    }

    /** Stores every file part of the request for the row ownerId of owner; the part name (less "[]") is the type. */
    List<JsonObject> attach(Req r, String owner, String ownerId) {
        List<JsonObject> out = new ArrayList<>();
        for (Part p : r.files) out.add(saveFile(p, p.name.replace("[]", ""), owner, ownerId));
        return out;
    }

    static JsonObject attachment(JsonObject a) {
        return obj("id", s(a, "id"), "attachment", s(a, "attachment"), "type", s(a, "type"), "created", s(a, "created"),
                "updated", s(a, "updated"), "appointment_id", s(a, "owner_id"));
    }

    /** The files stored for one row; type null takes all. */
    JsonArray attachments(String owner, String ownerId, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.find("attachments", a -> owner.equals(s(a, "owner")) && ownerId.equals(s(a, "owner_id"))
                && (type == null || type.equals(s(a, "type"))))) out.add(attachment(a));
        return arr(out);
    }

    /** The files named by a list of attachment ids that the app uploaded before. */
    JsonArray attachmentsByIds(String csv) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids(csv)) {
            JsonObject a = store.get("attachments", id);
            if (a != null) out.add(attachment(a));
        }
        return arr(out);
    }

    String fileUrl(String attachmentId) {
        JsonObject a = store.get("attachments", attachmentId);
        return a == null ? "" : s(a, "attachment");
    }

    /** Writes the rows as a CSV file, serves it, and answers its URL under "file". */
    Object export(String title, List<JsonObject> rows) {
        if (rows.isEmpty()) return fail("No record found");
        Set<String> cols = new LinkedHashSet<>();
        for (JsonObject row : rows) for (String k : row.keySet()) if (row.get(k) == null || !row.get(k).isJsonArray()) cols.add(k);
        StringBuilder csv = new StringBuilder(String.join(",", cols)).append('\n');
        for (JsonObject row : rows) {
            List<String> cells = new ArrayList<>();
            for (String c : cols) cells.add('"' + s(row, c).replace("\"", "\"\"") + '"');
            csv.append(String.join(",", cells)).append('\n');
        }
        Part p = new Part();
        p.filename = title + ".csv";
        p.type = "text/csv; charset=utf-8";
        p.data = csv.toString().getBytes(StandardCharsets.UTF_8);
        JsonObject f = saveFile(p, "export", "export", "");
        return put(put(ok("File exported"), "file", s(f, "attachment")), "rows", rows.size());
    }
}
