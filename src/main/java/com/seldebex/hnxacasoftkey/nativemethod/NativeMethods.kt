/*
 * Binds Kotlin declarations to functions in the native library seldebex-lib through JNI. The
 * functions cover certificates, seals, key pairs, signing, hashing, envelopes and symmetric
 * encryption. Each external method is resolved by JNI naming to a native symbol built from this
 * package, class and method name. Renaming any of them therefore breaks the binding with
 * UnsatisfiedLinkError at the first call. Methods are called through an instance, whose
 * construction loads the library. The ByteArray variants take caller-allocated output arrays and
 * IntArray holders, while the String variants return their results directly.
 */
package com.seldebex.hnxacasoftkey.nativemethod

class NativeMethods {
    /**
     * Runs on every construction. The JVM loads a given library once per class loader and ignores
     * later calls. A missing library throws UnsatisfiedLinkError here rather than later at a
     * method call.
     */
    init {
        // 加载软证书原生库
        System.loadLibrary("seldebex-lib")
    }

    external fun ksSetProv(
        bstrProv: String,
        lAlg: Int,
        params: Array<String>
    ): Int

    external fun ksSetProvNoVertify(
        bstrProv: String,
        lAlg: Int,
        params: Array<String>
    ): Int

    external fun ksSetSealToToKey(
        bstrFile: ByteArray,
        iFileLen: Int
    ): Int

    external fun ksSetParam(bstrParamName: String, bstrParamData: String): Int

    external fun ksOpenApp(): Int

    external fun ksOpenEnvelope(bstrEnvelope: String): String

    external fun ksGetVersion():String

    /**
     * Arrays are passed as JNI references, so native code can write results into r, s and the
     * other arrays in place. Lengths travel as separate Int arguments, apart from each array's
     * real size.
     */
    external fun ksPrivKeySign(digest: ByteArray, digestlen: Int, sm2_prikey: ByteArray, prikeylen: Int,
            r:ByteArray,s:ByteArray,rand:ByteArray):Int

    external fun ksServVerify(digest: ByteArray,digestlen: Int,pubkey: ByteArray,pubkeylen: Int,r:ByteArray,s:ByteArray):Int

    /**
     * bstrSealInfo1Len is an IntArray rather than an Int because JNI cannot write back into a
     * primitive argument. Only an array lets native code report a length to the caller.
     */
    external fun ksGetInfoFromSeal(bstrSealData:ByteArray,bstrSealDatalen:Int,iType:Int,bstrSealInfo:ByteArray,bstrSealInfo1Len:IntArray):Int

    external fun ksGetSealList(bstrSealListData: ByteArray):Int

    external fun ksGetSeal(bstrSealID:ByteArray,bstrSealInfo:ByteArray,p2:IntArray):Int

    external fun ksGetCert(lType:Int):String

    external fun ksMakeEnvelope(bstrOriData: String, bstrBase64Cert: String): String

    external fun ksPrivKeyDecrypt(cipher:ByteArray,cipherLen:Int,pcPriKey:ByteArray,
                         pcPriKeyLen :Int,plaintext:ByteArray,plaintextLen:IntArray):Int

    external fun ksVerifyP7SignData(bstrP7SignData:String):Int

    external fun ksGetParam(bstrParamName:String):String

    external fun ksDeleteApp():Int

    external fun ksGetCertInfo(bstrCert: String, lType: Int): String

    external fun ksGenRandom(b:ByteArray,lLen:Int):Int

    external fun ksHashData( bstrInData:String,lAlg:Int):String

    external fun ksChangePin(oldPin: String, newPin: String): Int

    /**
     * Both key buffers and both IntArray length holders can be filled by the native side. The
     * caller allocates them before the call.
     */
    external fun ksKeyPairGen(pcPriKey:ByteArray,pcPriKeyLen:IntArray, pcPubKey:ByteArray, pcPubKeyLen:IntArray):Int

    external fun ksGenKeyPair():String

    external fun ksMakeEnvelopeByte(pcInData:ByteArray,pcInDataLen:Int,pcCert:ByteArray,
                    pcCertLen:Int,pcEnvelope:ByteArray,p5:IntArray):Int

