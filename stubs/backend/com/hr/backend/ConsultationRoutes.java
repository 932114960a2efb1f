/*
 * Stand-in for the hospital back end: the routes of consultation management, the international
 * consultations and their to-do desk, the operation manager, the examination centre, follow-up
 * patients, the online-consultation schedules and the consultation desk. See BackendServer for the
 * protocol. Rows: data-consultation.json. What the app changes (confirmed or submitted examination orders,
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

final class ConsultationRoutes {

    private ConsultationRoutes() {
    }

    static void register() {
        Map<String, BackendServer.Handler> r = BackendServer.ROUTES;

        // ---- consultation management (three tabs) ----
        // userName, userId, type, page, rows, keyWord: {"resCode":"success","total","rows"}.
        r.put("consultationList", ConsultationRoutes::consultationList);

        // ---- operation manager ----
        // docCode, deptCode, search, page, rows: the applications of the department.
        r.put("applyOperationList", p -> page(filter("operations", p, eq("deptCode"), fixed("type", "1"),
                like("search", "name", "clinicCode", "cliniCode")), p));
        // docCode, deptCode, search, page, rows, type (2): the operations done in the department.
        r.put("operationRecordList", p -> page(filter("operations", p, eq("deptCode"), eq("type"),
                like("search", "name", "clinicCode", "cliniCode")), p));
        // id (the application), clinicNo: the application's whole detail.
        r.put("applyOperationDetail", ConsultationRoutes::operationDetail);

        // ---- examination centre ----
        r.put("70131", p -> examOrders(p, "booked", "areaCode", "areaCode"));
        r.put("70132", p -> examOrders(p, "confirmed", "execDoctCode", "execDoctCode"));
        r.put("70133", p -> examOrders(p, "paid", "execDoctCode", "execDoctCode"));
        r.put("examCount", ConsultationRoutes::examCount);
        r.put("examConfirmOrder", ConsultationRoutes::examConfirmOrder);
        r.put("examOrderCheck", ConsultationRoutes::examOrderCheck);
        r.put("70137", p -> examOrderRow(p).get("details").deepCopy());
        r.put("examPersonInfo", p -> examOrderRow(p).deepCopy());
        r.put("examSubmitItems", ConsultationRoutes::examSubmitItems);
        // queryName, sex, ordersListNo, type, page, rows: the items that can be added.
        r.put("examItemList", p -> nonEmpty(page(filter("examItems", p, like("queryName", "itemName")), p)));

        // ---- follow-up patients ----
        r.put("fuDepartmentList", p -> page(filter("fuDepartments", p, like("queryName", "name", "pinyin")), p));
        r.put("fuPatientList", ConsultationRoutes::fuPatients);
        r.put("fuCheckList", p -> filter("fuChecks", p, eq("inPatientNo")));
        r.put("fuExamineList", p -> filter("fuExamines", p, eq("inPatientNo")));
        r.put("fuExamineItems", p -> filter("fuExamineItems", p, eq("inSpectionId")));
        r.put("fuMedicalAdvice", p -> filter("fuMedicalAdvice", p, eq("inPatientNo")));
        r.put("fuDictionary", ConsultationRoutes::fuDictionary);
        r.put("fuQuestionnaires", p -> BackendServer.table("fuQuestionnaires"));
        r.put("fuTemplates", p -> filter("fuTemplates", p, eq("curAccount")));
        r.put("fuCycles", p -> BackendServer.table("fuCycles"));
        r.put("fuSavePlan", ConsultationRoutes::fuSavePlan);
        // inpatientNo (or patientName): the plans saved for a patient, newest first.
        r.put("fuPlanList", p -> reversed(filter("fuPlans", p, eq("inpatientNo"), eq("patientName"))));

        // ---- international consultations and their to-do desk ----
        r.put("internationalConsultations", ConsultationRoutes::internationalConsultations);
        r.put("consultationCount", ConsultationRoutes::consultationCount);
        r.put("consultationDetail", p -> intlConsultation(p, "id").deepCopy());
        r.put("consultationRecordDetail", ConsultationRoutes::consultationRecordDetail);
        r.put("consultationSubmit", ConsultationRoutes::consultationSubmit);
        r.put("consultationOpinion", ConsultationRoutes::consultationOpinion);
        r.put("consultationRecordOpinion", ConsultationRoutes::consultationRecordOpinion);
        // deptCode, search, page, rows: the patients a consultation can be asked for.
        r.put("consultationPatientSearch", p -> nonEmpty(page(filter("consultationPatients", p, eq("deptCode"),
                like("search", "NAME", "CLINIC_CODE", "CARD_NO")), p)));
        r.put("consultationPreparations", ConsultationRoutes::consultationPreparations);

        // ---- online-consultation schedules ----
        r.put("inquiryScheduleList", ConsultationRoutes::scheduleList);
        r.put("inquiryScheduleTemplate", ConsultationRoutes::templateList);
        r.put("inquiryScheduleAdd", p -> saveSlot(p, "inquirySchedules", "scheduleDate"));
        r.put("inquiryScheduleEdit", p -> saveSlot(p, "inquirySchedules", "scheduleDate"));
        r.put("inquiryScheduleDeleteOne", p -> deleteSlots("inquirySchedules", str(p, "id")));
        r.put("inquiryScheduleDelete", p -> deleteSlots("inquirySchedules", str(p, "ids")));
        r.put("inquiryScheduleApplyTemplate", ConsultationRoutes::applyTemplate);
        r.put("inquiryTemplateAdd", p -> saveSlot(p, "inquiryTemplates", "scheduleWeek"));
        r.put("inquiryTemplateEdit", p -> saveSlot(p, "inquiryTemplates", "scheduleWeek"));
        r.put("inquiryTemplateDelete", p -> deleteSlots("inquiryTemplates", str(p, "id")));
        r.put("inquiryStartList", ConsultationRoutes::inquiryStartList);
        r.put("dictionary", ConsultationRoutes::dictionary);

        // ---- consultation desk ----
        // doctorCode, inquiryStatus, inquiryDate, page, rows.
        r.put("inquiryAdvisoryList", p -> nonEmpty(page(filter("inquiries", p, eq("doctorCode"), eq("inquiryStatus"),
                (row, q) -> str(q, "inquiryDate").isEmpty() || BackendServer.str(row, "inquiryDate").startsWith(str(q, "inquiryDate"))), p)));
        r.put("endInquiry", ConsultationRoutes::endInquiry);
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
        return dictionary(p).toString();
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

    // ================================================================ international consultations ====

    private static final java.time.format.DateTimeFormatter TIME =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The user of a job number or employee code (the apps send either). */
    private static JsonObject user(String code) {
        for (JsonObject u : BackendServer.table("users")) {
            if (code.equals(BackendServer.str(u, "jobNo")) || code.equals(BackendServer.str(u, "emplCode"))
                    || code.equals(BackendServer.str(u, "account"))) {
                return u;
            }
        }
        return null;
    }

    private static boolean isExpert(JsonObject row, String jobNo) {
        return oneOf(jobNo, BackendServer.str(row, "specialistsCode"));
    }

    private static boolean answered(JsonObject row, String jobNo) {
        JsonArray opinions = row.has("opinions") ? row.getAsJsonArray("opinions") : new JsonArray();
        for (JsonElement o : opinions) {
            if (jobNo.equals(BackendServer.str(o.getAsJsonObject(), "jobNo"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * number "1": applied for by the doctor; "2": asking the doctor as an expert (state "0" until
     * the doctor answered); "3": recorded ones the doctor took part in. Newest first.
     */
    private static Object internationalConsultations(Map<String, String> p) throws BackendServer.Refused {
        String jobNo = str(p, "jobNo");
        String number = str(p, "number");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : reversed(filter("intlConsultations", p, like("query", "name", "clinicCode")))) {
            boolean mine = jobNo.equals(BackendServer.str(row, "applyJobNo"));
            boolean expert = isExpert(row, jobNo);
            if ("1".equals(number) && mine) {
                rows.add(row);
            } else if ("2".equals(number) && expert) {
                if (!"2".equals(BackendServer.str(row, "state"))) {
                    boolean done = answered(row, jobNo);
                    row.addProperty("state", done ? "1" : "0");
                    row.addProperty("stateName", done ? "已提交意见" : "待会诊");
                }
                rows.add(row);
            } else if ("3".equals(number) && "2".equals(BackendServer.str(row, "state")) && (mine || expert)) {
                rows.add(row);
            }
        }
        return nonEmpty(page(rows, p));
    }

    private static Object consultationCount(Map<String, String> p) {
        String jobNo = str(p, "jobNo");
        int waiting = 0;
        int toRecord = 0;
        for (JsonObject row : BackendServer.table("intlConsultations")) {
            if (isExpert(row, jobNo) && !answered(row, jobNo) && !"2".equals(BackendServer.str(row, "state"))) {
                waiting++;
            }
            if (jobNo.equals(BackendServer.str(row, "applyJobNo")) && "1".equals(BackendServer.str(row, "state"))) {
                toRecord++;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("replaceDiagnose", waiting);
        counts.addProperty("consultantAffirm", toRecord);
        return counts;
    }

    private static JsonObject intlConsultation(Map<String, String> p, String param) throws BackendServer.Refused {
        JsonObject row = BackendServer.find(BackendServer.table("intlConsultations"), "id", str(p, param));
        if (row == null) {
            throw new BackendServer.Refused("没有该会诊");
        }
        return row;
    }

    private static Object consultationRecordDetail(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = intlConsultation(p, "id");
        JsonObject answer = new JsonObject();
        answer.add("vo", row.deepCopy());
        answer.add("list", row.has("opinions") ? row.get("opinions").deepCopy() : new JsonArray());
        return answer;
    }

    private static Object consultationSubmit(Map<String, String> p) throws BackendServer.Refused {
        for (String required : new String[]{"name", "specialistsCode", "consultationDate", "consultationDept"}) {
            if (str(p, required).isEmpty()) {
                throw new BackendServer.Refused("缺少参数 " + required);
            }
        }
        JsonObject applicant = user(str(p, "applyDocCode"));
        if (applicant == null) {
            throw new BackendServer.Refused("申请医生不存在");
        }
        JsonObject row = (JsonObject) BackendServer.save("intlConsultations", "id").handle(p);
        JsonObject own = BackendServer.find(BackendServer.table("intlConsultations"), "id", BackendServer.str(row, "id"));
        own.addProperty("applyJobNo", BackendServer.str(applicant, "jobNo"));
        // The sex as the rows carry it (男/女), from the sexCode the app sends (M/F).
        JsonObject sex = BackendServer.find(BackendServer.table("consultationPatients"), "SEX_CODE", str(p, "sexCode"));
        own.addProperty("sexCode", sex == null ? str(p, "sexCode") : BackendServer.str(sex, "SEX_NAME"));
        own.addProperty("consultationDeptName", str(p, "consultationDeptName"));
        own.addProperty("state", "0");
        own.addProperty("stateName", "待会诊");
        own.addProperty("applyDate", java.time.LocalDateTime.now().format(TIME));
        own.add("opinions", new JsonArray());
        return BackendServer.str(own, "id");
    }

    /** An invited expert's opinion; when every expert has answered the consultation waits for its record. */
    private static Object consultationOpinion(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = intlConsultation(p, "consultationId");
        JsonObject expert = user(str(p, "specialistsCode"));
        if (expert == null || !isExpert(row, BackendServer.str(expert, "jobNo"))) {
            throw new BackendServer.Refused("您不是该会诊的受邀专家");
        }
        String jobNo = BackendServer.str(expert, "jobNo");
        if (answered(row, jobNo)) {
            throw new BackendServer.Refused("您已提交过会诊意见");
        }
        JsonObject opinion = new JsonObject();
        opinion.addProperty("jobNo", jobNo);
        for (String f : new String[]{"specialistsCode", "specialistsName", "docReglevlName", "deptName", "mainCondition",
                "checkResult", "diagnosis", "dispose"}) {
            opinion.addProperty(f, str(p, f));
        }
        opinion.addProperty("consultationTime", java.time.LocalDateTime.now().format(TIME));
        opinion.addProperty("type", 1);
        row.getAsJsonArray("opinions").add(opinion);
        boolean all = true;
        for (String code : BackendServer.str(row, "specialistsCode").split(",")) {
            all = all && (code.trim().isEmpty() || answered(row, code.trim()));
        }
        if (all) {
            row.addProperty("state", "1");
            row.addProperty("stateName", "待记录");
        }
        return BackendServer.str(row, "id");
    }

    private static Object consultationRecordOpinion(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = intlConsultation(p, "id");
        if (str(p, "mainDiagnostic").isEmpty()) {
            throw new BackendServer.Refused("请填写主要诊断");
        }
        for (String f : new String[]{"mainDiagnostic", "secondaryDiagnostic", "treatmentScheme"}) {
            row.addProperty(f, str(p, f));
        }
        row.addProperty("state", "2");
        row.addProperty("stateName", "已完成");
        row.addProperty("comprehensiveDate", java.time.LocalDateTime.now().format(TIME));
        return BackendServer.str(row, "id");
    }

    /** The consultations the doctor applied for or was invited to that are not recorded yet. */
    private static Object consultationPreparations(Map<String, String> p) throws BackendServer.Refused {
        String jobNo = str(p, "jobNo");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : BackendServer.table("intlConsultations")) {
            if (!"2".equals(BackendServer.str(row, "state"))
                    && (jobNo.equals(BackendServer.str(row, "applyJobNo")) || isExpert(row, jobNo))) {
                JsonObject prep = new JsonObject();
                prep.addProperty("id", BackendServer.str(row, "id"));
                prep.addProperty("name", BackendServer.str(row, "name"));
                prep.addProperty("sexCode", BackendServer.str(row, "sexCode"));
                prep.addProperty("sexCodeName", BackendServer.str(row, "sexCode"));
                prep.addProperty("age", BackendServer.str(row, "age"));
                prep.addProperty("clinicCode", BackendServer.str(row, "clinicCode"));
                prep.addProperty("deptCode", BackendServer.str(row, "consultationDept"));
                prep.addProperty("deptName", BackendServer.str(row, "consultationDeptName"));
                prep.addProperty("doctCode", BackendServer.str(row, "applyDocCode"));
                prep.addProperty("doctName", BackendServer.str(row, "applyDocName"));
                prep.addProperty("inDate", BackendServer.str(row, "consultationDate"));
                rows.add(prep);
            }
        }
        return nonEmpty(page(rows, p));
    }

    // ============================================================ online-consultation schedules ====

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /** The owner's account from emplCode/account (the screens send the account or the code). */
    private static String owner(Map<String, String> p) throws BackendServer.Refused {
        String code = str(p, "emplCode").isEmpty() ? str(p, "account") : str(p, "emplCode");
        JsonObject u = user(code);
        if (u == null) {
            throw new BackendServer.Refused("用户不存在");
        }
        return BackendServer.str(u, "account");
    }

    private static java.time.LocalDate monday(int weeksAhead) {
        java.time.LocalDate today = java.time.LocalDate.now();
        return today.minusDays(today.getDayOfWeek().getValue() - 1).plusWeeks(weeksAhead);
    }

    /** Two periods (this week and the next), each day with its slots (none yet: empty days). */
    private static Object scheduleList(Map<String, String> p) throws BackendServer.Refused {
        String account = owner(p);
        JsonArray periods = new JsonArray();
        for (int w = 0; w < 2; w++) {
            java.time.LocalDate start = monday(w);
            JsonObject period = new JsonObject();
            period.addProperty("timeQuantum", (w == 0 ? "本周" : "下周") + "(" + start.getMonthValue() + "." + start.getDayOfMonth()
                    + "-" + start.plusDays(6).getMonthValue() + "." + start.plusDays(6).getDayOfMonth() + ")");
            JsonArray days = new JsonArray();
            for (int d = 0; d < 7; d++) {
                String date = start.plusDays(d).toString();
                JsonObject day = new JsonObject();
                day.addProperty("date", date + " " + WEEK[d]);
                day.addProperty("week", WEEK[d]);
                JsonArray list = new JsonArray();
                for (JsonObject slot : BackendServer.table("inquirySchedules")) {
                    if (account.equals(BackendServer.str(slot, "emplCode")) && date.equals(BackendServer.str(slot, "scheduleDate"))) {
                        list.add(slot.deepCopy());
                    }
                }
                day.add("list", list);
                days.add(day);
            }
            period.add("list", days);
            periods.add(period);
        }
        return periods;
    }

    /** The weekly template: per weekday its slots (none yet: empty weekdays). */
    private static Object templateList(Map<String, String> p) throws BackendServer.Refused {
        String account = owner(p);
        JsonArray days = new JsonArray();
        for (int d = 0; d < 7; d++) {
            JsonObject day = new JsonObject();
            day.addProperty("week", WEEK[d]);
            JsonArray list = new JsonArray();
            for (JsonObject slot : BackendServer.table("inquiryTemplates")) {
                if (account.equals(BackendServer.str(slot, "emplCode")) && String.valueOf(d + 1).equals(BackendServer.str(slot, "scheduleWeek"))) {
                    list.add(slot.deepCopy());
                }
            }
            day.add("list", list);
            days.add(day);
        }
        return days;
    }

    private static int hour(String time) {
        try {
            return Integer.parseInt(time.split(":")[0].trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * Adds (no id) or changes (id) a slot of the day or weekday (dayField); the consultation types'
     * names come from the dictionary; a slot overlapping another of the same day is refused.
     */
    private static Object saveSlot(Map<String, String> p, String table, String dayField) throws BackendServer.Refused {
        String id = str(p, "id");
        JsonObject existing = id.isEmpty() ? null : BackendServer.find(BackendServer.table(table), "id", id);
        if (!id.isEmpty() && existing == null) {
            throw new BackendServer.Refused("没有该排班");
        }
        String account = existing != null ? BackendServer.str(existing, "emplCode") : owner(p);
        String day = str(p, dayField).isEmpty() && existing != null ? BackendServer.str(existing, dayField) : str(p, dayField);
        int start = hour(str(p, "scheduleStarttime"));
        int end = hour(str(p, "scheduleEndtime"));
        if (day.isEmpty() || start < 0 || end <= start || str(p, "scheduleType").isEmpty()) {
            throw new BackendServer.Refused("排班日期、问诊类型或时间段不正确");
        }
        for (JsonObject slot : BackendServer.table(table)) {
            if (slot != existing && account.equals(BackendServer.str(slot, "emplCode")) && day.equals(BackendServer.str(slot, dayField))
                    && start < hour(BackendServer.str(slot, "scheduleEndtime")) && hour(BackendServer.str(slot, "scheduleStarttime")) < end) {
                throw new BackendServer.Refused("与已有排班时间冲突");
            }
        }
        JsonObject slot = existing;
        if (slot == null) {
            slot = new JsonObject();
            slot.addProperty("id", table.substring(7, 8).toUpperCase() + System.nanoTime());
            slot.addProperty("emplCode", account);
            slot.addProperty("scheduleIsstop", 0);
            BackendServer.table(table).add(slot);
        }
        slot.addProperty(dayField, day);
        if ("scheduleWeek".equals(dayField)) {
            int d = Integer.parseInt(day) - 1;
            slot.addProperty("scheduleWeekName", d >= 0 && d < 7 ? WEEK[d] : "");
        }
        slot.addProperty("scheduleType", str(p, "scheduleType"));
        slot.addProperty("scheduleTypeName", typeNames(str(p, "scheduleType")));
        slot.addProperty("scheduleStarttime", str(p, "scheduleStarttime"));
        slot.addProperty("scheduleEndtime", str(p, "scheduleEndtime"));
        return BackendServer.str(slot, "id");
    }

    private static String typeNames(String codes) {
        StringBuilder names = new StringBuilder();
        for (JsonObject type : BackendServer.table("dict_inqueryType")) {
            if (oneOf(BackendServer.str(type, "encode"), codes)) {
                names.append(names.length() > 0 ? "/" : "").append(BackendServer.str(type, "name"));
            }
        }
        return names.toString();
    }

    private static Object deleteSlots(String table, String ids) throws BackendServer.Refused {
        if (ids.isEmpty()) {
            throw new BackendServer.Refused("缺少要删除的排班");
        }
        int before = BackendServer.table(table).size();
        BackendServer.table(table).removeIf(slot -> oneOf(BackendServer.str(slot, "id"), ids));
        if (before == BackendServer.table(table).size()) {
            throw new BackendServer.Refused("没有该排班");
        }
        return "success";
    }

    /** Next week's slots are replaced by the template's, weekday by weekday. */
    private static Object applyTemplate(Map<String, String> p) throws BackendServer.Refused {
        String account = owner(p);
        java.time.LocalDate start = monday(1);
        List<String> dates = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            dates.add(start.plusDays(d).toString());
        }
        BackendServer.table("inquirySchedules").removeIf(slot -> account.equals(BackendServer.str(slot, "emplCode"))
                && dates.contains(BackendServer.str(slot, "scheduleDate")));
        int added = 0;
        for (JsonObject t : new ArrayList<>(BackendServer.table("inquiryTemplates"))) {
            if (!account.equals(BackendServer.str(t, "emplCode"))) {
                continue;
            }
            JsonObject slot = t.deepCopy();
            slot.addProperty("id", "S" + System.nanoTime());
            slot.addProperty("scheduleDate", dates.get(Integer.parseInt(BackendServer.str(t, "scheduleWeek")) - 1));
            slot.remove("scheduleWeek");
            slot.remove("scheduleWeekName");
            BackendServer.table("inquirySchedules").add(slot);
            added++;
        }
        if (added == 0) {
            throw new BackendServer.Refused("模板中没有排班");
        }
        return "success";
    }

    /** number "1" and "2": the next seven days (daytime "yyyy-MM-dd", weekName "M-d 周X"). */
    private static Object inquiryStartList(Map<String, String> p) throws BackendServer.Refused {
        if (!"1".equals(str(p, "number")) && !"2".equals(str(p, "number"))) {
            throw new BackendServer.Refused("1", "暂无数据");
        }
        JsonArray days = new JsonArray();
        java.time.LocalDate today = java.time.LocalDate.now();
        for (int d = 0; d < 7; d++) {
            java.time.LocalDate day = today.plusDays(d);
            JsonObject row = new JsonObject();
            row.addProperty("daytime", day.toString());
            row.addProperty("weekName", day.getMonthValue() + "-" + day.getDayOfMonth() + " " + WEEK[day.getDayOfWeek().getValue() - 1]);
            days.add(row);
        }
        return days;
    }

    /** types: comma list; each list from the table "dict_" + its name. */
    private static Object dictionary(Map<String, String> p) {
        JsonObject answer = new JsonObject();
        for (String type : str(p, "types").split(",")) {
            if (!type.trim().isEmpty()) {
                answer.add(type.trim(), toArray(BackendServer.table("dict_" + type.trim())));
            }
        }
        return answer;
    }

    // ===================================================================== consultation desk ====

    /** A waiting inquiry (ordersCode) is taken by the doctor: it is under way from then on. */
    private static Object endInquiry(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = BackendServer.find(BackendServer.table("inquiries"), "ordersCode", str(p, "ordersListNo"));
        if (row == null) {
            throw new BackendServer.Refused("没有该问诊");
        }
        if (!"1".equals(BackendServer.str(row, "inquiryStatus"))) {
            throw new BackendServer.Refused("该问诊已被接诊");
        }
        row.addProperty("inquiryStatus", "2");
        row.addProperty("statusName", "问诊中");
        return true;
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
