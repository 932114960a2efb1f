/*
 * Holds a seal image, its image type code and the user's signing certificate, and converts them to
 * and from JSON text using the same key names. JSON errors are caught and printed, so bad input
 * still yields an object holding defaults.
 */
package com.seldebex.hnxacasdk.bean

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

class UserSealInfo : Serializable {
    //印章图片
    var sealPic: String = ""
    //印章图片类型
    var sealPicType: Int = 0
    //用户签章证书
    var userSigCert: String = ""

    //1.第一种构造方法
    constructor(sealPic: String, sealPicType: Int, userSigCert: String) {
        this.sealPic = sealPic
        this.sealPicType = sealPicType
        this.userSigCert = userSigCert
    }

    constructor() {}

    //2.构造方法  ,json格式
    constructor(userSealInfoJson: String) {
        // sealPic is checked first, so without it nothing is assigned; sealPicType falls back to
        // 0; without userSigCert the first two are kept and the certificate stays empty.
        try {
            val userSealJSONObject = JSONObject(userSealInfoJson)
            if (userSealJSONObject.has("sealPic")) {
                sealPic = userSealJSONObject.getString("sealPic")
            } else {
                throw JSONException("sealPic不能为空")
            }
            if (userSealJSONObject.has("sealPicType")) {
                sealPicType = userSealJSONObject.getInt("sealPicType")
            } else {
                sealPicType = 0
            }
            if (userSealJSONObject.has("userSigCert")) {
                userSigCert = userSealJSONObject.getString("userSigCert")
            } else {
                throw JSONException("userSigCert不能为空")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun toString(): String {
        val jSONObject = JSONObject()
        // Empty strings are treated as unset and omitted, while sealPicType is written even when
        // it is 0.
        if (sealPic.isNotEmpty()) {
            try {
                jSONObject.put("sealPic", sealPic)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        jSONObject.put("sealPicType", sealPicType)
        if (userSigCert.isNotEmpty()) {
            try {
                jSONObject.put("userSigCert", userSigCert)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return jSONObject.toString()
    }
}
