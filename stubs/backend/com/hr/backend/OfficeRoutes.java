/*
 * Stand-in for the hospital back end: the office routes (affairs and their reminders,
 * articles and notices, mailboxes, meetings and rooms, opinions, notepad, schedule, salary,
 * signatures, department pickers, the office H5 pages). See BackendServer for the protocol. Rows: data-office.json; what
 * the app saves is kept in the same tables, so a later list shows it.
 */
package com.hr.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.hr.backend.BackendServer.Refused;
import static com.hr.backend.BackendServer.find;
import static com.hr.backend.BackendServer.query;
import static com.hr.backend.BackendServer.str;
import static com.hr.backend.BackendServer.table;

final class OfficeRoutes {

    private OfficeRoutes() {
    }

    static void register() {
        Map<String, BackendServer.Handler> r = BackendServer.ROUTES;
        // ---- affairs (workflow applications) ----
        r.put("affairsList", OfficeRoutes::affairsList);
        r.put("myAffairs", OfficeRoutes::myAffairs);
        r.put("affairDetail", OfficeRoutes::affairDetail);
        r.put("affairDeptCount", p -> deptCounts(table("affairs"), "pending", true));
        r.put("newAffairDepts", p -> deptCounts(table("affairProcesses"), null, false));
        r.put("newAffairList", OfficeRoutes::newAffairList);
        // ---- message-tab reminders ----
        r.put("pendingBusiness", OfficeRoutes::pendingBusiness);
        r.put("businessReminders", OfficeRoutes::businessReminders);
        r.put("myFirstMeeting", OfficeRoutes::myFirstMeeting);
        r.put("meetingToApprove", OfficeRoutes::meetingToApprove);
        r.put("newArticles", p -> newest(infoRows("article", "0", null, null), 1));
        r.put("newInformation", p -> newest(infoRows("notice", "1", null, null), 1));
        // ---- articles and notices ----
        r.put("articleList", p -> page(infoRows("article", "0", p.get("keyword"), null), p));
        r.put("informationList", p -> page(infoRows("notice", "1", p.get("keyword"), null), p));
        r.put("messageList", p -> page(mine(infoRows("notice", null, p.get("keyword"), null), p.get("userId")), p));
        r.put("deleteMessage", OfficeRoutes::deleteMessage);
        r.put("noticeMenus", query("infoMenus").orderBy("menu_order", false));
        r.put("noticeList", p -> page(infoRows("notice", "1", null, p.get("info_menuid")), p));
        r.put("approvalMenus", query("infoMenus").orderBy("menu_order", false));
        r.put("pendingArticles", p -> page(infoRows("article", "0", null, p.get("info_menuid")), p));
        r.put("approvedArticles", p -> page(infoRows("article", "1", null, p.get("info_menuid")), p));
        // ---- mailbox ----
        r.put("bindEmail", OfficeRoutes::bindEmail);
        r.put("unbindEmail", OfficeRoutes::unbindEmail);
        r.put("modifyEmail", OfficeRoutes::modifyEmail);
        // ---- meetings ----
        r.put("meetingSignList", OfficeRoutes::meetingSignList);
        r.put("meetingSignIn", OfficeRoutes::meetingSignIn);
        r.put("meetingApplications", OfficeRoutes::meetingApplications);
        r.put("meetingApprovals", OfficeRoutes::meetingApprovals);
        r.put("myMeetings", OfficeRoutes::myMeetings);
        r.put("meetingSearch", OfficeRoutes::meetingSearch);
        r.put("meetingRooms", query("meetingRooms"));
        r.put("meetingNatures", p -> {
            JsonArray names = new JsonArray();
            for (JsonObject row : table("meetingNatures")) {
                names.add(str(row, "name"));
            }
            return names;
        });
        r.put("meetingSubmit", OfficeRoutes::meetingSubmit);
        r.put("meetingAudit", OfficeRoutes::meetingAudit);
        r.put("meetingDelete", BackendServer.delete("meetings", "id"));
        r.put("meetingDetail", query("meetings").eq("id"));
        r.put("roomReservations", OfficeRoutes::roomReservations);
        // ---- opinion box (type codes) ----
        r.put("20005", p -> page(opinions(p, "emp_code", "0"), p));       // drafts (is_send 0)
        r.put("20006", p -> page(opinions(p, "emp_code", "1"), p));       // sent
        r.put("20007", p -> page(opinions(p, "emp_mange_code", "1"), p)); // inbox of a manager
        r.put("20009", OfficeRoutes::deleteOpinions);
        r.put("20010", OfficeRoutes::saveOpinion);
        r.put("20011", OfficeRoutes::managerFlag);
        r.put("20012", OfficeRoutes::markOpinionRead);
        r.put("20016", OfficeRoutes::sendDrafts);
        r.put("opinionManagers", query("opinionManagers"));
        // ---- notepad ----
        r.put("noteList", OfficeRoutes::noteList);
        r.put("20014", OfficeRoutes::saveNote);
        r.put("20015", OfficeRoutes::deleteNotes);
        // ---- schedule ----
        r.put("scheduleList", OfficeRoutes::scheduleList);
        r.put("scheduleSave", OfficeRoutes::scheduleSave);
        r.put("scheduleDelete", OfficeRoutes::scheduleDelete);
        // ---- salary ----
        r.put("gestureStatus", OfficeRoutes::gestureStatus);
        r.put("setGesture", OfficeRoutes::setGesture);
        r.put("salaryPasswordCheck", OfficeRoutes::salaryPasswordCheck);
        r.put("employeeInfo", OfficeRoutes::employeeInfo);
        r.put("salaryInfo", OfficeRoutes::salaryInfo);
        // ---- signatures ----
        r.put("signatureList", query("signatures").eq("userAccount"));
        r.put("userSign", OfficeRoutes::userSign);
        r.put("oa/oaUserSign/saveUserSigns.action", OfficeRoutes::saveUserSign);
        // ---- department pickers ----
        r.put("chooseDeptSearch", OfficeRoutes::chooseDeptSearch);
        // ---- H5 pages (WebActivity): the affair forms by their records' paths, articles and
        // notices, the mailbox, personal schedule, schedule management, research ----
        for (JsonObject a : table("affairs")) {
            r.put(str(a, "action"), OfficeRoutes::affairForm);
        }
        for (JsonObject a : table("affairProcesses")) {
            r.put(str(a, "action"), OfficeRoutes::affairForm);
        }
        r.put("oa/flow/submitForm.action", OfficeRoutes::submitForm);
        r.put("oa/flow/attachment.action", OfficeRoutes::attachment);
        r.put("oa/userPortal/approvalInformationById.action", p -> informationPage(p, true));
        r.put("oa/userPortal/viewInformationById.action", p -> informationPage(p, false));
        r.put("oa/userPortal/approveInformation.action", OfficeRoutes::approveInformation);
        r.put("page/mailMain.jsp", OfficeRoutes::mailPage);
        r.put("page/mailAttachment.jsp", OfficeRoutes::mailAttachment);
        r.put("list/arrange.action", p -> shiftPage(p, "account", false));
        r.put("registerSchedule/scheduleYJ.action", p -> shiftPage(p, "userAccount", true));
        r.put("srManage/srManageList.action", OfficeRoutes::researchPage);
    }

