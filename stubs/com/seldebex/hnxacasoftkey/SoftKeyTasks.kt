// Stand-ins for the seldebex soft key's operations (ZhongyuanInstance's tasks; they run on the
// soft key's native library, which is not here): each answers through its callback that no soft
// key is available on this device (ResultCodeText.failCode(), NO_SOFT_KEY).
package com.seldebex.hnxacasoftkey

import com.seldebex.commonlibsinterface.bean.CertRequestInfo
import com.seldebex.commonlibsinterface.bean.PageBean
import com.seldebex.commonlibsinterface.bean.ResultCodeText
import com.seldebex.commonlibsinterface.bean.ServerInfo
import com.seldebex.commonlibsinterface.bridge.NO_SOFT_KEY
import com.seldebex.hnxacasdk.bean.SealInfo
import kotlinx.coroutines.CoroutineScope


/** Answers through the task's callback, under the task's process name, that no soft key is here. */
abstract class NoSoftKeyTask(private val process: String, private val answer: (process: String) -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = answer(process)
}

class DecryptDataTask(paramsBean: CertRequestInfo, encryptData: String, symkey: String, index: Int, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit,) :
    NoSoftKeyTask("DecryptDataTask", { certResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class SignDataTask(paramsBean: CertRequestInfo, inputData: String, cert: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("SignDataTask", { certResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class ChangePinTask(paramsBean: CertRequestInfo, newPin: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("ChangePinTask", { certResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class SignHashTask(hashData: String, paramsBean: CertRequestInfo, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("SignHashTask", { certResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class GetCityTask(paramsBean: CertRequestInfo, id: String, getCityCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("GetCityTask", { getCityCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class SealWithVcodeTask(instance: ZhongyuanInstance, paramsBean: CertRequestInfo, vcode: String, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("SealWithVcodeTask", { sealResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class GetSealItemTask(paramsBean: CertRequestInfo, item: String, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("GetSealItemTask", { sealResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class RequestCertTask(instance: ZhongyuanInstance, paramsBean: CertRequestInfo, userCertInfo: ServerInfo, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String) -> Unit) :
    NoSoftKeyTask("RequestCertTask", { certResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY) })

class SignDataAsyncTask(paramsBean: CertRequestInfo, data: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("SignDataAsyncTask", { certResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class GetSealListTask(paramsBean: CertRequestInfo, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("GetSealListTask", { sealResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class DigestDataTask(paramsBean: CertRequestInfo, data: String, algorithm: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit,) :
    NoSoftKeyTask("DigestDataTask", { certResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class DecryptEnvelopeTask(paramsBean: CertRequestInfo, envelopedData: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("DecryptEnvelopeTask", { certResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class SignBytesTask(paramsBean: CertRequestInfo, hashData: ByteArray, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("SignBytesTask", { certResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class DecryptSymKeyTask(paramsBean: CertRequestInfo, data: String, symkey: String, index: Int, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("DecryptSymKeyTask", { certResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class SelectCertTask(paramsBean: CertRequestInfo, index: Int, certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("SelectCertTask", { certOperateCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class GetCertListTask(paramsBean: CertRequestInfo, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("GetCertListTask", { sealResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class SignDigestTask(hashData: String, paramsBean: CertRequestInfo, certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit) :
    NoSoftKeyTask("SignDigestTask", { certSignCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", "", "") })

class SignDataWithSealTask(data: String, paramsBean: CertRequestInfo, certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit) :
    NoSoftKeyTask("SignDataWithSealTask", { certSignCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", "", "") })

class DecryptBytesTask(paramsBean: CertRequestInfo, encryptData: ByteArray, symkey: ByteArray, pcIV: ByteArray, index: Int, certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit) :
    NoSoftKeyTask("DecryptBytesTask", { certResultCallbackByte(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, null) })

class GetCertByIndexTask(paramsBean: CertRequestInfo, index: Int, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("GetCertByIndexTask", { certResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class EncryptBytesTask(paramsBean: CertRequestInfo, data: ByteArray, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("EncryptBytesTask", { certResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class OpenAppTask(private val paramsBean: CertRequestInfo, private val openAppCallback: (process: Int) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "OpenAppTask"
        openAppCallback(-1)
    }
}

class SignBytesWithCertTask(paramsBean: CertRequestInfo, hashData: ByteArray, certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit) :
    NoSoftKeyTask("SignBytesWithCertTask", { certSignCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", "", "") })

class DigestBytesTask(paramsBean: CertRequestInfo, data: ByteArray, algorithm: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit,) :
    NoSoftKeyTask("DigestBytesTask", { certResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class GetDefaultCertTask(paramsBean: CertRequestInfo, certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("GetDefaultCertTask", { certOperateCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class DecryptSymKeyBytesTask(paramsBean: CertRequestInfo, data: ByteArray, symkey: ByteArray, pcIV: ByteArray, index: Int, certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit) :
    NoSoftKeyTask("DecryptSymKeyBytesTask", { certResultCallbackByte(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, null) })

class SignWithCertInfoTask(paramsBean: CertRequestInfo, inputData: ByteArray, cert: String, certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit) :
    NoSoftKeyTask("SignWithCertInfoTask", { certResultCallbackByte(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, null) })

class DecryptEnvelopeBytesTask(paramsBean: CertRequestInfo, envelopedData: ByteArray, certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit) :
    NoSoftKeyTask("DecryptEnvelopeBytesTask", { certResultCallbackByte(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, null) })

class SignBytesDirectTask(paramsBean: CertRequestInfo, data: ByteArray, certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit) :
    NoSoftKeyTask("SignBytesDirectTask", { certSignCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", "", "") })

class SignMapTask(paramsBean: CertRequestInfo, datas: Map<String, ByteArray>, certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, signedMap: Map<String, String>) -> Unit) :
    NoSoftKeyTask("SignMapTask", { certSignCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", emptyMap()) })

class EncryptMapTask(paramsBean: CertRequestInfo, datas: Map<String, ByteArray>, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, signedMap: Map<String, ByteArray>) -> Unit) :
    NoSoftKeyTask("EncryptMapTask", { certResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, emptyMap()) })

class ListCertsTask(paramsBean: CertRequestInfo, certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("ListCertsTask", { certOperateCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class ProcessCertInfoTask(paramsBean: CertRequestInfo, certInfo: ServerInfo?, certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("ProcessCertInfoTask", { certOperateCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class GetCertDetailTask(paramsBean: CertRequestInfo, certDetail: ServerInfo?, certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) :
    NoSoftKeyTask("GetCertDetailTask", { certOperateCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "") })

class MakeSealTask(paramsBean: CertRequestInfo, vcode: String, userSealInfo: PageBean, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String) -> Unit) :
    NoSoftKeyTask("MakeSealTask", { sealResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY) })

class GetSealInfoTask(instance: ZhongyuanInstance, paramsBean: CertRequestInfo, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, error: String, data: SealInfo?) -> Unit) :
    NoSoftKeyTask("GetSealInfoTask", { sealResultCallback(it, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", null) })