    external fun ksSignData( bstrInData:String,lHashAlg:Int):String

    external fun ksPubkeyEncrypt(pcInData:ByteArray,p1:Int,pubkey:ByteArray,pubkeylen:Int,
                                 cipher:ByteArray,cipherLen:IntArray, rand:ByteArray):Int

    /**
     * lSymmAlg is a Long here but an Int in ksSymmEncrypt and ksSymmDecrypt. The Kotlin type sets
     * the JNI signature (jlong versus jint), so it has to match the native declaration.
     */
    external fun ksSymmDecryptByte(pcEncData:ByteArray,pcEncDataLen:Int,pcIV:ByteArray,pcIVLen:Int,pcKey:ByteArray,
                      pcKeyLen:Int,lSymmAlg:Long,
                      pcOriData:ByteArray,pcOriDataLen:IntArray):Int

    external fun ksSoftKeySymmDecrypt(pucEncData:ByteArray,uiEncDataLen:Int,pcIV:ByteArray,pcIVLen:Int,pucKey:ByteArray,
                                      uiKeyLen:Int,pucOutData:ByteArray,puiOutDataLen:IntArray):Int
    external fun ksSoftKeySymmEncrypt(pucInData:ByteArray,uiInDataLen:Int,pcIV:ByteArray,pcIVLen:Int,pucKey:ByteArray,
                            uiKeyLen:Int,pucEncData:ByteArray,puiEncDataLen:IntArray):Int

    external fun ksHashDataByte(pcInData:ByteArray,pcInDataLen:Int,iAlgId:Int,pcHashData:ByteArray,pcHashDataLen:IntArray):Int


    external fun ksOpenEnvelopeByte(pcEnvelope:ByteArray,pcEnvelopeLen:Int,pcOriData:ByteArray,pcOriDataLen:IntArray):Int

    external fun ksImportP12Cert(lCertType:Int,bstrBase64P12Cert:String,bstrPin:String): Int

    /**
     * These take no arguments, so whatever they return comes from state held on the native side
     * rather than from the caller.
     */
    external fun ksGetLastErrorCode():Int
    external fun ksGetLastErrorMsg():String

    external fun ksGetCertInfoByOid(bstrCert: String, bstrOid: String):String

    external fun ksSaveCert(bstrSignCert: String,bstrEncCert: String,bstrEncKey: String):Int

    external fun ksSaveCertChain(bstrP7CertChain: String): Int

    external fun ksSymmEncrypt(bstrOriData: String,bstrKey: String,lSymmAlg: Int):String

    /**
     * Like ksSymmDecryptByte, this takes lSymmAlg as a Long. p8 is the IntArray through which
     * native code can write back a length for pcEncData.
     */
    external fun ksSymmEncryptByte(pcOriData: ByteArray,pcOriDataLen: Int,pcIV: ByteArray,pcIVLen: Int,pcKey: ByteArray,
                                   pcKeyLen: Int,lSymmAlg: Long,
                                   pcEncData: ByteArray,p8: IntArray):Int
    external fun ksSymmDecrypt( bstrEncData: String,bstrKey: String,lSymmAlg: Int):String

    external fun ksSignHashData(bstrInData: ByteArray):String
    external fun ksSignHashDataByte(pcInHashData: ByteArray,pcInHashDataLn: Int,pcSignData: ByteArray,p3: IntArray):Int

    external fun ksMakeP10(bstrDn: String,lHashAlg: Int):String

    external fun ksHashFile(bstrFile: String,lAlg: Int):String


    external fun ksVerifySignData(bstrInData: String,bstrSignData: String,bstrCert: String,lHashAlg: Int):Int

    /**
     * The parameters map by position onto the native signature. Only hashdatalen is an IntArray,
     * so it is the one length the native code can write back. The other lengths are plain Int
     * inputs.
     */
    external fun ksSM3Hash(input:ByteArray,
                  inputlen: Int,
                  public_key: ByteArray,
                  publickeylen: Int,
                  signer_ID: ByteArray,
                  signerIDlen: Int,
                  hash_value: ByteArray,
                  hashdatalen: IntArray):Int

    external fun test1():String

    external fun test2():String

}
