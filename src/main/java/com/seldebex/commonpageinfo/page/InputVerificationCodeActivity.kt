/*
 * Shows a numeric keypad whose ten digit labels are shuffled on each onCreate, and builds a code
 * of up to six characters in a PasswordView. Ten keys append their label while the entry is
 * shorter than six characters, one key clears it and one removes the last character. A TextWatcher
 * on the PasswordView sends the completed code back through setResult, calls markFinished and
 * closes the activity. finish() reads the finished flag, so a close through finish() before
 * completion instead returns RESULT_OK with a FINISH extra and logs it. Opening and closing both
 * use the AppCompat fade animations.
 */
package com.seldebex.commonpageinfo.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.seldebex.commonlibsinterface.utils.ArrayShuffler
import com.seldebex.commonlibsinterface.util.LogUtil
import com.seldebex.commonlibsinterface.utils.ViewUtils
import com.seldebex.commonlibsinterface.view.PasswordView
import com.seldebex.hnxacasdk.R

class InputVerificationCodeActivity : AppCompatActivity() {
    /**
     * Holds the code being typed; the key listeners read and write its keyString, and the
     * TextWatcher added in onCreate reacts to its text.
     */
    private var passwordView: PasswordView? = null

    /**
     * digitOne to digitNine and digitEleven receive the ten digits at the end of onCreate;
     * digitTen and digitTwelve keep their layout text and act as the clear and delete keys.
     */
    private var digitOne: AppCompatTextView? = null

    private var digitTwo: AppCompatTextView? = null

    private var digitThree: AppCompatTextView? = null

    private var digitFour: AppCompatTextView? = null

    private var digitFive: AppCompatTextView? = null

    private var digitSix: AppCompatTextView? = null

    private var digitSeven: AppCompatTextView? = null

    private var digitEight: AppCompatTextView? = null

    private var digitNine: AppCompatTextView? = null

    private var digitTen: AppCompatTextView? = null

    private var digitEleven: AppCompatTextView? = null

    private var digitTwelve: AppCompatTextView? = null
    /**
     * Stays false until markFinished runs; finish() uses it to tell a completed entry from any
     * other close, and onCreate sets it back to false.
     */
    var finished = false
        private set

    override fun finish() {
        if (!finished) {
            // The intent that started this activity is the one returned, so its original extras go
            // back together with FINISH.
            val intent = intent
            intent.putExtra("FINISH", "1")
            setResult(RESULT_OK, intent)
            LogUtil.log("异常关闭页面，setresult,杀死loading")
        }
        super.finish()
        // Called after super.finish() so that the closing transition is the same fade pair used on
        // opening.
        overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out)
        setContentView(R.layout.activity_input_verification_code)
        finished = false
        passwordView = ViewUtils.findView(R.id.passwordView, this)
        passwordView!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The code goes back as VERIFICATION_CODE. markFinished must run before finish(),
                // or finish() would report this completed entry as an abnormal close. Using >=
                // rather than == means text longer than six characters also completes the entry.
                if (s != null && s.length >= 6) {
                    setResult(RESULT_OK, intent.putExtra("VERIFICATION_CODE", s.toString()))
                    markFinished()
                    finish()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        digitOne = ViewUtils.findView(R.id.tvOne, this)
        digitOne!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A null keyString counts as empty; the length check caps the entry at six, so
                // with "12345" a tap on the key labelled 7 gives "123457" and later taps are
                // ignored.
                val key = passwordView!!.keyString ?: ""
                if (key.length < 6) {
                    passwordView!!.keyString = key + digitOne!!.text
                }
            }
        })
        digitTwo = ViewUtils.findView(R.id.tvTwo, this)
        digitTwo!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val key = passwordView!!.keyString ?: ""
                if (key.length < 6) {
                    passwordView!!.keyString = key + digitTwo!!.text
                }
            }
        })
        digitThree = ViewUtils.findView(R.id.tvThree, this)
        digitThree!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val key = passwordView!!.keyString ?: ""
                if (key.length < 6) {
                    passwordView!!.keyString = key + digitThree!!.text
                }
            }
        })
        digitFour = ViewUtils.findView(R.id.tvFour, this)
        digitFour!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val key = passwordView!!.keyString ?: ""
                if (key.length < 6) {
                    passwordView!!.keyString = key + digitFour!!.text
                }
            }
        })
        digitFive = ViewUtils.findView(R.id.tvFive, this)
        digitFive!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val key = passwordView!!.keyString ?: ""
                if (key.length < 6) {
                    passwordView!!.keyString = key + digitFive!!.text
                }
            }
        })
        digitSix = ViewUtils.findView(R.id.tvSix, this)
        digitSix!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val key = passwordView!!.keyString ?: ""
                if (key.length < 6) {
                    passwordView!!.keyString = key + digitSix!!.text
                }
            }
        })
        digitSeven = ViewUtils.findView(R.id.tvSeven, this)
        digitSeven!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val key = passwordView!!.keyString ?: ""
                if (key.length < 6) {
                    passwordView!!.keyString = key + digitSeven!!.text
                }
            }
        })
        digitEight = ViewUtils.findView(R.id.tvEight, this)
        digitEight!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val key = passwordView!!.keyString ?: ""
                if (key.length < 6) {
                    passwordView!!.keyString = key + digitEight!!.text
                }
            }
        })
        digitNine = ViewUtils.findView(R.id.tvNine, this)
        digitNine!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val key = passwordView!!.keyString ?: ""
                if (key.length < 6) {
                    passwordView!!.keyString = key + digitNine!!.text
                }
            }
        })
        digitTen = ViewUtils.findView(R.id.tvTen, this)
        digitTen!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val key = passwordView!!.keyString ?: ""
                // Clear key: empties the entry in one tap, and does nothing when it is already
                // empty.
                if (key.isNotEmpty()) {
                    passwordView!!.keyString = ""
                }
            }
        })
        digitEleven = ViewUtils.findView(R.id.tvEleven, this)
        digitEleven!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val key = passwordView!!.keyString ?: ""
                if (key.length < 6) {
                    passwordView!!.keyString = key + digitEleven!!.text
                }
            }
        })
        digitTwelve = ViewUtils.findView(R.id.tvTwelve, this)
        digitTwelve!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val key = passwordView!!.keyString ?: ""
                val len = key.length
                if (len > 0) {
                    // Delete key: drops the last character, so "4821" becomes "482"; the len > 0
                    // check keeps substring from being asked for an end index of -1 on an empty
                    // entry.
                    passwordView!!.keyString = key.substring(0, len - 1)
                }
            }
        })
        // The values 0 to 9 are assigned, in the order ArrayShuffler.shuffle leaves them, to the
        // ten appending keys, so which digit a key shows depends on that order.
        val list = intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9)
        ArrayShuffler.shuffle(list) //打乱数组
        digitOne!!.text = list[0].toString()
        digitTwo!!.text = list[1].toString()
        digitThree!!.text = list[2].toString()
        digitFour!!.text = list[3].toString()
        digitFive!!.text = list[4].toString()
        digitSix!!.text = list[5].toString()
        digitSeven!!.text = list[6].toString()
        digitEight!!.text = list[7].toString()
        digitNine!!.text = list[8].toString()
        // digitTen is skipped because it is the clear key, so list[9] lands on digitEleven and all
        // ten values reach keys that append.
        digitEleven!!.text = list[9].toString()
    }

    /**
     * Only delegates to the superclass; nothing here releases the views or listeners.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Must run before finish() on a completed entry; once set, finish() no longer writes the
     * FINISH result.
     */
    fun markFinished() {
        finished = true
    }
}
