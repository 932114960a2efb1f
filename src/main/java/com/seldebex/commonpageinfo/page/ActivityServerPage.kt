/*
 * Runs one certificate or identity operation that another component requests through the launching
 * intent, then reports the outcome as a broadcast and closes. onCreate works out the user id,
 * sending the user to the login page if there is none, and then asks for camera and storage
 * permissions. handleIntentExtras and initFromExtras copy the extras bundle into fields and
 * dispatch on the suffix of the action string. Each branch either calls PageBridge or
 * PageInfoHolder with a callback object, or starts a child page whose result comes back through
 * onActivityResult, which sets the PIN on the shared CertRequestInfo and makes the follow-up call.
 * Each result goes out as a broadcast whose Intent action is the incoming action string, with a
 * string array under resultArrayKey.
 */
package com.seldebex.commonpageinfo.page

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.WriterException
import com.seldebex.commonlibsinterface.bridge.PageBridge
import com.seldebex.commonlibsinterface.bean.CertRequestInfo
import com.seldebex.commonlibsinterface.bean.ExtraKeys
import com.seldebex.commonlibsinterface.bean.PageBean
import com.seldebex.commonlibsinterface.bean.ResultCodeText
import com.seldebex.commonlibsinterface.bean.ServerInfo
import com.seldebex.commonlibsinterface.util.CryptoUtil
import com.seldebex.commonlibsinterface.util.HexUtil
import com.seldebex.commonlibsinterface.util.ImageUtil
import com.seldebex.commonlibsinterface.util.LogUtil
import com.seldebex.commonlibsinterface.util.PackageUtil
import com.seldebex.commonpageinfo.constants.IntentKeys
import com.seldebex.commonpageinfo.core.PageInfoHolder
import com.seldebex.commonpageinfo.core.PageLoader
import com.seldebex.commonpageinfo.core.PermissionHandler
import com.seldebex.hnxacasdk.R
import com.seldebex.hnxacasdk.bean.UserCertInfo
import com.seldebex.ocr_liveness_module.page.IdCardActivity
import com.seldebex.ocr_liveness_module.page.MotionLivenessActivity
import com.sensetime.senseid.sdk.ocr.id.IdCardSource
import com.zxing.client.view.MipcaActivityCapture
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Headless worker page: the layout only shows a loading state or nothing. The fields below are
 * filled once from the intent, mostly in initFromExtras, and onActivityResult reads them later
 * when a child page returns. handleIntentExtras must have run before any request-code branch that
 * dereferences certRequestInfo, pageInfoHolder or the other fields with !!.
 */
class ActivityServerPage : AppCompatActivity() {
    /**
     * Read from the extras bundle as an Int. It is 0 when the key is missing from a non-null
     * bundle, because Bundle.getInt defaults to 0.
     */
    private var currentStep = 0
    /**
     * Overwritten in onCreate from the intent, with -1 when the extra is absent. Value 2 selects
     * the layout without the loading view, and 1 or any other value selects the loading layout. It
     * is also passed as text, for example "2", as the last CertRequestInfo argument.
     */
    private var loadMode = 1
    /**
     * City code handed to listCities. It stays "-1" when the extras bundle or its key is missing,
     * because getString then returns null and the elvis supplies "-1".
     */
    private var cityCode = "-1"
    private var pageTitle: String? = null
    private var pageUrl: String? = null
    private var pageName: String? = null
    private var pagePath: String? = null
    /**
     * Integer passed to requestWithAuthType in the direct branch and to queryCert after a PIN page
     * returns under errorCodeFourteen.
     */
    private var authType = 0
    /**
     * Holds the CryptoUtil.encrypt output of the bundle value, not the raw value. It is sent
     * through checkValue.
     */
    private var hashedName: String? = null
    private var certId: String? = null
    /**
     * Defaults to 16 only when the whole extras bundle is null. With a bundle that lacks the key,
     * getInt yields 0.
     */
    private var keyLength = 0
    /**
     * Selects the sub-flow for two actions. For identity verification, 1, 2 or 3 pick the input
     * form. For identity scanning, 1 to 3 pick the OCR side set, 5 opens the photo taker and 6
     * opens the preview.
     */
    private var pageCount = 0
    private var pageMessage: String? = null
    /**
     * Its meaning depends on pageCount. It is an image file path for verification modes 1 and 3, a
     * JSON text for mode 2, and the image string passed to the preview page for scan mode 6.
     */
    private var frontImagePath: String? = null
    /**
     * Path of the second image file that the identity-verification branches need. That file must
     * exist before any verification call is made.
     */
    private var pageNote: String? = null
    /**
     * Intent flag for self-check mode. When true, userId is replaced with a fixed self-check id,
     * the server info gets a fixed phone value, and both identity hashes in CertRequestInfo get
     * "selfcheck" appended.
     */
    private var hasPermission = false
    /**
     * True for every host package except one, where the intent decides. When true, userId comes
     * from extraUserId and no stored phone is filled in.
     */
    private var isShowing = false
    /**
     * Carries the verification code from the actionCodeThirteen result to the errorCodeThirteen
     * result, where it is passed to verifyCode after the PIN is entered.
     */
    var statusText: String = ""
    /**
     * Optional bitmap taken from the extras. When present, the QR branch merges it onto the loaded
     * image instead of using the image alone.
     */
    private var bitmap: Bitmap? = null
    private var filePath: String? = null
    /**
     * Created lazily in initFromExtras and kept if it already exists. All file and list actions,
     * and the actionCodeOne to actionCodeNine results, load through it.
     */
    private var pageInfoHolder: PageInfoHolder? = null
    private var extraString: String? = null
    private var pageItems: List<String>? = null
    /**
     * Intent captured in onCreate. Later reads go through this field, so reassigning the
     * Activity's intent property in onActivityResult does not change what handleIntentExtras sees.
     */
    private var launchIntent: Intent? = null
    private var extras: Bundle? = null
    private var apiClient: PageBridge? = null
    private var userId: String? = null
    /**
     * Key-value store opened in onCreate. It supplies OWN_USER_ID and, as a fallback,
     * OWN_MOBILE_PHONE.
     */
    private var configStore: PageLoader? = null
    private var permissionHelper: PermissionHandler? = null
    /**
     * Underscore-joined string of userId, extraUserId, both bundle fields and the device id. It is
     * hashed for the owner identity and passed whole to CertRequestInfo.
     */
    private var cacheKey: String? = null
    /**
     * Defaults to true. When false, initFromExtras calls the bridge directly for the action. When
     * true, it takes the interactive path, which often opens a PIN or capture page first.
     */
    private var autoRefresh = false
    /**
     * Full action string from the intent. It is matched by suffix to pick a branch and reused as
     * the action of every result broadcast, so receivers must register for the same string.
     */
    private var action: String? = null
    private var extraUserId: String? = null
    private var deviceId: String? = null
    private var bundleFieldA: String? = null
    private var bundleFieldB: String? = null
    /**
     * Output of CryptoUtil.encrypt on the user id extra, or on "" when the extra is missing. It
     * becomes the third CertRequestInfo argument.
     */
    private var encodedUserId: String? = null
    private var encodedPassword: String? = null
    /**
     * Kept unencrypted and defaulted to "", so the modifyPin branch's !! never throws on a missing
     * key.
     */
    private var plainPassword: String? = null
    /**
     * Server info parsed from the JSON extra. It stays null when that extra is absent, so branches
     * that assert it non-null need the extra.
     */
    private var certRequest: ServerInfo? = null
    private var pageBean: PageBean? = null
    /**
     * Request context shared by every bridge call. onActivityResult writes the PIN into it just
     * before each follow-up call, so later calls reuse the last PIN set.
     */
    private var certRequestInfo: CertRequestInfo? = null
    private var backImagePath: String? = null
    /**
     * Caller-supplied text echoed back as the second element of most result arrays, so the
     * receiver can match a broadcast to its request.
     */
    private var bundleText: String? = null
    /**
     * For the indexed actions this must hold decimal digits. Integer.parseInt throws
     * NumberFormatException on null or non-numeric text before any request is sent.
     */
    private var filePath2: String? = null
    private var fileUrl: String? = null
    /**
     * Holds the MD5 hex of the callback URL extra, not the URL itself. It stays null when that
     * extra is null or empty.
     */
    private var callbackUrl: String? = null
    private var alias: String? = null
    private var accountId: String? = null
    private var extraText: String? = null
    private var certIndex = 0
    /**
     * Parsed from the same JSON extra as certRequest. It is used when applying for a certificate
     * after a new PIN has been set.
     */
    private var userCertInfo: UserCertInfo? = null
    private var requestParam: String? = null

