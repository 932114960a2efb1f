/*
 * Stand-in for the hospital back end: the clinical-workstation routes (outpatient doctor
 * workstation, patient-management hub, resident/inpatient workstation, surgical patients,
 * registration appointments, consultation requests, return visits, the H5 clinical pages). See
 * BackendServer for the protocol. Rows: data-clinical.json; what the app books or applies for is kept
 * in "returnVisits" and "consultationApplications".
 */
package com.hr.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ClinicalRoutes {

    private ClinicalRoutes() {
    }

    static void register() {
        // Sample visits and appointments are dated from the server's clock: a row's "dayOffset"
        // (days from today, negative for past days) and "time" give its date field.
        dateRows("outpatients", "diagnoseDate");
        dateRows("registerAppointments", "preregisterDate");
        Map<String, BackendServer.Handler> r = BackendServer.ROUTES;
        // ---- outpatient doctor workstation ----
        // empJobNo: "1" for a doctor who reviews orders, else "0".
        r.put("roleType", p -> {
            JsonObject row = BackendServer.find(BackendServer.table("doctorRoles"), "empJobNo", str(p, "empJobNo"));
            return row == null ? "0" : BackendServer.str(row, "roleType");
        });
        // empJobNo: the doctor's departments as {text, value, type}.
        r.put("workstationDepts", p -> rows("doctorDepts", p, eq("empJobNo")));
        // deptCode, ynsee, searchTime (a day), search (name or clinic number), page, rows.
        r.put("diagnoseList", p -> page(rows("outpatients", p, eq("deptCode"), eq("ynsee"),
                day("searchTime", "diagnoseDate"), like("search", "patientName", "clinicNo")), p));
        // empJobNo (the doctor, as docCode), ynsee, searchTime, search, page, rows.
        r.put("pmOutpatients", p -> page(rows("outpatients", p, eq("empJobNo", "docCode"), eq("ynsee"),
                day("searchTime", "diagnoseDate"), like("search", "patientName", "clinicNo")), p));
        // deptCode (or the doctor's own patients), search, page, rows: waiting and seen patients.
        r.put("searchPatients", p -> page(rows("outpatients", p, eq("deptCode"),
                like("search", "patientName", "clinicNo")), p));
        // deptCode: the consultations asked of the department; search, page, rows.
        r.put("consultationPatients", p -> page(rows("outpatientConsultations", p, eq("deptCode"),
                like("search", "patientName", "clinicNo")), p));
        // idCardNo (or clinicNo), search, deptCode, page, rows: a patient's visits, newest first.
        r.put("diagnoseRecords", p -> page(newestFirst(rows("outpatients", p, eq("idCardNo"), eq("clinicNo"),
                like("search", "deptName", "docName", "diagnoseDate")), "diagnoseDate"), p));
        // The same, only the visits that were seen.
        r.put("diagnosedRecords", p -> page(newestFirst(rows("outpatients", p, eq("idCardNo"), eq("clinicNo"),
                fixed("ynsee", "1"), like("search", "deptName", "docName", "diagnoseDate")), "diagnoseDate"), p));
        // deptCode, search: the orders waiting for review grouped by doctor.
        r.put("examineMedicalOrders", ClinicalRoutes::examineMedicalOrders);
        // clinicNo: {"resCode":"success","rows": the visit's record or null}.
        r.put("diagnoseInfo", p -> success(first(rows("outpatientRecords", p, eq("clinicNo"))), null));
        // patientNo (clinic number), doctorCode: the visit's orders; the reviewed ones too.
        r.put("medicalOrders", p -> rows("outpatientOrders", p, eq("patientNo")));
        // patientNo, doctorCode: the visit's orders that wait for review (auditing "0").
        r.put("verifyMedicalOrders", p -> rows("outpatientOrders", p, eq("patientNo"), fixed("auditing", "0")));
        // patientNo (medical record id), search, page, rows.
        r.put("medicalOrderHistory", p -> page(newestFirst(rows("orderHistory", p, eq("patientNo"),
                like("search", "deptName", "doctName")), "creatTime"), p));
        // cliniCode: the orders of one earlier visit.
        r.put("medicalOrderDetail", p -> rows("outpatientOrders", p, eq("cliniCode", "patientNo")));
        // patientNo (medical record id), search, page, rows.
        r.put("medicalRecordHistory", p -> page(newestFirst(rows("recordHistory", p, eq("patientNo"),
                like("search", "deptName", "docName", "diagnose1")), "createTime"), p));
        // patientNo: earlier exams (imaging) and lab visits.
        r.put("inspectHistory", p -> newestFirst(rows("inspectHistory", p, eq("patientNo")), "RegisterTime"));
        r.put("examineHistory", p -> newestFirst(rows("examineHistory", p, eq("patientNo")), "lisTime"));
        // inspectionId: the result lines of one test.
        r.put("inspectDetail", p -> rows("inspectResults", p, eq("inspectionId", "PARENTID")));
        // patientNo (id card or clinic number): the outpatient's tests and exams.
        r.put("inspectAndExamine", p -> rows("inspectAndExamine", p, eq("patientNo")));
        // patientNo, source, page, rows: {"total", "rows"}.
        r.put("inspectionList", p -> BackendServer.query("inspectionList").eq("patientNo").eq("source")
                .orderBy("CHECK_DATE", true).paged().handle(p));
        // type, ionId (inspection id), code: the report of one exam.
        r.put("inspectCheckoutDetail", p -> rows("examReports", p, eq("ionId", "INSPECTIONID")));
        // caseNo (medical record id), search, type, page, rows.
        r.put("operationHistory", p -> page(newestFirst(rows("operationHistory", p, eq("caseNo"),
                like("search", "itemName", "deptName")), "createTime"), p));
        // operationId: one surgery application with its lists.
        r.put("operationDetail", p -> first(rows("operationDetails", p, eq("operationId", "id"))));
        // clinicNo, pasource: {"resCode":"success","rows": the patient}.
        r.put("patientInfo", p -> success(first(rows("patientInfos", p, eq("clinicNo", "clinicCode"))), null));
        // caseNo (medical record id; empty: all), search, page, rows.
        r.put("consultationHistory", p -> page(newestFirst(rows("consultationHistory", p, eq("caseNo"),
                like("search", "patientName", "cnslDeptName", "cnslDocName")), "applyDate"), p));
        // clinicNo (or patientNo): the record entries of the visit.
        r.put("diagnoseHistory", p -> rows("diagnoseHistory", p, eq("clinicNo"), eq("patientNo")));
        // userId, deptCode, applyType: kept; answered as {"resCode","resMsg"}.
        r.put("applyConsultation", ClinicalRoutes::applyConsultation);
        // query: the departments and doctors that can be asked.
        r.put("consultationDepts", p -> rows("consultationDepts", p, like("query", "deptName", "deptCode")));
        r.put("consultationDoctors", p -> rows("consultationDoctors", p, like("query", "name", "jobNo", "pinyin")));
        // types: the entries of a code table ("midday": the visit periods).
        r.put("codeList", p -> rows("codes", p, eq("types")));
        // clinicCode: the return visit booked last, or null.
        r.put("returnVisit", ClinicalRoutes::returnVisit);
        // DataRequestTask "8": startTime, noonCode, noonName, jobNo, rowJson, clinicCode.
        r.put("dataTask8", ClinicalRoutes::bookReturnVisit);

        // ---- patient-management hub ----
        // empNo, type ("1" booked, "2" done), page, rows, patientName: {"resCode","total","rows"}.
        r.put("pmConsultationPatients", p -> {
            List<JsonObject> all = rows("pmConsultationPatients", p, eq("type"), like("patientName", "patientName"));
            JsonObject answer = success(null, page(all, p));
            answer.addProperty("total", all.size());
            return answer;
        });
        // date (a day), page, rows, keyword (name, number, department, expert): {"resCode","rows"}.
        r.put("registerAppointments", p -> success(null, page(rows("registerAppointments", p,
                day("date", "preregisterDate"), like("keyword", "preregisterName", "preregisterNo",
                        "preregisterDeptName", "preregisterExpertName")), p)));

        // ---- resident / inpatient workstation ----
        // empJobNo: the doctor's wards as {text, value}.
        r.put("residentDepts", p -> rows("residentDepts", p, eq("empJobNo")));
        // type 1: the doctor's own patients; 2: the patients of the doctor's wards; searchCode.
        r.put("wardPatients1", p -> page(rows("inpatients", p, eq("empJobNo", "houseDocCode"),
                like("searchCode", "patientName", "bedName", "inpatientNo")), p));
        r.put("wardPatients2", ClinicalRoutes::wardPatientsOfDepts);
        // nurseCode (the ward; empty: the doctor's wards), type (BKS FG HZ SQ), searchCode, page, rows.
        r.put("residentPatients", ClinicalRoutes::residentPatients);
        r.put("departmentPatients", ClinicalRoutes::residentPatients);
        // userId, inpatientNo: the patient's card.
        r.put("inpatientInfo", p -> rows("inpatients", p, eq("inpatientNo")));
        // inpatientNo: the front page sections and the record home.
        r.put("emrHome", p -> rows("emrHome", p, eq("inpatientNo", "INPATIENT_NO")));
        r.put("residentRecord", p -> first(rows("inpatients", p, eq("inpatientNo"))));
        // nurseCode: the ward's bed figures.
        r.put("wardBedInfo", p -> first(rows("wardBeds", p, eq("nurseCode"))));
        // inpatientNo, decmpsState ("1" long-term, "0" temporary): 1 treatment, 2 and 3 exam orders.
        r.put("inpatientOrders1", p -> rows("inpatientOrders", p, eq("inpatientNo"), eq("decmpsState"), fixed("kind", "1")));
        r.put("inpatientOrders2", p -> rows("inpatientOrders", p, eq("inpatientNo"), eq("decmpsState"), fixed("kind", "2")));
        r.put("inpatientOrders3", p -> rows("inpatientOrders", p, eq("inpatientNo"), eq("decmpsState"), fixed("kind", "2")));
        // id: 1 the tests of a stay (medical record id), 2 the earlier tests (inpatient number),
        // 3 one test's result lines (inspection id), 4 the result lines of the earlier tests.
        r.put("inpatientInspection1", p -> rows("inpatientInspections", p, eq("id", "medicalrecordId")));
        r.put("inpatientInspection2", p -> rows("inpatientInspections", p, eq("id", "inpatientNo")));
        r.put("inpatientInspection3", p -> rows("inpatientInspectionResults", p, eq("id", "inspectionId")));
        r.put("inpatientInspection4", p -> rows("inpatientInspectionResults", p, eq("id", "inpatientNo")));
        // surgery applications: 1 by caseNo (medical record id), 2 one application by id.
        r.put("surgeryRecords1", p -> page(rows("surgeryApplications", p, eq("caseNo", "medicalrecordId"),
                like("search", "itemName", "deptName")), p));
        r.put("surgeryRecords2", p -> rows("surgeryApplications", p, eq("id")));
        // consultations: 1 of a stay (inpatient number), 2 one consultation.
        r.put("inpatientConsultations1", p -> rows("inpatientConsultations", p, eq("id", "inpatientNo")));
        r.put("inpatientConsultations2", p -> rows("inpatientConsultations", p, eq("id")));
        // doctor records of a stay.
        r.put("inpatientDoctorRecords1", p -> rows("inpatientDoctorRecords", p, eq("id", "inpatientNo")));
        // surgical patients: 1 by the map's type (1 booked, 2 operated), 2 a patient's
        // operations, 3 one booked operation.
        r.put("surgicalPatients1", p -> page(rows("surgicalPatients", p, eq("type", "surgeryState"),
                like("search", "patientName", "inpatientNo", "itemName")), p));
        r.put("surgicalPatients2", p -> page(rows("surgeryApplications", p, eq("medicalrecordId"),
                like("search", "itemName", "deptName")), p));
        r.put("surgicalPatients3", p -> rows("surgeryApplications", p, eq("id")));

        // ---- H5 clinical pages (WebActivity types 9, 11, 13-20, 23-25) ----
        // Each page is named by its path and takes the user under the parameter given here.
        webPage(r, "list/patient.action", "account", "病区患者管理");
        webPage(r, "list/bedside.action", "account", "护理管理");
        webPage(r, "list/orderManagement.action", "account", "医嘱管理");
        webPage(r, "doctor/listInfo.action", "empJobNo", "患者信息");
        webPage(r, "doctor/chargeList.action", "empJobNo", "分管患者");
        webPage(r, "list/doctorAudit.action", "user", "医嘱审批");
        webPage(r, "doctor/doctorOrderList.action", "empJobNo", "医嘱查询");
        webPage(r, "list/checkOrInspection.action", "empJobNo", "检查检验");
        webPage(r, "list/caseEntering.action", "user", "病历录入");
        webPage(r, "list/openMedicine.action", "user", "医嘱开立");
        webPage(r, "list/emrMenu.action", "creator", "电子病历");
        webPage(r, "inpatient/inpatientManager.action", "empJobNo", "住院管理");
        webPage(r, "outpatientManager/toOutpatientManagerUI.action", "empJobNo", "门急诊管理");
    }

    // ============================================================================ handlers ====

    private static Object examineMedicalOrders(Map<String, String> p) {
        List<JsonObject> groups = new ArrayList<>();
        String search = str(p, "search");
        for (JsonObject group : rows("orderReviews", p, eq("deptCode"))) {
            JsonArray patients = new JsonArray();
            for (JsonElement e : group.getAsJsonArray("patientList")) {
                JsonObject patient = e.getAsJsonObject();
                if (search.isEmpty() || BackendServer.str(patient, "patientName").contains(search)
                        || BackendServer.str(patient, "cliniCode").contains(search)) {
                    patients.add(patient);
                }
            }
            if (patients.size() > 0) {
                group.add("patientList", patients);
                groups.add(group);
            }
        }
        return groups;
    }

    /** Kept when the department is named; answered as the app's inner envelope. */
    private static Object applyConsultation(Map<String, String> p) throws BackendServer.Refused {
        if (str(p, "deptCode").isEmpty()) {
            JsonObject refused = new JsonObject();
            refused.addProperty("resCode", "fail");
            refused.addProperty("resMsg", "请选择会诊科室");
            return refused;
        }
        BackendServer.save("consultationApplications", "id").handle(p);
        JsonObject answer = new JsonObject();
        answer.addProperty("resCode", "success");
        answer.addProperty("resMsg", "会诊申请已提交");
        return answer;
    }

    private static Object returnVisit(Map<String, String> p) {
        List<JsonObject> booked = rows("returnVisits", p, eq("clinicCode"));
        if (str(p, "clinicCode").isEmpty() || booked.isEmpty()) {
            return JsonNull.INSTANCE;
        }
        return booked.get(booked.size() - 1);
    }

    private static Object bookReturnVisit(Map<String, String> p) throws BackendServer.Refused {
        if (str(p, "clinicCode").isEmpty()) {
            throw new BackendServer.Refused("缺少就诊号");
        }
        if (str(p, "startTime").isEmpty() || str(p, "noonCode").isEmpty()) {
            throw new BackendServer.Refused("请选择复诊时间");
        }
        JsonObject row = new JsonObject();
        row.addProperty("clinicCode", str(p, "clinicCode"));
        row.addProperty("visitTime", str(p, "startTime"));
        row.addProperty("visitNoonCode", str(p, "noonCode"));
        row.addProperty("visitNoonName", str(p, "noonName"));
        row.addProperty("jobNo", str(p, "jobNo"));
        BackendServer.table("returnVisits").add(row);
        return "预约复诊成功";
    }

    /** The patients of the wards the doctor (empJobNo) works in. */
    private static Object wardPatientsOfDepts(Map<String, String> p) {
        List<String> wards = new ArrayList<>();
        for (JsonObject dept : rows("residentDepts", p, eq("empJobNo"))) {
            wards.add(BackendServer.str(dept, "value"));
        }
        return page(rows("inpatients", p, (row, q) -> wards.contains(BackendServer.str(row, "deptCode")),
                like("searchCode", "patientName", "bedName", "inpatientNo")), p);
    }

    /**
     * The patients of a ward (nurseCode; empty: the doctor's wards) by tab: BKS all of the ward, FG
     * those the doctor is in charge of, HZ those with a consultation, SQ those the doctor was
     * authorised for.
     */
    private static Object residentPatients(Map<String, String> p) {
        String ward = str(p, "nurseCode");
        String doctor = str(p, "empJobNo");
        List<String> wards = new ArrayList<>();
        for (JsonObject dept : rows("residentDepts", p, eq("empJobNo"))) {
            wards.add(BackendServer.str(dept, "value"));
        }
        String tab = str(p, "type");
        Filter byTab = (row, q) -> {
            switch (tab) {
                case "FG":
                    return doctor.equals(BackendServer.str(row, "houseDocCode"));
                case "HZ":
                    return "1".equals(BackendServer.str(row, "consultationFlag"));
                case "SQ":
                    return BackendServer.str(row, "authorizedDocs").contains(doctor);
                default:
                    return true;
            }
        };
        return page(rows("inpatients", p,
                (row, q) -> ward.isEmpty() ? wards.contains(BackendServer.str(row, "deptCode"))
                        : ward.equals(BackendServer.str(row, "deptCode")),
                byTab, like("searchCode", "patientName", "bedName", "inpatientNo")), p);
    }

    // ============================================================================= helpers ====

    /** A page opened by path: its text is its title and the user; refused without the user. */
    private static void webPage(Map<String, BackendServer.Handler> r, String path, String user, String title) {
        r.put(path, p -> {
            if (str(p, user).isEmpty()) {
                throw new BackendServer.Refused("缺少参数 " + user);
            }
            return title + " " + str(p, user);
        });
    }

    /** Sets the date field of every row that has a dayOffset: today plus the offset, then its time. */
    private static void dateRows(String table, String field) {
        for (JsonObject row : BackendServer.table(table)) {
            if (row.has("dayOffset")) {
                LocalDate day = LocalDate.now().plusDays(row.get("dayOffset").getAsLong());
                String time = BackendServer.str(row, "time");
                row.addProperty(field, time.isEmpty() ? day.toString() : day + " " + time);
            }
        }
    }

    private interface Filter {
        boolean test(JsonObject row, Map<String, String> p);
    }

    /** Copies of the table's rows that pass every filter. */
    private static List<JsonObject> rows(String table, Map<String, String> p, Filter... filters) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : BackendServer.table(table)) {
            boolean keep = true;
            for (Filter f : filters) {
                keep = keep && f.test(row, p);
            }
            if (keep) {
                hits.add(row.deepCopy());
            }
        }
        return hits;
    }

    /** The field equals the parameter of the same name, when it was sent non-empty. */
    private static Filter eq(String param) {
        return eq(param, param);
    }

    private static Filter eq(String param, String field) {
        return (row, p) -> str(p, param).isEmpty() || str(p, param).equals(BackendServer.str(row, field));
    }

    /** The field has the value, whatever was sent. */
    private static Filter fixed(String field, String value) {
        return (row, p) -> value.equals(BackendServer.str(row, field));
    }

    /** One of the fields contains the parameter, when it was sent non-empty. */
    private static Filter like(String param, String... fields) {
        return (row, p) -> {
            String v = str(p, param);
            if (v.isEmpty()) {
                return true;
            }
            for (String field : fields) {
                if (BackendServer.str(row, field).contains(v)) {
                    return true;
                }
            }
            return false;
        };
    }

    /** The date-time field falls on the day sent (yyyy-MM-dd), when one was sent. */
    private static Filter day(String param, String field) {
        return (row, p) -> str(p, param).isEmpty() || BackendServer.str(row, field).startsWith(str(p, param));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject row) -> BackendServer.str(row, field)).reversed());
        return rows;
    }

    /** The page chosen by "page" (from 1) and "rows" when both were sent, else all. */
    private static List<JsonObject> page(List<JsonObject> rows, Map<String, String> p) {
        int size;
        int page;
        try {
            size = Integer.parseInt(str(p, "rows"));
            page = Math.max(1, Integer.parseInt(str(p, "page")));
        } catch (NumberFormatException e) {
            return rows;
        }
        int start = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(start, Math.min(rows.size(), start + size)));
    }

    private static JsonElement first(List<JsonObject> rows) {
        return rows.isEmpty() ? JsonNull.INSTANCE : rows.get(0);
    }

    /** The app's inner envelope: {"resCode":"success","rows":...}. */
    private static JsonObject success(JsonElement row, List<JsonObject> list) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resCode", "success");
        if (list != null) {
            JsonArray array = new JsonArray();
            for (JsonObject item : list) {
                array.add(item);
            }
            answer.add("rows", array);
        } else {
            answer.add("rows", row == null ? JsonNull.INSTANCE : row);
        }
        return answer;
    }

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }
}
