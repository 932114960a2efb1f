/*
 * Part of the back-end stand-in (see BackendServer): the statistics dashboards. Every figure comes
 * from data-dashboards.json:
 *   "dashboardStats": one row per answer: {"code": type code or endpoint name, "mode": kind of period,
 *                     "offset": period, "data": ...}
 *   "dashboardDepts": the departments of the statistics department drawer (deptList, deptSearch).
 * A request's period is its "searchTime" (or "date") parameter: "yyyy" (a year), "yyyy-M" (a month)
 * or "yyyy-M-d" (a day), months and days padded or not; a "dateSign" of 1 (year) or 2 (month)
 * names the period of a date written longer (a day sent for its month). Its offset is how many
 * of those periods it lies before today (0 this day/month/year, -1 the one before...). The
 * answer is the data of the row of the code for that kind of period ("mode" 1 year, 2 month, 3 day) with that offset, else
 * of the code's row without an offset; a row field other than code/mode/offset/data/dept must
 * equal the parameter of the same name when that is sent. Rows
 * with a "dept" are department figures: the rows of the departments in "deptCodes" (comma list;
 * all when empty) are merged, summing the "value" of items with the same "name" and joining other
 * lists. In answer texts "{p-N}" is the name of the period N before the requested one and
 * "{y-N}" the same period N years before, written like the request's period. A list answer is cut
 * to "topNum"/"topNumber" items when one is sent. A date that does not read, or that lies after
 * today, is refused.
 */
