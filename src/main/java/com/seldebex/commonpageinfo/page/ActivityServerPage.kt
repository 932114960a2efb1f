package com.seldebex.commonpageinfo.page

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seldebex.commonlibsinterface.bridge.PageBridge
import com.seldebex.commonlibsinterface.bean.CertRequestInfo
import com.seldebex.commonlibsinterface.bean.PageBean
import com.seldebex.commonlibsinterface.bean.ServerInfo
import com.seldebex.commonpageinfo.core.PageInfoHolder
import com.seldebex.commonpageinfo.core.PageLoader
import com.seldebex.commonpageinfo.core.PermissionHandler

class ActivityServerPage : AppCompatActivity() {
    private var currentStep = 0
    private var loadMode = 1
    private var cityCode = "-1"
    private var pageTitle: String? = null
    private var pageUrl: String? = null
    private var pageName: String? = null
    private var pagePath: String? = null
    private var authType = 0
    private var hashedName: String? = null
    private var certId: String? = null
    private var keyLength = 0
    private var pageCount = 0
    private var pageMessage: String? = null
    private var frontImagePath: String? = null
    private var pageNote: String? = null
    private var hasPermission = false
    private var isShowing = false
    var statusText: String = ""
    private var bitmap: Bitmap? = null
    private var filePath: String? = null
    private var pageInfoHolder: PageInfoHolder? = null
    private var extraString: String? = null
    private var pageItems: List<String>? = null
    private var launchIntent: Intent? = null
    private var extras: Bundle? = null
    private var apiClient: PageBridge? = null
    private var userId: String? = null
    private var configStore: PageLoader? = null
    private var permissionHelper: PermissionHandler? = null
    private var cacheKey: String? = null
    private var autoRefresh = false
    private var action: String? = null
    private var extraUserId: String? = null
    private var deviceId: String? = null
    private var bundleFieldA: String? = null
    private var bundleFieldB: String? = null
    private var encodedUserId: String? = null
    private var encodedPassword: String? = null
    private var plainPassword: String? = null
    private var certRequest: ServerInfo? = null
    private var pageBean: PageBean? = null
    private var certRequestInfo: CertRequestInfo? = null
    private var backImagePath: String? = null
    private var bundleText: String? = null
    private var filePath2: String? = null
    private var fileUrl: String? = null
    private var callbackUrl: String? = null

    /**
     * Camera and storage are asked for together under one code, so the result handler has to match
     * permissionRequestCodeCamera (2018), not permissionRequestCodeStorage (2017).
     */
    private fun requestCameraAndStoragePermissions() {
        // Each call replaces any earlier listener with a new one bound to this activity, so only
        // the latest is kept. The `!!` below cannot fail because the field was just set.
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
     * The activity codes fill 10030..10063 with each value used once, and 10101 sits apart. The
     * permission codes are 2017 and 2018. A new code must differ from all of these so results are
     * not mixed up, and must stay within 0..65535, the range FragmentActivity accepts.
     */
    companion object {
        // 页面使用的各类请求码
        private var cameraRequestCode = 10030
        private var certRequestCode = 10031
        var permissionRequestCode = 10032
            private set
        private val permissionRequestCodeStorage = 2017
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
         * 10038 fills the gap between errorCodeThree (10037) and errorCodeFive (10039).
         */
        var autoRefreshFlag = 10038
            private set
        /**
         * 10033 and 10034 continue the run after permissionRequestCode (10032).
         */
        private val REQUEST_CODE_SELF_CHECK = 10033
        private val REQUEST_CODE_RETRY = 10034
    }
}
