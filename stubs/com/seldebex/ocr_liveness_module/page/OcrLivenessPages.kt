// Stand-ins for the seldebex OCR / liveness module's pages (they run on the SenseTime OCR and
// liveness libraries and licence, which are not here): each page closes at once with the
// vendor's "licence file not found" result code (4), which the page host reports as a failure.
package com.seldebex.ocr_liveness_module.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

private const val LICENSE_NOT_FOUND = 4

class MotionLivenessActivity : AppCompatActivity() {
    companion object {
        /** Where the liveness page keeps its images (ends with a separator). */
        @JvmStatic
        val imageDir: String = System.getProperty("java.io.tmpdir", "/tmp") + "/seldebex_liveness/"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(LICENSE_NOT_FOUND)
        finish()
    }
}

class IdCardActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(LICENSE_NOT_FOUND)
        finish()
    }
}
