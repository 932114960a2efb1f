package com.seldebex.hnxacasdk

import com.seldebex.hnxacasdk.bean.UserCertInfo
import com.seldebex.hnxacasdk.interfaces.ClientCertApplyCallback
import com.seldebex.hnxacasdk.interfaces.ClientCertOperateCallback
import com.seldebex.hnxacasdk.interfaces.ClientCertOperateCallbackByte
import com.seldebex.hnxacasdk.interfaces.ClientCertSignCallback

/**
 * Each operation comes in two overloads. The abstract one takes a callback interface and is the
 * only one an implementation must provide. The lambda overload has a default body that only wraps
 * the lambda and forwards to it. Results reach the caller only through the callback, never through
 * a return value, apart from getVersion and getCertInfo.
 */
interface ClientSDKBase {

    /**
     * 设置是否支持loadingd对话框
     * @param isShowLoading
     * true:显示    false:不显示
     */
    fun isShowLoadingPage(isShowLoading: Boolean)

    /**
     * 获取版本号
     */
    fun getVersion(): String?

    /**
     * 获取证书属性信息
     * @param certBase64   证书base64
     * @param item  获取证书信息类型   参考 CertAttrType
     */
    fun getCertInfo(certBase64: String, item: Int): String?

    /**
     * 签名数据（弹框）
     * @param businessNo  业务请求流水号
     * @param data 签名原文(base64)
     * @param certSignCallback ClientCertSignEntity     签名结果
     */
    fun signDataWithPage(
        businessNo: String,
        data: String,
        certSignCallback: ClientCertSignCallback
    )
    /**
     * 签名数据（弹框）-kotlin
     * @param businessNo  业务请求流水号
     * @param data 签名原文(base64)
     * @param certSignCallback (code: String, businessNo: String,  certNo: String,message: String, ,signPkcs1: String, signAB64: String,randomNum:String) -> Unit   签名结果
     *
     */
    fun signDataWithPage(
        businessNo: String,
        data: String,
        certSignCallback: (code: String, businessNo: String,  certNo: String,message: String, signPkcs1: String, signAB64: String, randomNum:String) -> Unit
    ) {
        // The wrapper adds no thread switch, so the lambda runs on whatever thread the
        // implementation calls onResult from. It runs once for each onResult call.
        signDataWithPage(businessNo, data, object : ClientCertSignCallback {
            override fun onResult(code: String, businessNo: String, certNo: String, message: String, signPkcs1: String, signAB64: String, randomNum: String) {
                // The sign callback orders its arguments as code, businessNo, certNo, message. The
                // operate callbacks put message second instead. Forwarding here is by position, so
                // reordering either list silently swaps the values.
                certSignCallback(code, businessNo, certNo, message, signPkcs1, signAB64, randomNum)
            }
        })
    }

    /**
     * 数据签名（免弹框密码）
     * @param pin      PIN字符串
     * @param businessNo    业务请求流水号
     * @param data          签名原文(base64)
     * @param certSignCallback ClientCertSignEntity    签名结果
     */
    fun signDataNoPage(
        pin: String,
        businessNo: String,
        data: String,
        certSignCallback: ClientCertSignCallback
    )

    /**
     * 数据签名（免弹框密码）-kotlin
     * @param pin      PIN字符串
     * @param businessNo    业务请求流水号
     * @param data          签名原文(base64)
     * @param certSignCallback (code: String, businessNo: String,  certNo: String,message: String, ,signPkcs1: String, signAB64: String,randomNum:String) -> Unit   签名结果
     */
    fun signDataNoPage(
        pin: String,
        businessNo: String,
        data: String,
        certSignCallback: (code: String, businessNo: String,  certNo: String,message: String, signPkcs1: String, signAB64: String, randomNum:String) -> Unit
    ) {
        // This is the PIN variant of the adapter above. The PIN string is forwarded unchanged, and
        // the same argument order rules apply.
        signDataNoPage(pin, businessNo, data, object : ClientCertSignCallback {
            override fun onResult(code: String, businessNo: String, certNo: String, message: String, signPkcs1: String, signAB64: String, randomNum: String) {
                // Positions must stay as code, businessNo, certNo, message, signPkcs1, signAB64,
                // randomNum to match the interface.
                certSignCallback(code, businessNo, certNo, message, signPkcs1, signAB64, randomNum)
            }
        })
    }

    /**
     * 签名数据（弹框）byte
     * @param businessNo  业务请求流水号
     * @param data 签名原文
     * @param certSignCallback ClientCertSignEntity     签名结果
     */
    fun signDataWithPageByte(
        businessNo: String,
        data: ByteArray,
        certSignCallback: ClientCertSignCallback
    )

