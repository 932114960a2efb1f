/*
 * Collects a six-digit code twice through an in-page keypad whose digit keys are reshuffled each
 * time the page is created. onCreate binds the views, attaches a CodeTextWatcher to both fields
 * and sends their touches to onTouch, which focuses the field and reveals the keypad in place of
 * the field's own touch handling. Every edit re-runs validateCode. It trims the field, then sets
 * an error on the field's TextInputLayout and refocuses the field until the set field holds a
 * valid six-character code and the confirm field matches it. finish reports an abandoned close
 * unless the completed flag or the SET_VERIFICATION_CODE extra is present.
 */
package com.seldebex.commonpageinfo.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.seldebex.commonlibsinterface.utils.ArrayShuffler
import com.seldebex.commonlibsinterface.util.CodeValidator
import com.seldebex.commonlibsinterface.util.LogUtil
import com.seldebex.commonlibsinterface.utils.ViewFinder
import com.seldebex.hnxacasdk.R

/**
 * Acts as the single touch listener for both code fields, so onTouch must tell them apart by view
 * id.
 */
class SetVerificationCodeActivity : AppCompatActivity(),View.OnTouchListener {
    private var tvOne: AppCompatTextView? = null
    private var tvTwo: AppCompatTextView? = null
    private var tvThree: AppCompatTextView? = null
    private var tvFour: AppCompatTextView? = null
    private var tvFive: AppCompatTextView? = null
    private var tvSix: AppCompatTextView? = null
    private var tvSeven: AppCompatTextView? = null
    private var tvEight: AppCompatTextView? = null
    private var tvNine: AppCompatTextView? = null
    private var tvTen: AppCompatTextView? = null
    private var tvEleven: AppCompatTextView? = null
    private var tvTwelve: AppCompatTextView? = null
    private var setCodeInput: TextInputEditText? = null
    private var confirmCodeInput: TextInputEditText? = null
    private var setCodeLayout: TextInputLayout? = null
    private var confirmCodeLayout: TextInputLayout? = null
    private var enterButton: AppCompatTextView? = null
    private var cancelButton: AppCompatTextView? = null
    /**
     * Keypad container, revealed only from onTouch; nothing in this class hides it again.
     */
    private var keyboard: View? = null
    /**
     * Once true it stays true, because finish only ORs new information into it.
     */
    private var completed = false
    /**
     * Guards the keypad reveal so the reveal and its log line happen once per creation.
     */
    private var keyboardShown = false

