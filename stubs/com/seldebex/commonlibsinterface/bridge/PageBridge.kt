// Stand-in for the seldebex CA SDK's PageBridge (the SDK's own jar is not here): the operations
// the SDK's page host (ActivityServerPage) asks of the key store, and those the soft key
// (ZhongyuanInstance) implements. Every result comes back through the callback as (process,
// businessNo, resultCode, resultMsg, data); an operation this key store does not offer answers
// ResultCodeText.failCode() with NO_SOFT_KEY. The SDK implementation that starts the page host
// sets PageBridge.instance, the bridge the page host uses.
package com.seldebex.commonlibsinterface.bridge

import com.seldebex.commonlibsinterface.bean.CertRequestInfo
import com.seldebex.commonlibsinterface.bean.PageBean
import com.seldebex.commonlibsinterface.bean.ResultCodeText
import com.seldebex.commonlibsinterface.bean.ServerInfo
import com.seldebex.hnxacasdk.bean.SealInfo
import com.seldebex.hnxacasdk.bean.UserCertInfo

const val NO_SOFT_KEY = "本机没有可用的软key"

typealias PageResultCallback = (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit

interface PageBridge {

    companion object {
        /** The bridge of the SDK instance that started the page host. */
        @JvmStatic
        var instance: PageBridge? = null
    }

    /** The process codes that lead each result array the page host broadcasts. */
    object RequestTypeCode {
        @JvmStatic fun applyCertType() = "01"
        @JvmStatic fun asymDecrypt() = "02"
        @JvmStatic fun asymEncrypt() = "03"
        @JvmStatic fun bindType() = "04"
        @JvmStatic fun certInfoType() = "05"
        @JvmStatic fun changeCertType() = "06"
        @JvmStatic fun changePinType() = "07"
        @JvmStatic fun codeVerifyType() = "08"
        @JvmStatic fun idCardType() = "09"
        @JvmStatic fun identityCheckType() = "10"
        @JvmStatic fun livenessType() = "11"
        @JvmStatic fun modifyCertType() = "12"
        @JvmStatic fun packageCheckType() = "13"
        @JvmStatic fun phoneType() = "14"
        @JvmStatic fun photoType() = "15"
        @JvmStatic fun qrCodeType() = "16"
        @JvmStatic fun queryCertType() = "17"
        @JvmStatic fun scanType() = "18"
        @JvmStatic fun signType() = "19"
        @JvmStatic fun tokenType() = "20"
        @JvmStatic fun unbindType() = "21"
        @JvmStatic fun updateCertType() = "22"
        @JvmStatic fun verificationCodeType() = "23"
    }

    private fun unsupported(process: String, paramsBean: CertRequestInfo, callback: PageResultCallback) =
        callback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    // ---- the page host's operations ----
    fun requestForUser(paramsBean: CertRequestInfo, certRequest: ServerInfo?, callback: PageResultCallback) = unsupported("requestForUser", paramsBean, callback)
    fun requestWithParams(paramsBean: CertRequestInfo, filePath: String, fileUrl: String, callback: PageResultCallback) = unsupported("requestWithParams", paramsBean, callback)
    fun requestWithIndex(paramsBean: CertRequestInfo, index: Int, fileUrl: String, callbackUrl: String, callback: PageResultCallback) = unsupported("requestWithIndex", paramsBean, callback)
    fun submitWithIndex(paramsBean: CertRequestInfo, index: Int, alias: String, callbackUrl: String, callback: PageResultCallback) = unsupported("submitWithIndex", paramsBean, callback)
    fun submitWithParams(paramsBean: CertRequestInfo, title: String, url: String, callback: PageResultCallback) = unsupported("submitWithParams", paramsBean, callback)
    fun requestWithValue(paramsBean: CertRequestInfo, value: String, callback: PageResultCallback) = unsupported("requestWithValue", paramsBean, callback)
    fun queryWithParams(paramsBean: CertRequestInfo, url: String, name: String, callback: PageResultCallback) = unsupported("queryWithParams", paramsBean, callback)
    fun submitValue(paramsBean: CertRequestInfo, value: String, callback: PageResultCallback) = unsupported("submitValue", paramsBean, callback)
    fun queryValue(paramsBean: CertRequestInfo, value: String, callback: PageResultCallback) = unsupported("queryValue", paramsBean, callback)
    fun requestWithAuthType(paramsBean: CertRequestInfo, authType: Int, callback: PageResultCallback) = unsupported("requestWithAuthType", paramsBean, callback)
    fun checkValue(paramsBean: CertRequestInfo, value: String, callback: PageResultCallback) = unsupported("checkValue", paramsBean, callback)
    fun updateValue(paramsBean: CertRequestInfo, value: String, callback: PageResultCallback) = unsupported("updateValue", paramsBean, callback)
    fun submitWithKeyLength(paramsBean: CertRequestInfo, keyLength: Int, callback: PageResultCallback) = unsupported("submitWithKeyLength", paramsBean, callback)
    fun request(paramsBean: CertRequestInfo, callback: PageResultCallback) = unsupported("request", paramsBean, callback)
    fun submit(paramsBean: CertRequestInfo, callback: PageResultCallback) = unsupported("submit", paramsBean, callback)
    fun submitForUser(paramsBean: CertRequestInfo, certRequest: ServerInfo?, callback: PageResultCallback) = unsupported("submitForUser", paramsBean, callback)
    fun listCities(paramsBean: CertRequestInfo, cityCode: String, callback: PageResultCallback) = unsupported("listCities", paramsBean, callback)
    fun query(paramsBean: CertRequestInfo, callback: PageResultCallback) = unsupported("query", paramsBean, callback)
    fun check(paramsBean: CertRequestInfo, callback: PageResultCallback) = unsupported("check", paramsBean, callback)
    fun modifyPin(paramsBean: CertRequestInfo, pin: String, callback: PageResultCallback) = unsupported("modifyPin", paramsBean, callback)
    fun applyCert(paramsBean: CertRequestInfo, userCertInfo: UserCertInfo, callback: PageResultCallback) = unsupported("applyCert", paramsBean, callback)
    fun submitVerificationCode(paramsBean: CertRequestInfo, code: String?, pageBean: PageBean, callback: PageResultCallback) = unsupported("submitVerificationCode", paramsBean, callback)
    fun verifyCode(paramsBean: CertRequestInfo, code: String, callback: PageResultCallback) = unsupported("verifyCode", paramsBean, callback)
    fun queryCertInfo(paramsBean: CertRequestInfo, filePath: String, fileUrl: String, callback: PageResultCallback) = unsupported("queryCertInfo", paramsBean, callback)
    fun updatePhone(paramsBean: CertRequestInfo, alias: String, path: String, callback: PageResultCallback) = unsupported("updatePhone", paramsBean, callback)
    fun modifyCert(paramsBean: CertRequestInfo, value: String, callback: PageResultCallback) = unsupported("modifyCert", paramsBean, callback)
    fun bind(paramsBean: CertRequestInfo, path: String, name: String, callback: PageResultCallback) = unsupported("bind", paramsBean, callback)
    fun queryCert(paramsBean: CertRequestInfo, authType: Int, callback: PageResultCallback) = unsupported("queryCert", paramsBean, callback)
    fun queryCert(paramsBean: CertRequestInfo, certId: String, callback: PageResultCallback) = unsupported("queryCert", paramsBean, callback)
    fun requestToken(paramsBean: CertRequestInfo, url: String, callback: PageResultCallback) = unsupported("requestToken", paramsBean, callback)
    fun sign(paramsBean: CertRequestInfo, certIndex: Int, callback: PageResultCallback) = unsupported("sign", paramsBean, callback)
    fun unbind(paramsBean: CertRequestInfo, certId: String, callback: PageResultCallback) = unsupported("unbind", paramsBean, callback)
    fun changeCert(paramsBean: CertRequestInfo, callback: PageResultCallback) = unsupported("changeCert", paramsBean, callback)

    // ---- the soft key's operations ----
    fun decryptData(paramsBean: CertRequestInfo, index: Int, encryptData: String, symkey: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit,) =
        certResultCallback("decryptData", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun encryptWithCert(paramsBean: CertRequestInfo, inputData: String, cert: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certResultCallback("encryptWithCert", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun changePin(paramsBean: CertRequestInfo, newPin: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certResultCallback("changePin", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun signHash(paramsBean: CertRequestInfo, hashData: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certResultCallback("signHash", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun getCity(paramsBean: CertRequestInfo, id: String, getCityCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        getCityCallback("getCity", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun sealWithVcode(paramsBean: CertRequestInfo, vcode: String, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        sealResultCallback("sealWithVcode", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun getSealItem(paramsBean: CertRequestInfo, item: String, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        sealResultCallback("getSealItem", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun requestCert(paramsBean: CertRequestInfo, userCertInfo: ServerInfo, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String) -> Unit) =
        certResultCallback("requestCert", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY)

    fun reportUnsupportedAsym(paramsBean: CertRequestInfo, asyKey: String, inputData: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certResultCallback("reportUnsupportedAsym", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun signData(paramsBean: CertRequestInfo, data: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certResultCallback("signData", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun getSealList(paramsBean: CertRequestInfo, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        sealResultCallback("getSealList", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun digestData(paramsBean: CertRequestInfo, algorithm: String, data: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit,) =
        certResultCallback("digestData", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun decryptEnvelope(paramsBean: CertRequestInfo, envelopedData: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certResultCallback("decryptEnvelope", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun signBytes(paramsBean: CertRequestInfo, hashData: ByteArray, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certResultCallback("signBytes", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun decryptSymKey(paramsBean: CertRequestInfo, index: Int, data: String, symkey: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certResultCallback("decryptSymKey", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun selectCert(paramsBean: CertRequestInfo, index: Int, certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certOperateCallback("selectCert", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun getCertList(paramsBean: CertRequestInfo, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        sealResultCallback("getCertList", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun reportUnsupportedEncrypt(paramsBean: CertRequestInfo, encryptData: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certResultCallback("reportUnsupportedEncrypt", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun signDigest(paramsBean: CertRequestInfo, hashData: String, certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit) =
        certSignCallback("signDigest", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", "", "")

    fun signDataWithSeal(paramsBean: CertRequestInfo, data: String, certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit) =
        certSignCallback("signDataWithSeal", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", "", "")

    fun decryptBytes(paramsBean: CertRequestInfo, index: Int, encryptData: ByteArray, symkey: ByteArray, pcIV: ByteArray, certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit) =
        certResultCallbackByte("decryptBytes", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, null)

    fun getCertByIndex(paramsBean: CertRequestInfo, index: Int, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certResultCallback("getCertByIndex", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun encryptBytes(paramsBean: CertRequestInfo, data: ByteArray, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certResultCallback("encryptBytes", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun openApp(paramsBean: CertRequestInfo, openAppCallback: (process: Int) -> Unit) {
        val process = "openApp"
        openAppCallback(-1)
    }

    fun signBytesWithCert(paramsBean: CertRequestInfo, hashData: ByteArray, certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit) =
        certSignCallback("signBytesWithCert", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", "", "")

    fun digestBytes(paramsBean: CertRequestInfo, algorithm: String, data: ByteArray, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit,) =
        certResultCallback("digestBytes", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun getDefaultCert(paramsBean: CertRequestInfo, certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certOperateCallback("getDefaultCert", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun decryptSymKeyBytes(paramsBean: CertRequestInfo, index: Int, data: ByteArray, symkey: ByteArray, pcIV: ByteArray, certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit) =
        certResultCallbackByte("decryptSymKeyBytes", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, null)

    fun signWithCertInfo(paramsBean: CertRequestInfo, inputData: ByteArray, cert: String, certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit) =
        certResultCallbackByte("signWithCertInfo", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, null)

    fun decryptEnvelopeBytes(paramsBean: CertRequestInfo, envelopedData: ByteArray, certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit) =
        certResultCallbackByte("decryptEnvelopeBytes", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, null)

    fun signBytesDirect(paramsBean: CertRequestInfo, data: ByteArray, certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit) =
        certSignCallback("signBytesDirect", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", "", "")

    fun signMapData(paramsBean: CertRequestInfo, datas: Map<String, ByteArray>, certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, signedMap: Map<String, String>) -> Unit) =
        certSignCallback("signMapData", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", emptyMap())

    fun encryptMap(paramsBean: CertRequestInfo, datas: Map<String, ByteArray>, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, signedMap: Map<String, ByteArray>) -> Unit) =
        certResultCallback("encryptMap", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, emptyMap())

    fun listCerts(paramsBean: CertRequestInfo, certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certOperateCallback("listCerts", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun processCertInfo(paramsBean: CertRequestInfo, certInfo: ServerInfo?, certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certOperateCallback("processCertInfo", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun getCertDetail(paramsBean: CertRequestInfo, certDetail: ServerInfo?, certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) =
        certOperateCallback("getCertDetail", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")

    fun makeSeal(paramsBean: CertRequestInfo, vcode: String, userSealInfo: PageBean, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String) -> Unit) =
        sealResultCallback("makeSeal", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY)

    fun getSealInfo(paramsBean: CertRequestInfo, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, error: String, data: SealInfo?) -> Unit) =
        sealResultCallback("getSealInfo", paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", null)
}
