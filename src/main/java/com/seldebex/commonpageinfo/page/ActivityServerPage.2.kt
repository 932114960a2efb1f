package com.seldebex.commonpageinfo.page

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.WriterException
import com.seldebex.commonlibsinterface.api.PageBridge
import com.seldebex.commonlibsinterface.bean.CertRequestInfo
import com.seldebex.commonlibsinterface.bean.PageBean
import com.seldebex.commonlibsinterface.bean.ResultCodeText
import com.seldebex.commonlibsinterface.bean.ServerInfo
import com.seldebex.commonlibsinterface.util.CryptoUtil
import com.seldebex.commonlibsinterface.util.HexUtil
import com.seldebex.commonlibsinterface.util.ImageUtil
import com.seldebex.commonlibsinterface.util.LogUtil
import com.seldebex.commonlibsinterface.util.PackageUtil
import com.seldebex.commonpageinfo.constants.IntentKeys
import com.seldebex.commonpageinfo.util.PageInfoHolder
import com.seldebex.commonpageinfo.util.PageLoader
import com.seldebex.ocr_liveness_module.page.MotionLivenessActivity
import com.zxing.client.view.MipcaActivityCapture
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class ActivityServerPage : AppCompatActivity() {

    private var iApiImp: PageBridge? = null
    private var configPreference: PageLoader? = null
    private var action: String? = null
    private var bundleText: String? = null
    private var certRequestInfo: CertRequestInfo? = null
    private var certRequest: ServerInfo? = null
    private var pageBean: PageBean? = null
    private var cityCode: String = "-1"
    private var filePath2: String? = null
    private var callbackUrl: String? = null
    private var currentStep: Int = 0
    private var pageTitle: String? = null
    private var pageUrl: String? = null
    private var pageName: String? = null
    private var pagePath: String? = null
    private var autoRefresh: Boolean = false
    private var keyLength = 0
    private var pageCount = 0
    private var pageMessage: String? = null
    private var frontImagePath: String? = null
    private var pageNote: String? = null
    private var alias: String? = null
    private var hashedName: String? = null
    private var hasPermission: Boolean = false
    private var isShowing: Boolean = false
    private var encodedUserId: String? = null
    private var encodedPassword: String? = null
    private var plainPassword: String? = null
    private var fileUrl: String? = null
    private var bitmap: Bitmap? = null
    private var filePath: String? = null
    private var page: PageInfoHolder? = null
    private var extraString: String? = null
    private var pageItems: List<String>? = null

    private var arg: Bundle? = null
    private var loadMode = 1

    private var cacheKey: String? = null
    private var authType = 0
    private var certId: String? = null
    private var accountId: String? = null
    private var extraText: String? = null

    private fun initFromExtras() {
        val md5 = try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }

        // MD5 hex digest of the cache key
        md5!!.update(cacheKey!!.toByteArray(Charsets.UTF_8))
        val ownerIdentityHash = HexUtil.toHex(md5.digest())

        encodedUserId = CryptoUtil.encrypt(arg?.getString(IntentKeys.keyUserId()) ?: "")
        encodedPassword = CryptoUtil.encryptPassword(arg?.getString(IntentKeys.keyPassword()) ?: "")
        plainPassword = arg?.getString(IntentKeys.keyPlainPassword()) ?: ""

        val certReqJson = arg?.getString(IntentKeys.keyServerInfo())
        if (certReqJson != null) {
            val serverInfo = ServerInfo(certReqJson)
            certRequest = serverInfo
            if (hasPermission) {
                serverInfo.setMobilePhone("13000000000")
            }
            if (!isShowing && certRequest?.getMobilePhone().isNullOrEmpty()) {
                certRequest!!.setMobilePhone(configPreference!!.getString("OWN_MOBILE_PHONE"))
            }
        } else {
            certRequest = null
        }

        val pdJson = arg?.getString(IntentKeys.keyPageBean())
        pageBean = pdJson?.let { PageBean(it) }

        cityCode = arg?.getString(IntentKeys.keyCityCode()) ?: "-1"
        bundleText = arg?.getString(IntentKeys.keyBundleText()) ?: ""
        filePath2 = arg?.getString(IntentKeys.keyFilePath2())
        fileUrl = arg?.getString(IntentKeys.keyFileUrl())

        if (arg?.getString(IntentKeys.keyCallbackUrl())?.isNotEmpty() == true) {
            md5.update(arg?.getString(IntentKeys.keyCallbackUrl())!!.toByteArray(Charsets.UTF_8))
            callbackUrl = HexUtil.toHex(md5.digest())
        }

        alias = arg?.getString(IntentKeys.keyAlias())
        currentStep = arg?.getInt(IntentKeys.keyCurrentStep()) ?: 0
        pageTitle = arg?.getString(IntentKeys.keyPageTitle())
        pageUrl = arg?.getString(IntentKeys.keyPageUrl())
        pageName = arg?.getString(IntentKeys.keyPageName())
        pagePath = arg?.getString(IntentKeys.keyPagePath())
        authType = arg?.getInt(IntentKeys.keyAuthType()) ?: 0
        keyLength = arg?.getInt(IntentKeys.keyKeyLength()) ?: 16
        pageCount = arg?.getInt(IntentKeys.keyPageCount()) ?: 0
        pageMessage = arg?.getString(IntentKeys.keyPageMessage())
        frontImagePath = arg?.getString(IntentKeys.keyFrontImagePath())

        pageNote = arg?.getString(IntentKeys.keyPageNote())
        hashedName = CryptoUtil.encrypt(arg?.getString(IntentKeys.keyHashedName()) ?: "")

        certRequestInfo = if (hasPermission) {
            CertRequestInfo(
                accountId!!,
                cacheKey!!,
                encodedUserId ?: "",
                ownerIdentityHash + "selfcheck",
                ownerIdentityHash + "selfcheck",
                bundleText ?: "",
                loadMode.toString()
            )
        } else {
            CertRequestInfo(accountId!!, cacheKey!!, encodedUserId ?: "", ownerIdentityHash, ownerIdentityHash, bundleText ?: "", loadMode.toString())
        }

        certId = arg?.getString(IntentKeys.keyCertId())
        bitmap = arg?.getParcelable(IntentKeys.keyBitmap())
        filePath = arg?.getString(IntentKeys.keyFilePath())
        if (page == null) {
            page = PageInfoHolder()
        }
        extraString = arg?.getString(IntentKeys.keyExtraString())
        pageItems = arg?.getStringArrayList(IntentKeys.keyPageItems())

        if (!autoRefresh) {
            when {
                action!!.endsWith(IntentKeys.actionApplyCert()) -> iApiImp!!.requestForUser(
                    certRequestInfo!!,
                    certRequest!!,
                    ActionCallback01(this@ActivityServerPage)
                )
                action!!.endsWith(IntentKeys.actionFilePathAndUrl()) -> iApiImp!!.requestWithParams(
                    certRequestInfo!!,
                    filePath2!!,
                    fileUrl!!,
                    ActionCallback02(this)
                )
                action!!.endsWith(IntentKeys.actionIndexedFileUrl()) -> iApiImp!!.requestWithIndex(
                    certRequestInfo!!,
                    Integer.parseInt(filePath2),
                    fileUrl!!,
                    callbackUrl!!,
                    ActionCallback03(this)
                )
                action!!.endsWith(IntentKeys.actionIndexedAlias()) -> iApiImp!!.submitWithIndex(
                    certRequestInfo!!,
                    Integer.parseInt(filePath2),
                    alias!!,
                    callbackUrl!!,
                    ActionCallback04(this)
                )
                action!!.endsWith(IntentKeys.actionPageTitleAndUrl()) -> {
                    val api = iApiImp!!
                    val info = certRequestInfo!!
                    Integer.parseInt(filePath2)
                    api.submitWithParams(
                        info,
                        pageTitle!!,
                        pageUrl!!,
                        ActionCallback05(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionAlias()) -> {
                    val api = iApiImp!!
                    val info = certRequestInfo!!
                    Integer.parseInt(filePath2)
                    api.requestWithValue(
                        info,
                        alias!!,
                        ActionCallback06(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionPageUrlAndName()) -> iApiImp!!.queryWithParams(
                    certRequestInfo!!,
                    pageUrl!!,
                    pageName!!,
                    ActionCallback07(this)
                )
                action!!.endsWith(IntentKeys.actionPagePath()) -> iApiImp!!.submitValue(
                    certRequestInfo!!,
                    pagePath!!,
                    ActionCallback08(this)
                )
                action!!.endsWith(IntentKeys.actionFileUrl()) -> iApiImp!!.requestWithValue(
                    certRequestInfo!!,
                    fileUrl!!,
                    ActionCallback09(this)
                )
                action!!.endsWith(IntentKeys.actionQueryFileUrl()) -> iApiImp!!.queryValue(
                    certRequestInfo!!,
                    fileUrl!!,
                    ActionCallback10(this)
                )
                action!!.endsWith(IntentKeys.actionAuthType()) -> iApiImp!!.requestWithAuthType(
                    certRequestInfo!!,
                    authType,
                    ActionCallback11(this)
                )
                action!!.endsWith(IntentKeys.actionHashedName()) -> iApiImp!!.checkValue(
                    certRequestInfo!!,
                    hashedName!!,
                    ActionCallback12(
                        this
                    )
                )
                action!!.endsWith(IntentKeys.actionCertId()) -> iApiImp!!.submitValue(
                    certRequestInfo!!,
                    certId!!,
                    ActionCallback13(this)
                )
                action!!.endsWith(IntentKeys.actionUpdateCert()) -> iApiImp!!.updateValue(
                    certRequestInfo!!,
                    certId!!,
                    ActionCallback14(this)
                )
                action!!.endsWith(IntentKeys.actionGenerateQrCode()) -> {
                    val intent = Intent(action)

                    try {
                        val qrBitmap: Bitmap?
                        if (bitmap == null) {
                            qrBitmap = ImageUtil.loadBitmap(fileUrl!!)
                        } else {
                            qrBitmap = ImageUtil.merge(ImageUtil.loadBitmap(fileUrl!!), bitmap)
                        }

                        intent.putExtra(
                            IntentKeys.keyResult(),
                            arrayOf(
                                PageBridge.qrCodeType(),
                                bundleText ?: "",
                                ResultCodeText.successCode(),
                                ResultCodeText.successMessage(),
                                "生成二维码成功"
                            )
                        )
                        intent.putExtra(IntentKeys.keyQrBitmap(), qrBitmap)
                    } catch (e: WriterException) {
                        intent.putExtra(
                            IntentKeys.keyResult(),
                            arrayOf(
                                PageBridge.qrCodeType(),
                                bundleText ?: "",
                                ResultCodeText.failureCode(),
                                ResultCodeText.failureMessage(),
                                "生成二维码失败"
                            )
                        )
                    }

                    sendBroadcast(intent)
                    finish()
                }
                action!!.endsWith(IntentKeys.actionCheckPackage()) -> {
                    val isValidPackage = PackageUtil.isValid(packageName)

                    if (isValidPackage) {
                        val intent = Intent(action)
                        intent.putExtra(
                            IntentKeys.keyResult(),
                            arrayOf(
                                PageBridge.packageCheckType(),
                                "01",
                                ResultCodeText.successCode(),
                                ResultCodeText.successMessage(),
                                isValidPackage.toString()
                            )
                        )
                        sendBroadcast(intent)
                        finish()
                    } else {
                        val intent = Intent(action)
                        intent.putExtra(
                            IntentKeys.keyResult(),
                            arrayOf(
                                PageBridge.packageCheckType(),
                                "01",
                                ResultCodeText.failureCode(),
                                ResultCodeText.failureMessage(),
                                isValidPackage.toString()
                            )
                        )
                        sendBroadcast(intent)
                        finish()
                    }
                }
                action!!.endsWith(IntentKeys.actionKeyLength()) -> iApiImp!!.submitWithKeyLength(
                    certRequestInfo!!,
                    keyLength,
                    ActionCallback18(this)
                )
                action!!.endsWith(IntentKeys.actionVerifyIdentity()) -> {
                    when (pageCount) {
                        1 -> {
                            val frontFile = if (frontImagePath != null) File(frontImagePath!!) else null
                            val noteFile = if (pageNote != null) File(pageNote!!) else null
                            if (frontFile != null && frontFile.exists() && noteFile != null && noteFile.exists()) {
                                val bitmap = BitmapFactory.decodeFile(frontImagePath)
                                val bitmap1 = BitmapFactory.decodeFile(pageNote)
                                GlobalScope.launch(
                                    context = Dispatchers.Main,
                                    block = ProcessCardPhotos(
                                        this,
                                        bitmap1,
                                        bitmap,
                                        null
                                    )
                                )
                                return
                            }
                            val intent = Intent(action)
                            intent.putExtra(
                                IntentKeys.keyResult(),
                                arrayOf(
                                    PageBridge.identityCheckType(),
                                    bundleText ?: "",
                                    ResultCodeText.failureCode(),
                                    ResultCodeText.failureMessage(),
                                    "图片不存在"
                                )
                            )
                            sendBroadcast(intent)
                            finish()
                        }
                        2 -> {
                            LogUtil.log("走公安数据库")
                            try {
                                var identityJson: JSONObject? = null
                                if (frontImagePath != null) {
                                    identityJson = JSONObject(frontImagePath)
                                }
                                val noteFile = if (pageNote != null) File(pageNote!!) else null
                                if (identityJson != null && noteFile != null && noteFile.exists()) {
                                    val bitmap = BitmapFactory.decodeFile(pageNote)
                                    GlobalScope.launch(
                                        context = Dispatchers.Main,
                                        block = ProcessIdentityData(
                                            this,
                                            identityJson,
                                            bitmap,
                                            null
                                        )
                                    )
                                    return
                                }
                                val intent = Intent(action)
                                intent.putExtra(
                                    IntentKeys.keyResult(),
                                    arrayOf(
                                        PageBridge.identityCheckType(),
                                        bundleText ?: "",
                                        ResultCodeText.failureCode(),
                                        ResultCodeText.failureMessage(),
                                        "身份参数错误"
                                    )
                                )
                                sendBroadcast(intent)
                                finish()
                            } catch (e: Exception) {
                                val intent = Intent(action)
                                intent.putExtra(
                                    IntentKeys.keyResult(),
                                    arrayOf(
                                        PageBridge.identityCheckType(),
                                        bundleText ?: "",
                                        ResultCodeText.failureCode(),
                                        ResultCodeText.failureMessage(),
                                        e.message
                                    )
                                )
                                sendBroadcast(intent)
                                finish()
                            }
                        }
                        3 -> {
                            val frontFile = if (frontImagePath != null) File(frontImagePath!!) else null
                            val noteFile = if (pageNote != null) File(pageNote!!) else null
                            if (frontFile != null && frontFile.exists() && noteFile != null && noteFile.exists()) {
                                val bitmap = BitmapFactory.decodeFile(frontImagePath)
                                val bitmap1 = BitmapFactory.decodeFile(pageNote)
                                GlobalScope.launch(
                                    context = Dispatchers.Main,
                                    block = ProcessPhotoFiles(
                                        this,
                                        bitmap1,
                                        bitmap,
                                        null
                                    )
                                )
                                return
                            } else {
                                val intent = Intent(action)
                                intent.putExtra(
                                    IntentKeys.keyResult(),
                                    arrayOf(
                                        PageBridge.identityCheckType(),
                                        bundleText ?: "",
                                        ResultCodeText.failureCode(),
                                        ResultCodeText.failureMessage(),
                                        "图片不存在"
                                    )
                                )
                                sendBroadcast(intent)
                                finish()
                            }
                        }
                    }
                }
                action!!.endsWith(IntentKeys.actionSelfCheck()) -> {
                    LogUtil.log("开始自检")
                    iApiImp!!.requestForUser(
                        certRequestInfo!!,
                        certRequest!!,
                        ActionCallback22(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionGenerateKeyPair()) -> {
                    LogUtil.log("生成密钥对")
                    iApiImp!!.request(certRequestInfo!!, ActionCallback23(this))
                }
                action!!.endsWith(IntentKeys.actionDeleteKey()) -> {
                    LogUtil.log("删除密钥")
                    iApiImp!!.submit(certRequestInfo!!, ActionCallback24(this))
                }
                action!!.endsWith(IntentKeys.actionFreezeCerts()) -> {
                    LogUtil.log("冻结所有申请的证书")
                    iApiImp!!.submitForUser(certRequestInfo!!, certRequest, ActionCallback25(this))
                }
                action!!.endsWith(IntentKeys.actionLatestCert()) -> {
                    LogUtil.log("获取最新的证书")
                    iApiImp!!.requestForUser(certRequestInfo!!, certRequest, ActionCallback26(this))
                }
                action!!.endsWith(IntentKeys.actionCityList()) -> {
                    LogUtil.log("获取城市列表")
                    iApiImp!!.listCities(certRequestInfo!!, cityCode, ActionCallback27(this))
                }
                action!!.endsWith(IntentKeys.actionLoadFile()) -> {
                    page!!
                    PageInfoHolder.load(
                        filePath,
                        ActionCallback28(
                            this
                        )
                    )
                }
                action!!.endsWith(IntentKeys.actionReadFile()) -> {
                    page!!
                    PageInfoHolder.load(
                        filePath,
                        ActionCallback29(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionOpenFile()) -> {
                    page!!
                    PageInfoHolder.load(
                        filePath,
                        ActionCallback30(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionParseFile()) -> {
                    page!!
                    PageInfoHolder.load(filePath, ActionCallback31(this))
                }
                action!!.endsWith(IntentKeys.actionImportFile()) -> {
                    page!!
                    PageInfoHolder.load(
                        filePath,
                        ActionCallback32(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionPreviewFile()) -> {
                    page!!
                    PageInfoHolder.load(
                        filePath,
                        ActionCallback33(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionCheckFile()) -> {
                    page!!
                    PageInfoHolder.load(
                        filePath,
                        ActionCallback34(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionStoreFile()) -> {
                    page!!
                    PageInfoHolder.load(
                        filePath,
                        ActionCallback35(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionSendFile()) -> {
                    page!!
                    PageInfoHolder.load(
                        filePath,
                        ActionCallback36(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionLoadList()) -> {
                    page!!
                    PageInfoHolder.loadList(
                        pageItems,
                        ActionCallback37(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionReadList()) -> {
                    page!!
                    PageInfoHolder.loadList(
                        pageItems,
                        ActionCallback38(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionRequestInfo()) -> iApiImp!!.request(
                    certRequestInfo!!,
                    ActionCallback39(this)
                )
                action!!.endsWith(IntentKeys.actionQuery()) -> iApiImp!!.query(
                    certRequestInfo!!,
                    ActionCallback40(this)
                )
                action!!.endsWith(IntentKeys.actionCheck()) -> iApiImp!!.check(
                    certRequestInfo!!,
                    ActionCallback41(this)
                )
                action!!.endsWith(IntentKeys.actionRequestStatus()) -> iApiImp!!.request(
                    certRequestInfo!!,
                    ActionCallback42(this)
                )
                action!!.endsWith(IntentKeys.actionRequestDetail()) -> iApiImp!!.request(
                    certRequestInfo!!,
                    ActionCallback43(this)
                )
                action!!.endsWith(IntentKeys.actionModifyPin()) -> iApiImp!!.modifyPin(
                    certRequestInfo!!,
                    plainPassword!!,
                    ActionCallback44(
                        this
                    )
                )
            }
            return
        }
        when {
            action!!.endsWith(IntentKeys.actionApplyCert()) -> {
                if (arg?.getBoolean(IntentKeys.keyHasPin()) != false) {
                    val intent = Intent(
                        this@ActivityServerPage,
                        ApplyCertActivity::class.java
                    )
                    intent.putExtra(IntentKeys.keyAccountId(), accountId)
                    startActivityForResult(intent, certRequestCode)
                    return
                } else {
                    startActivityForResult(
                        Intent(
                            this@ActivityServerPage,
                            SetPinActivity::class.java
                        ), errorCodeThirteen
                    )
                    return
                }
            }
            action!!.endsWith(IntentKeys.actionFilePathAndUrl()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback45(this))
            }
            action!!.endsWith(IntentKeys.actionPageTitleAndUrl()) -> {
                startActivityForResult(
                    Intent(
                        this@ActivityServerPage,
                        InputPinActivity::class.java
                    ), errorCodeOne
                )
            }
            action!!.endsWith(IntentKeys.actionAlias()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback46(this))
            }
            action!!.endsWith(IntentKeys.actionPageUrlAndName()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback47(this))
            }
            action!!.endsWith(IntentKeys.actionPagePath()) -> {
                iApiImp!!.request(
                    certRequestInfo!!,
                    ActionCallback48(this)
                )
            }
            action!!.endsWith(IntentKeys.actionFileUrl()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback49(this))
            }
            action!!.endsWith(IntentKeys.actionQueryFileUrl()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback50(this))
            }
            action!!.endsWith(IntentKeys.actionAuthType()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback51(this))
            }
            action!!.endsWith(IntentKeys.actionHashedName()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback52(this))
            }
            action!!.endsWith(IntentKeys.actionScanQrCode()) -> {
                startActivityForResult(
                    Intent(
                        this@ActivityServerPage,
                        MipcaActivityCapture::class.java
                    ), cameraRequestCode
                )
            }
            action!!.endsWith(IntentKeys.actionCertId()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback53(this))
            }
            action!!.endsWith(IntentKeys.actionUpdateCert()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback54(this))
            }
            action!!.endsWith(IntentKeys.actionLiveness()) -> {
                startLiveness()
            }
            action!!.endsWith(IntentKeys.actionScanIdentity()) -> {
                when (pageCount) {
                    1, 2, 3 -> {
                        startIdCardScan(pageCount)
                        return
                    }
                    5 -> {
                        launchDefaultCapture(this)
                        return
                    }
                    6 -> {
                        startPhotoActivity(6, frontImagePath)
                        return
                    }
                    else -> return
                }
            }
            action!!.endsWith(IntentKeys.actionLoadFile()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback55(this))
            }
            action!!.endsWith(IntentKeys.actionParseFile()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback56(this))
            }
            action!!.endsWith(IntentKeys.actionImportFile()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback57(this))
            }
            action!!.endsWith(IntentKeys.actionPreviewFile()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback58(this))
            }
            action!!.endsWith(IntentKeys.actionCheckFile()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback59(this))
            }
            action!!.endsWith(IntentKeys.actionStoreFile()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback60(this))
            }
            action!!.endsWith(IntentKeys.actionSendFile()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback61(this))
            }
            action!!.endsWith(IntentKeys.actionLoadList()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback62(this))
            }
            action!!.endsWith(IntentKeys.actionReadList()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback63(this))
            }
            action!!.endsWith(IntentKeys.actionDeleteKey()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback64(this))
            }
            action!!.endsWith(IntentKeys.actionRequestInfo()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback65(this))
            }
            action!!.endsWith(IntentKeys.actionRequestStatus()) -> {
                iApiImp!!.request(certRequestInfo!!, ActionCallback66(this))
            }
            else -> return
        }
    }

    private fun startLiveness() {
        val sequenceProvider = SequenceProvider
        try {
            val sequences = sequenceProvider.invoke()
            val intent = Intent(
                this,
                MotionLivenessActivity::class.java
            )
            intent.putExtra("extra_difficulty", 3)
            intent.putExtra("extra_voice", true)
            intent.putExtra("extra_sequences", sequences)
            startActivityForResult(intent, errorCodeTwelve)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun broadcastDefaultResult() {
        val intent = Intent(action)
        if (bundleText == null || bundleText!!.isEmpty()) {
            intent.putExtra(
                IntentKeys.keyResult(), arrayOf(
                    "-10",
                    "-10",
                    "-10",
                    "-10",
                    "-10",
                    "-10",
                    "-10",
                    "-10",
                    "-10",
                    "-10"
                )
            )
        } else {
            intent.putExtra(
                IntentKeys.keyResult(), arrayOf(
                    "-10",
                    bundleText,
                    "-10",
                    "-10",
                    "-10",
                    "-10",
                    "-10",
                    "-10",
                    "-10",
                    "-10"
                )
            )
        }
        sendBroadcast(intent)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
    }

    companion object {

        private var cameraRequestCode = 0
        private var certRequestCode = 0
        private var errorCodeOne = 0
        private var autoRefreshFlag = 0
        private var errorCodeSeven = 0
        private var errorCodeTen = 0
        private var errorCodeEleven = 0
        private var errorCodeTwelve = 0
        private var errorCodeThirteen = 0

        private var actionCodeOne = 0
        private var actionCodeThree = 0
        private var actionCodeFive = 0
        private var actionCodeSeven = 0
        private var actionCodeTen = 0

    }
}
