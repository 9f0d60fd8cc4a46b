/*
 * Seeds the test backend through the same form-encoded HTTP endpoints the app calls, so tests
 * start with accounts and records already stored. post is the one transport, and admin, employee,
 * staff and subAdmin build on it. They then recover ids and passwords from the backend's stored
 * rows or its last mail. Every helper throws IllegalStateException when the expected row, mail
 * match or connection is absent, so a failed seed stops the test at once.
 */
package cylanor.chase.employee;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Puts accounts and records on the backend's replacement through its own HTTP endpoints, as the app or the
 * admin would have done before a test begins.
 */
final class Seed {
    /**
     * Static helpers only; the class is never instantiated.
     */
    private Seed() {
    }

    /** A form post to an endpoint of the replacement; answers its JSON. */
    static JsonObject post(String path, String... keysAndValues) {
        StringBuilder body = new StringBuilder();
        // Arguments come as key, value pairs, so their count must be even; an odd count reads past
        // the end of the array and throws. For example, ("a","1","b","x y") gives a=1&b=x+y.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(keysAndValues[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8));
        }
        try {
            // The path is appended to the backend's base URL exactly as given; no separating slash
            // is added here.
            HttpURLConnection c = (HttpURLConnection) new URL(JobTest.backend.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Responses with status 400 or above are read from the error stream, so an error body
            // is parsed too. A body that is not a JSON object throws.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            // Wraps the checked IOException so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** An admin account as a registration makes it: id, email and the mailed password. */
    static final class Account {
        final String id;
        final String email;
        final String password;

        Account(String id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
        }
    }

    /** Registers an admin; paid says whether a test's own call then marks the account paid. */
    static Account admin(String name, String email, boolean paid) {
        // The phone is fixed, and the company name is the given name plus " Ltd".
        JsonObject answer = post("register_request_employee", "name", name, "email", email, "phone", "9000000001",
                "company_name", name + " Ltd", "address", "Sector 17");
        String id = answer.get("id").getAsString();
        // The password is not chosen here. It is read from the registration mail as the first run
        // of non-space characters after "Password: ".
        Matcher m = Pattern.compile("Password: (\\S+)").matcher(JobTest.backend.lastMail(email));
        if (!m.find()) throw new IllegalStateException("no password mailed");
        if (paid) JobTest.backend.markPaid(id);
        return new Account(id, email, m.group(1));
    }

    /** An employee of the admin, as the admin's add-employee form registers one. */
    static Account employee(Account admin, String name, String email, String phone, String password) {
        post("register_tracker_user", "admin_id", admin.id, "name", name, "email", email, "phone", phone,
                "password", password, "designation", "Sales executive");
        // The register answer is not read. The new id is found by scanning the employees table for
        // the email, and the first match wins if emails repeat.
        for (JsonObject row : JobTest.backend.rows("employees")) {
            if (email.equals(row.get("email").getAsString())) return new Account(row.get("id").getAsString(), email, password);
        }
        throw new IllegalStateException("employee not stored");
    }

    /** A sub-admin or a manager of the admin, as the admin's add forms register them (path add_sub_empoyee or add_manager). */
    static Account staff(String path, Account admin, String name, String email, String password) {
        post(path, "admin_id", admin.id, "name", name, "email", email, "phone", "9100000000", "password", password);
        // Any path other than add_manager is taken to store a sub_admin row.
        String table = path.equals("add_manager") ? "manager" : "sub_admin";
        for (JsonObject row : JobTest.backend.rows(table)) {
            if (email.equals(row.get("email").getAsString())) return new Account(row.get("id").getAsString(), email, password);
        }
        throw new IllegalStateException(table + " not stored");
    }

    /** A sub-admin looking after the given employees (ids joined by commas), as the admin's add form leaves it. */
    static Account subAdmin(Account admin, String name, String email, String password, String employeeIds) {
        Account sub = staff("add_sub_empoyee", admin, name, email, password);
        // A second call assigns the given employees and sets every permission flag to "0".
        post("update_sub_employee", "sub_employee_id", sub.id, "employee_ids", employeeIds, "address", "Sector 22", "designation", "Supervisor", "is_ta_da", "0", "is_leave", "0",
                "is_history", "0", "is_notice", "0", "is_consolidate", "0");
        return sub;
    }
}