    /**
     * 签名数据（弹框）-kotlin byte
     * @param businessNo  业务请求流水号
     * @param data 签名原文
     * @param certSignCallback (code: String, businessNo: String,  certNo: String,message: String, ,signPkcs1: String, signAB64: String,randomNum:String) -> Unit   签名结果
     *
     */
    fun signDataWithPageByte(
        businessNo: String,
        data: ByteArray,
        certSignCallback: (code: String, businessNo: String,  certNo: String,message: String, signPkcs1: String, signAB64: String, randomNum:String) -> Unit
    ) {
        // The byte array is handed on as the same reference. Nothing here copies or checks it, and
        // an empty array is passed through as is.
        signDataWithPageByte(businessNo, data, object : ClientCertSignCallback {
            override fun onResult(code: String, businessNo: String, certNo: String, message: String, signPkcs1: String, signAB64: String, randomNum: String) {
                certSignCallback(code, businessNo, certNo, message, signPkcs1, signAB64, randomNum)
            }
        })
    }

    /**
     * 数据签名（免弹框密码）byte
     * @param pin      PIN字符串
     * @param businessNo    业务请求流水号
     * @param data          签名原文
     * @param certSignCallback ClientCertSignEntity    签名结果
     */
    fun signDataNoPageByte(
        pin: String,
        businessNo: String,
        data: ByteArray,
        certSignCallback: ClientCertSignCallback
    )

    /**
     * 数据签名（免弹框密码）-kotlin byte
     * @param pin      PIN字符串
     * @param businessNo    业务请求流水号
     * @param data          签名原文
     * @param certSignCallback (code: String, businessNo: String,  certNo: String,message: String, ,signPkcs1: String, signAB64: String,randomNum:String) -> Unit   签名结果
     */
    fun signDataNoPageByte(
        pin: String,
        businessNo: String,
        data: ByteArray,
        certSignCallback: (code: String, businessNo: String,  certNo: String,message: String, signPkcs1: String, signAB64: String, randomNum:String) -> Unit
    ) {
        // This combines the PIN and byte-array forms. Both are forwarded untouched, and the result
        // follows the sign-callback argument order.
        signDataNoPageByte(pin, businessNo, data, object : ClientCertSignCallback {
            override fun onResult(code: String, businessNo: String, certNo: String, message: String, signPkcs1: String, signAB64: String, randomNum: String) {
                certSignCallback(code, businessNo, certNo, message, signPkcs1, signAB64, randomNum)
            }
        })
    }

    /**
     *P7签名（弹框）
     * @param businessNo  业务请求流水号
     * @param data 签名原文(base64)
     * @param certResultCallback ClientCertOperateCallback     签名结果
     */
    fun signDataP7WithPage(
        businessNo: String,
        data: String,
        certResultCallback: ClientCertOperateCallback
    )

