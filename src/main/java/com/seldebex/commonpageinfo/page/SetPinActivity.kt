/*
 * Runs a PIN-setting screen with two text fields, a PIN and its confirmation, typed through a
 * keypad view in the layout. onCreate binds the views and key listeners and labels the digit keys
 * from an array passed through ArrayShuffler.shuffle. Touching a field focuses it and makes the
 * keypad view visible, and every text change runs validatePin, which trims the text, checks it and
 * sets or clears that field's error. The companion accessors expose the private views and the
 * completed flag to code that holds the activity. finish returns a result carrying a FINISH extra
 * unless markCompleted ran first.
 */
package com.seldebex.commonpageinfo.page

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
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
 * Implements View.OnTouchListener itself so both PIN fields can share one onTouch handler.
 */
class SetPinActivity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Set only through markCompleted; while false, finish adds the FINISH extra to the result.
     * onCreate resets it, so each new instance starts unfinished.
     */
    private var completed: Boolean = false

    /**
     * Only ever set to true in this class, so the keypad is made visible on the first qualifying
     * touch and later touches only refocus.
     */
    private var keyboardShown: Boolean = false
    private var keyboardView: View? = null

    /**
     * Key views looked up by id in onCreate; each stays null if ViewFinder finds nothing, and
     * every later use goes through a safe call.
     */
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
     * The two PIN fields; validatePin tells them apart by view id, not by these references.
     */
    private var pinInput: TextInputEditText? = null
    private var confirmPinInput: TextInputEditText? = null
    private var setPinLayout: TextInputLayout? = null
    private var confirmPinLayout: TextInputLayout? = null
    private var enterButton: AppCompatTextView? = null
    private var cancelButton: AppCompatTextView? = null

    /**
     * Runs on every close path, including CancelListener or back navigation. If markCompleted has
     * not been called, the launching intent itself is reused as the result data with FINISH set to
     * "1" and RESULT_OK.
     */
    override fun finish() {
        if (!completed) {
            val data = intent
            data.putExtra("FINISH", "1")
            setResult(RESULT_OK, data)
            LogUtil.log("异常关闭页面，setresult,杀死loading")
        }
        super.finish()
    }

    /**
     * Order matters: setContentView must come before any ViewFinder lookup, and listeners are
     * attached before the keys receive their digit labels.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_pin)
        completed = false
        keyboardShown = false

        keyboardView = ViewFinder.find(R.id.keyboard, this)

        setPinLayout = ViewFinder.find(R.id.setPinLayout, this) as TextInputLayout?
        confirmPinLayout = ViewFinder.find(R.id.confirmPinLayout, this) as TextInputLayout?

        pinInput = ViewFinder.find(R.id.setPin, this) as TextInputEditText?
        pinInput?.let {
            // Each field gets its own watcher holding that field, so validatePin receives the
            // edited view and can branch on its id.
            it.addTextChangedListener(PinTextWatcher(it))
        }
        // With onTouch returning true, the field's own touch handling is bypassed, so focus is
        // requested by hand in prepareInput.
        pinInput?.setOnTouchListener(this)

        confirmPinInput = ViewFinder.find(R.id.confirmPin, this) as TextInputEditText?
        confirmPinInput?.let {
            it.addTextChangedListener(PinTextWatcher(it))
        }
        confirmPinInput?.setOnTouchListener(this)

        keyOne = ViewFinder.find(R.id.tvOne, this) as AppCompatTextView?
        keyOne?.let {
            it.setOnClickListener(KeyOneListener(this))
        }
        keyTwo = ViewFinder.find(R.id.tvTwo, this) as AppCompatTextView?
        keyTwo?.let {
            it.setOnClickListener(KeyTwoListener(this))
        }
        keyThree = ViewFinder.find(R.id.tvThree, this) as AppCompatTextView?
        keyThree?.let {
            it.setOnClickListener(KeyThreeListener(this))
        }
        keyFour = ViewFinder.find(R.id.tvFour, this) as AppCompatTextView?
        keyFour?.let {
            it.setOnClickListener(KeyFourListener(this))
        }
        keyFive = ViewFinder.find(R.id.tvFive, this) as AppCompatTextView?
        keyFive?.let {
            it.setOnClickListener(KeyFiveListener(this))
        }
        keySix = ViewFinder.find(R.id.tvSix, this) as AppCompatTextView?
        keySix?.let {
            it.setOnClickListener(KeySixListener(this))
        }
        keySeven = ViewFinder.find(R.id.tvSeven, this) as AppCompatTextView?
        keySeven?.let {
            it.setOnClickListener(KeySevenListener(this))
        }
        keyEight = ViewFinder.find(R.id.tvEight, this) as AppCompatTextView?
        keyEight?.let {
            it.setOnClickListener(KeyEightListener(this))
        }
        keyNine = ViewFinder.find(R.id.tvNine, this) as AppCompatTextView?
        keyNine?.let {
            it.setOnClickListener(KeyNineListener(this))
        }
        keyTen = ViewFinder.find(R.id.tvTen, this) as AppCompatTextView?
        keyTen?.let {
            it.setOnClickListener(KeyTenListener(this))
        }
        keyEleven = ViewFinder.find(R.id.tvEleven, this) as AppCompatTextView?
        keyEleven?.let {
            it.setOnClickListener(KeyElevenListener(this))
        }
        keyTwelve = ViewFinder.find(R.id.tvTwelve, this) as AppCompatTextView?
        keyTwelve?.let {
            it.setOnClickListener(KeyTwelveListener(this))
        }

        //打乱数字键盘顺序
        var intArray = intArrayOf(0,1,2,3,4,5,6,7,8,9)
        // Ten digits fill ten keys in this order: keyOne to keyNine take positions 0 to 8 and
        // keyEleven takes position 9. keyTen and keyTwelve keep whatever text the layout gives
        // them.
        ArrayShuffler.shuffle(intArray)
        keyOne?.setText(intArray[0].toString())
        keyTwo?.setText(intArray[1].toString())
        keyThree?.setText(intArray[2].toString())
        keyFour?.setText(intArray[3].toString())
        keyFive?.setText(intArray[4].toString())
        keySix?.setText(intArray[5].toString())
        keySeven?.setText(intArray[6].toString())
        keyEight?.setText(intArray[7].toString())
        keyNine?.setText(intArray[8].toString())
        keyEleven?.setText(intArray[9].toString())

        enterButton = ViewFinder.find(R.id.enter, this) as AppCompatTextView?
        enterButton?.let {
            it.setOnClickListener(EnterListener(this))
        }
        cancelButton = ViewFinder.find(R.id.cancel, this) as AppCompatTextView?
        cancelButton?.let {
            it.setOnClickListener(CancelListener(this))
        }
    }

    /**
     * Both fields follow the same path on ACTION_UP: focus the field, then reveal the keypad once.
     * DOWN and MOVE events do nothing but are still consumed.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.setPin) {
            if (event.action == MotionEvent.ACTION_UP) {
                prepareInput(v)

                if (!keyboardShown) {
                    LogUtil.log("显示keyboard")
                    keyboardShown = true
                    keyboardView?.setVisibility(View.VISIBLE)
                }
            }
        } else if (v.id == R.id.confirmPin) {
            if (event.action == MotionEvent.ACTION_UP) {
                prepareInput(v)

                if (!keyboardShown) {
                    LogUtil.log("显示keyboard")
                    keyboardShown = true
                    keyboardView?.setVisibility(View.VISIBLE)
                }
            }
        }

        // Returning true for every event and view marks the touch as consumed, so the EditText
        // never gets its default touch processing.
        return true
    }

    /**
     * Shared by onTouch and every failing branch of validatePin. Window flags change only when
     * requestFocus succeeds; the empty else makes the expression evaluate to Unit on both
     * branches.
     */
    private fun prepareInput(view: View) = if (view.requestFocus()) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Sets fullscreen and asks the soft input state to stay visible while this field holds
        // focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    } else {
    }

    /**
     * Only afterTextChanged does work. The is-check also smart-casts the nullable view to EditText
     * for validatePin.
     */
    private inner class PinTextWatcher(private val view: View?) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        /**
         * Validation runs after each single character, so partial input shows errors while typing:
         * after typing "1", setPin fails the length check. Editing setPin does not revalidate
         * confirmPin.
         */
        override fun afterTextChanged(editable: Editable) {
            if (view is EditText) {
                validatePin(this@SetPinActivity, view)
            }
        }
    }

    companion object {
        //获取两次输入pin的框
        @JvmStatic
        fun getPinInput(activity: SetPinActivity): TextInputEditText?{
            return activity.pinInput
        }

        @JvmStatic
        fun getConfirmPinInput(activity: SetPinActivity): TextInputEditText?{
            return activity.confirmPinInput
        }

        /**
         * Call before finish on a successful flow, otherwise finish attaches the FINISH extra.
         */
        @JvmStatic
        fun markCompleted(activity: SetPinActivity) {
            activity.completed = true
        }

        //输入keyboard 1
        @JvmStatic
        fun getKeyOne(activity: SetPinActivity): AppCompatTextView? {
            return activity.keyOne
        }
        //输入keyboard 2
        @JvmStatic
        fun getKeyTwo(activity: SetPinActivity): AppCompatTextView? {
            return activity.keyTwo
        }
        //输入keyboard 3
        @JvmStatic
        fun getKeyThree(activity: SetPinActivity): AppCompatTextView? {
            return activity.keyThree
        }
        //输入keyboard 4
        @JvmStatic
        fun getKeyFour(activity: SetPinActivity): AppCompatTextView? {
            return activity.keyFour
        }
        //输入keyboard 5
        @JvmStatic
        fun getKeyFive(activity: SetPinActivity): AppCompatTextView? {
            return activity.keyFive
        }
        //输入keyboard 6
        @JvmStatic
        fun getKeySix(activity: SetPinActivity): AppCompatTextView? {
            return activity.keySix
        }
        //输入keyboard 7
        @JvmStatic
        fun getKeySeven(activity: SetPinActivity): AppCompatTextView? {
            return activity.keySeven;
        }
        //输入keyboard 8
        @JvmStatic
        fun getKeyEight(activity: SetPinActivity): AppCompatTextView? {
            return activity.keyEight
        }
        //输入keyboard 9
        @JvmStatic
        fun getKeyNine(activity: SetPinActivity): AppCompatTextView? {
            return activity.keyNine
        }
        //输入keyboard 11
        @JvmStatic
        fun getKeyEleven(activity: SetPinActivity): AppCompatTextView? {
            return activity.keyEleven
        }

        /**
         * Returns false for a null field or any failed check, and true when the checks pass or the
         * id is neither PIN field, since the when has no else branch.
         */
        @JvmStatic
        fun validatePin(activity: SetPinActivity, editText: EditText?): Boolean {
            if (editText != null) {
                editText.also {
                    var id = it.id
                    var text = it.text.toString()

                    //去掉首尾空白字符
                    var startIndex = 0
                    // Bounds of the kept range; for empty text endIndex is -1, the loop is skipped
                    // and subSequence(0, 0) yields "".
                    var endIndex = text.length - 1
                    var isStartIndexEdited = false
                    var isEndIndexEdited = false
                    // Trims characters at or below ' ' from both ends: first advance startIndex,
                    // then walk endIndex back. For "  12 ", startIndex stops at 2 on '1', endIndex
                    // moves from 4 to 3 on '2', giving "12". For all-blank text startIndex passes
                    // endIndex and the result is "".
                    while (startIndex <= endIndex) {
                        val innerText = text[if (!isStartIndexEdited) startIndex else endIndex]
                        if (!isStartIndexEdited) {
                            if (innerText <= ' ') {
                                startIndex++
                            } else {
                                isStartIndexEdited = true
                            }
                        } else if (innerText <= ' ') {
                            endIndex--
                        } else {
                            isEndIndexEdited = true
                        }
                        if (isStartIndexEdited && isEndIndexEdited) {
                            break
                        }
                    }

                    text = text.subSequence(startIndex, endIndex + 1).toString()
                    // Each failure sets an error message on the matching layout and calls
                    // prepareInput to keep focus on the faulty field before returning false.
                    when (id) {
                        R.id.setPin -> if (TextUtils.isEmpty(text)) {
                            val setPinLayoutA: TextInputLayout? = activity.setPinLayout
                            if (setPinLayoutA != null) {
                                setPinLayoutA.setError("证书口令不能为空")
                            }
                            activity.prepareInput(editText)
                            return false
                        } else if (!CodeValidator.isNumeric(text)){
                            val setPinLayoutB: TextInputLayout? = activity.setPinLayout
                            if (setPinLayoutB != null) {
                                setPinLayoutB.setError("证书口令为6位数字")
                            }
                            activity.prepareInput(editText)
                            return false
                        } else if (text.length != 6) {
                            val setPinLayoutC: TextInputLayout? = activity.setPinLayout
                            if (setPinLayoutC != null) {
                                setPinLayoutC.setError("证书口令为6位数字")
                            }
                            activity.prepareInput(editText)
                            return false
                        } else {
                            val setPinLayoutD: TextInputLayout? = activity.setPinLayout
                            if (setPinLayoutD != null) {
                                // On success the error is removed by disabling error display
                                // rather than setting a null error.
                                setPinLayoutD.setErrorEnabled(false)
                            }
                        }
                        R.id.confirmPin -> if (TextUtils.isEmpty(text)) {
                            val confirmPinLayoutA: TextInputLayout? = activity.confirmPinLayout
                            if (confirmPinLayoutA != null) {
                                confirmPinLayoutA.setError("证书口令不能为空")
                            }
                            activity.prepareInput(editText)
                            return false
                        } else if (text != activity.pinInput?.text.toString()){
                            val confirmPinLayoutB: TextInputLayout? = activity.confirmPinLayout
                            if (confirmPinLayoutB != null) {
                                confirmPinLayoutB.setError("两次口令输入不一致")
                            }
                            activity.prepareInput(editText)
                            return false
                        } else {
                            val confirmPinLayoutC: TextInputLayout? = activity.confirmPinLayout
                            if (confirmPinLayoutC != null) {
                                confirmPinLayoutC.setErrorEnabled(false)
                            }
                        }
                    }
                }
                // Reached after a passing check or for an id matched by neither branch.
                return true
            }
            // Only a null field reaches here.
            return false
        }
    }
}
