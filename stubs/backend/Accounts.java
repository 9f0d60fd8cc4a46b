// Replacement for the app's backend server (stubs/backend): accounts, logins and the subscription.
// Roles and their tables: admin ("employee" in the app's SessionPrefs), employees ("user"), sub_admin
// ("sub_empoyees") and manager. Every account answers is_prime "0" (unpaid); the payment endpoint only
// records the payment. markPaid, called in-process by a test, is the one way to a paid account.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import static backend.Store.*;

final class Accounts {
    static final String[] ROLES = {"admin", "employees", "sub_admin", "manager"};
    private static final Random RANDOM = new Random();

    /** The table of a name the app uses for a table or a user type. */
    static String table(String name) {
        switch (name == null ? "" : name.toLowerCase()) {
            case "employee": case "admins": return "admin";
            case "user": case "users": case "employees": case "emp": return "employees";
            case "sub_empoyees": case "sub_employees": case "sub_employee": case "sub_admin": case "subadmin": return "sub_admin";
            case "managers": case "manager": return "manager";
            default: return name;
        }
    }

    static JsonObject account(Backend b, String id) {
        for (String t : ROLES) {
            JsonObject a = b.store.get(t, id);
            if (a != null) return a;
        }
        return null;
    }

    static String role(Backend b, JsonObject acc) {
        for (String t : ROLES) if (b.store.all(t).contains(acc)) return t;
        return "";
    }

    /** The admin an account belongs to (an admin belongs to itself). */
    static JsonObject adminOf(Backend b, JsonObject acc) {
        if (acc == null) return null;
        JsonObject a = b.store.get("admin", s(acc, "id"));
        return a != null ? a : b.store.get("admin", s(acc, "admin_id"));
    }

    /** The employees an account sees: an admin's, a sub-admin's assigned ones, a manager's admin's, an employee itself. */
    static List<JsonObject> staff(Backend b, String id) {
        JsonObject acc = account(b, id);
        String role = role(b, acc);
        switch (role) {
            case "admin": return b.store.find("employees", e -> id.equals(s(e, "admin_id")));
            case "manager": return b.store.find("employees", e -> s(acc, "admin_id").equals(s(e, "admin_id")));
            case "sub_admin":
                List<String> mine = ids(s(acc, "employee_ids"));
                return b.store.find("employees", e -> mine.contains(s(e, "id")) || id.equals(s(e, "sub_admin_id")));
            case "employees": return List.of(acc);
            default: return new ArrayList<>();
        }
    }

    static List<String> staffIds(Backend b, String id) {
        List<String> out = new ArrayList<>();
        for (JsonObject e : staff(b, id)) out.add(s(e, "id"));
        return out;
    }

    static void markPaid(Backend b, String adminId, int employees) {
        JsonObject admin = b.store.get("admin", adminId);
        if (admin == null) throw new IllegalArgumentException("No admin " + adminId);
        put(admin, "is_prime", "1");
        put(admin, "plan_title", "Paid plan");
        put(admin, "no_of_employees", String.valueOf(employees));
        put(admin, "validity", LocalDate.now().plusYears(1).toString());
    }

    private static String newPassword() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    private static boolean matches(JsonObject acc, String username, String password) {
        String u = username.trim();
        boolean user = !u.isEmpty() && (u.equalsIgnoreCase(s(acc, "email")) || u.equals(s(acc, "phone")) || u.equals(s(acc, "emp_id")));
        return user && password.equals(s(acc, "password"));
    }

    private static JsonObject version(Backend b, Backend.Req r) {
        String v = r.headers.getOrDefault("version", "");
        boolean match = num(v) >= num(b.version);
        return obj("version", b.version, "description", "", "is_major", "0", "is_match_version", match ? "1" : "0");
    }

