/*
 * Collects a PIN through a keypad whose ten digit keys get a shuffled order on each creation, and
 * types into a PasswordView whose text changes go to a PasswordTextWatcher given this activity.
 * Each digit key appends its current label to the view's text, key ten does nothing, and key
 * twelve removes the last character. Unless setExitedNormally was called first, the finish
 * override returns the launching intent with FINISH set to "1" and RESULT_OK. Opening and closing
 * both use a fade transition.
 */
package com.seldebex.commonpageinfo.page

import android.app.Activity
import android.os.Bundle
import com.seldebex.commonlibsinterface.utils.ArrayShuffler
import com.seldebex.commonlibsinterface.util.LogUtil
import com.seldebex.commonlibsinterface.util.ViewUtil
import com.seldebex.commonlibsinterface.view.PasswordView
import com.seldebex.hnxacasdk.R
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

class InputPinActivity : AppCompatActivity() {
    private var passwordView: PasswordView? = null
    private var keyOne: AppCompatTextView? = null
    private var keyTwo: AppCompatTextView? = null
    private var keyThree: AppCompatTextView? = null
    private var keyFour: AppCompatTextView? = null
    private var keyFive: AppCompatTextView? = null
    private var keySix: AppCompatTextView? = null
    private var keySeven: AppCompatTextView? = null
    private var keyEight: AppCompatTextView? = null
    private var keyNine: AppCompatTextView? = null
    private var keyTen: AppCompatTextView? = null
    private var keyEleven: AppCompatTextView? = null
    private var keyTwelve: AppCompatTextView? = null
    /**
     * Starts false and is set only through setExitedNormally; while it is false, finish() reports
     * the close with the FINISH extra.
     */
    private var exitedNormally: Boolean = false

    /**
     * Same abnormal-close result as the change screen: the launching intent comes back with FINISH
     * set to "1", replacing any earlier result.
     */
    override fun finish() {
        if (!exitedNormally) {
            intent.putExtra("FINISH", "1")
            setResult(Activity.RESULT_OK, intent)
            LogUtil.log("异常关闭页面，setresult,杀死loading")
        }
        super.finish()
        // Called after super.finish() so the close uses the fade pair instead of the default exit
        // animation.
        overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the fade-in for entering this screen, matching the fade used in finish().
        overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out)
        setContentView(R.layout.activity_input_pin)

        exitedNormally = false

        passwordView = ViewUtil.findView(R.id.passwordView, this) as PasswordView?
        passwordView!!.addTextChangedListener(PasswordTextWatcher(this))

        keyOne = ViewUtil.findView(R.id.tvOne, this) as AppCompatTextView?
        keyOne!!.setOnClickListener {
            // Reads the key's label at click time, so it types the shuffled digit set below; the
            // rebuilt string replaces the whole view text, e.g. "12" and a key labelled 5 give
            // "125".
            val text = keyOne?.text
            val number = passwordView?.text
            passwordView?.setText("${number}$text")
        }
        keyTwo = ViewUtil.findView(R.id.tvTwo, this) as AppCompatTextView?
        keyTwo!!.setOnClickListener {
            val text = keyTwo?.text
            val number = passwordView?.text
            passwordView?.setText("${number}$text")
        }
        keyThree = ViewUtil.findView(R.id.tvThree, this) as AppCompatTextView?
        keyThree!!.setOnClickListener {
            val text = keyThree?.text
            val number = passwordView?.text
            passwordView?.setText("${number}$text")
        }
        keyFour = ViewUtil.findView(R.id.tvFour, this) as AppCompatTextView?
        keyFour!!.setOnClickListener {
            val text = keyFour?.text
            val number = passwordView?.text
            passwordView?.setText("${number}$text")
        }
        keyFive = ViewUtil.findView(R.id.tvFive, this) as AppCompatTextView?
        keyFive!!.setOnClickListener {
            val text = keyFive?.text
            val number = passwordView?.text
            passwordView?.setText("${number}$text")
        }
        keySix = ViewUtil.findView(R.id.tvSix, this) as AppCompatTextView?
        keySix!!.setOnClickListener {
            val text = keySix?.text
            val number = passwordView?.text
            passwordView?.setText("${number}$text")
        }
        keySeven = ViewUtil.findView(R.id.tvSeven, this) as AppCompatTextView?
        keySeven!!.setOnClickListener {
            val text = keySeven?.text
            val number = passwordView?.text
            passwordView?.setText("${number}$text")
        }
        keyEight = ViewUtil.findView(R.id.tvEight, this) as AppCompatTextView?
        keyEight!!.setOnClickListener {
            val text = keyEight?.text
            val number = passwordView?.text
            passwordView?.setText("${number}$text")
        }
        keyNine = ViewUtil.findView(R.id.tvNine, this) as AppCompatTextView?
        keyNine!!.setOnClickListener {
            val text = keyNine?.text
            val number = passwordView?.text
            passwordView?.setText("${number}$text")
        }
        keyTen = ViewUtil.findView(R.id.tvTen, this) as AppCompatTextView?
        keyTen!!.setOnClickListener { }
        keyEleven = ViewUtil.findView(R.id.tvEleven, this) as AppCompatTextView?
        keyEleven!!.setOnClickListener {
            val text = keyEleven?.text
            val number = passwordView?.text
            passwordView?.setText("${number}$text")
        }
        keyTwelve = ViewUtil.findView(R.id.tvTwelve, this) as AppCompatTextView?
        keyTwelve!!.setOnClickListener {
            var number = passwordView?.text.toString()
            // An empty view is skipped so substring never gets a negative end; otherwise the last
            // character is dropped, e.g. "125" becomes "12".
            if (!"$number".isEmpty()) {
                number = number.toString().substring(0, number.toString().length -1)
                passwordView?.setText("$number")
            }
        }

        val tmpArray = intArrayOf(0, 1, 2, 3, 4, 5,6 ,7 ,8 ,9)

        // Randomize the digit layout of the keypad
        ArrayShuffler.shuffle(tmpArray)

        // The ten shuffled digits fill keys one to nine and eleven in order, skipping key ten.
        keyOne!!.text = tmpArray[0].toString()
        keyTwo!!.text = tmpArray[1].toString()
        keyThree!!.text = tmpArray[2].toString()
        keyFour!!.text = tmpArray[3].toString()
        keyFive!!.text = tmpArray[4].toString()
        keySix!!.text = tmpArray[5].toString()
        keySeven!!.text = tmpArray[6].toString()
        keyEight!!.text = tmpArray[7].toString()
        keyNine!!.text = tmpArray[8].toString()
        keyEleven!!.text = tmpArray[9].toString()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Public so code holding this activity can mark the close as normal; a later finish() then
     * leaves the result alone and only fades out.
     */
    public fun setExitedNormally() {
        exitedNormally = true
    }
}
