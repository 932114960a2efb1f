/*
 * Holds the descriptive fields of a seal and converts them to and from JSON text. The string
 * constructor fills only the properties whose keys appear in the input and leaves the rest at
 * their defaults. toString always writes sealVersion and writes each string property only when it
 * is non-empty. An empty string therefore behaves like an absent key, so parsing toString output
 * gives back the same property values. All properties are public and mutable, so either direction
 * reflects whatever a caller last assigned.
 */
package com.seldebex.hnxacasdk.bean

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class SealInfo : Serializable {
    /**
     * The only numeric property; it starts at 1, so a JSON without "sealVersion" still parses to
     * version 1.
     */
    var sealVersion = 1
    /**
     * Every string property starts empty, and toString treats empty as "not set" and omits the
     * key.
     */
    var sealData = ""
    var picData = ""
    var picType = ""
    var certMaker = ""
    var certMakerSignatureAlgorithm = ""
    var certMakerSignData = ""
    var sealType = ""
    var sealName = ""
    var sealCertList = ""
    var sealCreateDate = ""
    var sealValidStart = ""
    var sealValidEnd = ""
    var esID = ""
    var SESealEsealInfo = ""
    var sealPicPath = ""

    constructor() {
    }

    /**
     * Parses the JSON text in the property order below; a key that is missing leaves that property
     * at its default instead of failing.
     */
    constructor(userCertInfoJson: String) {
        try {
            val json = JSONObject(userCertInfoJson)
            if (json.has("sealVersion")) {
                // Read with getInt, so a value that cannot be read as an int throws here and every
                // later property stays at its default.
                sealVersion = json.getInt("sealVersion")
            }
            if (json.has("sealData")) {
                sealData = json.getString("sealData")
            }
            if (json.has("picData")) {
                picData = json.getString("picData")
            }
            if (json.has("picType")) {
                picType = json.getString("picType")
            }
            if (json.has("certMaker")) {
                certMaker = json.getString("certMaker")
            }
            if (json.has("certMakerSignatureAlgorithm")) {
                certMakerSignatureAlgorithm = json.getString("certMakerSignatureAlgorithm")
            }
            if (json.has("certMakerSignData")) {
                certMakerSignData = json.getString("certMakerSignData")
            }
            if (json.has("sealType")) {
                sealType = json.getString("sealType")
            }
            if (json.has("sealName")) {
                sealName = json.getString("sealName")
            }
            if (json.has("sealCertList")) {
                sealCertList = json.getString("sealCertList")
            }
            if (json.has("sealCreateDate")) {
                sealCreateDate = json.getString("sealCreateDate")
            }
            if (json.has("sealValidStart")) {
                sealValidStart = json.getString("sealValidStart")
            }
            if (json.has("sealValidEnd")) {
                sealValidEnd = json.getString("sealValidEnd")
            }
            if (json.has("esID")) {
                esID = json.getString("esID")
            }
            if (json.has("SESealEsealInfo")) {
                SESealEsealInfo = json.getString("SESealEsealInfo")
            }
            if (json.has("sealPicPath")) {
                sealPicPath = json.getString("sealPicPath")
            }
        } catch (e: JSONException) {
            // The error is only printed, so a caller cannot tell a failed parse from an input that
            // had none of the keys.
            e.printStackTrace()
        }
    }


    /**
     * Builds a new JSONObject on each call, so later changes to the properties show up in the next
     * call's output.
     */
    override fun toString(): String {
        val json = JSONObject()
        // Written without any emptiness check, so the output always has at least this key. For
        // example, with only esID set to "A1" the output holds sealVersion 1 and esID "A1".
        json.put("sealVersion", sealVersion)
        // Each guarded put below skips empty strings, so a property set to "" is dropped from the
        // output rather than written as an empty value.
        if (sealData.isNotEmpty()) {
            try {
                json.put("sealData", sealData)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (picData.isNotEmpty()) {
            try {
                json.put("picData", picData)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (picType.isNotEmpty()) {
            try {
                json.put("picType", picType)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (certMaker.isNotEmpty()) {
            try {
                json.put("certMaker", certMaker)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        if (certMakerSignatureAlgorithm.isNotEmpty()) {
            try {
                json.put("certMakerSignatureAlgorithm", certMakerSignatureAlgorithm)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        if (certMakerSignData.isNotEmpty()) {

            try {
                json.put("certMakerSignData", certMakerSignData)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (sealType.isNotEmpty()) {
            try {
                json.put("sealType", sealType)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (sealName.isNotEmpty()) {
            try {
                json.put("sealName", sealName)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (sealCertList.isNotEmpty()) {
            try {
                json.put("sealCertList", sealCertList)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (sealCreateDate.isNotEmpty()) {
            try {
                json.put("sealCreateDate", sealCreateDate)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (sealValidStart.isNotEmpty()) {
            try {
                json.put("sealValidStart", sealValidStart)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (sealValidEnd.isNotEmpty()) {
            try {
                json.put("sealValidEnd", sealValidEnd)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (esID.isNotEmpty()) {
            try {
                json.put("esID", esID)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (SESealEsealInfo.isNotEmpty()) {
            try {
                json.put("SESealEsealInfo", SESealEsealInfo)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (sealPicPath.isNotEmpty()){
            try {
                json.put("sealPicPath", sealPicPath)
            }catch (e: JSONException){
                e.printStackTrace()
            }
        }
        // The result is compact JSON that the string constructor can read back into an equal set
        // of property values.
        return json.toString()
    }

}
