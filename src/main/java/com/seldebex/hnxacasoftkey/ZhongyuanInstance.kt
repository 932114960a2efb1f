/*
 * Implements the PageBridge operations for a soft key by handing each call's arguments to a task
 * object. That task becomes the block of a coroutine started with GlobalScope.launch on
 * Dispatchers.Main. Every override except reportUnsupportedAsym and reportUnsupportedEncrypt works
 * this way and returns at once, so results reach the caller only through the callback it passed
 * in, which carries the process code, business number, result code, message and payload. Those two
 * exceptions call their callback synchronously with a fail result. The class keeps no mutable
 * fields, and a few tasks receive the instance itself as this. The companion object adds
 * standalone helpers: a file existence check, Base64-to-bitmap decoding, and writing a bitmap as
 * PNG into a directory under external storage built from the request's deviceName and
 * thirdAppSupperPackageName.
 */
package com.seldebex.hnxacasoftkey

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.seldebex.commonlibsinterface.bridge.PageBridge
import com.seldebex.commonlibsinterface.bean.CertRequestInfo
import com.seldebex.commonlibsinterface.bean.PageBean
import com.seldebex.commonlibsinterface.bean.ResultCodeText
import com.seldebex.commonlibsinterface.bean.ServerInfo
import com.seldebex.hnxacasdk.bean.SealInfo
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Built with a Context argument while also extending AppCompatActivity. Only SealWithVcodeTask,
 * RequestCertTask and GetSealInfoTask receive the instance; every other task gets just the request
 * data and the callback.
 */
