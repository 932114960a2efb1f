// Stand-ins for the seldebex CA SDK's callbacks of its page host (ActivityServerPage; the SDK's own
// jar is not here, and these were classes inside it): each takes the key store's answer
// (process, businessNo, resultCode, resultMsg, data), broadcasts it on the caller's action as the
// result array (process, businessNo, code, message, data) and closes the page. The apply-cert
// callbacks send (process, code, message, certNo, cert), the shape of the host's own apply-cert
// arrays. The first steps of signing (ActionCallback65, action RequestInfo) and of changing the PIN
// (ActionCallback66, action RequestStatus) open, once the key store answers success, the PIN page
// and the change-PIN page under the request codes whose results the host reads for sign
// (errorCodeEight) and changePin (errorCodeFive). PermissionResultListener goes on with the page
// once its permissions are granted.
package com.seldebex.commonpageinfo.page

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import com.seldebex.commonlibsinterface.bean.ResultCodeText
import com.seldebex.commonlibsinterface.bridge.PageBridge
import com.seldebex.commonpageinfo.constants.IntentKeys
import com.seldebex.commonpageinfo.core.PermissionHandler
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Broadcasts one result array on the page's action and closes the page. */
internal fun ActivityServerPage.sendResult(vararg values: String?) {
    val action = intent.getStringExtra(IntentKeys.actionKey())
    sendBroadcast(Intent(action).setPackage(packageName).putExtra(IntentKeys.resultArrayKey(), arrayOf(*values)))
    finish()
}

open class PageResult(private val page: ActivityServerPage) : (String, String, String, String, String) -> Unit {
    override fun invoke(process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) =
        page.sendResult(process, businessNo, resultCode, resultMsg, data)
}

open class ApplyResult(private val page: ActivityServerPage) : (String, String, String, String, String) -> Unit {
    override fun invoke(process: String, certNo: String, resultCode: String, resultMsg: String, cert: String) =
        page.sendResult(process, resultCode, resultMsg, certNo, cert)
}

/** Opens the next page when the key store answers success, else broadcasts the answer. */
open class PageStep(private val page: ActivityServerPage, private val next: Class<out Activity>, private val requestCode: Int) : PageResult(page) {
    override fun invoke(process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) =
        if (resultCode == ResultCodeText.successCode()) page.startActivityForResult(Intent(page, next), requestCode)
        else super.invoke(process, businessNo, resultCode, resultMsg, data)
}

class ActionCallback01(page: ActivityServerPage) : PageResult(page)
class ActionCallback02(page: ActivityServerPage) : PageResult(page)
class ActionCallback03(page: ActivityServerPage) : PageResult(page)
class ActionCallback04(page: ActivityServerPage) : PageResult(page)
class ActionCallback05(page: ActivityServerPage) : PageResult(page)
class ActionCallback06(page: ActivityServerPage) : PageResult(page)
class ActionCallback07(page: ActivityServerPage) : PageResult(page)
class ActionCallback08(page: ActivityServerPage) : PageResult(page)
class ActionCallback09(page: ActivityServerPage) : PageResult(page)
class ActionCallback10(page: ActivityServerPage) : PageResult(page)
class ActionCallback11(page: ActivityServerPage) : PageResult(page)
class ActionCallback12(page: ActivityServerPage) : PageResult(page)
class ActionCallback13(page: ActivityServerPage) : PageResult(page)
class ActionCallback14(page: ActivityServerPage) : PageResult(page)
class ActionCallback18(page: ActivityServerPage) : PageResult(page)
class ActionCallback22(page: ActivityServerPage) : PageResult(page)
class ActionCallback23(page: ActivityServerPage) : PageResult(page)
class ActionCallback24(page: ActivityServerPage) : PageResult(page)
class ActionCallback25(page: ActivityServerPage) : PageResult(page)
class ActionCallback26(page: ActivityServerPage) : PageResult(page)
class ActionCallback27(page: ActivityServerPage) : PageResult(page)
class ActionCallback28(page: ActivityServerPage) : PageResult(page)
class ActionCallback29(page: ActivityServerPage) : PageResult(page)
class ActionCallback30(page: ActivityServerPage) : PageResult(page)
class ActionCallback31(page: ActivityServerPage) : PageResult(page)
class ActionCallback32(page: ActivityServerPage) : PageResult(page)
class ActionCallback33(page: ActivityServerPage) : PageResult(page)
class ActionCallback34(page: ActivityServerPage) : PageResult(page)
class ActionCallback35(page: ActivityServerPage) : PageResult(page)
class ActionCallback36(page: ActivityServerPage) : PageResult(page)
class ActionCallback37(page: ActivityServerPage) : PageResult(page)
class ActionCallback38(page: ActivityServerPage) : PageResult(page)
class ActionCallback39(page: ActivityServerPage) : PageResult(page)
class ActionCallback40(page: ActivityServerPage) : PageResult(page)
class ActionCallback41(page: ActivityServerPage) : PageResult(page)
class ActionCallback42(page: ActivityServerPage) : PageResult(page)
class ActionCallback43(page: ActivityServerPage) : PageResult(page)
class ActionCallback44(page: ActivityServerPage) : PageResult(page)
class ActionCallback45(page: ActivityServerPage) : PageResult(page)
class ActionCallback46(page: ActivityServerPage) : PageResult(page)
class ActionCallback47(page: ActivityServerPage) : PageResult(page)
class ActionCallback48(page: ActivityServerPage) : PageResult(page)
class ActionCallback49(page: ActivityServerPage) : PageResult(page)
class ActionCallback50(page: ActivityServerPage) : PageResult(page)
class ActionCallback51(page: ActivityServerPage) : PageResult(page)
class ActionCallback52(page: ActivityServerPage) : PageResult(page)
class ActionCallback53(page: ActivityServerPage) : PageResult(page)
class ActionCallback54(page: ActivityServerPage) : PageResult(page)
class ActionCallback55(page: ActivityServerPage) : PageResult(page)
class ActionCallback56(page: ActivityServerPage) : PageResult(page)
class ActionCallback57(page: ActivityServerPage) : PageResult(page)
class ActionCallback58(page: ActivityServerPage) : PageResult(page)
class ActionCallback59(page: ActivityServerPage) : PageResult(page)
class ActionCallback60(page: ActivityServerPage) : PageResult(page)
class ActionCallback61(page: ActivityServerPage) : PageResult(page)
class ActionCallback62(page: ActivityServerPage) : PageResult(page)
class ActionCallback63(page: ActivityServerPage) : PageResult(page)
class ActionCallback64(page: ActivityServerPage) : PageResult(page)
class ActionCallback65(page: ActivityServerPage) : PageStep(page, InputPinActivity::class.java, ActivityServerPage.errorCodeEight)
class ActionCallback66(page: ActivityServerPage) : PageStep(page, ChangePinActivity::class.java, ActivityServerPage.errorCodeFive)

