// Stand-in for SenseTime's cloud OCR of business licences (the service PreViewPhotoActivity names,
// https://v2-auth-api.visioncloudapi.com/ocr/business_license/stateless, and its API key are not
// here): it looks at the picture file and answers as the service does for a picture on which no
// licence can be read (this stand-in reads no text), or for a missing picture.
package com.sensetime.senseid.sdk.ocr

import java.io.File
import org.json.JSONObject

object BusinessLicenseOcr {

    /** The recognition's answer: code, message and the licence's words (none here). */
    @JvmStatic
    fun recognize(url: String, picPath: String?): JSONObject {
        val picture = picPath?.let { File(it) }
        val message = if (picture == null || !picture.isFile) "图片不存在" else "未识别到营业执照"
        return JSONObject().put("url", url).put("code", 4000).put("message", message).put("words", JSONObject())
    }
}
