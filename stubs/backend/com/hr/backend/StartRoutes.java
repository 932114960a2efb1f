/*
 * Stand-in for the hospital back end: the start-up routes (main screen background work).
 * See BackendServer for the protocol. Rows: data.json ("friends", "workGroups") and
 * data-start.json ("offlineMessages"); "devices" is filled by the app.
 */
package com.hr.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register() {
        // userId: the user's friends.
        BackendServer.ROUTES.put("friendList", BackendServer.query("friends").eq("userId"));
        // userId: the work groups whose members include the user.
        BackendServer.ROUTES.put("groupList", StartRoutes::groupList);
        // deviceCode, phone_type, userAccount, apk_version_name: the device's push tokens.
        BackendServer.ROUTES.put("uploadDeviceCode", StartRoutes::uploadDeviceCode);
        // account: resCode "0" when messages wait for the account, else "1".
        BackendServer.ROUTES.put("myCenterAction/getIfHaveOfofflineMsg.action", StartRoutes::offlineMessages);
        // account: "0" when the user has set the salary gesture, else "1".
        BackendServer.ROUTES.put("gestureStatus", StartRoutes::gestureStatus);
    }

    private static Object groupList(Map<String, String> p) throws BackendServer.Refused {
        String userId = p.get("userId");
        if (userId == null || userId.isEmpty()) {
            throw new BackendServer.Refused("缺少参数 userId");
        }
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject room : BackendServer.table("workGroups")) {
            for (String member : BackendServer.str(room, "members").split(",")) {
                if (member.trim().equals(userId)) {
                    rooms.add(room.deepCopy());
                    break;
                }
            }
        }
        return rooms;
    }

    private static Object uploadDeviceCode(Map<String, String> p) throws BackendServer.Refused {
        if (p.get("userAccount") == null || p.get("userAccount").isEmpty()) {
            throw new BackendServer.Refused("缺少参数 userAccount");
        }
        BackendServer.save("devices", "userAccount").handle(p);
        return "success";
    }

    private static Object offlineMessages(Map<String, String> p) throws BackendServer.Refused {
        String account = String.valueOf(p.get("account"));
        for (JsonObject row : BackendServer.table("offlineMessages")) {
            if (account.equals(BackendServer.str(row, "account"))) {
                return "有离线消息";
            }
        }
        throw new BackendServer.Refused("1", "没有离线消息");
    }

    private static Object gestureStatus(Map<String, String> p) throws BackendServer.Refused {
        JsonObject user = BackendServer.find(BackendServer.table("users"), "account", String.valueOf(p.get("account")));
        if (user == null) {
            throw new BackendServer.Refused("用户不存在");
        }
        return BackendServer.str(user, "gesture").isEmpty() ? "1" : "0";
    }
}
