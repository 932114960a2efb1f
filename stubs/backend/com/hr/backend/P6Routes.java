/*
 * Stand-in for the hospital back end: the internet-hospital part's routes (data analysis,
 * follow-up visits, international department, recruitment, family doctor, reports, leave words,
 * audits, templates, online clinic). See BackendServer for the protocol. Rows: data-p6.json.
 */
package com.hr.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class P6Routes {

    private P6Routes() {
    }

    static void register() {
        Map<String, BackendServer.Handler> r = BackendServer.ROUTES;
        // ---- data analysis (xc) ----
        // queryType (areaList / deptList / ownList), search (name), page, rows: the filter list.
        r.put("xsLeftData", p -> listPage(BackendServer.query("xsLeftData").eq("queryType").like("search", "name"), p));
        // type "areaCode": the campuses.
        r.put("gardenAreaQuery", BackendServer.query("gardenAreas"));
        // startTime, endTime: outpatient and inpatient person-times per campus, with totals.
        r.put("gardenOutpatientAmount", P6Routes::gardenOutpatientAmount);
        // startTime, endTime, search ("ALL" or codes), queryType: patients per disease per campus.
        r.put("singleDiseasePatientAmount", p -> byArea("diseaseVisits", p, "ICD_CODE", false));
        // startTime, endTime, search, queryType: minutes per visit per doctor per campus.
        r.put("singleDoctorDiagnoseTime", p -> byArea("doctorVisitTimes", p, "DOCT_CODE", true));
        // startTime, endTime, search, queryType: staff on post per date.
        r.put("personGoPost", P6Routes::personGoPost);
        // startTime, endTime: the indicator overview.
        r.put("hospitalOverallStatistics", p -> nonEmpty(BackendServer.query("hospitalIndicators").orderBy("order", false).handle(p)));

        // ---- follow-up visits (xd) ----
        r.put("followVisitPlans", p -> listPage(BackendServer.query("followVisitPlans").eq("planStatus", "planStatusCode")
                .like("planName", "planName", "patientName").from("startTime", "planStartDate").to("endTime", "planStartDate"), p));
        r.put("followVisitRecords", p -> listPage(BackendServer.query("followVisitRecords").eq("followUpState")
                .like("queryName", "planName", "patientName").from("beginTime", "followUpTime").to("endTime", "followUpTime"), p));
        r.put("followVisitResults", p -> listPage(BackendServer.query("followVisitResults")
                .like("queryName", "planName", "patientName").from("beginTime", "followUpTime").to("endTime", "followUpTime"), p));
        r.put("followVisitResultDetail", P6Routes::followVisitResultDetail);
        r.put("followVisitItems", BackendServer.query("followVisitItems").eq("itemType").eq("types", "types"));
        r.put("followVisitPlanSave", P6Routes::followVisitPlanSave);
        r.put("followVisitResultSave", P6Routes::followVisitResultSave);
        // DataRequestTask operations.
        r.put("dataTask0", p -> planOperation(p, null));
        r.put("dataTask1", p -> planOperation(p, "2"));
        r.put("dataTask2", p -> planOperation(p, "1"));
        r.put("dataTask3", p -> recordState(p.get("id"), 1));
        r.put("dataTask4", P6Routes::endRecords);
        r.put("dataTask7", P6Routes::appointmentOperation);
        r.put("dataTask9", P6Routes::handover);

        // ---- international department (xf) ----
        r.put("xfAppointmentConfirm", BackendServer.query("xfAppointments").eq("STATE", "STATE").paged());
        r.put("xfDiagnoseRecords", BackendServer.query("xfSchedules").eq("state", "STATE")
                .from("startTime", "SEE_DATE").to("endTime", "SEE_DATE").orderBy("SEE_DATE", true).paged());
        // account, page, rows: the patients not yet handed over.
        r.put("xfPatientHandover", p -> {
            Map<String, String> q = new LinkedHashMap<>(p);
            q.put("handedOver", "");
            JsonObject page = (JsonObject) BackendServer.query("xfHandoverPatients").paged().handle(q);
            JsonArray waiting = new JsonArray();
            for (JsonElement row : page.getAsJsonArray("rows")) {
                if (BackendServer.str(row.getAsJsonObject(), "HANDOVER_CODE").isEmpty()) {
                    waiting.add(row);
                }
            }
            page.add("rows", waiting);
            page.addProperty("total", waiting.size());
            return page;
        });
        r.put("xfTriagePatients", BackendServer.query("xfHandoverPatients").like("search", "NAME").paged());
        r.put("xfDoctors", BackendServer.query("xfDoctors").eq("deptCode", "DEPT_CODE").eq("titleCode", "LEVL_CODE")
                .like("search", "EMPL_NAME").paged());

        // ---- drug-trial recruitment (xh) ----
        r.put("drugRecruitInfo", P6Routes::drugRecruitInfo);
        r.put("drugRecruitDoctorTeam", BackendServer.query("drugRecruitDoctors").eq("itemCode").eq("masterId", "masterId"));
    }

    // ================================================================================ helpers ====

    /** A query's page (page, rows) as a list; resCode "1" when the filter matches nothing at all. */
    static Object listPage(BackendServer.Query query, Map<String, String> p) throws BackendServer.Refused {
        JsonObject page = (JsonObject) query.paged().handle(p);
        if (page.get("total").getAsInt() == 0) {
            throw new BackendServer.Refused("1", "暂无数据");
        }
        return page.get("rows");
    }

    static Object nonEmpty(Object rows) throws BackendServer.Refused {
        if (rows instanceof List && ((List<?>) rows).isEmpty()) {
            throw new BackendServer.Refused("1", "暂无数据");
        }
        return rows;
    }

    static String param(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null ? "" : v.trim();
    }

    /** The date part ("yyyy-MM-dd") of a row's field lies within startTime..endTime (each optional). */
    static boolean inRange(JsonObject row, String field, Map<String, String> p) {
        String date = BackendServer.str(row, field);
        String day = date.length() > 10 ? date.substring(0, 10) : date;
        String start = param(p, "startTime");
        String end = param(p, "endTime");
        return (start.isEmpty() || day.compareTo(pad(start)) >= 0) && (end.isEmpty() || day.compareTo(pad(end)) <= 0);
    }

    /** "2024-3-7" as "2024-03-07" (the screens send unpadded dates). */
    static String pad(String date) {
        String[] parts = date.split("-");
        if (parts.length != 3) {
            return date;
        }
        return parts[0] + "-" + (parts[1].length() == 1 ? "0" + parts[1] : parts[1]) + "-"
                + (parts[2].length() == 1 ? "0" + parts[2] : parts[2]);
    }

    /** The row passes the statistics filter: search "ALL"/empty, or the row's code of kind queryType in it. */
    static boolean chosen(JsonObject row, Map<String, String> p) {
        String search = param(p, "search");
        if (search.isEmpty() || "ALL".equalsIgnoreCase(search)) {
            return true;
        }
        String queryType = param(p, "queryType");
        String field = "ownList".equals(queryType) ? "DOCT_CODE" : "deptList".equals(queryType) ? "DEPT_CODE" : "AREA_CODE";
        String code = BackendServer.str(row, field);
        for (String item : search.split(",")) {
            if (item.trim().equals(code)) {
                return true;
            }
        }
        return false;
    }

    static long num(JsonObject row, String field) {
        try {
            return Long.parseLong(BackendServer.str(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ========================================================================= data analysis ====

    private static Object gardenOutpatientAmount(Map<String, String> p) throws BackendServer.Refused {
        Map<String, JsonObject> areas = new LinkedHashMap<>();
        long mzl = 0;
        long zyl = 0;
        for (JsonObject row : BackendServer.table("gardenVisits")) {
            if (!inRange(row, "date", p)) {
                continue;
            }
            String code = BackendServer.str(row, "AREA_CODE");
            JsonObject area = areas.get(code);
            if (area == null) {
                area = new JsonObject();
                area.addProperty("AREA_CODE", code);
                area.addProperty("AREA_NAME", BackendServer.str(row, "AREA_NAME"));
                area.addProperty("MZL", 0);
                area.addProperty("ZYL", 0);
                areas.put(code, area);
            }
            area.addProperty("MZL", area.get("MZL").getAsLong() + num(row, "MZL"));
            area.addProperty("ZYL", area.get("ZYL").getAsLong() + num(row, "ZYL"));
            mzl += num(row, "MZL");
            zyl += num(row, "ZYL");
        }
        if (areas.isEmpty()) {
            throw new BackendServer.Refused("1", "暂无数据");
        }
        JsonObject result = new JsonObject();
        result.addProperty("MZL", String.valueOf(mzl));
        result.addProperty("ZYL", String.valueOf(zyl));
        JsonArray data = new JsonArray();
        for (JsonObject area : areas.values()) {
            data.add(area);
        }
        result.add("data", data);
        return result;
    }

    /**
     * Rows of the table in the date range that pass the filter, grouped per campus and per item
     * (the itemField: a disease, a doctor): per campus its total KZRCR and its items with their
     * KZRCR (as text) and KZRC. With average, an item's value is minutes per visit (minutes /
     * visits), else the sum of count.
     */
    private static Object byArea(String table, Map<String, String> p, String itemField, boolean average)
            throws BackendServer.Refused {
        Map<String, JsonObject> areas = new LinkedHashMap<>();
        Map<String, Map<String, long[]>> sums = new LinkedHashMap<>();
        Map<String, JsonObject> firstRows = new LinkedHashMap<>();
        for (JsonObject row : BackendServer.table(table)) {
            if (!inRange(row, "date", p) || !chosen(row, p)) {
                continue;
            }
            String area = BackendServer.str(row, "AREA_CODE");
            if (!areas.containsKey(area)) {
                JsonObject a = new JsonObject();
                a.addProperty("AREA_CODE", area);
                a.addProperty("AREA_NAME", BackendServer.str(row, "AREA_NAME"));
                areas.put(area, a);
                sums.put(area, new LinkedHashMap<>());
            }
            String item = BackendServer.str(row, itemField);
            long[] s = sums.get(area).computeIfAbsent(item, k -> new long[2]);
            s[0] += average ? num(row, "minutes") : num(row, "count");
            s[1] += average ? num(row, "visits") : 0;
            firstRows.putIfAbsent(area + "\u0001" + item, row);
        }
        if (areas.isEmpty()) {
            throw new BackendServer.Refused("1", "暂无数据");
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonObject> e : areas.entrySet()) {
            JsonObject area = e.getValue();
            JsonArray list = new JsonArray();
            long total = 0;
            long minutes = 0;
            long visits = 0;
            for (Map.Entry<String, long[]> item : sums.get(e.getKey()).entrySet()) {
                JsonObject src = firstRows.get(e.getKey() + "\u0001" + item.getKey()).deepCopy();
                long value = average ? (item.getValue()[1] == 0 ? 0 : item.getValue()[0] / item.getValue()[1]) : item.getValue()[0];
                JsonObject out = new JsonObject();
                for (String f : new String[]{"AREA_CODE", "AREA_NAME", "ICD_CODE", "ICD_NAME", "DOCT_CODE", "DOCT_NAME", "DEPT_CODE", "DEPT_NAME"}) {
                    if (src.has(f)) {
                        out.add(f, src.get(f));
                    }
                }
                out.addProperty("KZRC", value);
                out.addProperty("KZRCR", String.valueOf(value));
                list.add(out);
                total += value;
                minutes += item.getValue()[0];
                visits += item.getValue()[1];
            }
            long areaValue = average ? (visits == 0 ? 0 : minutes / visits) : total;
            area.addProperty("KZRCR", String.valueOf(areaValue));
            area.add("list", list);
            result.add(area);
        }
        return result;
    }

    private static Object personGoPost(Map<String, String> p) throws BackendServer.Refused {
        Map<String, Map<String, JsonObject>> areasByDate = new java.util.TreeMap<>();
        Map<String, JsonArray> peopleByDate = new java.util.TreeMap<>();
        for (JsonObject row : BackendServer.table("staffOnPost")) {
            if (!inRange(row, "STAT_DATE", p) || !chosen(row, p)) {
                continue;
            }
            String date = BackendServer.str(row, "STAT_DATE");
            Map<String, JsonObject> areas = areasByDate.computeIfAbsent(date, k -> new LinkedHashMap<>());
            String code = BackendServer.str(row, "AREA_CODE");
            JsonObject area = areas.get(code);
            if (area == null) {
                area = new JsonObject();
                area.addProperty("AREA_CODE", code);
                area.addProperty("AREA_NAME", BackendServer.str(row, "AREA_NAME"));
                area.addProperty("total", "0");
                areas.put(code, area);
            }
            area.addProperty("total", String.valueOf(Long.parseLong(area.get("total").getAsString()) + 1));
            peopleByDate.computeIfAbsent(date, k -> new JsonArray()).add(row.deepCopy());
        }
        if (areasByDate.isEmpty()) {
            throw new BackendServer.Refused("1", "暂无数据");
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, Map<String, JsonObject>> e : areasByDate.entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("stat_date", e.getKey());
            JsonArray areas = new JsonArray();
            for (JsonObject a : e.getValue().values()) {
                areas.add(a);
            }
            day.add("areaInfoList", areas);
            day.add("emplInfoList", peopleByDate.get(e.getKey()));
            result.add(day);
        }
        return result;
    }

    // ============================================================================ follow-up ====

    private static Object followVisitResultDetail(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = BackendServer.find(BackendServer.table("followVisitResults"), "id", param(p, "id"));
        if (row == null) {
            throw new BackendServer.Refused("1", "随访结果不存在");
        }
        return row.deepCopy();
    }

    private static Object followVisitPlanSave(Map<String, String> p) throws BackendServer.Refused {
        if (param(p, "planName").isEmpty()) {
            throw new BackendServer.Refused("计划名称不能为空");
        }
        Map<String, String> row = new LinkedHashMap<>(p);
        row.put("planStatusCode", "0".equals(param(p, "planExecType")) ? "0" : "1");
        row.put("planStatusName", "0".equals(param(p, "planExecType")) ? "草稿" : "已发布");
        BackendServer.save("followVisitPlans", "id").handle(row);
        return "保存成功";
    }

    private static Object followVisitResultSave(Map<String, String> p) throws BackendServer.Refused {
        String recordId = param(p, "id");
        JsonObject record = BackendServer.find(BackendServer.table("followVisitRecords"), "id", recordId);
        Map<String, String> row = new LinkedHashMap<>(p);
        row.remove("id");
        row.put("recordId", recordId);
        if (record != null) {
            row.put("patientName", BackendServer.str(record, "patientName"));
            row.put("planName", BackendServer.str(record, "planName"));
            row.put("followUpTime", BackendServer.str(record, "followUpTime"));
            record.addProperty("followUpState", 2);
        }
        JsonObject saved = (JsonObject) BackendServer.save("followVisitResults", "id").handle(row);
        if (record != null) {
            record.addProperty("resultId", BackendServer.str(saved, "id"));
        }
        return "提交成功";
    }

    private static Object planOperation(Map<String, String> p, String status) throws BackendServer.Refused {
        List<JsonObject> plans = BackendServer.table("followVisitPlans");
        JsonObject plan = BackendServer.find(plans, "id", param(p, "planId"));
        if (plan == null) {
            throw new BackendServer.Refused("随访计划不存在");
        }
        if (status == null) {
            plans.remove(plan);
            return "删除成功";
        }
        plan.addProperty("planStatusCode", status);
        plan.addProperty("planStatusName", "2".equals(status) ? "已停止" : "已发布");
        return "2".equals(status) ? "停止成功" : "恢复成功";
    }

    private static Object recordState(String id, int state) throws BackendServer.Refused {
        JsonObject record = BackendServer.find(BackendServer.table("followVisitRecords"), "id", id == null ? "" : id);
        if (record == null) {
            throw new BackendServer.Refused("随访记录不存在");
        }
        record.addProperty("followUpState", state);
        return state == 1 ? "随访已开始" : "随访已结束";
    }

    private static Object endRecords(Map<String, String> p) throws BackendServer.Refused {
        String ids = param(p, "ids");
        if (ids.isEmpty()) {
            throw new BackendServer.Refused("请选择随访记录");
        }
        for (String id : ids.split(",")) {
            recordState(id.trim(), 2);
        }
        return "操作成功";
    }

    // ========================================================================= international ====

    /** rowJson (the appointment), state: 1 confirmed, 3 stopped, 2 moved to the doctor jobNo/userName. */
    private static Object appointmentOperation(Map<String, String> p) throws BackendServer.Refused {
        JsonObject sent = JsonParser.parseString(param(p, "rowJson").isEmpty() ? "{}" : p.get("rowJson")).getAsJsonObject();
        JsonObject row = BackendServer.find(BackendServer.table("xfAppointments"), "ID", BackendServer.str(sent, "ID"));
        if (row == null) {
            throw new BackendServer.Refused("预约不存在");
        }
        String state = param(p, "state");
        row.addProperty("STATE", Integer.parseInt(state.isEmpty() ? "0" : state));
        row.addProperty("STATE_NAME", "1".equals(state) ? "已确认" : "3".equals(state) ? "已停诊" : "已换医生");
        if ("2".equals(state)) {
            row.addProperty("DOCT_CODE", param(p, "jobNo"));
            row.addProperty("DOCT_NAME", param(p, "userName"));
        }
        return "操作成功";
    }

    /** rowJson (the patient), handoveCode/handoveName (where to): the patient is handed over. */
    private static Object handover(Map<String, String> p) throws BackendServer.Refused {
        JsonObject sent = JsonParser.parseString(param(p, "rowJson").isEmpty() ? "{}" : p.get("rowJson")).getAsJsonObject();
        JsonObject row = BackendServer.find(BackendServer.table("xfHandoverPatients"), "CLINIC_CODE", BackendServer.str(sent, "CLINIC_CODE"));
        if (row == null) {
            throw new BackendServer.Refused("患者不存在");
        }
        if (param(p, "handoveCode").isEmpty()) {
            throw new BackendServer.Refused("请选择去向");
        }
        row.addProperty("HANDOVER_CODE", param(p, "handoveCode"));
        row.addProperty("HANDOVER_NAME", param(p, "handoveName"));
        return "交接成功";
    }

    // =========================================================================== recruitment ====

    /** status 1 all, 2 joined by code, 3 the user's department, 4 other departments; keyWords. */
    private static Object drugRecruitInfo(Map<String, String> p) throws BackendServer.Refused {
        String status = param(p, "status");
        String code = param(p, "code");
        String dept = "";
        JsonObject user = BackendServer.find(BackendServer.table("users"), "account", code);
        if (user == null) {
            user = BackendServer.find(BackendServer.table("users"), "userCode", code);
        }
        if (user != null) {
            dept = BackendServer.str(user, "deptCode");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : BackendServer.table("drugRecruits")) {
            String rowDept = BackendServer.str(row, "deptCode");
            boolean keep;
            switch (status) {
                case "2":
                    keep = ("," + BackendServer.str(row, "members") + ",").contains("," + code + ",");
                    break;
                case "3":
                    keep = rowDept.equals(dept);
                    break;
                case "4":
                    keep = !rowDept.equals(dept);
                    break;
                default:
                    keep = true;
            }
            if (keep && BackendServer.str(row, "title").contains(param(p, "keyWords"))) {
                rows.add(row.deepCopy());
            }
        }
        if (rows.isEmpty()) {
            throw new BackendServer.Refused("1", "暂无数据");
        }
        int size = p.get("rows") == null ? rows.size() : Integer.parseInt(p.get("rows"));
        int page = p.get("page") == null ? 1 : Math.max(1, Integer.parseInt(p.get("page")));
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }
}