    // ================================================================================ helpers ====

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int intParam(Map<String, String> p, String name, int fallback) {
        try {
            return Integer.parseInt(p.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The rows of one page ("page" from 1, "rows" its size; all when "rows" is missing). */
    private static List<JsonObject> page(List<JsonObject> rows, Map<String, String> p) {
        int size = intParam(p, "rows", rows.size());
        int page = Math.max(1, intParam(p, "page", 1));
        int from = Math.min(rows.size(), (page - 1) * Math.max(size, 0));
        int to = Math.min(rows.size(), from + Math.max(size, 0));
        return new ArrayList<>(rows.subList(from, to));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) {
            a.add(row);
        }
        return a;
    }

    /** {"total": all rows, listKey: one page}. */
    private static JsonObject paged(List<JsonObject> rows, Map<String, String> p, String listKey) {
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.add(listKey, array(page(rows, p)));
        return o;
    }

    /** The answer the screens read from a numeric-code call: {"resCode": 0, "resMsg", "data"}. */
    private static JsonObject result(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("resCode", 0);
        o.addProperty("resMsg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static boolean contains(JsonObject row, String text, String... fields) {
        if (empty(text)) {
            return true;
        }
        for (String f : fields) {
            if (str(row, f).contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String timeField) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> str(b, timeField).compareTo(str(a, timeField)));
        return sorted;
    }

    private static void copyInto(JsonObject row, Map<String, String> p, String... skip) {
        outer:
        for (Map.Entry<String, String> e : p.entrySet()) {
            for (String s : skip) {
                if (s.equals(e.getKey())) {
                    continue outer;
                }
            }
            row.addProperty(e.getKey(), e.getValue());
        }
    }

    private static String nextId(List<JsonObject> rows, String field) {
        long max = 0;
        for (JsonObject row : rows) {
            try {
                max = Math.max(max, Long.parseLong(str(row, field)));
            } catch (NumberFormatException ignored) {
                // keys that are not numbers do not count
            }
        }
        return String.valueOf(max + 1);
    }

    private static JsonObject userByAccount(String account) throws Refused {
        JsonObject user = empty(account) ? null : find(table("users"), "account", account);
        if (user == null) {
            throw new Refused("用户不存在");
        }
        return user;
    }

    // ================================================================================ affairs ====

    /** Affairs of one box: type query_pending / query_history / query_reminder, deptId (dept or category), query. */
    private static List<JsonObject> affairsOf(String box, String userId, String deptId, String query) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : table("affairs")) {
            if (!box.equals(str(row, "box"))) {
                continue;
            }
            if (!empty(userId) && !empty(str(row, "userId")) && !userId.equals(str(row, "userId"))) {
                continue;
            }
            if (!empty(deptId) && !deptId.equals(str(row, "deptId")) && !deptId.equals(str(row, "category"))) {
                continue;
            }
            if (!contains(row, query, "name", "category", "createUser")) {
                continue;
            }
            hits.add(row.deepCopy());
        }
        return newestFirst(hits, "createTime");
    }

    private static String boxOfType(String type) throws Refused {
        if ("query_pending".equals(type)) {
            return "pending";
        } else if ("query_history".equals(type)) {
            return "history";
        } else if ("query_reminder".equals(type)) {
            return "reminder";
        }
        throw new Refused("未知的查询类型 " + type);
    }

    private static Object affairsList(Map<String, String> p) throws Refused {
        List<JsonObject> rows = affairsOf(boxOfType(p.get("type")), null, p.get("deptId"), p.get("query"));
        JsonObject o = paged(rows, p, "data");
        int size = intParam(p, "rows", rows.size());
        int page = intParam(p, "page", 1);
        o.addProperty("resMsg", size > 0 && (page - 1) * size >= rows.size() && page > 1 ? "没有更多数据!!" : "success");
        return o;
    }

    private static Object myAffairs(Map<String, String> p) {
        String box = String.valueOf(p.get("box"));
        List<JsonObject> rows = affairsOf(box, p.get("userId"), null, p.get("query"));
        return paged(rows, p, "urge".equals(box) ? "listCuiBan" : "infos");
    }

    private static Object affairDetail(Map<String, String> p) throws Refused {
        String id = p.get("id");
        if (empty(id)) {
            throw new Refused("缺少参数 id");
        }
        JsonObject o = new JsonObject();
        JsonArray steps = new JsonArray();
        for (JsonObject row : table("affairSteps")) {
            if (id.equals(str(row, "affairId")) || (!empty(p.get("cid")) && p.get("cid").equals(str(row, "affairId")))) {
                steps.add(row.deepCopy());
            }
        }
        JsonArray reminders = new JsonArray();
        for (JsonObject row : table("affairs")) {
            if ("urge".equals(str(row, "box")) && (id.equals(str(row, "id")) || id.equals(str(row, "cid")))) {
                reminders.add(row.deepCopy());
            }
        }
        o.add("list", steps);
        o.add("listCuiBan", reminders);
        return o;
    }

    /** {"dept": [{id, name, total}], "category": [{id, name, total}]} over the rows (of one box). */
    private static Object deptCounts(List<JsonObject> rows, String box, boolean counted) {
        Map<String, JsonObject> depts = new java.util.LinkedHashMap<>();
        Map<String, JsonObject> categories = new java.util.LinkedHashMap<>();
        for (JsonObject row : rows) {
            if (box != null && !box.equals(str(row, "box"))) {
                continue;
            }
            count(depts, str(row, "deptId"), str(row, "deptName"), counted);
            count(categories, str(row, "category"), str(row, "category"), counted);
        }
        JsonObject o = new JsonObject();
        o.add("dept", array(new ArrayList<>(depts.values())));
        o.add("category", array(new ArrayList<>(categories.values())));
        return o;
    }

    private static void count(Map<String, JsonObject> into, String id, String name, boolean counted) {
        if (empty(id)) {
            return;
        }
        JsonObject e = into.computeIfAbsent(id, k -> {
            JsonObject n = new JsonObject();
            n.addProperty("id", id);
            n.addProperty("name", name);
            n.addProperty("total", 0);
            return n;
        });
        if (counted) {
            e.addProperty("total", e.get("total").getAsInt() + 1);
        }
    }

    private static Object newAffairList(Map<String, String> p) {
        List<JsonObject> hits = new ArrayList<>();
        String dept = p.get("deptId");
        String category = p.get("category");
        for (JsonObject row : table("affairProcesses")) {
            boolean deptOk = empty(dept) || dept.equals(str(row, "deptId")) || dept.equals(str(row, "category"));
            boolean categoryOk = empty(category) || contains(row, category, "category", "name");
            if (deptOk && categoryOk) {
                hits.add(row.deepCopy());
            }
        }
        return paged(hits, p, "list");
    }

    // ============================================================================== reminders ====

    private static Object pendingBusiness(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject a : affairsOf("pending", null, null, null)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(a, "id"));
            o.addProperty("taskId", str(a, "id"));
            o.addProperty("title", str(a, "name"));
            o.addProperty("action", str(a, "action"));
            o.addProperty("createUser", str(a, "createUser"));
            o.addProperty("processStarter", str(a, "createUser"));
            o.addProperty("currentLink", str(a, "currentLink"));
            o.addProperty("processTime", str(a, "createTime"));
            o.addProperty("day", str(a, "createTime").length() >= 10 ? str(a, "createTime").substring(0, 10) : "");
            out.add(o);
        }
        return out;
    }

    private static Object businessReminders(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject a : affairsOf("reminder", null, null, null)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(a, "id"));
            o.addProperty("procedureId", str(a, "cid"));
            o.addProperty("procedureName", str(a, "name"));
            o.addProperty("remindContent", str(a, "remindContent"));
            o.addProperty("reminderName", str(a, "reminderName"));
            o.addProperty("creatUser", str(a, "createUser"));
            o.addProperty("createTime", str(a, "createTime"));
            o.addProperty("remindTime", str(a, "createTime"));
            out.add(o);
        }
        return out;
    }

    private static Object myFirstMeeting(Map<String, String> p) throws Refused {
        String code = userCodeOf(p.get("userId"));
        String now = now();
        JsonObject next = null;
        for (JsonObject m : table("meetings")) {
            if (approvedFor(m, code) && str(m, "meetingStarttime").compareTo(now) >= 0
                    && (next == null || str(m, "meetingStarttime").compareTo(str(next, "meetingStarttime")) < 0)) {
                next = m;
            }
        }
        if (next == null) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        JsonObject o = new JsonObject();
        o.addProperty("meetingName", str(next, "meetingName"));
        o.addProperty("meetingStarttime", str(next, "meetingStarttime"));
        return o;
    }

    private static Object meetingToApprove(Map<String, String> p) {
        List<JsonObject> waiting = new ArrayList<>();
        for (JsonObject m : table("meetings")) {
            if ("0".equals(str(m, "meetingApptype")) && (empty(p.get("userCode")) || p.get("userCode").equals(str(m, "meetingAdminCode")))) {
                waiting.add(m);
            }
        }
        List<JsonObject> sorted = newestFirst(waiting, "meetingApplicanttime");
        return sorted.isEmpty() ? com.google.gson.JsonNull.INSTANCE : sorted.get(0).deepCopy();
    }

    private static Object newest(List<JsonObject> rows, int count) {
        return array(rows.subList(0, Math.min(count, rows.size())));
    }

    // ================================================================== articles and notices ====

    /**
     * Rows of "information": kind "article" or "notice" (null: both), info_check_flag "0"
     * waiting for approval or "1" published (null: both), a title keyword and a menu.
     */
    private static List<JsonObject> infoRows(String kind, String checkFlag, String keyword, String menuId) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : table("information")) {
            if (kind != null && !kind.equals(str(row, "kind"))) {
                continue;
            }
            if (checkFlag != null && !checkFlag.equals(str(row, "info_check_flag"))) {
                continue;
            }
            if (!empty(menuId) && !menuId.equals(str(row, "info_menuid"))) {
                continue;
            }
            if (!contains(row, keyword, "info_title", "info_keyword")) {
                continue;
            }
            JsonObject copy = row.deepCopy();
            JsonObject menu = find(table("infoMenus"), "menu_code", str(row, "info_menuid"));
            copy.addProperty("menuName", menu == null ? "" : str(menu, "menu_name"));
            hits.add(copy);
        }
        return newestFirst(hits, "info_pubtime");
    }

    private static List<JsonObject> mine(List<JsonObject> rows, String userId) {
        if (empty(userId)) {
            return rows;
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : rows) {
            if (userId.equals(str(row, "info_pubuser"))) {
                hits.add(row);
            }
        }
        return hits;
    }

    private static Object deleteMessage(Map<String, String> p) throws Refused {
        if (empty(p.get("id"))) {
            throw new Refused("请选择要删除的信息");
        }
        int n = 0;
        for (String id : p.get("id").split(",")) {
            JsonObject row = find(table("information"), "id", id);
            if (row != null && (empty(p.get("userId")) || p.get("userId").equals(str(row, "info_pubuser")))) {
                table("information").remove(row);
                n++;
            }
        }
        if (n == 0) {
            throw new Refused("没有可删除的信息");
        }
        JsonObject o = new JsonObject();
        o.addProperty("resCode", "0");
        o.addProperty("resMsg", "删除成功");
        o.addProperty("count", n);
        return o;
    }

    // ================================================================================ mailbox ====

    private static Object bindEmail(Map<String, String> p) throws Refused {
        String email = p.get("email");
        if (empty(email) || !email.contains("@")) {
            throw new Refused("邮箱地址格式不正确");
        }
        if (empty(p.get("pwd"))) {
            throw new Refused("请输入邮箱密码");
        }
        if (empty(p.get("receiveHost"))) {
            // automatic set-up: only the hospital's own mail domain is known to the server
            if (!email.endsWith("@hospital.local")) {
                return "autoError";
            }
            p.put("receiveHost", "mail.hospital.local");
            p.put("receivePort", "110");
            p.put("sendHost", "mail.hospital.local");
            p.put("sendPort", "25");
        }
        JsonObject row = find(table("mailAccounts"), "email", email);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", nextId(table("mailAccounts"), "id"));
            table("mailAccounts").add(row);
        }
        copyInto(row, p, "id");
        return "success";
    }

    private static Object unbindEmail(Map<String, String> p) throws Refused {
        JsonObject row = empty(p.get("id")) ? null : find(table("mailAccounts"), "id", p.get("id"));
        if (row == null) {
            throw new Refused("邮箱账号不存在");
        }
        table("mailAccounts").remove(row);
        return "success";
    }

    private static Object modifyEmail(Map<String, String> p) throws Refused {
        JsonObject row = empty(p.get("id")) ? null : find(table("mailAccounts"), "id", p.get("id"));
        if (row == null) {
            throw new Refused("邮箱账号不存在");
        }
        if (p.containsKey("timing") && intParam(p, "timing", 0) < 10) {
            throw new Refused("定时收取时间不能少于10分钟");
        }
        copyInto(row, p, "id");
        return "success";
    }

    // =============================================================================== meetings ====

    private static String userCodeOf(String userId) {
        JsonObject user = empty(userId) ? null : find(table("users"), "userId", userId);
        return user == null ? userId : str(user, "emplCode");
    }

    /** An approved meeting the person (user code) attends or applied for. */
    private static boolean approvedFor(JsonObject m, String userCode) {
        if (!"1".equals(str(m, "meetingApptype"))) {
            return false;
        }
        if (empty(userCode)) {
            return true;
        }
        if (userCode.equals(str(m, "applicantCode"))) {
            return true;
        }
        for (String c : str(m, "inSidePersonCode").split(",")) {
            if (userCode.equals(c.trim())) {
                return true;
            }
        }
        return false;
    }

    private static Object meetingSignList(Map<String, String> p) {
        String userId = p.get("userId");
        String code = userCodeOf(userId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : newestFirst(table("meetings"), "meetingStarttime")) {
            if (!approvedFor(m, code) || !contains(m, p.get("keyword"), "meetingName", "meetingTheme")) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", str(m, "id"));
            o.addProperty("meetingName", str(m, "meetingName"));
            JsonObject sign = null;
            for (JsonObject s : table("meetingSignIns")) {
                if (str(m, "id").equals(str(s, "meetingId")) && String.valueOf(userId).equals(str(s, "userId"))) {
                    sign = s;
                }
            }
            o.addProperty("signedStatus", sign == null ? "0" : "1");
            o.addProperty("signedTime", sign == null ? "" : str(sign, "signedTime"));
            o.addProperty("signedWay", sign == null ? "" : str(sign, "signedWay"));
            rows.add(o);
        }
        return paged(rows, p, "data");
    }

    private static Object meetingSignIn(Map<String, String> p) throws Refused {
        String id = p.get("meetingId");
        JsonObject m = empty(id) ? null : find(table("meetings"), "id", id);
        if (m == null || !"1".equals(str(m, "meetingApptype"))) {
            throw new Refused("会议不存在");
        }
        if (!approvedFor(m, userCodeOf(p.get("userId")))) {
            throw new Refused("您不是本次会议的参会人员");
        }
        JsonObject o = new JsonObject();
        for (JsonObject s : table("meetingSignIns")) {
            if (id.equals(str(s, "meetingId")) && String.valueOf(p.get("userId")).equals(str(s, "userId"))) {
                o.addProperty("resMsg", "您已签到");
                return o;
            }
        }
        JsonObject s = new JsonObject();
        s.addProperty("meetingId", id);
        s.addProperty("userId", p.get("userId"));
        s.addProperty("signedTime", now());
        s.addProperty("signedWay", "0".equals(p.get("signType")) ? "扫码签到" : "手动签到");
        table("meetingSignIns").add(s);
        o.addProperty("resMsg", "签到成功");
        return o;
    }

    /** A weekly or monthly meeting ("week" / "month"); a one-off one is "no". */
    private static boolean periodic(JsonObject m) {
        return "week".equals(str(m, "meetingPeriodicity")) || "month".equals(str(m, "meetingPeriodicity"));
    }

    /** The user's applications: queryType 1 one-off, 2 periodic. */
    private static Object meetingApplications(Map<String, String> p) {
        String code = p.get("userCode");
        boolean wantPeriodic = "2".equals(p.get("queryType"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : newestFirst(table("meetings"), "meetingApplicanttime")) {
            if ((empty(code) || code.equals(str(m, "applicantCode"))) && periodic(m) == wantPeriodic) {
                rows.add(m.deepCopy());
            }
        }
        return page(rows, p);
    }

    /**
     * For the approver: meetingAdminCode, meetingPeriodicity ("F" the one-off meetings, "W" the
     * periodic ones), meetingApptype, meetName.
     */
    private static Object meetingApprovals(Map<String, String> p) {
        boolean wantPeriodic = "W".equals(p.get("meetingPeriodicity"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : newestFirst(table("meetings"), "meetingApplicanttime")) {
            if (!empty(p.get("meetingAdminCode")) && !p.get("meetingAdminCode").equals(str(m, "meetingAdminCode"))) {
                continue;
            }
            if (!empty(p.get("meetingApptype")) && !p.get("meetingApptype").equals(str(m, "meetingApptype"))) {
                continue;
            }
            if (periodic(m) != wantPeriodic || !contains(m, p.get("meetName"), "meetingName", "meetName")) {
                continue;
            }
            rows.add(m.deepCopy());
        }
        return page(rows, p);
    }

    /** Approved meetings the user attends: status 1 not ended, 2 ended, 3 all; name or theme. */
    private static Object myMeetings(Map<String, String> p) {
        String status = p.get("status");
        String now = now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : newestFirst(table("meetings"), "meetingStarttime")) {
            if (!approvedFor(m, p.get("userCode"))) {
                continue;
            }
            boolean ended = str(m, "meetingEndtime").compareTo(now) < 0;
            if (("1".equals(status) && ended) || ("2".equals(status) && !ended)) {
                continue;
            }
            boolean named = contains(m, p.get("meetingName"), "meetingName") || contains(m, p.get("meetingTheme"), "meetingTheme");
            if (!named) {
                continue;
            }
            JsonObject o = m.deepCopy();
            o.addProperty("isEnd", ended ? "1" : "0");
            rows.add(o);
        }
        return rows;
    }

    private static Object meetingSearch(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        boolean toApprove = "0".equals(p.get("requestCode"));
        for (JsonObject m : newestFirst(table("meetings"), "meetingApplicanttime")) {
            if (toApprove && !"0".equals(str(m, "meetingApptype"))) {
                continue;
            }
            if (!toApprove && !empty(p.get("userCode")) && !p.get("userCode").equals(str(m, "applicantCode"))
                    && !p.get("userCode").equals(str(m, "meetingAdminCode"))) {
                continue;
            }
            if (contains(m, p.get("meetingName"), "meetingName", "meetName")
                    || contains(m, p.get("meetingTheme"), "meetingTheme")
                    || contains(m, p.get("meetingApplicant"), "meetingApplicant")) {
                rows.add(m.deepCopy());
            }
        }
        return rows;
    }

    /** A new application (no id) or a change; refused when its room is taken at that time. */
    private static Object meetingSubmit(Map<String, String> p) throws Refused {
        JsonObject sent;
        try {
            sent = JsonParser.parseString(String.valueOf(p.get("meeting"))).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refused("会议数据格式错误");
        }
        if (empty(str(sent, "meetingName"))) {
            throw new Refused("请填写会议名称");
        }
        String start = str(sent, "meetingStarttime");
        String end = str(sent, "meetingEndtime");
        if (!empty(start) && !empty(end) && start.compareTo(end) >= 0) {
            throw new Refused("结束时间须晚于开始时间");
        }
        String id = str(sent, "id");
        for (JsonObject m : table("meetings")) {
            if (!id.equals(str(m, "id")) && !empty(str(sent, "meetId")) && str(sent, "meetId").equals(str(m, "meetId"))
                    && !"2".equals(str(m, "meetingApptype")) && !"3".equals(str(m, "meetingApptype"))
                    && start.compareTo(str(m, "meetingEndtime")) < 0 && str(m, "meetingStarttime").compareTo(end) < 0) {
                throw new Refused("该会议室在此时段已被预约");
            }
        }
        JsonObject row = empty(id) ? null : find(table("meetings"), "id", id);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", nextId(table("meetings"), "id"));
            table("meetings").add(row);
        }
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            if (!"id".equals(e.getKey())) {
                row.add(e.getKey(), e.getValue());
            }
        }
        row.addProperty("meetingApptype", 0);
        row.addProperty("meetingApplicanttime", now());
        JsonObject room = find(table("meetingRooms"), "id", str(row, "meetId"));
        if (room != null) {
            row.addProperty("meetingAdminCode", str(room, "meetAdminCode"));
            row.addProperty("meetingAdmin", str(room, "meetAdmin"));
            row.addProperty("meetName", str(room, "meetName"));
        }
        // stored as a date-time with seconds, as the lists read it back
        for (String f : new String[]{"meetingStarttime", "meetingEndtime"}) {
            row.addProperty(f, withSeconds(str(row, f)));
        }
        if (empty(str(row, "applicantCode"))) {
            JsonObject user = find(table("users"), "emplCode", String.valueOf(p.get("userCode")));
            row.addProperty("applicantCode", p.get("userCode"));
            row.addProperty("meetingApplicant", user == null ? "" : str(user, "userName"));
            row.addProperty("meetingDept", user == null ? "" : str(user, "deptName"));
        }
        return "申请已提交，请等待审批";
    }

    /** operation 1 approve, 2 refuse, 3 revoke: answers "0". */
    private static Object meetingAudit(Map<String, String> p) throws Refused {
        JsonObject m = empty(p.get("id")) ? null : find(table("meetings"), "id", p.get("id"));
        if (m == null) {
            throw new Refused("会议不存在");
        }
        String op = String.valueOf(p.get("operation"));
        if (!"0".equals(str(m, "meetingApptype")) && !"3".equals(op)) {
            throw new Refused("该申请已审批");
        }
        switch (op) {
            case "1":
                m.addProperty("meetingApptype", 1);
                break;
            case "2":
                m.addProperty("meetingApptype", 2);
                break;
            case "3":
                m.addProperty("meetingApptype", 3);
                break;
            default:
                throw new Refused("未知操作");
        }
        return "0";
    }

    private static Object roomReservations(Map<String, String> p) {
        String date = String.valueOf(p.get("date"));
        JsonArray out = new JsonArray();
        for (JsonObject m : table("meetings")) {
            if (!str(m, "meetingStarttime").startsWith(date) || "2".equals(str(m, "meetingApptype"))
                    || "3".equals(str(m, "meetingApptype"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("time", str(m, "meetingStarttime").substring(Math.min(11, str(m, "meetingStarttime").length()))
                    + "-" + str(m, "meetingEndtime").substring(Math.min(11, str(m, "meetingEndtime").length())));
            o.addProperty("Name", str(m, "meetName") + " " + str(m, "meetingName"));
            o.addProperty("empId", str(m, "applicantCode"));
            o.addProperty("isAdmin", String.valueOf(p.get("empId")).equals(str(m, "meetingAdminCode")) ? 1 : 0);
            JsonArray people = new JsonArray();
            JsonObject applicant = new JsonObject();
            applicant.addProperty("Name", str(m, "meetingApplicant"));
            applicant.addProperty("empId", str(m, "applicantCode"));
            applicant.addProperty("isAdmin", 0);
            people.add(applicant);
            o.add("pvList", people);
            out.add(o);
        }
        return out;
    }

    // ================================================================================ opinions ====

    private static List<JsonObject> opinions(Map<String, String> p, String whoField, String send) {
        String who = p.get(whoField);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : table("opinions")) {
            if (!empty(who) && !who.equals(str(o, whoField))) {
                continue;
            }
            if (send.equals(str(o, "is_send"))) {
                rows.add(o.deepCopy());
            }
        }
        return newestFirst(rows, "advice_date");
    }

    private static Object saveOpinion(Map<String, String> p) throws Refused {
        if (empty(p.get("advice_content"))) {
            throw new Refused("请输入意见内容");
        }
        String code = p.get("advice_code");
        JsonObject row = empty(code) ? null : find(table("opinions"), "advice_code", code);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("advice_code", nextId(table("opinions"), "advice_code"));
            table("opinions").add(row);
        }
        copyInto(row, p, "advice_code", "token", "account", "user_token");
        row.addProperty("advice_date", now().substring(0, 10));
        if ("1".equals(p.get("is_send")) && table("opinionManagers").size() > 0 && empty(str(row, "emp_mange_code"))) {
            row.addProperty("emp_mange_code", str(table("opinionManagers").get(0), "emp_id"));
        }
        return result("1".equals(p.get("is_send")) ? "发送成功" : "已保存到草稿箱", null);
    }

    private static Object sendDrafts(Map<String, String> p) throws Refused {
        if (empty(p.get("advice_code"))) {
            throw new Refused("请选择草稿");
        }
        for (String code : p.get("advice_code").split(",")) {
            JsonObject row = find(table("opinions"), "advice_code", code);
            if (row != null) {
                row.addProperty("is_send", 1);
                row.addProperty("is_scratch", 1);
                if (empty(str(row, "emp_mange_code")) && table("opinionManagers").size() > 0) {
                    row.addProperty("emp_mange_code", str(table("opinionManagers").get(0), "emp_id"));
                }
            }
        }
        return result("发送成功", null);
    }

    private static Object deleteOpinions(Map<String, String> p) throws Refused {
        if (empty(p.get("advice_code"))) {
            throw new Refused("请选择要删除的意见");
        }
        for (String code : p.get("advice_code").split(",")) {
            table("opinions").removeIf(row -> code.equals(str(row, "advice_code")));
        }
        return result("删除成功", null);
    }

    private static Object markOpinionRead(Map<String, String> p) throws Refused {
        JsonObject row = empty(p.get("advice_code")) ? null : find(table("opinions"), "advice_code", p.get("advice_code"));
        if (row == null) {
            throw new Refused("意见不存在");
        }
        row.addProperty("is_read", 1);
        return result("success", null);
    }

    private static Object managerFlag(Map<String, String> p) {
        JsonObject flag = new JsonObject();
        boolean manager = false;
        for (JsonObject m : table("opinionManagers")) {
            String who = String.valueOf(p.get("emp_id"));
            manager |= who.equals(str(m, "emp_id")) || who.equals(str(m, "user_id"));
        }
        flag.addProperty("isManager", manager ? 0 : 1);
        JsonArray data = new JsonArray();
        data.add(flag);
        return result("success", data);
    }

    // ================================================================================ notepad ====

    private static Object noteList(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : newestFirst(table("notes"), "createTime")) {
            if (!empty(p.get("user_id")) && !p.get("user_id").equals(str(n, "user_id"))) {
                continue;
            }
            if (contains(n, p.get("note_content"), "note_title", "note_content")) {
                rows.add(n.deepCopy());
            }
        }
        return page(rows, p);
    }

    private static Object saveNote(Map<String, String> p) throws Refused {
        if (empty(p.get("note_title")) || empty(p.get("note_content"))) {
            throw new Refused("标题和内容不能为空");
        }
        String code = p.get("note_code");
        JsonObject row = empty(code) ? null : find(table("notes"), "note_code", code);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("note_code", nextId(table("notes"), "note_code"));
            JsonObject user = find(table("users"), "account", String.valueOf(p.get("account")));
            row.addProperty("user_id", empty(p.get("user_id")) && user != null ? str(user, "userId") : p.get("user_id"));
            table("notes").add(row);
        }
        row.addProperty("note_title", p.get("note_title"));
        row.addProperty("note_content", p.get("note_content"));
        row.addProperty("createTime", now());
        return result("保存成功", row.deepCopy());
    }

    private static Object deleteNotes(Map<String, String> p) throws Refused {
        if (empty(p.get("note_code"))) {
            throw new Refused("请选择要删除的记事");
        }
        for (String code : p.get("note_code").split(",")) {
            table("notes").removeIf(row -> code.equals(str(row, "note_code")));
        }
        return "删除成功";
    }

    // =============================================================================== schedule ====

    private static Object scheduleList(Map<String, String> p) {
        String date = p.get("date");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : table("schedules")) {
            if (!empty(p.get("user_id")) && !p.get("user_id").equals(str(s, "user_id"))) {
                continue;
            }
            if (!empty(date) && !str(s, "schedule_start_time").startsWith(date) && !str(s, "schedule_end_time").startsWith(date)) {
                continue;
            }
            rows.add(s.deepCopy());
        }
        rows.sort((a, b) -> str(a, "schedule_start_time").compareTo(str(b, "schedule_start_time")));
        return rows;
    }

    private static Object scheduleSave(Map<String, String> p) throws Refused {
        if (empty(p.get("schedule_titile"))) {
            throw new Refused("请输入日程标题");
        }
        String start = p.get("s_start_time");
        String end = p.get("s_end_time");
        if (empty(start) || empty(end)) {
            throw new Refused("请选择开始和结束时间");
        }
        if (start.compareTo(end) > 0) {
            throw new Refused("结束时间不能早于开始时间");
        }
        String code = p.get("schedule_codes");
        JsonObject row = empty(code) ? null : find(table("schedules"), "schedule_codes", code);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("schedule_codes", nextId(table("schedules"), "schedule_codes"));
            table("schedules").add(row);
        }
        copyInto(row, p, "schedule_codes", "s_start_time", "s_end_time", "s_time", "account", "token");
        // kept as date-times with seconds, as the calendar reads them back
        row.addProperty("schedule_start_time", withSeconds(start));
        row.addProperty("schedule_end_time", withSeconds(end));
        row.addProperty("schedule_time", withSeconds(p.get("s_time")));
        return "success";
    }

    private static String withSeconds(String time) {
        return time != null && time.length() == 16 ? time + ":00" : time;
    }

    private static Object scheduleDelete(Map<String, String> p) throws Refused {
        if (empty(p.get("schedule_codes"))) {
            throw new Refused("请选择要删除的日程");
        }
        int before = table("schedules").size();
        for (String code : p.get("schedule_codes").split(",")) {
            table("schedules").removeIf(row -> code.equals(str(row, "schedule_codes")));
        }
        if (before == table("schedules").size()) {
            throw new Refused("日程不存在");
        }
        return "删除成功";
    }

    // ================================================================================= salary ====

    private static Object gestureStatus(Map<String, String> p) throws Refused {
        JsonObject user = userByAccount(p.get("account"));
        return empty(str(user, "gesture")) ? "1" : "0";
    }

    private static Object setGesture(Map<String, String> p) throws Refused {
        JsonObject user = userByAccount(p.get("account"));
        String salary = p.get("salary_gesture");
        String app = p.get("gesture_psw");
        if (empty(salary) && empty(app)) {
            throw new Refused("手势密码不能为空");
        }
        if (!empty(salary)) {
            if (salary.length() < 4) {
                throw new Refused("至少连接4个点");
            }
            user.addProperty("gesture", salary);
        }
        if (!empty(app)) {
            user.addProperty("gesture_psw", app);
        }
        return "success";
    }

    private static Object salaryPasswordCheck(Map<String, String> p) throws Refused {
        JsonObject user = userByAccount(p.get("account"));
        if (!String.valueOf(p.get("passwd")).equals(str(user, "password"))) {
            throw new Refused("账号或密码错误");
        }
        return "success";
    }

    private static Object employeeInfo(Map<String, String> p) throws Refused {
        JsonObject user = userByAccount(p.get("account"));
        JsonObject e = new JsonObject();
        e.addProperty("employee_id", str(user, "empId"));
        e.addProperty("user_id", str(user, "userId"));
        e.addProperty("dept_id", str(user, "deptId"));
        e.addProperty("employee_code", str(user, "emplCode"));
        e.addProperty("employee_jobno", str(user, "jobNo"));
        e.addProperty("employee_name", str(user, "userName"));
        e.addProperty("employee_email", str(user, "email"));
        e.addProperty("employee_identitycard", str(user, "idCard"));
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** account and month ("2024-4" or "2024-04"): that month's salary, or none. */
    private static Object salaryInfo(Map<String, String> p) throws Refused {
        userByAccount(p.get("account"));
        String month = String.valueOf(p.get("month"));
        String[] ym = month.split("-");
        if (ym.length == 2 && ym[1].length() == 1) {
            month = ym[0] + "-0" + ym[1];
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : table("salaries")) {
            if (String.valueOf(p.get("account")).equals(str(s, "account")) && month.equals(str(s, "month"))) {
                out.add(s.deepCopy());
            }
        }
        return out;
    }

    // ============================================================================= signatures ====

    private static Object userSign(Map<String, String> p) {
        JsonObject row = find(table("userSigns"), "userAcc", String.valueOf(p.get("userAccount")));
        return row == null ? com.google.gson.JsonNull.INSTANCE : row.deepCopy();
    }

    private static Object saveUserSign(Map<String, String> p) throws Refused {
        String account = p.get("userAcc");
        if (empty(account)) {
            throw new Refused("缺少参数 userAcc");
        }
        if (empty(p.get("signName"))) {
            throw new Refused("请输入签名名称");
        }
        JsonObject row = find(table("userSigns"), "userAcc", account);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", nextId(table("userSigns"), "id"));
            table("userSigns").add(row);
        }
        copyInto(row, p, "Id", "user_token", "mFile", "user_only_account");
        if (find(table("signatures"), "signName", p.get("signName")) == null) {
            JsonObject s = new JsonObject();
            s.addProperty("id", nextId(table("signatures"), "id"));
            s.addProperty("signName", p.get("signName"));
            s.addProperty("userAccount", account);
            s.addProperty("stop_flg", 0);
            s.addProperty("del_flg", 0);
            table("signatures").add(s);
        }
        return "保存成功";
    }

    // ============================================================================ dept picker ====

    private static Object chooseDeptSearch(Map<String, String> p) {
        String name = p.get("searchName");
        List<String> chosen = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(String.valueOf(p.get("chosen"))).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                chosen.add(o.has("dept_id") ? o.get("dept_id").getAsString() : str(o, "deptCode"));
            }
        } catch (RuntimeException ignored) {
            // nothing chosen yet
        }
        JsonArray out = new JsonArray();
        for (JsonObject d : table("departments")) {
            String deptName = str(d, "deptName").isEmpty() ? str(d, "dept_name") : str(d, "deptName");
            if (!empty(name) && !deptName.contains(name)) {
                continue;
            }
            JsonObject o = new JsonObject();
            String id = str(d, "deptId").isEmpty() ? str(d, "dept_id") : str(d, "deptId");
            o.addProperty("dept_id", id);
            o.addProperty("deptCode", str(d, "deptCode").isEmpty() ? str(d, "dept_code") : str(d, "deptCode"));
            o.addProperty("dept_name", deptName);
            o.addProperty("selected", chosen.contains(id));
            out.add(o);
        }
        return out;
    }

    // =============================================================================== H5 pages ====
    // Plain pages built from the records for the parameters sent. Their only script calls the
    // app's bridge (window.clickObj: pickers, file select, download, title, close flag) and shows
    // what the app hands back through the callbacks WebActivity calls.

    private static final String BRIDGE = "<script>function show(o){document.getElementById('back')"
            + ".textContent=JSON.stringify(o);}var setuserAndsetdepartment=show,callbackFileload=show,"
            + "setUserData=show;function phoneBack(){show('phoneBack');}</script>";

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static BackendServer.Html html(String title, String body) {
        return new BackendServer.Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title>" + BRIDGE + "</head><body onload=\"clickObj.setTitle('" + esc(title) + "')\"><h3>"
                + esc(title) + "</h3>" + body + "<pre id=\"back\"></pre></body></html>");
    }

    /** The stand-in's own address, for the files a page offers to download. */
    private static String here() {
        return "http://127.0.0.1:" + BackendServer.port() + "/mobile-interface/";
    }

    /** A button that makes one call to the bridge. */
    private static String call(String label, String js) {
        return "<button onclick=\"clickObj." + js + "\">" + label + "</button> ";
    }

    /** The record's fields as rows of label and value; pairs of field and label. */
    private static String fields(JsonObject row, String... fieldAndLabel) {
        StringBuilder b = new StringBuilder("<table>");
        for (int i = 0; i < fieldAndLabel.length; i += 2) {
            if (!str(row, fieldAndLabel[i]).isEmpty()) {
                b.append("<tr><td>").append(fieldAndLabel[i + 1]).append("</td><td>")
                        .append(esc(str(row, fieldAndLabel[i]))).append("</td></tr>");
            }
        }
        return b.append("</table>").toString();
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + esc(String.valueOf(value)) + "\">";
    }

    /** The affair (humanTaskId: a task or draft, or a process for a new one) as its form. */
    private static Object affairForm(Map<String, String> p) throws Refused {
        String id = String.valueOf(p.get("humanTaskId"));
        JsonObject a = find(table("affairs"), "id", id);
        JsonObject affair = a != null ? a : find(table("affairProcesses"), "id", id);
        if (affair == null) {
            throw new Refused("事务不存在");
        }
        userByAccount(p.get("userAccount"));
        String body = fields(affair, "createUser", "申请人", "createTime", "申请时间", "deptName", "科室",
                "category", "类别", "currentLink", "当前环节")
                + "<p>" + call("选择人员", "choosePeople('next','1','')") + call("选择科室", "chooseDepts('dept','1','')")
                + call("按名称选择科室", "chooseDeptsNew('dept','1','')") + call("上传附件", "selectFiles('files')")
                + call("上传图片", "pickImages('images')")
                + call("下载表单", "downloadFile('" + here() + "oa/flow/attachment.action?humanTaskId=" + esc(id) + "','"
                + esc(str(affair, "name")) + ".txt')") + call("返回键交给本页", "setCloseFlag('true')") + "</p>"
                + "<form method=\"post\" action=\"submitForm.action\">" + hidden("humanTaskId", id)
                + hidden("userAccount", p.get("userAccount")) + "<textarea name=\"opinion\"></textarea>"
                + "<button type=\"submit\">" + (a != null && "pending".equals(str(a, "box")) ? "同意" : "提交")
                + "</button></form>";
        return html(str(affair, "name"), body);
    }

    /**
     * The form's submission: a pending task is approved (it moves to the history box with a step
     * of the approver); a draft or a new form becomes the user's affair in progress.
     */
    private static Object submitForm(Map<String, String> p) throws Refused {
        JsonObject user = userByAccount(p.get("userAccount"));
        String id = String.valueOf(p.get("humanTaskId"));
        JsonObject a = find(table("affairs"), "id", id);
        JsonObject process = find(table("affairProcesses"), "id", id);
        if (a == null && process == null) {
            throw new Refused("事务不存在");
        }
        if (a != null && "pending".equals(str(a, "box"))) {
            a.addProperty("box", "history");
            a.addProperty("currentLink", "已完成");
            JsonObject step = new JsonObject();
            step.addProperty("affairId", id);
            step.addProperty("name", "审批：" + String.valueOf(p.get("opinion")));
            step.addProperty("assignee", str(user, "userName"));
            step.addProperty("completeTime", now());
            table("affairSteps").add(step);
        } else {
            JsonObject row = a != null ? a : process.deepCopy();
            if (a == null) {
                row.addProperty("id", "S" + nextId(table("affairs"), "id"));
                row.addProperty("createUser", str(user, "userName"));
                table("affairs").add(row);
            }
            row.addProperty("box", "transfer");
            row.addProperty("userId", str(user, "userId"));
            row.addProperty("createTime", now());
            row.addProperty("currentLink", "待审批");
        }
        return html(a != null ? str(a, "name") : str(process, "name"), "<p>已提交</p>");
    }

    /** The affair's form as a text file (the page's download). */
    private static Object attachment(Map<String, String> p) throws Refused {
        String id = String.valueOf(p.get("humanTaskId"));
        JsonObject a = find(table("affairs"), "id", id);
        JsonObject affair = a != null ? a : find(table("affairProcesses"), "id", id);
        if (affair == null) {
            throw new Refused("事务不存在");
        }
        return (str(affair, "name") + "\n" + str(affair, "createUser") + " " + str(affair, "createTime") + "\n")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** An article or notice (infoId) for the user; read: the reader is counted once. */
    private static Object informationPage(Map<String, String> p, boolean approval) throws Refused {
        JsonObject user = userByAccount(p.get("userAccount"));
        JsonObject info = find(table("information"), "id", String.valueOf(p.get("infoId")));
        if (info == null) {
            throw new Refused("信息不存在");
        }
        String readers = str(info, "readers");
        if (!approval && !("," + readers + ",").contains("," + str(user, "account") + ",")) {
            info.addProperty("readers", readers.isEmpty() ? str(user, "account") : readers + "," + str(user, "account"));
        }
        String body = fields(info, "info_editor", "作者", "info_pubtime", "发布时间", "info_keyword", "关键字",
                "readers", "已读") + "<p>" + esc(str(info, "info_brev")) + "</p>";
        if (approval && "0".equals(str(info, "info_check_flag"))) {
            body += "<form method=\"post\" action=\"approveInformation.action\">" + hidden("infoId", str(info, "id"))
                    + hidden("userAccount", p.get("userAccount")) + "<button type=\"submit\">审核通过</button></form>";
        }
        return html(str(info, "info_title"), body);
    }

    /** An article waiting for approval (infoId) is published. */
    private static Object approveInformation(Map<String, String> p) throws Refused {
        userByAccount(p.get("userAccount"));
        JsonObject info = find(table("information"), "id", String.valueOf(p.get("infoId")));
        if (info == null) {
            throw new Refused("信息不存在");
        }
        info.addProperty("info_check_flag", "1");
        return html(str(info, "info_title"), "<p>已审核</p>");
    }

    /** The user's mailbox (account): address, the inbox with attachments, recipients to pick. */
    private static Object mailPage(Map<String, String> p) throws Refused {
        JsonObject user = userByAccount(p.get("account"));
        JsonObject box = find(table("mailAccounts"), "employeeJobno", str(user, "jobNo"));
        StringBuilder body = new StringBuilder("<p>" + esc(box == null ? "未绑定邮箱" : str(box, "email")) + "</p><ul>");
        for (JsonObject m : newestFirst(table("mails"), "sendTime")) {
            if (str(user, "account").equals(str(m, "toAccount"))) {
                body.append("<li>").append(esc(str(m, "subject"))).append(" ").append(esc(str(m, "fromName")))
                        .append(" ").append(esc(str(m, "sendTime")));
                if (!str(m, "attachment").isEmpty()) {
                    body.append(" ").append(call(esc(str(m, "attachment")), "downloadFile('" + here() + "page/mailAttachment.jsp?id="
                            + esc(str(m, "id")) + "','" + esc(str(m, "attachment")) + "')"));
                }
                body.append("</li>");
            }
        }
        body.append("</ul><p>").append(call("收件人（院内）", "openEmailInternalAdd('to','')"))
                .append(call("抄送（外部）", "openEmailAdd('cc','')")).append(call("添加附件", "selectFiles('attach')"))
                .append("</p>");
        return html("邮件", body.toString());
    }

    /** A mail's attachment (id) as a text file made from the mail. */
    private static Object mailAttachment(Map<String, String> p) throws Refused {
        JsonObject m = find(table("mails"), "id", String.valueOf(p.get("id")));
        if (m == null || str(m, "attachment").isEmpty()) {
            throw new Refused("附件不存在");
        }
        return (str(m, "subject") + "\n" + str(m, "content") + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Shifts: the user's own (personal schedule), or those of the user's department with pickers
     * for the staff and department to arrange (schedule management).
     */
    private static Object shiftPage(Map<String, String> p, String userParam, boolean dept) throws Refused {
        JsonObject user = userByAccount(p.get(userParam));
        StringBuilder body = new StringBuilder("<table>");
        for (JsonObject s : table("shifts")) {
            if (dept ? str(user, "deptId").equals(str(s, "deptId")) : str(user, "account").equals(str(s, "account"))) {
                body.append("<tr><td>").append(esc(str(s, "date"))).append("</td><td>").append(esc(str(s, "name")))
                        .append("</td><td>").append(esc(str(s, "shift"))).append("</td></tr>");
            }
        }
        body.append("</table>");
        if (dept) {
            body.append("<p>").append(call("选择人员", "choosePeople('staff','0','')"))
                    .append(call("选择科室", "chooseDepts('dept','1','')")).append("</p>");
        }
        return html(dept ? "排班管理 " + str(user, "deptName") : "个人排班 " + str(user, "userName"), body.toString());
    }

    /** The research projects the user (creator) leads, with an upload for their documents. */
    private static Object researchPage(Map<String, String> p) throws Refused {
        JsonObject user = userByAccount(p.get("creator"));
        StringBuilder body = new StringBuilder("<table>");
        for (JsonObject k : table("researchProjects")) {
            if (str(user, "account").equals(str(k, "creator"))) {
                body.append("<tr><td>").append(esc(str(k, "name"))).append("</td><td>").append(esc(str(k, "level")))
                        .append("</td><td>").append(esc(str(k, "status"))).append("</td><td>")
                        .append(esc(str(k, "startDate"))).append("</td></tr>");
            }
        }
        body.append("</table><p>").append(call("上传材料", "selectFiles('files')")).append("</p>");
        return html("科研管理", body.toString());
    }
}