    /** Everything the logins and the session refresh read, for an account of any role. */
    static JsonObject details(Backend b, JsonObject acc) {
        JsonObject d = acc.deepCopy();
        d.remove("password");
        String role = role(b, acc);
        JsonObject admin = adminOf(b, acc);
        if (admin == null) admin = new JsonObject();
        for (String k : new String[]{"save_location", "is_live_location", "sales_enable", "bd_pms_enable", "no_of_employees", "accuracy",
                "online_delay", "hidden_modules", "super_admin", "restrict_attendance_time", "restrict_checkout_time"})
            put(d, k, s(admin, k));
        put(d, "accuracy_distance", (int) num(s(admin, "accuracy_distance")));
        put(d, "is_prime", s(admin, "is_prime").equals("1") ? "1" : "0");
        put(d, "admin_type", s(admin, "admin_type"));
        put(d, "admin_id", s(admin, "id"));
        put(d, "admin_info", obj("id", s(admin, "id"), "name", s(admin, "name"), "restrict_attendance_time", s(admin, "restrict_attendance_time"),
                "restrict_checkout_time", s(admin, "restrict_checkout_time"), "appointment_attendance", s(admin, "appointment_attendance"),
                "is_gps_required", s(admin, "is_gps_required"), "accuracy_distance", 0));
        put(d, "manual_emp_id", s(acc, "emp_id"));
        if (role.equals("admin")) {
            put(d, "employees_count", String.valueOf(staff(b, s(acc, "id")).size()));
            put(d, "sub_admin_count", String.valueOf(b.store.find("sub_admin", x -> s(acc, "id").equals(s(x, "admin_id"))).size()));
            put(d, "is_assign_location", "1");
            put(d, "is_shift", "1");
        } else if (role.equals("sub_admin")) {
            put(d, "employeeCount", staff(b, s(acc, "id")).size());
        } else if (role.equals("employees")) {
            String id = s(acc, "id");
            JsonObject shift = b.store.get("emp_shifts", s(acc, "shift_id"));
            if (shift != null) put(d, "shift_details", Work.shift(b, shift));
            put(d, "is_breaking", shift == null ? "0" : s(shift, "breaking_shift"));
            List<JsonObject> subs = new ArrayList<>();
            for (JsonObject sa : b.store.find("sub_admin", x -> ids(s(x, "employee_ids")).contains(id) || s(x, "id").equals(s(acc, "sub_admin_id")))) {
                JsonObject sd = sa.deepCopy();
                sd.remove("password");
                put(sd, "accuracy_distance", 0);
                subs.add(sd);
            }
            put(d, "sub_admin_info", arr(subs));
            JsonObject loc = b.store.first("locations", l -> ids(s(l, "user_ids")).contains(id));
            put(d, "is_location_assigned", loc == null ? "0" : "1");
            put(d, "is_radius", loc == null ? "0" : s(loc, "is_radius"));
            put(d, "radius", loc == null ? "" : s(loc, "radius"));
            put(d, "lat", loc == null ? "" : s(loc, "lat"));
            put(d, "lon", loc == null ? "" : s(loc, "lon"));
            JsonObject branch = Work.branch(b, s(acc, "branch"));
            put(d, "branch_logout_status", branch == null ? "1" : s(branch, "can_logout"));
            JsonObject open = b.store.first("attendance", a -> id.equals(s(a, "user_id")) && on(a, today()) && s(a, "checkout_time").isEmpty());
            put(d, "attendance_id", open == null ? "" : s(open, "id"));
        }
        return d;
    }

    private static Object login(Backend b, Backend.Req r, String table) {
        for (JsonObject acc : b.store.all(table)) {
            if (!matches(acc, r.p("username"), r.p("password"))) continue;
            if (table.equals("employees") && s(acc, "working_status").matches("(?i)terminated|resigned|inactive|0"))
                return fail("Your account is not active. Please contact your admin.");
            if (table.equals("employees") && s(acc, "iemi_number_validation").equals("1") && !s(acc, "iemi_number").isEmpty()
                    && !s(acc, "iemi_number").equals(r.p("iemi_number")))
                return fail("This device is not registered for your account.");
            if (table.equals("employees") && s(acc, "sim_number_validation").equals("1") && !s(acc, "sim_number").isEmpty()
                    && !s(acc, "sim_number").equals(r.p("sim_number")))
                return fail("This SIM is not registered for your account.");
            if (r.p.containsKey("reg_id")) put(acc, "reg_id", r.p("reg_id"));
            if (r.p.containsKey("device_type")) put(acc, "device_type", r.p("device_type"));
            put(acc, "login_status", "1");
            put(acc, "loginStatus", "1");
            return put(put(ok("Login successful"), "details", details(b, acc)), "version", version(b, r));
        }
        return put(fail("Invalid username or password"), "version", version(b, r));
    }

