/*
 * Holds string tags that name SDK operations, such as scanning a code, signing data or managing
 * certificates. They sit in a named companion object, so Kotlin reads them as Flag.SCAN_CODE
 * without an instance, and each is a var that can be reassigned at runtime.
 */
package com.seldebex.hnxacasdk.bean

class Flag {
    companion object FlagCompanion {
        var SCAN_CODE: String = "TO_SCAN_CODE"
        var APPLY_CERT: String = "TO_APPLY_CERT"
        @JvmField
        var HASH_DATA: String = "TO_HASH_DATA"
        var SYMM_ENCRYPT: String = "TO_SYMM_ENCRYPT"
        var SYMM_DECRYPT: String = "TO_SYMM_DECRYPT"
        var ASY_ENCRYPT: String = "TO_ASY_ENCRYPT"
        var ASY_DECRYPT: String = "TO_ASY_DECRYPT"
        var MAKE_ENVELOPE: String = "TO_MAKE_ENVELOPE"
        var OPEN_ENVELOPE: String = "TO_OPEN_ENVELOPE"
        var SIGN_DATA: String = "TO_SIGN_DATA"
        var SIGN_DATA_P7: String = "TO_SIGN_DATA_P7"
        var GET_CERT: String = "TO_GET_CERT"
        var UN_REGISTER: String = "TO_UN_REGISTER"
        var MOTIFY_PIN: String = "TO_MOTIFY_PIN"
        var SIGN_HASH_DATA: String = "TO_SIGN_HASH_DATA"
        var SIGN_HASH_DATA_P7: String = "TO_SIGN_HASH_DATA_P7"
        var GENERATOR_QR_CODE: String = "TO_GENERATOR_QR_CODE"
        var DELETE_ALL_CERT: String = "TO_DELETE_ALL_CERT"
        var OCR_ID_CARD: String = "TO_OCR_ID_CARD"
        var LIVENESS_CHECK: String = "TO_LIVENESS_CHECK"
        var FACE_compare: String = "TO_FACE_compare"
        var SELF_CHECK: String = "TO_SELF_CHECK"
        var GENERATOR_KEYPAIR: String = "TO_GENERATOR_KEYPAIR"
        var DELETE_APP: String = "TO_DELETE_APP"
        var FROZEN_IN_ALL_CERT_KEY: String = "TO_FROZEN_IN_ALL_CERT_KEY"
        var GET_LAST_CERT_SN: String = "TO_GET_LAST_CERT_SN"
    }

    /**
     * 生成真随机数
     */
    internal var GEN_RANDOM: String = "TO_GEN_REAL_RANDOM"
}
