// Stand-ins for small classes of the seldebex CA SDK (the SDK's own jar is not here): the seal
// request page data (PageBean), the result codes and texts the page host broadcasts
// (ResultCodeText) and the extra that asks the login page to log in (ExtraKeys).
package com.seldebex.commonlibsinterface.bean

import org.json.JSONObject

class PageBean(json: String) {
    val data: JSONObject = try { JSONObject(json) } catch (e: Exception) { JSONObject() }
}

object ResultCodeText {
    @JvmStatic fun successCode() = "0"
    @JvmStatic fun successText() = "成功"
    @JvmStatic fun failCode() = "-1"
    @JvmStatic fun failText() = "失败"
    @JvmStatic fun failMsg() = "失败"
}

object ExtraKeys {
    @JvmStatic fun loginRequiredKey() = "LOGIN_REQUIRED"
}
