/*
 * Holds the properties of one seal as strings plus an integer version, and moves them between
 * processes as a Parcelable or renders them as a JSON string. The secondary constructor, used
 * through CREATOR, rebuilds an instance by reading the parcel in exactly the field order that
 * writeToParcel writes it, so the two lists must be changed together. toString always emits the
 * version and adds each string field only when it is non-empty.
 */
package com.seldebex.commonlibsinterface.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

/**
 * Suppresses the lint ParcelCreator check; the Parcelable.Creator is provided by the companion
 * object named CREATOR at the bottom of the class.
 */
@SuppressLint("ParcelCreator")
class SealInfo : Parcelable {
    /**
     * Always written to the parcel first and always included in the JSON as sealVersion, so the
     * default of 1 shows up even when no other field is set.
     */
    private var version: Int = 0x01
    /**
     * All string fields default to empty rather than null, which lets writeToParcel write them
     * without null checks and lets toString treat empty as absent.
     */
    private var sealData: String = ""
    private var picData: String = ""
    private var picType: String = ""
    private var certMaker: String = ""
    private var certMakerSignatureAlgorithm: String = ""
    private var certMakerSignData: String = ""
    private var sealType: String = ""
    private var sealName: String = ""
    private var sealCertList: String = ""
    private var sealCreateDate: String = ""
    private var sealValidStart: String = ""
    private var sealValidEnd: String = ""
    private var esID: String = ""
    private var sealEsealInfo: String = ""

    constructor()

    /**
     * Reads must follow writeToParcel's order exactly: the version int first, then the fourteen
     * strings from sealData to sealEsealInfo; any mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        version = parcel.readInt()
        // The non-null assertion throws if the parcel holds a null string at this position;
        // writeToParcel never writes one, because every field is non-null.
        sealData = parcel.readString()!!
        picData = parcel.readString()!!
        picType = parcel.readString()!!
        certMaker = parcel.readString()!!
        certMakerSignatureAlgorithm = parcel.readString()!!
        certMakerSignData = parcel.readString()!!
        sealType = parcel.readString()!!
        sealName = parcel.readString()!!
        sealCertList = parcel.readString()!!
        sealCreateDate = parcel.readString()!!
        sealValidStart = parcel.readString()!!
        sealValidEnd = parcel.readString()!!
        esID = parcel.readString()!!
        sealEsealInfo = parcel.readString()!!
    }

    /**
     * Builds a fresh JSONObject on each call, for example {"sealVersion":1,"sealName":"A"} when
     * only sealName is "A", since every empty field is skipped.
     */
    override fun toString(): String {
        val json = JSONObject()
        json.put("sealVersion", version)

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

        // This field is emitted under the key SESealEsealInfo, which is not its property name, so
        // readers of the JSON must use that key.
        if (sealEsealInfo.isNotEmpty()) {
            try {
                json.put("SESealEsealInfo", sealEsealInfo)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        return json.toString()

    }


    /**
     * Write order defines the parcel layout that the Parcel constructor reads back; add or move
     * fields in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeInt(version)
        dest?.writeString(sealData)
        dest?.writeString(picData)
        dest?.writeString(picType)
        dest?.writeString(certMaker)
        dest?.writeString(certMakerSignatureAlgorithm)
        dest?.writeString(certMakerSignData)
        dest?.writeString(sealType)
        dest?.writeString(sealName)
        dest?.writeString(sealCertList)
        dest?.writeString(sealCreateDate)
        dest?.writeString(sealValidStart)
        dest?.writeString(sealValidEnd)
        dest?.writeString(esID)
        dest?.writeString(sealEsealInfo)
    }

    /**
     * Returns 0 because the parcel carries only an int and strings, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field, which this companion object
     * named CREATOR supplies.
     */
    companion object CREATOR : Parcelable.Creator<SealInfo> {
        override fun createFromParcel(parcel: Parcel): SealInfo {
            return SealInfo(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcelable framework
         * fills in.
         */
        override fun newArray(size: Int): Array<SealInfo?> {
            return arrayOfNulls(size)
        }

    }
}
