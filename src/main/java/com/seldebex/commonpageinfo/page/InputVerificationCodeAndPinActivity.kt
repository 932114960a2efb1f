/*
 * Collects a six-character verification code and then a six-character PIN on one shuffled numeric
 * keypad, using two PasswordViews. Each digit key fills the code field until it holds six
 * characters and only then the PIN field; the clear and delete keys work on the PIN first and fall
 * back to the code once the PIN is empty. A watcher on the code field moves focus to the PIN field
 * when the code is complete, and a watcher on the PIN field calls markFinished and then finish()
 * when the PIN is complete. finish() without markFinished returns RESULT_OK with a FINISH extra,
 * and both transitions fade.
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

class InputVerificationCodeAndPinActivity : AppCompatActivity() {

    /**
     * Code field; it is filled first, and the keys write to the PIN field only once this field's
     * keyString has six characters.
     */
    private var passwordView: PasswordView? = null

    /**
     * PIN field; both the key listeners and the code field's watcher dereference it, and onCreate
     * assigns it before any key listener is registered.
     */
    private var pinView: PasswordView? = null

    /**
     * digitOne to digitNine and digitEleven take the ten digits; digitTen clears and digitTwelve
     * deletes, each acting on the PIN before the code.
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
     * Set only by markFinished when the PIN reaches six characters; finish() checks it to decide
     * whether to write the FINISH result, and onCreate resets it.
     */
    var finished = false
        private set

    override fun finish() {
        if (!finished) {
            // The starting intent, with whatever extras it brought, is the one returned with
            // FINISH added.
            val intent = intent
            intent.putExtra("FINISH", "1")
            setResult(RESULT_OK, intent)
            LogUtil.log("异常关闭页面，setresult,杀死loading")
        }
        super.finish()
        overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out)
        setContentView(R.layout.activity_input_verification_code_and_pin)
        finished = false
        passwordView = ViewUtils.findView(R.id.passwordView, this)
        passwordView!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Once the code is complete, input moves on to the PIN
                if (s != null && s.length >= 6) {
                    pinView!!.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Assigned after the code watcher is registered; that watcher only reaches pinView when
        // the code text changes through the keys, which are wired only after this line.
        pinView = ViewUtils.findView(R.id.passwordViewPin, this)
        pinView!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // markFinished comes first so that the finish() call below does not add the FINISH
                // extra or call setResult.
                if (s != null && s.length >= 6) {
                    markFinished()
                    finish()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Makes the code field focusable, including in touch mode, so it can hold focus until the
        // code watcher hands focus to pinView.
        passwordView!!.isFocusable = true
        passwordView!!.isFocusableInTouchMode = true
        digitOne = ViewUtils.findView(R.id.tvOne, this)
        digitOne!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // While the code is shorter than six the digit goes there, otherwise to the PIN if
                // that is shorter than six, and with both full the tap is ignored; with code
                // "123456" and PIN "78", tapping the key labelled 9 gives PIN "789".
                val code = passwordView!!.keyString ?: ""
                if (code.length < 6) {
                    passwordView!!.keyString = code + digitOne!!.text
                } else {
                    val pin = pinView!!.keyString ?: ""
                    if (pin.length < 6) {
                        pinView!!.keyString = pin + digitOne!!.text
                    }
                }
            }
        })
        digitTwo = ViewUtils.findView(R.id.tvTwo, this)
        digitTwo!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val code = passwordView!!.keyString ?: ""
                if (code.length < 6) {
                    passwordView!!.keyString = code + digitTwo!!.text
                } else {
                    val pin = pinView!!.keyString ?: ""
                    if (pin.length < 6) {
                        pinView!!.keyString = pin + digitTwo!!.text
                    }
                }
            }
        })
        digitThree = ViewUtils.findView(R.id.tvThree, this)
        digitThree!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val code = passwordView!!.keyString ?: ""
                if (code.length < 6) {
                    passwordView!!.keyString = code + digitThree!!.text
                } else {
                    val pin = pinView!!.keyString ?: ""
                    if (pin.length < 6) {
                        pinView!!.keyString = pin + digitThree!!.text
                    }
                }
            }
        })
        digitFour = ViewUtils.findView(R.id.tvFour, this)
        digitFour!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val code = passwordView!!.keyString ?: ""
                if (code.length < 6) {
                    passwordView!!.keyString = code + digitFour!!.text
                } else {
                    val pin = pinView!!.keyString ?: ""
                    if (pin.length < 6) {
                        pinView!!.keyString = pin + digitFour!!.text
                    }
                }
            }
        })
        digitFive = ViewUtils.findView(R.id.tvFive, this)
        digitFive!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val code = passwordView!!.keyString ?: ""
                if (code.length < 6) {
                    passwordView!!.keyString = code + digitFive!!.text
                } else {
                    val pin = pinView!!.keyString ?: ""
                    if (pin.length < 6) {
                        pinView!!.keyString = pin + digitFive!!.text
                    }
                }
            }
        })
        digitSix = ViewUtils.findView(R.id.tvSix, this)
        digitSix!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val code = passwordView!!.keyString ?: ""
                if (code.length < 6) {
                    passwordView!!.keyString = code + digitSix!!.text
                } else {
                    val pin = pinView!!.keyString ?: ""
                    if (pin.length < 6) {
                        pinView!!.keyString = pin + digitSix!!.text
                    }
                }
            }
        })
        digitSeven = ViewUtils.findView(R.id.tvSeven, this)
        digitSeven!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val code = passwordView!!.keyString ?: ""
                if (code.length < 6) {
                    passwordView!!.keyString = code + digitSeven!!.text
                } else {
                    val pin = pinView!!.keyString ?: ""
                    if (pin.length < 6) {
                        pinView!!.keyString = pin + digitSeven!!.text
                    }
                }
            }
        })
        digitEight = ViewUtils.findView(R.id.tvEight, this)
        digitEight!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val code = passwordView!!.keyString ?: ""
                if (code.length < 6) {
                    passwordView!!.keyString = code + digitEight!!.text
                } else {
                    val pin = pinView!!.keyString ?: ""
                    if (pin.length < 6) {
                        pinView!!.keyString = pin + digitEight!!.text
                    }
                }
            }
        })
        digitNine = ViewUtils.findView(R.id.tvNine, this)
        digitNine!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val code = passwordView!!.keyString ?: ""
                if (code.length < 6) {
                    passwordView!!.keyString = code + digitNine!!.text
                } else {
                    val pin = pinView!!.keyString ?: ""
                    if (pin.length < 6) {
                        pinView!!.keyString = pin + digitNine!!.text
                    }
                }
            }
        })
        digitTen = ViewUtils.findView(R.id.tvTen, this)
        digitTen!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clear key: one tap empties the PIN if it has anything, otherwise the code, so
                // clearing both fields takes two taps.
                val pin = pinView!!.keyString ?: ""
                if (pin.isNotEmpty()) {
                    pinView!!.keyString = ""
                } else {
                    val code = passwordView!!.keyString ?: ""
                    if (code.isNotEmpty()) {
                        passwordView!!.keyString = ""
                    }
                }
            }
        })
        digitEleven = ViewUtils.findView(R.id.tvEleven, this)
        digitEleven!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val code = passwordView!!.keyString ?: ""
                if (code.length < 6) {
                    passwordView!!.keyString = code + digitEleven!!.text
                } else {
                    val pin = pinView!!.keyString ?: ""
                    if (pin.length < 6) {
                        pinView!!.keyString = pin + digitEleven!!.text
                    }
                }
            }
        })
        digitTwelve = ViewUtils.findView(R.id.tvTwelve, this)
        digitTwelve!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Delete key: removes the PIN's last character while the PIN is non-empty, then
                // moves on to the code; with code "123456" and PIN "7", the first tap empties the
                // PIN and the second leaves code "12345".
                val pin = pinView!!.keyString ?: ""
                if (pin.isNotEmpty()) {
                    pinView!!.keyString = pin.substring(0, pin.length - 1)
                } else {
                    val code = passwordView!!.keyString ?: ""
                    val len = code.length
                    if (len > 0) {
                        passwordView!!.keyString = code.substring(0, len - 1)
                    }
                }
            }
        })
        // The values 0 to 9 go, in the order ArrayShuffler.shuffle leaves them, to the ten
        // appending keys, which both fields share.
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
        // digitTen is skipped because it is the clear key, so list[9] lands on digitEleven.
        digitEleven!!.text = list[9].toString()
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Called by the PIN watcher just before finish(); after it, finish() writes no FINISH result.
     */
    fun markFinished() {
        finished = true
    }
}
