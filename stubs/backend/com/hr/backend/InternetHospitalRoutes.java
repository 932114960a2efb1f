/*
 * Stand-in for the hospital back end: the internet-hospital routes (data analysis,
 * follow-up visits, international department, recruitment, family doctor, reports, leave words,
 * audits, templates, online clinic). See BackendServer for the protocol. Rows: data-internet-hospital.json.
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

final class InternetHospitalRoutes {

    private InternetHospitalRoutes() {
    }

    /** The tables whose rows may give dates relative to the day the stand-in starts. */
    private static final String[] DATED_TABLES = {"gardenVisits", "diseaseVisits", "doctorVisitTimes",
            "staffOnPost", "followVisitPlans", "followVisitRecords", "followVisitResults", "xfSchedules"};

    static void register() {
        resolveDates();
        Map<String, BackendServer.Handler> r = BackendServer.ROUTES;
        // ---- data analysis (xc) ----
        // queryType (areaList / deptList / ownList), search (name), page, rows: the filter list.
        r.put("xsLeftData", p -> listPage(BackendServer.query("xsLeftData").eq("queryType").like("search", "name"), p));
        // type "areaCode": the campuses.
        r.put("gardenAreaQuery", BackendServer.query("gardenAreas"));
        // startTime, endTime: outpatient and inpatient person-times per campus, with totals.
        r.put("gardenOutpatientAmount", InternetHospitalRoutes::gardenOutpatientAmount);
        // startTime, endTime, search ("ALL" or codes), queryType: patients per disease per campus.
        r.put("singleDiseasePatientAmount", p -> byArea("diseaseVisits", p, "ICD_CODE", false));
        // startTime, endTime, search, queryType: minutes per visit per doctor per campus.
        r.put("singleDoctorDiagnoseTime", p -> byArea("doctorVisitTimes", p, "DOCT_CODE", true));
        // startTime, endTime, search, queryType: staff on post per date.
        r.put("personGoPost", InternetHospitalRoutes::personGoPost);
        // startTime, endTime: the indicator overview.
        r.put("hospitalOverallStatistics", p -> nonEmpty(BackendServer.query("hospitalIndicators").orderBy("order", false).handle(p)));

        // ---- follow-up visits (xd) ----
        r.put("followVisitPlans", p -> listPage(BackendServer.query("followVisitPlans").eq("planStatus", "planStatusCode")
                .like("planName", "planName", "patientName").from("startTime", "planStartDate").to("endTime", "planStartDate"), p));
        r.put("followVisitRecords", p -> listPage(BackendServer.query("followVisitRecords").eq("followUpState")
                .like("queryName", "planName", "patientName").from("beginTime", "followUpTime").to("endTime", "followUpTime"), p));
        r.put("followVisitResults", p -> listPage(BackendServer.query("followVisitResults")
                .like("queryName", "planName", "patientName").from("beginTime", "followUpTime").to("endTime", "followUpTime"), p));
        r.put("followVisitResultDetail", InternetHospitalRoutes::followVisitResultDetail);
        r.put("followVisitItems", BackendServer.query("followVisitItems").eq("itemType").eq("types", "types"));
        r.put("followVisitPlanSave", InternetHospitalRoutes::followVisitPlanSave);
        r.put("followVisitResultSave", InternetHospitalRoutes::followVisitResultSave);
        // DataRequestTask operations.
        r.put("dataTask0", p -> planOperation(p, null));
        r.put("dataTask1", p -> planOperation(p, "2"));
        r.put("dataTask2", p -> planOperation(p, "1"));
        r.put("dataTask3", p -> recordState(p.get("id"), 1));
        r.put("dataTask4", InternetHospitalRoutes::endRecords);
        r.put("dataTask7", InternetHospitalRoutes::appointmentOperation);
        r.put("dataTask9", InternetHospitalRoutes::handover);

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
        r.put("drugRecruitInfo", InternetHospitalRoutes::drugRecruitInfo);
        r.put("drugRecruitDoctorTeam", BackendServer.query("drugRecruitDoctors").eq("itemCode").eq("masterId", "masterId"));
        // ---- family-doctor audits (xk), leave words (xl), frozen embryos (xm), questionnaires (xn) ----
        r.put("auditDiagnoseList", p -> listPage(BackendServer.query("auditDiagnoses").eq("approvalStatus")
                .like("searchName", "patientName", "idcardCode"), p));
        r.put("auditDiagnoseDetails", p -> byId("auditDiagnoses", p));
        r.put("auditDiagnoseSave", InternetHospitalRoutes::auditDiagnoseSave);
        r.put("leaveWordList", p -> listPage(BackendServer.query("leaveWords").eq("docReplyStatus")
                .like("searchName", "patientName"), p));
        r.put("leaveWordDetail", p -> byId("leaveWords", p));
        r.put("leaveWordReply", InternetHospitalRoutes::leaveWordReply);
        r.put("embryoAuditList", p -> listPage(BackendServer.query("embryoOrders").eq("orderApprovalStatus")
                .like("searchName", "patientName", "idCardCode"), p));
        r.put("embryoAuditDetails", p -> byId("embryoOrders", p));
        r.put("embryoAuditSave", InternetHospitalRoutes::embryoAuditSave);
        r.put("questionnaireAuditList", p -> listPage(BackendServer.query("questionnaireAudits").eq("approvalStatus")
                .like("searchName", "patientName", "questionName"), p));
        r.put("usualTextSave", InternetHospitalRoutes::usualTextSave);
        // ---- medical-record (BL) and prescription (CF) templates, online clinic (xo) ----
        r.put("cfTemplateList", p -> listPage(BackendServer.query("cfTemplates").eq("docCode", "operUser").eq("state")
                .like("search", "name").orderBy("sort", false), p));
        r.put("cfTemplateSave", InternetHospitalRoutes::cfTemplateSave);
        r.put("cfTemplateDetail", InternetHospitalRoutes::cfTemplateDetail);
        r.put("cfTemplateDelete", p -> deleteRow("cfTemplates", "id", param(p, "modelId")));
        r.put("blTemplateList", p -> listPage(BackendServer.query("blTemplates").eq("docCode", "operUser").eq("state")
                .eq("type", "modelType").like("search", "name", "diagnosis").orderBy("sort", false), p));
        r.put("blTemplateSave", InternetHospitalRoutes::blTemplateSave);
        r.put("blTemplateDelete", p -> deleteRow("blTemplates", "id", param(p, "modelId").isEmpty() ? param(p, "id") : param(p, "modelId")));
        r.put("xoUsages", BackendServer.query("xoUsages"));
        r.put("xoFrequencies", BackendServer.query("xoFrequencies"));
        r.put("xoPharmacies", BackendServer.query("xoPharmacies"));
        r.put("xoDrugs", BackendServer.query("xoDrugs").like("search", "name").like("drugName", "name"));
        r.put("xoDrugDetail", p -> {
            JsonObject drug = existing("xoDrugs", "code", param(p, "drugCode").isEmpty() ? param(p, "code") : param(p, "drugCode"), "药品不存在");
            return drug.getAsJsonObject("detail").deepCopy();
        });
        r.put("xoClinicDiagnoses", BackendServer.query("xoClinicDiagnoses").like("search", "name", "code"));
        r.put("xoPatients", BackendServer.query("xoPatients").like("search", "patientName").eq("cardNo", "cardNo"));
        r.put("xoDoctorMedicalRecords", p -> listPage(BackendServer.query("xoMedicalRecords").like("search", "pName", "cardNo")
                .orderBy("medicalTime", true), p));
        r.put("xoDoctorPrescriptionRecords", p -> listPage(BackendServer.query("xoPrescriptions").like("search", "pName", "cardNo")
                .orderBy("adviceTime", true), p));
        r.put("xoPrescriptionRecords", p -> listPage(BackendServer.query("xoPrescriptions").eq("orderNo")
                .like("search", "adviceNo", "adviceName", "adviceStateName"), p));
        r.put("xoPrescriptionDetail", InternetHospitalRoutes::prescriptionDetail);

        // ---- family doctor (xi) and report interpretation (xj) ----
        r.put("familyAdvisories", p -> listPage(BackendServer.query("familyAdvisories").like("query", "patientName"), p));
        r.put("familyPatients", p -> listPage(BackendServer.query("familyPatients").like("search", "patientName", "idcardCode")
                .like("query", "patientName"), p));
        r.put("familyServiceRecords", p -> listPage(BackendServer.query("familyServiceRecords").like("query", "patientName"), p));
        r.put("familyServiceExecute", p -> {
            JsonObject row = existing("familyServiceRecords", "id", param(p, "id"), "服务不存在");
            row.addProperty("serviceStatus", "1");
            row.addProperty("serviceStatusName", "已执行");
            return saved(param(p, "id"), "执行成功");
        });
        r.put("familyServiceModes", BackendServer.fixed("familyServiceModes"));
        r.put("familyServicePush", InternetHospitalRoutes::familyServicePush);
        r.put("familyArticleColumns", BackendServer.query("familyArticleColumns"));
        r.put("familyArticles", p -> listPage(BackendServer.query("familyArticles").eq("menuCode").like("query", "infoTitle"), p));
        r.put("familyQuestColumns", BackendServer.query("familyQuestColumns"));
        r.put("familyQuestionnaires", p -> listPage(BackendServer.query("familyQuestionnaires").eq("menuCode")
                .like("questionName", "questionName"), p));
        r.put("reportReadList", p -> listPage(BackendServer.query("reportReads").eq("docReplyStatus")
                .like("searchName", "patientName"), p));
        r.put("reportReadDetail", InternetHospitalRoutes::reportReadDetail);
        r.put("reportReadReply", InternetHospitalRoutes::reportReadReply);
        // online-clinic orders: the patient, the case record, the prescription
        r.put("xoPatientInfo", p -> byKey("xoOrders", "orderNo", param(p, "orderNo")));
        r.put("xoPatientInfoTwo", p -> byKey("xoOrders", "orderNo", param(p, "orderNo")));
        r.put("xoMedicalDetail", p -> byKey("xoOrders", "orderNo", param(p, "orderNo")));
        r.put("xoMedicalSave", InternetHospitalRoutes::medicalSave);
        r.put("xoPrescriptionDraft", p -> prescriptionSave(p, 1, "草稿"));
        r.put("xoPrescriptionSubmit", p -> prescriptionSave(p, 2, "已提交"));
        r.put("xoPrescriptionDraftDelete", p -> deleteRow("xoPrescriptions", "serialNo", param(p, "serialNo")));
        r.put("xoPrescriptionSeen", p -> {
            JsonObject row = existing("xoPrescriptions", "serialNo", param(p, "serialNo"), "处方不存在");
            boolean seen = !"1".equals(BackendServer.str(row, "patientSeeflg"));
            row.addProperty("patientSeeflg", seen ? "1" : "0");
            row.addProperty("patientSeeflgName", seen ? "患者可见" : "患者不可见");
            JsonObject answer = saved(param(p, "serialNo"), "设置成功");
            answer.addProperty("serialNo", param(p, "serialNo"));
            return answer;
        });
        // clinicNo, recordId: the page of one entry of the outpatient disease history (xb).
        r.put("medicalRecordAction/viewRecord.action", p -> {
            for (JsonObject row : BackendServer.table("diagnoseHistory")) {
                if (BackendServer.str(row, "clinicNo").equals(param(p, "clinicNo"))
                        && BackendServer.str(row, "bllsh0").equals(param(p, "recordId"))) {
                    return page("病历预览", row, "blmc00", "blzlx0", "clinicNo");
                }
            }
            throw new BackendServer.Refused("1", "病历不存在");
        });
        // the pages the scans and the family doctor's service records open: one record each
        r.put("list/queryInpatient.action", p -> page("住院患者", (JsonObject) byKey("inpatients", "inpatientNo", param(p, "inpatientNo")),
                "inpatientNo", "patientName", "sex", "age", "deptName", "bedName", "diagName", "inDate"));
        r.put("list/queryDrug.action", p -> page("药品", ((JsonObject) byKey("xoDrugs", "code", param(p, "drugCode"))).getAsJsonObject("detail"),
                "drugCode", "drugName", "drugSpecs", "drugTypeName", "drugMoney", "factory"));
        r.put("list/getVisitModelToInternational.action", p -> page("随访问卷", (JsonObject) byKey("familyQuestionnaires", "questionEncode",
                param(p, "issueCode")), "questionEncode", "questionName", "questionVersion"));
        r.put("toPatientInformation/viewToPatientInformationById.action", p -> page("健康宣教", (JsonObject) byKey("familyArticles", "infoId",
                param(p, "infoid")), "infoId", "infoTitle"));
        // registerId, issueCode: a follow-up record's questionnaire (查看问卷 on the records and results), or else an
        // examination order's (its questionnaire button in the examination centre's rows)
        r.put("list/startVisitBackPage.action", p -> BackendServer.find(BackendServer.table("followVisitRecords"), "id", param(p, "registerId")) != null
                ? page("随访问卷", row("followVisitRecords", "id", param(p, "registerId"), "questionNaire", param(p, "issueCode")),
                        "questionName", "planName", "patientName", "followUpTime")
                : page("体检问卷", row("examOrders", "registerId", param(p, "registerId"), "issueCode", param(p, "issueCode")),
                        "examName", "name", "sex", "age", "createTime"));
        // itemCode, id: a recruitment's details
        r.put("medicineRecruit/queryMedicineRecruitView.action", p -> page("招募详情", row("drugRecruits", "itemCode", param(p, "itemCode"),
                "id", param(p, "id")), "title", "itemName", "content", "publishEmplName", "pubTime", "statusName"));
        // registerId, issueCode: a patient's questionnaire waiting for audit, and one audited
        r.put("list/startVisitBackPageToFerClinicApproval.action", p -> page("问卷详情", row("questionnaireAudits", "id", param(p, "registerId"),
                "questionCode", param(p, "issueCode")), "questionName", "patientName", "patientSexName", "patientAge", "createTime", "approvalStatusName"));
        r.put("list/startVisitBackPageToFerClinic.action", p -> page("问卷详情", row("questionnaireAudits", "id", param(p, "registerId"),
                "questionCode", param(p, "issueCode")), "questionName", "patientName", "patientSexName", "patientAge", "createTime", "approvalStatusName",
                "approvalName", "approvalDate"));
        // unreached screens: the introduction, health record, inspection reports
        r.put("personIntroduce", p -> byKey("personIntroduces", "jobno", param(p, "jobno").isEmpty() ? param(p, "jobNo") : param(p, "jobno")));
        r.put("introduceDictionary", BackendServer.fixed("introduceDictionary"));
        r.put("healthRecord", p -> byKey("healthRecords", "patientId", param(p, "patientId")));
        r.put("inspectCheckoutReports", BackendServer.query("inspectReports").eq("patientId", "patientId"));
        r.put("inspectionResultDetails", BackendServer.query("inspectResultItems").eq("id", "PARENTID"));
    }

    // ================================================================================ helpers ====

    /**
     * A text value "today", "today-N" or "today+N" (optionally followed by a time, "today-1 09:00") in the
     * dated tables becomes that day ("yyyy-MM-dd"), so the sample statistics and visits always
     * fall in the screens' default ranges (today, the last week).
     */
    static void resolveDates() {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
        for (String table : DATED_TABLES) {
            for (JsonObject row : BackendServer.table(table)) {
                for (Map.Entry<String, JsonElement> e : row.entrySet()) {
                    JsonElement v = e.getValue();
                    if (v == null || !v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) {
                        continue;
                    }
                    String text = v.getAsString();
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("^today(?:([-+])(\\d+))?(.*)$").matcher(text);
                    if (m.matches()) {
                        java.util.Calendar c = java.util.Calendar.getInstance();
                        c.add(java.util.Calendar.DAY_OF_MONTH, m.group(2) == null ? 0 : Integer.parseInt(m.group(1) + m.group(2)));
                        row.addProperty(e.getKey(), day.format(c.getTime()) + m.group(3));
                    }
                }
            }
        }
    }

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
        JsonObject row = existing("followVisitResults", "id", param(p, "id"), "随访结果不存在");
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
        JsonObject record = existing("followVisitRecords", "id", id == null ? "" : id, "随访记录不存在");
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
        JsonObject row = existing("xfAppointments", "ID", BackendServer.str(sent, "ID"), "预约不存在");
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
        JsonObject row = existing("xfHandoverPatients", "CLINIC_CODE", BackendServer.str(sent, "CLINIC_CODE"), "患者不存在");
        if (param(p, "handoveCode").isEmpty()) {
            throw new BackendServer.Refused("请选择去向");
        }
        row.addProperty("HANDOVER_CODE", param(p, "handoveCode"));
        row.addProperty("HANDOVER_NAME", param(p, "handoveName"));
        return "交接成功";
    }

    // ================================================================================ audits ====

    static Object byId(String table, Map<String, String> p) throws BackendServer.Refused {
        return existing(table, "id", param(p, "id"), "记录不存在").deepCopy();
    }

    /** The table's row whose field holds the value; refused with the message when there is none. */
    static JsonObject existing(String table, String field, String value, String missing) throws BackendServer.Refused {
        JsonObject row = BackendServer.find(BackendServer.table(table), field, value);
        if (row == null) {
            throw new BackendServer.Refused(missing);
        }
        return row;
    }

    static JsonObject saved(String id, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("resMsg", message);
        return answer;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /** id, approvalResult (1 pass, 2 reject), docReplyContent: the diagnosis is audited. */
    private static Object auditDiagnoseSave(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = existing("auditDiagnoses", "id", param(p, "id"), "记录不存在");
        String result = param(p, "approvalResult");
        if (!"1".equals(result) && !"2".equals(result)) {
            throw new BackendServer.Refused("请选择审核结果");
        }
        row.addProperty("approvalStatus", "2");
        row.addProperty("approvalResult", result);
        row.addProperty("approvalResultName", "1".equals(result) ? "通过" : "不通过");
        row.addProperty("docReplyContent", param(p, "docReplyContent"));
        return saved(param(p, "id"), "审核成功");
    }

    /** id, docReplyContent: the doctor's reply to a leave word. */
    private static Object leaveWordReply(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = existing("leaveWords", "id", param(p, "id"), "留言不存在");
        if (param(p, "docReplyContent").isEmpty()) {
            throw new BackendServer.Refused("回复内容不能为空");
        }
        row.addProperty("docReplyStatus", "2");
        row.addProperty("docReplyStatusName", "已回复");
        row.addProperty("docReplyContent", param(p, "docReplyContent"));
        row.addProperty("docReplyTime", now());
        return saved(param(p, "id"), "回复成功");
    }

    /** id, account, ordersCode: the renewal order is approved by the account. */
    private static Object embryoAuditSave(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = BackendServer.find(BackendServer.table("embryoOrders"), "id", param(p, "id"));
        if (row == null || !BackendServer.str(row, "ordersCode").equals(param(p, "ordersCode"))) {
            throw new BackendServer.Refused("订单不存在");
        }
        JsonObject user = BackendServer.find(BackendServer.table("users"), "account", param(p, "account"));
        row.addProperty("orderApprovalStatus", "2");
        row.addProperty("orderApprovalName", user == null ? param(p, "account") : BackendServer.str(user, "userName"));
        row.addProperty("orderApprovalDate", now());
        return saved(param(p, "id"), "审核成功");
    }

    /** account, commonType, content: one of the doctor's common phrases. */
    private static Object usualTextSave(Map<String, String> p) throws BackendServer.Refused {
        if (param(p, "content").isEmpty()) {
            throw new BackendServer.Refused("内容不能为空");
        }
        JsonObject row = (JsonObject) BackendServer.save("usualTexts", "id").handle(p);
        return saved(BackendServer.str(row, "id"), "保存成功");
    }

    // ============================================================================= templates ====

    static Object deleteRow(String table, String keyField, String key) throws BackendServer.Refused {
        if (key.isEmpty() || !BackendServer.table(table).removeIf(row -> key.equals(BackendServer.str(row, keyField)))) {
            throw new BackendServer.Refused("1", "记录不存在");
        }
        return saved(key, "删除成功");
    }

    /** The drugs sent as a JSON array in the field; refused when they cannot be read or there are none. */
    static JsonArray drugs(Map<String, String> p, String field) throws BackendServer.Refused {
        JsonArray drugs;
        try {
            drugs = JsonParser.parseString(param(p, field).isEmpty() ? "[]" : p.get(field)).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new BackendServer.Refused("药品信息有误");
        }
        if (drugs.size() == 0) {
            throw new BackendServer.Refused("请添加药品");
        }
        return drugs;
    }

    /** name, modelType, cardNo, sort, docCode, id (to change one), state, drugListJson (the drugs). */
    private static Object cfTemplateSave(Map<String, String> p) throws BackendServer.Refused {
        if (param(p, "name").isEmpty()) {
            throw new BackendServer.Refused("请输入模板名称");
        }
        JsonArray drugs = drugs(p, "drugListJson");
        List<JsonObject> rows = BackendServer.table("cfTemplates");
        JsonObject row = param(p, "id").isEmpty() ? null : BackendServer.find(rows, "id", param(p, "id"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", "CF" + (rows.size() + 1) + "-" + System.nanoTime() % 100000);
            rows.add(row);
        }
        row.addProperty("name", param(p, "name"));
        row.addProperty("modelType", param(p, "modelType"));
        row.addProperty("cardNo", param(p, "cardNo"));
        row.addProperty("sort", param(p, "sort"));
        row.addProperty("operUser", param(p, "docCode"));
        row.addProperty("operTime", now());
        row.addProperty("state", param(p, "state").isEmpty() ? "0" : param(p, "state"));
        row.addProperty("stateName", "1".equals(param(p, "state")) ? "停用" : "启用");
        row.add("drugList", drugs);
        JsonObject answer = saved(BackendServer.str(row, "id"), "保存成功");
        answer.addProperty("serialNo", BackendServer.str(row, "id"));
        return answer;
    }

    private static Object cfTemplateDetail(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = existing("cfTemplates", "id", param(p, "id"), "模板不存在");
        JsonObject info = row.deepCopy();
        info.remove("drugList");
        JsonObject answer = new JsonObject();
        answer.add("modelInfo", info);
        answer.add("drugList", row.has("drugList") ? row.get("drugList").deepCopy() : new JsonArray());
        return answer;
    }

    /** The template's fields as sent; id changes one; the doctor (docCode) owns it. */
    private static Object blTemplateSave(Map<String, String> p) throws BackendServer.Refused {
        if (param(p, "name").isEmpty()) {
            throw new BackendServer.Refused("请输入模板名称");
        }
        Map<String, String> row = new LinkedHashMap<>(p);
        row.put("operUser", param(p, "docCode"));
        row.put("operTime", now());
        row.put("stateName", "1".equals(param(p, "state")) ? "停用" : "启用");
        JsonObject saved = (JsonObject) BackendServer.save("blTemplates", "id").handle(row);
        return saved(BackendServer.str(saved, "id"), "保存成功");
    }

    /** serialNo (or id): the prescription's header, its case and its drugs. */
    private static Object prescriptionDetail(Map<String, String> p) throws BackendServer.Refused {
        String serialNo = param(p, "serialNo");
        JsonObject row = BackendServer.find(BackendServer.table("xoPrescriptions"), "serialNo", serialNo);
        if (row == null) {
            row = BackendServer.find(BackendServer.table("xoPrescriptions"), "id", param(p, "id"));
        }
        if (row == null) {
            throw new BackendServer.Refused("1", "处方不存在");
        }
        JsonObject answer = new JsonObject();
        JsonObject advice = row.deepCopy();
        advice.remove("drugList");
        advice.remove("medicalVo");
        answer.add("adviceVo", advice);
        answer.add("medicalVo", row.has("medicalVo") ? row.get("medicalVo").deepCopy() : new JsonObject());
        answer.add("drugList", row.has("drugList") ? row.get("drugList").deepCopy() : new JsonArray());
        return answer;
    }

    static Object byKey(String table, String field, String value) throws BackendServer.Refused {
        return row(table, field, value).deepCopy();
    }

    /** The table's row whose fields hold the values (field, value, field, value, ...); refused when a value is empty or none does. */
    static JsonObject row(String table, String... fieldsAndValues) throws BackendServer.Refused {
        for (JsonObject row : BackendServer.table(table)) {
            boolean all = true;
            for (int i = 0; i + 1 < fieldsAndValues.length && all; i += 2) {
                all = !fieldsAndValues[i + 1].isEmpty() && fieldsAndValues[i + 1].equals(BackendServer.str(row, fieldsAndValues[i]));
            }
            if (all) {
                return row;
            }
        }
        throw new BackendServer.Refused("1", "记录不存在");
    }

    /** A plain page: the title, then the record's fields, one a line. */
    private static BackendServer.Html page(String title, JsonObject row, String... fields) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3>");
        for (String field : fields) {
            html.append("<p>").append(BackendServer.str(row, field).replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
        }
        return new BackendServer.Html(html.append("</body></html>").toString());
    }

    /** orderNo and the case record's fields: the order's case record is written. */
    private static Object medicalSave(Map<String, String> p) throws BackendServer.Refused {
        String orderNo = param(p, "orderNo");
        if (orderNo.isEmpty() && !param(p, "patientVoJson").isEmpty()) {
            orderNo = BackendServer.str(JsonParser.parseString(param(p, "patientVoJson")).getAsJsonObject(), "orderNo");
        }
        JsonObject order = existing("xoOrders", "orderNo", orderNo, "订单不存在");
        if (param(p, "diagnosis").isEmpty()) {
            throw new BackendServer.Refused("请填写诊断");
        }
        for (String f : new String[]{"nowmh", "pastmh", "allergyRecord", "auxiliary", "diagnosis", "diagnosisCode", "handle", "physique", "describe", "type"}) {
            if (p.containsKey(f)) {
                order.addProperty(f, p.get(f));
            }
        }
        order.addProperty("medicalTime", now());
        // the order's row of the doctor's case records (病历记录)
        JsonObject record = BackendServer.find(BackendServer.table("xoMedicalRecords"), "orderNo", orderNo);
        if (record == null) {
            record = new JsonObject();
            BackendServer.table("xoMedicalRecords").add(record);
        }
        for (String f : new String[]{"orderNo", "serialNo", "pName", "cardNo", "docName"}) {
            record.addProperty(f, BackendServer.str(order, f));
        }
        if (!record.has("medicalNo")) {
            record.addProperty("medicalNo", "BL" + orderNo);
        }
        record.addProperty("medicalTime", now());
        record.addProperty("medicalDevice", 1);
        return saved(BackendServer.str(order, "orderNo"), "保存成功");
    }

    /** orderNo, voListJson (the drugs), id (a draft being changed): the order's prescription, as a draft (1) or submitted (2). */
    private static Object prescriptionSave(Map<String, String> p, int state, String stateName) throws BackendServer.Refused {
        JsonObject order = existing("xoOrders", "orderNo", param(p, "orderNo"), "订单不存在");
        JsonArray drugs = drugs(p, "voListJson");
        List<JsonObject> rows = BackendServer.table("xoPrescriptions");
        JsonObject row = param(p, "id").isEmpty() ? null : BackendServer.find(rows, "id", param(p, "id"));
        String serialNo = row != null ? BackendServer.str(row, "serialNo") : "CF" + System.currentTimeMillis() % 100000000;
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", serialNo);
            rows.add(row);
        }
        row.addProperty("serialNo", serialNo);
        row.addProperty("adviceNo", serialNo);
        row.addProperty("orderNo", param(p, "orderNo"));
        row.addProperty("adviceTime", now());
        row.addProperty("adviceState", state);
        row.addProperty("adviceStateName", stateName);
        // the patient and the case as the order's record holds them (the header, medicalVo the writing screen reads)
        JsonObject medical = row.has("medicalVo") ? row.getAsJsonObject("medicalVo") : new JsonObject();
        for (String f : new String[]{"pName", "pSexName", "pAge", "cardNo"}) {
            row.addProperty(f, BackendServer.str(order, f));
        }
        for (String f : new String[]{"pName", "pSex", "pSexName", "pAge", "medicalNo", "describe", "diagnosis", "diagnosisCode", "docName", "deptName"}) {
            if (!medical.has(f) || !BackendServer.str(order, f).isEmpty()) {
                medical.addProperty(f, BackendServer.str(order, f));
            }
        }
        row.add("medicalVo", medical);
        row.add("drugList", drugs);
        JsonObject answer = saved(serialNo, "1".equals(String.valueOf(state)) ? "保存成功" : "提交成功");
        answer.addProperty("serialNo", serialNo);
        return answer;
    }

    // ======================================================================= family doctor ====

    /**
     * serviceType (1 questionnaire: questionEncode, infoName; 2 text: content; 3 article: infoId,
     * infoName), patient ids: one service record per patient, with the fields the record list reads.
     */
    private static Object familyServicePush(Map<String, String> p) throws BackendServer.Refused {
        String patients = param(p, "patientId").isEmpty() ? param(p, "patientIds") : param(p, "patientId");
        if (patients.isEmpty()) {
            throw new BackendServer.Refused("请选择患者");
        }
        String type = param(p, "serviceType");
        String typeName = "";
        JsonObject modes = (JsonObject) BackendServer.fixed("familyServiceModes").handle(p);
        for (JsonElement mode : modes.getAsJsonArray("serviceMode")) {
            if (type.equals(BackendServer.str(mode.getAsJsonObject(), "encode"))) {
                typeName = BackendServer.str(mode.getAsJsonObject(), "name");
            }
        }
        String code = "1".equals(type) ? param(p, "questionEncode") : param(p, "infoId");
        JsonArray made = new JsonArray();
        for (String patientId : patients.split(",")) {
            JsonObject patient = BackendServer.find(BackendServer.table("familyPatients"), "patientId", patientId.trim());
            Map<String, String> row = new LinkedHashMap<>(p);
            row.remove("id");
            row.put("patientId", patientId.trim());
            for (String f : new String[]{"patientName", "patientSex", "age", "account"}) {
                row.put(f, patient == null ? "" : BackendServer.str(patient, f));
            }
            row.put("serviceName", "2".equals(type) ? param(p, "content") : param(p, "infoName"));
            row.put("serviceTypeName", typeName);
            row.put("serviceCode", code);
            row.put("contentId", code);
            row.put("serviceDate", now().substring(0, 10));
            row.put("serviceStatus", "0");
            row.put("serviceStatusName", "未执行");
            made.add((JsonObject) BackendServer.save("familyServiceRecords", "id").handle(row));
        }
        return made;
    }

    /** id: the report's text, pictures and files, and the reply. */
    private static Object reportReadDetail(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = existing("reportReads", "id", param(p, "id"), "报告不存在");
        return row.get("detail").deepCopy();
    }

    /** id, docReplyContent, doctorFilePath ("name#path;..."): the reply; the report is replied. */
    private static Object reportReadReply(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = existing("reportReads", "id", param(p, "id"), "报告不存在");
        if (param(p, "docReplyContent").isEmpty()) {
            throw new BackendServer.Refused("请输入回复内容");
        }
        row.addProperty("docReplyStatus", "2");
        row.addProperty("docReplyStatusName", "已回复");
        row.addProperty("docExplainTime", now());
        JsonObject detail = row.getAsJsonObject("detail");
        JsonObject res = detail.getAsJsonObject("resBean");
        res.addProperty("docReplyContent", param(p, "docReplyContent"));
        res.addProperty("docExplainTime", now());
        res.addProperty("doctorFilePath", param(p, "doctorFilePath"));
        JsonArray files = new JsonArray();
        JsonArray images = new JsonArray();
        for (String item : param(p, "doctorFilePath").split(";")) {
            if (item.contains("#")) {
                JsonObject f = new JsonObject();
                String name = item.substring(0, item.indexOf('#'));
                f.addProperty("name", name);
                f.addProperty("url", item.substring(item.indexOf('#') + 1));
                f.addProperty("absoluteUrl", item.substring(item.indexOf('#') + 1));
                (name.matches("(?i).*\\.(jpg|jpeg|png|gif)$") ? images : files).add(f);
            }
        }
        detail.add("fileListDoc", files);
        detail.add("imageListDoc", images);
        return saved(param(p, "id"), "提交成功");
    }

    // =========================================================================== recruitment ====

    /** status 1 all, 2 joined by code, 3 the department of the user that code names (account, user or employee code), 4 other departments; keyWords. */
    private static Object drugRecruitInfo(Map<String, String> p) throws BackendServer.Refused {
        String status = param(p, "status");
        String code = param(p, "code");
        String dept = "";
        JsonObject user = BackendServer.find(BackendServer.table("users"), "account", code);
        if (user == null) {
            user = BackendServer.find(BackendServer.table("users"), "userCode", code);
        }
        if (user == null) {
            user = BackendServer.find(BackendServer.table("users"), "emplCode", code);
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
