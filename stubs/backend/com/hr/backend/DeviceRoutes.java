/*
 * Stand-in for the hospital back end: the routes of the devices and outside services (work
 * card, CA authorisation status and signature check, uploads from H5 pages, the pages the app
 * opens by path). See BackendServer for the protocol. Rows: data-devices.json ("electronicCards",
 * "machines", and a video inquiry in the messaging routes' "imInquiries" for the calls); "certStatus" and
 * "signatures" are filled by the app.
 */
package com.hr.backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class DeviceRoutes {

    private DeviceRoutes() {
    }

    static void register() {
        // account: the work card (employee, towCode, nucleicAcid); the card service says "success".
        BackendServer.ROUTES.put("electronicCard", DeviceRoutes::electronicCard);
        // curAccount, qv (scanned text), businessno, status, backup: the authorisation's state.
        BackendServer.ROUTES.put("certStatus", DeviceRoutes::certStatus);
        // signData: a signature to check; refused when empty, when it is not a P7 signature (the
        // CA SDK's, carrying the signer's certificate and the signed data), and when it does not verify.
        BackendServer.ROUTES.put("signData", DeviceRoutes::signData);
        // savePic.action (an H5 page's file upload) is the core route in BackendServer.
        // Pages opened by path (the answer is the page's text).
        BackendServer.ROUTES.put("list/workCard.action", p -> "工作证 " + p.get("user_only_account"));
        BackendServer.ROUTES.put("list/testUpload.action", p -> "财务报销");
        BackendServer.ROUTES.put("machineAction/machinePage.action", DeviceRoutes::machinePage);
    }

    private static String need(Map<String, String> p, String name) throws BackendServer.Refused {
        String v = p.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new BackendServer.Refused("缺少参数 " + name);
        }
        return v.trim();
    }

    private static Object electronicCard(Map<String, String> p) throws BackendServer.Refused {
        JsonObject card = BackendServer.find(BackendServer.table("electronicCards"), "account", need(p, "account"));
        if (card == null) {
            throw new BackendServer.Refused("暂无电子胸卡信息");
        }
        JsonObject data = card.deepCopy();
        data.remove("account");
        return new BackendServer.Coded("success", data);
    }

    private static Object certStatus(Map<String, String> p) throws BackendServer.Refused {
        need(p, "curAccount");
        need(p, "qv");
        String status = need(p, "status");
        if (!"1".equals(status) && !"2".equals(status) && !"3".equals(status)) {
            throw new BackendServer.Refused("状态无效");
        }
        JsonObject row = BackendServer.find(BackendServer.table("certStatus"), "qv", p.get("qv"));
        if (row == null) {
            row = new JsonObject();
            BackendServer.table("certStatus").add(row);
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            row.addProperty(e.getKey(), e.getValue());
        }
        return row.deepCopy();
    }

    private static Object signData(Map<String, String> p) throws BackendServer.Refused {
        String sign = need(p, "signData");
        JsonObject p7 = decode(sign);
        if (p7 == null || !p7.has("cert") || !p7.has("data") || !p7.has("signature") || !verifies(p7)) {
            throw new BackendServer.Refused("验签失败");
        }
        JsonObject row = new JsonObject();
        row.addProperty("signData", sign);
        BackendServer.table("signatures").add(row);
        return "验签成功";
    }

    /** The base64 JSON object the text is, or null. */
    private static JsonObject decode(String base64) {
        try {
            return com.google.gson.JsonParser.parseString(new String(java.util.Base64.getDecoder().decode(base64),
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether the signature is the signed data's SHA256withRSA signature by the certificate's public key. */
    private static boolean verifies(JsonObject p7) {
        try {
            JsonObject cert = decode(p7.get("cert").getAsString());
            java.security.PublicKey key = java.security.KeyFactory.getInstance("RSA").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(java.util.Base64.getDecoder().decode(cert.get("publicKey").getAsString())));
            java.security.Signature check = java.security.Signature.getInstance("SHA256withRSA");
            check.initVerify(key);
            check.update(java.util.Base64.getDecoder().decode(p7.get("data").getAsString()));
            return check.verify(java.util.Base64.getDecoder().decode(p7.get("signature").getAsString()));
        } catch (Exception e) {
            return false;
        }
    }

    private static Object machinePage(Map<String, String> p) throws BackendServer.Refused {
        JsonObject machine = BackendServer.find(BackendServer.table("machines"), "id", need(p, "id"));
        if (machine == null) {
            throw new BackendServer.Refused("设备不存在");
        }
        return machine.deepCopy();
    }
}