class ZhongyuanInstance(private val ctx: Context) :
    AppCompatActivity(),
    PageBridge {


    /**
     * Helpers that need no instance, so other code can call them on the class directly.
     */
    companion object {
        /**
         * 文件路径是否存在
         * @return 文件存在返回true,否则返回false
         */
        fun fileExists(strFile: String): Boolean {
            // Any exception while building or probing the File yields false, so a missing file and
            // a path that cannot be checked look the same to the caller.
            return try {
                val f = File(strFile)
                f.exists()
            } catch (ex: Exception) {
                false
            }
        }

        /**
         * True only when target lies strictly below base. The separator is appended to base's
         * canonical path so that a sibling such as "/x/ab" is not taken as inside "/x/a", and a
         * target equal to base fails. For example, base "/s" and target "/s/c" gives
         * "/s/c".startsWith("/s/"), which is true. canonicalPath resolves ".." segments and links
         * first, and an IOException from that resolution counts as outside.
         */
        private fun isInside(base: File, target: File): Boolean {
            return try {
                target.canonicalPath.startsWith(base.canonicalPath + File.separator)
            } catch (e: IOException) {
                false
            }
        }

        /**
         * Returns null in two ways: a malformed Base64 string throws IllegalArgumentException,
         * which is caught and logged, and bytes that are not a decodable image make
         * BitmapFactory.decodeByteArray return null without throwing.
         */
        fun decodeBitmap(string: String): Bitmap? {
            return try {
                val bytes: ByteArray = Base64.decode(string, android.util.Base64.DEFAULT)
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 保存
         * @param bitmap 图像
         * @param paramsBean 操作信息
         */
        fun saveBitmap(
            bitmap: Bitmap?,
            paramsBean: CertRequestInfo,
            picType: String
        ): Pair<Boolean, String > {
            // deviceName must have at least three underscore-separated parts, because the third
            // one becomes the directory prefix. For example, "a_b_c_d" gives "c". With fewer
            // parts, list[2] throws IndexOutOfBoundsException, which escapes to the caller because
            // it happens before the try block.
            val list = paramsBean.deviceName.split("_")
            // Root of the target tree, with a trailing slash so the plain string concatenation
            // below forms valid paths.
            val filedir = Environment.getExternalStorageDirectory().toString() + "/"
            val perfix = list[2]
            val dir = paramsBean.thirdAppSupperPackageName
            // File name is the package name, a dot, then picType. For example, package "pkg" with
            // picType "seal" gives "pkg.seal".
            val file = "${paramsBean.thirdAppSupperPackageName}.${picType}"
            val baos = ByteArrayOutputStream()
            // A null bitmap throws NullPointerException here, outside the try, so callers must
            // pass a decoded image. PNG is lossless, so the quality argument of 100 does not
            // change the output.
            bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val it: ByteArray = baos.toByteArray()

            // Traced example: root "/storage/emulated/0/", prefix "c" and package "pkg" give
            // "/storage/emulated/0/c/pkg/", with the file "pkg.seal" inside it.
            val path = filedir + perfix + "/" + dir + "/"
            val filepic = File(path)
            val fFile = File(filepic, file)
            val baseDir = File(filedir)
            val prefixDir = File(baseDir, perfix)
            // Each level must sit strictly inside the one above, so a prefix or package name that
            // resolves elsewhere through ".." is rejected before anything is created. An empty
            // name is rejected as well: an empty prefix makes prefixDir resolve to baseDir, which
            // fails the strict check. Rejection returns (false, "") without touching the disk.
            if (!isInside(baseDir, prefixDir) || !isInside(prefixDir, filepic) || !isInside(filepic, fFile)) {
                return Pair(false, "")
            }
            // The result of mkdirs is not checked. If the directories cannot be made, the
            // FileOutputStream constructor throws below, and the catch block turns that into
            // (false, "").
            if (!filepic.exists()) filepic.mkdirs()
            var fos: FileOutputStream? = null
            return try {
                // The PNG bytes are already in memory, and they are copied to the file through a
                // 1024-byte buffer.
                val fin = ByteArrayInputStream(it)
                fos = FileOutputStream(fFile)
                val buffer = ByteArray(1024)
                var entry: Int = -1
                // 读取一块数据并记录长度
                while ({ entry = fin.read(buffer); entry }() != -1) {
                    fos.write(buffer, 0, entry)
                }
                // On success the caller receives the written file's path, for example
                // "/storage/emulated/0/c/pkg/pkg.seal".
                Pair(true, fFile.path)
            } catch (e: Exception) {
                e.printStackTrace()
                Pair(false, "")
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * 客户端加密数据(pin码阻塞)
     *
     * @param index      证书序号
     * @param encryptData (hex)待加密数据
     * @param symkey     (hex)对称Key密文密文
     * @param paramsBean 关联信息
     * @return 加密数据
     */
    override fun decryptData(
        paramsBean: CertRequestInfo,
        index: Int,
        encryptData: String,
        symkey: String,
        certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit,
    ) {
        // Returns before decryption happens. Note the argument order: index moves after symkey
        // when the task is built, unlike the method's parameter order. GlobalScope ties the
        // coroutine to no lifecycle, so it keeps running after the caller goes away.
        GlobalScope.launch(Dispatchers.Main,
            block = DecryptDataTask(paramsBean, encryptData, symkey, index, certResultCallback))
    }



    /**
     * 验证待签数据并进行P7class签名的接口(pin码阻塞)
     *
     * @param paramsBean 关联信息
     * @param inputData  待签名数据明文
     * @param cert       base64encode签名证书信息
     * @return 签名数据
     */
    override fun encryptWithCert(paramsBean: CertRequestInfo, inputData: String, cert: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) {
        // The signing certificate string is forwarded unchanged alongside the plaintext; the
        // outcome comes only through certResultCallback.
        GlobalScope.launch(Dispatchers.Main,
            block = SignDataTask(paramsBean, inputData, cert, certResultCallback))
    }

    /**
     * 修改USBKEY的用户口令
     *
     * @param paramsBean 关联信息
     * @param newPin     新pin
     */
    override fun changePin(paramsBean: CertRequestInfo, newPin: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) {
        // The new PIN goes straight into ChangePinTask with no checks made here.
        GlobalScope.launch(Dispatchers.Main,
            block = ChangePinTask(paramsBean, newPin, certResultCallback))
    }


    /**
     * 使用指定证书对hash值进行摘要后签名(pin码阻塞)
     * @param paramsBean 关联信息
     * @param hashData   hash值
     * @return 签名数据RawSign
     */
    override fun signHash(paramsBean: CertRequestInfo, hashData: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) {
        // SignHashTask takes hashData first and paramsBean second, the reverse of most tasks in
        // this class, so keep that order when editing.
        GlobalScope.launch(Dispatchers.Main,
            block = SignHashTask(hashData, paramsBean, certResultCallback))
    }

    /**
     *
     * @param paramsBean CertRequestInfo
     * @param id String
     * @param getCityCallback Function5<String, String, String, String, String, Unit>
     */
    override fun getCity(
        paramsBean: CertRequestInfo,
        id: String,
        getCityCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit
    ) {
        // Same dispatch pattern, reporting through getCityCallback instead of a certificate
        // callback.
        GlobalScope.launch(Dispatchers.Main,
            block = GetCityTask(paramsBean, id, getCityCallback))
    }


    override fun sealWithVcode(
        paramsBean: CertRequestInfo, vcode: String,
        sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit
    ) {
        // Passes this as well as the request, so the task can work with this instance.
        GlobalScope.launch(Dispatchers.Main,
            block = SealWithVcodeTask( this, paramsBean, vcode, sealResultCallback))
    }


    /**
     * 查询签章项
     * @param paramsBean 关联信息
     * @param item       检索印章项，如：PIC
     * @return json对象，包含数据，没有返回null，key为item: 检索印章项的值，例如：PIC
     */
    override fun getSealItem(
        paramsBean: CertRequestInfo, item: String,
        sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit
    ) {
        // The item key, for example PIC, is forwarded as given to GetSealItemTask.
        GlobalScope.launch(Dispatchers.Main,
            block = GetSealItemTask(paramsBean, item, sealResultCallback))
    }

    /**
     * 申请证书
     * @param paramsBean 关联信息
     * @return 申请结果
     */
    override fun requestCert(
        paramsBean: CertRequestInfo, userCertInfo: ServerInfo,
        certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String) -> Unit
    ) {
        // Its callback has four parameters and no data argument, unlike most operations here. The
        // task also receives this.
        GlobalScope.launch(Dispatchers.Main,
            block = RequestCertTask( this, paramsBean, userCertInfo, certResultCallback))
    }

    /**
     * 非对称加密(尚未实现,回调提示改用makeEnvelope)
     * @param asyKey 加密的数据
     * @param inputData base64格式
     */
    override fun reportUnsupportedAsym(
        paramsBean: CertRequestInfo, asyKey: String, inputData: String,
        certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit
    ) {
        // No coroutine is started: the callback runs immediately on the caller's thread, with the
        // asymEncrypt request type, a fail code and a message pointing to makeEnvelope.
        return certResultCallback(PageBridge.RequestTypeCode.asymEncrypt(),paramsBean.businessNo, ResultCodeText.failCode(),ResultCodeText.failMsg(),"该接口尚未实现,建议使用makeEnvelope代替");
    }

    /**
     * 使用指定证书对原文数据或者hash值进行摘要后签名(pin码阻塞)
     * @param paramsBean 关联信息
     * @param data       待签名数据，原文或摘要
     * @return 签名数据RawSign
     */
    override fun signData(
        paramsBean: CertRequestInfo, data: String,
        certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit
    ) {
        // Data may be plaintext or a digest, as the doc says, and it is passed through unchanged
        // to SignDataAsyncTask.
        GlobalScope.launch(Dispatchers.Main,
            block = SignDataAsyncTask(paramsBean, data, certResultCallback))
    }


    /**
     * 获取USBKEY内的所有签名key列表
     *
     * @param paramsBean 关联信息
     * @return 证书列表标识json数组[{name:名称,index:序号},...]加上三个参数userName,cert,singnCert
     */
    override fun getSealList(paramsBean: CertRequestInfo, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) {
        // The seal list is delivered later through sealResultCallback, not returned from this
        // method.
        GlobalScope.launch(Dispatchers.Main,
            block = GetSealListTask(paramsBean, sealResultCallback))
    }


    /**
     * 获取摘要
     *
     * @param paramsBean 关联信息
     * @param algorithm  hash算法类型MD5/SHA1/SHA256/SM3...
     * @param data       (hex)待加密数据
     * @return (hex)摘要数据
     */
    override fun digestData(
        paramsBean: CertRequestInfo,
        algorithm: String,
        data: String,
        certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit,
    ) {
        // DigestDataTask takes data before algorithm, the reverse of this method's parameter
        // order; swapping them would pass the algorithm name as the data.
        GlobalScope.launch(Dispatchers.Main,
            block = DigestDataTask(paramsBean, data, algorithm, certResultCallback))
    }

    /**
     * P10类型解密接口(pin码阻塞)
     *
     * @param paramsBean    关联信息
     * @param envelopedData 密文
     * @return PKCS10解密后的数据
     */
    override fun decryptEnvelope(paramsBean: CertRequestInfo, envelopedData: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) {
        // Enveloped ciphertext is forwarded as a String. decryptEnvelopeBytes is the byte-array
        // counterpart.
        GlobalScope.launch(Dispatchers.Main,
            block = DecryptEnvelopeTask(paramsBean, envelopedData, certResultCallback))
    }

    /**
     * 二进制批量摘要签名接口(可免pin码调用,使用二进制)
     * @param paramsBean 关联信息
     * @param hashData   数据摘要数组
     * @return Base64格式的随机抽取的证书
     */
    override fun signBytes(paramsBean: CertRequestInfo, hashData: ByteArray, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) {
        // Takes raw digest bytes, but the result still arrives as a String in the callback.
        GlobalScope.launch(Dispatchers.Main,
            block = SignBytesTask(paramsBean, hashData, certResultCallback))
    }

    /**
     * 解密密钥                   (pin码阻塞)
     * @param index  证书序号
     * @param data       (hex)加密数据
     * @param symkey     包含IV向量的对称Key密文
     * @return (hex)解密后数据
     * @paramsBean 关联信息
     */
    override fun decryptSymKey(
        paramsBean: CertRequestInfo, index: Int, data: String, symkey: String,
        certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit
    ) {
        // As in decryptData, index is moved after symkey when DecryptSymKeyTask is constructed.
        GlobalScope.launch(Dispatchers.Main,
            block = DecryptSymKeyTask(paramsBean, data, symkey, index, certResultCallback))
    }

    /**
     * 选择证书
     * @param  index    选择的cert index
     * @param paramsBean 关联信息
     * @return 准备结果
     */
    override fun selectCert(paramsBean: CertRequestInfo,index: Int, certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) {
        // Only the index and request are passed on; selecting the certificate happens inside
        // SelectCertTask.
        GlobalScope.launch(Dispatchers.Main,
            block = SelectCertTask(paramsBean, index, certOperateCallback))
    }


    /**
     * 所有的证书完整信息
     *
     * @param paramsBean 关联信息
     * @return 证书列表json数组(包括完整的图片信息)[{NOTAFTER:2015/12/04-02:25:14,...},...]加上三个参数userName,cert,singnCert
     */
    override fun getCertList(paramsBean: CertRequestInfo, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) {
        // Reports through a callback named sealResultCallback, even though this operation lists
        // certificates.
        GlobalScope.launch(Dispatchers.Main,
            block = GetCertListTask(paramsBean, sealResultCallback))
    }

    /**
     * 非对称解密(尚未实现,回调提示改用openEnvelope)
     * @param encryptData base64格式
     */
    override fun reportUnsupportedEncrypt(paramsBean: CertRequestInfo, encryptData: String, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) {
        // Synchronous failure like reportUnsupportedAsym, but tagged with the asymDecrypt request
        // type and pointing to openEnvelope.
        return certResultCallback(PageBridge.RequestTypeCode.asymDecrypt(),paramsBean.businessNo, ResultCodeText.failCode(),ResultCodeText.failMsg(),"该接口尚未实现,建议使用openEnvelope代替");
    }

    /**
     * 验证待签数据并进行数字签名的接口(pin码阻塞)
     *
     * @param paramsBean 关联信息
     * @param hashData   待签名数据Hash值
     * @return 签名数据
     */
    override fun signDigest(
        paramsBean: CertRequestInfo, hashData: String,
        certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit
    ) {
        // Uses the seven-parameter callback, which carries cert and signCert in addition to the
        // signature data.
        GlobalScope.launch(Dispatchers.Main,
            block = SignDigestTask(hashData, paramsBean, certSignCallback))
    }

    /**
     * 验证待签数据并进行P7Detach的签名+印章签名的接口(pin码阻塞)
     *
     * @param paramsBean 关联信息
     * @param data       待签名数据
     * @return 签名数据
     */
    override fun signDataWithSeal(paramsBean: CertRequestInfo, data: String, certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit) {
        // Like signHash, the task receives data before paramsBean.
        GlobalScope.launch(Dispatchers.Main,
            block = SignDataWithSealTask(data, paramsBean, certSignCallback))
    }

    /**
     * 客户端二进制数据加密(pin码阻塞)
     *
     * @param index      证书序号
     * @param encryptData (hex)待加密数据
     * @param symkey     (hex)对称Key密文密文
     * @param pcIV       (hex)向量密文
     * @param paramsBean 关联信息
     * @return 加密数据
     */
    override fun decryptBytes(
        paramsBean: CertRequestInfo, index: Int, encryptData: ByteArray, symkey: ByteArray, pcIV: ByteArray,
        certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit
    ) {
        // Its callback delivers a nullable ByteArray instead of a String. IV, key and ciphertext
        // bytes are forwarded, with index placed after pcIV.
        GlobalScope.launch(Dispatchers.Main,
            block = DecryptBytesTask(paramsBean, encryptData, symkey, pcIV, index, certResultCallbackByte))
    }

    /**
     * 获取USBKEY内的某一个证书信息
     *
     * @param paramsBean 关联信息
     * @return index 证书Id
     */
    override fun getCertByIndex(paramsBean: CertRequestInfo, index: Int, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) {
        // The index is passed through unvalidated, so range handling is left to
        // GetCertByIndexTask.
        GlobalScope.launch(Dispatchers.Main,
            block = GetCertByIndexTask(paramsBean, index, certResultCallback))
    }

    /**
     * 获取二进制加密
     * @param data 待加密数据
     * @return 公钥算法加密的数据(hex)
     */
    override fun encryptBytes(paramsBean: CertRequestInfo, data: ByteArray, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) {
        // Byte input, but the result is reported as a String through certResultCallback.
        GlobalScope.launch(Dispatchers.Main,
            block = EncryptBytesTask(paramsBean, data, certResultCallback))
    }

    /**
     * 打开app
     * @param paramsBean 关联信息
     * @param openAppCallback 显示虚拟键盘操作回调
     */
    override fun openApp(paramsBean: CertRequestInfo, openAppCallback: (process: Int) -> Unit) {
        // openAppCallback receives only an Int progress value, not the five-field result.
        GlobalScope.launch(Dispatchers.Main,
            block = OpenAppTask(paramsBean, openAppCallback))
    }


    /**
     * 二进制验证待签数据并进行P7class签名的接口(可免pin码,使用二进制)
     *
     * @param paramsBean 关联信息
     * @param hashData   待签名数据
     * @return 签名数据
     */
    override fun signBytesWithCert(
        paramsBean: CertRequestInfo, hashData: ByteArray,
        certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit
    ) {
        // Reports through the seven-parameter signing callback, the same shape as signDigest and
        // signBytesDirect.
        GlobalScope.launch(Dispatchers.Main,
            block = SignBytesWithCertTask(paramsBean, hashData, certSignCallback))
    }



    /**
     * 获取二进制摘要
     *
     * @param paramsBean 关联信息
     * @param algorithm  hash算法类型MD5/SHA1/SHA256/SM3...
     * @param data       待加密数据
     * @return 摘要数据
     */
    override fun digestBytes(
        paramsBean: CertRequestInfo,
        algorithm: String,
        data: ByteArray,
        certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit,
    ) {
        // Same reordering as digestData: the data bytes come before the algorithm name in the
        // task's constructor.
        GlobalScope.launch(Dispatchers.Main,
            block = DigestBytesTask(paramsBean, data, algorithm, certResultCallback))
    }

    /**
     * 获取镜像文件当前证书
     * @param paramsBean 关联信息
     * @return index 证书Id
     */
    override fun getDefaultCert(paramsBean: CertRequestInfo, certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) {
        // Needs no arguments beyond the request itself.
        GlobalScope.launch(Dispatchers.Main,
            block = GetDefaultCertTask(paramsBean, certOperateCallback))
    }


    /**
     * 解密密钥          (可免pin码,使用二进制)
     * @param index  证书序号
     * @param data       加密数据
     * @param symkey     包含IV向量的对称Key密文
     * @paramsBean 关联信息
     */
    override fun decryptSymKeyBytes(
        paramsBean: CertRequestInfo, index: Int, data: ByteArray, symkey: ByteArray, pcIV: ByteArray,
        certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit
    ) {
        // Byte-array twin of decryptSymKey, with index placed after pcIV and a nullable ByteArray
        // result.
        GlobalScope.launch(Dispatchers.Main,
            block = DecryptSymKeyBytesTask(paramsBean, data, symkey, pcIV, index, certResultCallbackByte))
    }

    /**
     * 二进制验证待签数据并进行P7class签名的接口(pin码阻塞)
     *
     * @param paramsBean 关联信息
     * @param inputData  待签名数据
     * @param cert       base64encode签名证书信息
     * @return 签名数据
     */
    override fun signWithCertInfo(
        paramsBean: CertRequestInfo, inputData: ByteArray, cert: String,
        certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit
    ) {
        // The input is bytes and the certificate is a String; the result comes back as a nullable
        // ByteArray.
        GlobalScope.launch(Dispatchers.Main,
            block = SignWithCertInfoTask(paramsBean, inputData, cert, certResultCallbackByte))
    }

    /**
     * P10类型解密接口(pin码阻塞)
     *
     * @param paramsBean    关联信息
     * @param envelopedData 密文
     * @return PKCS10解密后的数据
     */
    override fun decryptEnvelopeBytes(paramsBean: CertRequestInfo, envelopedData: ByteArray, certResultCallbackByte: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: ByteArray?) -> Unit) {
        // Byte-array counterpart of decryptEnvelope, using the same nullable-ByteArray callback as
        // decryptBytes.
        GlobalScope.launch(Dispatchers.Main,
            block = DecryptEnvelopeBytesTask(paramsBean, envelopedData, certResultCallbackByte))
    }


    /**
     * 获取二进制摘要的签名
     * @param paramsBean 关联信息
     * @param data       待签名数据Hash值
     * @return 随机抽取的证书,算法,签名数据
     */
    override fun signBytesDirect(
        paramsBean: CertRequestInfo, data: ByteArray,
        certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, cert: String, signCert: String) -> Unit
    ) {
        // Reports through the seven-parameter signing callback.
        GlobalScope.launch(Dispatchers.Main,
            block = SignBytesDirectTask(paramsBean, data, certSignCallback))
    }

    /**
     * 验证带签数据Map,并生成p7detach签名
     *
     * @param paramsBean 关联信息
     * @param datas      待签名数据Map,key为数据标识_字符串，value为原文数据(hex)
     * @return 随机抽取的证书,算法,签名数据Map,key为数据标识_字符串，value为签名数据(hex)
     */
    override fun signMapData(paramsBean: CertRequestInfo, datas: Map<String, ByteArray>, certSignCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String, signedMap: Map<String, String>) -> Unit) {
        // The datas map is handed over as is, and its keys come back in signedMap with String
        // values.
        GlobalScope.launch(Dispatchers.Main,
            block = SignMapTask(paramsBean, datas, certSignCallback))
    }

    /**
     * 批量加密
     *
     * @param paramsBean 关联信息
     * @param datas      待加密数据Map,key为数据标识_字符串，value为原文数据(hex)
     * @return 加密后的数据(hex)
     */
    override fun encryptMap(paramsBean: CertRequestInfo, datas: Map<String, ByteArray>, certResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, signedMap: Map<String, ByteArray>) -> Unit) {
        // Its callback takes a Map<String, ByteArray> in place of a single data string.
        GlobalScope.launch(Dispatchers.Main,
            block = EncryptMapTask(paramsBean, datas, certResultCallback))
    }

    /**
     * 获取USBKEY内的指定类型证书信息
     * @param paramsBean 关联信息
     * @param certOperateCallback 操作数据回调
     * @return index 证书Id
     */
    override fun listCerts(paramsBean: CertRequestInfo, certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) {
        // Same dispatch pattern; the certificate listing is reported through certOperateCallback.
        GlobalScope.launch(Dispatchers.Main,
            block = ListCertsTask(paramsBean, certOperateCallback))
    }

    /**
     * 根据证书信息进行证书操作
     * @param paramsBean 关联信息
     * @param certInfo 证书信息,可为空
     * @param certOperateCallback 操作数据回调
     */
    override fun processCertInfo(paramsBean: CertRequestInfo, certInfo: ServerInfo?, certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) {
        // certInfo may be null and is forwarded unchanged, so ProcessCertInfoTask has to handle
        // the null case.
        GlobalScope.launch(Dispatchers.Main,
            block = ProcessCertInfoTask(paramsBean, certInfo, certOperateCallback))
    }

    /**
     *
     * @param paramsBean CertRequestInfo
     * @param certDetail [base64encode签名证书信息,certsn]
     * @param certOperateCallback Function5<String, String, String, String, String, Unit>
     */
    override fun getCertDetail(paramsBean: CertRequestInfo, certDetail: ServerInfo?, certOperateCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, data: String) -> Unit) {
        // certDetail is nullable, like certInfo in processCertInfo, and is passed through without
        // checks.
        GlobalScope.launch(Dispatchers.Main,
            block = GetCertDetailTask(paramsBean, certDetail, certOperateCallback))
    }

    /**
     * makeSeal 制作vcode
     * @param vcode vcode
     * @param userSealInfo 用户印章信息
     */
    override fun makeSeal(paramsBean: CertRequestInfo, vcode: String, userSealInfo: PageBean, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String) -> Unit) {
        // Its callback has four parameters, with no data argument, matching requestCert.
        GlobalScope.launch(Dispatchers.Main,
            block = MakeSealTask(paramsBean, vcode, userSealInfo, sealResultCallback))
    }

    /**
     * 获取印章信息,调用getSealInfo前需要先进行makeSeal已制作印章
     * @param paramsBean 关联信息
     * @return id,分辨率,img:true or false表示图片是否获取成功,印章照片
     */
    override fun getSealInfo(paramsBean: CertRequestInfo, sealResultCallback: (process: String, businessNo: String, resultCode: String, resultMsg: String, error: String, data: SealInfo?) -> Unit) {
        // The callback's last argument is a nullable SealInfo rather than a String, and the task
        // also receives this.
        GlobalScope.launch(Dispatchers.Main,
            block = GetSealInfoTask(this, paramsBean, sealResultCallback))
    }

}