package com.hr.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DashboardRoutes {

    private static final Set<String> ROW_KEYS = new LinkedHashSet<>(Arrays.asList("code", "offset", "mode", "data", "dept"));
    private static final Pattern DATE = Pattern.compile("(\\d{4})(?:-(\\d{1,2})(?:-(\\d{1,2}))?)?");
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([py])([+-]\\d+)}");

    private DashboardRoutes() {
    }

    static void register() {
        for (JsonObject row : BackendServer.table("dashboardStats")) {
            final String code = BackendServer.str(row, "code");
            BackendServer.ROUTES.put(code, p -> stats(code, p));
        }
        BackendServer.ROUTES.put("deptList", BackendServer.query("dashboardDepts"));
        // The statistics drawer searches its departments; the department chooser (which sends the
        // departments already "chosen") searches the hospital's departments.
        final BackendServer.Handler drawer = BackendServer.query("dashboardDepts")
                .like("searchName", "permission_name", "permission_pinyin");
        final BackendServer.Handler chooser = BackendServer.query("departments")
                .like("searchName", "dept_name", "dept_id", "dept_pinyin");
        BackendServer.ROUTES.put("deptSearch", p -> (p.containsKey("chosen") ? chooser : drawer).handle(p));
    }

    /** A requested period: its mode (1 year, 2 month, 3 day, 0 none) and first day. */
    private static final class Period {
        final int mode;
        final LocalDate start;

        Period(int mode, LocalDate start) {
            this.mode = mode;
            this.start = start;
        }

        Period plus(int periods) {
            switch (mode) {
                case 1:
                    return new Period(mode, start.plusYears(periods));
                case 2:
                    return new Period(mode, start.plusMonths(periods));
                default:
                    return new Period(mode, start.plusDays(periods));
            }
        }

        int offsetFromToday() {
            LocalDate today = LocalDate.now();
            switch (mode) {
                case 1:
                    return start.getYear() - today.getYear();
                case 2:
                    return (int) ChronoUnit.MONTHS.between(today.withDayOfMonth(1), start);
                case 3:
                    return (int) ChronoUnit.DAYS.between(today, start);
                default:
                    return 0;
            }
        }

        String name() {
            switch (mode) {
                case 1:
                    return String.valueOf(start.getYear());
                case 2:
                    return String.format("%d-%02d", start.getYear(), start.getMonthValue());
                default:
                    return start.toString();
            }
        }
    }

    private static Period period(Map<String, String> p) throws BackendServer.Refused {
        String text = p.get("searchTime");
        if (text == null || text.isEmpty()) {
            text = p.get("date");
        }
        if (text == null || text.isEmpty()) {
            return new Period(0, LocalDate.now());
        }
        Matcher m = DATE.matcher(text.trim());
        try {
            if (m.matches()) {
                int year = Integer.parseInt(m.group(1));
                String sign = p.get("dateSign");
                if (m.group(2) == null || "1".equals(sign)) {
                    return new Period(1, LocalDate.of(year, 1, 1));
                }
                int month = Integer.parseInt(m.group(2));
                if (m.group(3) == null || "2".equals(sign)) {
                    return new Period(2, LocalDate.of(year, month, 1));
                }
                return new Period(3, LocalDate.of(year, month, Integer.parseInt(m.group(3))));
            }
        } catch (java.time.DateTimeException e) {
            // falls through to the refusal
        }
        throw new BackendServer.Refused("日期格式不正确：" + text);
    }

    private static Object stats(String code, Map<String, String> p) throws BackendServer.Refused {
        Period period = period(p);
        int offset = period.offsetFromToday();
        if (offset > 0) {
            throw new BackendServer.Refused("统计数据截至今日，所选日期尚无数据：" + period.name());
        }
        List<JsonObject> exact = new ArrayList<>();
        List<JsonObject> fallback = new ArrayList<>();
        for (JsonObject row : BackendServer.table("dashboardStats")) {
            if (!code.equals(BackendServer.str(row, "code")) || !matches(row, p)) {
                continue;
            }
            String rowMode = BackendServer.str(row, "mode");
            if (!rowMode.isEmpty() && period.mode != 0 && Integer.parseInt(rowMode) != period.mode) {
                continue;
            }
            String rowOffset = BackendServer.str(row, "offset");
            if (rowOffset.isEmpty()) {
                fallback.add(row);
            } else if (Integer.parseInt(rowOffset) == offset) {
                exact.add(row);
            }
        }
        List<JsonObject> rows = exact.isEmpty() ? fallback : exact;
        if (rows.isEmpty()) {
            return JsonNull.INSTANCE;
        }
        JsonElement data = rows.get(0).has("dept") ? merge(forDepts(rows, p.get("deptCodes")))
                : rows.get(0).get("data").deepCopy();
        data = names(data, period);
        return top(data, p);
    }

    /** Every other field of the row equals the parameter of its name, when that is sent. */
    private static boolean matches(JsonObject row, Map<String, String> p) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (ROW_KEYS.contains(e.getKey())) {
                continue;
            }
            String sent = p.get(e.getKey());
            if (sent != null && !sent.isEmpty() && !sent.equals(BackendServer.str(row, e.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private static List<JsonElement> forDepts(List<JsonObject> rows, String deptCodes) {
        Set<String> wanted = new LinkedHashSet<>();
        if (deptCodes != null && !deptCodes.isEmpty()) {
            wanted.addAll(Arrays.asList(deptCodes.split(",")));
        }
        List<JsonElement> chosen = new ArrayList<>();
        for (JsonObject row : rows) {
            if (wanted.isEmpty() || wanted.contains(BackendServer.str(row, "dept"))) {
                chosen.add(row.get("data"));
            }
        }
        return chosen;
    }

    /** Several departments' answers as one: see the class comment. */
    private static JsonElement merge(List<JsonElement> parts) {
        if (parts.isEmpty()) {
            return JsonNull.INSTANCE;
        }
        JsonElement result = parts.get(0).deepCopy();
        for (int i = 1; i < parts.size(); i++) {
            result = merge(result, parts.get(i));
        }
        return result;
    }

    private static JsonElement merge(JsonElement a, JsonElement b) {
        if (a.isJsonObject() && b.isJsonObject()) {
            JsonObject out = a.getAsJsonObject().deepCopy();
            for (Map.Entry<String, JsonElement> e : b.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), out.has(e.getKey()) ? merge(out.get(e.getKey()), e.getValue())
                        : e.getValue().deepCopy());
            }
            return out;
        }
        if (a.isJsonArray() && b.isJsonArray()) {
            JsonArray out = a.getAsJsonArray().deepCopy();
            if (isNamedValues(out) && isNamedValues(b.getAsJsonArray())) {
                Map<String, JsonObject> byName = new LinkedHashMap<>();
                for (JsonElement item : out) {
                    byName.put(BackendServer.str(item.getAsJsonObject(), "name"), item.getAsJsonObject());
                }
                for (JsonElement item : b.getAsJsonArray()) {
                    JsonObject o = item.getAsJsonObject();
                    JsonObject same = byName.get(BackendServer.str(o, "name"));
                    if (same == null) {
                        out.add(o.deepCopy());
                    } else {
                        same.addProperty("value", same.get("value").getAsDouble() + o.get("value").getAsDouble());
                    }
                }
                return out;
            }
            out.addAll(b.getAsJsonArray().deepCopy());
            return out;
        }
        return a;
    }

    private static boolean isNamedValues(JsonArray array) {
        for (JsonElement item : array) {
            if (!item.isJsonObject() || !item.getAsJsonObject().has("name") || !item.getAsJsonObject().has("value")) {
                return false;
            }
        }
        return array.size() > 0;
    }

    /** Replaces the period placeholders in every text of the answer. */
    private static JsonElement names(JsonElement e, Period period) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                out.add(f.getKey(), names(f.getValue(), period));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(names(item, period));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = PLACEHOLDER.matcher(e.getAsString());
            StringBuffer text = new StringBuffer();
            while (m.find()) {
                int n = Integer.parseInt(m.group(2));
                Period other = "p".equals(m.group(1)) ? period.plus(n)
                        : new Period(period.mode, period.start.plusYears(n));
                m.appendReplacement(text, other.name());
            }
            m.appendTail(text);
            return new JsonPrimitive(text.toString());
        }
        return e;
    }

    private static JsonElement top(JsonElement data, Map<String, String> p) {
        String n = p.get("topNum");
        if (n == null || n.isEmpty()) {
            n = p.get("topNumber");
        }
        if (n == null || n.isEmpty() || !data.isJsonArray()) {
            return data;
        }
        int max = Integer.parseInt(n);
        JsonArray out = new JsonArray();
        for (JsonElement item : data.getAsJsonArray()) {
            if (out.size() < max) {
                out.add(item);
            }
        }
        return out;
    }
}