    /**
     * Creates the listener before requesting, because onRequestPermissionsResult forwards to
     * permissionHelper with !! and would throw if the request were made first. The request uses
     * permissionRequestCodeCamera (2018) for both permissions. onCreate calls this once a user id
     * is known, and the login result branch calls it again.
     */
    private fun requestCameraAndStoragePermissions() {
        permissionHelper = PermissionResultListener(this)
        permissionHelper!!.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                permissionRequestCodeCamera
        ) //申请权限
    }

    /**
     * Launch order: read flags from the intent, pick the layout, resolve the user id, then either
     * open the login page or request permissions. No request is sent from here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same fade pair is applied in finish, so opening and closing both fade.
        overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out)

        launchIntent = intent
        loadMode = launchIntent!!.getIntExtra(IntentKeys.loadModeKey(), -1)


        // Default true. When false, the no-loading layout is used whatever loadMode is.
        val hasExtra = launchIntent!!.getBooleanExtra(IntentKeys.showLoadingKey(), true)

         hasPermission = launchIntent!!.getBooleanExtra(IntentKeys.hasPermissionKey(), false)

        // Only under one specific host package does the intent decide this flag. Every other
        // package forces it to true.
        isShowing =
                if (getPackageName()=="com.seldebex.hnxacacertservicemodule") {
                    launchIntent!!.getBooleanExtra(IntentKeys.isShowingKey(), false)
                } else true

        extraUserId = launchIntent!!.getStringExtra(IntentKeys.extraUserIdKey())

        autoRefresh =
                launchIntent!!.getBooleanExtra(IntentKeys.autoRefreshKey(), true)
        action = launchIntent!!.getStringExtra(IntentKeys.actionKey())

        // Reads bundleText this early so that broadcastDefaultResult can echo it even when later
        // parsing fails.
        if (launchIntent!!.hasExtra(IntentKeys.extrasKey())) {
            extras = launchIntent!!.getBundleExtra(IntentKeys.extrasKey())

            bundleText = extras?.getString(IntentKeys.bundleTextKey()).orEmpty()
        }

        // 根据模式来确定  当前布局 页面的显示
        if (hasExtra) {
            when (this.loadMode) {
                1 -> {
                    setContentView(R.layout.activity_server_page)
                }
                2 -> {
                    setContentView(R.layout.activity_server_page_no_loading)

                }
                else -> {
                    setContentView(R.layout.activity_server_page)
                }
            }

        } else {
            setContentView(R.layout.activity_server_page_no_loading)
        }

        configStore = PageLoader(this, "seldebex_user")
        apiClient = PageBridge.instance
        // Starts from the stored id. The next two checks may replace it, and the later one wins:
        // with both flags true, userId ends up as extraUserId.
        userId = configStore!!.read("OWN_USER_ID")

        if (hasPermission) {
            userId = "OWN_DO_SELFCHECK_USERID"
        }

        if (isShowing) {
            userId =extraUserId
        }

        // 未取得用户 id 时跳转登录页
        if (userId.isNullOrEmpty()) {
            val gotoLogin = Intent()
            gotoLogin.setComponent(ComponentName(getPackageName(),"com.seldebex.hnxacacertservicemodule.activity.LoginActivity"))

            gotoLogin.putExtra(ExtraKeys.loginRequiredKey(), true)
            startActivityForResult(gotoLogin, userIdRequestCode)
        } else {
            requestCameraAndStoragePermissions()

        }

    }


    /**
     * Hands the result to the listener created in requestCameraAndStoragePermissions. That method
     * always runs before a request, so permissionHelper is set by then.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        this.permissionHelper!!.handlePermissionResult(requestCode, permissions, grantResults)
    }


    /**
     * 初始化和校验数据（将传递的参数设置到对应的变量中，缺少参数时提示错误并关闭页面）
     */
    fun handleIntentExtras() {
        // Reads autoRefresh and action again from the captured intent, giving the same values
        // onCreate read.
        autoRefresh = launchIntent!!.getBooleanExtra(IntentKeys.autoRefreshKey(), true)
        action = launchIntent!!.getStringExtra(IntentKeys.actionKey())

        if (launchIntent!!.hasExtra(IntentKeys.extrasKey())) {
            extras = launchIntent!!.getBundleExtra(IntentKeys.extrasKey())
            // The bundle value is read and then replaced. The device id placed in cacheKey is
            // always Build.BRAND followed by Build.SERIAL.
            deviceId = extras?.getString(IntentKeys.deviceIdKey())
            deviceId = Build.BRAND + Build.SERIAL
            bundleFieldA = extras?.getString(IntentKeys.bundleFieldAKey())
            bundleFieldB = extras?.getString(IntentKeys.bundleFieldBKey())
            // Null parts print as "null". For example, userId "u1", extraUserId null, fields "a"
            // and "b", and device "XS" give "u1_null_a_b_XS".
            cacheKey = "${userId}_${extraUserId}_${bundleFieldA}_${bundleFieldB}_$deviceId"
            // initFromExtras runs in a coroutine on the main thread after this method has
            // returned. The return keeps the error path below from running as well.
            GlobalScope.launch(Dispatchers.Main) {
                initFromExtras()
            }
            return
        }

        // Without an extras bundle nothing can be requested. A toast is shown, the all-"-10"
        // result is broadcast and the page closes.
        Toast.makeText(this, "传递参数异常", Toast.LENGTH_SHORT).show()
        broadcastDefaultResult()
        finish()
    }

    /**
     * Mode 5 with no image opens TakePhotoActivity. Its result comes back under actionCodeEleven.
     */
    private fun startTakePhoto() {
        startPhotoActivity(5, null)
    }

    // 按类型设置扫描模式、扫描面与需要识别的字段
    private fun startIdCardScan(type: Int) {
        // Types 1, 2 and 3 each send their own scan mode, side and required-key mask. Any other
        // type falls back to the type-1 values. The numbers are passed unchanged to the scan page.
        val intent = Intent(this, IdCardActivity::class.java)
        when (type) {
            1 -> {
                intent.putExtra("extra_scan_mode", 1)
                intent.putExtra("extra_scan_side", 1)
                intent.putExtra("extra_key_require", 63)
            }
            2 -> {
                intent.putExtra("extra_scan_mode", 1)
                intent.putExtra("extra_scan_side", 2)
                intent.putExtra("extra_key_require", 192)
            }
            3 -> {
                intent.putExtra("extra_scan_mode", 2)
                intent.putExtra("extra_scan_side", 0)
                intent.putExtra("extra_key_require", 255)
            }
            else -> {
                intent.putExtra("extra_scan_mode", 1)
                intent.putExtra("extra_scan_side", 1)
                intent.putExtra("extra_key_require", 63)
            }
        }
        // The scan page's result is handled in the errorCodeTwelve branch of onActivityResult,
        // which builds the OCR JSON.
        startActivityForResult(intent, errorCodeTwelve)
    }

    //region 调用拍照

    private fun startPhotoActivity(action: Int, imgBase64: String?) {
        // A non-null image string opens the preview page instead of the capture page. Both report
        // back under actionCodeEleven.
        val cls = if (imgBase64 == null) {
            TakePhotoActivity::class.java
        } else {
            PreViewPhotoActivity::class.java
        }
        val intent = Intent(this, cls)
        intent.putExtra("TODO", action)
        if (imgBase64 != null)
            intent.putExtra("BITMAP", imgBase64)
        startActivityForResult(intent, actionCodeEleven)
    }
    //endregion

    private fun initFromExtras() {
        // If MD5 were unavailable, md5 would be null and the !! below would throw before any field
        // was set.
        val md5 = try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }

        // MD5 hex digest of the cache key
        md5!!.update(cacheKey!!.toByteArray(Charsets.UTF_8))
        // Hex of the MD5 of cacheKey. It becomes both identity hash arguments of CertRequestInfo.
        // digest() also resets the MessageDigest, so it can be reused below.
        val ownerIdentityHash = HexUtil.toHex(md5.digest())

        // Missing user id or password extras are encrypted as "", so these fields are never null
        // after this point.
        encodedUserId = CryptoUtil.encrypt(extras?.getString(IntentKeys.keyUserId()) ?: "")
        encodedPassword = CryptoUtil.encryptPassword(extras?.getString(IntentKeys.keyPassword()) ?: "")
        plainPassword = extras?.getString(IntentKeys.keyPlainPassword()) ?: ""

        val certReqJson = extras?.getString(IntentKeys.keyServerInfo())
        // The server JSON is optional. Without it certRequest is null, and the apply-cert and
        // self-check branches, which assert it non-null, cannot run.
        if (certReqJson != null) {
            val serverInfo = ServerInfo(certReqJson)
            certRequest = serverInfo
            // Self-check mode overwrites the phone with a fixed value before the fallback below is
            // considered.
            if (hasPermission) {
                serverInfo.setMobilePhone("13000000000")
            }
            // Only when isShowing is false does an empty phone fall back to OWN_MOBILE_PHONE from
            // the store.
            if (!isShowing && certRequest?.getMobilePhone().isNullOrEmpty()) {
                certRequest!!.setMobilePhone(configStore!!.read("OWN_MOBILE_PHONE"))
            }
        } else {
            certRequest = null
        }

        val pdJson = extras?.getString(IntentKeys.keyPageBean())
        // pageBean stays null without its JSON extra. The verification-code result branch asserts
        // it non-null.
        pageBean = pdJson?.let { PageBean(it) }

        // getString returns null when either the bundle or the key is missing, and the elvis then
        // supplies "-1".
        cityCode = extras?.getString(IntentKeys.keyCityCode()) ?: "-1"
        bundleText = extras?.getString(IntentKeys.bundleTextKey()) ?: ""
        filePath2 = extras?.getString(IntentKeys.keyFilePath2())
        fileUrl = extras?.getString(IntentKeys.keyFileUrl())

        // Because digest() reset the MessageDigest at the start of this method, this hash covers
        // only the callback URL bytes and not cacheKey.
        if (extras?.getString(IntentKeys.keyCallbackUrl())?.isNotEmpty() == true) {
            md5.update(extras?.getString(IntentKeys.keyCallbackUrl())!!.toByteArray(Charsets.UTF_8))
            callbackUrl = HexUtil.toHex(md5.digest())
        }

        alias = extras?.getString(IntentKeys.keyAlias())
        // With a non-null bundle a missing key reads as 0. The elvis only covers a null bundle.
        currentStep = extras?.getInt(IntentKeys.keyCurrentStep()) ?: 0
        pageTitle = extras?.getString(IntentKeys.keyPageTitle())
        pageUrl = extras?.getString(IntentKeys.keyPageUrl())
        pageName = extras?.getString(IntentKeys.keyPageName())
        pagePath = extras?.getString(IntentKeys.keyPagePath())
        authType = extras?.getInt(IntentKeys.keyAuthType()) ?: 0
        // Example: with extras present but no key-length entry, keyLength is 0, not 16.
        keyLength = extras?.getInt(IntentKeys.keyKeyLength()) ?: 16
        pageCount = extras?.getInt(IntentKeys.keyPageCount()) ?: 0
        pageMessage = extras?.getString(IntentKeys.keyPageMessage())
        frontImagePath = extras?.getString(IntentKeys.keyFrontImagePath())

        pageNote = extras?.getString(IntentKeys.keyPageNote())
        hashedName = CryptoUtil.encrypt(extras?.getString(IntentKeys.keyHashedName()) ?: "")

        // Both variants take the same arguments except the two identity hashes, which are equal to
        // each other. For example, hash "ab12" becomes "ab12selfcheck" in self-check mode.
        certRequestInfo = if (hasPermission) {
            CertRequestInfo(
                userId!!,
                cacheKey!!,
                encodedUserId ?: "",
                ownerIdentityHash + "selfcheck",
                ownerIdentityHash + "selfcheck",
                bundleText ?: "",
                loadMode.toString()
            )
        } else {
            CertRequestInfo(userId!!, cacheKey!!, encodedUserId ?: "", ownerIdentityHash, ownerIdentityHash, bundleText ?: "", loadMode.toString())
        }

        certId = extras?.getString(IntentKeys.keyCertId())
        // Built from the same JSON as certRequest, so it is null exactly when certRequest is null.
        userCertInfo = certReqJson?.let { UserCertInfo(it) }
        bitmap = extras?.getParcelable(IntentKeys.keyBitmap())
        filePath = extras?.getString(IntentKeys.keyFilePath())
        // Keeps any holder that already exists, so a second run of initFromExtras reuses it.
        if (pageInfoHolder == null) {
            pageInfoHolder = PageInfoHolder()
        }
        extraString = extras?.getString(IntentKeys.keyExtraString())
        pageItems = extras?.getStringArrayList(IntentKeys.keyPageItems())

        // Direct path: each branch passes certRequestInfo and its action-specific fields to
        // apiClient or pageInfoHolder, together with a callback that holds this activity. The
        // first suffix that matches wins, so if one action constant ends with another, the earlier
        // branch takes it.
        if (!autoRefresh) {
            when {
                // certRequest!! throws when the server JSON extra was missing.
                action!!.endsWith(IntentKeys.actionApplyCert()) -> apiClient!!.requestForUser(
                    certRequestInfo!!,
                    certRequest!!,
                    ActionCallback01(this@ActivityServerPage)
                )
                action!!.endsWith(IntentKeys.actionFilePathAndUrl()) -> apiClient!!.requestWithParams(
                    certRequestInfo!!,
                    filePath2!!,
                    fileUrl!!,
                    ActionCallback02(this)
                )
                // filePath2 is parsed as the index, and callbackUrl must be set, meaning a
                // non-empty callback URL extra was given.
                action!!.endsWith(IntentKeys.actionIndexedFileUrl()) -> apiClient!!.requestWithIndex(
                    certRequestInfo!!,
                    Integer.parseInt(filePath2),
                    fileUrl!!,
                    callbackUrl!!,
                    ActionCallback03(this)
                )
                action!!.endsWith(IntentKeys.actionIndexedAlias()) -> apiClient!!.submitWithIndex(
                    certRequestInfo!!,
                    Integer.parseInt(filePath2),
                    alias!!,
                    callbackUrl!!,
                    ActionCallback04(this)
                )
                action!!.endsWith(IntentKeys.actionPageTitleAndUrl()) -> {
                    val api = apiClient!!
                    val info = certRequestInfo!!
                    api.submitWithParams(
                        info,
                        pageTitle!!,
                        pageUrl!!,
                        ActionCallback05(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionAlias()) -> {
                    val api = apiClient!!
                    val info = certRequestInfo!!
                    api.requestWithValue(
                        info,
                        alias!!,
                        ActionCallback06(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionPageUrlAndName()) -> apiClient!!.queryWithParams(
                    certRequestInfo!!,
                    pageUrl!!,
                    pageName!!,
                    ActionCallback07(this)
                )
                action!!.endsWith(IntentKeys.actionPagePath()) -> apiClient!!.submitValue(
                    certRequestInfo!!,
                    pagePath!!,
                    ActionCallback08(this)
                )
                action!!.endsWith(IntentKeys.actionFileUrl()) -> apiClient!!.requestWithValue(
                    certRequestInfo!!,
                    fileUrl!!,
                    ActionCallback09(this)
                )
                action!!.endsWith(IntentKeys.actionQueryFileUrl()) -> apiClient!!.queryValue(
                    certRequestInfo!!,
                    fileUrl!!,
                    ActionCallback10(this)
                )
                action!!.endsWith(IntentKeys.actionAuthType()) -> apiClient!!.requestWithAuthType(
                    certRequestInfo!!,
                    authType,
                    ActionCallback11(this)
                )
                action!!.endsWith(IntentKeys.actionHashedName()) -> apiClient!!.checkValue(
                    certRequestInfo!!,
                    hashedName!!,
                    ActionCallback12(
                        this
                    )
                )
                action!!.endsWith(IntentKeys.actionCertId()) -> apiClient!!.submitValue(
                    certRequestInfo!!,
                    certId!!,
                    ActionCallback13(this)
                )
                action!!.endsWith(IntentKeys.actionUpdateCert()) -> apiClient!!.updateValue(
                    certRequestInfo!!,
                    certId!!,
                    ActionCallback14(this)
                )
                // Handled locally, with no bridge call: load the image from fileUrl, optionally
                // merge bitmap onto it, and broadcast the result. The QR bitmap extra is added
                // only on success. A WriterException gives the fail code with its own message.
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
                            IntentKeys.resultArrayKey(),
                            arrayOf(
                                PageBridge.RequestTypeCode.qrCodeType(),
                                bundleText ?: "",
                                ResultCodeText.successCode(),
                                ResultCodeText.successText(),
                                "生成二维码成功"
                            )
                        )
                        intent.putExtra(IntentKeys.keyQrBitmap(), qrBitmap)
                    } catch (e: WriterException) {
                        intent.putExtra(
                            IntentKeys.resultArrayKey(),
                            arrayOf(
                                PageBridge.RequestTypeCode.qrCodeType(),
                                bundleText ?: "",
                                ResultCodeText.failCode(),
                                ResultCodeText.failText(),
                                "生成二维码失败"
                            )
                        )
                    }

                    sendBroadcast(intent)
                    finish()
                }
                // Checks this app's own package name. The two branches differ only in the code and
                // text fields. The second element is the fixed "01", not bundleText, and the last
                // is "true" or "false".
                action!!.endsWith(IntentKeys.actionCheckPackage()) -> {
                    val isValidPackage = PackageUtil.isValid(packageName)

                    if (isValidPackage) {
                        val intent = Intent(action)
                        intent.putExtra(
                            IntentKeys.resultArrayKey(),
                            arrayOf(
                                PageBridge.RequestTypeCode.packageCheckType(),
                                "01",
                                ResultCodeText.successCode(),
                                ResultCodeText.successText(),
                                isValidPackage.toString()
                            )
                        )
                        sendBroadcast(intent)
                        finish()
                    } else {
                        val intent = Intent(action)
                        intent.putExtra(
                            IntentKeys.resultArrayKey(),
                            arrayOf(
                                PageBridge.RequestTypeCode.packageCheckType(),
                                "01",
                                ResultCodeText.failCode(),
                                ResultCodeText.failText(),
                                isValidPackage.toString()
                            )
                        )
                        sendBroadcast(intent)
                        finish()
                    }
                }
                action!!.endsWith(IntentKeys.actionKeyLength()) -> apiClient!!.submitWithKeyLength(
                    certRequestInfo!!,
                    keyLength,
                    ActionCallback18(this)
                )
                // The verification input depends on pageCount. Modes 1 and 3 need both image files
                // to exist, and mode 2 needs a JSON text plus the note image. For any other
                // pageCount no branch runs and nothing is broadcast or finished here.
                action!!.endsWith(IntentKeys.actionVerifyIdentity()) -> {
                    when (pageCount) {
                        1 -> {
                            val frontFile = if (frontImagePath != null) File(frontImagePath!!) else null
                            val noteFile = if (pageNote != null) File(pageNote!!) else null
                            // The bitmaps are passed with the note image first and the front image
                            // second. The early return keeps the activity open while the launched
                            // coroutine works.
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
                                IntentKeys.resultArrayKey(),
                                arrayOf(
                                    PageBridge.RequestTypeCode.identityCheckType(),
                                    bundleText ?: "",
                                    ResultCodeText.failCode(),
                                    ResultCodeText.failText(),
                                    "图片不存在"
                                )
                            )
                            sendBroadcast(intent)
                            finish()
                        }
                        // Here frontImagePath holds JSON text, not a path. A parse failure is
                        // caught below and its message becomes the fifth result element.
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
                                // Reached when the JSON is present but the note file is missing or
                                // does not exist.
                                val intent = Intent(action)
                                intent.putExtra(
                                    IntentKeys.resultArrayKey(),
                                    arrayOf(
                                        PageBridge.RequestTypeCode.identityCheckType(),
                                        bundleText ?: "",
                                        ResultCodeText.failCode(),
                                        ResultCodeText.failText(),
                                        "身份参数错误"
                                    )
                                )
                                sendBroadcast(intent)
                                finish()
                            } catch (e: Exception) {
                                val intent = Intent(action)
                                intent.putExtra(
                                    IntentKeys.resultArrayKey(),
                                    arrayOf(
                                        PageBridge.RequestTypeCode.identityCheckType(),
                                        bundleText ?: "",
                                        ResultCodeText.failCode(),
                                        ResultCodeText.failText(),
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
                            // Same file checks as mode 1, but handled by a different coroutine
                            // block.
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
                                    IntentKeys.resultArrayKey(),
                                    arrayOf(
                                        PageBridge.RequestTypeCode.identityCheckType(),
                                        bundleText ?: "",
                                        ResultCodeText.failCode(),
                                        ResultCodeText.failText(),
                                        "图片不存在"
                                    )
                                )
                                sendBroadcast(intent)
                                finish()
                            }
                        }
                    }
                }
                // Uses the same bridge method and arguments as apply-cert, with a different
                // callback. certRequest must be present.
                action!!.endsWith(IntentKeys.actionSelfCheck()) -> {
                    LogUtil.log("开始自检")
                    apiClient!!.requestForUser(
                        certRequestInfo!!,
                        certRequest!!,
                        ActionCallback22(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionGenerateKeyPair()) -> {
                    LogUtil.log("生成密钥对")
                    apiClient!!.request(certRequestInfo!!, ActionCallback23(this))
                }
                action!!.endsWith(IntentKeys.actionDeleteKey()) -> {
                    LogUtil.log("删除密钥")
                    apiClient!!.submit(certRequestInfo!!, ActionCallback24(this))
                }
                action!!.endsWith(IntentKeys.actionFreezeCerts()) -> {
                    LogUtil.log("冻结所有申请的证书")
                    // Unlike the apply-cert branch, certRequest is passed without an assertion
                    // here, so it may be null.
                    apiClient!!.submitForUser(certRequestInfo!!, certRequest, ActionCallback25(this))
                }
                action!!.endsWith(IntentKeys.actionLatestCert()) -> {
                    LogUtil.log("获取最新的证书")
                    apiClient!!.requestForUser(certRequestInfo!!, certRequest, ActionCallback26(this))
                }
                action!!.endsWith(IntentKeys.actionCityList()) -> {
                    LogUtil.log("获取城市列表")
                    apiClient!!.listCities(certRequestInfo!!, cityCode, ActionCallback27(this))
                }
                // The file actions from here through actionSendFile all load filePath through the
                // holder. They differ only in the callback that receives the outcome.
                action!!.endsWith(IntentKeys.actionLoadFile()) -> {
                    pageInfoHolder!!.load(
                        filePath,
                        ActionCallback28(
                            this
                        )
                    )
                }
                action!!.endsWith(IntentKeys.actionReadFile()) -> {
                    pageInfoHolder!!.load(
                        filePath,
                        ActionCallback29(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionOpenFile()) -> {
                    pageInfoHolder!!.load(
                        filePath,
                        ActionCallback30(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionParseFile()) -> {
                    pageInfoHolder!!.load(filePath, ActionCallback31(this))
                }
                action!!.endsWith(IntentKeys.actionImportFile()) -> {
                    pageInfoHolder!!.load(
                        filePath,
                        ActionCallback32(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionPreviewFile()) -> {
                    pageInfoHolder!!.load(
                        filePath,
                        ActionCallback33(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionCheckFile()) -> {
                    pageInfoHolder!!.load(
                        filePath,
                        ActionCallback34(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionStoreFile()) -> {
                    pageInfoHolder!!.load(
                        filePath,
                        ActionCallback35(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionSendFile()) -> {
                    pageInfoHolder!!.load(
                        filePath,
                        ActionCallback36(this)
                    )
                }
                // The two list actions load the whole pageItems list rather than a single path.
                action!!.endsWith(IntentKeys.actionLoadList()) -> {
                    pageInfoHolder!!.loadAll(
                        pageItems,
                        ActionCallback37(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionReadList()) -> {
                    pageInfoHolder!!.loadAll(
                        pageItems,
                        ActionCallback38(this)
                    )
                }
                action!!.endsWith(IntentKeys.actionRequestInfo()) -> apiClient!!.request(
                    certRequestInfo!!,
                    ActionCallback39(this)
                )
                action!!.endsWith(IntentKeys.actionQuery()) -> apiClient!!.query(
                    certRequestInfo!!,
                    ActionCallback40(this)
                )
                action!!.endsWith(IntentKeys.actionCheck()) -> apiClient!!.check(
                    certRequestInfo!!,
                    ActionCallback41(this)
                )
                action!!.endsWith(IntentKeys.actionRequestStatus()) -> apiClient!!.request(
                    certRequestInfo!!,
                    ActionCallback42(this)
                )
                action!!.endsWith(IntentKeys.actionRequestDetail()) -> apiClient!!.request(
                    certRequestInfo!!,
                    ActionCallback43(this)
                )
                // plainPassword was defaulted to "" in this method, so the assertion cannot fail.
                action!!.endsWith(IntentKeys.actionModifyPin()) -> apiClient!!.modifyPin(
                    certRequestInfo!!,
                    plainPassword!!,
                    ActionCallback44(
                        this
                    )
                )
            }
            // Stops here so the interactive dispatch below does not run as well.
            return
        }
        when {
            // Bundle.getBoolean returns false for a missing key. A bundle without the flag
            // therefore opens SetPinActivity, while a null bundle gives null, which is not false,
            // and opens ApplyCertActivity.
            action!!.endsWith(IntentKeys.actionApplyCert()) -> {
                if (extras?.getBoolean(IntentKeys.keyHasPin()) != false) {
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
                        ), actionCodeFourteen
                    )
                    return
                }
            }
            // Many interactive actions just call apiClient.request with an action-specific
            // callback. They are not routed through a PIN page here.
            action!!.endsWith(IntentKeys.actionFilePathAndUrl()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback45(this))
            }
            // A PIN page opens first. On return, the errorCodeOne branch calls updatePhone with
            // alias and pagePath.
            action!!.endsWith(IntentKeys.actionPageTitleAndUrl()) -> {
                startActivityForResult(
                    Intent(
                        this@ActivityServerPage,
                        InputPinActivity::class.java
                    ), errorCodeOne
                )
            }
            action!!.endsWith(IntentKeys.actionAlias()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback46(this))
            }
            action!!.endsWith(IntentKeys.actionPageUrlAndName()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback47(this))
            }
            action!!.endsWith(IntentKeys.actionPagePath()) -> {
                apiClient!!.request(
                    certRequestInfo!!,
                    ActionCallback48(this)
                )
            }
            action!!.endsWith(IntentKeys.actionFileUrl()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback49(this))
            }
            action!!.endsWith(IntentKeys.actionQueryFileUrl()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback50(this))
            }
            action!!.endsWith(IntentKeys.actionAuthType()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback51(this))
            }
            action!!.endsWith(IntentKeys.actionHashedName()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback52(this))
            }
            // The scanned text comes back under cameraRequestCode as the "result" extra.
            action!!.endsWith(IntentKeys.actionScanQrCode()) -> {
                startActivityForResult(
                    Intent(
                        this@ActivityServerPage,
                        MipcaActivityCapture::class.java
                    ), cameraRequestCode
                )
            }
            action!!.endsWith(IntentKeys.actionCertId()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback53(this))
            }
            action!!.endsWith(IntentKeys.actionUpdateCert()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback54(this))
            }
            action!!.endsWith(IntentKeys.actionLiveness()) -> {
                startLiveness()
            }
            // Scan modes 1 to 3 open the ID card scanner, 5 the photo taker and 6 the preview of
            // frontImagePath. Any other value returns without a broadcast.
            action!!.endsWith(IntentKeys.actionScanIdentity()) -> {
                when (pageCount) {
                    1, 2, 3 -> {
                        startIdCardScan(pageCount)
                        return
                    }
                    5 -> {
                        startTakePhoto()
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
                apiClient!!.request(certRequestInfo!!, ActionCallback55(this))
            }
            action!!.endsWith(IntentKeys.actionParseFile()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback56(this))
            }
            action!!.endsWith(IntentKeys.actionImportFile()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback57(this))
            }
            action!!.endsWith(IntentKeys.actionPreviewFile()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback58(this))
            }
            action!!.endsWith(IntentKeys.actionCheckFile()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback59(this))
            }
            action!!.endsWith(IntentKeys.actionStoreFile()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback60(this))
            }
            action!!.endsWith(IntentKeys.actionSendFile()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback61(this))
            }
            action!!.endsWith(IntentKeys.actionLoadList()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback62(this))
            }
            action!!.endsWith(IntentKeys.actionReadList()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback63(this))
            }
            action!!.endsWith(IntentKeys.actionDeleteKey()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback64(this))
            }
            action!!.endsWith(IntentKeys.actionRequestInfo()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback65(this))
            }
            action!!.endsWith(IntentKeys.actionRequestStatus()) -> {
                apiClient!!.request(certRequestInfo!!, ActionCallback66(this))
            }
            else -> return
        }
    }

    /**
     * Passes the sequences from SequenceProvider to the liveness page. If anything throws, the
     * stack trace is printed and no page opens or broadcast is sent. Results arrive under
     * errorCodeTen.
     */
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
            startActivityForResult(intent, errorCodeTen)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends ten "-10" entries. When bundleText is non-empty, it replaces the second entry so the
     * caller can still match the failure.
     */
    private fun broadcastDefaultResult() {
        val intent = Intent(action)
        if (bundleText == null || bundleText!!.isEmpty()) {
            intent.putExtra(
                IntentKeys.resultArrayKey(), arrayOf(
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
                IntentKeys.resultArrayKey(), arrayOf(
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

    /**
     * Every close, whether from a branch or from a callback that calls finish, gets the same fade
     * as the opening.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out)
    }

    /**
     * Each branch handles the child page under one request code. On cancel it broadcasts the type
     * code and the cancel text, then finishes. Otherwise it stores the returned PIN in
     * certRequestInfo and makes the follow-up call. Array lengths and whether bundleText is echoed
     * differ per branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child page reports that the user cancelled with FINISH = "1"
        val isCancel = data?.hasExtra("FINISH") == true && data.getStringExtra("FINISH") == "1"
        if (requestCode == cameraRequestCode) {
            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.scanType(), bundleText ?: "", "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            // A null data or a missing extras bundle throws at these assertions.
            val extras = data!!.extras
            val successString = extras!!.getString("result")
            val intent = Intent(action)
            intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.scanType(), bundleText?:"", "0", "扫描结束", successString))
            sendBroadcast(intent)
            finish()

        } else if (requestCode == certRequestCode) {
            if ((isCancel)) {
                val intent = Intent(action)
                // This cancel array has four elements and omits bundleText, unlike most other
                // branches.
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.applyCertType(), "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            // The returned UserCertInfo is sent, with its phone filled from the store when empty.
            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            val signInfo = data.getSerializableExtra("USER_CERT_INFO") as UserCertInfo
            if (signInfo.mobilePhone.isNullOrEmpty()) {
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
            // After a new PIN has been set, the UserCertInfo parsed from the extras is sent
            // instead of one from the child page.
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
            // Sends the code together with pageBean, which must have been parsed from the extras.
            val codeNumber = data!!.getStringExtra("SET_VERIFICATION_CODE")
            LogUtil.log("SET_VERIFICATION_CODE :: ******")
            apiClient!!.submitVerificationCode(certRequestInfo!!, codeNumber, pageBean!!, VerificationCodeCallback(this))
            return

        } else if (requestCode == actionCodeThirteen) {
            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.codeVerifyType(), "-10", "主动取消", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            // First of two steps: keep the code, then ask for the PIN. Assigning intent replaces
            // the Activity's intent, while launchIntent still holds the original.
            statusText = data!!.getStringExtra("VERIFICATION_CODE")!!
            LogUtil.log("VERIFICATION_CODE :: ******")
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
            // Second step: the PIN from this page and the code kept in statusText go to verifyCode
            // together.
            val pinVal = data!!.getStringExtra("PIN")
            certRequestInfo!!.pin = pinVal
            LogUtil.log("PIN :: ******")
            apiClient!!.verifyCode(certRequestInfo!!, statusText, PinEntryCallback(this))
            return

        } else if (requestCode == permissionRequestCode) {
            if (isCancel) {
                val intent = Intent(action)
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.certInfoType(), bundleText, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }
            // PIN entry followed by queryCertInfo. Both filePath2 and fileUrl must be set.
            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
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
            // The Int authType is passed. The assertion on a non-null Int has no effect.
            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            apiClient!!.queryCert(certRequestInfo!!, authType!!,
                    ServerInfoCallback(this)
                    )

        } else if (requestCode == errorCodeEleven) {
            if (isCancel) {
                val intent = Intent(action)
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
            // The old PIN is stored as the request's PIN, and the new PIN is passed separately.
            val oldpin = data!!.getStringExtra("OLDPIN")
            val newpin = data.getStringExtra("NEWPIN")

            certRequestInfo!!.pin = oldpin

            apiClient!!.changePin(certRequestInfo!!
                    , newpin!!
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
            userId = configStore!!.read("OWN_USER_ID")
            requestCameraAndStoragePermissions()
            return

        } else if (requestCode == errorCodeTen) {

            // Maps the liveness page's result code to a text. -1 (RESULT_OK) gives a plain success
            // text, 8, 17 and 18 share one message, and unlisted codes get a generic text. The
            // text is only sent when the code is not RESULT_OK.
            val i = Intent(action)
            if ((isCancel)) {
                i.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.livenessType(), bundleText ?: "0", "-10", "主动取消", "主动取消"))
                sendBroadcast(i)
                finish()
                return
            }
            var errorText: String? = null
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
                val imgDir = data!!.getStringExtra("ids")
                val directory = File(MotionLivenessActivity.imageDir)
                // File.list() returns null when the path is not a directory or cannot be read, and
                // that also counts as a failure.
                if (!directory.exists() || directory.list() == null) {
                    i.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.livenessType(), bundleText ?: "", ResultCodeText.failCode(), ResultCodeText.failText(), "保存验证数据失败"))
                } else {
                    val directoryFileNames = directory.list()
                    val jpgFileNames = ArrayList<String>()
                    for (fileName in directoryFileNames) {
                        // Only names with a dot after the first character are kept when the part
                        // after the last dot is exactly "jpg". For example, "a.jpg" gives pos 1
                        // and is kept, while ".jpg" gives pos 0 and is skipped. The match is
                        // case-sensitive.
                        val pos: Int = fileName.lastIndexOf('.')
                        if (pos > 0) {
                            val postfix = fileName.substring(pos + 1)
                            if (postfix == "jpg") {
                                jpgFileNames.add(fileName)
                            }
                        }
                    }
                    // The first four JPEGs, in the order File.list() returns them, go to the face,
                    // front, back and extra keys. Each path is imageDir plus the file name, so
                    // imageDir has to end with a separator.
                    for ((index, _) in jpgFileNames.withIndex()) {
                        when(index) {
                                0 -> i.putExtra(IntentKeys.faceImageKey(), MotionLivenessActivity.imageDir + jpgFileNames[0])
                            1 -> i.putExtra(IntentKeys.frontImageKey(), MotionLivenessActivity.imageDir + jpgFileNames[1])
                            2 -> i.putExtra(IntentKeys.backImageKey(), MotionLivenessActivity.imageDir + jpgFileNames[2])
                            3 -> i.putExtra(IntentKeys.extraImageKey(), MotionLivenessActivity.imageDir + jpgFileNames[3])
                        }
                    }
                    // On success the fifth element is the "ids" extra from the liveness page.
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
                // Side 0 carries both faces, 1 only the front and 2 only the back. Any other
                // value, including the -1 default, adds no result array, but the broadcast still
                // goes out. The JSON key names are what receivers read.
                val cardSide = data!!.getIntExtra("extra_card_side", -1)
                when (cardSide) {
                    0 -> {
                        val frontSource = data.getSerializableExtra("extra_front_image_source") as IdCardSource
                        val backSource = data.getSerializableExtra("extra_back_image_source") as IdCardSource
                        try {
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
                        // The image paths go into the broadcast as separate extras, not inside the
                        // JSON.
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
            certRequestInfo!!.pin = data!!.getStringExtra("PIN")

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
                // This array mixes the Int resultCode with strings, unlike the String arrays used
                // elsewhere.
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
                intent.putExtra(IntentKeys.resultArrayKey(), arrayOf<Any?>(PageBridge.RequestTypeCode.updateCertType(), bundleText, resultCode, "-10", "主动取消", "主动取消"))
                sendBroadcast(intent)
                finish()
                return
            }

            certRequestInfo!!.pin = data!!.getStringExtra("PIN")
            pageInfoHolder!!.loadAll(pageItems, PageHolderCallbackEight(this))
            return

        } else if (requestCode == actionCodeNine) {

            if (isCancel) {
                val intent = Intent(action)
                // This cancel array has four elements, one fewer than the other token cancel.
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
            // The PIN is set, then changeCert is called. The callback reports the result.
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

            // Photo page result: WORD and ERROR_MSG default to "-1", and the raw resultCode is
            // sent as text in third position.
            val doorState = data!!.getStringExtra("WORD") ?: "-1"
            val errorReason = data.getStringExtra("ERROR_MSG") ?: "-1"
            val intent = Intent(action)
            intent.putExtra(IntentKeys.resultArrayKey(), arrayOf(PageBridge.RequestTypeCode.idCardType(), bundleText, resultCode.toString(), errorReason, doorState))
            sendBroadcast(intent)
            finish()
            return
        }
    }

    /**
     * Request codes for child pages and permissions. onActivityResult tells pages apart only by
     * equality with these values, so they must stay distinct, as all of them currently are.
     */
    companion object {
        // 页面使用的各类请求码
        private var cameraRequestCode = 10030
        private var certRequestCode = 10031
        /**
         * Readable outside the class but only settable here. The same pattern applies to the other
         * public codes below.
         */
        var permissionRequestCode = 10032
            private set
        private val permissionRequestCodeStorage = 2017
        /**
         * Used for the camera and storage permission request. It sits in a separate range from the
         * page request codes.
         */
        private var permissionRequestCodeCamera = 2018
        private var errorCodeOne = 10035
        var errorCodeTwo = 10036
            private set
        var errorCodeThree = 10037
            private set
        private var errorCodeFourteen = 10101
        var errorCodeFive = 10039
            private set
        var errorCodeSix = 10040
            private set
        var errorCodeSeven = 10041
            private set
        var errorCodeEight = 10042
            private set
        var errorCodeNine = 10043
            private set
        var errorCodeTen = 10044
            private set
        private var errorCodeEleven = 10045
        private var errorCodeTwelve = 10046
        private var errorCodeThirteen = 10047
        var actionCodeOne = 10048
            private set
        var actionCodeTwo = 10049
            private set
        var actionCodeThree = 10050
            private set
        var actionCodeFour = 10051
            private set
        var actionCodeFive = 10052
            private set
        var actionCodeSix = 10053
            private set
        var actionCodeSeven = 10054
            private set
        var actionCodeEight = 10055
            private set
        var actionCodeNine = 10056
            private set
        var actionCodeTen = 10057
            private set
        private var actionCodeEleven = 10058
        var actionCodeTwelve = 10059
            private set
        var actionCodeThirteen = 10060
            private set
        private val galleryRequestCode = 10061
        private var actionCodeFourteen = 10062
        private val shareRequestCode = 10063
        /**
         * Used for the login page opened from onCreate when no user id is found.
         */
        var userIdRequestCode = 10038
            private set
        private val REQUEST_CODE_SELF_CHECK = 10033
        private val REQUEST_CODE_RETRY = 10034
    }
}
