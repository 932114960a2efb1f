package com.seldebex.commonpageinfo.page

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.seldebex.commonlibsinterface.a.PageBridge
import com.seldebex.commonlibsinterface.bean.CertRequestInfo
import com.seldebex.commonlibsinterface.bean.ExtraKeys
import com.seldebex.commonlibsinterface.bean.PageBean
import com.seldebex.commonpageinfo.a.IntentKeys
import com.seldebex.commonpageinfo.c.PageInfoHolder
import com.seldebex.commonpageinfo.c.PageLoader
import com.seldebex.commonpageinfo.c.PermissionHandler
import com.seldebex.hnxacasdk.R
import com.seldebex.ocr_liveness_module.page.IdCardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ActivityServerPage : AppCompatActivity() {

    companion object {
        private var  autoRefreshFlag: Int = 0
        private var  actionCode: Int = 0
        private var  photoRequestCode: Int = 0
        private var  loginRequestCode: Int = 0
        private var  idCardRequestCode: Int = 0
        private var  errorCode: Int = 0
        private var  permissionRequestCode: Int = 0
        private const val REQUEST_CODE_SELF_CHECK = 10033
        private const val REQUEST_CODE_RETRY = 10034
    }

    /** 由用户 id、传入参数与设备信息拼接而成 */
    private var  cacheKey   : String? =null

    private var  autoRefresh : Boolean=false

    private var  action : String?=null

    private var  extraUserId : String?=null

    private var  deviceId : String?=null
    private var  bundleFieldA :String?=null
    private var  bundleFieldB    : String? =null

    private var  encodedPassword  : String? =null

    private var  pageBean  : PageBean?=null
    private var  certRequestInfo : CertRequestInfo?=null

    private var  bundleText  :String?=null
    private var  filePath2  : String?=null

    private var  fileUrl : String?=null

    private var  callbackUrl  : String?=null

    private var cityCode = "-1"

    private var permissionHelper: PermissionHandler? = null

    private var isShowing = false
    private var  hasPermission  = false
    private var  pageName    : String?=null
    private var  pageInfoHolder   : PageInfoHolder?=null
    private var  extraString    : String?=null

    private var launchIntent: Intent? = null
    private var extras: Bundle? = null
    private var apiClient: PageBridge? = null

    private var userId    : String?=null

    private var configStore: PageLoader?=null
    private var currentStep: Int = 0

    private var loadMode: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out)

        launchIntent = intent
        loadMode = launchIntent!!.getIntExtra(IntentKeys.loadModeKey(), -1)


        val hasExtra = launchIntent!!.getBooleanExtra(IntentKeys.showLoadingKey(), true)

         hasPermission = launchIntent!!.getBooleanExtra(IntentKeys.hasPermissionKey(), false)

        isShowing =
                if (getPackageName()=="com.seldebex.hnxacacertservicemodule") {
                    launchIntent!!.getBooleanExtra(IntentKeys.isShowingKey(), false)
                } else true

        extraUserId = launchIntent!!.getStringExtra(IntentKeys.extraUserIdKey())

        autoRefresh =
                launchIntent!!.getBooleanExtra(IntentKeys.autoRefreshKey(), true)
        action = launchIntent!!.getStringExtra(IntentKeys.actionKey())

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
        userId = configStore!!.getValue("OWN_USER_ID")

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
            startActivityForResult(gotoLogin, loginRequestCode)
        } else {
            requestCameraAndStoragePermissions()

        }

    }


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
    private fun handleIntentExtras() {
        autoRefresh = launchIntent!!.getBooleanExtra(IntentKeys.autoRefreshKey(), true)
        action = launchIntent!!.getStringExtra(IntentKeys.actionKey())

        if (launchIntent!!.hasExtra(IntentKeys.extrasKey())) {
            extras = launchIntent!!.getBundleExtra(IntentKeys.extrasKey())
            deviceId = extras?.getString(IntentKeys.deviceIdKey())
            deviceId = Build.BRAND + Build.SERIAL
            bundleFieldA = extras?.getString(IntentKeys.bundleFieldAKey())
            bundleFieldB = extras?.getString(IntentKeys.bundleFieldBKey())
            cacheKey = "${userId}_${extraUserId}_${bundleFieldA}_${bundleFieldB}_$deviceId"
            GlobalScope.launch(Dispatchers.Main) {
                loadPageData()
            }
            return
        }

        Toast.makeText(this, "传递参数异常", Toast.LENGTH_SHORT).show()
        cleanUp()
        finish()
    }

    private fun startTakePhoto() {
        startPhotoActivity(5, null)
    }

    // 按类型设置扫描模式、扫描面与需要识别的字段
    private fun startIdCardScan(type: Int) {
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
        startActivityForResult(intent, idCardRequestCode)
    }

    //region 调用拍照

    private fun startPhotoActivity(action: Int, imgBase64: String?) {
        val cls = if (imgBase64 == null) {
            TakePhotoActivity::class.java
        } else {
            PreViewPhotoActivity::class.java
        }
        val intent = Intent(this, cls)
        intent.putExtra("TODO", action)
        if (imgBase64 != null)
            intent.putExtra("BITMAP", imgBase64)
        startActivityForResult(intent, photoRequestCode)
    }
    //endregion


}