    private static boolean taken(Backend b, String table, String email, String phone, String exceptId) {
        return b.store.first(table, a -> !s(a, "id").equals(exceptId)
                && ((!email.isEmpty() && email.equalsIgnoreCase(s(a, "email"))) || (!phone.isEmpty() && phone.equals(s(a, "phone"))))) != null;
    }

    /** An employee as the lists show it (EmployeeModel). */
    static JsonObject employee(Backend b, JsonObject e) {
        JsonObject o = e.deepCopy();
        JsonObject shift = b.store.get("emp_shifts", s(e, "shift_id"));
        put(o, "shift_name", shift == null ? "" : s(shift, "shift_name"));
        put(o, "shiftName", s(o, "shift_name"));
        JsonObject branch = Work.branch(b, s(e, "branch"));
        if (branch != null) put(o, "branch_name", s(branch, "branch"));
        put(o, "subadmin_id", s(e, "sub_admin_id"));
        for (String doc : new String[]{"adhar", "pan", "passport"}) put(o, doc + "_attachment", b.fileUrl(s(e, doc + "_att_id")));
        put(o, "net_status", online(e) ? "1" : "0");
        o.remove("attachment");
        return o;
    }

    /** Seen (location, mobile status or GPS report) within the last half hour. */
    static boolean online(JsonObject e) {
        String seen = s(e, "last_seen");
        try {
            return !seen.isEmpty() && LocalDateTime.parse(seen, STAMP).isAfter(LocalDateTime.now().minusMinutes(30));
        } catch (RuntimeException ex) {
            return false;
        }
    }

