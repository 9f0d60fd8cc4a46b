// Replacement for the app's backend server (stubs/backend): appointments and daily status reports,
// sales, services and customers, liaison visits, quotations, business-partner forms, daily sales reports,
// BTL forms, feedback, leads, clients, products, medical sales, lookup tables, uploads, support chat,
// the generic insert/update/delete/get_list_by_table paths and the exports.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import static backend.Store.*;
import static backend.Work.newest;
import static backend.Work.scoped;
import static backend.Work.typeIs;
import static backend.Work.withUser;

final class Sales {
    private static final Random RANDOM = new Random();

    static JsonObject stockist(JsonObject s) {
        return obj("id", s(s, "id"), "name", s(s, "name"), "phone", s(s, "phone"), "admin_id", s(s, "admin_id"),
                "chemist_location", s(s, "location"), "chemist_latitude", s(s, "latitude"), "chemist_longitude", s(s, "longitude"));
    }

    /** Sales an employee reported (daily status reports, sales visits, pharma reports), which his targets count. */
    static List<JsonObject> reports(Backend b, String employeeId) {
        List<JsonObject> out = new ArrayList<>();
        for (String t : new String[]{"daily_status", "sales", "pharma_status"}) out.addAll(b.store.find(t, x -> employeeId.equals(s(x, "user_id"))));
        return out;
    }

