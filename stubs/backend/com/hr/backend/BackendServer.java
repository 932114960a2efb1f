/*
 * Stand-in for the hospital's back end (the "mobile-interface" HTTP server the app talks to, which
 * is not available). Our own small server on 127.0.0.1, built on the JDK's com.sun.net.httpserver
 * and Gson. It answers the app's request paths from the sample records in data.json:
 *   POST {base}api/{code}    numeric type codes (ApiRequest, HttpClientUtil), form parameters
 *   POST {base}api/{name}    the typed request classes (net.request.*), form parameters
 *   GET/POST {base}{path}    the "*.action" paths the screens build, query or form parameters
 * where {base} is "/mobile-interface/" (a path without it is taken as it is). Every answer is
 * {"resCode":"0","resMsg":...,"data":...}; a refusal has another resCode and the reason in resMsg.
 * A handler that answers a byte[] sends it as a file instead (downloads), one that answers an Html
 * sends the page (the H5 pages).
 * What the app saves is kept in memory, so a later query returns it; data.json is not written.
 *
 * Start: java -cp <classes>:<gson.jar> com.hr.backend.BackendServer [port] [data.json]
 * In a test: int port = BackendServer.start(0); ... BackendServer.stop();
 */
package com.hr.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    /** The data file used when none is named: stubs/backend/data.json under the working directory. */
    public static final String DEFAULT_DATA = "stubs/backend/data.json";

    /** The data-*.json files beside data.json in the order they are read (a shared table's rows follow it). */
    private static final List<String> DATA_ORDER = Arrays.asList("data-start.json", "data-account.json",
            "data-messaging.json", "data-office.json", "data-dashboards.json", "data-clinical.json",
            "data-consultation.json", "data-internet-hospital.json", "data-devices.json");

    private static final String CONTEXT = "/mobile-interface/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpServer server;

    /** Tables: every top-level array of data.json, by its key; rows are JSON objects. */
    private static final Map<String, List<JsonObject>> TABLES = new LinkedHashMap<>();
    /** Every other top-level value of data.json, by its key. */
    private static final Map<String, JsonElement> VALUES = new LinkedHashMap<>();
    /** Route key (type code, endpoint name or path) to its handler. */
    static final Map<String, Handler> ROUTES = new LinkedHashMap<>();

    private BackendServer() {
    }

    // ================================================================================ routes ====
    // Core routes here; each area of the app keeps its routes in a class of its own in this package (a static
    // register() putting into ROUTES) and adds one call below; its rows go in data-<area>.json.
    // Keys: a type code ("20015"), a typed request's endpoint name ("login") or a path under the
    // base ("list/patient.action").

    private static void registerRoutes() {
        // ---- core: login and the work menu ----
        ROUTES.put("login", BackendServer::login);
        ROUTES.put("salaryLogin", BackendServer::salaryLogin);
        ROUTES.put("userMenus", BackendServer::userMenus);
        ROUTES.put("30004", BackendServer::saveUserMenus);
        // multipart upload (part "mFile", imgType, isPic, acount): kept in "uploads"; answers its address.
        ROUTES.put("savePic.action", BackendServer::savePic);
        StartRoutes.register();
        DashboardRoutes.register();
        OfficeRoutes.register();
        ClinicalRoutes.register();
        ConsultationRoutes.register();
        InternetHospitalRoutes.register();
        MessagingRoutes.register();
        DeviceRoutes.register();
        AccountRoutes.register();
    }

    // ============================================================================= lifecycle ====

    /** Starts on 127.0.0.1 with the default data file; port 0 takes a free port. */
    public static int start(int port) throws IOException {
        return start(port, DEFAULT_DATA);
    }

    /** Starts on 127.0.0.1 with the given data file and returns the bound port. */
    public static synchronized int start(int port, String dataFile) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already running on port " + server.getAddress().getPort());
        }
        load(dataFile);
        ROUTES.clear();
        registerRoutes();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", exchange -> {
            BUSY.incrementAndGet();
            try {
                serve(exchange);
            } finally {
                BUSY.decrementAndGet();
            }
        });
        s.setExecutor(Executors.newCachedThreadPool());
        s.start();
        server = s;
        return s.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The bound port while running, else -1 (for answers that hold the server's own address). */
    /** How many requests are being answered now. */
    public static int busy() {
        return BUSY.get();
    }

    private static final AtomicInteger BUSY = new AtomicInteger();

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String data = args.length > 1 ? args[1] : DEFAULT_DATA;
        int bound = start(port, data);
        System.out.println("backend stand-in on http://127.0.0.1:" + bound + CONTEXT + " (data " + data + ")");
    }

    private static synchronized void load(String dataFile) throws IOException {
        TABLES.clear();
        VALUES.clear();
        MENU_LAYOUTS.clear();
        // data.json, then each data-*.json beside it (an area's own tables and values).
        List<Path> files = new ArrayList<>();
        files.add(Paths.get(dataFile));
        Path dir = Paths.get(dataFile).toAbsolutePath().getParent();
        try (DirectoryStream<Path> others = Files.newDirectoryStream(dir, "data-*.json")) {
            for (Path other : others) {
                files.add(other);
            }
        }
        files.subList(1, files.size()).sort(Comparator.comparingInt((Path f) -> DATA_ORDER.indexOf(f.getFileName().toString()))
                .thenComparing(Comparator.naturalOrder()));
        for (Path file : files) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                    if (e.getValue().isJsonArray()) {
                        List<JsonObject> rows = TABLES.computeIfAbsent(e.getKey(), k -> new ArrayList<>());
                        for (JsonElement row : e.getValue().getAsJsonArray()) {
                            rows.add(row.getAsJsonObject());
                        }
                    } else {
                        VALUES.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
    }

    // ============================================================================== protocol ====

    /** Turns the request's parameters into the answer's data; throws Refused to say no. */
    public interface Handler {
        Object handle(Map<String, String> params) throws Refused;
    }

    /** An accepted answer whose service marks success with another resCode than "0". */
    public static final class Coded {
        final String resCode;
        final Object data;
        String resMsg = "success";
        /** Fields the answer carries beside resCode, resMsg and data. */
        final JsonObject extra = new JsonObject();

        public Coded(String resCode, Object data) {
            this.resCode = resCode;
            this.data = data;
        }

        /** An answer with its own resMsg (a message the app shows). */
        public Coded(String resCode, Object data, String resMsg) {
            this(resCode, data);
            this.resMsg = resMsg;
        }

        /** Adds a top-level field to the answer (e.g. an upload's relativePath). */
        public Coded with(String field, String value) {
            extra.addProperty(field, value);
            return this;
        }
    }

    /** An H5 page the app's WebView loads: answered as HTML, without the envelope. */
    public static final class Html {
        final String text;

        public Html(String text) {
            this.text = text;
        }
    }

    /** A refusal: answered with resCode "1" (or the given code) and the reason as resMsg. */
    public static final class Refused extends Exception {
        private static final long serialVersionUID = 1L;
        final String resCode;

        public Refused(String message) {
            this("1", message);
        }

        public Refused(String resCode, String message) {
            super(message);
            this.resCode = resCode;
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            String path = exchange.getRequestURI().getPath();
            String key = path.startsWith(CONTEXT) ? path.substring(CONTEXT.length())
                    : path.startsWith("/") ? path.substring(1) : path;
            if (key.startsWith("api/")) {
                key = key.substring(4);
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(type, body, params);
            }
            Handler handler = ROUTES.get(key);
            if (handler == null) {
                status = 404;
                answer.addProperty("resCode", "404");
                answer.addProperty("resMsg", "no such interface: " + key);
                answer.add("data", JsonNull.INSTANCE);
            } else {
                Object data;
                synchronized (BackendServer.class) {
                    data = handler.handle(params);
                }
                if (data instanceof byte[] || data instanceof Html) {
                    // a file (downloads) or an H5 page: sent as it is, without the envelope
                    byte[] file = data instanceof Html ? ((Html) data).text.getBytes(StandardCharsets.UTF_8) : (byte[]) data;
                    exchange.getResponseHeaders().set("Content-Type", data instanceof Html ? "text/html;charset=UTF-8" : "application/octet-stream");
                    exchange.sendResponseHeaders(200, file.length);
                    try (OutputStream os = exchange.getResponseBody()) {
                        os.write(file);
                    }
                    return;
                }
                String resCode = "0";
                String resMsg = "success";
                JsonObject extra = null;
                if (data instanceof Coded) {
                    resCode = ((Coded) data).resCode;
                    resMsg = ((Coded) data).resMsg;
                    extra = ((Coded) data).extra;
                    data = ((Coded) data).data;
                }
                answer.addProperty("resCode", resCode);
                answer.addProperty("resMsg", resMsg);
                answer.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                if (extra != null) {
                    for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
                        answer.add(e.getKey(), e.getValue());
                    }
                }
            }
        } catch (Refused r) {
            answer.addProperty("resCode", r.resCode);
            answer.addProperty("resMsg", r.getMessage());
            answer.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            status = 500;
            answer.addProperty("resCode", "500");
            answer.addProperty("resMsg", String.valueOf(e));
            answer.add("data", JsonNull.INSTANCE);
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /**
     * The text fields of a multipart/form-data body (uploads); a file part is kept as its file
     * name, under its field name.
     */
    private static void parseMultipart(String type, byte[] body, Map<String, String> into) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        // ISO-8859-1 keeps every byte as one char, so binary file parts do not disturb the split
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = new String(part.substring(0, headerEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            into.put(name.group(1), file.find() ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ============================================================== general handler kinds ====

    /** The rows of a table (created empty when data.json has none). */
    public static List<JsonObject> table(String name) {
        return TABLES.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A top-level value of data.json that is not a table, answered as it is. */
    public static Handler fixed(String key) {
        return params -> {
            JsonElement value = VALUES.get(key);
            return value == null ? JsonNull.INSTANCE : value.deepCopy();
        };
    }

    /** A query on a table; see {@link Query}. */
    public static Query query(String table) {
        return new Query(table);
    }

    /**
     * Rows of a table that pass every filter whose parameter was sent non-empty. Answered as the
     * list of rows, or with {@link #paged()} as {"total": matches, "rows": one page}, the page
     * chosen by the parameters "page" (from 1) and "rows" (page size; all when absent).
     */
    public static final class Query implements Handler {
        private final String table;
        private final List<String[]> equal = new ArrayList<>();
        private final List<String[]> like = new ArrayList<>();
        private final List<String[]> from = new ArrayList<>();
        private final List<String[]> to = new ArrayList<>();
        private String orderField;
        private boolean descending;
        private boolean paged;

        Query(String table) {
            this.table = table;
        }

        /** The row's field equals the parameter of the same name. */
        public Query eq(String field) {
            return eq(field, field);
        }

        /** The row's field equals the parameter (for a comma list: one of its items). */
        public Query eq(String param, String field) {
            equal.add(new String[]{param, field});
            return this;
        }

        /** One of the fields contains the parameter. */
        public Query like(String param, String... fields) {
            String[] spec = new String[fields.length + 1];
            spec[0] = param;
            System.arraycopy(fields, 0, spec, 1, fields.length);
            like.add(spec);
            return this;
        }

        /** The field (a date or time text) is at or after the parameter. */
        public Query from(String param, String field) {
            from.add(new String[]{param, field});
            return this;
        }

        /** The field is at or before the parameter; a date alone covers the whole day. */
        public Query to(String param, String field) {
            to.add(new String[]{param, field});
            return this;
        }

        /** Sorted by the field, numbers as numbers. */
        public Query orderBy(String field, boolean descending) {
            this.orderField = field;
            this.descending = descending;
            return this;
        }

        public Query paged() {
            this.paged = true;
            return this;
        }

        @Override
        public Object handle(Map<String, String> p) {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject row : table(table)) {
                if (matches(row, p)) {
                    hits.add(row.deepCopy());
                }
            }
            if (orderField != null) {
                Comparator<JsonObject> c = (a, b) -> compare(str(a, orderField), str(b, orderField));
                hits.sort(descending ? c.reversed() : c);
            }
            if (!paged) {
                return hits;
            }
            int size = intParam(p, "rows", hits.size());
            int page = Math.max(1, intParam(p, "page", 1));
            int start = Math.min(hits.size(), (page - 1) * Math.max(size, 0));
            int end = Math.min(hits.size(), start + Math.max(size, 0));
            JsonObject result = new JsonObject();
            result.addProperty("total", hits.size());
            result.add("rows", GSON.toJsonTree(hits.subList(start, end)));
            return result;
        }

        private boolean matches(JsonObject row, Map<String, String> p) {
            for (String[] f : equal) {
                String v = p.get(f[0]);
                if (v != null && !v.isEmpty() && !oneOf(str(row, f[1]), v)) {
                    return false;
                }
            }
            for (String[] f : like) {
                String v = p.get(f[0]);
                if (v == null || v.isEmpty()) {
                    continue;
                }
                boolean any = false;
                for (int i = 1; i < f.length && !any; i++) {
                    any = str(row, f[i]).contains(v);
                }
                if (!any) {
                    return false;
                }
            }
            for (String[] f : from) {
                String v = p.get(f[0]);
                if (v != null && !v.isEmpty() && str(row, f[1]).compareTo(v) < 0) {
                    return false;
                }
            }
            for (String[] f : to) {
                String v = p.get(f[0]);
                if (v != null && !v.isEmpty()) {
                    String field = str(row, f[1]);
                    String bound = field.length() > v.length() ? field.substring(0, v.length()) : field;
                    if (bound.compareTo(v) > 0) {
                        return false;
                    }
                }
            }
            return true;
        }

        private static boolean oneOf(String value, String list) {
            for (String item : list.split(",")) {
                if (item.equals(value)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Saves the sent parameters as a row of the table: the row whose key field equals the key
     * parameter is updated, otherwise a row is added with a new key. Answers the saved row.
     */
    public static Handler save(String tableName, String keyField) {
        return p -> {
            List<JsonObject> rows = table(tableName);
            String key = p.get(keyField);
            JsonObject row = key == null || key.isEmpty() ? null : find(rows, keyField, key);
            if (row == null) {
                row = new JsonObject();
                row.addProperty(keyField, key == null || key.isEmpty() ? nextKey(rows, keyField) : key);
                rows.add(row);
            }
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (!e.getKey().equals(keyField)) {
                    row.addProperty(e.getKey(), e.getValue());
                }
            }
            return row.deepCopy();
        };
    }

    /** Deletes the rows whose key field is one of the key parameter's comma-separated values. */
    public static Handler delete(String tableName, String keyField) {
        return p -> {
            String keys = p.get(keyField);
            if (keys == null || keys.isEmpty()) {
                throw new Refused("缺少参数 " + keyField);
            }
            int before = table(tableName).size();
            table(tableName).removeIf(row -> Query.oneOf(str(row, keyField), keys));
            return before - table(tableName).size();
        };
    }

    public static JsonObject find(List<JsonObject> rows, String field, String value) {
        for (JsonObject row : rows) {
            if (value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** A field as text; "" when missing or null. */
    public static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String nextKey(List<JsonObject> rows, String keyField) {
        long max = 0;
        for (JsonObject row : rows) {
            try {
                max = Math.max(max, Long.parseLong(str(row, keyField)));
            } catch (NumberFormatException e) {
                return UUID.randomUUID().toString();
            }
        }
        return String.valueOf(max + 1);
    }

    private static int intParam(Map<String, String> p, String name, int fallback) {
        try {
            return Integer.parseInt(p.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    // =================================================================== core handlers ====

    /**
     * An uploaded file (its part "mFile", kept by name only): a row of "uploads" with the name, kind
     * (isPic) and account; answers the stored file's address as data and its path under the server
     * as "relativePath".
     */
    private static Object savePic(Map<String, String> p) throws Refused {
        String name = p.get("mFile");
        if (name == null || name.isEmpty()) {
            throw new Refused("没有上传文件");
        }
        String type = p.get("imgType");
        String relative = "upload/" + UUID.randomUUID() + (type == null || type.isEmpty() ? "" : "." + type);
        String url = "http://127.0.0.1:" + port() + CONTEXT + relative;
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("isPic", p.get("isPic"));
        row.addProperty("account", p.get("user_only_account"));
        row.addProperty("relativePath", relative);
        row.addProperty("url", url);
        table("uploads").add(row);
        return new Coded("0", url).with("relativePath", relative);
    }

    /**
     * account (the account, or the employee id the login screen pre-fills) + passwd: the user row
     * without its secrets, with a fresh token.
     */
    private static Object login(Map<String, String> p) throws Refused {
        String account = p.get("account");
        JsonObject byEmpId = account == null || account.isEmpty() || find(table("users"), "account", account) != null
                ? null : find(table("users"), "empId", account);
        JsonObject user = userWithPassword(byEmpId == null ? account : str(byEmpId, "account"), p.get("passwd"));
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.remove("gesture");
        data.addProperty("token", UUID.randomUUID().toString());
        return data;
    }

    /** account + type "1" (passwd) or "0" (gesture): "success" when it matches. */
    private static Object salaryLogin(Map<String, String> p) throws Refused {
        if ("0".equals(p.get("type"))) {
            JsonObject user = find(table("users"), "account", String.valueOf(p.get("account")));
            String gesture = p.get("gesture");
            if (user == null || gesture == null || gesture.isEmpty() || !gesture.equals(str(user, "gesture"))) {
                throw new Refused("手势密码错误");
            }
        } else {
            userWithPassword(p.get("account"), p.get("passwd"));
        }
        return "success";
    }

    private static JsonObject userWithPassword(String account, String password) throws Refused {
        if (account == null || account.isEmpty() || password == null || password.isEmpty()) {
            throw new Refused("请输入账号或密码");
        }
        JsonObject user = find(table("users"), "account", account);
        if (user == null || !password.equals(str(user, "password"))) {
            throw new Refused("账号或密码错误");
        }
        return user;
    }

    /** The work menu as the user (userId, or account) last arranged it, by level then order. */
    private static Object userMenus(Map<String, String> p) throws Refused {
        JsonObject user = userOf(p);
        String userId = str(user, "userId");
        Map<String, JsonObject> arranged = MENU_LAYOUTS.getOrDefault(userId, new HashMap<>());
        JsonArray rows = new JsonArray();
        List<JsonObject> menus = new ArrayList<>();
        for (JsonObject menu : table("menus")) {
            JsonObject row = menu.deepCopy();
            JsonObject own = arranged.get(str(row, "MENU_ALIAS"));
            if (own != null) {
                for (Map.Entry<String, JsonElement> e : own.entrySet()) {
                    row.add(e.getKey(), e.getValue());
                }
            }
            row.addProperty("MENU_ACCOUNT", str(user, "account"));
            menus.add(row);
        }
        menus.sort((a, b) -> {
            int byLevel = compare(str(a, "MENU_LEVEL"), str(b, "MENU_LEVEL"));
            return byLevel != 0 ? byLevel : compare(str(a, "MENU_ORDER"), str(b, "MENU_ORDER"));
        });
        for (JsonObject row : menus) {
            rows.add(row);
        }
        return rows;
    }

    /** Saved arrangements: userId to menu alias to the fields the app sent (type 30004). */
    private static final Map<String, Map<String, JsonObject>> MENU_LAYOUTS = new HashMap<>();

    /** userMenus (a JSON array of rows with MENU_ALIAS) + userId: keeps the user's arrangement. */
    private static Object saveUserMenus(Map<String, String> p) throws Refused {
        JsonObject user = userOf(p);
        JsonArray rows;
        try {
            rows = JsonParser.parseString(String.valueOf(p.get("userMenus"))).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refused("菜单数据格式错误");
        }
        Map<String, JsonObject> arranged = MENU_LAYOUTS.computeIfAbsent(str(user, "userId"), k -> new HashMap<>());
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("MENU_ALIAS")) {
                arranged.put(row.get("MENU_ALIAS").getAsString(), row.deepCopy());
            }
        }
        return rows.size();
    }

    /** The user named by the userId parameter, or by the account parameter. */
    private static JsonObject userOf(Map<String, String> p) throws Refused {
        String userId = p.get("userId");
        JsonObject user = userId == null || userId.isEmpty() ? null : find(table("users"), "userId", userId);
        if (user == null && p.get("account") != null) {
            user = find(table("users"), "account", p.get("account"));
        }
        if (user == null) {
            throw new Refused("用户不存在");
        }
        return user;
    }
}
