/*
 * Holds a certificate applicant's identity fields and converts them to and from JSON text and to
 * an X.500-style subject string. Objects are built in one of three ways: empty, from a name and
 * card number, or by parsing a JSON string whose keys match the property names. toString writes
 * the same keys back, so its output can be parsed again by the JSON constructor as long as
 * userName and cardNum are set. Every JSON error is caught and printed rather than thrown, so
 * callers cannot tell from construction alone whether parsing succeeded.
 */
package com.seldebex.hnxacasdk.bean

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

/**
 * All properties are mutable and are either nullable or have a default, so any of them may be
 * unset after construction; only userName and cardNum are used by toX500String.
 */
class UserCertInfo : Serializable {
    //用户名称
    var userName: String? = null
    //证件号码
    var cardNum: String? = null
    //省份
    var province: String? = null
    //手机号码
    var mobilePhone: String? = null
    var local: String? = null
    var regArea: String? = null
    var regTax: String? = null
    //可选字段
    var extend1: String? = null
    //可选字段
    var extend2: String? = null
    //可选字段
    var extend3: String? = null
    //可选字段
    var extend4: String? = null
    //可选字段
    var extend5: String? = null
    //可选字段
    var extend6: String? = null
    //可选字段
    var extend7: String? = null
    //可选字段
    var extend8: String? = null
    //可选字段
    var extend9: String? = null
    //可选字段
    var extend10: String? = null

    /**
     * Sets only the two identity fields; manager and certificateType stay empty strings and the
     * rest stay null.
     */
    constructor(userName: String, cardNum: String) {
        this.userName = userName
        this.cardNum = cardNum
    }

    /**
     * Leaves every field at its default; properties can be assigned afterwards.
     */
    constructor() {}

    //Json格式构造方法，userName和cardNum必须存在
    constructor(userCertInfoJson: String) {
        // Keys are read in a fixed order, and each missing-key check throws inside this try, so
        // parsing stops at the first required key that is absent. Without userName nothing is
        // assigned, and without cardNum only userName is kept, with every later field left at its
        // default.
        try {
            val userCertJSONObject = JSONObject(userCertInfoJson)
            if (userCertJSONObject.has("userName")) {
                userName = userCertJSONObject.getString("userName")
            } else {
                throw JSONException("userName不能为空")
            }
            if (userCertJSONObject.has("cardNum")) {
                cardNum = userCertJSONObject.getString("cardNum")
            } else {
                throw JSONException("cardNum不能为空")
            }
            // Optional keys overwrite a field only when present; absent keys leave nulls, or empty
            // strings for manager and certificateType.
            if (userCertJSONObject.has("province")) {
                province = userCertJSONObject.getString("province")
            }
            if (userCertJSONObject.has("mobilePhone")) {
                mobilePhone = userCertJSONObject.getString("mobilePhone")
            }
            if (userCertJSONObject.has("local")) {
                local = userCertJSONObject.getString("local")
            }
            if (userCertJSONObject.has("regArea")) {
                regArea = userCertJSONObject.getString("regArea")
            }
            if (userCertJSONObject.has("regTax")) {
                regTax = userCertJSONObject.getString("regTax")
            }
            if (userCertJSONObject.has("extend1")) {
                extend1 = userCertJSONObject.getString("extend1")
            }
            if (userCertJSONObject.has("extend2")) {
                extend2 = userCertJSONObject.getString("extend2")
            }
            if (userCertJSONObject.has("extend3")) {
                extend3 = userCertJSONObject.getString("extend3")
            }
            if (userCertJSONObject.has("extend4")) {
                extend4 = userCertJSONObject.getString("extend4")
            }
            if (userCertJSONObject.has("extend5")) {
                extend5 = userCertJSONObject.getString("extend5")
            }
            if (userCertJSONObject.has("extend6")) {
                extend6 = userCertJSONObject.getString("extend6")
            }
            if (userCertJSONObject.has("extend7")) {
                extend7 = userCertJSONObject.getString("extend7")
            }
            if (userCertJSONObject.has("extend8")) {
                extend8 = userCertJSONObject.getString("extend8")
            }
            if (userCertJSONObject.has("extend9")) {
                extend9 = userCertJSONObject.getString("extend9")
            }
            if (userCertJSONObject.has("extend10")) {
                extend10 = userCertJSONObject.getString("extend10")
            }
            if (userCertJSONObject.has("manager")) {
                manager = userCertJSONObject.getString("manager")
            }
            if (userCertJSONObject.has("certificateType")) {
                certificateType = userCertJSONObject.getString("certificateType")
            }
        } catch (e: JSONException) {
            // Malformed JSON and missing required keys both end here, so the object is still
            // returned, partially filled.
            e.printStackTrace()
        }


    }

    /**
     * This is declared after the constructor, but Kotlin runs all property initializers before a
     * secondary constructor body, so values parsed above are not reset to empty.
     */
    var manager: String = ""
    var certificateType: String = ""


    /**
     * Builds the subject from card number and user name and always appends a fixed country part.
     * Each part keeps its trailing comma, so cardNum 123 and userName Li give CN=123,OU=Li,C=CN,
     * and an object with both null gives C=CN,.
     */
    fun toX500String(): String {
        val x500Name = StringBuilder()
        if (cardNum != null) {
            x500Name.append("CN=$cardNum,")
        }
        if (userName != null) {
            x500Name.append("OU=$userName,")
        }
        x500Name.append("C=CN,")
        return x500Name.toString()
    }

    override fun toString(): String {
        // Only non-null fields are written, so an unset field is absent from the output rather
        // than present as a JSON null.
        val jSONObject = JSONObject()
        // Json格式
        if (userName != null) {
            try {
                jSONObject.put("userName", userName)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (cardNum != null) {
            try {
                jSONObject.put("cardNum", cardNum)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (mobilePhone != null) {
            try {
                jSONObject.put("mobilePhone", mobilePhone)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (province != null) {
            try {
                jSONObject.put("province", province)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (local != null) {
            try {
                jSONObject.put("local", local)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (regArea != null) {
            try {
                jSONObject.put("regArea", regArea)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (regTax != null) {
            try {
                jSONObject.put("regTax", regTax)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (extend1 != null) {
            try {
                jSONObject.put("extend1", extend1)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (extend2 != null) {
            try {
                jSONObject.put("extend2", extend2)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (extend3 != null) {
            try {
                jSONObject.put("extend3", extend3)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (extend4 != null) {
            try {
                jSONObject.put("extend4", extend4)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (extend5 != null) {
            try {
                jSONObject.put("extend5", extend5)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (extend6 != null) {
            try {
                jSONObject.put("extend6", extend6)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (extend7 != null) {
            try {
                jSONObject.put("extend7", extend7)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (extend8 != null) {
            try {
                jSONObject.put("extend8", extend8)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (extend9 != null) {
            try {
                jSONObject.put("extend9", extend9)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (extend10 != null) {
            try {
                jSONObject.put("extend10", extend10)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // manager and certificateType are non-null and are always written, including as empty
        // strings, unlike the fields above.
        try {
            jSONObject.put("manager", manager)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            jSONObject.put("certificateType", certificateType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Returns compact JSON text; a failed put only skips that one key.
        return jSONObject.toString()
    }
}