    /** The products of a report as lists of product ids, quantities and discounts. */
    private static JsonArray products(Backend b, JsonObject row) {
        List<String> ps = ids(s(row, "product_id")), qs = ids(s(row, "quantity")), ds = ids(s(row, "discount"));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < ps.size(); i++) {
            JsonObject p = b.store.get("target_products", ps.get(i));
            String q = i < qs.size() ? qs.get(i) : "", price = s(p, "price");
            out.add(obj("product_id", ps.get(i), "product_name", s(p, "name"), "quantity", q, "discount", i < ds.size() ? ds.get(i) : "",
                    "discountType", s(row, "discountType"), "product_price", price, "amount", String.valueOf(num(price) * num(q)), "capacity", s(row, "capacity")));
        }
        return arr(out);
    }

    static JsonObject appointment(Backend b, JsonObject a) {
        JsonObject o = withUser(b, a, "user_id");
        put(o, "attachments", b.attachments("appointments", s(a, "id"), null));
        put(o, "final_status", s(a, "status"));
        // A visit with no follow-up has the zero date and time, as the app reads them
        if (s(a, "next_date").isEmpty()) put(o, "next_date", "0000-00-00");
        if (s(a, "next_time").isEmpty()) put(o, "next_time", "00:00:00");
        put(o, "product_details", products(b, a));
        put(o, "aadhar_attachment", b.attachmentsByIds(s(a, "aadhar_attachments")));
        put(o, "cheque_attachment", b.attachmentsByIds(s(a, "cheque_transaction_img")));
        put(o, "license_attachment", b.attachmentsByIds(s(a, "license_images")));
        for (String k : new String[]{"rsh", "asm"}) {
            JsonObject sa = b.store.get("sub_admin", s(a, k + "_id"));
            if (sa != null) put(o, k + "_info", withoutPassword(sa));
        }
        return o;
    }

    /** A visit checked in from its appointment (checkin_time) or as a quick visit of the daily status (status_checkin_time). */
    static boolean checkedIn(JsonObject visit) {
        return !s(visit, "checkin_time").isEmpty() || !s(visit, "status_checkin_time").isEmpty();
    }

    private static JsonObject status(Backend b, JsonObject d) {
        JsonObject o = appointment(b, d);
        put(o, "attachments", b.attachments("daily_status", s(d, "id"), null));
        return o;
    }

    static JsonObject sale(Backend b, JsonObject x) {
        JsonObject o = withUser(b, x, "user_id");
        put(o, "attachments", b.attachments("sales", s(x, "id"), null));
        put(o, "product_details", products(b, x));
        return o;
    }

    static JsonObject service(Backend b, JsonObject x) {
        JsonObject o = withUser(b, x, "user_id");
        put(o, "attachments", b.attachments("services", s(x, "id"), null));
        put(o, "company_address2", s(x, "address2"));
        JsonArray info = new JsonArray();
        for (JsonObject c : b.store.find("customer_product_info", c -> s(x, "id").equals(s(c, "service_id")))) info.add(c.deepCopy());
        put(o, "customer_product_info", info);
        o.remove("otp");
        return o;
    }

    /** A pharma daily report with the names of its place of work and doctor. */
    private static JsonObject pharma(Backend b, JsonObject x) {
        JsonObject o = withFiles(b, x, "pharma_status");
        put(o, "work_place", s(b.store.get("work_place", s(x, "work_place_id")), "name"));
        put(o, "doctor", s(b.store.get("doctors", s(x, "doctor_id")), "name"));
        return o;
    }

    private static JsonObject withFiles(Backend b, JsonObject x, String owner) {
        JsonObject o = withUser(b, x, "user_id");
        put(o, "attachments", b.attachments(owner, s(x, "id"), null));
        return o;
    }

    /** The rows of several comma-separated fields, zipped into one list of objects. */
    private static JsonArray zip(JsonObject row, String[][] keys) {
        List<JsonObject> out = new ArrayList<>();
        List<List<String>> cols = new ArrayList<>();
        int n = 0;
        for (String[] k : keys) {
            List<String> c = List.of(s(row, k[1]).split(",", -1));
            cols.add(c);
            if (!s(row, k[1]).isEmpty()) n = Math.max(n, c.size());
        }
        for (int i = 0; i < n; i++) {
            JsonObject o = new JsonObject();
            for (int k = 0; k < keys.length; k++) put(o, keys[k][0], i < cols.get(k).size() ? cols.get(k).get(i).trim() : "");
            out.add(o);
        }
        return arr(out);
    }

    private static JsonObject customerCnc(JsonObject x) {
        JsonObject o = x.deepCopy();
        put(o, "address_details", zip(x, new String[][]{{"type", "type"}, {"address", "address"}, {"contact_person_name", "contact_person_name"},
                {"designation", "designation"}, {"mobile_no", "mobile_no"}, {"email_id", "email_id"}}));
        put(o, "machine_details", zip(x, new String[][]{{"machine_make", "machine_make"}, {"machine_number", "machine_number"},
                {"no_of_machines", "no_of_machines"}, {"section", "section"}, {"cnc_system", "cnc_system"},
                {"siemens_system_name", "siemens_system_name"}, {"application", "application"}}));
        put(o, "opportunity_details", zip(x, new String[][]{{"product_make", "opportunity_product"}}));
        put(o, "products_details", zip(x, new String[][]{{"product_make", "product_make"}, {"item_description", "item_description"},
                {"part_number", "part_number"}, {"quantity", "quantity"}}));
        put(o, "potential_details", zip(x, new String[][]{{"product_make", "potential_product"}}));
        // The list row shows the first address with its contact.
        JsonArray adrs = o.getAsJsonArray("address_details");
        if (adrs.size() > 0) {
            JsonObject first = adrs.get(0).getAsJsonObject();
            put(o, "address1", s(first, "address"));
            put(o, "concerned_person", s(first, "contact_person_name"));
            put(o, "concerned_person_designation", s(first, "designation"));
        }
        return o;
    }

    /** A business-partner form with its family members, signature and attachments. */
    private static JsonObject bpForm(Backend b, JsonObject x) {
        JsonObject o = withUser(b, x, "employee_id");
        put(o, "family_info", zip(x, new String[][]{{"name", "name"}, {"contact_no", "contact_no"}, {"occupation", "occupation"}, {"relation", "relation"}}));
        put(o, "form_attachments", b.attachmentsByIds(s(x, "attachments")));
        put(o, "signature_image", b.fileUrl(s(x, "signature_id")));
        if (s(o, "bp_code").isEmpty()) put(o, "bp_code", "BP" + s(x, "id"));
        return o;
    }

    private static List<JsonObject> bpForms(Backend b) {
        List<JsonObject> out = new ArrayList<>();
        for (String t : b.store.names()) out.addAll(b.store.find(t, x -> x.has("form_type") && x.has("bp_name")));
        return out;
    }

    /** Customers an employee met: the latest appointment of each company, with how often it was visited. */
    static List<JsonObject> clients(Backend b, List<String> users, String from, String to) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        Map<String, Integer> visits = new LinkedHashMap<>();
        for (JsonObject a : b.store.find("appointments", x -> users.contains(s(x, "user_id")) && within(x, from, to, "date", "created"))) {
            String key = s(a, "user_id") + "|" + s(a, "company_name").toLowerCase() + "|" + s(a, "phone");
            last.remove(key);
            last.put(key, a);
            visits.merge(key, 1, Integer::sum);
        }
        List<JsonObject> out = new ArrayList<>();
        last.forEach((key, a) -> {
            JsonObject o = withUser(b, a, "user_id");
            put(o, "employee_id", s(a, "user_id"));
            put(o, "types", s(a, "type"));
            put(o, "last_date", s(a, "date"));
            put(o, "last_time", s(a, "next_time"));
            put(o, "date1", s(a, "date"));
            put(o, "from_date", from);
            put(o, "to_date", to);
            put(o, "start_date", from);
            put(o, "end_date", to);
            put(o, "get_visiting_count", visits.get(key));
            out.add(o);
        });
        return newest(out);
    }

    private static List<JsonObject> map(List<JsonObject> rows, Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(f.apply(r));
        return out;
    }

    private static String otp() {
        return String.format("%04d", RANDOM.nextInt(10_000));
    }

    private static boolean search(String q, JsonObject row, String... keys) {
        if (q.isEmpty()) return true;
        for (String k : keys) if (s(row, k).toLowerCase().contains(q.toLowerCase())) return true;
        return false;
    }

    static JsonObject withoutPassword(JsonObject x) {
        JsonObject o = x.deepCopy();
        o.remove("password");
        return o;
    }

    /** Keeps one uploaded file per part; answers its id (several ids joined by commas). */
    private static JsonObject upload(Backend b, Backend.Req r, String type, String table) {
        if (r.files.isEmpty()) return fail("No file");
        List<String> ids = new ArrayList<>(), urls = new ArrayList<>();
        for (Backend.Part p : r.files) {
            JsonObject a = b.saveFile(p, type.isEmpty() ? p.name.replace("[]", "") : type, table, "");
            if (!r.p("admin_id").isEmpty()) put(a, "admin_id", r.p("admin_id"));
            ids.add(s(a, "id"));
            urls.add(s(a, "attachment"));
        }
        return put(put(put(ok("File uploaded"), "id", String.join(",", ids)), "attachment", String.join(",", urls)), "type", type);
    }

    static void register(Backend b) {
        Store st = b.store;

        // ---- appointments and daily status reports ----
        b.on("create_tracker_appointment_new", r -> {
            JsonObject f = r.form("appointment_id");
            JsonObject appt = st.get("appointments", r.p("appointment_id"));
            if (appt == null) {
                if (Accounts.account(b, r.p("user_id")) == null) return fail("No such user");
                put(f, "date", date(r.p("next_date")) != null ? r.p("next_date") : today());
                appt = st.insert("appointments", f);
            } else {
                // A status report leaves the visit's own fields as they are where it sends them blank
                for (String k : new ArrayList<>(f.keySet())) if (s(f, k).isEmpty()) f.remove(k);
                st.save("appointments", s(appt, "id"), f);
            }
            if (!r.p("status").isEmpty()) {
                JsonObject d = appt.deepCopy();
                d.remove("id");
                d.remove("created");
                put(d, "appointment_id", s(appt, "id"));
                b.attach(r, "daily_status", s(st.insert("daily_status", d), "id"));
            } else {
                b.attach(r, "appointments", s(appt, "id"));
            }
            return put(ok(r.p("appointment_id").isEmpty() ? "Appointment added" : "Status saved"), "appointment_list", arr(List.of(appointment(b, appt))));
        });
        b.on("add_pharma_daily_status", r -> {
            if (Accounts.account(b, r.p("user_id")) == null) return fail("No such user");
            // An appointment_id naming a stored report updates it; fields sent blank stay as they were
            JsonObject d = st.get("pharma_status", r.p("appointment_id"));
            if (d == null) d = st.insert("pharma_status", r.form());
            else {
                JsonObject f = r.form("appointment_id");
                for (String k : new ArrayList<>(f.keySet())) if (s(f, k).isEmpty()) f.remove(k);
                d = st.save("pharma_status", s(d, "id"), f);
            }
            b.attach(r, "pharma_status", s(d, "id"));
            return put(ok("Daily status saved"), "appointment_list", arr(List.of(pharma(b, d))));
        });
        b.on("get_pharma_daily_status_list", r -> b.list(r, "appointment_list", map(newest(st.find("pharma_status", x -> r.is("user_id", x)
                && on(x, r.p("date")))), x -> pharma(b, x))));
        b.on("appointment_list", r -> b.list(r, "appointment_list", map(st.find("appointments", x -> r.is("user_id", x)
                && within(x, r.p("date"), r.p("end_date").isEmpty() ? r.p("date") : r.p("end_date"), "date")), x -> appointment(b, x))));
        // The day's reports, and the quick visits the screen stored (checked in, with no report of their own)
        b.on("daily_status_list", r -> {
            List<JsonObject> rows = map(newest(st.find("daily_status", x -> r.is("user_id", x) && on(x, r.p("date")))), x -> status(b, x));
            rows.addAll(map(newest(st.find("appointments", x -> r.is("user_id", x) && !s(x, "status_checkin_time").isEmpty() && on(x, r.p("date"), "date")
                    && st.first("daily_status", d -> s(x, "id").equals(s(d, "appointment_id"))) == null)), x -> appointment(b, x)));
            return b.list(r, "appointment_list", rows);
        });
        b.on("checkin_list", r -> r.p.containsKey("search")
                ? b.list(r, "sale_list", map(newest(st.find("sales", x -> r.is("user_id", x) && !s(x, "status_checkin_time").isEmpty()
                && on(x, r.p("date"), "status_checkin_date", "created") && search(r.p("search"), x, "company_name", "concerned_person"))), x -> sale(b, x)))
                : b.list(r, "appointment_list", map(newest(st.find("appointments", x -> r.is("user_id", x)
                && checkedIn(x) && on(x, r.p("date"), "checkin_time", "date"))), x -> appointment(b, x))));
        b.on("visit_list", r -> r.p.containsKey("search")
                ? b.list(r, "sale_list", map(newest(st.find("sales", x -> r.is("user_id", x) && s(x, "status_checkin_time").isEmpty()
                && on(x, r.p("date"), "next_date", "created") && search(r.p("search"), x, "company_name", "concerned_person"))), x -> sale(b, x)))
                : b.list(r, "appointment_list", map(st.find("appointments", x -> r.is("user_id", x)
                && !checkedIn(x) && on(x, r.p("date"), "date")), x -> appointment(b, x))));
        b.on("appointment_detail_new", r -> {
            JsonObject a = st.get("appointments", r.p("appointment_id"));
            JsonObject pharma = st.get("pharma_status", r.p("appointment_id"));
            if (a == null && pharma != null) return put(put(ok("Daily status"), "appointment_details", pharma(b, pharma)), "appointment_list", new JsonArray());
            // A row of the daily status list opens its own report
            JsonObject daily = st.get("daily_status", r.p("appointment_id"));
            if (a == null && daily != null) return put(put(ok("Daily status"), "appointment_details", status(b, daily)), "appointment_list", new JsonArray());
            if (a == null) return fail("No such appointment");
            return put(put(ok("Appointment"), "appointment_details", appointment(b, a)), "appointment_list",
                    arr(map(st.find("daily_status", d -> s(a, "id").equals(s(d, "appointment_id"))), d -> status(b, d))));
        });
        for (String path : new String[]{"complete_daily_status_list", "single_user_daily_status_list"}) b.on(path, r -> {
            String who = r.p(path.startsWith("single") ? "user_id" : "admin_id");
            List<JsonObject> rows = scoped(b, "daily_status", who, "user_id");
            rows.removeIf(d -> !within(d, r.p("start_date"), r.p("end_date")) || !statusWanted(r, d)
                    || (!r.p("product_id").isEmpty() && !ids(s(d, "product_id")).contains(r.p("product_id")))
                    || (!r.p("probab_closing_date").isEmpty() && !r.is("probab_closing_date", d)));
            long interested = rows.stream().filter(d -> s(d, "status").equalsIgnoreCase("interested")).count();
            long checkins = rows.stream().filter(d -> !s(d, "status_checkin_time").isEmpty() || !s(d, "checkin_time").isEmpty()).count();
            Object res = b.list(r, "appointment_list", map(rows, d -> status(b, d)));
            if (res instanceof JsonObject) put((JsonObject) res, "count", obj("interested_count", String.valueOf(interested),
                    "checkin_count", String.valueOf(checkins), "business_hours", "", "travel_time", "", "total_kms_travelled", ""));
            return res;
        });
        b.on("checkin_appointment", r -> visit(b, r, "appointments", "appointment_id", "checkin"));
        b.on("checkout_appointment", r -> visit(b, r, "appointments", "appointment_id", "checkout"));
        b.on("status_checkout_appointment", r -> {
            JsonObject d = st.get("daily_status", r.p("status_id"));
            if (d == null) return fail("No such status");
            JsonObject f = put(r.form("status_id", "user_id"), "status_checkout_time", now());
            st.save("daily_status", s(d, "id"), f);
            if (st.get("appointments", s(d, "appointment_id")) != null) st.save("appointments", s(d, "appointment_id"), f);
            return ok("Checked out");
        });
        b.on("upload_appointment_selfie", r -> upload(b, r, "selfie", "appointments"));
        b.on("reg_done_grand_total", r -> {
            double total = 0;
            for (JsonObject d : st.find("daily_status", x -> r.p("employee_id").equals(s(x, "user_id")) && on(x, r.p("date"))
                    && s(x, "status").toLowerCase().contains("registration"))) total += num(s(d, "package_amount"));
            return put(ok("Grand total"), "data", obj("grandTotal", String.valueOf(total)));
        });
        b.exportOf("appointment_export_excel", "appointments", "user_id", "user_id", x -> appointment(b, x), "date");
        b.exportOf("export_complete_daily_status", "daily_status", "user_id", "admin_id", d -> status(b, d));

        // ---- sales ----
        b.on("create_tracker_sales", r -> {
            if (r.p("sale_id").isEmpty() && Accounts.account(b, r.p("user_id")) == null) return fail("No such user");
            JsonObject x = st.save("sales", r.p("sale_id"), r.form("sale_id"));
            b.attach(r, "sales", s(x, "id"));
            return r.saved("sale_id", "Sale");
        });
        b.on("get_sale_status_list", r -> b.list(r, "sale_list", map(newest(st.find("sales", x -> r.is("user_id", x)
                && on(x, r.p("date"), "status_checkin_date", "created") && search(r.p("search"), x, "company_name", "concerned_person"))), x -> sale(b, x))));

        // ---- services and customers ----
        b.on("create_tracker_service", r -> {
            JsonObject f = r.form("service_id");
            JsonObject old = st.get("services", r.p("service_id"));
            if (old == null) {
                put(f, "service_status", "0");
                if (r.p("is_otp").equals("1")) put(f, "otp", otp());
            }
            JsonObject x = st.save("services", r.p("service_id"), f);
            if (old == null && !s(x, "otp").isEmpty() && !r.p("email").isEmpty())
                b.mail(r.p("email"), "Your service OTP: " + s(x, "otp"));
            b.attach(r, "services", s(x, "id"));
            return put(ok(old == null ? "Service added" : "Service updated"), "id", s(x, "id"));
        });
        b.on("get_service_list", r -> {
            String who = r.p("sub_admin_id").isEmpty() ? r.p("user_id") : r.p("sub_admin_id");
            List<JsonObject> rows = services(b, who);
            rows.removeIf(x -> !on(x, r.p("date"), "meeting_date", "next_date", "created")
                    || !typeIs(r.p("filter"), x, "service_status", "status", "complaint_status")
                    || !typeIs(r.p("type"), x, "screen_type", "customer_type", "visit_type", "types", "service_status"));
            return b.list(r, "service_list", map(rows, x -> service(b, x)), "data");
        });
        b.on("get_user_pending_services", r -> b.list(r, "service_list", map(services(b, r.p("user_id")).stream()
                .filter(x -> !s(x, "complaint_status").equalsIgnoreCase("Complaint Closed")).toList(), x -> service(b, x)), "data"));
        b.on("today_total_services_list", r -> b.list(r, "service_list", map(services(b, r.p("admin_id")).stream()
                .filter(x -> on(x, today())).toList(), x -> service(b, x)), "data"));
        b.on("get_admin_client_list", r -> {
            Map<String, JsonObject> customers = new LinkedHashMap<>();
            for (JsonObject x : services(b, r.p("admin_id"))) customers.putIfAbsent(s(x, "company_name").toLowerCase() + "|" + s(x, "phone"), service(b, x));
            List<JsonObject> rows = new ArrayList<>(customers.values());
            return put(put(rows.isEmpty() ? fail("No record found") : ok("Customers"), "service_list", arr(rows)), "data", arr(rows));
        });
        b.on("update_service_status", r -> {
            JsonObject x = st.get("services", r.p("service_id"));
            if (x == null) return fail("No such service");
            st.save("services", s(x, "id"), obj("service_status", r.p("service_status"), "reject_reason", r.p("reject_reason")));
            return ok("Service status updated");
        });
        // The sales list checks its visits in and out here too, with the type "sales"
        b.on("checkin_service", r -> visit(b, r, r.p("type").equals("sales") ? "sales" : "services", "service_id", "checkin"));
        b.on("checkout_service", r -> visit(b, r, r.p("type").equals("sales") ? "sales" : "services", "service_id", "checkout"));
        b.on("match_service_otp", r -> {
            JsonObject x = st.get("services", r.p("service_id"));
            if (x == null) return fail("No such service");
            if (s(x, "otp").isEmpty() || !s(x, "otp").equals(r.p("otp"))) return fail("Wrong OTP");
            put(x, "verify_otp", "1");
            return ok("OTP verified");
        });
        b.on("add_customers_cnc", r -> {
            if (st.get("admin", r.p("admin_id")) == null) return fail("No such admin");
            st.insert("services", put(put(r.form(), "types", r.p("type").isEmpty() ? "cnc" : r.p("type")), "cnc", "1"));
            return ok("Customer added");
        });
        b.on("get_customers_cnc", r -> b.list(r, "data", map(newest(st.find("services", x -> s(x, "cnc").equals("1") && r.is("admin_id", x))), Sales::customerCnc)));
        b.on("export_complete_services", r -> b.export("services", map(services(b, r.p("admin_id")).stream()
                .filter(x -> within(x, r.p("start_date"), r.p("end_date"))).toList(), x -> service(b, x))));
        b.on("export_service_client_list", r -> b.export("service_clients", map(services(b, r.p("admin_id")).stream()
                .filter(x -> within(x, r.p("start_date"), r.p("end_date")) && (r.p("phone").isEmpty() || r.is("phone", x))).toList(), x -> service(b, x))));

        // ---- liaison, quotations ----
        b.on("create_tracker_liaison", r -> {
            if (r.p("liaison_id").isEmpty() && Accounts.account(b, r.p("user_id")) == null) return fail("No such user");
            JsonObject x = st.save("liaison", r.p("liaison_id"), r.form("liaison_id"));
            b.attach(r, "liaison", s(x, "id"));
            return r.saved("liaison_id", "Visit");
        });
        b.on("get_liaison_list", r -> b.list(r, "liaison_list", map(newest(st.find("liaison", x -> r.is("user_id", x) && on(x, r.p("date")))),
                x -> withFiles(b, x, "liaison"))));
        b.on("create_tracker_quotation", r -> {
            if (r.p("quotation_id").isEmpty() && Accounts.account(b, r.p("user_id")) == null) return fail("No such user");
            JsonObject f = r.form("quotation_id");
            if (r.p("quotation_id").isEmpty() && r.p("status").isEmpty()) put(f, "status", "0");
            JsonObject x = st.save("quotation", r.p("quotation_id"), f);
            b.attach(r, "quotation", s(x, "id"));
            return r.saved("quotation_id", "Quotation");
        });
        b.on("get_quotation_list", r -> b.list(r, "quotation_list", map(newest(st.find("quotation", x -> r.is("user_id", x))), x -> withFiles(b, x, "quotation"))));
        b.on("complete_quotation_list", r -> b.list(r, "quotation_list", map(scoped(b, "quotation", r.p("admin_id"), "user_id").stream()
                .filter(x -> within(x, r.p("start_date"), r.p("end_date"))).toList(), x -> withFiles(b, x, "quotation"))));
        b.exportOf("export_quotation_list", "quotation", "user_id", "admin_id", x -> withFiles(b, x, "quotation"));

        // ---- business-partner forms (stored through the generic insert and update) ----
        b.on("get_silver_gold_registration", r -> {
            List<String> who = Accounts.staffIds(b, r.p("id"));
            who.add(r.p("id"));
            return b.list(r, "data", map(newest(bpForms(b).stream().filter(x -> who.contains(s(x, "employee_id")) || who.contains(s(x, "admin_id"))).toList()), x -> bpForm(b, x)));
        });
        b.on("silver_gold_form_details", r -> {
            JsonObject x = bpForms(b).stream().filter(f -> r.is("id", f)).findFirst().orElse(null);
            return x == null ? fail("No such form") : put(ok("Form"), "data", bpForm(b, x));
        });
        b.on("silver_gold_form_pdf", r -> b.export("bp_form_" + r.p("id"), map(bpForms(b).stream().filter(f -> r.is("id", f)).toList(), x -> bpForm(b, x))));

        // ---- daily sales reports, BTL forms, feedback ----
        b.on("add_daily_sales_report", r -> {
            if (r.p("id").isEmpty() && Accounts.account(b, r.p("employee_id")) == null) return fail("No such user");
            JsonObject x = st.save("daily_sales_report", r.p("id"), r.form("id"));
            return put(r.saved("id", "Report"), "id", s(x, "id"));
        });
        b.on("get_daily_sales_report", r -> {
            List<JsonObject> rows = r.p("result").equals("single") ? newest(st.find("daily_sales_report", x -> r.p("id").equals(s(x, "employee_id"))))
                    : scoped(b, "daily_sales_report", r.p("id"), "employee_id");
            rows.removeIf(x -> !on(x, r.p("date")) || !search(r.p("search"), x, "shop_name", "shopkeeper_name", "mobile_no"));
            return b.list(r, "data", map(rows, x -> {
                JsonObject o = withUser(b, x, "employee_id");
                // emp_id of a report is the colleague's id that the form sent, not the author's
                put(o, "emp_id", s(x, "emp_id"));
                put(o, "shop_photo_url", b.fileUrl(s(x, "shop_photo")));
                o.remove("otp");
                return o;
            }));
        });
        b.on("send_dsr_otp", r -> {
            JsonObject x = st.get("daily_sales_report", r.p("id"));
            if (x == null) return fail("No such report");
            put(x, "otp", otp());
            b.mail(s(x, "email_id").isEmpty() ? s(x, "mobile_no") : s(x, "email_id"), "Your OTP: " + s(x, "otp"));
            return ok("OTP sent");
        });
        b.on("verify_dsr_otp", r -> {
            JsonObject x = st.get("daily_sales_report", r.p("dsr_id"));
            if (x == null) return fail("No such report");
            if (s(x, "otp").isEmpty() || !s(x, "otp").equals(r.p("otp"))) return fail("Wrong OTP");
            put(x, "otp_verified", "1");
            return ok("OTP verified");
        });
        b.on("add_btl_form", r -> {
            if (r.p("id").isEmpty() && Accounts.account(b, r.p("employee_id")) == null) return fail("No such user");
            JsonObject f = r.form("id"), old = st.get("btl_form", r.p("id"));
            // An edit sends only the photos added in it: the form keeps the ones it had
            if (old != null) {
                Set<String> photos = new LinkedHashSet<>(ids(s(old, "activity_photos")));
                photos.addAll(ids(s(f, "activity_photos")));
                put(f, "activity_photos", String.join(",", photos));
            }
            st.save("btl_form", r.p("id"), f);
            return r.saved("id", "Form");
        });
        Function<JsonObject, JsonObject> btl = x -> {
            JsonObject o = withUser(b, x, "employee_id");
            JsonArray selfie = b.attachmentsByIds(s(x, "selfie"));
            put(o, "btl_selfie", selfie.size() == 0 ? null : selfie.get(0));
            put(o, "attachments", b.attachmentsByIds(s(x, "activity_photos")));
            put(o, "rsh_name", s(Accounts.account(b, s(x, "rsh")), "name"));
            put(o, "reporting_manager_name", s(Accounts.account(b, s(x, "reporting_manager")), "name"));
            for (String k : new String[]{"state", "district"}) {
                JsonObject place = b.store.get(k, s(x, k));
                put(o, k + "_name", place == null ? s(x, k) : s(place, "name"));
            }
            return o;
        };
        b.on("get_btl_list", r -> b.list(r, "data", map(scoped(b, "btl_form", r.p("employee_id"), "employee_id"), btl)));
        b.exportOf("export_btl_list", "btl_form", "employee_id", "admin_id", btl);
        b.on("post_feedback", r -> {
            if (r.p("feedback_id").isEmpty() && Accounts.account(b, r.p("employee_id")) == null) return fail("No such user");
            JsonObject f = r.json.deepCopy();
            f.remove("feedback_id");
            if (f.has("productArray")) f.add("products_info", f.remove("productArray"));
            st.save("feedback_form", r.p("feedback_id"), f);
            return ok(r.p("feedback_id").isEmpty() ? "Feedback saved" : "Feedback updated");
        });
        Function<JsonObject, JsonObject> feedback = x -> {
            JsonObject o = withUser(b, x, "employee_id");
            put(o, "attachments", b.attachmentsByIds(s(x, "attachment_id")));
            JsonObject cat = b.store.first("industry", c -> s(x, "category").equals(s(c, "id")));
            put(o, "category_id", s(x, "category"));
            put(o, "category_name", cat == null ? s(x, "category") : s(cat, "name"));
            return o;
        };
        b.on("get_feedback", r -> b.list(r, "data", map(scoped(b, "feedback_form", r.p("user_id"), "employee_id"), feedback)));
        b.on("upload_feedback_attachment", r -> upload(b, r, "feedback", "feedback_form"));
        b.exportOf("export_feedback_report", "feedback_form", "employee_id", "admin_id", feedback);

        // ---- leads (rows come through the generic insert, table "leads"), clients ----
        b.on("getLeads", r -> b.list(r, "data", map(scoped(b, "leads", r.p("id"), "employee_id").stream()
                // The list's filter menu sends a visit status: pending (no status yet), visited or not_visited.
                .filter(x -> typeIs(r.p("type"), x, "status") && (r.p("filter").equalsIgnoreCase("pending")
                        ? s(x, "status").matches("(?i)|0|pending") : typeIs(r.p("filter"), x, "status"))
                        && search(r.p("search"), x, "bp_name", "bp_number", "lead_id", "pincode")).toList(), x -> withUser(b, x, "employee_id"))));
        b.on("view_lead", r -> {
            JsonObject x = st.get("leads", r.p("lead_id"));
            if (x == null) return fail("No such lead");
            put(x, "viewed", now());
            return put(ok("Lead"), "lead", withUser(b, x, "employee_id"));
        });
        b.on("lead_status_count", r -> {
            List<JsonObject> leads = scoped(b, "leads", r.p("id"), "employee_id");
            long visited = leads.stream().filter(x -> s(x, "status").matches("(?i)1|visited")).count();
            long notVisited = leads.stream().filter(x -> s(x, "status").matches("(?i)2|not[ _]?visited")).count();
            return put(ok("Lead counts"), "data", obj("visited", visited, "not_visited", notVisited, "pending", leads.size() - visited - notVisited, "total", leads.size()));
        });
        b.on("client_list", r -> {
            // The app sends sub_admin_id "0" (or nothing) when the user is not a sub-admin.
            String who = r.p("sub_admin_id").matches("0?") ? r.p("user_id") : r.p("sub_admin_id");
            List<String> users = Accounts.staffIds(b, who);
            users.add(who);
            return b.list(r, "appointment_list", clients(b, users, r.p("start_date"), r.p("end_date")).stream()
                    .filter(x -> typeIs(r.p("type"), x, "types", "status") && search(r.p("search"), x, "company_name", "concerned_person", "phone")).toList());
        });
        b.on("all_employees_client_list", r -> b.list(r, "data", clients(b, Accounts.staffIds(b, r.p("admin_id")), r.p("start_date"), r.p("end_date"))));
        b.on("client_export_excel", r -> b.export("clients", clients(b, List.of(r.p("user_id")), r.p("start_date"), r.p("end_date"))));
        b.on("export_complete_client_list", r -> b.export("clients", clients(b, Accounts.staffIds(b, r.p("admin_id")), r.p("start_date"), r.p("end_date"))));

        // ---- customers, stockists, products, medical sales ----
        b.on("add_ichhapurti_customers", r -> {
            if (st.get("admin", r.p("admin_id")) == null) return fail("No such admin");
            JsonObject x = st.insert("ichhapurti_customers", r.form());
            put(x, "customer_id", "C" + s(x, "id"));
            return put(ok("Customer added"), "id", s(x, "id"));
        });
        b.on("getIchhapurtiCustomers", r -> b.list(r, "data", Accounts.copies(newest(st.find("ichhapurti_customers", x -> r.is("admin_id", x)
                && search(r.p("search"), x, "name", "phone", "customer_id"))))));
        b.on("add_super_stockist", r -> {
            if (r.p("name").isEmpty()) return fail("Enter a name");
            st.save("super_stockist", r.p("id"), r.form("id"));
            return r.saved("id", "Stockist");
        });
        b.on("get_super_stockist", r -> {
            List<JsonObject> rows = map(st.find("super_stockist", x -> r.is("admin_id", x)), Sales::stockist);
            return put(put(rows.isEmpty() ? fail("No record found") : ok("Stockists"), "data", arr(rows)), "list", arr(rows));
        });
        b.on("add_products", r -> {
            if (r.p("name").isEmpty()) return fail("Enter a product name");
            st.save("target_products", r.p("product_id"), r.form("product_id"));
            return r.saved("product_id", "Product");
        });
        b.on("get_products_list", r -> b.list(r, "data", Accounts.copies(newest(st.find("target_products", x -> r.is("admin_id", x)
                && search(r.p("search"), x, "name"))))));
        b.on("get_employees_products_list", r -> {
            JsonObject e = st.get("employees", r.p("employee_id"));
            if (e == null) return fail("No such employee");
            List<String> targeted = new ArrayList<>();
            for (JsonObject t : st.find(Work.TARGETS, t -> r.is("employee_id", t))) targeted.addAll(ids(s(t, "product_id")));
            return b.list(r, "data", Accounts.copies(st.find("target_products", x -> s(e, "admin_id").equals(s(x, "admin_id"))
                    && (targeted.isEmpty() || targeted.contains(s(x, "id"))))));
        });
        Function<JsonObject, JsonObject> medical = x -> {
            JsonObject o = withUser(b, x, "user_id");
            List<JsonElement> urls = new ArrayList<>();
            for (JsonElement a : b.attachments("bd_pms", s(x, "id"), null)) urls.add(a.getAsJsonObject().get("attachment"));
            put(o, "attachments", arr(urls));
            return o;
        };
        b.on("create_tracker_bd_pms_status", r -> {
            if (r.p("id").isEmpty() && Accounts.account(b, r.p("user_id")) == null) return fail("No such user");
            JsonObject x = st.save("bd_pms", r.p("id"), r.form("id"));
            b.attach(r, "bd_pms", s(x, "id"));
            return r.saved("id", "Status");
        });
        b.on("get_bd_pms_list", r -> b.list(r, "data", map(newest(st.find("bd_pms", x -> ids(r.p("user_id")).contains(s(x, "user_id")) && on(x, r.p("date")))), medical)));
        b.on("get_bd_pms_detail", r -> {
            JsonObject x = st.get("bd_pms", r.p("id"));
            return x == null ? fail("No such record") : put(ok("Record"), "data", medical.apply(x));
        });
        b.exportOf("export_complete_bd_pms", "bd_pms", "user_id", "admin_id", medical);

        // ---- lookup tables (filled through the generic insert) ----
        b.on("get_industry", r -> b.list(r, "data", map(st.find("industry", x -> typeIs(r.p("type"), x, "type")
                && (r.p("admin_id").isEmpty() || s(x, "admin_id").isEmpty() || r.is("admin_id", x))), x -> {
            JsonObject o = x.deepCopy();
            if (s(o, "complaint").isEmpty()) put(o, "complaint", s(x, "name"));
            return o;
        })));
        b.on("get_visit_types", r -> b.list(r, "data", map(st.find("visit_types", x -> typeIs(r.p("type"), x, "type", "tracker_status_type")), x -> {
            JsonObject o = x.deepCopy();
            if (s(o, "visit_type").isEmpty()) put(o, "visit_type", s(x, "name"));
            return o;
        })));
        b.on("get_list_by_table", r -> {
            String table = Accounts.table(r.p("table"));
            List<JsonObject> rows = map(st.find(table, x -> (r.p("column").isEmpty() || r.p("value").isEmpty() || r.p("value").equals(s(x, r.p("column"))))
                    && search(r.p("search"), x, "name", "number")), Sales::withoutPassword);
            // The allowance screens take the first charge entry as "none chosen"
            if (table.equals("allowance_charges")) rows.add(0, obj("name", "Select Charges"));
            return b.list(r, "data", rows, "list");
        });
        b.on("get_hospital_list", r -> b.list(r, "data", Accounts.copies(st.find("hospitals", x -> (r.p("admin_id").isEmpty() || r.is("admin_id", x))
                && (r.p("workplace_id").isEmpty() || r.is("workplace_id", x))))));
        b.on("get_dcr_attachments", r -> b.list(r, "data", map(newest(st.find("attachments", a -> r.is("admin_id", a) && s(a, "owner").equals("dcr_attachments"))),
                a -> obj("id", s(a, "id"), "admin_id", s(a, "admin_id"), "created", s(a, "created"), "attachment", s(a, "attachment")))));

        // ---- generic table paths ----
        b.on("insert", r -> {
            String table = Accounts.table(r.p("table"));
            if (table.isEmpty()) return fail("No table");
            if (table.equals(Work.TASKS)) return Work.addTasks(b, r.form()).isEmpty() ? fail("Select an employee") : ok("Task assigned");
            JsonObject x = st.insert(table, r.form("table"));
            return put(ok("Saved"), "id", s(x, "id"));
        });
        b.on("update", r -> {
            String table = Accounts.table(r.p("table"));
            JsonObject x = st.get(table, r.p("id"));
            // The app updates leads under the task table (LeadsActivity's reassign, AddLeadActivity's status).
            if (x == null && table.equals(Work.TASKS) && st.get("leads", r.p("id")) != null) x = st.get(table = "leads", r.p("id"));
            if (x == null) return fail("No such record");
            JsonObject f = r.form("table", "id");
            if (table.equals("leads")) for (String k : new String[]{"disposition", "sub_disposition"}) if (f.has("ff_" + k)) put(f, k, s(f, "ff_" + k));
            st.save(table, s(x, "id"), f);
            return ok("Updated");
        });
        b.on("delete", r -> {
            String table = Accounts.table(r.p("table"));
            // The app names an attachment by its kind (dcr_attachments, appointment_attachments); all are rows of "attachments"
            if (table.endsWith("_attachments")) table = "attachments";
            if (table.equals(Work.TASKS)) st.all("task_details").removeIf(d -> r.p("id").equals(s(d, "target_id")));
            return st.delete(table, r.p("id")) ? ok("Deleted") : fail("No such record");
        });

        // ---- uploads ----
        b.on("upload_attachment", r -> upload(b, r, "", r.p("table")));
        b.on("upload_single_attachment", r -> upload(b, r, "", r.p("table")));
        b.on("upload_multiple_attachments", r -> upload(b, r, "", r.p("table")));
        b.on("upload_personal_info_attachments", r -> upload(b, r, r.p("type"), "employees"));
        b.on("upload_attendance_attachment", r -> upload(b, r, r.p("type"), "attendance"));

        // ---- support chat, help ----
        b.on("add_support_customer", r -> {
            if (r.p("email_id").isEmpty()) return fail("Enter your email");
            JsonObject old = st.first("support_customers", x -> r.p("email_id").equalsIgnoreCase(s(x, "email_id")));
            JsonObject x = st.save("support_customers", old == null ? "" : s(old, "id"), r.form());
            return put(ok("Chat started"), "id", Integer.parseInt(s(x, "id")));
        });
        b.on("send_customer_message", r -> {
            JsonObject c = st.first("support_customers", x -> r.p("email_id").equalsIgnoreCase(s(x, "email_id")));
            if (c == null) return fail("Start the chat first");
            if (r.p("message").isEmpty()) return fail("Enter a message");
            boolean customer = r.p("sender_type").isEmpty() || r.p("sender_type").equalsIgnoreCase("customer");
            JsonObject m = put(r.form(), "customer_id", s(c, "id"));
            put(m, "sender_id", customer ? s(c, "id") : "0");
            put(m, "receiver_id", customer ? "0" : s(c, "id"));
            st.insert("support_chat", m);
            return ok("Message sent");
        });
        b.on("get_customer_support_chat", r -> {
            JsonObject c = st.first("support_customers", x -> r.p("email_id").equalsIgnoreCase(s(x, "email_id")));
            if (c == null) return fail("No chat yet");
            return b.list(r, "support_chat", Accounts.copies(st.find("support_chat", m -> s(c, "id").equals(s(m, "customer_id")))));
        });
        b.on("get_customer_conversation", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.all("support_customers")) {
                List<JsonObject> msgs = st.find("support_chat", m -> s(c, "id").equals(s(m, "customer_id")));
                JsonObject o = msgs.isEmpty() ? new JsonObject() : msgs.get(msgs.size() - 1).deepCopy();
                for (String k : new String[]{"email_id", "mobile", "name"}) put(o, k.equals("email_id") ? "email" : k, s(c, k));
                put(o, "sender_id", s(c, "id"));
                rows.add(o);
            }
            return b.list(r, "data", newest(rows));
        });
        b.on("need_help", r -> {
            st.insert("help_requests", r.form());
            return ok("We will contact you soon");
        });
    }

    private static boolean statusWanted(Backend.Req r, JsonObject d) {
        if (r.p("all").equals("1")) return true;
        String st = s(d, "status").toLowerCase();
        boolean any = false, hit = false;
        String[][] flags = {{"interested", "interested"}, {"not_interested", "not interested"}, {"registration_done", "registration done"}};
        for (String[] f : flags) if (r.p(f[0]).equals("1")) {
            any = true;
            hit |= st.equals(f[1]) || st.replace('_', ' ').equals(f[1]);
        }
        if (r.p("visited").equals("1")) {
            any = true;
            hit |= !s(d, "status_checkin_time").isEmpty() || !s(d, "checkin_time").isEmpty();
        }
        if (r.p("not_visited").equals("1")) {
            any = true;
            hit |= s(d, "status_checkin_time").isEmpty() && s(d, "checkin_time").isEmpty();
        }
        return !any || hit;
    }

    /** Services an account sees: its own, its employees' and those its admin made. */
    private static List<JsonObject> services(Backend b, String who) {
        List<String> staff = Accounts.staffIds(b, who);
        staff.add(who);
        return newest(b.store.find("services", x -> !s(x, "cnc").equals("1")
                && (staff.contains(s(x, "user_id")) || who.equals(s(x, "admin_id")) || who.equals(s(x, "sub_admin_id")))));
    }

    /** Check-in or check-out at a visit: the address and position sent, and the time now. */
    private static Object visit(Backend b, Backend.Req r, String table, String idKey, String what) {
        JsonObject x = b.store.get(table, r.p(idKey));
        if (x == null) return fail("No such visit");
        if (what.equals("checkin") && !s(x, "checkin_time").isEmpty() && r.p("type").isEmpty()) return fail("Already checked in");
        JsonObject f = r.form(idKey, "user_id", "type");
        put(f, what + "_time", now());
        if (!r.p("type").isEmpty()) put(f, what + "_type", r.p("type"));
        b.store.save(table, s(x, "id"), f);
        JsonObject u = Accounts.account(b, r.p("user_id").isEmpty() ? s(x, "user_id") : r.p("user_id"));
        if (u != null) Work.seen(u, r.p(what + "_latitude"), r.p(what + "_longitude"), r.p(what + "_address"));
        return ok(what.equals("checkin") ? "Checked in" : "Checked out");
    }
}
