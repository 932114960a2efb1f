/*
 * Stand-in for the hospital back end: the routes of consultation management, the international
 * consultations and their to-do desk, the operation manager, the examination centre, follow-up
 * patients, the online-consultation schedules and the consultation desk. See BackendServer for the
 * protocol. Rows: data-p5b.json. What the app changes (confirmed or submitted examination orders,
 * follow-up plans, consultations, schedules) is kept in those tables.
 */
package com.hr.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class P5bRoutes {

    private P5bRoutes() {
    }

    static void register() {
        Map<String, BackendServer.Handler> r = BackendServer.ROUTES;

        // ---- consultation management (three tabs) ----
        // userName, userId, type, page, rows, keyWord: {"resCode":"success","total","rows"}.
        r.put("consultationList", P5bRoutes::consultationList);

        // ---- operation manager ----
        // docCode, deptCode, search, page, rows: the applications of the department.
        r.put("applyOperationList", p -> page(filter("operations", p, eq("deptCode"), fixed("type", "1"),
                like("search", "name", "clinicCode", "cliniCode")), p));
        // docCode, deptCode, search, page, rows, type (2): the operations done in the department.
        r.put("operationRecordList", p -> page(filter("operations", p, eq("deptCode"), eq("type"),
                like("search", "name", "clinicCode", "cliniCode")), p));
        // id (the application), clinicNo: the application's whole detail.
        r.put("applyOperationDetail", P5bRoutes::operationDetail);

        // ---- examination centre ----
        r.put("70131", p -> examOrders(p, "booked", "areaCode", "areaCode"));
        r.put("70132", p -> examOrders(p, "confirmed", "execDoctCode", "execDoctCode"));
        r.put("70133", p -> examOrders(p, "paid", "execDoctCode", "execDoctCode"));
        r.put("examCount", P5bRoutes::examCount);
        r.put("examConfirmOrder", P5bRoutes::examConfirmOrder);
        r.put("examOrderCheck", P5bRoutes::examOrderCheck);
        r.put("70137", p -> examOrderRow(p).get("details").deepCopy());
        r.put("examPersonInfo", p -> examOrderRow(p).deepCopy());
        r.put("examSubmitItems", P5bRoutes::examSubmitItems);
        // queryName, sex, ordersListNo, type, page, rows: the items that can be added.
        r.put("examItemList", p -> nonEmpty(page(filter("examItems", p, like("queryName", "itemName")), p)));

        // ---- follow-up patients ----
        r.put("fuDepartmentList", p -> page(filter("fuDepartments", p, like("queryName", "name", "pinyin")), p));
        r.put("fuPatientList", P5bRoutes::fuPatients);
        r.put("fuCheckList", p -> filter("fuChecks", p, eq("inPatientNo")));
        r.put("fuExamineList", p -> filter("fuExamines", p, eq("inPatientNo")));
        r.put("fuExamineItems", p -> filter("fuExamineItems", p, eq("inSpectionId")));
        r.put("fuMedicalAdvice", p -> filter("fuMedicalAdvice", p, eq("inPatientNo")));
        r.put("fuDictionary", P5bRoutes::fuDictionary);
        r.put("fuQuestionnaires", p -> BackendServer.table("fuQuestionnaires"));
        r.put("fuTemplates", p -> filter("fuTemplates", p, eq("curAccount")));
        r.put("fuCycles", p -> BackendServer.table("fuCycles"));
        r.put("fuSavePlan", P5bRoutes::fuSavePlan);
        // inpatientNo (or patientName): the plans saved for a patient, newest first.
        r.put("fuPlanList", p -> reversed(filter("fuPlans", p, eq("inpatientNo"), eq("patientName"))));
    }

    // ================================================================ consultation management ====

    /**
     * type "1": the applications made by the doctor (docCode = userId); "2": those asking for the
     * doctor (cnslDocCode = userId) not yet held; "3": the records written, of the department
     * (cnslDeptCode or deptCode = userId, which that tab fills with the department id) or of the
     * doctor (cnslDocCode = userName, which that tab fills with the user id).
     */
    private static Object consultationList(Map<String, String> p) throws BackendServer.Refused {
        String type = str(p, "type");
        String userId = str(p, "userId");
        String userName = str(p, "userName");
        Test owner;
        if ("1".equals(type)) {
            owner = (row, q) -> userId.equals(BackendServer.str(row, "docCode"));
        } else if ("2".equals(type)) {
            owner = (row, q) -> userId.equals(BackendServer.str(row, "cnslDocCode"))
                    && BackendServer.str(row, "cnslRecord").isEmpty();
        } else if ("3".equals(type)) {
            owner = (row, q) -> !BackendServer.str(row, "cnslRecord").isEmpty()
                    && (userId.equals(BackendServer.str(row, "cnslDeptCode"))
                    || userId.equals(BackendServer.str(row, "deptCode"))
                    || userName.equals(BackendServer.str(row, "cnslDocCode")));
        } else {
            throw new BackendServer.Refused("未知的会诊列表类型 " + type);
        }
        List<JsonObject> hits = filter("consultations", p, owner,
                like("keyWord", "clinicNo", "caseNo", "patientName", "docName"));
        JsonObject answer = new JsonObject();
        answer.addProperty("resCode", "success");
        answer.addProperty("total", hits.size());
        answer.add("rows", toArray(page(hits, p)));
        return answer.toString();
    }

    // ======================================================================= operation manager ====

    private static Object operationDetail(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = BackendServer.find(BackendServer.table("operations"), "operationId", str(p, "id"));
        if (row == null) {
            row = BackendServer.find(BackendServer.table("operations"), "id", str(p, "id"));
        }
        if (row == null || !row.has("detail")) {
            throw new BackendServer.Refused("没有该手术申请");
        }
        return row.get("detail").deepCopy();
    }

    // ==================================================================== examination centre ====

    /** One page of the orders in a state, filtered by the named parameter; none: resCode "1". */
    private static Object examOrders(Map<String, String> p, String state, String param, String field)
            throws BackendServer.Refused {
        List<JsonObject> rows = filter("examOrders", p, fixed("state", state), eq(param, field));
        return nonEmpty(page(rows, p));
    }

    private static Object examCount(Map<String, String> p) {
        int booked = filter("examOrders", p, fixed("state", "booked"), eq("areaCode")).size();
        int confirmed = filter("examOrders", p, fixed("state", "confirmed"), eq("execDoctCode")).size();
        JsonObject counts = new JsonObject();
        counts.addProperty("yytotal", booked);
        counts.addProperty("qrtotal", confirmed);
        return counts;
    }

    /** A booked order (or one the doctor confirmed) becomes the doctor's confirmed order. */
    private static Object examConfirmOrder(Map<String, String> p) throws BackendServer.Refused {
        JsonObject order = examOrderRow(p);
        String doctor = str(p, "execDoctCode");
        if (doctor.isEmpty()) {
            throw new BackendServer.Refused("缺少参数 execDoctCode");
        }
        takenByOther(order, doctor);
        order.addProperty("state", "confirmed");
        order.addProperty("execDoctCode", doctor);
        order.addProperty("execDoctName", str(p, "execDoctName"));
        order.addProperty("status", "已确认");
        order.addProperty("statusCode", "1");
        return true;
    }

    /** true when the order exists and no other doctor has confirmed it. */
    private static Object examOrderCheck(Map<String, String> p) throws BackendServer.Refused {
        takenByOther(examOrderRow(p), str(p, "execDoctCode"));
        return true;
    }

    private static void takenByOther(JsonObject order, String doctor) throws BackendServer.Refused {
        String owner = BackendServer.str(order, "execDoctCode");
        if (!"booked".equals(BackendServer.str(order, "state")) && !owner.isEmpty() && !owner.equals(doctor)) {
            throw new BackendServer.Refused("该体检单已由其他医生确认");
        }
    }

    /**
     * vo: the kept items as a JSON object by item code; each item of the order's package and
     * additions takes the del_flg sent for its code, and items sent that the order lacks are added.
     */
    private static Object examSubmitItems(Map<String, String> p) throws BackendServer.Refused {
        JsonObject order = examOrderRow(p);
        JsonObject vo;
        try {
            vo = JsonParser.parseString(str(p, "vo")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BackendServer.Refused("体检项目格式错误");
        }
        if (vo.size() == 0) {
            throw new BackendServer.Refused("至少保留一个体检项目");
        }
        JsonObject details = order.getAsJsonObject("details");
        JsonArray items = details.getAsJsonArray("voList");
        for (Map.Entry<String, JsonElement> e : vo.entrySet()) {
            JsonObject sent = e.getValue().getAsJsonObject();
            JsonObject own = null;
            for (JsonElement item : items) {
                if (e.getKey().equals(BackendServer.str(item.getAsJsonObject(), "examItemCode"))) {
                    own = item.getAsJsonObject();
                }
            }
            if (own == null) {
                items.add(sent.deepCopy());
            } else if (sent.has("del_flg")) {
                own.add("del_flg", sent.get("del_flg"));
            }
        }
        int kept = 0;
        for (JsonElement item : items) {
            if ("0".equals(BackendServer.str(item.getAsJsonObject(), "del_flg"))) {
                kept++;
            }
        }
        details.addProperty("itemTotal", kept);
        details.addProperty("confirmDoctCode", str(p, "confirmDoctCode"));
        return true;
    }

    private static JsonObject examOrderRow(Map<String, String> p) throws BackendServer.Refused {
        JsonObject order = BackendServer.find(BackendServer.table("examOrders"), "ordersListNo", str(p, "ordersListNo"));
        if (order == null) {
            throw new BackendServer.Refused("没有该体检单");
        }
        return order;
    }

    // ======================================================================== follow-up ====

    /** deptCode "all" (less the notSelect list) or a list of department ids; name/number; dates. */
    private static Object fuPatients(Map<String, String> p) {
        String depts = str(p, "deptCode");
        String left = str(p, "notSelect");
        Test inDepts = (row, q) -> {
            String dept = BackendServer.str(row, "DEPTCODE");
            return "all".equals(depts) ? !oneOf(dept, left) : oneOf(dept, depts);
        };
        List<JsonObject> rows = filter("fuPatients", p, inDepts, like("queryName", "PATIENTNAME", "INPATIENTNO"),
                (row, q) -> str(q, "beginTime").isEmpty() || BackendServer.str(row, "OUTDATE").compareTo(str(q, "beginTime")) >= 0,
                (row, q) -> str(q, "endTime").isEmpty() || BackendServer.str(row, "OUTDATE").substring(0,
                        Math.min(10, BackendServer.str(row, "OUTDATE").length())).compareTo(str(q, "endTime")) <= 0);
        return page(rows, p);
    }

    /** types: a comma list of dictionary names; the data is the JSON text of {name: list}. */
    private static Object fuDictionary(Map<String, String> p) {
        JsonObject answer = new JsonObject();
        for (String type : str(p, "types").split(",")) {
            if (!type.trim().isEmpty()) {
                answer.add(type.trim(), toArray(BackendServer.table("fuDict_" + type.trim())));
            }
        }
        return answer.toString();
    }

    private static Object fuSavePlan(Map<String, String> p) throws BackendServer.Refused {
        if (str(p, "planName").isEmpty()) {
            throw new BackendServer.Refused("请填写随访计划名称");
        }
        if (str(p, "inpatientNo").isEmpty() && str(p, "patientName").isEmpty()) {
            throw new BackendServer.Refused("缺少患者信息");
        }
        JsonObject saved = (JsonObject) BackendServer.save("fuPlans", "planId").handle(p);
        return BackendServer.str(saved, "planId");
    }

    // =========================================================================== helpers ====

    /** A condition on a row, given the request's parameters. */
    private interface Test {
        boolean test(JsonObject row, Map<String, String> p);
    }

    /** The rows of the table that pass every test, as copies. */
    private static List<JsonObject> filter(String table, Map<String, String> p, Test... tests) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : BackendServer.table(table)) {
            boolean ok = true;
            for (Test t : tests) {
                ok = ok && t.test(row, p);
            }
            if (ok) {
                out.add(row.deepCopy());
            }
        }
        return out;
    }

    /** The row's field is the parameter, or one of its comma list, when the parameter is sent. */
    private static Test eq(String param) {
        return eq(param, param);
    }

    private static Test eq(String param, String field) {
        return (row, p) -> {
            String v = str(p, param);
            return v.isEmpty() || oneOf(BackendServer.str(row, field), v);
        };
    }

    private static Test fixed(String field, String value) {
        return (row, p) -> value.equals(BackendServer.str(row, field));
    }

    /** One of the fields contains the parameter, when it is sent. */
    private static Test like(String param, String... fields) {
        return (row, p) -> {
            String v = str(p, param);
            if (v.isEmpty()) {
                return true;
            }
            for (String f : fields) {
                if (BackendServer.str(row, f).contains(v)) {
                    return true;
                }
            }
            return false;
        };
    }

    /** The page named by "page" (from 1) and "rows" (all when absent). */
    private static List<JsonObject> page(List<JsonObject> rows, Map<String, String> p) {
        int size;
        int page;
        try {
            size = Integer.parseInt(str(p, "rows"));
        } catch (NumberFormatException e) {
            size = rows.size();
        }
        try {
            page = Math.max(1, Integer.parseInt(str(p, "page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int start = Math.min(rows.size(), (page - 1) * Math.max(size, 0));
        return new ArrayList<>(rows.subList(start, Math.min(rows.size(), start + Math.max(size, 0))));
    }

    /** An empty page is answered with resCode "1" (the screens show their empty state). */
    private static List<JsonObject> nonEmpty(List<JsonObject> rows) throws BackendServer.Refused {
        if (rows.isEmpty()) {
            throw new BackendServer.Refused("1", "暂无数据");
        }
        return rows;
    }

    private static List<JsonObject> reversed(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        return out;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private static boolean oneOf(String value, String list) {
        for (String item : list.split(",")) {
            if (!item.isEmpty() && item.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }
}
