// Stand-ins for the seldebex CA SDK's helper classes (the SDK's own jar is not here): logging,
// view look-up, input checks, the package check, QR-code bitmaps, hex and the one-way coding of the user
// id and password that the page host sends to the key store.
package com.seldebex.commonlibsinterface.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Log
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.security.MessageDigest

object LogUtil {
    @JvmStatic fun log(message: String?) {
        Log.d("seldebex", message ?: "")
    }

    @JvmStatic fun log(context: Any?, tag: String?, message: String?) {
        Log.d(tag ?: "seldebex", message ?: "")
    }
}

object ViewUtil {
    @JvmStatic fun <T : View> findView(id: Int, activity: Activity): T? = activity.findViewById(id)
    @JvmStatic fun <T : View> find(id: Int, parent: View?): T? = parent?.findViewById(id)
    @JvmStatic fun <T : View> find(id: Int, activity: Activity): T? = activity.findViewById(id)
}

object CodeValidator {
    /** Digits only (and at least one). */
    @JvmStatic fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it in '0'..'9' }
    /** A verification code: six digits. */
    @JvmStatic fun isValid(text: String?): Boolean = isNumeric(text) && text!!.length == 6
    /** A mainland mobile number: 11 digits starting with 1. */
    @JvmStatic fun isMobilePhone(text: String?): Boolean = text != null && Regex("1\\d{10}").matches(text)
}

object PackageUtil {
    /** Whether the app may use the SDK's pages: a package name is set. */
    @JvmStatic fun isValid(packageName: String?): Boolean = !packageName.isNullOrEmpty()
}

object ImageUtil {
    /** The QR code of the text, black on white. */
    @JvmStatic
    @Throws(WriterException::class)
    fun loadBitmap(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    /** The second bitmap drawn in the middle of the first. */
    @JvmStatic fun merge(base: Bitmap?, overlay: Bitmap?): Bitmap? {
        if (base == null || overlay == null) return base
        val result = base.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawBitmap(overlay, (base.width - overlay.width) / 2f, (base.height - overlay.height) / 2f, null)
        return result
    }
}

object HexUtil {
    @JvmStatic fun toHex(bytes: ByteArray): String = bytes.joinToString("") { String.format("%02x", it.toInt() and 0xFF) }
}

object CryptoUtil {
    /** SHA-256 of the text, as hex ("" for ""). */
    @JvmStatic fun encrypt(text: String): String =
        if (text.isEmpty()) "" else HexUtil.toHex(MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)))

    @JvmStatic fun encryptPassword(text: String): String = encrypt(text)
}