class PageHolderCallbackOne(page: ActivityServerPage) : PageResult(page)
class PageHolderCallbackTwo(page: ActivityServerPage) : PageResult(page)
class PageHolderCallbackThree(page: ActivityServerPage) : PageResult(page)
class PageHolderCallbackFour(page: ActivityServerPage) : PageResult(page)
class PageHolderCallbackFive(page: ActivityServerPage) : PageResult(page)
class PageHolderCallbackSix(page: ActivityServerPage) : PageResult(page)
class PageHolderCallbackSeven(page: ActivityServerPage) : PageResult(page)
class PageHolderCallbackEight(page: ActivityServerPage) : PageResult(page)
class PageHolderCallbackNine(page: ActivityServerPage) : PageResult(page)

class VerificationCodeCallback(page: ActivityServerPage) : PageResult(page)
class PinEntryCallback(page: ActivityServerPage) : PageResult(page)
class CertInfoCallback(page: ActivityServerPage) : PageResult(page)
class PhoneCallback(page: ActivityServerPage) : PageResult(page)
class ModifyPinCallback(page: ActivityServerPage) : PageResult(page)
class BindCallback(page: ActivityServerPage) : PageResult(page)
class ServerInfoCallback(page: ActivityServerPage) : PageResult(page)
class CertUpdateCallback(page: ActivityServerPage) : PageResult(page)
class TokenCallback(page: ActivityServerPage) : PageResult(page)
class SignCallback(page: ActivityServerPage) : PageResult(page)
class ResetPinCallback(page: ActivityServerPage) : PageResult(page)
class PhotoCallback(page: ActivityServerPage) : PageResult(page)
class UnbindCallback(page: ActivityServerPage) : PageResult(page)
class ChangeCallback(page: ActivityServerPage) : PageResult(page)

class CertPinCallback(page: ActivityServerPage) : ApplyResult(page)
class SetPinCallback(page: ActivityServerPage) : ApplyResult(page)

class PermissionResultListener(private val page: ActivityServerPage) : PermissionHandler() {
    override fun onGranted() = page.handleIntentExtras()

    override fun onDenied() {
        Toast.makeText(page, "未取得相机和存储权限", Toast.LENGTH_SHORT).show()
        page.finish()
    }
}

/** The face actions the liveness page asks for, in a random order (blink, mouth, nod, shake). */
object SequenceProvider {
    operator fun invoke(): IntArray = intArrayOf(0, 1, 2, 3).apply { shuffle() }
}

/**
 * The identity check of the photos (id card, face) or of the id data: the outside identity
 * service is not here, so the check answers that it cannot be made.
 */
open class IdentityCheck(private val page: ActivityServerPage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val businessNo = page.intent.getBundleExtra(IntentKeys.extrasKey())?.getString(IntentKeys.bundleTextKey()) ?: ""
        page.sendResult(PageBridge.RequestTypeCode.identityCheckType(), businessNo, ResultCodeText.failCode(),
            ResultCodeText.failText(), "身份核验服务不可用")
    }
}

class ProcessCardPhotos(page: ActivityServerPage, face: Bitmap?, card: Bitmap?, extra: Any?) : IdentityCheck(page)
class ProcessPhotoFiles(page: ActivityServerPage, face: Bitmap?, card: Bitmap?, extra: Any?) : IdentityCheck(page)
class ProcessIdentityData(page: ActivityServerPage, identity: JSONObject, face: Bitmap?, extra: Any?) : IdentityCheck(page)
