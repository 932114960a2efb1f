/*
 * Stand-in for the hospital back end: the routes of the login variants, the My tab and its
 * settings, visitor mode and the app update. See BackendServer for the protocol. Rows:
 * data.json ("users", "employees", "departments") and data-account.json ("appGestures", "appVersions",
 * and their own sample users, cards and details); "smsCodes" and "webLogins" are filled by the app.
 * The app gesture is kept in the user's "gesture_psw" (as setGesture keeps it), else in
 * "appGestures"; an employee's contact details and visibility switches in "employees".
 */
package com.hr.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] VISIBILITY_FIELDS = {"m_mobile_visible", "m_office_phone_visible",
            "m_min_phone_visible", "m_email_visible"};

    private AccountRoutes() {
    }

    static void register() {
        // account, gesture_pwd: the user (as the password login answers it) when the gesture is right.
        BackendServer.ROUTES.put("gestureLogin", AccountRoutes::gestureLogin);
        // account, user_password, gesture_psw: a new app gesture, the password checked first.
        BackendServer.ROUTES.put("resetGesture", AccountRoutes::resetGesture);
        // user_id, old_pwd, new_pwd: a new password when the old one is right.
        BackendServer.ROUTES.put("changePassword", AccountRoutes::changePassword);
        // employee_id and one of the m_*_visible switches ("0"/"1").
        BackendServer.ROUTES.put("updateVisibility", AccountRoutes::updateVisibility);
        // Forgotten password: the account's mobile number, an SMS code, the code, the new password.
        BackendServer.ROUTES.put("forgetCheckAccount", AccountRoutes::forgetCheckAccount);
        BackendServer.ROUTES.put("forgetSendCode", AccountRoutes::forgetSendCode);
        BackendServer.ROUTES.put("forgetCheckCode", AccountRoutes::forgetCheckCode);
        BackendServer.ROUTES.put("forgetResetPassword", AccountRoutes::forgetResetPassword);
        // uuid (the web login page's QR text), account: logs that page in.
        BackendServer.ROUTES.put("qrLogin", AccountRoutes::qrLogin);
        // apk_type: the published versions, newest first.
        BackendServer.ROUTES.put("versionCheck", AccountRoutes::versionCheck);
        // The files: the new version's APK and the offline contacts database.
        BackendServer.ROUTES.put("download/deanoffice.apk", AccountRoutes::apk);
        BackendServer.ROUTES.put("download/contacts.db", AccountRoutes::contactsDb);
        // account: the employee record with the My tab's details (contacts, switches, photo).
        BackendServer.Handler employeeInfo = BackendServer.ROUTES.get("employeeInfo");
        BackendServer.ROUTES.put("employeeInfo", p -> employeeInfo(employeeInfo, p));
    }

    // ---------------------------------------------------------------------------- login ----

    private static JsonObject user(String account) throws BackendServer.Refused {
        JsonObject user = empty(account) ? null : BackendServer.find(BackendServer.table("users"), "account", account);
        if (user == null) {
            throw new BackendServer.Refused("账号不存在");
        }
        return user;
    }

    private static Object gestureLogin(Map<String, String> p) throws BackendServer.Refused {
        JsonObject user = user(p.get("account"));
        String gesture = p.get("gesture_pwd");
        String stored = BackendServer.str(user, "gesture_psw");
        if (stored.isEmpty()) {
            JsonObject row = BackendServer.find(BackendServer.table("appGestures"), "account", p.get("account"));
            stored = row == null ? "" : BackendServer.str(row, "gesture_psw");
        }
        if (stored.isEmpty() || !stored.equals(gesture)) {
            throw new BackendServer.Refused("手势密码错误");
        }
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.remove("gesture");
        data.remove("gesture_psw");
        data.addProperty("token", UUID.randomUUID().toString());
        return data;
    }

    private static Object resetGesture(Map<String, String> p) throws BackendServer.Refused {
        JsonObject user = user(p.get("account"));
        if (!BackendServer.str(user, "password").equals(p.get("user_password"))) {
            throw new BackendServer.Refused("密码错误，无法重置手势密码");
        }
        String gesture = p.get("gesture_psw");
        if (empty(gesture) || gesture.length() < 4) {
            throw new BackendServer.Refused("至少连接4个点");
        }
        user.addProperty("gesture_psw", gesture);
        return "success";
    }

    private static Object changePassword(Map<String, String> p) throws BackendServer.Refused {
        String userId = p.get("user_id");
        JsonObject user = empty(userId) ? null : BackendServer.find(BackendServer.table("users"), "userId", userId);
        if (user == null) {
            throw new BackendServer.Refused("用户不存在");
        }
        if (!BackendServer.str(user, "password").equals(p.get("old_pwd"))) {
            throw new BackendServer.Refused("原密码错误");
        }
        if (empty(p.get("new_pwd"))) {
            throw new BackendServer.Refused("新密码不能为空");
        }
        user.addProperty("password", p.get("new_pwd"));
        return "success";
    }

    // -------------------------------------------------------------------- forgot password ----

    /** The account's mobile number: its employee's, else its own "mobile". */
    private static String mobileOf(JsonObject user) {
        JsonObject employee = employee(BackendServer.str(user, "empId"));
        String mobile = employee == null ? "" : BackendServer.str(employee, "employee_mobile");
        return mobile.isEmpty() ? BackendServer.str(user, "mobile") : mobile;
    }

    private static Object forgetCheckAccount(Map<String, String> p) throws BackendServer.Refused {
        JsonObject user = user(p.get("account"));
        String mobile = mobileOf(user);
        if (mobile.length() < 7) {
            throw new BackendServer.Refused("该账号未绑定手机号，请联系管理员");
        }
        JsonObject data = new JsonObject();
        data.addProperty("mobileToHide", mobile);
        data.addProperty("mobileToShow", masked(mobile));
        data.addProperty("EMPLSOURCE", BackendServer.str(user, "emplSource"));
        return data;
    }

    private static Object forgetSendCode(Map<String, String> p) throws BackendServer.Refused {
        JsonObject user = user(p.get("account"));
        String mobile = mobileOf(user);
        if (!mobile.equals(p.get("mobileTel"))) {
            throw new BackendServer.Refused("手机号与账号不符");
        }
        List<JsonObject> codes = BackendServer.table("smsCodes");
        codes.removeIf(row -> p.get("account").equals(BackendServer.str(row, "account")));
        JsonObject row = new JsonObject();
        row.addProperty("account", p.get("account"));
        row.addProperty("mobileTel", mobile);
        row.addProperty("msgcode", String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
        row.addProperty("verified", "0");
        codes.add(row);
        return new BackendServer.Coded("0", null, "验证码已发送至" + masked(mobile));
    }

    private static Object forgetCheckCode(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = BackendServer.find(BackendServer.table("smsCodes"), "account", String.valueOf(p.get("account")));
        if (row == null || !BackendServer.str(row, "msgcode").equals(p.get("msgcode"))
                || !BackendServer.str(row, "mobileTel").equals(p.get("mobileTel"))) {
            throw new BackendServer.Refused("验证码错误");
        }
        row.addProperty("verified", "1");
        return new BackendServer.Coded("0", null, "验证成功");
    }

    private static Object forgetResetPassword(Map<String, String> p) throws BackendServer.Refused {
        JsonObject user = user(p.get("account"));
        JsonObject row = BackendServer.find(BackendServer.table("smsCodes"), "account", p.get("account"));
        if (row == null || !"1".equals(BackendServer.str(row, "verified"))) {
            throw new BackendServer.Refused("请先验证手机号");
        }
        if (empty(p.get("new_pwd"))) {
            throw new BackendServer.Refused("新密码不能为空");
        }
        user.addProperty("password", p.get("new_pwd"));
        BackendServer.table("smsCodes").remove(row);
        return new BackendServer.Coded("0", null, "密码重置成功，请重新登录");
    }

    // ---------------------------------------------------------------------- web QR login ----

    private static Object qrLogin(Map<String, String> p) throws BackendServer.Refused {
        String uuid = p.get("uuid");
        if (empty(uuid) || !uuid.contains("zdyfyhias")) {
            throw new BackendServer.Refused("二维码无效，请刷新网页后重试");
        }
        user(p.get("account"));
        if (BackendServer.find(BackendServer.table("webLogins"), "uuid", uuid) != null) {
            throw new BackendServer.Refused("二维码已使用，请刷新网页后重试");
        }
        JsonObject row = new JsonObject();
        row.addProperty("uuid", uuid);
        row.addProperty("account", p.get("account"));
        row.addProperty("time", System.currentTimeMillis());
        BackendServer.table("webLogins").add(row);
        return new BackendServer.Coded("0", null, "网页登录成功");
    }

    // --------------------------------------------------------------------------- My tab ----

    private static JsonObject employee(String employeeId) {
        return empty(employeeId) ? null : BackendServer.find(BackendServer.table("employees"), "employee_id", employeeId);
    }

    private static Object updateVisibility(Map<String, String> p) throws BackendServer.Refused {
        JsonObject employee = employee(p.get("employee_id"));
        if (employee == null) {
            throw new BackendServer.Refused("员工不存在");
        }
        boolean any = false;
        for (String field : VISIBILITY_FIELDS) {
            String value = p.get(field);
            if (value == null) {
                continue;
            }
            if (!"0".equals(value) && !"1".equals(value)) {
                throw new BackendServer.Refused("参数错误 " + field);
            }
            if ("m_min_phone_visible".equals(field)) {
                employee.addProperty(field, value);
            } else {
                employee.addProperty(field, Integer.parseInt(value));
            }
            any = true;
        }
        if (!any) {
            throw new BackendServer.Refused("缺少参数");
        }
        return "设置成功";
    }

    /**
     * The record employeeInfo answers (base: the route registered before, or one built from the
     * user), with the employee's contact details, switches and photo added.
     */
    private static Object employeeInfo(BackendServer.Handler base, Map<String, String> p) throws BackendServer.Refused {
        JsonObject user = user(p.get("account"));
        JsonArray records;
        Object answer = base == null ? null : base.handle(p);
        if (answer instanceof JsonArray) {
            records = (JsonArray) answer;
        } else {
            records = new JsonArray();
            JsonObject e = new JsonObject();
            e.addProperty("employee_id", BackendServer.str(user, "empId"));
            e.addProperty("user_id", BackendServer.str(user, "userId"));
            e.addProperty("employee_name", BackendServer.str(user, "userName"));
            e.addProperty("employee_identitycard", BackendServer.str(user, "idCard"));
            records.add(e);
        }
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            JsonObject employee = employee(BackendServer.str(user, "empId"));
            if (employee != null) {
                for (Map.Entry<String, JsonElement> f : employee.entrySet()) {
                    if (!record.has(f.getKey()) || BackendServer.str(record, f.getKey()).isEmpty()) {
                        record.add(f.getKey(), f.getValue().deepCopy());
                    }
                }
            }
            record.addProperty("virtual_dept_name", BackendServer.str(user, "deptName"));
            if (!BackendServer.str(user, "photo").isEmpty()) {
                record.addProperty("employee_photo", BackendServer.str(user, "photo"));
            }
        }
        return records;
    }

    // --------------------------------------------------------------------------- update ----

    private static Object versionCheck(Map<String, String> p) {
        JsonArray versions = new JsonArray();
        Object rows = BackendServer.query("appVersions").eq("apk_type").orderBy("apk_newest_v_num", true).handle(p);
        for (JsonObject row : castRows(rows)) {
            String address = BackendServer.str(row, "apk_download_addr");
            if (!address.isEmpty() && !address.startsWith("http")) {
                row.addProperty("apk_download_addr", "http://127.0.0.1:" + BackendServer.port() + "/mobile-interface/" + address);
            }
            versions.add(row);
        }
        return versions;
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> castRows(Object rows) {
        return (List<JsonObject>) rows;
    }

    /** The new version's package: 256 KB of stand-in bytes (no real APK is published here). */
    private static Object apk(Map<String, String> p) {
        byte[] bytes = new byte[256 * 1024];
        new java.util.Random(42).nextBytes(bytes);
        bytes[0] = 'P';
        bytes[1] = 'K';
        return bytes;
    }

    /**
     * The offline contacts database: an SQLite file with M_EMPLOYEE, M_FICTITIOUS_DEPT, M_DEPT_TYPE
     * and M_PUBLIC_BOOK made from the "employees", "departments", "deptTypes" and "publicBook" rows
     * (a column per field, named in capitals).
     * It is written with Android's SQLite, so this route needs the Android classes (the app's
     * Robolectric host); without them it refuses.
     */
    private static Object contactsDb(Map<String, String> p) throws BackendServer.Refused {
        File file = null;
        try {
            file = File.createTempFile("contacts", ".db");
            file.delete();
            android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null);
            try {
                fill(db, "M_EMPLOYEE", "EMPLOYEE_ID", BackendServer.table("employees"));
                fill(db, "M_FICTITIOUS_DEPT", "DEPT_ID", BackendServer.table("departments"));
                fill(db, "M_DEPT_TYPE", "ID", BackendServer.table("deptTypes"));
                fill(db, "M_PUBLIC_BOOK", "ID", BackendServer.table("publicBook"));
            } finally {
                db.close();
            }
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException | RuntimeException | LinkageError e) {
            throw new BackendServer.Refused("通讯录生成失败: " + e);
        } finally {
            if (file != null) {
                file.delete();
                new File(file.getPath() + "-journal").delete();
            }
        }
    }

    private static void fill(android.database.sqlite.SQLiteDatabase db, String table, String key, List<JsonObject> rows) {
        if (rows.isEmpty()) {
            return;
        }
        StringBuilder create = new StringBuilder("CREATE TABLE \"").append(table).append("\" (");
        boolean first = true;
        for (Map.Entry<String, JsonElement> f : rows.get(0).entrySet()) {
            String column = f.getKey().toUpperCase(Locale.ROOT);
            boolean number = f.getValue().isJsonPrimitive() && f.getValue().getAsJsonPrimitive().isNumber();
            create.append(first ? "" : ", ").append('"').append(column).append("\" ")
                    .append(number ? "INTEGER" : "TEXT").append(column.equals(key) ? " PRIMARY KEY" : "");
            first = false;
        }
        db.execSQL(create.append(')').toString());
        for (JsonObject row : rows) {
            android.content.ContentValues values = new android.content.ContentValues();
            for (Map.Entry<String, JsonElement> f : row.entrySet()) {
                String column = f.getKey().toUpperCase(Locale.ROOT);
                JsonElement v = f.getValue();
                if (v.isJsonNull()) {
                    values.putNull(column);
                } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                    values.put(column, v.getAsLong());
                } else {
                    values.put(column, BackendServer.str(row, f.getKey()));
                }
            }
            db.insert("\"" + table + "\"", null, values);
        }
    }

    // ---------------------------------------------------------------------------- util ----

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** "13800000001" as "138****0001". */
    private static String masked(String mobile) {
        return mobile.length() < 7 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }
}