    /**
     * Any close while completed is false reports FINISH "1" with result code -1, the value of
     * RESULT_OK, so the FINISH extra is what marks this close. The enter key completes the page:
     * it hands the code back as SET_VERIFICATION_CODE before it closes the page.
     */
    override fun finish() {
        // The extra is checked at close time, so a code stored on the intent at any point before
        // finish counts as completion even if completed was never set.
        completed = completed || intent.hasExtra("SET_VERIFICATION_CODE")
        if (!completed) {
            // Shadows the property with the same launch Intent object, so FINISH is added to the
            // intent the page was started with, and that intent becomes the result data.
            val intent = intent
            intent.putExtra("FINISH", "1")
            setResult(RESULT_OK, intent)
            LogUtil.log("异常关闭页面，setresult,杀死loading")
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_verification_code)
        // Reset on every creation, including recreation, so a new instance starts unconfirmed with
        // the keypad not yet revealed.
        completed = false
        keyboardShown = false

        keyboard = ViewFinder.find<View>(R.id.keyboard, this)
        setCodeLayout = ViewFinder.find<TextInputLayout>(R.id.setVerificationCodeLayout, this)
        confirmCodeLayout = ViewFinder.find<TextInputLayout>(R.id.confirmVerificationCodeLayout, this)
        setCodeInput = ViewFinder.find<TextInputEditText>(R.id.setVerificationCode, this)
        // Each watcher holds its own field, so afterTextChanged validates only the field that
        // changed.
        setCodeInput?.addTextChangedListener(CodeTextWatcher(setCodeInput))
        // Touches go to onTouch, which consumes them; focus is requested there rather than by the
        // EditText's default handling.
        setCodeInput?.setOnTouchListener(this)
        confirmCodeInput = ViewFinder.find<TextInputEditText>(R.id.confirmVerificationCode, this)
        confirmCodeInput?.addTextChangedListener(CodeTextWatcher(confirmCodeInput))
        confirmCodeInput?.setOnTouchListener(this)

        tvOne = ViewFinder.find<AppCompatTextView>(R.id.tvOne, this)
        tvOne?.setOnClickListener(TvOneClickListener(this))
        tvTwo = ViewFinder.find<AppCompatTextView>(R.id.tvTwo, this)
        tvTwo?.setOnClickListener(TvTwoClickListener(this))
        tvThree = ViewFinder.find<AppCompatTextView>(R.id.tvThree, this)
        tvThree?.setOnClickListener(TvThreeClickListener(this))
        tvFour = ViewFinder.find<AppCompatTextView>(R.id.tvFour, this)
        tvFour?.setOnClickListener(TvFourClickListener(this))
        tvFive = ViewFinder.find<AppCompatTextView>(R.id.tvFive, this)
        tvFive?.setOnClickListener(TvFiveClickListener(this))
        tvSix = ViewFinder.find<AppCompatTextView>(R.id.tvSix, this)
        tvSix?.setOnClickListener(TvSixClickListener(this))
        tvSeven = ViewFinder.find<AppCompatTextView>(R.id.tvSeven, this)
        tvSeven?.setOnClickListener(TvSevenClickListener(this))
        tvEight = ViewFinder.find<AppCompatTextView>(R.id.tvEight, this)
        tvEight?.setOnClickListener(TvEightClickListener(this))
        tvNine = ViewFinder.find<AppCompatTextView>(R.id.tvNine, this)
        tvNine?.setOnClickListener(TvNineClickListener(this))
        tvTen = ViewFinder.find<AppCompatTextView>(R.id.tvTen, this)
        tvTen?.setOnClickListener(TvTenClickListener(this))
        tvEleven = ViewFinder.find<AppCompatTextView>(R.id.tvEleven, this)
        tvEleven?.setOnClickListener(TvElevenClickListener(this))
        tvTwelve = ViewFinder.find<AppCompatTextView>(R.id.tvTwelve, this)
        tvTwelve?.setOnClickListener(TvTwelveClickListener(this))

        // 数字 0~9 的数组
        val digits = intArrayOf(0,1,2,3,4,5,6,7,8,9)

        // 打乱数字的方法
        ArrayShuffler.shuffle(digits)

        // 显示打乱顺序的数字
        tvOne?.text = digits[0].toString()
        // Together with tvOne above, these lines place the ten shuffled digits on tvOne to tvNine
        // and on tvEleven. tvTen and tvTwelve get no digit here, so their labels come from the
        // layout. The order is random per creation, so the key for a given digit moves each time
        // the page opens.
        tvTwo?.text = digits[1].toString()
        tvThree?.text = digits[2].toString()
        tvFour?.text = digits[3].toString()
        tvFive?.text = digits[4].toString()
        tvSix?.text = digits[5].toString()
        tvSeven?.text = digits[6].toString()
        tvEight?.text = digits[7].toString()
        tvNine?.text = digits[8].toString()
        tvEleven?.text = digits[9].toString()

        enterButton = ViewFinder.find<AppCompatTextView>(R.id.enter, this)
        enterButton?.setOnClickListener(EnterClickListener(this))
        cancelButton = ViewFinder.find<AppCompatTextView>(R.id.cancel, this)
        cancelButton?.setOnClickListener(CancelClickListener(this))
    }