    static List<JsonObject> employees(Backend b, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : rows) out.add(employee(b, e));
        return out;
    }

    static void register(Backend b) {
        Store st = b.store;

        // An admin asks for an account; the password goes out by mail (see Backend.lastMail).
        b.on("register_request_employee", r -> {
            if (r.p("email").isEmpty() || r.p("name").isEmpty()) return fail("Name and email are required");
            for (String t : ROLES) if (taken(b, t, r.p("email"), "", "")) return fail("This email is already registered");
            String password = newPassword();
            JsonObject admin = st.insert("admin", r.form());
            for (Object[] kv : new Object[][]{{"password", password}, {"is_prime", "0"}, {"plan_title", ""}, {"no_of_employees", "0"},
                    {"save_location", "1"}, {"is_live_location", "1"}, {"sales_enable", "1"}, {"bd_pms_enable", "1"}, {"accuracy", "100"},
                    {"accuracy_distance", "100"}, {"online_delay", "5"}, {"hidden_modules", ""}, {"super_admin", "0"},
                    {"is_gps_required", "1"}, {"appointment_attendance", "0"}, {"restrict_attendance_time", ""}, {"restrict_checkout_time", ""}})
                put(admin, (String) kv[0], kv[1]);
            b.mail(r.p("email"), "Your account is ready.\nUsername: " + r.p("email") + "\nPassword: " + password);
            return put(ok("Thank you. Your login details have been sent to " + r.p("email")), "id", s(admin, "id"));
        });
        b.on("employee_login", r -> login(b, r, "admin"));
        b.on("login_tracker_user", r -> login(b, r, "employees"));
        b.on("sub_employee_login", r -> login(b, r, "sub_admin"));
        b.on("manager_login", r -> login(b, r, "manager"));
        b.on("forget_password", r -> {
            for (String t : ROLES) {
                JsonObject acc = st.first(t, a -> !r.p("email").isEmpty() && r.p("email").equalsIgnoreCase(s(a, "email")));
                if (acc == null) continue;
                String password = newPassword();
                put(acc, "password", password);
                b.mail(s(acc, "email"), "Your new password: " + password);
                return ok("A new password has been sent to " + s(acc, "email"));
            }
            return fail("This email is not registered");
        });
        b.on("logout", r -> {
            JsonObject acc = account(b, r.p("userId"));
            if (acc == null) return fail("No such user");
            put(acc, "reg_id", "");
            put(acc, "login_status", "0");
            put(acc, "loginStatus", "0");
            return ok("Logged out");
        });
        b.on("update_password", r -> {
            JsonObject acc = st.get(table(r.p("table")), r.p("id"));
            if (acc == null) acc = account(b, r.p("id"));
            if (acc == null) return fail("No such user");
            if (!s(acc, "password").equals(r.p("currentPassword"))) return fail("Current password is wrong");
            if (r.p("password").isEmpty()) return fail("Enter a new password");
            put(acc, "password", r.p("password"));
            return ok("Password changed");
        });

        // The subscription answers from the admin's stored plan, which only markPaid changes.
        b.on("get_payment_detail", r -> {
            JsonObject admin = adminOf(b, account(b, r.p("user_id")));
            if (admin == null) return fail("No such user");
            boolean paid = s(admin, "is_prime").equals("1");
            JsonObject last = null;
            for (JsonObject p : st.find("payments", p -> s(admin, "id").equals(s(p, "user_id")))) last = p;
            JsonObject sub = obj("id", last == null ? "" : s(last, "id"), "title", paid ? s(admin, "plan_title") : "",
                    "is_prime", paid ? "1" : "0", "user_id", s(admin, "id"), "transaction_id", s(last, "transaction_id"),
                    "amount", s(last, "amount"), "validity", paid ? s(admin, "validity") : "", "created", s(admin, "created"),
                    "updated", s(admin, "updated"), "payment_id", s(last, "id"), "no_of_employees", s(admin, "no_of_employees"));
            JsonObject state = sub.deepCopy();
            put(state, "block", paid ? 0 : 1);
            put(state, "trialBlock", paid ? 0 : 1);
            JsonArray data = new JsonArray();
            data.add(state);
            return put(put(paid ? ok("Subscribed") : fail("No active subscription"), "subscription_details", sub), "data", data);
        });
        // Only records the payment: the payer here would be Play billing, which answers unpaid.
        b.on("payment", r -> {
            if (adminOf(b, account(b, r.p("user_id"))) == null) return fail("No such user");
            st.insert("payments", r.form());
            return fail("Payment recorded; it is not verified, so the subscription is unchanged.");
        });

        // ---- employees ----
        b.on("register_tracker_user", r -> {
            if (st.get("admin", r.p("admin_id")) == null) return fail("No such admin");
            if (r.p("name").isEmpty() || r.p("password").isEmpty()) return fail("Name and password are required");
            if (taken(b, "employees", r.p("email"), r.p("phone"), "")) return fail("An employee with this email or phone already exists");
            JsonObject e = st.insert("employees", r.form());
            put(e, "working_status", s(e, "working_status").isEmpty() ? "Working" : s(e, "working_status"));
            JsonObject res = e.deepCopy();
            res.remove("id");
            return put(put(res, "success", "1"), "message", "Employee registered");
        });
        b.on("update_tracker_user", r -> {
            JsonObject e = st.get("employees", r.p("user_id"));
            if (e == null) return fail("No such employee");
            if (taken(b, "employees", r.p("email"), r.p("phone"), s(e, "id"))) return fail("An employee with this email or phone already exists");
            JsonObject f = r.form("user_id");
            if (r.p("password").isEmpty()) f.remove("password");
            st.save("employees", s(e, "id"), f);
            return put(put(e.deepCopy(), "success", "1"), "message", "Employee updated");
        });
        b.on("delete_user", r -> st.delete("employees", r.p("user_id")) ? ok("Employee deleted") : fail("No such employee"));
        b.on("employees_list", r -> {
            String q = r.p("search").toLowerCase();
            List<JsonObject> rows = employees(b, staff(b, r.p("admin_id")));
            rows.removeIf(e -> !q.isEmpty() && !(s(e, "name") + " " + s(e, "emp_id") + " " + s(e, "phone") + " " + s(e, "email")).toLowerCase().contains(q));
            Object res = b.list(r, "employees_list", rows, "employees");
            if (res instanceof JsonObject) put((JsonObject) res, "added_employees", staff(b, r.p("admin_id")).size());
            return res;
        });
        b.on("sub_admin_employees", r -> b.list(r, "employees_list", employees(b, staff(b, r.p("user_id"))), "employees"));
        b.on("getEmployeeProfile", r -> {
            JsonObject e = st.get("employees", r.p("id"));
            return e == null ? fail("No such employee") : put(ok("Employee"), "data", employee(b, e));
        });
        b.on("getUserStatus", r -> {
            JsonObject acc = account(b, r.p("userId"));
            return acc == null ? fail("No such user") : put(ok("User"), "data", details(b, acc));
        });
        b.on("get_gps_status", r -> {
            JsonObject e = st.get("employees", r.p("employee_id"));
            return e == null ? fail("No such employee") : put(ok("GPS status"), "details", details(b, e));
        });
        b.on("set_gps_status", r -> {
            JsonObject e = st.get("employees", r.p("employee_id"));
            if (e == null) return fail("No such employee");
            put(e, "gps_status", r.p("status"));
            put(e, "last_seen", now());
            return ok("GPS status saved");
        });
        b.on("send_mobile_status", r -> {
            JsonObject e = account(b, r.p("user_id"));
            if (e == null) return fail("No such user");
            put(e, "mobile_status", "1");
            put(e, "last_seen", now());
            return ok("Mobile status saved");
        });
        // Asks the employees for their status: the real server pushes a message; here their status is cleared until they report.
        b.on("check_emp_mobile_status", r -> {
            List<JsonObject> staff = staff(b, r.p("admin_id"));
            for (JsonObject e : staff) put(e, "mobile_status", "0");
            return staff.isEmpty() ? fail("No employees") : ok("Status requested from " + staff.size() + " employees");
        });
        b.on("getOfflineEmployees", r -> {
            List<JsonObject> off = new ArrayList<>();
            for (JsonObject e : staff(b, r.p("admin_id"))) if (!online(e)) off.add(employee(b, e));
            return put(off.isEmpty() ? fail("All employees are online") : ok("Offline employees"), "data", arr(off));
        });
        b.on("export_employees", r -> b.export("employees", employees(b, staff(b, r.p("admin_id")))));

        // ---- sub-admins and managers ----
        b.on("add_sub_empoyee", r -> {
            if (st.get("admin", r.p("admin_id")) == null) return fail("No such admin");
            if (taken(b, "sub_admin", r.p("email"), r.p("phone"), "")) return fail("A sub admin with this email or phone already exists");
            subAdmin(b, st.insert("sub_admin", r.form()));
            return ok("Sub admin added");
        });
        b.on("update_sub_employee", r -> {
            JsonObject sa = st.get("sub_admin", r.p("sub_employee_id"));
            if (sa == null) return fail("No such sub admin");
            JsonObject f = r.form("sub_employee_id");
            if (r.p("password").isEmpty()) f.remove("password");
            subAdmin(b, st.save("sub_admin", s(sa, "id"), f));
            return ok("Sub admin updated");
        });
        b.on("delete_sub_employee", r -> st.delete("sub_admin", r.p("sub_empoyee_id")) ? ok("Sub admin deleted") : fail("No such sub admin"));
        b.on("sub_employee_list", r -> {
            String q = r.p("search").toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sa : st.find("sub_admin", x -> r.p("user_id").equals(s(x, "admin_id"))
                    && (q.isEmpty() || (s(x, "name") + " " + s(x, "phone") + " " + s(x, "email")).toLowerCase().contains(q)))) rows.add(sa.deepCopy());
            // No sub-admins is still a success: the app closes the list screen on any other answer.
            return rows.isEmpty() ? put(ok("No sub admin found"), "sub_employee_list", new JsonArray()) : b.list(r, "sub_employee_list", rows);
        });
        b.on("add_manager", r -> {
            if (st.get("admin", r.p("admin_id")) == null) return fail("No such admin");
            if (taken(b, "manager", r.p("email"), r.p("phone"), r.p("id"))) return fail("A manager with this email or phone already exists");
            JsonObject f = r.form("id");
            if (!r.p("id").isEmpty() && r.p("password").isEmpty()) f.remove("password");
            JsonObject m = st.save("manager", r.p("id"), f);
            return put(r.saved("id", "Manager"), "data", arr(List.of(m.deepCopy())));
        });
        b.on("get_managers", r -> b.list(r, "data", copies(st.find("manager", m -> r.is("admin_id", m)))));
    }

    /** Keeps a sub-admin's branch name next to its branch id, as its list shows "branch". */
    private static void subAdmin(Backend b, JsonObject sa) {
        JsonObject branch = Work.branch(b, s(sa, "branch_id"));
        put(sa, "branch", branch == null ? s(sa, "branch_id") : s(branch, "branch"));
    }

    static List<JsonObject> copies(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(r.deepCopy());
        return out;
    }
}
