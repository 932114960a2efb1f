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

class DecryptDataTask(private val paramsBean: CertRequestInfo, private val encryptData: String, private val symkey: String, private val index: Int, private val certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit,) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "DecryptDataTask"
        certResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class SignDataTask(private val paramsBean: CertRequestInfo, private val inputData: String, private val cert: String, private val certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "SignDataTask"
        certResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class ChangePinTask(private val paramsBean: CertRequestInfo, private val newPin: String, private val certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "ChangePinTask"
        certResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class SignHashTask(private val hashData: String, private val paramsBean: CertRequestInfo, private val certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "SignHashTask"
        certResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class GetCityTask(private val paramsBean: CertRequestInfo, private val id: String, private val getCityCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "GetCityTask"
        getCityCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class SealWithVcodeTask(private val instance: ZhongyuanInstance, private val paramsBean: CertRequestInfo, private val vcode: String, private val sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "SealWithVcodeTask"
        sealResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class GetSealItemTask(private val paramsBean: CertRequestInfo, private val item: String, private val sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "GetSealItemTask"
        sealResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class RequestCertTask(private val instance: ZhongyuanInstance, private val paramsBean: CertRequestInfo, private val userCertInfo: ServerInfo, private val certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "RequestCertTask"
        certResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY)
    }
}

class SignDataAsyncTask(private val paramsBean: CertRequestInfo, private val data: String, private val certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "SignDataAsyncTask"
        certResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class GetSealListTask(private val paramsBean: CertRequestInfo, private val sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "GetSealListTask"
        sealResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class DigestDataTask(private val paramsBean: CertRequestInfo, private val data: String, private val algorithm: String, private val certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit,) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "DigestDataTask"
        certResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class DecryptEnvelopeTask(private val paramsBean: CertRequestInfo, private val envelopedData: String, private val certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "DecryptEnvelopeTask"
        certResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class SignBytesTask(private val paramsBean: CertRequestInfo, private val hashData: ByteArray, private val certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "SignBytesTask"
        certResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class DecryptSymKeyTask(private val paramsBean: CertRequestInfo, private val data: String, private val symkey: String, private val index: Int, private val certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "DecryptSymKeyTask"
        certResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class SelectCertTask(private val paramsBean: CertRequestInfo, private val index: Int, private val certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "SelectCertTask"
        certOperateCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class GetCertListTask(private val paramsBean: CertRequestInfo, private val sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "GetCertListTask"
        sealResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class SignDigestTask(private val hashData: String, private val paramsBean: CertRequestInfo, private val certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "SignDigestTask"
        certSignCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", "", "")
    }
}

class SignDataWithSealTask(private val data: String, private val paramsBean: CertRequestInfo, private val certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "SignDataWithSealTask"
        certSignCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", "", "")
    }
}

class DecryptBytesTask(private val paramsBean: CertRequestInfo, private val encryptData: ByteArray, private val symkey: ByteArray, private val pcIV: ByteArray, private val index: Int, private val certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "DecryptBytesTask"
        certResultCallbackByte(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, null)
    }
}

class GetCertByIndexTask(private val paramsBean: CertRequestInfo, private val index: Int, private val certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "GetCertByIndexTask"
        certResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class EncryptBytesTask(private val paramsBean: CertRequestInfo, private val data: ByteArray, private val certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "EncryptBytesTask"
        certResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class OpenAppTask(private val paramsBean: CertRequestInfo, private val openAppCallback: (process: Int) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "OpenAppTask"
        openAppCallback(-1)
    }
}

class SignBytesWithCertTask(private val paramsBean: CertRequestInfo, private val hashData: ByteArray, private val certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "SignBytesWithCertTask"
        certSignCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", "", "")
    }
}

class DigestBytesTask(private val paramsBean: CertRequestInfo, private val data: ByteArray, private val algorithm: String, private val certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit,) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "DigestBytesTask"
        certResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class GetDefaultCertTask(private val paramsBean: CertRequestInfo, private val certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "GetDefaultCertTask"
        certOperateCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class DecryptSymKeyBytesTask(private val paramsBean: CertRequestInfo, private val data: ByteArray, private val symkey: ByteArray, private val pcIV: ByteArray, private val index: Int, private val certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "DecryptSymKeyBytesTask"
        certResultCallbackByte(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, null)
    }
}

class SignWithCertInfoTask(private val paramsBean: CertRequestInfo, private val inputData: ByteArray, private val cert: String, private val certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "SignWithCertInfoTask"
        certResultCallbackByte(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, null)
    }
}

class DecryptEnvelopeBytesTask(private val paramsBean: CertRequestInfo, private val envelopedData: ByteArray, private val certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "DecryptEnvelopeBytesTask"
        certResultCallbackByte(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, null)
    }
}

class SignBytesDirectTask(private val paramsBean: CertRequestInfo, private val data: ByteArray, private val certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "SignBytesDirectTask"
        certSignCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", "", "")
    }
}

class SignMapTask(private val paramsBean: CertRequestInfo, private val datas: Map<String, ByteArray>, private val certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, signedMap: Map<String, String>) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "SignMapTask"
        certSignCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", emptyMap())
    }
}

class EncryptMapTask(private val paramsBean: CertRequestInfo, private val datas: Map<String, ByteArray>, private val certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, signedMap: Map<String, ByteArray>) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "EncryptMapTask"
        certResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, emptyMap())
    }
}

class ListCertsTask(private val paramsBean: CertRequestInfo, private val certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "ListCertsTask"
        certOperateCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class ProcessCertInfoTask(private val paramsBean: CertRequestInfo, private val certInfo: ServerInfo?, private val certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "ProcessCertInfoTask"
        certOperateCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class GetCertDetailTask(private val paramsBean: CertRequestInfo, private val certDetail: ServerInfo?, private val certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "GetCertDetailTask"
        certOperateCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "")
    }
}

class MakeSealTask(private val paramsBean: CertRequestInfo, private val vcode: String, private val userSealInfo: PageBean, private val sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "MakeSealTask"
        sealResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY)
    }
}

class GetSealInfoTask(private val instance: ZhongyuanInstance, private val paramsBean: CertRequestInfo, private val sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, error: String, data: SealInfo?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val process = "GetSealInfoTask"
        sealResultCallback(process, paramsBean.businessNo, ResultCodeText.failCode(), NO_SOFT_KEY, "", null)
    }
}