    /**
     * Returns true for every event on either field, so the touch is consumed and the EditText
     * never handles it itself. Only ACTION_UP does work, so a tap acts once rather than on press,
     * move and release.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.setVerificationCode) {
            if (event.action == MotionEvent.ACTION_UP) {
                // Focus is requested on every tap, but the keypad is revealed only on the first
                // tap since creation.
                focusInputAndAdjustWindow(v)
                if (!keyboardShown) {
                    LogUtil.log("显示keyboard")
                    keyboardShown = true
                    keyboard?.visibility = View.VISIBLE
                }
            }
        } else if (v.id == R.id.confirmVerificationCode) {
            if (event.action == MotionEvent.ACTION_UP) {
                focusInputAndAdjustWindow(v)
                if (!keyboardShown) {
                    LogUtil.log("显示keyboard")
                    keyboardShown = true
                    keyboard?.visibility = View.VISIBLE
                }
            }
        }
        return true
    }

    /**
     * Does nothing when the view refuses focus. Otherwise it switches the window to fullscreen and
     * asks for soft input to stay visible, repeating both on every successful focus, including
     * after each failed validation.
     */
    private fun focusInputAndAdjustWindow(view: View) {
        if (view.requestFocus()) {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            );
        }
    }

    /**
     * Inner so afterTextChanged can reach the activity's validateCode. The view is whatever
     * ViewFinder returned, and a null or non-EditText view skips validation.
     */
    private inner class CodeTextWatcher internal constructor(private val view: View?) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // 在EditText内容改变之前的回调方法
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // 在EditText内容改变过程中的回调方法
        }

        override fun afterTextChanged(s: Editable) {
            // 在EditText内容改变之后的回调方法
            if (view is EditText) {
                // Runs on every edit, so errors appear while typing. For example, after the first
                // digit the set field already shows the six-digit error.
                validateCode(this@SetVerificationCodeActivity, view)
            }
        }
    }

    /**
     * Returns false for a null field, or on the first failed rule after setting that field's
     * layout error and refocusing it. It returns true when the field passes or its id matches
     * neither code field. The shown caller passes this same activity.
     */
    private fun validateCode(activity:SetVerificationCodeActivity,text: EditText?): Boolean {
        if (text != null) {
            val id = text.id
            val value = text.text.toString()
            var result = false
            val val_length = value.length
            var start = 0
            var end = val_length - 1
            // Trims characters up to and including the space character from both ends: start walks
            // right until a non-blank char flips result, then end walks left. Example: "  123456 "
            // (length 9) ends with start 2 and end 7, giving "123456". An all-blank value runs
            // start past end and yields an empty string.
            while (start <= end) {
                val startBlank = value[start] <= ' '
                val endBlank = value[end] <= ' '
                if (!result) {
                    if (!startBlank) {
                        result = true
                        // continue re-reads both ends without moving start; from then on only end
                        // moves.
                        continue
                    }
                    start++
                } else {
                    if (!endBlank) break
                    end--
                }
            }
            val valSrt = value.subSequence(start, end + 1).toString()
            if (id == R.id.setVerificationCode) {
                if ("" == valSrt) {
                    setCodeLayout?.error = "印章验证码不能为空"
                    activity.focusInputAndAdjustWindow(text)
                    return false
                } else if (!CodeValidator.isValid(valSrt)) {
                    setCodeLayout?.error = "印章验证码为6位数字"
                    activity.focusInputAndAdjustWindow(text)
                    return false
                } else if (valSrt.length != 6) {
                    setCodeLayout?.error = "印章验证码为6位数字"
                    activity.focusInputAndAdjustWindow(text)
                    return false
                } else {
                    // Turning the error off clears a message left by an earlier failed edit.
                    setCodeLayout?.isErrorEnabled = false
                }
            } else if (id == R.id.confirmVerificationCode) {
                if ("" == valSrt) {
                    confirmCodeLayout?.error = "印章验证码不能为空"
                    activity.focusInputAndAdjustWindow(text)
                    return false
                } else if (valSrt != setCodeInput?.text.toString()) {
                    confirmCodeLayout?.error = "两次验证码输入不一致"
                    activity.focusInputAndAdjustWindow(text)
                    return false
                } else {
                    confirmCodeLayout?.isErrorEnabled = false
                }
            }
            return true
        }
        return false
    }
}
