// Replacement for the app's backend server (stubs/backend): attendance, location tracking, working
// locations, shifts, branches, leaves, allowances, holidays, notices, tasks and targets, route plans,
// geofences, panic alerts, chat, resignations and the dashboard counts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import static backend.Store.*;

final class Work {
    static final String TASKS = "dsr_software_task", TARGETS = "employee_targets";

    // ---- shared row helpers ----

    /** A copy of the row with the name, custom id, designation and phone of the employee in idKey. */
    static JsonObject withUser(Backend b, JsonObject row, String idKey) {
        JsonObject o = row.deepCopy();
        JsonObject u = Accounts.account(b, s(row, idKey));
        if (u != null) {
            if (s(o, "name").isEmpty()) put(o, "name", s(u, "name"));
            put(o, "employee_name", s(u, "name"));
            put(o, "user_name", s(u, "name"));
            put(o, "emp_id", s(u, "emp_id"));
            put(o, "designation", s(o, "designation").isEmpty() ? s(u, "designation") : s(o, "designation"));
            put(o, "mobile_no", s(o, "mobile_no").isEmpty() ? s(u, "phone") : s(o, "mobile_no"));
        }
        return o;
    }

    /** Rows of a table that belong to the account or to the employees it sees, newest first. */
    static List<JsonObject> scoped(Backend b, String table, String accountId, String userKey) {
        List<String> who = Accounts.staffIds(b, accountId);
        who.add(accountId);
        return newest(b.store.find(table, r -> who.contains(s(r, userKey))));
    }

    static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    /** A blank or "all" filter takes every row; else one of the keys must hold the asked value. */
    static boolean typeIs(String type, JsonObject row, String... keys) {
        if (type.isEmpty() || type.equalsIgnoreCase("all")) return true;
        for (String k : keys) if (type.equalsIgnoreCase(s(row, k))) return true;
        return false;
    }

    static JsonObject branch(Backend b, String key) {
        if (key == null || key.isEmpty()) return null;
        JsonObject br = b.store.get("branches", key);
        return br != null ? br : b.store.first("branches", x -> key.equalsIgnoreCase(s(x, "branch")));
    }

