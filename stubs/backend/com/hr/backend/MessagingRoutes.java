/*
 * Stand-in for the hospital back end: the contacts and instant-messaging routes (employee
 * card, friend search, work groups and their messages, a finished consultation's messages).
 * The patient chat's orders: inquiries, follow-ups, examinations, family-doctor consultations,
 * case descriptions and common phrases.
 * See BackendServer for the protocol. Rows: data.json ("employees", "friends", "workGroups",
 * "users"), data-consultation.json and data-messaging.json ("inquiries", the orders the online clinic's records
 * name among them), data-messaging.json ("imMessages", "imInquiries",
 * "imFollowUps", "imExamOrders", "imFamilyAdvisories", "caseDescriptions", "commonLanguages");
 * "groupMessages" is filled by the app.
 */
package com.hr.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves the contacts, work-group and patient-chat routes by registering handlers in
 * BackendServer.ROUTES, so register must run before any of these route names can be answered. Each
 * handler reads the request's parameter map, uses need to trim the value of a required parameter
 * or to refuse a blank one, and answers with a JSON object, a list of rows, "0" or true, or throws
 * BackendServer.Refused with a message. Employees are matched on any of four id fields. A work
 * group keeps its members as one comma-separated string plus a count: members reads that string,
 * and setMembers writes both back. The group, follow-up, inquiry and advisory handlers change the
 * shared table rows in place, so later requests see the change. The patient-chat handlers change
 * an order's status only from the one state each accepts, and refuse any other state.
 */
final class MessagingRoutes {

    private MessagingRoutes() {
    }

    static void register() {
        // userId (the employee), viewerId: the employee's numbers as the viewer may see them.
        BackendServer.ROUTES.put("employeeContact", MessagingRoutes::employeeContact);
        // keyword, and optionally viewerId: employees whose name or job number contains it.
        BackendServer.ROUTES.put("friendSearch", MessagingRoutes::friendSearch);
        // roomId: one row per member of the work group.
        BackendServer.ROUTES.put("groupMembers", MessagingRoutes::groupMembers);
        // username (comma list), roomName, groupCreateUser, roomPic: a new group, answered as its member rows.
        BackendServer.ROUTES.put("groupCreate", MessagingRoutes::groupCreate);
        // roomId, username (comma list), invate_user: members join.
        BackendServer.ROUTES.put("groupInvite", MessagingRoutes::groupInvite);
        // roomId, username (comma list), isGroupCreateUser: members leave; the creator leaving dissolves the group.
        BackendServer.ROUTES.put("groupRemoveMembers", MessagingRoutes::groupRemoveMembers);
        // roomId, fromMember, toMember: the group gets a new owner.
        BackendServer.ROUTES.put("groupTransfer", MessagingRoutes::groupTransfer);
        // roomId, roomName / roomPic.
        BackendServer.ROUTES.put("groupRename", p -> setRoomField(p, "roomName"));
        BackendServer.ROUTES.put("groupPic", p -> setRoomField(p, "roomPic"));
        // msgJson (a GroupMessageInfo): a group message, kept for the room's members.
        BackendServer.ROUTES.put("20053", MessagingRoutes::groupMessage);
        // orderNo, id (the oldest message shown), rows: a finished consultation's messages, newest page first.
        BackendServer.ROUTES.put("imHistory", MessagingRoutes::imHistory);

        // ---- the patient chat (HIMChatActivity): its order's state, per chat kind ----
        // ordersCode: a consult-to-visit inquiry ("inquiries", then "imInquiries").
        BackendServer.ROUTES.put("inquiryAdviceDetail", p -> inquiry(need(p, "ordersCode")));
        // ordersCode: an accepted inquiry ("2") ends as cancelled ("4"); a waiting one ("1") as declined ("5").
        BackendServer.ROUTES.put("inquiryCancel", p -> endInquiry(p, "2", "4"));
        BackendServer.ROUTES.put("inquiryCancelWaiting", p -> endInquiry(p, "1", "5"));
        // id (the order), patientAccount: a follow-up order (followUpState 1 open, 2 ended).
        BackendServer.ROUTES.put("followUpDetail", p -> order("imFollowUps", "id", need(p, "id"), "随访不存在"));
        BackendServer.ROUTES.put("followUpCancel", MessagingRoutes::followUpCancel);
        // ordersListNo: an examination order (status "1" waiting for a doctor, "2".."6" taken, "7".."9" done).
        BackendServer.ROUTES.put("medicalExamDetail", p -> order("imExamOrders", "ordersListNo", need(p, "ordersListNo"), "检查单不存在"));
        // ordersCode (type, patientId, doctorCode): the patient's description of the illness.
        BackendServer.ROUTES.put("caseDescribe", MessagingRoutes::caseDescribe);
        // ordersCode, patientId: a family-doctor consultation (inquiryStatus "0" open, else finished).
        BackendServer.ROUTES.put("queryListStatus", p -> order("imFamilyAdvisories", "ordersCode", need(p, "ordersCode"), "咨询不存在"));
        BackendServer.ROUTES.put("endAdvisory", MessagingRoutes::endAdvisory);
        // commonType, account (the doctor's code): the doctor's common phrases.
        BackendServer.ROUTES.put("commonLanguages", BackendServer.query("commonLanguages").eq("account").eq("commonType"));
        // emplCode: the doctor's card for the chat (name, photo, department, title, hospital).
        BackendServer.ROUTES.put("emplInfo", MessagingRoutes::emplInfo);
    }

