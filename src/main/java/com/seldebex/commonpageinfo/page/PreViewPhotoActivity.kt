/*
 * Shows a photo whose path comes from the BITMAP extra, or a default icon, and on commit passes
 * that path to BusinessLicenseOcr.recognize in a coroutine on the main dispatcher. The answer's
 * words and message return as extras with RESULT_OK after markFinished. Leaving through finish()
 * without that, as from the back arrow, returns result code -10 with a FINISH extra, and onResume
 * clears the finished flag each time the page comes back.
 */
package com.seldebex.commonpageinfo.page

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.seldebex.commonlibsinterface.util.LogUtil
import com.seldebex.commonlibsinterface.utils.ViewUtils
import com.seldebex.hnxacasdk.R
import com.sensetime.senseid.sdk.ocr.BusinessLicenseOcr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PreViewPhotoActivity : AppCompatActivity() {
    lateinit var preview: ImageView

    lateinit var btnBack: ImageView

    lateinit var commit: Button

    lateinit var progress: ProgressBar
    /**
     * Recognition endpoint passed to recognize on every commit.
     */
    val businessLicenseUrl =
        "https://v2-auth-api.visioncloudapi.com/ocr/business_license/stateless"
    var bitmapPath: String? = null
        private set
    var mode = 0
        private set

    var finished = false
        private set

    fun markFinished() {
        finished = true
    }

    override fun finish() {
        if (!finished) {
            val intent = intent
            intent.putExtra("FINISH", "1")
            // -10 differs from both RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell
            // this close apart.
            setResult(-10, intent)
            LogUtil.log("异常关闭页面，setresult,杀死loading")
        }
        super.finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.preview_photo_activity)
        bitmapPath = intent.getStringExtra("BITMAP")
        val intent = intent
        mode = intent.getIntExtra("TODO", 0)
        progress = ViewUtils.findView(R.id.progress, this)
        progress.setVisibility(View.GONE)
        preview = ViewUtils.findView(R.id.preview, this)
        // A null or empty path shows the default icon; otherwise the file at the path is decoded
        // and set as the view's background.
        if (!TextUtils.isEmpty(bitmapPath)) {
            preview.setBackground(BitmapDrawable.createFromPath(bitmapPath))
        } else {
            preview.setImageResource(R.drawable.icon_default)
        }
        btnBack = ViewUtils.findView(R.id.btnBack, this)
        btnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        commit = ViewUtils.findView(R.id.commit, this)
        commit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startRecognition(this@PreViewPhotoActivity, bitmapPath)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, so a mark left from earlier does not suppress the FINISH result
        // on a later close.
        finished = false
    }

    companion object {
        fun startRecognition(activity: PreViewPhotoActivity, picPath: String?) {
            GlobalScope.launch(Dispatchers.Main) {
                // The progress bar hidden in onCreate is shown before recognize runs; it is not
                // hidden again because the activity finishes afterwards.
                activity.progress.visibility = View.VISIBLE
                // The licence's words and the service's message go back to the photo page.
                val answer = BusinessLicenseOcr.recognize(activity.businessLicenseUrl, picPath)
                activity.intent.putExtra("WORD", answer.optString("words")).putExtra("ERROR_MSG", answer.optString("message"))
                // Marked first so that finish() keeps the RESULT_OK set on the next line instead
                // of overwriting it with -10.
                activity.markFinished()
                activity.setResult(android.app.Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
        }
    }
}