    /**
     * P7签名（弹框） -kotlin
     * @param businessNo  业务请求流水号
     * @param data 签名原文(base64)
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit     签名结果
     */
    fun signDataP7WithPage(
        businessNo: String,
        data: String,
        certResultCallback: (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit
    ) {
        // From here on the operate-callback order applies: code, message, businessNo, certNo,
        // data. The P7 result arrives in the data slot.
        signDataP7WithPage(businessNo, data, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * P7签名（免密）
     * @param pin      PIN字符串
     * @param businessNo  业务请求流水号
     * @param data 签名原文(base64)
     * @param certResultCallback ClientCertOperateCallback     签名结果
     */
    fun signDataP7NoPage(
        pin:String,
        businessNo: String,
        data: String,
        certResultCallback: ClientCertOperateCallback
    )

    /**
     * P7签名（免密）-kotlin
     * @param pin      PIN字符串
     * @param businessNo  业务请求流水号
     * @param data 签名原文(base64)
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit     签名结果
     */
    fun signDataP7NoPage(
        pin:String,
        businessNo: String,
        data: String,
        certResultCallback: (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit
    ) {
        // The PIN and data are forwarded as given. The result string lands in the last position,
        // which the lambda names data.
        signDataP7NoPage(pin, businessNo, data, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     *P7签名（弹框）byte
     * @param businessNo  业务请求流水号
     * @param data 签名原文
     * @param certResultCallback ClientCertOperateCallback     签名结果
     */
    fun signDataP7WithPageByte(
        businessNo: String,
        data: ByteArray,
        certResultCallback: ClientCertOperateCallback
    )

    /**
     * P7签名（弹框） -kotlin byte
     * @param businessNo  业务请求流水号
     * @param data 签名原文
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit     签名结果
     */
    fun signDataP7WithPageByte(
        businessNo: String,
        data: ByteArray,
        certResultCallback: (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit
    ) {
        // The byte input is passed on by reference, but the result still comes back as a String
        // through ClientCertOperateCallback.
        signDataP7WithPageByte(businessNo, data, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * P7签名（免密） byte
     * @param pin      PIN字符串
     * @param businessNo  业务请求流水号
     * @param data 签名原文
     * @param certResultCallback ClientCertOperateCallback     签名结果
     */
    fun signDataP7NoPageByte(
        pin:String,
        businessNo: String,
        data: ByteArray,
        certResultCallback: ClientCertOperateCallback
    )

    /**
     * P7签名（免密）-kotlin byte
     * @param pin      PIN字符串
     * @param businessNo  业务请求流水号
     * @param data 签名原文
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit     签名结果
     */
    fun signDataP7NoPageByte(
        pin:String,
        businessNo: String,
        data: ByteArray,
        certResultCallback: (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit
    ) {
        // This is the PIN and byte-array P7 variant. Its output is a String in the data slot, not
        // a ByteArray.
        signDataP7NoPageByte(pin, businessNo, data, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 获取证书
     * @param businessNo  业务请求流水号
     * @param type      目标密码设备，0：社保；1：移动终端,2:sdk
     * @param certResultCallback ClientCertOperateCallback     证书信息
     */
    fun getCertNoPage(
        businessNo: String,
        type: Int,
        certResultCallback: ClientCertOperateCallback,
    )

    /**
     * 获取证书-kotlin
     * @param businessNo  业务请求流水号
     * @param type      目标密码设备，0：社保；1：移动终端,2:sdk
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, certInfo: String) -> Unit     证书信息
     */
    fun getCertNoPage(
        businessNo: String,
        type: Int,
        certResultCallback: (code: String, message: String, businessNo: String, certNo: String, certInfo: String) -> Unit,
    ) {
        // The lambda names its last parameter certInfo, but it receives whatever the
        // implementation passes as data. Any value of type is forwarded without a range check.
        getCertNoPage(businessNo, type, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 生产随机数
     * @param businessNo  业务请求流水号
     * @param randomLen  随机数指定长度
     * @param certOperateCallback ClientCertOperateCallback     生成随机数
     */
    fun genRealRandom(
        businessNo: String,
        randomLen: Int,
        certOperateCallback: ClientCertOperateCallback,
    )

    /**
     * 生产随机数-kotlin
     * @param businessNo  业务请求流水号
     * @param randomLen  随机数指定长度
     * @param certOperateCallback (code: String, message: String, businessNo: String, certNo: String, randomBase64: String) -> Unit     生成随机数
     */
    fun genRealRandom(
        businessNo: String,
        randomLen: Int,
        certOperateCallback: (code: String, message: String, businessNo: String, certNo: String, randomBase64: String) -> Unit,
    ) {
        // randomLen is forwarded without validation, so zero or negative values reach the
        // implementation unchanged. The lambda calls the result randomBase64, and it arrives in
        // the data slot.
        genRealRandom(businessNo, randomLen, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certOperateCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 摘要计算（弹框）
     * @param businessNo  业务请求流水号
     * @param algorithm 摘要算法
     * @param data  待处理数据
     * @param certResultCallback ClientCertOperateCallback     摘要结果
     */
    fun hashDataWithPage(
        businessNo: String,
        algorithm: String,
        data: String,
        certResultCallback: ClientCertOperateCallback,
    )

    /**
     * 摘要计算（弹框）-kotlin
     * @param businessNo  业务请求流水号
     * @param algorithm 摘要算法
     * @param data  待处理数据
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit     摘要结果
     */
    fun hashDataWithPage(
        businessNo: String,
        algorithm: String,
        data: String,
        certResultCallback: (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit,
    ) {
        // algorithm is an arbitrary String passed through unchecked. The digest comes back in the
        // data slot.
        hashDataWithPage(businessNo, algorithm, data, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 摘要计算（免弹框密码）
     * @param pin PIN字符串
     * @param businessNo  业务请求流水号
     * @param algorithm 摘要算法
     * @param data  待处理数据
     * @param certResultCallback ClientCertOperateCallback     摘要结果
     */
    fun hashDataNoPage(
        pin: String?,
        businessNo: String,
        algorithm: String,
        data: String,
        certResultCallback: ClientCertOperateCallback,
    )

    /**
     * 摘要计算（免弹框密码）-kotlin
     * @param pin PIN字符串
     * @param businessNo  业务请求流水号
     * @param algorithm 摘要算法
     * @param data  待处理数据
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit      摘要结果
     */
    fun hashDataNoPage(
        pin: String?,
        businessNo: String,
        algorithm: String,
        data: String,
        certResultCallback: (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit,
    ) {
        // pin is nullable only in the hash methods. A null PIN is forwarded as null, and the
        // wrapper does not replace it.
        hashDataNoPage(pin, businessNo, algorithm, data, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 数据摘要（弹框） byte
     * @param businessNo  业务请求流水号
     * @param algorithm 摘要算法
     * @param data  待处理数据
     * @param certResultCallback ClientCertOperateCallback     摘要结果
     */
    fun hashDataWithPageByte(
        businessNo: String,
        algorithm: String,
        data: ByteArray,
        certResultCallback: ClientCertOperateCallback,
    )

    /**
     * 数据摘要（弹框）-kotlin byte
     * @param businessNo  业务请求流水号
     * @param algorithm 摘要算法
     * @param data  待处理数据
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit     摘要结果
     */
    fun hashDataWithPageByte(
        businessNo: String,
        algorithm: String,
        data: ByteArray,
        certResultCallback: (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit,
    ) {
        // The byte input is hashed by the implementation. The digest is still returned as a String
        // in the data slot.
        hashDataWithPageByte(businessNo, algorithm, data, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 摘要计算（免弹框密码） byte
     * @param pin PIN字符串
     * @param businessNo  业务请求流水号
     * @param algorithm 摘要算法
     * @param data  待处理数据
     * @param certResultCallback ClientCertOperateCallback     摘要结果
     */
    fun hashDataNoPageByte(
        pin: String?,
        businessNo: String,
        algorithm: String,
        data: ByteArray,
        certResultCallback: ClientCertOperateCallback,
    )

    /**
     * 摘要计算（免弹框密码）-kotlin byte
     * @param pin PIN字符串
     * @param businessNo  业务请求流水号
     * @param algorithm 摘要算法
     * @param data  待处理数据
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit     摘要结果
     */
    fun hashDataNoPageByte(
        pin: String?,
        businessNo: String,
        algorithm: String,
        data: ByteArray,
        certResultCallback: (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit,
    ) {
        // A null PIN is forwarded as is, like the String variant. The data array reference is
        // passed unchanged.
        hashDataNoPageByte(pin, businessNo, algorithm, data, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 数据解密（免弹框） byte
     * @param businessNo    业务请求流水号
     * @param algorithm     加密算法
     * @param encryptData   W密文
     * @param symkey    W/O对称密钥
     * @param pcIV  W加密时的IV
     * @param certResultCallback ClientCertOperateCallbackByte     解密结果
     */
    fun symmDecryptNoPageByte(
        businessNo: String,
        algorithm: String,
        encryptData: ByteArray,
        symkey: String,
        pcIV: String,
        certResultCallback: ClientCertOperateCallbackByte,
    )

    /**
     * 数据解密（免弹框） -kotlin byte
     * @param businessNo    业务请求流水号
     * @param algorithm     加密算法
     * @param encryptData   W密文
     * @param symkey    W/O对称密钥
     * @param pcIV  W加密时的IV
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, decryptData: ByteArray) -> Unit     解密结果
     */
    fun symmDecryptNoPageByte(businessNo: String, algorithm: String, encryptData: ByteArray , symkey: String, pcIV: String,  certResultCallback: (code: String, message: String, businessNo: String, certNo: String,  decryptData: ByteArray) -> Unit) {
        // Byte variants of encrypt and decrypt use ClientCertOperateCallbackByte, so the result is
        // a ByteArray, not a String. pcIV and symkey are Strings even though the data is bytes.
        symmDecryptNoPageByte(businessNo, algorithm, encryptData, symkey, pcIV, object : ClientCertOperateCallbackByte {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: ByteArray) {
                // The last position carries the decrypted bytes. The lambda's own name for it is
                // decryptData.
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 数据解密（免弹框）
     * @param businessNo    业务请求流水号
     * @param algorithm     加密算法 SK_CBC_PADDING   SK_ECB_PADDING
     * @param encryptData   W密文
     * @param symkey    W/O对称密钥
     * @param certResultCallback ClientCertOperateCallback     解密结果
     */
    fun symmDecryptNoPage(
        businessNo: String,
        algorithm: String,
        encryptData: String,
        symkey: String,
        certResultCallback: ClientCertOperateCallback,
    )

    /**
     * 数据解密（免弹框）-kotlin
     * @param businessNo    业务请求流水号
     * @param algorithm     加密算法 SK_CBC_PADDING   SK_ECB_PADDING
     * @param encryptData   W密文
     * @param symkey    W/O对称密钥
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String,  decryptData: String) -> Unit     解密结果
     */
    fun symmDecryptNoPage(businessNo: String, algorithm: String, encryptData: String , symkey: String,  certResultCallback: (code: String, message: String, businessNo: String, certNo: String,  decryptData: String) -> Unit) {
        // The String form of decrypt has no pcIV parameter, unlike the byte form. The result is a
        // String in the data slot.
        symmDecryptNoPage(businessNo, algorithm, encryptData, symkey, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 对称数据加密（免弹框） byte
     * @param businessNo    业务请求流水号
     * @param algorithm     加密算法
     * @param data          DE原文
     * @param symkey    W/O对称密钥
     * @param pcIV  初始向量
     * @param certResultCallback ClientCertOperateCallbackByte     加密结果
     */
    fun symmEncryptNoPageByte(
        businessNo: String,
        algorithm: String,
        data: ByteArray,
        symkey: String,
        pcIV: String,
        certResultCallback: ClientCertOperateCallbackByte,
    )

    /**
     * 对称数据加密（免弹框） -kotlin byte
     * @param businessNo    业务请求流水号
     * @param algorithm     加密算法
     * @param data          DE原文
     * @param symkey    W/O对称密钥
     * @param pcIV  初始向量
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, encryptData: ByteArray) -> Unit     加密结果
     */
    fun symmEncryptNoPageByte(businessNo: String, algorithm: String, data: ByteArray , symkey: String, pcIV: String, certResultCallback: (code: String, message: String, businessNo: String, certNo: String,  encryptData: ByteArray) -> Unit) {
        // This has the same shape as the byte decrypt adapter. The lambda's encryptData receives
        // the interface's data bytes.
        symmEncryptNoPageByte(businessNo, algorithm, data, symkey, pcIV, object : ClientCertOperateCallbackByte {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: ByteArray) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 对称数据加密（免弹框）
     * @param businessNo    业务请求流水号
     * @param algorithm     加密算法 SK_CBC_PADDING   SK_ECB_PADDING
     * @param data          DE原文
     * @param symkey    W/O对称密钥
     * @param certResultCallback ClientCertOperateCallback     加密结果
     */
    fun symmEncryptNoPage(
        businessNo: String,
        algorithm: String,
        data: String,
        symkey: String,
        certResultCallback: ClientCertOperateCallback,
    )

    /**
     * 对称数据加密（免弹框） -kotlin
     * @param businessNo    业务请求流水号
     * @param algorithm     加密算法 SK_CBC_PADDING   SK_ECB_PADDING
     * @param data          DE原文
     * @param symkey    W/O对称密钥
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, encryptData: String) -> Unit     加密结果
     */
    fun symmEncryptNoPage(businessNo: String, algorithm: String, data: String , symkey: String,  certResultCallback: (code: String, message: String, businessNo: String, certNo: String,  encryptData: String) -> Unit) {
        // Note the shadowing in this wrapper. The onResult parameter data hides the outer data
        // argument, so the lambda gets the result, not the plaintext.
        symmEncryptNoPage(businessNo, algorithm, data, symkey, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 数字信封（免弹框密码）byte
     * @param pin      PIN字符串
     * @param businessNo    业务请求流水号
     * @param inputData         要加密的原文
     * @param cert          对端证书
     * @param certResultCallback ClientCertOperateCallbackByte     加密结果
     */
    fun makeEnvelopeNoPageByte(
        pin: String,
        businessNo: String,
        inputData: ByteArray,
        cert: String,
        certResultCallback: ClientCertOperateCallbackByte
    )

    /**
     * 数字信封（免弹框密码）-kotlin byte
     * @param pin      PIN字符串
     * @param businessNo    业务请求流水号
     * @param inputData         要加密的原文
     * @param cert          对端证书
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, encryptData: ByteArray) -> Unit     加密结果
     */
    fun makeEnvelopeNoPageByte(pin: String,
                           businessNo: String,
                           inputData: ByteArray,
                           cert: String,
                           certResultCallback: (code: String, message: String, businessNo: String, certNo: String, encryptData: ByteArray) -> Unit
    ) {
        // There is no algorithm or IV here. The envelope result returns as bytes through
        // ClientCertOperateCallbackByte.
        makeEnvelopeNoPageByte(pin, businessNo, inputData, cert, object : ClientCertOperateCallbackByte {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: ByteArray) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 数字信封（免弹框密码）
     * @param pin      PIN字符串
     * @param businessNo    业务请求流水号
     * @param inputData         要加密的原文
     * @param cert          对端证书(base64)
     * @param certResultCallback ClientCertOperateCallback     加密结果
     */
    fun makeEnvelopeNoPage(
        pin: String,
        businessNo: String,
        inputData: String,
        cert: String,
        certResultCallback: ClientCertOperateCallback
    )

    /**
     * 数字信封（免弹框密码）-kotlin
     * @param pin      PIN字符串
     * @param businessNo    业务请求流水号
     * @param inputData         要加密的原文
     * @param cert          对端证书(base64)
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, encryptData: String) -> Unit     加密结果
     */
    fun makeEnvelopeNoPage(pin: String,
                           businessNo: String,
                           inputData: String,
                           cert: String,
                           certResultCallback: (code: String, message: String, businessNo: String, certNo: String, encryptData: String) -> Unit
    ) {
        // The String envelope result arrives in the data slot under the lambda name encryptData.
        makeEnvelopeNoPage(pin, businessNo, inputData, cert, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 数字信封（弹框） byte
     * @param businessNo    业务请求流水号
     * @param inputData      要加密的原文
     * @param cert           对端证书(base64)
     * @param certResultCallback ClientCertOperateCallbackByte     加密结果
     */
    fun makeEnvelopeWithPageByte(
        businessNo: String,
        inputData: ByteArray,
        cert: String,
        certResultCallback: ClientCertOperateCallbackByte
    )

    /**
     * 数字信封（弹框） -kotlin byte
     * @param businessNo    业务请求流水号
     * @param inputData      要加密的原文
     * @param cert           对端证书(base64)
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, encryptData: ByteArray) -> Unit     加密结果
     */
    fun makeEnvelopeWithPageByte(businessNo: String,
                             inputData: ByteArray,
                             cert: String,
                             certResultCallback: (code: String, message: String, businessNo: String, certNo: String, encryptData: ByteArray) -> Unit
    ) {
        // This is the byte envelope without a PIN parameter. The cert is still passed as a String.
        makeEnvelopeWithPageByte(businessNo, inputData, cert, object : ClientCertOperateCallbackByte {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: ByteArray) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 数字信封（弹框）
     * @param businessNo    业务请求流水号
     * @param inputData      要加密的原文
     * @param cert           对端证书(base64)
     * @param certResultCallback ClientCertOperateCallback     加密结果
     */
    fun makeEnvelopeWithPage(
        businessNo: String,
        inputData: String,
        cert: String,
        certResultCallback: ClientCertOperateCallback
    )

    /**
     * 数字信封（弹框）-kotlin
     * @param businessNo    业务请求流水号
     * @param inputData      要加密的原文
     * @param cert           对端证书(base64)
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, encryptData: String) -> Unit     加密结果
     */
    fun makeEnvelopeWithPage(businessNo: String,
                         inputData: String,
                         cert: String,
                         certResultCallback: (code: String, message: String, businessNo: String, certNo: String, encryptData: String) -> Unit
    ) {
        // This variant takes no PIN argument. The cert String is forwarded unchanged.
        makeEnvelopeWithPage(businessNo, inputData, cert, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 解开数字信封（免弹框密码）
     * @param pin      PIN字符串
     * @param businessNo    业务请求流水号
     * @param envelopedData     被加密数据
     * @param certResultCallback ClientCertOperateCallback     解密结果
     */
    fun openEnvelopeNoPage(
        pin: String,
        businessNo: String,
        envelopedData: String,
        certResultCallback: ClientCertOperateCallback
    )

    /**
     * 解开数字信封（免弹框密码）-kotlin
     * @param pin      PIN字符串
     * @param businessNo    业务请求流水号
     * @param envelopedData     被加密数据
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit     解密结果
     */
    fun openEnvelopeNoPage(pin: String,
                       businessNo: String,
                       envelopedData: String,
                       certResultCallback: (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit
    ) {
        // openEnvelope takes no cert parameter. The decrypted result comes back in the data slot.
        openEnvelopeNoPage(pin, businessNo, envelopedData, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 解开数字信封（免弹框密码） byte
     * @param pin      PIN字符串
     * @param businessNo    业务请求流水号
     * @param envelopedData  被加密数据
     * @param certResultCallback ClientCertOperateCallbackByte     解密结果
     */
    fun openEnvelopeNoPageByte(
        pin: String,
        businessNo: String,
        envelopedData: ByteArray,
        certResultCallback: ClientCertOperateCallbackByte
    )

    /**
     * 解开数字信封（免弹框密码）-kotlin byte
     * @param pin      PIN字符串
     * @param businessNo    业务请求流水号
     * @param envelopedData  被加密数据
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, data: ByteArray) -> Unit     解密结果
     */
    fun openEnvelopeNoPageByte(pin: String,
                           businessNo: String,
                           envelopedData: ByteArray,
                           certResultCallback: (code: String, message: String, businessNo: String, certNo: String, data: ByteArray) -> Unit
    ) {
        // The decrypted result is a ByteArray when the byte callback is used.
        openEnvelopeNoPageByte(pin, businessNo, envelopedData, object : ClientCertOperateCallbackByte {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: ByteArray) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 解开数字信封（弹框）
     * @param businessNo    业务请求流水号
     * @param envelopedData     被加密数据
     * @param certResultCallback ClientCertOperateCallback     解密结果
     */
    fun openEnvelopeWithPage(
        businessNo: String,
        envelopedData: String,
        certResultCallback: ClientCertOperateCallback
    )

    /**
     * 解开数字信封（弹框） -kotlin
     * @param businessNo    业务请求流水号
     * @param envelopedData     被加密数据
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit     解密结果
     */
    fun openEnvelopeWithPage(businessNo: String,
                         envelopedData: String,
                         certResultCallback: (code: String, message: String, businessNo: String, certNo: String, data: String) -> Unit
    ) {
        // This is the String variant without a PIN. Its result follows the same operate-callback
        // order.
        openEnvelopeWithPage(businessNo, envelopedData, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 解开数字信封（弹框） byte
     * @param businessNo    业务请求流水号
     * @param envelopedData  被加密数据
     * @param certResultCallback ClientCertOperateCallbackByte     解密结果
     */
    fun openEnvelopeWithPageByte(
        businessNo: String,
        envelopedData: ByteArray,
        certResultCallback: ClientCertOperateCallbackByte
    )

    /**
     * 解开数字信封（弹框）-kotlin byte
     * @param businessNo    业务请求流水号
     * @param envelopedData  被加密数据
     * @param certResultCallback (code: String, message: String, businessNo: String, certNo: String, data: ByteArray) -> Unit     解密结果
     */
    fun openEnvelopeWithPageByte(businessNo: String,
                             envelopedData: ByteArray,
                             certResultCallback: (code: String, message: String, businessNo: String, certNo: String, data: ByteArray) -> Unit
    ) {
        // Input and output are both ByteArray in this variant.
        openEnvelopeWithPageByte(businessNo, envelopedData, object : ClientCertOperateCallbackByte {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: ByteArray) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 申请证书（逐层引导一能）
     * @param certResultCallback ClientCertApplyCallback     证书申请结果
     */
    fun applyCertWithPage(
        certResultCallback: ClientCertApplyCallback
    )

    /**
     * 申请证书（逐层引导一能）-kotlin
     * @param certResultCallback (code: String, message: String, certNo: String, cert: String) -> Unit     证书申请结果
     */
    fun applyCertWithPage(
        certResultCallback: (code: String, message: String, certNo: String, cert: String) -> Unit
    ) {
        // Apply callbacks have only four arguments and no businessNo slot: code, message, certNo,
        // cert.
        applyCertWithPage(object : ClientCertApplyCallback {
            override fun onResult(code: String, message: String, certNo: String, cert: String) {
                certResultCallback(code, message, certNo, cert)
            }
        })
    }

    /**
     * 申请证书（指定页面）
     * @param userCertInfo  用户信息
     * @param certResultCallback ClientCertApplyCallback     证书申请结果
     */
    fun applyCertWithSetPinPage(
        userCertInfo: UserCertInfo,
        certResultCallback: ClientCertApplyCallback
    )

    /**
     * 申请证书（指定页面）-kotlin
     * @param userCertInfo  用户信息
     * @param certResultCallback (code: String, message: String, certNo: String, cert: String) -> Unit     证书申请结果
     */
    fun applyCertWithSetPinPage(
        userCertInfo: UserCertInfo,
        certResultCallback: (code: String, message: String, certNo: String, cert: String) -> Unit
    ) {
        // userCertInfo is non-null here and in applyCertNoPage. It is forwarded by reference.
        applyCertWithSetPinPage(userCertInfo, object : ClientCertApplyCallback {
            override fun onResult(code: String, message: String, certNo: String, cert: String) {
                certResultCallback(code, message, certNo, cert)
            }
        })
    }

    /**
     * 申请证书（静默）
     * @param pin   pin码
     * @param userCertInfo  用户信息
     * @param certResultCallback ClientCertApplyCallback     证书申请结果
     */
    fun applyCertNoPage(
        pin: String,
        userCertInfo: UserCertInfo,
        certResultCallback: ClientCertApplyCallback
    )

    /**
     * 申请证书（静默）-kotlin
     * @param pin   pin码
     * @param userCertInfo  用户信息
     * @param certResultCallback (code: String, message: String, certNo: String, cert: String) -> Unit     证书申请结果
     */
    fun applyCertNoPage(
        pin: String,
        userCertInfo: UserCertInfo,
        certResultCallback: (code: String, message: String, certNo: String, cert: String) -> Unit
    ) {
        // The PIN and userCertInfo are forwarded unchanged, and the four-argument apply order is
        // kept.
        applyCertNoPage(pin, userCertInfo, object : ClientCertApplyCallback {
            override fun onResult(code: String, message: String, certNo: String, cert: String) {
                certResultCallback(code, message, certNo, cert)
            }
        })
    }

    /**
     * 获取最新证书Sn
     * @param businessNo    业务请求流水号
     * @param userCertInfo  用户信息
     * @param certResultCallback ClientCertOperateCallback     新证书
     */
    fun getLastCertSN(
        businessNo: String,
        userCertInfo: UserCertInfo?,
        certResultCallback: ClientCertOperateCallback
    )

    /**
     * 获取最新证书Sn -kotlin
     * @param businessNo    业务请求流水号
     * @param userCertInfo  用户信息
     * @param certResultCallback (code: String, message: String, businessNo: String, certSn: String,serialNumber: String) -> Unit     新证书
     */
    fun getLastCertSN(
        businessNo: String,
        userCertInfo: UserCertInfo?,
        certResultCallback: (code: String, message: String, businessNo: String, certSn: String, serialNumber: String) -> Unit
    ) {
        // userCertInfo is nullable here, and null is forwarded. The lambda's certSn and
        // serialNumber receive the interface's certNo and data by position.
        getLastCertSN(businessNo, userCertInfo, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 冻结所有证书密钥
     * @param businessNo    业务请求流水号
     * @param userCertInfo  用户信息
     * @param certResultCallback ClientCertOperateCallback     结果
     */
    fun frozenInAllCertKey(
        businessNo: String,
        userCertInfo: UserCertInfo?,
        certResultCallback: ClientCertOperateCallback
    )

    /**
     * 冻结所有证书密钥-kotlin
     * @param businessNo    业务请求流水号
     * @param userCertInfo  用户信息
     * @param certResultCallback (code: String, message: String, businessNo: String, certSn: String,serialNumber: String) -> Unit     结果
     */
    fun frozenInAllCertKey(
        businessNo: String,
        userCertInfo: UserCertInfo?,
        certResultCallback: (code: String, message: String, businessNo: String, certSn: String, serialNumber: String) -> Unit
    ) {
        // This mirrors getLastCertSN. A null userCertInfo passes through, and certSn and
        // serialNumber map to certNo and data.
        frozenInAllCertKey(businessNo, userCertInfo, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 免弹框重置PIN
     * @param pin      PIN字符串
     * @param newPin        最新PIN
     * @param certResultCallback ClientCertOperateCallback     结果
     */
    fun motifyPinNoPage(
        pin: String,
        newPin: String,
        certResultCallback: ClientCertOperateCallback
    )

    /**
     * 免弹框重置PIN-kotlin
     * @param pin      PIN字符串
     * @param newPin        最新PIN
     * @param certResultCallback (code: String, message: String, businessNo: String, certSn: String,serialNumber: String) -> Unit     结果
     */
    fun motifyPinNoPage(
        pin: String,
        newPin: String,
        certResultCallback: (code: String, message: String, businessNo: String, certSn: String, serialNumber: String) -> Unit
    ) {
        // The call takes no businessNo argument, yet the callback still has a businessNo slot.
        // That slot holds whatever the implementation reports.
        motifyPinNoPage(pin, newPin, object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 弹框重置PIN
     * @param certResultCallback ClientCertOperateCallback     结果
     */
    fun motifyPinWithPage(
        certResultCallback: ClientCertOperateCallback
    )

    /**
     * 弹框重置PIN-kotlin
     */
    fun motifyPinWithPage(
        certResultCallback: (code: String, message: String, businessNo: String, certSn: String, serialNumber: String) -> Unit
    ) {
        // The lambda names certSn and serialNumber are only labels. The values are the interface's
        // certNo and data in that order.
        motifyPinWithPage(object : ClientCertOperateCallback {
            override fun onResult(code: String, message: String, businessNo: String, certNo: String, data: String) {
                certResultCallback(code, message, businessNo, certNo, data)
            }
        })
    }

    /**
     * 释放SDK资源  建议释放sdk内部的资源.
     */
    fun release()
}