    static double meters(JsonObject e, String lat, String lon) {
        return distance(num(s(e, "current_latitude")), num(s(e, "current_longitude")), num(lat), num(lon));
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JsonArray employeesOf(Backend b, String csv) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids(csv)) {
            JsonObject e = b.store.get("employees", id);
            if (e != null) out.add(Accounts.employee(b, e));
        }
        return arr(out);
    }

    static JsonObject shift(Backend b, JsonObject sh) {
        JsonObject o = sh.deepCopy();
        List<JsonObject> staff = b.store.find("employees", e -> s(sh, "id").equals(s(e, "shift_id")));
        put(o, "employees", arr(Accounts.employees(b, staff)));
        put(o, "count", staff.size());
        return o;
    }

    private static JsonArray stockists(Backend b, String csv) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids(csv)) {
            JsonObject s = b.store.get("super_stockist", id);
            if (s != null) out.add(Sales.stockist(s));
        }
        return arr(out);
    }

    // ---- attendance ----

    static JsonObject attendance(Backend b, JsonObject a) {
        JsonObject o = withUser(b, a, "user_id");
        put(o, "employee_id", s(a, "user_id"));
        put(o, "checkin_image", b.fileUrl(s(a, "checkin_image_id")));
        put(o, "checkout_image", b.fileUrl(s(a, "checkout_image_id")));
        put(o, "checkin_attachments", b.attachmentsByIds(s(a, "checkin_attachments")));
        put(o, "checkout_attachments", b.attachmentsByIds(s(a, "checkout_attachments")));
        put(o, "checkin_stockist_visits", stockists(b, s(a, "checkin_stockist_visit")));
        put(o, "checkout_stockist_visits", stockists(b, s(a, "checkout_stockist_visit")));
        put(o, "route_plan", s(a, "route_plan"));
        JsonObject shift = b.store.get("emp_shifts", s(a, "shift_id"));
        put(o, "shift_name", shift == null ? "" : s(shift, "shift_name"));
        put(o, "usr_type", s(a, "usr_type").isEmpty() ? "employees" : s(a, "usr_type"));
        put(o, "tbl_type", s(o, "usr_type"));
        // The app shows the times of a day's attendance as HH:mm:ss.
        for (String k : new String[]{"checkin_time", "checkout_time"}) if (s(a, k).length() > 11) put(o, k, s(a, k).substring(11));
        try {
            LocalDateTime in = LocalDateTime.parse(s(a, "checkin_time"), STAMP);
            LocalDateTime out = s(a, "checkout_time").isEmpty() ? LocalDateTime.now() : LocalDateTime.parse(s(a, "checkout_time"), STAMP);
            long min = Duration.between(in, out).toMinutes();
            put(o, "duration", String.format("%02d:%02d", min / 60, min % 60));
        } catch (RuntimeException ignored) {
        }
        return o;
    }

    static List<JsonObject> dayAttendance(Backend b, String userId, String day) {
        return b.store.find("attendance", a -> userId.equals(s(a, "user_id")) && on(a, day, "checkin_time"));
    }

    private static JsonObject checkState(Backend b, JsonObject a) {
        if (a == null) return obj("check_in", "0", "check_out", "0");
        return obj("check_in", "1", "check_out", s(a, "checkout_time").isEmpty() ? "0" : "1", "attendance_id", s(a, "id"),
                "route_plans", s(a, "route_plan"), "stockist_visits", stockists(b, s(a, "checkin_stockist_visit")),
                "checkin_attachments", b.attachmentsByIds(s(a, "checkin_attachments")),
                "checkout_attachments", b.attachmentsByIds(s(a, "checkout_attachments")), "meter_reading", s(a, "meter_reading"),
                "attendance_status", s(a, "attendance_status"), "field_work", s(a, "field_work"));
    }

    /** Attendance of the day as the app checks it: "0" the first check-in, "1" the second half of a breaking shift. */
    private static JsonObject checkResponse(Backend b, String userId, String day) {
        List<JsonObject> rows = dayAttendance(b, userId, date(day) == null ? today() : day);
        return obj("0", checkState(b, rows.isEmpty() ? null : rows.get(0)), "1", checkState(b, rows.size() < 2 ? null : rows.get(1)),
                "success", "1", "message", rows.isEmpty() ? "Not checked in" : "Checked in");
    }

    private static Object checkIn(Backend b, Backend.Req r, String usrType) {
        JsonObject u = Accounts.account(b, r.p("user_id"));
        if (u == null) return fail("No such user");
        List<JsonObject> todays = dayAttendance(b, r.p("user_id"), today());
        for (JsonObject a : todays) if (s(a, "checkout_time").isEmpty()) return fail("You are already checked in");
        JsonObject shift = b.store.get("emp_shifts", s(u, "shift_id"));
        int allowed = shift != null && s(shift, "breaking_shift").equals("1") ? 2 : 1;
        if (todays.size() >= allowed) return fail("Attendance is already marked for today");
        JsonObject a = r.form();
        put(a, "checkin_time", now());
        put(a, "status", "1");
        put(a, "usr_type", usrType);
        b.store.insert("attendance", a);
        seen(u, r.p("checkin_latitude"), r.p("checkin_longitude"), r.p("checkin_location"));
        JsonObject res = ok("Attendance marked");
        for (String[] kv : new String[][]{{"user_id", "user_id"}, {"location", "checkin_location"}, {"latitude", "checkin_latitude"},
                {"longitude", "checkin_longitude"}, {"created", "created"}, {"checkin_time", "checkin_time"}, {"attendence_id", "id"}})
            put(res, kv[0], s(a, kv[1]));
        return res;
    }

    private static Object checkOut(Backend b, Backend.Req r, String idKey) {
        JsonObject a = b.store.get("attendance", r.p(idKey));
        if (a == null) return fail("No such attendance");
        if (!s(a, "checkout_time").isEmpty()) return fail("You are already checked out");
        JsonObject f = r.form(idKey);
        put(f, "checkout_time", now());
        b.store.save("attendance", s(a, "id"), f);
        JsonObject u = Accounts.account(b, s(a, "user_id"));
        if (u != null) seen(u, r.p("checkout_latitude"), r.p("checkout_longitude"), r.p("checkout_location"));
        return put(put(put(put(put(ok("Checked out"), "checkout_location", s(a, "checkout_location")), "checkout_latitude", s(a, "checkout_latitude")),
                "checkout_longitude", s(a, "checkout_longitude")), "checkout_time", s(a, "checkout_time")), "status", s(a, "status"));
    }

    /** Keeps an account's last known position, which the lists, the offline check and the panic search read. */
    static void seen(JsonObject u, String lat, String lon, String address) {
        put(u, "last_seen", now());
        if (lat.isEmpty() || lon.isEmpty()) return;
        put(u, "current_latitude", lat);
        put(u, "current_longitude", lon);
        put(u, "current_address", address);
        put(u, "emp_location", address);
        put(u, "current_time", now().substring(11));
        put(u, "current_date", today());
    }

    private static List<JsonObject> attendances(Backend b, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) out.add(attendance(b, a));
        return out;
    }

    private static List<JsonObject> present(Backend b, String accountId) {
        List<String> staff = Accounts.staffIds(b, accountId);
        return newest(b.store.find("attendance", a -> staff.contains(s(a, "user_id")) && on(a, today(), "checkin_time")));
    }

    private static List<JsonObject> absent(Backend b, String accountId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Accounts.staff(b, accountId)) {
            if (!dayAttendance(b, s(e, "id"), today()).isEmpty()) continue;
            out.add(obj("id", s(e, "id"), "user_id", s(e, "id"), "employee_id", s(e, "id"), "name", s(e, "name"), "employee_name", s(e, "name"),
                    "emp_id", s(e, "emp_id"), "mobile_no", s(e, "phone"), "status", onLeave(b, s(e, "id"), today()) ? "2" : "0",
                    "created", today()));
        }
        return out;
    }

    static boolean onLeave(Backend b, String userId, String day) {
        LocalDate d = date(day);
        return b.store.first("leaves", l -> userId.equals(s(l, "user_id")) && s(l, "status").equals("1")
                && d != null && date(s(l, "date_from")) != null && !d.isBefore(date(s(l, "date_from")))
                && !d.isAfter(date(s(l, "date_to")) == null ? date(s(l, "date_from")) : date(s(l, "date_to")))) != null;
    }

    // ---- location points ----

    private static void point(Backend b, String userId, JsonObject p) {
        put(p, "employee_id", userId);
        if (s(p, "app_datetime").isEmpty()) put(p, "app_datetime", now());
        put(p, "created", s(p, "app_datetime"));
        b.store.insert("employee_locations", p);
        JsonObject u = Accounts.account(b, userId);
        if (u != null) seen(u, s(p, "lat"), s(p, "lon"), s(p, "location"));
    }

    private static int points(Backend b, String userId, JsonElement json) {
        JsonArray list = json.isJsonArray() ? json.getAsJsonArray()
                : json.getAsJsonObject().has("locations") ? json.getAsJsonObject().getAsJsonArray("locations") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject p = new JsonObject();
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet())
                if (!kv.getKey().equals("id")) p.addProperty(kv.getKey(), kv.getValue().isJsonNull() ? "" : kv.getValue().getAsString());
            point(b, userId, p);
        }
        return list.size();
    }

    private static JsonObject route(Backend b, String userId, String day) {
        List<JsonObject> pts = b.store.find("employee_locations", p -> userId.equals(s(p, "employee_id")) && on(p, day, "app_datetime", "created"));
        double total = 0;
        for (int i = 1; i < pts.size(); i++)
            total += distance(num(s(pts.get(i - 1), "lat")), num(s(pts.get(i - 1), "lon")), num(s(pts.get(i), "lat")), num(s(pts.get(i), "lon")));
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject p : pts) {
            JsonObject o = p.deepCopy();
            for (String k : new String[]{"mobileStatus", "timeStatus", "accuracy", "speed", "battry_percentage", "gps_status"})
                if (!o.has(k)) put(o, k, "");
            data.add(o);
        }
        return put(put(data.isEmpty() ? fail("No locations") : ok("Locations"), "data", arr(data)), "sum", obj("total_meters", String.valueOf(Math.round(total))));
    }

    // ---- leaves, allowances ----

    static JsonObject leave(Backend b, JsonObject l) {
        JsonObject o = withUser(b, l, "user_id");
        put(o, "Date_from", s(l, "date_from"));
        put(o, "created_time", s(l, "created").length() > 11 ? s(l, "created").substring(11) : "");
        // The app's model holds the times as non-null text; a leave of whole days has none
        for (String k : new String[]{"time_from", "time_to"}) if (!o.has(k)) put(o, k, "");
        put(o, "attachments", b.attachmentsByIds(s(l, "attachment_id")));
        return o;
    }

    static JsonObject allowance(Backend b, JsonObject a) {
        JsonObject o = withUser(b, a, "user_id");
        put(o, "attachments", b.attachments("allowance", s(a, "id"), "attachment"));
        put(o, "stay_attachments", b.attachments("allowance", s(a, "id"), "stay_attachment"));
        for (String k : new String[]{"transport", "charges", "gift", "other"})
            put(o, k + "_attachments", b.attachmentsByIds(s(a, k + "_attachment_id")));
        return o;
    }

    private static List<JsonObject> map(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(f.apply(r));
        return out;
    }

    // ---- notices, holidays ----

    private static JsonObject notice(Backend b, JsonObject n, String viewer) {
        JsonObject o = n.deepCopy();
        put(o, "attachments", b.attachments("notice_board", s(n, "id"), null));
        List<JsonObject> views = b.store.find("notice_views", v -> s(n, "id").equals(s(v, "notice_id")));
        List<JsonObject> interest = b.store.find("notice_interest", v -> s(n, "id").equals(s(v, "notice_id")));
        put(o, "view_count", String.valueOf(views.size()));
        put(o, "view_status", views.stream().anyMatch(v -> viewer.equals(s(v, "user_id"))) ? "1" : "0");
        JsonObject mine = interest.stream().filter(v -> viewer.equals(s(v, "employee_id"))).reduce((x, y) -> y).orElse(null);
        put(o, "intrest_status", mine == null ? "" : s(mine, "status"));
        put(o, "intrested", interest.stream().filter(v -> s(v, "status").equals("1")).count());
        put(o, "not_intrested", interest.stream().filter(v -> !s(v, "status").equals("1")).count());
        return o;
    }

    /**
     * Notices of the viewer's organisation. assigned_user is "all" or a user type (employees, sub_admin,
     * manager, the app's notice_assign_type_values); an employee or a manager sees those sent to all or
     * to his type (or naming his id).
     */
    private static List<JsonObject> notices(Backend b, String adminId, String viewer) {
        JsonObject admin = Accounts.adminOf(b, Accounts.account(b, adminId.isEmpty() ? viewer : adminId));
        String org = s(admin, "id");
        String group = b.store.get("employees", viewer) != null ? "employees" : b.store.get("manager", viewer) != null ? "manager" : "";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : newest(b.store.all("notice_board"))) {
            if (!org.equals(s(Accounts.adminOf(b, Accounts.account(b, s(n, "user_id"))), "id"))) continue;
            String to = s(n, "assigned_user");
            if (!group.isEmpty() && !to.isEmpty() && !to.equalsIgnoreCase("all") && !to.equalsIgnoreCase(group)
                    && !ids(to).contains(viewer)) continue;
            out.add(notice(b, n, viewer));
        }
        return out;
    }

    private static JsonObject viewer(Backend b, JsonObject v, String userKey) {
        JsonObject u = Accounts.account(b, s(v, userKey));
        return obj("id", s(v, "id"), "username", s(u, "name"), "emp_id", s(u, "emp_id"), "created", s(v, "created"), "status", s(v, "status"));
    }

    private static JsonObject holiday(Backend b, JsonObject h) {
        JsonObject o = h.deepCopy();
        JsonArray files = b.attachments("holidays", s(h, "id"), null);
        put(o, "attachment", files.size() == 0 ? "" : s(files.get(files.size() - 1).getAsJsonObject(), "attachment"));
        put(o, "viewed_count", String.valueOf(b.store.find("holiday_views", v -> s(h, "id").equals(s(v, "holiday_id"))).size()));
        JsonObject br = branch(b, s(h, "branch_id"));
        put(o, "branch", br == null ? "" : s(br, "branch"));
        JsonObject sub = b.store.get("sub_admin", s(h, "admin_id"));
        if (sub != null) put(o, "subadmin", Sales.withoutPassword(sub));
        else o.remove("subadmin");
        return o;
    }

    // ---- tasks and targets ----

    private static void addTaskDetails(Backend b, String taskId, String details) {
        List<String> items = new ArrayList<>();
        try {
            JsonElement j = JsonParser.parseString(details);
            if (j.isJsonArray()) for (JsonElement e : j.getAsJsonArray())
                items.add(e.isJsonObject() ? firstOf(e.getAsJsonObject(), "task_details", "task", "title") : e.getAsString());
        } catch (RuntimeException ignored) {
        }
        if (items.isEmpty() && !details.isEmpty()) items.add(details);
        for (String t : items) b.store.insert("task_details", obj("task", t, "target_id", taskId, "status", "0", "rating", "", "rating_remarks", "", "reason", ""));
    }

    private static String firstOf(JsonObject o, String... keys) {
        for (String k : keys) if (!s(o, k).isEmpty()) return s(o, k);
        return "";
    }

    static List<JsonObject> addTasks(Backend b, JsonObject f) {
        List<JsonObject> out = new ArrayList<>();
        for (String emp : ids(s(f, "employee_id"))) {
            JsonObject t = f.deepCopy();
            put(t, "employee_id", emp);
            String details = s(t, "task_details");
            t.remove("task_details");
            t.remove("table");
            b.store.insert(TASKS, t);
            addTaskDetails(b, s(t, "id"), details);
            out.add(t);
        }
        return out;
    }

    private static boolean done(JsonObject d) {
        return s(d, "status").matches("(?i)1|completed|complete|done");
    }

    static JsonObject task(Backend b, JsonObject t) {
        JsonObject o = withUser(b, t, "employee_id");
        List<JsonObject> details = b.store.find("task_details", d -> s(t, "id").equals(s(d, "target_id")));
        long completed = details.stream().filter(Work::done).count();
        put(o, "task_details", arr(Accounts.copies(details)));
        put(o, "tasks", arr(Accounts.copies(details)));
        put(o, "completed", completed);
        put(o, "pending", details.size() - completed);
        put(o, "target_status", details.size() > 0 && completed == details.size() ? "1" : "0");
        JsonObject seen = b.store.first("task_seen", x -> s(t, "id").equals(s(x, "task_id")) && s(t, "employee_id").equals(s(x, "employee_id")));
        put(o, "seen_status", seen == null ? "0" : "1");
        if (seen != null) put(o, "task_seen_details", seen.deepCopy());
        put(o, "from_Date", s(t, "from_date"));
        return o;
    }

    /** What an employee reached towards a target: quantities of its products, or amounts for a value target. */
    static JsonObject target(Backend b, JsonObject t) {
        JsonObject o = withUser(b, t, "employee_id");
        List<String> products = ids(s(t, "product_id")), qty = ids(s(t, "quantity"));
        double goal = 0, reached = 0;
        List<String> names = new ArrayList<>();
        for (String p : products) {
            JsonObject pr = b.store.get("target_products", p);
            names.add(pr == null ? p : s(pr, "name"));
        }
        boolean value = products.isEmpty();
        if (value) goal = num(s(t, "amount"));
        else for (String q : qty) goal += num(q);
        for (JsonObject sale : Sales.reports(b, s(t, "employee_id"))) {
            if (!within(sale, s(t, "from_date"), s(t, "to_date"))) continue;
            if (value) reached += num(s(sale, "package_amount"));
            else {
                List<String> ps = ids(s(sale, "product_id")), qs = ids(s(sale, "quantity"));
                for (int i = 0; i < ps.size(); i++) if (products.contains(ps.get(i))) reached += i < qs.size() ? num(qs.get(i)) : 0;
            }
        }
        put(o, "product_ids", s(t, "product_id"));
        put(o, "product_name", String.join(",", names));
        put(o, "product", String.join(",", names));
        put(o, "target_details", s(t, "target_details"));
        put(o, "completed", (int) reached);
        put(o, "pending", (int) Math.max(0, goal - reached));
        put(o, "target_status", goal > 0 && reached >= goal ? "1" : "0");
        put(o, "duration", s(t, "from_date") + " - " + s(t, "to_date"));
        return o;
    }

    private static JsonObject taskData(List<JsonObject> rows) {
        List<JsonObject> upcoming = new ArrayList<>(), past = new ArrayList<>();
        for (JsonObject t : rows) {
            LocalDate to = date(s(t, "to_date"));
            (to != null && to.isBefore(LocalDate.now()) ? past : upcoming).add(t);
        }
        return obj("upcoming", arr(upcoming), "past", arr(past));
    }

    /** A paged TaskResponse: the page of rows split into upcoming and past. */
    private static Object taskResponse(Backend b, Backend.Req r, List<JsonObject> rows) {
        Object page = b.list(r, "data", rows);
        if (!(page instanceof JsonObject)) return page;
        JsonObject res = (JsonObject) page;
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : res.getAsJsonArray("data")) items.add(e.getAsJsonObject());
        return put(res, "data", taskData(items));
    }

    // ---- route plans, chat ----

    private static JsonObject routePlan(Backend b, JsonObject p) {
        JsonObject o = p.deepCopy();
        put(o, "user_info", employeesOf(b, s(p, "user_ids")));
        JsonObject by = Accounts.account(b, s(p, "admin_id"));
        put(o, "user_name", s(by, "name"));
        put(o, "emp_id", s(by, "emp_id"));
        JsonObject actor = Accounts.account(b, s(p, "action_user_id"));
        put(o, "action_by", actor == null ? "" : s(actor, "name"));
        return o;
    }

    private static JsonObject message(Backend b, JsonObject m) {
        JsonObject o = m.deepCopy();
        put(o, "attachments", b.attachments("chat", s(m, "id"), null));
        if (s(o, "msg_type").isEmpty()) put(o, "msg_type", s(m, "type").isEmpty() ? "text" : s(m, "type"));
        return o;
    }

    // ---- dashboard ----

    private static JsonObject counts(Backend b, String accountId) {
        List<String> staff = Accounts.staffIds(b, accountId);
        String today = today();
        java.util.function.BiFunction<String, String, Long> todays = (table, key) ->
                b.store.find(table, x -> staff.contains(s(x, key)) && on(x, today)).stream().count();
        long present = staff.stream().filter(id -> !dayAttendance(b, id, today).isEmpty()).count();
        long onLeave = staff.stream().filter(id -> onLeave(b, id, today)).count();
        List<JsonObject> targets = b.store.find(TARGETS, t -> staff.contains(s(t, "employee_id")) && within(obj("d", today), s(t, "from_date"), s(t, "to_date"), "d"));
        double goal = 0, reached = 0;
        for (JsonObject t : targets) {
            JsonObject c = target(b, t);
            goal += num(s(c, "completed")) + num(s(c, "pending"));
            reached += num(s(c, "completed"));
        }
        JsonObject acc = Accounts.account(b, accountId);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("employees_count", staff.size());
        c.put("sub_admin_count", b.store.find("sub_admin", x -> s(acc, "id").equals(s(x, "admin_id"))).size());
        c.put("today_total_allowance", todays.apply("allowance", "user_id"));
        c.put("today_total_route_plans", b.store.find("route_plan", p -> on(p, today) && (staff.contains(s(p, "admin_id"))
                || ids(s(p, "user_ids")).stream().anyMatch(staff::contains))).size());
        c.put("today_total_leaves", todays.apply("leaves", "user_id"));
        c.put("today_present_employees", present);
        c.put("today_absent_list", staff.size() - present);
        c.put("today_on_leave", onLeave);
        c.put("today_target_count", targets.size());
        c.put("today_task_count", b.store.find(TASKS, t -> staff.contains(s(t, "employee_id")) && within(obj("d", today), s(t, "from_date"), s(t, "to_date"), "d")).size());
        c.put("today_quotation_count", todays.apply("quotation", "user_id"));
        c.put("today_daily_status_count", todays.apply("daily_status", "user_id"));
        c.put("today_appointment_count", todays.apply("appointments", "user_id"));
        c.put("today_client_count", Sales.clients(b, staff, today, today).size());
        c.put("today_total_services_count", todays.apply("services", "user_id"));
        c.put("today_distributor_count", todays.apply("super_stockist", "admin_id"));
        c.put("today_total_distributors_count", b.store.find("super_stockist", x -> s(x, "admin_id").equals(s(Accounts.adminOf(b, acc), "id"))).size());
        c.put("today_outlet_count", todays.apply("daily_sales_report", "employee_id"));
        c.put("today_total_outlets_count", b.store.find("daily_sales_report", x -> staff.contains(s(x, "employee_id"))).size());
        double qty = 0;
        for (JsonObject d : b.store.find("daily_status", x -> staff.contains(s(x, "user_id")) && on(x, today)))
            for (String q : ids(s(d, "quantity"))) qty += num(q);
        c.put("today_daily_status_quantity_count", (long) qty);
        c.put("today_overall_target_percentage", goal == 0 ? 0 : Math.round(reached * 100 / goal));
        c.put("resigned_emp_count", b.store.find("resignation", x -> staff.contains(s(x, "employee_id")) && s(x, "status").equals("1")).size());
        JsonObject o = new JsonObject();
        c.forEach((k, v) -> put(o, k, String.valueOf(v)));
        return o;
    }

    static void register(Backend b) {
        Store st = b.store;

        // ---- attendance ----
        b.on("mark_attendence", r -> checkIn(b, r, "employees"));
        b.on("checkout", r -> checkOut(b, r, "attendence_id"));
        b.on("mark_subadmin_attendance", r -> checkIn(b, r, "sub_admin"));
        b.on("subadmin_checkout", r -> checkOut(b, r, "attendance_id"));
        b.on("get_attendence_status_new", r -> checkResponse(b, r.p("user_id"), r.p("date")));
        b.on("getEmployeeeAssignedLocation", r -> {
            JsonObject res = checkResponse(b, r.p("employee_id"), r.p("date"));
            return put(res, "data", arr(Accounts.copies(st.find("locations", l -> ids(s(l, "user_ids")).contains(r.p("employee_id"))))));
        });
        b.on("get_attendence_new", r -> b.list(r, "attendence", attendances(b, dayAttendance(b, r.p("user_id"), r.p("date")))));
        b.on("get_subadmin_attendence", r -> {
            List<JsonObject> rows = dayAttendance(b, r.p("user_id"), r.p("date"));
            return rows.isEmpty() ? fail("Not checked in") : put(ok("Attendance"), "attendence", attendance(b, rows.get(rows.size() - 1)));
        });
        b.on("complete_attendence_list", r -> b.list(r, "data", attendances(b, scoped(b, "attendance", r.p("admin_id"), "user_id").stream()
                .filter(a -> within(a, r.p("start_date"), r.p("end_date"), "checkin_time")).toList())));
        b.on("present_employees_list", r -> b.list(r, "data", attendances(b, present(b, r.p("admin_id")))));
        b.on("absent_employees_list", r -> b.list(r, "data", absent(b, r.p("admin_id"))));
        b.on("history", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : newest(st.find("attendance", a -> r.is("user_id", a)))) {
                String day = s(a, "checkin_time");
                java.util.function.Function<String, String> n = t -> String.valueOf(st.find(t, x -> r.p("user_id").equals(firstOf(x, "user_id", "employee_id")) && on(x, day)).size());
                List<JsonObject> visits = st.find("appointments", x -> r.is("user_id", x) && on(x, day, "date"));
                rows.add(obj("id", s(a, "id"), "attendance_id", s(a, "id"), "created", day, "count", String.valueOf(visits.size()),
                        "appointment_id", visits.isEmpty() ? "" : s(visits.get(0), "id"),
                        "checkin_count", String.valueOf(visits.stream().filter(Sales::checkedIn).count()),
                        "not_visit_count", String.valueOf(visits.stream().filter(v -> !Sales.checkedIn(v)).count()),
                        "bd_pms_count", n.apply("bd_pms"), "liaison_count", n.apply("liaison"), "service_count", n.apply("services"),
                        "dsr_count", n.apply("daily_sales_report")));
            }
            return b.list(r, "history", rows);
        });
        b.on("get_employee_all_checkin_checkout", r -> {
            List<JsonObject> day = dayAttendance(b, r.p("user_id"), r.p("date"));
            List<JsonObject> visits = map(st.find("appointments", x -> r.is("user_id", x) && on(x, r.p("date"), "checkin_time")), x -> Sales.appointment(b, x));
            return put(ok("History"), "data", obj("visits", arr(visits), "attendance", day.isEmpty() ? null : attendance(b, day.get(0))));
        });
        b.exportOf("attendence_export_excel", "attendance", "user_id", "user_id", a -> attendance(b, a), "checkin_time");
        b.exportOf("export_single_user_attendance", "attendance", "user_id", "user_id", a -> attendance(b, a), "checkin_time");
        b.exportOf("complete_attendence_export_excel", "attendance", "user_id", "admin_id", a -> attendance(b, a), "checkin_time");
        b.on("branchwise_attendence_export", r -> b.export("branch_attendance", attendances(b, scoped(b, "attendance", r.p("sub_admin_id"), "user_id").stream()
                .filter(a -> within(a, r.p("start_date"), r.p("end_date"), "checkin_time") && (r.p("branch").isEmpty()
                        || r.p("branch").equals(s(st.get("employees", s(a, "user_id")), "branch")))).toList())));
        b.on("locationwise_attendence_export", r -> {
            JsonObject loc = st.get("locations", r.p("location_id"));
            List<String> users = loc == null ? List.of() : ids(s(loc, "user_ids"));
            return b.export("location_attendance", attendances(b, st.find("attendance", a -> users.contains(s(a, "user_id"))
                    && within(a, r.p("start_date"), r.p("end_date"), "checkin_time"))));
        });

        // ---- location tracking ----
        b.on("save_live_location", r -> {
            if (Accounts.account(b, r.p("user_id")) == null) return fail("No such user");
            point(b, r.p("user_id"), obj("lat", r.p("lat"), "lon", r.p("lon"), "location", r.p("location")));
            return ok("Location saved");
        });
        b.on("save_offline_location", r -> ok(points(b, r.p("employee_id"), r.json) + " locations saved"));
        b.on("save_locations_by_json", r -> {
            if (r.files.isEmpty()) return fail("No file");
            JsonElement j = JsonParser.parseString(new String(r.files.get(0).data, StandardCharsets.UTF_8));
            b.attach(r, "location_json", r.p("employee_id"));
            return ok(points(b, r.p("employee_id"), j) + " locations saved");
        });
        b.on("upload_location_logs", r -> r.files.isEmpty() ? fail("No file") : put(ok("Log uploaded"), "id", s(b.attach(r, "location_logs", r.p("employee_id")).get(0), "id")));
        b.on("get_employee_location", r -> route(b, r.p("employee_id"), r.p("date")));
        b.on("get_dsr_cheque_list", r -> {
            List<JsonObject> pts = new ArrayList<>();
            for (JsonObject a : dayAttendance(b, r.p("employee_id"), r.p("date")))
                pts.add(obj("id", s(a, "id"), "lat", s(a, "checkin_latitude"), "lon", s(a, "checkin_longitude"), "location", s(a, "checkin_location"),
                        "created", s(a, "checkin_time"), "employee_id", s(a, "user_id"), "mobileStatus", "", "timeStatus", "", "accuracy", ""));
            for (JsonObject v : st.find("appointments", x -> r.p("employee_id").equals(s(x, "user_id")) && on(x, r.p("date"), "checkin_time")))
                pts.add(obj("id", s(v, "id"), "lat", s(v, "checkin_latitude"), "lon", s(v, "checkin_longitude"), "location", s(v, "checkin_address"),
                        "created", s(v, "checkin_time"), "employee_id", s(v, "user_id"), "mobileStatus", "", "timeStatus", "", "accuracy", ""));
            return put(pts.isEmpty() ? fail("No check-ins") : ok("Check-ins"), "data", arr(pts));
        });
        b.on("get_current_address", r -> {
            JsonObject u = Accounts.account(b, r.p("user_id"));
            if (u == null || s(u, "current_latitude").isEmpty()) return fail("No location yet");
            return put(ok("Current address"), "current_address", obj("id", s(u, "id"), "current_address", s(u, "current_address"),
                    "current_latitude", s(u, "current_latitude"), "current_longitude", s(u, "current_longitude"),
                    "current_time", s(u, "current_time"), "current_date", s(u, "current_date")));
        });
        b.exportOf("location_export_excel", "employee_locations", "employee_id", "user_id", JsonObject::deepCopy, "app_datetime", "created");

        // ---- working locations, shifts, branches ----
        b.on("add_locations", r -> {
            JsonObject f = r.form("location_id");
            st.save("locations", r.p("location_id"), f);
            return r.saved("location_id", "Location");
        });
        b.on("get_locations", r -> b.list(r, "data", map(newest(st.find("locations", l -> r.is("admin_id", l)
                && (r.p("search").isEmpty() || (s(l, "location_name") + " " + s(l, "location")).toLowerCase().contains(r.p("search").toLowerCase())))), l -> {
            JsonObject o = l.deepCopy();
            JsonArray staff = employeesOf(b, s(l, "user_ids"));
            put(o, "employees", staff);
            put(o, "count", String.valueOf(staff.size()));
            return o;
        })));
        b.on("assign_location", r -> {
            JsonObject l = st.get("locations", r.p("location_id"));
            if (l == null) return fail("No such location");
            put(l, "user_ids", String.join(",", ids(r.p("user_id"))));
            for (JsonObject other : st.all("locations")) if (other != l) {
                List<String> rest = ids(s(other, "user_ids"));
                rest.removeAll(ids(r.p("user_id")));
                put(other, "user_ids", String.join(",", rest));
            }
            return ok("Location assigned");
        });
        b.on("add_shifts", r -> {
            st.save("emp_shifts", r.p("shift_id"), r.form("shift_id"));
            return r.saved("shift_id", "Shift");
        });
        b.on("get_shifts", r -> b.list(r, "data", map(newest(st.find("emp_shifts", x -> r.is("admin_id", x))), x -> shift(b, x))));
        b.on("assign_shift", r -> {
            JsonObject sh = st.get("emp_shifts", r.p("shift_id"));
            if (sh == null) return fail("No such shift");
            for (String id : ids(r.p("user_id"))) {
                JsonObject e = st.get("employees", id);
                if (e != null) put(e, "shift_id", s(sh, "id"));
            }
            put(sh, "user_ids", String.join(",", ids(r.p("user_id"))));
            return ok("Shift assigned");
        });
        b.on("add_branch", r -> {
            if (r.p("branch").isEmpty()) return fail("Enter a branch name");
            st.save("branches", r.p("branch_id"), r.form("branch_id"));
            return r.saved("branch_id", "Branch");
        });
        b.on("get_branches", r -> b.list(r, "data", map(newest(st.find("branches", x -> r.is("admin_id", x))), x -> {
            JsonObject o = x.deepCopy();
            List<JsonObject> staff = st.find("employees", e -> s(e, "branch").equals(s(x, "id")) || s(e, "branch").equalsIgnoreCase(s(x, "branch")));
            put(o, "employees", arr(Accounts.employees(b, staff)));
            put(o, "user_ids", String.join(",", staff.stream().map(e -> s(e, "id")).toList()));
            put(o, "count", String.valueOf(staff.size()));
            return o;
        })));
        b.on("delete_branch", r -> st.delete("branches", r.p("branch_id")) ? ok("Branch deleted") : fail("No such branch"));
        b.on("get_employees_branches", r -> {
            JsonObject acc = Accounts.account(b, r.p("admin_id"));
            JsonObject admin = Accounts.adminOf(b, acc);
            return put(ok("Branches"), "data", arr(map(st.find("branches", x -> s(admin, "id").equals(s(x, "admin_id"))), JsonObject::deepCopy)));
        });

        // ---- leaves ----
        b.on("add_leave", r -> {
            if (Accounts.account(b, r.p("user_id")) == null) return fail("No such user");
            if (date(r.p("date_from")) == null) return fail("Enter the leave dates");
            JsonObject f = r.form("leave_id");
            if (r.p("leave_id").isEmpty()) put(f, "status", "0");
            st.save("leaves", r.p("leave_id"), f);
            return ok(r.p("leave_id").isEmpty() ? "Leave applied" : "Leave updated");
        });
        b.on("get_leaves", r -> b.list(r, "leaves", map(newest(st.find("leaves", l -> r.is("user_id", l))), l -> leave(b, l))));
        b.on("update_leave_status", r -> {
            JsonObject l = st.get("leaves", r.p("leave_id"));
            if (l == null) return fail("No such leave");
            st.save("leaves", s(l, "id"), obj("status", r.p("status"), "reason", r.p("reason")));
            return ok("Leave status updated");
        });
        b.on("complete_leaves_list", r -> b.list(r, "data", map(scoped(b, "leaves", r.p("admin_id"), "user_id").stream().filter(l -> within(l, r.p("start_date"),
                r.p("end_date"), "date_from", "created") && typeIs(r.p("type"), l, "status", "type_of_leave")).toList(), l -> leave(b, l)), "leaves"));
        // The leave form takes the first entry as "none chosen", and shows the times for these names of the short types
        b.on("leave_types", r -> put(ok("Leave types"), "leave_types", strings("Select Leave Type", "Casual Leave", "Medical Leave",
                "Half Day Leave", "Short Leave")));
        b.exportOf("leaves_export_excel", "leaves", "user_id", "user_id", l -> leave(b, l));
        b.exportOf("complete_leaves_export_excel", "leaves", "user_id", "admin_id", l -> leave(b, l), "date_from", "created");

        // ---- allowances ----
        b.on("add_allowance", r -> {
            JsonObject f = r.form("allowance_id");
            JsonObject old = st.get("allowance", r.p("allowance_id"));
            if (old == null && Accounts.account(b, r.p("user_id")) == null) return fail("No such user");
            if (old == null && s(f, "status").isEmpty()) put(f, "status", "0");
            if (old != null && f.has("dispute_amount") && !r.p("dispute_amount").isEmpty() && num(r.p("dispute_amount")) <= 0)
                return put(fail("Enter proper amount"), "code", -1);
            if (old != null && f.has("dispute_amount") && !r.p("dispute_amount").isEmpty()) put(f, "status", "3");
            // A form that sends each leg's amount as travel_amount and no transport_amount: the list totals transport_amount
            if (r.p("transport_amount").isEmpty() && !r.p("travel_amount").isEmpty()) {
                double legs = 0;
                for (String leg : r.p("travel_amount").split(",")) legs += num(leg);
                put(f, "transport_amount", java.math.BigDecimal.valueOf(legs).stripTrailingZeros().toPlainString());
            }
            JsonObject a = st.save("allowance", r.p("allowance_id"), f);
            b.attach(r, "allowance", s(a, "id"));
            return put(ok(old == null ? "Allowance added" : "Allowance updated"), "code", 1);
        });
        b.on("allowance_list", r -> b.list(r, "allowance_list", map(newest(st.find("allowance", a -> r.is("user_id", a))), a -> allowance(b, a))));
        b.on("complete_allowance_list", r -> b.list(r, "allowance_model", map(scoped(b, "allowance", r.p("admin_id"), "user_id").stream()
                .filter(a -> within(a, r.p("start_date"), r.p("end_date"), "date_from", "created") && typeIs(r.p("type"), a, "status")).toList(), a -> allowance(b, a)), "data"));
        b.on("update_allowance", r -> {
            JsonObject a = st.get("allowance", r.p("allowance_id"));
            if (a == null) return fail("No such allowance");
            st.save("allowance", s(a, "id"), obj("status", r.p("status"), "reason", r.p("reason")));
            return ok("Allowance status updated");
        });
        b.on("transportation_mode", r -> put(ok("Transport modes"), "transportation_mode", strings("Select Mode of Transportation", "Bike", "Car", "Bus", "Train", "Flight", "Auto")));
        b.exportOf("allowance_export_excel", "allowance", "user_id", "user_id", a -> allowance(b, a));
        b.exportOf("export_allowance_list", "allowance", "user_id", "admin_id", a -> allowance(b, a), "date_from", "created");

        // ---- holidays ----
        b.on("add_holidays", r -> {
            // A holiday is a name and a date, or a picture (ApplyHoliday's "upload image" kind, which has neither)
            boolean picture = !r.files.isEmpty() || b.attachments("holidays", r.p("id"), null).size() > 0;
            if (!picture && (r.p("name").isEmpty() || date(r.p("date")) == null)) return fail("Enter the holiday name and date");
            JsonObject h = st.save("holidays", r.p("id"), r.form("id"));
            b.attach(r, "holidays", s(h, "id"));
            return r.saved("id", "Holiday");
        });
        b.on("getHolidaysList", r -> {
            JsonObject viewer = Accounts.account(b, r.p("admin_id"));
            String org = s(Accounts.adminOf(b, viewer), "id");
            JsonObject emp = st.get("employees", r.p("admin_id"));
            return b.list(r, "data", map(st.find("holidays", h -> org.equals(s(Accounts.adminOf(b, Accounts.account(b, s(h, "admin_id"))), "id"))
                    && (emp == null || s(h, "branch_id").isEmpty() || s(h, "branch_id").equals(s(emp, "branch")))), h -> holiday(b, h)));
        });
        b.on("view_holiday", r -> {
            JsonObject h = st.get("holidays", r.p("holiday_id"));
            if (h == null) return fail("No such holiday");
            if (st.first("holiday_views", v -> s(h, "id").equals(s(v, "holiday_id")) && r.is("user_id", v)) == null)
                st.insert("holiday_views", obj("holiday_id", s(h, "id"), "user_id", r.p("user_id")));
            return put(ok("Holiday"), "data", arr(List.of(holiday(b, h))));
        });
        b.on("holiday_view_list", r -> b.list(r, "notice_view_list", map(st.find("holiday_views", v -> r.is("holiday_id", v)), v -> viewer(b, v, "user_id"))));

        // ---- notices ----
        b.on("add_notice_board", r -> {
            if (r.p("title").isEmpty()) return fail("Enter a title");
            JsonObject n = st.save("notice_board", r.p("notice_id"), r.form("notice_id"));
            b.attach(r, "notice_board", s(n, "id"));
            return r.saved("notice_id", "Notice");
        });
        b.on("admin_notice_list", r -> b.list(r, "notice_list", notices(b, r.p("admin_id"), r.p("employee_id"))));
        b.on("assigned_notice_list", r -> b.list(r, "notice_list", notices(b, r.p("admin_id"), r.p("admin_id"))));
        b.on("get_notice_details", r -> {
            JsonObject n = st.get("notice_board", r.p("notice_id"));
            return n == null ? fail("No such notice") : put(ok("Notice"), "notice_list", arr(List.of(notice(b, n, r.p("employee_id")))));
        });
        b.on("delete_notice_board", r -> st.delete("notice_board", r.p("notice_id")) ? ok("Notice deleted") : fail("No such notice"));
        b.on("notice_view", r -> {
            if (st.get("notice_board", r.p("notice_id")) == null) return fail("No such notice");
            if (st.first("notice_views", v -> r.is("notice_id", v) && r.is("user_id", v)) == null)
                st.insert("notice_views", r.form());
            return ok("Notice viewed");
        });
        b.on("notice_view_list", r -> b.list(r, "notice_view_list", map(st.find("notice_views", v -> r.is("notice_id", v)), v -> viewer(b, v, "user_id"))));
        b.on("notice_intrest", r -> {
            if (st.get("notice_board", r.p("notice_id")) == null) return fail("No such notice");
            JsonObject old = st.first("notice_interest", v -> r.is("notice_id", v) && r.is("employee_id", v));
            st.save("notice_interest", old == null ? "" : s(old, "id"), r.form());
            return ok("Response saved");
        });
        b.on("get_notice_viewed_list", r -> b.list(r, "notice_view_list", map(st.find("notice_interest", v -> r.is("notice_id", v)
                && typeIs(r.p("status"), v, "status")), v -> viewer(b, v, "employee_id"))));

        // ---- tasks ----
        b.on("post_task", r -> {
            if (ids(r.p("employee_id")).isEmpty()) return fail("Select an employee");
            addTasks(b, r.form());
            return ok("Task assigned");
        });
        b.on("update_task", r -> {
            JsonObject t = st.get(TASKS, r.p("task_id"));
            if (t == null) return fail("No such task");
            JsonObject f = r.form("task_id", "tasks");
            st.save(TASKS, s(t, "id"), f);
            if (r.json.has("tasks") && r.json.get("tasks").isJsonArray()) for (JsonElement e : r.json.getAsJsonArray("tasks")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject d = st.get("task_details", s(item, "id"));
                if (d != null) put(d, "task", s(item, "task_details"));
                else addTaskDetails(b, s(t, "id"), s(item, "task_details"));
            }
            return ok("Task updated");
        });
        b.on("update_task_status", r -> {
            JsonObject d = st.get("task_details", r.p("task_id"));
            if (d == null) return fail("No such task");
            st.save("task_details", s(d, "id"), obj("status", r.p("status"), "reason", r.p("reason")));
            return ok("Task status updated");
        });
        b.on("get_all_tasks", r -> taskResponse(b, r, map(newest(st.find(TASKS, t -> r.is("employee_id", t)
                && overlaps(t, r.p("from_date"), r.p("to_date")))), t -> task(b, t))));
        b.on("get_all_admin_tasks", r -> put(ok("Tasks"), "data", taskData(map(scoped(b, TASKS, r.p("admin_id"), "employee_id"), t -> task(b, t)))));
        b.on("get_single_task", r -> {
            JsonObject t = st.get(TASKS, r.p("target_id"));
            return t == null ? fail("No such task") : put(ok("Task"), "data", task(b, t));
        });
        b.on("delete_complete_task", r -> {
            st.all("task_details").removeIf(d -> r.is("target_id", d));
            return st.delete(TASKS, r.p("target_id")) ? ok("Task deleted") : fail("No such task");
        });
        b.on("delete_single_task", r -> st.delete("task_details", r.p("task_id")) ? ok("Task deleted") : fail("No such task"));
        b.on("save_task_seen_time", r -> {
            if (st.first("task_seen", x -> r.is("task_id", x) && r.is("employee_id", x)) == null)
                st.insert("task_seen", r.form());
            return ok("Seen");
        });
        b.on("complete_task_list", r -> b.list(r, "data", map(scoped(b, TASKS, r.p("admin_id"), "employee_id").stream()
                .filter(t -> overlaps(t, r.p("start_date"), r.p("end_date")) && typeIs(r.p("type"), t, "type")).toList(), t -> task(b, t))));
        b.on("today_task_list", r -> b.list(r, "data", map(scoped(b, TASKS, r.p("admin_id"), "employee_id").stream()
                .filter(t -> overlaps(t, today(), today())).toList(), t -> task(b, t))));
        b.exportOf("export_complete_task_list", TASKS, "employee_id", "admin_id", t -> task(b, t), "from_date", "created");

        // ---- targets ----
        b.on("post_target", r -> {
            if (ids(r.p("employee_id")).isEmpty()) return fail("Select an employee");
            for (String emp : ids(r.p("employee_id"))) st.insert(TARGETS, put(r.form(), "employee_id", emp));
            return ok("Target assigned");
        });
        b.on("update_target", r -> {
            if (st.get(TARGETS, r.p("target_id")) == null) return fail("No such target");
            st.save(TARGETS, r.p("target_id"), r.form("target_id"));
            return ok("Target updated");
        });
        // The product-target tab sends no type: it gets every target but the value ("overall") ones.
        b.on("get_all_targets", r -> put(ok("Targets"), "data", taskData(map(newest(st.find(TARGETS, t -> r.is("employee_id", t)
                && overlaps(t, r.p("from_date"), r.p("to_date")) && (r.p("type").isEmpty() ? !"overall".equalsIgnoreCase(s(t, "target_type"))
                : typeIs(r.p("type"), t, "type", "target_type")))), t -> target(b, t)))));
        b.on("get_single_target", r -> {
            JsonObject t = st.get(TARGETS, r.p("target_id"));
            return t == null ? fail("No such target") : put(ok("Target"), "data", target(b, t));
        });
        b.on("delete_target", r -> st.delete(TARGETS, r.p("target_id")) ? ok("Target deleted") : fail("No such target"));
        b.on("complete_target_list", r -> b.list(r, "data", map(scoped(b, TARGETS, r.p("admin_id"), "employee_id").stream()
                .filter(t -> overlaps(t, r.p("start_date"), r.p("end_date")) && typeIs(r.p("type"), t, "type", "target_type")).toList(), t -> target(b, t))));
        b.on("today_target_list", r -> b.list(r, "data", map(scoped(b, TARGETS, r.p("admin_id"), "employee_id").stream()
                .filter(t -> overlaps(t, today(), today())).toList(), t -> target(b, t))));
        b.on("overall_targets", r -> {
            long goal = 0, reached = 0;
            for (JsonObject t : scoped(b, TARGETS, r.p("admin_id"), "employee_id")) {
                if (!overlaps(t, r.p("start_date"), r.p("end_date"))) continue;
                JsonObject c = target(b, t);
                goal += (long) (num(s(c, "completed")) + num(s(c, "pending")));
                reached += (long) num(s(c, "completed"));
            }
            return put(ok("Targets"), "data", obj("overall_target", goal, "today_completed_target", reached));
        });
        b.exportOf("export_target_list", TARGETS, "employee_id", "admin_id", t -> target(b, t), "from_date", "created");
        // The older single-number target of an employee
        b.on("add_target", r -> {
            if (st.get("employees", r.p("employee_id")) == null) return fail("No such employee");
            JsonObject t = st.insert("targets", r.form());
            JsonObject res = t.deepCopy();
            return put(put(res, "success", "1"), "message", "Target added");
        });
        b.on("get_target", r -> {
            List<JsonObject> ts = newest(st.find("targets", t -> r.is("employee_id", t)));
            if (ts.isEmpty()) return fail("No target");
            JsonObject t = ts.get(0).deepCopy();
            long reached = Sales.reports(b, r.p("employee_id")).stream().filter(x -> within(x, s(ts.get(0), "created"), "")).count();
            return put(ok("Target"), "details", put(t, "target_achieved_count", String.valueOf(reached)));
        });

        // ---- route plans ----
        b.on("route_plan", r -> {
            if (r.p("route_plan").isEmpty()) return fail("Enter the route plan");
            JsonObject f = r.form("route_id");
            if (r.p("route_id").isEmpty()) put(f, "plan_status", r.p("user_type").matches("admin|employee|sub_admin|sub_empoyees") ? "1" : "0");
            st.save("route_plan", r.p("route_id"), f);
            return r.saved("route_id", "Route plan");
        });
        b.on("get_route_plans", r -> {
            List<String> staff = Accounts.staffIds(b, r.p("user_id"));
            return b.list(r, "data", map(newest(st.find("route_plan", p -> r.p("user_id").equals(s(p, "admin_id"))
                    || ids(s(p, "user_ids")).contains(r.p("user_id")) || staff.contains(s(p, "admin_id")))), p -> routePlan(b, p)));
        });
        b.on("complete_route_plans", r -> {
            List<String> staff = Accounts.staffIds(b, r.p("admin_id"));
            staff.add(r.p("admin_id"));
            return b.list(r, "data", map(newest(st.find("route_plan", p -> (staff.contains(s(p, "admin_id")) || ids(s(p, "user_ids")).stream().anyMatch(staff::contains))
                    && overlaps(p, r.p("start_date"), r.p("end_date")) && typeIs(r.p("type"), p, "plan_status"))), p -> routePlan(b, p)));
        });
        b.on("update_route_plan_status", r -> {
            JsonObject p = st.get("route_plan", r.p("route_id"));
            if (p == null) return fail("No such route plan");
            st.save("route_plan", s(p, "id"), obj("plan_status", r.p("status"), "reason", r.p("reason"), "action_user_id", r.p("action_user_id"),
                    "action_user_type", r.p("action_user_type")));
            return ok("Route plan status updated");
        });
        b.on("export_route_plans", r -> {
            List<String> staff = Accounts.staffIds(b, r.p("admin_id"));
            return b.export("route_plans", map(st.find("route_plan", p -> (staff.contains(s(p, "admin_id")) || ids(s(p, "user_ids")).stream().anyMatch(staff::contains))
                    && overlaps(p, r.p("start_date"), r.p("end_date"))), p -> routePlan(b, p)));
        });

        // ---- geofences, panic ----
        b.on("assign_geofencing", r -> {
            if (st.get("employees", r.p("user_id")) == null) return fail("No such employee");
            JsonObject old = st.first("geofencing", g -> r.is("user_id", g));
            st.save("geofencing", old == null ? "" : s(old, "id"), r.form());
            return ok("Geofence assigned");
        });
        b.on("get_geofencing", r -> b.list(r, "data", Accounts.copies(st.find("geofencing", g -> r.is("user_id", g)))));
        b.on("send_geofencing_notification", r -> {
            if (Accounts.account(b, r.p("user_id")) == null) return fail("No such user");
            st.insert("geofence_events", r.form());
            return ok("Notification sent");
        });
        // A manager in danger sends his position: every employee of his admin within 10 km gets a panic alert.
        b.on("check_employee_live_location", r -> {
            JsonObject m = st.get("manager", r.p("manager_id"));
            if (m == null) return fail("No such manager");
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject e : Accounts.staff(b, s(m, "id"))) {
                if (s(e, "current_latitude").isEmpty() || meters(e, r.p("lat"), r.p("lon")) > 10_000) continue;
                st.insert("panic_locations", obj("employee_id", s(e, "id"), "manager_id", s(m, "id"), "manager_lat", r.p("lat"),
                        "manager_lon", r.p("lon"), "manager_location", r.p("location"), "status", "1"));
                near.add(Accounts.employee(b, e));
            }
            JsonObject res = put(near.isEmpty() ? fail("No employee nearby") : ok("Alert sent to " + near.size() + " employees"), "employees_list", arr(near));
            return put(res, "employees", arr(near));
        });
        b.on("get_panic_locations", r -> b.list(r, "data", map(newest(st.find("panic_locations", p -> r.is("employee_id", p))), p -> {
            JsonObject o = p.deepCopy();
            JsonObject m = st.get("manager", s(p, "manager_id"));
            JsonObject mi = m == null ? null : m.deepCopy();
            if (mi != null) mi.remove("password");
            put(o, "manager_info", mi);
            put(o, "manager_name", s(m, "name"));
            return o;
        })));

        // ---- chat ----
        b.on("send_message_new", r -> {
            if (r.p("message").isEmpty()) return fail("Enter a message");
            st.insert("chat", put(r.form(), "msg_type", "text"));
            return ok("Message sent");
        });
        b.on("send_messagess_new", r -> {
            JsonObject m = st.insert("chat", put(r.form(), "msg_type", r.p("type").isEmpty() ? "media" : r.p("type")));
            b.attach(r, "chat", s(m, "id"));
            return ok("Message sent");
        });
        b.on("get_conversation_new", r -> {
            String a = r.p("sender_id"), c = r.p("receiver_id");
            return b.list(r, "conversation_list", map(st.find("chat", m -> (a.equals(s(m, "sender_id")) && c.equals(s(m, "receiver_id")))
                    || (c.equals(s(m, "sender_id")) && a.equals(s(m, "receiver_id")))), m -> message(b, m)));
        });
        b.on("get_inbox", r -> {
            String me = r.p("user_id");
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject m : st.all("chat")) {
                String other = me.equals(s(m, "sender_id")) ? s(m, "receiver_id") : me.equals(s(m, "receiver_id")) ? s(m, "sender_id") : null;
                if (other != null) {
                    last.remove(other);
                    last.put(other, m);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            last.forEach((other, m) -> {
                JsonObject o = message(b, m);
                JsonObject u = Accounts.account(b, other);
                put(o, "base_id", other);
                put(o, "name", s(u, "name"));
                put(o, "image", s(u, "image"));
                rows.add(o);
            });
            return b.list(r, "inbox_list", newest(rows));
        });

        // ---- resignation ----
        b.on("resignation_form", r -> {
            JsonObject e = st.get("employees", r.p("employee_id"));
            if (e == null) return fail("No such employee");
            JsonObject res = st.insert("resignation", put(put(r.form(), "status", "0"), "admin_id", s(e, "admin_id")));
            b.attach(r, "resignation", s(res, "id"));
            return ok("Resignation submitted");
        });
        b.on("get_resignation", r -> b.list(r, "data", map(scoped(b, "resignation", r.p("user_id"), "employee_id"), x -> {
            JsonObject o = withUser(b, x, "employee_id");
            List<JsonElement> urls = new ArrayList<>();
            for (JsonElement a : b.attachments("resignation", s(x, "id"), null)) urls.add(a.getAsJsonObject().get("attachment"));
            put(o, "attachments", arr(urls));
            return o;
        })));
        b.on("update_resignation_status", r -> {
            JsonObject x = st.get("resignation", r.p("resignation_id"));
            if (x == null) return fail("No such resignation");
            st.save("resignation", s(x, "id"), obj("status", r.p("status"), "reject_reason", r.p("reason")));
            return ok("Resignation status updated");
        });

        // ---- dashboards ----
        b.on("complete_dashboard_count", r -> Accounts.account(b, r.p("admin_id")) == null ? fail("No such user") : put(ok("Counts"), "count", counts(b, r.p("admin_id"))));
        b.on("sub_admin_dashboard", r -> Accounts.account(b, r.p("sub_admin_id")) == null ? fail("No such user") : put(ok("Counts"), "count", counts(b, r.p("sub_admin_id"))));
    }

    /** Whether a row's from_date..to_date (or start_date..end_date, or created) meets the asked range. */
    static boolean overlaps(JsonObject row, String from, String to) {
        LocalDate f = date(from), t = date(to);
        LocalDate a = date(firstOf(row, "from_date", "start_date", "created")), z = date(firstOf(row, "to_date", "end_date"));
        if (z == null) z = a;
        if (a == null) return f == null && t == null;
        return (t == null || !a.isAfter(t)) && (f == null || !z.isBefore(f));
    }
}
