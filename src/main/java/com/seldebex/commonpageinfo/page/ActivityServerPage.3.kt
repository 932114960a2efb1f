package com.seldebex.commonpageinfo.page

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.seldebex.commonlibsinterface.bridge.PageBridge
import com.seldebex.commonlibsinterface.util.LogUtil
import com.seldebex.commonlibsinterface.bean.CertRequestInfo
import com.seldebex.commonlibsinterface.bean.PageBean
import com.seldebex.commonlibsinterface.bean.ResultCodeText
import com.seldebex.commonlibsinterface.bean.UserCertInfo
import com.seldebex.commonpageinfo.constants.IntentKeys
import com.seldebex.commonpageinfo.loader.PageInfoHolder
import com.seldebex.commonpageinfo.loader.PageLoader
import com.seldebex.hnxacasdk.R
import com.seldebex.ocr_liveness_module.page.MotionLivenessActivity
import com.sensetime.senseid.sdk.ocr.id.IdCardSource
import java.io.File
import org.json.JSONException
import org.json.JSONObject

/**
 * Hosts a chain of child pages. Each child result is turned into one broadcast on the action held
 * in `action`, and the page then finishes. The broadcast carries an array under
 * `IntentKeys.resultArrayKey()` that starts with a `PageBridge.RequestTypeCode` value. Most arrays
 * then hold `bundleText`, a result code, a short text and a detail; the cancel code is always
 * "-10" with the text "主动取消". Other branches start a network call with the PIN just entered.
 */
class ActivityServerPage : AppCompatActivity() {

    private var alias: String? = null
    private var pagePath: String? = null
    private var pageName: String? = null
    private var authType: String? = null
    private var certIndex = 0
    private var certId: String? = null
    private var filePath: String? = null
    private var pageInfoHolder: PageInfoHolder? = null
    private var pageItems: List<String>? = null
    private var apiClient: PageBridge? = null
    private var userId: String? = null
    private var configStore: PageLoader? = null
    private var action: String? = null
    private var userCertInfo: UserCertInfo? = null
    private var pageBean: PageBean? = null
    private var certRequestInfo: CertRequestInfo? = null
    private var bundleText: String? = null
    private var filePath2: String? = null
    private var fileUrl: String? = null
    private var requestParam: String? = null
    private var statusText: String = ""