    private static String need(Map<String, String> p, String name) throws BackendServer.Refused {
        String v = p.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new BackendServer.Refused("缺少参数 " + name);
        }
        return v.trim();
    }

    private static JsonObject employee(String id) {
        for (JsonObject e : BackendServer.table("employees")) {
            if (id.equals(BackendServer.str(e, "employee_id")) || id.equals(BackendServer.str(e, "user_id"))
                    || id.equals(BackendServer.str(e, "employee_jobno")) || id.equals(BackendServer.str(e, "employee_code"))) {
                return e;
            }
        }
        return null;
    }

    private static boolean hasChatAccount(String userId) {
        for (JsonObject u : BackendServer.table("users")) {
            if (userId.equals(BackendServer.str(u, "userId")) && !BackendServer.str(u, "openFireName").isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static Object employeeContact(Map<String, String> p) throws BackendServer.Refused {
        String id = need(p, "userId");
        JsonObject e = employee(id);
        if (e == null) {
            throw new BackendServer.Refused("员工不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("resCode", "0");
        c.addProperty("resMsg", "success");
        contact(c, e, "mobile", "employee_mobile", "m_mobile_visible", "if_visible_mobile");
        contact(c, e, "office", "employee_officephone", "m_office_phone_visible", "if_visible_office");
        contact(c, e, "email", "employee_email", "m_email_visible", "if_visible_email");
        c.addProperty("contactNum_min_phone", "");
        c.addProperty("resMsg_min_phone", "未设置");
        c.addProperty("M_MIN_PHONE_VISIBLE", 1);
        c.addProperty("openfireAccountFlg", hasChatAccount(BackendServer.str(e, "user_id")) ? "1" : "0");
        c.addProperty("inner_mail_addr", "mail/inner.html");
        c.addProperty("inner_mail_addr_alias", "MTTNBYJ");
        c.addProperty("inner_mail_addr_menuName", "内部邮件");
        return c;
    }

    /** Visible numbers (the employee's flag 1) are given with flag 0; hidden ones only as a message. */
    private static void contact(JsonObject c, JsonObject e, String kind, String field, String visibleField, String flag) {
        boolean visible = !"0".equals(BackendServer.str(e, visibleField));
        c.addProperty("contactNum_" + kind, visible ? BackendServer.str(e, field) : "");
        c.addProperty("resMsg_" + kind, visible ? BackendServer.str(e, field) : "未公开");
        c.addProperty(flag, visible ? 0 : 1);
    }

    private static Object friendSearch(Map<String, String> p) throws BackendServer.Refused {
        String keyword = need(p, "keyword");
        String viewer = p.get("viewerId");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject e : BackendServer.table("employees")) {
            if (BackendServer.str(e, "employee_name").contains(keyword) || BackendServer.str(e, "employee_jobno").contains(keyword)) {
                JsonObject h = new JsonObject();
                for (String f : new String[]{"employee_id", "employee_jobno", "employee_name", "employee_photo"}) {
                    h.addProperty(f, BackendServer.str(e, f));
                }
                h.addProperty("isFriend", isFriend(viewer, BackendServer.str(e, "user_id")) ? "1" : "0");
                h.addProperty("del_flg", "0");
                h.addProperty("stop_flg", "0");
                hits.add(h);
            }
        }
        return hits;
    }

    private static boolean isFriend(String userId, String other) {
        if (userId == null) {
            return false;
        }
        for (JsonObject f : BackendServer.table("friends")) {
            if (userId.equals(BackendServer.str(f, "userId")) && other.equals(BackendServer.str(f, "rosterCode"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject room(String roomId) throws BackendServer.Refused {
        JsonObject room = BackendServer.find(BackendServer.table("workGroups"), "roomId", roomId);
        if (room == null) {
            throw new BackendServer.Refused("群组不存在");
        }
        return room;
    }

    private static Set<String> members(JsonObject room) {
        Set<String> set = new LinkedHashSet<>();
        for (String m : BackendServer.str(room, "members").split(",")) {
            if (!m.trim().isEmpty()) {
                set.add(m.trim());
            }
        }
        return set;
    }

    private static void setMembers(JsonObject room, Set<String> members) {
        room.addProperty("members", String.join(",", members));
        room.addProperty("userNumbers", String.valueOf(members.size()));
    }

    private static List<JsonObject> memberRows(JsonObject room) {
        List<JsonObject> rows = new ArrayList<>();
        for (String m : members(room)) {
            JsonObject e = employee(m);
            JsonObject r = new JsonObject();
            for (String f : new String[]{"roomId", "roomName", "roomPic", "groupCreateUser", "userNumbers"}) {
                r.addProperty(f, BackendServer.str(room, f));
            }
            r.addProperty("username", m);
            r.addProperty("id", m);
            r.addProperty("name", e == null ? m : BackendServer.str(e, "employee_name"));
            r.addProperty("employee_photo", e == null ? "" : BackendServer.str(e, "employee_photo"));
            r.addProperty("isAdmin", m.equals(BackendServer.str(room, "groupCreateUser")) ? 1 : 0);
            r.addProperty("canAddMember", "1");
            rows.add(r);
        }
        return rows;
    }

    private static Object groupMembers(Map<String, String> p) throws BackendServer.Refused {
        return memberRows(room(need(p, "roomId")));
    }

    private static Object groupCreate(Map<String, String> p) throws BackendServer.Refused {
        String creator = need(p, "groupCreateUser");
        String name = need(p, "roomName");
        Set<String> members = new LinkedHashSet<>();
        members.add(creator);
        members.addAll(Arrays.asList(need(p, "username").split(",")));
        members.remove("");
        if (members.size() < 2) {
            throw new BackendServer.Refused("群成员不能少于两人");
        }
        int n = 1;
        while (BackendServer.find(BackendServer.table("workGroups"), "roomId", "room" + (200 + n)) != null) {
            n++;
        }
        JsonObject room = new JsonObject();
        room.addProperty("roomId", "room" + (200 + n));
        room.addProperty("roomName", name);
        room.addProperty("roomPic", p.getOrDefault("roomPic", ""));
        room.addProperty("groupCreateUser", creator);
        setMembers(room, members);
        BackendServer.table("workGroups").add(room);
        return memberRows(room);
    }

    private static Object groupInvite(Map<String, String> p) throws BackendServer.Refused {
        JsonObject room = room(need(p, "roomId"));
        Set<String> members = members(room);
        for (String m : need(p, "username").split(",")) {
            if (!m.trim().isEmpty()) {
                members.add(m.trim());
            }
        }
        setMembers(room, members);
        return "0";
    }

    private static Object groupRemoveMembers(Map<String, String> p) throws BackendServer.Refused {
        JsonObject room = room(need(p, "roomId"));
        if ("yes".equals(p.get("isGroupCreateUser"))) {
            BackendServer.table("workGroups").remove(room);
            return "0";
        }
        Set<String> members = members(room);
        for (String m : need(p, "username").split(",")) {
            members.remove(m.trim());
        }
        setMembers(room, members);
        return "0";
    }

    private static Object groupTransfer(Map<String, String> p) throws BackendServer.Refused {
        JsonObject room = room(need(p, "roomId"));
        String to = need(p, "toMember");
        if (!BackendServer.str(room, "groupCreateUser").equals(need(p, "fromMember"))) {
            throw new BackendServer.Refused("只有群主可以转让群");
        }
        if (!members(room).contains(to)) {
            throw new BackendServer.Refused("新群主不是群成员");
        }
        room.addProperty("groupCreateUser", to);
        return "0";
    }

    private static Object setRoomField(Map<String, String> p, String field) throws BackendServer.Refused {
        JsonObject room = room(need(p, "roomId"));
        room.addProperty(field, need(p, field));
        return "0";
    }

    private static Object groupMessage(Map<String, String> p) throws BackendServer.Refused {
        JsonObject message;
        try {
            message = JsonParser.parseString(need(p, "msgJson")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BackendServer.Refused("消息格式错误");
        }
        JsonObject room = room(BackendServer.str(message, "roomId"));
        JsonObject sender = employee(BackendServer.str(message, "from"));
        String senderId = sender == null ? BackendServer.str(message, "from") : BackendServer.str(sender, "user_id");
        if (!members(room).contains(senderId)) {
            throw new BackendServer.Refused("您已不在该群");
        }
        BackendServer.table("groupMessages").add(message);
        JsonObject answer = new JsonObject();
        answer.addProperty("resCode", "0");
        answer.addProperty("roomId", BackendServer.str(room, "roomId"));
        return answer;
    }

    private static Object imHistory(Map<String, String> p) throws BackendServer.Refused {
        String orderNo = need(p, "orderNo");
        String before = p.getOrDefault("id", "");
        int rows = 16;
        try {
            rows = Integer.parseInt(p.getOrDefault("rows", "16"));
        } catch (NumberFormatException ignored) {
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : BackendServer.table("imMessages")) {
            if (orderNo.equals(BackendServer.str(m, "ordersListNo"))) {
                all.add(m);
            }
        }
        all.sort((a, b) -> Long.compare(b.get("sendTime").getAsLong(), a.get("sendTime").getAsLong()));
        int start = 0;
        if (!before.isEmpty()) {
            for (int i = 0; i < all.size(); i++) {
                if (before.equals(BackendServer.str(all.get(i), "msgId"))) {
                    start = i + 1;
                }
            }
        }
        return new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(all.size(), start + rows)));
    }

    // ========================================================================== patient chat ====

    private static JsonObject order(String table, String field, String value, String missing) throws BackendServer.Refused {
        JsonObject row = BackendServer.find(BackendServer.table(table), field, value);
        if (row == null) {
            throw new BackendServer.Refused(missing);
        }
        return row;
    }

    private static JsonObject inquiry(String ordersCode) throws BackendServer.Refused {
        JsonObject row = BackendServer.find(BackendServer.table("inquiries"), "ordersCode", ordersCode);
        return row != null ? row : order("imInquiries", "ordersCode", ordersCode, "问诊不存在");
    }

    private static Object endInquiry(Map<String, String> p, String from, String to) throws BackendServer.Refused {
        JsonObject row = inquiry(need(p, "ordersCode"));
        if (!from.equals(BackendServer.str(row, "inquiryStatus"))) {
            throw new BackendServer.Refused("该问诊当前状态不可取消");
        }
        row.addProperty("inquiryStatus", to);
        return true;
    }

    private static Object followUpCancel(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = order("imFollowUps", "id", need(p, "id"), "随访不存在");
        if ("2".equals(BackendServer.str(row, "followUpState"))) {
            throw new BackendServer.Refused("随访已结束");
        }
        row.addProperty("followUpState", 2);
        return true;
    }

    /** {"resBean": the description, "imageList"/"fileList": its attachments}. */
    private static Object caseDescribe(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = order("caseDescriptions", "ordersCode", need(p, "ordersCode"), "病情描述不存在").deepCopy();
        JsonObject answer = new JsonObject();
        answer.add("imageList", row.has("imageList") ? row.remove("imageList") : new com.google.gson.JsonArray());
        answer.add("fileList", row.has("fileList") ? row.remove("fileList") : new com.google.gson.JsonArray());
        answer.add("resBean", row);
        return answer;
    }

    private static Object endAdvisory(Map<String, String> p) throws BackendServer.Refused {
        JsonObject row = order("imFamilyAdvisories", "ordersCode", need(p, "ordersCode"), "咨询不存在");
        if (!"0".equals(BackendServer.str(row, "inquiryStatus"))) {
            throw new BackendServer.Refused("咨询已结束");
        }
        row.addProperty("inquiryStatus", "1");
        JsonObject answer = new JsonObject();
        answer.addProperty("resMsg", "咨询已结束");
        return answer;
    }

    private static Object emplInfo(Map<String, String> p) throws BackendServer.Refused {
        JsonObject user = BackendServer.find(BackendServer.table("users"), "emplCode", need(p, "emplCode"));
        JsonObject e = employee(user == null ? need(p, "emplCode") : BackendServer.str(user, "userId"));
        if (e == null) {
            throw new BackendServer.Refused("员工不存在");
        }
        JsonObject dept = BackendServer.find(BackendServer.table("departments"), "dept_id", BackendServer.str(e, "dept_id"));
        JsonObject card = new JsonObject();
        card.addProperty("emplName", BackendServer.str(e, "employee_name"));
        card.addProperty("emplPic", BackendServer.str(e, "employee_photo"));
        card.addProperty("title1Name", BackendServer.str(e, "employee_title"));
        card.addProperty("deptName", dept == null ? "" : BackendServer.str(dept, "dept_name"));
        card.addProperty("hospitalName", user == null ? "" : BackendServer.str(user, "hospitalName"));
        return card;
    }
}
