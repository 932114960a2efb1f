/*
 * Shows a live camera preview, takes a JPEG on request and hands it to PreViewPhotoActivity, then
 * passes that page's result on to its own caller. The surface callback owns the camera: it opens
 * it when the surface appears, sets sizes and starts the preview when the surface changes, and
 * stops and releases it when the surface goes. capture triggers PhotoCallback, which writes the
 * bytes to a cache file and starts the preview page with request code 1. finish and
 * onActivityResult decide the result together: either -10 with FINISH "1", or the preview page's
 * code and data once resultSent is set.
 */
package com.seldebex.commonpageinfo.page

import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import com.seldebex.commonlibsinterface.util.LogUtil
import com.seldebex.commonlibsinterface.utils.ViewFinder
import com.seldebex.hnxacasdk.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TakePhotoActivity : androidx.appcompat.app.AppCompatActivity() {
    lateinit var previewView: SurfaceView
    lateinit var backButton: ImageView
    lateinit var takePhotoButton: Button
    var camera: Camera? = null
    lateinit var progressBar: ProgressBar
    var extra = 0
    /**
     * Set only when the preview page returns a code other than -10; finish then keeps that result
     * instead of writing -10.
     */
    private var resultSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_photo)
        extra = intent.getIntExtra("TODO", 0)
        progressBar = ViewFinder.find<ProgressBar>(R.id.progress, this)
        progressBar?.visibility = View.GONE


        previewView = ViewFinder.find<SurfaceView>(R.id.preview, this)
        previewView?.setOnClickListener(PreviewClickListener(this))
        previewView.holder.addCallback(SurfaceCallback())
        backButton = ViewFinder.find<ImageView>(R.id.btnBack, this)
        backButton?.setOnClickListener(BackClickListener(this))
        takePhotoButton = ViewFinder.find<Button>(R.id.takePhoto, this)
        takePhotoButton?.setOnClickListener(TakePhotoClickListener(this))
    }
    private inner class SurfaceCallback : SurfaceHolder.Callback {

        override fun surfaceCreated(holder: SurfaceHolder) {
            // surfaceChanged returns early if this leaves camera null.
            camera = Camera.open()
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            if (camera == null) return
            try {
                val parameters = camera!!.getParameters()
                val pre_size = parameters.supportedPreviewSizes

                var position = -1
                // Picks the first supported preview size whose height is 1080, falling back to
                // index 0 when none matches.
                for ((index, size) in pre_size.withIndex()) {
                    if (size.height == 1080) {
                        position = index
                        break
                    }
                }
                position = if (position < 0) {
                    0
                } else {
                    position
                }
                var widPre: Int = pre_size[position].width
                var heiPre: Int = pre_size[position].height

                // Then swaps in the last listed size when it is wider. Example: sizes [1920x1080,
                // 1280x720, 3840x2160] first choose 1920x1080, then 3840x2160 because 1920 < 3840.
                if (widPre<pre_size[pre_size.size-1].width){
                    widPre = pre_size[pre_size.size-1].width
                    heiPre = pre_size[pre_size.size-1].height
                }

                LogUtil.log(null, "widPre", "" + widPre.toString())
                LogUtil.log(null, "heiPre", "" + heiPre.toString())

                parameters.setPreviewSize(widPre, heiPre)


                val pic_size = parameters.supportedPictureSizes

                var position2 = -1
                // The picture size uses the same height-1080 search and index-0 fallback, without
                // the last-entry override.
                for ((index, size) in pic_size.withIndex()) {
                    if (size.height == 1080) {
                        position2 = index
                        break
                    }
                }
                position2 = if (position2 < 0) {
                    0
                } else {
                    position2
                }
                var wid: Int = pic_size[position2].width
                var hei: Int = pic_size[position2].height

                LogUtil.log(null, "wid", "" + wid.toString())
                LogUtil.log(null, "hei", "" + hei.toString())

                parameters.setPictureSize(wid, hei)
                camera!!.parameters = parameters
                // Rotates the on-screen preview only; it does not rotate the captured picture.
                camera!!.setDisplayOrientation(90)
                camera!!.setPreviewDisplay(previewView.holder)
                camera!!.startPreview()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // Stops and releases the camera but leaves the field set, so the next surfaceCreated
            // replaces it.
            camera?.stopPreview()
            camera?.release()
        }
    }

    inner class PhotoCallback : Camera.PictureCallback {
        override fun onPictureTaken(data: ByteArray, camera: Camera) {
            // The picture callback moves to the main thread to change views and start the next
            // page.
            GlobalScope.launch(Dispatchers.Main) {
                progressBar?.visibility = View.VISIBLE
                previewView?.setVisibility(View.GONE)
                backButton?.setVisibility(View.GONE)
                intent.putExtra("FINISH", "0")
                // Result 1 with FINISH "0" is set first; a later onActivityResult or finish
                // overwrites it.
                setResult(1, intent)
                // The picture goes to the preview page, whose result onActivityResult hands on.
                val photo = java.io.File(cacheDir, "take_photo.jpg").apply { writeBytes(data) }
                startActivityForResult(Intent(this@TakePhotoActivity, PreViewPhotoActivity::class.java)
                    .putExtra("TODO", extra).putExtra("BITMAP", photo.path), 1)
            }
        }
    }

    fun capture() {
        // Passes only a JPEG callback; with no camera this does nothing.
        camera?.takePicture(null, null, PhotoCallback())
    }

    override fun finish() {
        if (!resultSent) {
            val intent = intent
            intent.putExtra("FINISH", "1")
            // Any close before a forwarded result reports -10, including the close triggered when
            // the preview page itself returns -10.
            setResult(-10, intent)
            LogUtil.log("异常关闭页面，setresult,杀死loading")
        }
        super.finish()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 is the preview page. A -10 from it goes through finish as -10, and any
        // other code is passed on with its data.
        if (requestCode == 1) {
            if (resultCode == -10) {
                finish()
            } else {
                resultSent = true
                setResult(resultCode, data)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume. onActivityResult runs before onResume and calls finish itself,
        // so the flag it sets is read before this reset.
        resultSent = false

    }
}