    /**
     * Branches are tested in order and the first one whose request code equals `requestCode` wins.
     * Most branches test the cancel marker before they touch `data`, so a cancel never hits the
     * `!!` reads below. The user-id and two id-card result branches send or read without any PIN
     * step.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child page reports that the user cancelled with FINISH = "1"
        val isCancel = data?.hasExtra("FINISH") == true && data.getStringExtra("FINISH") == "1"
        if (requestCode == cameraRequestCode) {
            if (isCancel) {
                val intent = Intent(action)
                // `bundleText ?: ""` keeps every slot of the array non-null. Receivers get ""
                // rather than a null entry when no bundle text was set.
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.scanType(), bundleText ?: "", "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            // The success path needs both `data` and its extras. Either one being null throws here
            // before any broadcast is sent. `successString` itself may be null when the "result"
            // extra is absent.
            val extras = data!!.extras
            val successString = extras!!.getString("result")
            val intent = Intent(action)
            intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.scanType(), bundleText?:"", "0", "扫描结束", successString))
            sendBroadcast(intent)
            finish()

        } else if (requestCode == certRequestCode) {
            if ((isCancel)) {
                val intent = Intent(action)
                // The apply-cert arrays have no `bundleText` slot, so they hold four entries
                // instead of five.
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.applyCertType(), "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            // The PIN is stored on the shared `certRequestInfo`, which is the object `applyCert`
            // receives. It must be set before the call.
            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            // If the "USER_CERT_INFO" extra is missing, this cast throws instead of yielding null.
            val signInfo = data.getSerializableExtra("USER_CERT_INFO") as UserCertInfo
            // An empty phone number on the returned info is filled from the stored own number
            // before the request is sent.
            if (signInfo.mobilePhone.isEmpty()) {
                signInfo.mobilePhone = configStore!!.read("OWN_MOBILE_PHONE")
            }
            apiClient!!.applyCert(certRequestInfo!!, signInfo, CertPinCallback(this))

        } else if (requestCode == actionCodeFourteen) {
            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.applyCertType(), "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            // The new PIN goes into `certRequestInfo`. `applyCert` then uses the `userCertInfo`
            // field, not anything read from this result.
            certRequestInfo!!.pin = data!!.getStringExtra("SET_PIN")
            LogUtil.log("SET_PIN :: ******")
            apiClient!!.applyCert(certRequestInfo!!, userCertInfo!!, SetPinCallback(this))
            return

        } else if (requestCode == actionCodeTwelve) {
            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.verificationCodeType(), "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            val codeNumber = data!!.getStringExtra("SET_VERIFICATION_CODE")
            LogUtil.log("SET_VERIFICATION_CODE :: ******")
            apiClient!!.submitVerificationCode(certRequestInfo!!, codeNumber, pageBean!!, VerificationCodeCallback(this))
            return

        } else if (requestCode == actionCodeThirteen) {
            if (isCancel) {
                val intent = Intent(action)
                // Code-verify cancels carry three texts, not the two used by most other flows.
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.codeVerifyType(), "-10", "主动取消", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            // The code is kept in `statusText` so it survives until the PIN page returns. The
            // `errorCodeThirteen` branch passes it to `verifyCode`.
            statusText = data!!.getStringExtra("VERIFICATION_CODE")
            LogUtil.log("VERIFICATION_CODE :: ******")
            // This assigns the activity's own `intent` property (`setIntent`), not a local
            // variable.
            intent = Intent(this, InputPinActivity::class.java)
            startActivityForResult(intent, errorCodeThirteen)
            return

        } else if (requestCode == errorCodeThirteen) {
            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.codeVerifyType(), "-10", "主动取消", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            val pinVal = data!!.getStringExtra("PIN")
            // This is the second half of the code-verify flow: the PIN from this page plus the
            // code saved in `statusText`.
            certRequestInfo!!.pin = pinVal
            LogUtil.log("PIN :: ******")
            apiClient!!.verifyCode(certRequestInfo!!, statusText, PinEntryCallback(this))
            return

        } else if (requestCode == permissionRequestCode) {
            if (isCancel) {
                val intent = Intent(action)
                // There is no `?:` fallback here, so a null `bundleText` becomes a null entry in
                // the array.
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.certInfoType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            // `filePath2` and `fileUrl` must already be set, or the `!!` throws after the PIN was
            // taken.
            apiClient!!.queryCertInfo(certRequestInfo!!, filePath2!!, fileUrl!!, CertInfoCallback(this))

        } else if (requestCode == errorCodeOne) {

            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.phoneType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }

            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            Integer.parseInt(filePath2)
            apiClient!!.updatePhone(certRequestInfo!!,
                    alias!!, pagePath!!, PhoneCallback(this)
                    )

        } else if (requestCode == errorCodeTwo) {

            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.modifyCertType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }

            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            Integer.parseInt(filePath2)
            apiClient!!.modifyCert(certRequestInfo!!
                    , requestParam!!
                    , ModifyPinCallback(this)
                    )

        } else if (requestCode == errorCodeThree) {

            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.bindType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }

            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            apiClient!!.bind(certRequestInfo!!
                    , pagePath!!, pageName!!
                    , BindCallback(this)
                    )

        } else if (requestCode == errorCodeFourteen) {
            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.queryCertType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            apiClient!!.queryCert(certRequestInfo!!, authType!!,
                    ServerInfoCallback(this)
                    )

        } else if (requestCode == errorCodeEleven) {
            if (isCancel) {
                val intent = Intent(action)
                // Update-cert cancels carry four texts.
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.updateCertType(), bundleText, "-10", "主动取消", "主动取消", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            apiClient!!.modifyCert(certRequestInfo!!, fileUrl!!, CertUpdateCallback(this))

        } else if (requestCode == errorCodeSeven) {

            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.tokenType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }

            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            apiClient!!.requestToken(certRequestInfo!!
                    , fileUrl!!, TokenCallback(this)
                    )

        } else if (requestCode == errorCodeEight) {
            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.signType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            certRequestInfo!!.pin = data!!.getStringExtra("PIN")

            apiClient!!.sign(certRequestInfo!!
                    , certIndex, SignCallback(this)
                    )

        } else if (requestCode == errorCodeFive) {
            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.changePinType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            // Old and new PINs come back together from one page. The old one authenticates through
            // `certRequestInfo.pin`, and the new one is passed separately to `changePin`.
            val oldpin = data!!.getStringExtra("OLD_PIN")
            val newpin = data.getStringExtra("NEW_PIN")

            certRequestInfo!!.pin = oldpin

            apiClient!!.changePin(certRequestInfo!!
                    , newpin
                    , ResetPinCallback(this)
                    )

        } else if (requestCode == errorCodeSix) {
            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.photoType(), bundleText, "-10", "主动取消", "主动取消", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            apiClient!!.queryCert(certRequestInfo!!, certId!!, PhotoCallback(this))

        } else if (requestCode == errorCodeNine) {
            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.unbindType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            apiClient!!.unbind(certRequestInfo!!
                    , certId!!, UnbindCallback(this)
                    )

        } else if (requestCode == userIdRequestCode) {
            // The user id is read again from the store whatever result code the child page
            // returned. A cancel is not checked on this path.
            userId = configStore!!.read("OWN_USER_ID")
            continueWithUser()
            return

        } else if (requestCode == errorCodeTen) {

            val i = Intent(action)
            if ((isCancel)) {
                // The liveness and id-card cancels use "0" as the `bundleText` fallback, where the
                // non-cancel paths of the same flows use "".
                i.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.livenessType(), bundleText ?: "0", "-10", "主动取消", "主动取消"))
                sendBroadcast(i)
                finish()
                return
            }
            var errorText: String? = null
            // -1 and 0 are `Activity.RESULT_OK` and `RESULT_CANCELED`. Codes not listed here, such
            // as 1, 13, 15 and 21, fall to the generic text. `errorText` is only sent on the
            // failure path.
            when (resultCode) {
                -1 -> errorText = "成功"
                0 ->
                    errorText = getString(R.string.txt_error_canceled)
                2 ->
                    errorText = getString(R.string.txt_error_permission)
                3 ->
                    errorText = getString(R.string.txt_error_camera)
                4 ->
                    errorText = getString(R.string.txt_error_license_not_found)
                5 ->
                    errorText = getString(R.string.txt_error_state)
                6 ->
                    errorText = getString(R.string.txt_error_license_expire)
                7 ->
                    errorText = getString(R.string.txt_error_license_package_name)
                // Three distinct codes share one license message.
                8, 17, 18 ->
                    errorText = getString(R.string.txt_error_license)
                9 ->
                    errorText = getString(R.string.txt_error_timeout)
                10 ->
                    errorText = getString(R.string.txt_error_model)
                11 ->
                    errorText = getString(R.string.txt_error_model_not_found)
                12 ->
                    errorText = getString(R.string.error_api_key_secret)
                14 ->
                    errorText = getString(R.string.error_server)
                16 ->
                    errorText = getString(R.string.txt_error_action_over)
                19 ->
                    errorText = getString(R.string.txt_error_face_cover_detecting)
                20 ->
                    errorText = getString(R.string.txt_error_server_timeout)
                22 ->
                    errorText = getString(R.string.invalid_arguments)
                23 ->
                    errorText = getString(R.string.txt_error_action_fail)
                else -> errorText =  "未知异常"
            }

            if (resultCode == Activity.RESULT_OK) {
                // On success the "ids" extra becomes the detail slot of the array. Without that
                // extra, `data` must still be non-null.
                val imgDir = data!!.getStringExtra("ids")
                val directory = File(MotionLivenessActivity.imageDir)
                // `File.list()` returns null when the path is not a directory or cannot be read.
                // An existing empty directory passes this check and is reported as success with no
                // image extras.
                if (!directory.exists() || directory.list() == null) {
                    i.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.livenessType(), bundleText ?: "", ResultCodeText.failCode(), ResultCodeText.failText(), "保存验证数据失败"))
                } else {
                    val directoryFileNames = directory.list()
                    val jpgFileNames = ArrayList<String>()
                    // Only names with a lowercase "jpg" extension after a non-leading dot count.
                    // "a.JPG" and ".jpg" are skipped.
                    for (fileName in directoryFileNames) {
                        val pos: Int = fileName.lastIndexOf('.')
                        if (pos > 0) {
                            val postfix = fileName.substring(pos + 1)
                            if (postfix == "jpg") {
                                jpgFileNames.add(fileName)
                            }
                        }
                    }
                    // `File.list()` gives no ordering guarantee. Which file lands under the face,
                    // front, back or extra key follows the listing order, and files past the
                    // fourth are ignored.
                    for ((index, _) in jpgFileNames.withIndex()) {
                        when(index) {
                                // The path is built by plain concatenation, so `imageDir` must end
                                // with a separator to give a valid file path.
                                0 -> i.putExtra(IntentKeys.faceImageKey(), MotionLivenessActivity.imageDir + jpgFileNames[0])
                            1 -> i.putExtra(IntentKeys.frontImageKey(), MotionLivenessActivity.imageDir + jpgFileNames[1])
                            2 -> i.putExtra(IntentKeys.backImageKey(), MotionLivenessActivity.imageDir + jpgFileNames[2])
                            3 -> i.putExtra(IntentKeys.extraImageKey(), MotionLivenessActivity.imageDir + jpgFileNames[3])
                        }
                    }
                    i.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.livenessType(), bundleText  ?: "", ResultCodeText.successCode(), ResultCodeText.successText(), imgDir))
                }
            } else {
                i.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.livenessType(), bundleText ?: "", ResultCodeText.failCode(), ResultCodeText.failText(), errorText))
            }
            sendBroadcast(i)
            finish()
            return

        } else if (requestCode == errorCodeTwelve) {

            val intent = Intent(action)
            if (isCancel) {
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.idCardType(), bundleText ?: "0", "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            if (resultCode == Activity.RESULT_OK) {
                val ocrJson = JSONObject()
                // A missing side extra reads as -1. Any side outside 0..2 adds no result array,
                // yet the broadcast below is still sent.
                val cardSide = data!!.getIntExtra("extra_card_side", -1)
                when (cardSide) {
                    // Side 0 means both faces were scanned, so the front and back fields and all
                    // three images are sent.
                    0 -> {
                        val frontSource = data.getSerializableExtra("extra_front_image_source") as IdCardSource
                        val backSource = data.getSerializableExtra("extra_back_image_source") as IdCardSource
                        try {
                            // `JSONObject.put` with a null value removes the key. An absent OCR
                            // extra therefore drops that field from the JSON instead of writing
                            // null.
                            ocrJson.put("frontSorce", frontSource.name)
                            ocrJson.put("backSource", backSource.name)
                            ocrJson.put("name", data.getStringExtra("extra_name"))
                            ocrJson.put("sex", data.getStringExtra("extra_sex"))
                            ocrJson.put("minzu", data.getStringExtra("extra_nation"))
                            ocrJson.put("birthdate", data.getStringExtra("extra_birthday"))
                            ocrJson.put("address", data.getStringExtra("extra_address"))
                            ocrJson.put("cardNo", data.getStringExtra("extra_number"))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        intent.putExtra(IntentKeys.frontImageKey(), data.getStringExtra("extra_front_result_image"))
                        intent.putExtra(IntentKeys.faceImageKey(), data.getStringExtra("extra_face_result_image"))
                        try {
                            ocrJson.put("authority", data.getStringExtra("extra_authority"))
                            ocrJson.put("timelimit", data.getStringExtra("extra_timelimit"))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        intent.putExtra(IntentKeys.backImageKey(), data.getStringExtra("extra_back_result_image"))
                        intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.idCardType(), bundleText ?: "", ResultCodeText.successCode(), ResultCodeText.successText(), ocrJson.toString()))
                    }
                    // Side 1 is the front only: the personal fields plus the front and face
                    // images.
                    1 -> {
                        val frontSource = data.getSerializableExtra("extra_front_image_source") as IdCardSource
                        try {
                            ocrJson.put("frontSorce", frontSource.name)
                            ocrJson.put("name", data.getStringExtra("extra_name"))
                            ocrJson.put("sex", data.getStringExtra("extra_sex"))
                            ocrJson.put("minzu", data.getStringExtra("extra_nation"))
                            ocrJson.put("birthdate", data.getStringExtra("extra_birthday"))
                            ocrJson.put("address", data.getStringExtra("extra_address"))
                            ocrJson.put("cardNo", data.getStringExtra("extra_number"))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        intent.putExtra(IntentKeys.frontImageKey(), data.getStringExtra("extra_front_result_image"))
                        intent.putExtra(IntentKeys.faceImageKey(), data.getStringExtra("extra_face_result_image"))
                        intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.idCardType(), bundleText ?: "", ResultCodeText.successCode(), ResultCodeText.successText(), ocrJson.toString()))
                    }
                    // Side 2 is the back only: the issuing authority, validity and back image.
                    2 -> {
                        val backSource = data.getSerializableExtra("extra_back_image_source") as IdCardSource
                        try {
                            ocrJson.put("backSource", backSource.name)
                            ocrJson.put("authority", data.getStringExtra("extra_authority"))
                            ocrJson.put("timelimit", data.getStringExtra("extra_timelimit"))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        intent.putExtra(IntentKeys.backImageKey(), data.getStringExtra("extra_back_result_image"))
                        intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.idCardType(), bundleText ?: "", ResultCodeText.successCode(), ResultCodeText.successText(), ocrJson.toString()))
                    }
                }
            } else {
                // Result codes without a message leave the broadcast without a result array
                val errorMessage: String? = when (resultCode) {
                    0 -> getString(R.string.canceled)
                    20 -> getString(R.string.network_timeout)
                    21 -> getString(R.string.invalid_arguments)
                    // Codes 2 and 3 share the camera message. Code 0 yields the canceled text, so
                    // a plain `RESULT_CANCELED` is reported with a result array.
                    2, 3 -> getString(R.string.error_camera)
                    4 -> getString(R.string.license_file_not_found)
                    5 -> getString(R.string.error_wrong_state)
                    6 -> getString(R.string.license_expire)
                    7 -> getString(R.string.error_package_name)
                    8 -> getString(R.string.license_invalid)
                    9 -> getString(R.string.timeout)
                    10 -> getString(R.string.model_fail)
                    11 -> getString(R.string.model_not_found)
                    12 -> getString(R.string.error_api_key_secret)
                    13 -> getString(R.string.model_expire)
                    14 -> getString(R.string.error_server)
                    else -> null
                }
                if (errorMessage != null) {
                    intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.idCardType(), bundleText ?: "", ResultCodeText.failCode(), errorMessage, errorMessage))
                }
            }
            // The broadcast goes out even when no result array was attached, so receivers can see
            // an intent with no result extra.
            sendBroadcast(intent)
            finish()
            return

        } else if (requestCode == actionCodeOne) {

            if ((isCancel)) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.certInfoType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            // The PIN is stored before the load, so callbacks run after the load read it from
            // `certRequestInfo`.
            certRequestInfo!!.pin = data!!.getStringExtra("PIN")

            // This loads the single page at `filePath`. The loadAll branches further down take the
            // `pageItems` list instead.
            pageInfoHolder!!.load(filePath, PageHolderCallbackOne(this))

        } else if (requestCode == actionCodeTwo) {
            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.bindType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }

            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            pageInfoHolder!!.load(filePath, PageHolderCallbackTwo(this))
            return

        } else if (requestCode == actionCodeThree) {

            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.queryCertType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }

            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            pageInfoHolder!!.load(filePath, PageHolderCallbackThree(this))
            return

        } else if (requestCode == actionCodeFour) {

            if (isCancel) {
                val intent = Intent(action)
                // Adding the Int `resultCode` makes this an `Array<Any?>`. `putExtra` then stores
                // it through the Serializable overload rather than as a String array, unlike the
                // other branches.
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf<Any?>(PageBridge.RequestTypeCode.updateCertType(), bundleText, resultCode, "-10", "主动取消", "主动取消", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }

            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            pageInfoHolder!!.load(filePath, PageHolderCallbackFour(this))
            return

        } else if (requestCode == actionCodeFive) {

            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.tokenType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }

            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            pageInfoHolder!!.load(filePath, PageHolderCallbackFive(this))
            return

        } else if (requestCode == actionCodeSix) {

            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.photoType(), bundleText, "-10", "主动取消", "主动取消", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }

            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            pageInfoHolder!!.load(filePath, PageHolderCallbackSix(this))
            return

        } else if (requestCode == actionCodeSeven) {

            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.unbindType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return

            }

            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            pageInfoHolder!!.load(filePath, PageHolderCallbackSeven(this))
            return

        } else if (requestCode == actionCodeEight) {

            if (isCancel) {
                val intent = Intent(action)
                // This also includes `resultCode`, so it is stored as a Serializable `Array<Any?>`
                // like the branch above.
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf<Any?>(PageBridge.RequestTypeCode.updateCertType(), bundleText, resultCode, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }

            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            // Works on the whole `pageItems` list rather than on `filePath`.
            pageInfoHolder!!.loadAll(pageItems, PageHolderCallbackEight(this))
            return

        } else if (requestCode == actionCodeNine) {

            if (isCancel) {
                val intent = Intent(action)
                // This cancel array carries a single text entry.
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.tokenType(), bundleText, "-10", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }

            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            pageInfoHolder!!.loadAll(pageItems, PageHolderCallbackNine(this))
            return

        } else if (requestCode == actionCodeTen) {

            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.changeCertType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            apiClient!!.changeCert(certRequestInfo!!, ChangeCallback(this))
            return

        } else if (requestCode == actionCodeEleven) {
            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.idCardType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }

            // Missing "WORD" or "ERROR_MSG" extras become "-1", so the array keeps five non-null
            // text entries apart from `bundleText`.
            val doorState = data!!.getStringExtra("WORD") ?: "-1"
            val errorReason = data.getStringExtra("ERROR_MSG") ?: "-1"
            val intent = Intent(action)
            // The raw `resultCode` becomes the code slot as text, so the child's own code reaches
            // the receiver unchanged. For example, `RESULT_OK` is sent as "-1".
            intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.idCardType(), bundleText, resultCode.toString(), errorReason, doorState))
            sendBroadcast(intent)
            finish()
            return
        }
    }

    /**
     * Request codes live in the companion object, so every instance of this page shares the same
     * values. Each starts at 0, and `onActivityResult` compares `requestCode` against these
     * fields.
     */
    companion object {
        private var cameraRequestCode = 0
        private var certRequestCode = 0
        private var permissionRequestCode = 0
        private var errorCodeOne = 0
        private var errorCodeTwo = 0
        private var errorCodeThree = 0

        private var userIdRequestCode = 0
        private var errorCodeFive = 0
        private var errorCodeSix = 0
        private var errorCodeSeven = 0
        private var errorCodeEight = 0
        private var errorCodeNine = 0

        private var errorCodeTen = 0
        private var errorCodeEleven = 0
        private var errorCodeTwelve = 0
        private var errorCodeThirteen = 0
        private var errorCodeFourteen = 0

        private var actionCodeOne = 0
        private var actionCodeTwo = 0
        private var actionCodeThree = 0
        private var actionCodeFour = 0
        private var actionCodeFive = 0

        private var actionCodeSix = 0
        private var actionCodeSeven = 0
        private var actionCodeEight = 0
        private var actionCodeNine = 0
        private var actionCodeTen = 0

        private var actionCodeEleven = 0
        private var actionCodeTwelve = 0
        private var actionCodeThirteen = 0
        private var actionCodeFourteen = 0

    }

}
