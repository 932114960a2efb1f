/*
 * Collects an old PIN, a new PIN and a confirmation through an on-screen keypad whose ten digit
 * keys get a shuffled order each time the screen is created. Taps on the three fields go to
 * onTouch, which focuses the tapped field and shows the keypad view. Each digit key then appends
 * its current label to whichever field has focus, and key twelve removes the last character. A
 * TextWatcher revalidates a field after every change, and the enter button runs the same
 * validatePin checks over all three fields before returning OLDPIN and NEWPIN with RESULT_OK. The
 * exitedNormally flag ties enter to the finish override: any other close returns the launching
 * intent marked with FINISH instead.
 */
package com.seldebex.commonpageinfo.page

import android.app.Activity
import android.content.Intent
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
import com.seldebex.commonlibsinterface.util.LogUtil
import com.seldebex.commonlibsinterface.util.ViewUtil
import com.seldebex.hnxacasdk.R

/**
 * Registers itself as the touch listener of the three PIN fields, so onTouch below decides what a
 * tap on them does.
 */
class ChangePinActivity : AppCompatActivity(), View.OnTouchListener {
    /**
     * These layouts show the error messages for the matching fields; validatePin writes errors to
     * them, not to the edit texts.
     */
    private var oldPinLayout: TextInputLayout? = null
    private var newPinLayout: TextInputLayout? = null
    private var confirmNewPinLayout: TextInputLayout? = null
    /**
     * Whichever of these fields has focus decides where keypad input goes; see the when blocks in
     * the key listeners.
     */
    private var oldPinEdit: TextInputEditText? = null
    private var newPinEdit: TextInputEditText? = null
    private var confirmPinEdit: TextInputEditText? = null
    private var enterButton: AppCompatTextView? = null
    private var cancelButton: AppCompatTextView? = null
    /**
     * Set true only by the enter button, just before it calls finish(); every other path into
     * finish(), such as cancel or back, leaves it false.
     */
    private var exitedNormally: Boolean = false

    /**
     * Keypad container from the layout, made visible from onTouch the first time a PIN field is
     * tapped.
     */
    private var keyboardView: View? = null
    /**
     * Guards that first show; nothing in this class sets it back to false after onCreate, so later
     * taps only refocus the field.
     */
    private var keyboardShown: Boolean = false

    /**
     * Keys one to nine and eleven carry the ten digits, key ten has no action, and key twelve
     * deletes.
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
     * A close that did not come through enter still reports RESULT_OK. It returns the
     * launching intent with FINISH set to "1", so the caller can tell it apart from a submitted
     * change by that extra. This setResult runs last, so it replaces any result set earlier.
     */
    override fun finish() {
        if (!exitedNormally) {
            intent.putExtra("FINISH", "1")
            setResult(Activity.RESULT_OK, intent)
            LogUtil.log("异常关闭页面，setresult,杀死loading")
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pin)

        exitedNormally = false
        keyboardShown = false

        keyboardView = ViewUtil.findView(R.id.keyboard, this)

        // Each digit listener reads its key's label at click time, so it types the shuffled digit
        // assigned further down, after the listeners are set.
        keyOne = ViewUtil.findView(R.id.tvOne, this) as AppCompatTextView?
        keyOne!!.setOnClickListener {
            val text = keyOne?.text
            when {
                // Routes the digit to the focused field; when neither the old nor the new field
                // has focus, including when no field has focus, the digit goes to the confirm
                // field.
                oldPinEdit?.isFocused == true -> {
                    val number = oldPinEdit?.text
                    // Rebuilds the text as old text plus the digit, e.g. "12" and a key labelled 7
                    // give "127"; setText fires the field's MyTextWatcher, so validation runs
                    // after every keypress.
                    oldPinEdit?.setText("$number$text")
                    // setText moves the cursor, so it is put back at the end to keep later digits
                    // appending.
                    oldPinEdit?.setSelection(oldPinEdit?.length()!!)
                }
                newPinEdit?.isFocused == true -> {
                    val number = newPinEdit?.text
                    newPinEdit?.setText("$number$text")
                    newPinEdit?.setSelection(newPinEdit?.length()!!)
                }
                else -> {
                    val number = confirmPinEdit?.text
                    confirmPinEdit?.setText("$number$text")
                    confirmPinEdit?.setSelection(confirmPinEdit?.length()!!)
                }
            }
        }
        // Same pattern as key one; only the key whose label is read differs.
        keyTwo = ViewUtil.findView(R.id.tvTwo, this) as AppCompatTextView?
        keyTwo!!.setOnClickListener {
            val text = keyTwo?.text
            when {
                oldPinEdit?.isFocused == true -> {
                    val number = oldPinEdit?.text
                    oldPinEdit?.setText("$number$text")
                    oldPinEdit?.setSelection(oldPinEdit?.length()!!)
                }
                newPinEdit?.isFocused == true -> {
                    val number = newPinEdit?.text
                    newPinEdit?.setText("$number$text")
                    newPinEdit?.setSelection(newPinEdit?.length()!!)
                }
                else -> {
                    val number = confirmPinEdit?.text
                    confirmPinEdit?.setText("$number$text")
                    confirmPinEdit?.setSelection(confirmPinEdit?.length()!!)
                }
            }
        }
        keyThree = ViewUtil.findView(R.id.tvThree, this) as AppCompatTextView?
        keyThree!!.setOnClickListener {
            val text = keyThree?.text
            when {
                oldPinEdit?.isFocused == true -> {
                    val number = oldPinEdit?.text
                    oldPinEdit?.setText("$number$text")
                    oldPinEdit?.setSelection(oldPinEdit?.length()!!)
                }
                newPinEdit?.isFocused == true -> {
                    val number = newPinEdit?.text
                    newPinEdit?.setText("$number$text")
                    newPinEdit?.setSelection(newPinEdit?.length()!!)
                }
                else -> {
                    val number = confirmPinEdit?.text
                    confirmPinEdit?.setText("$number$text")
                    confirmPinEdit?.setSelection(confirmPinEdit?.length()!!)
                }
            }
        }
        keyFour = ViewUtil.findView(R.id.tvFour, this) as AppCompatTextView?
        keyFour!!.setOnClickListener {
            val text = keyFour?.text
            when {
                oldPinEdit?.isFocused == true -> {
                    val number = oldPinEdit?.text
                    oldPinEdit?.setText("$number$text")
                    oldPinEdit?.setSelection(oldPinEdit?.length()!!)
                }
                newPinEdit?.isFocused == true -> {
                    val number = newPinEdit?.text
                    newPinEdit?.setText("$number$text")
                    newPinEdit?.setSelection(newPinEdit?.length()!!)
                }
                else -> {
                    val number = confirmPinEdit?.text
                    confirmPinEdit?.setText("$number$text")
                    confirmPinEdit?.setSelection(confirmPinEdit?.length()!!)
                }
            }
        }
        keyFive = ViewUtil.findView(R.id.tvFive, this) as AppCompatTextView?
        keyFive!!.setOnClickListener {
            val text = keyFive?.text
            when {
                oldPinEdit?.isFocused == true -> {
                    val number = oldPinEdit?.text
                    oldPinEdit?.setText("$number$text")
                    oldPinEdit?.setSelection(oldPinEdit?.length()!!)
                }
                newPinEdit?.isFocused == true -> {
                    val number = newPinEdit?.text
                    newPinEdit?.setText("$number$text")
                    newPinEdit?.setSelection(newPinEdit?.length()!!)
                }
                else -> {
                    val number = confirmPinEdit?.text
                    confirmPinEdit?.setText("$number$text")
                    confirmPinEdit?.setSelection(confirmPinEdit?.length()!!)
                }
            }
        }
        keySix = ViewUtil.findView(R.id.tvSix, this) as AppCompatTextView?
        keySix!!.setOnClickListener {
            val text = keySix?.text
            when {
                oldPinEdit?.isFocused == true -> {
                    val number = oldPinEdit?.text
                    oldPinEdit?.setText("$number$text")
                    oldPinEdit?.setSelection(oldPinEdit?.length()!!)
                }
                newPinEdit?.isFocused == true -> {
                    val number = newPinEdit?.text
                    newPinEdit?.setText("$number$text")
                    newPinEdit?.setSelection(newPinEdit?.length()!!)
                }
                else -> {
                    val number = confirmPinEdit?.text
                    confirmPinEdit?.setText("$number$text")
                    confirmPinEdit?.setSelection(confirmPinEdit?.length()!!)
                }
            }
        }
        keySeven = ViewUtil.findView(R.id.tvSeven, this) as AppCompatTextView?
        keySeven!!.setOnClickListener {
            val text = keySeven?.text
            when {
                oldPinEdit?.isFocused == true -> {
                    val number = oldPinEdit?.text
                    oldPinEdit?.setText("$number$text")
                    oldPinEdit?.setSelection(oldPinEdit?.length()!!)
                }
                newPinEdit?.isFocused == true -> {
                    val number = newPinEdit?.text
                    newPinEdit?.setText("$number$text")
                    newPinEdit?.setSelection(newPinEdit?.length()!!)
                }
                else -> {
                    val number = confirmPinEdit?.text
                    confirmPinEdit?.setText("$number$text")
                    confirmPinEdit?.setSelection(confirmPinEdit?.length()!!)
                }
            }
        }
        keyEight = ViewUtil.findView(R.id.tvEight, this) as AppCompatTextView?
        keyEight!!.setOnClickListener {
            val text = keyEight?.text
            when {
                oldPinEdit?.isFocused == true -> {
                    val number = oldPinEdit?.text
                    oldPinEdit?.setText("$number$text")
                    oldPinEdit?.setSelection(oldPinEdit?.length()!!)
                }
                newPinEdit?.isFocused == true -> {
                    val number = newPinEdit?.text
                    newPinEdit?.setText("$number$text")
                    newPinEdit?.setSelection(newPinEdit?.length()!!)
                }
                else -> {
                    val number = confirmPinEdit?.text
                    confirmPinEdit?.setText("$number$text")
                    confirmPinEdit?.setSelection(confirmPinEdit?.length()!!)
                }
            }
        }
        keyNine = ViewUtil.findView(R.id.tvNine, this) as AppCompatTextView?
        keyNine!!.setOnClickListener {
            val text = keyNine?.text
            when {
                oldPinEdit?.isFocused == true -> {
                    val number = oldPinEdit?.text
                    oldPinEdit?.setText("$number$text")
                    oldPinEdit?.setSelection(oldPinEdit?.length()!!)
                }
                newPinEdit?.isFocused == true -> {
                    val number = newPinEdit?.text
                    newPinEdit?.setText("$number$text")
                    newPinEdit?.setSelection(newPinEdit?.length()!!)
                }
                else -> {
                    val number = confirmPinEdit?.text
                    confirmPinEdit?.setText("$number$text")
                    confirmPinEdit?.setSelection(confirmPinEdit?.length()!!)
                }
            }
        }
        keyTen = ViewUtil.findView(R.id.tvTen, this) as AppCompatTextView?
        keyTen!!.setOnClickListener { }
        keyEleven = ViewUtil.findView(R.id.tvEleven, this) as AppCompatTextView?
        keyEleven!!.setOnClickListener {
            val text = keyEleven?.text
            when {
                oldPinEdit?.isFocused == true -> {
                    val number = oldPinEdit?.text
                    oldPinEdit?.setText("$number$text")
                    oldPinEdit?.setSelection(oldPinEdit?.length()!!)
                }
                newPinEdit?.isFocused == true -> {
                    val number = newPinEdit?.text
                    newPinEdit?.setText("$number$text")
                    newPinEdit?.setSelection(newPinEdit?.length()!!)
                }
                else -> {
                    val number = confirmPinEdit?.text
                    confirmPinEdit?.setText("$number$text")
                    confirmPinEdit?.setSelection(confirmPinEdit?.length()!!)
                }
            }
        }
        keyTwelve = ViewUtil.findView(R.id.tvTwelve, this) as AppCompatTextView?
        keyTwelve!!.setOnClickListener {
            // Backspace for the focused field, with the same fallback to the confirm field as the
            // digit keys.
            when {
                oldPinEdit?.isFocused == true -> {
                    var number = oldPinEdit?.text.toString()
                    // An empty field is left untouched, so substring never gets a negative end
                    // index.
                    if (number.isNotEmpty()) {
                        // Drops the last character, e.g. "1234" becomes "123"; the setText
                        // triggers validation, so emptying the field shows its empty-field error.
                        number = number.substring(0, number.length -1)
                        oldPinEdit?.setText("$number")
                        oldPinEdit?.setSelection(oldPinEdit?.length()!!)
                    }
                }
                newPinEdit?.isFocused == true -> {
                    var number = newPinEdit?.text.toString()
                    if (number.isNotEmpty()) {
                        number = number.substring(0, number.length -1)
                        newPinEdit?.setText("$number")
                        newPinEdit?.setSelection(newPinEdit?.length()!!)
                    }
                }
                else -> {
                    var number = confirmPinEdit?.text.toString()
                    if (number.isNotEmpty()) {
                        number = number.substring(0, number.length -1)
                        confirmPinEdit?.setText("$number")
                        confirmPinEdit?.setSelection(confirmPinEdit?.length()!!)
                    }
                }
            }
        }

        // Exactly ten digits for the ten digit keys, so each digit 0 to 9 appears on one key.
        val tmpArray = intArrayOf(0, 1, 2, 3, 4, 5,6 ,7 ,8 ,9)

        // Randomize the digit layout of the keypad
        ArrayShuffler.shuffle(tmpArray)

        // Index i goes to the i-th digit key in order, skipping key ten; e.g. if the shuffled
        // array starts with 4, key one shows and types 4.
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

        // Looked up after the key listeners are set; those listeners only touch the edit fields
        // when clicked, by which time these are assigned.
        oldPinLayout = ViewUtil.findView(R.id.oldPinLayout, this) as TextInputLayout?
        newPinLayout = ViewUtil.findView(R.id.newPinLayout, this) as TextInputLayout?
        confirmNewPinLayout = ViewUtil.findView(R.id.confirmNewPinLayout, this) as TextInputLayout?

        oldPinEdit = ViewUtil.findView(R.id.oldPin, this) as TextInputEditText?
        oldPinEdit?.addTextChangedListener(MyTextWatcher(oldPinEdit))
        // Because onTouch returns true, the field's own touch handling does not run; the activity
        // handles focus itself.
        oldPinEdit?.setOnTouchListener(this)

        newPinEdit = ViewUtil.findView(R.id.newPin, this) as TextInputEditText?
        newPinEdit?.addTextChangedListener(MyTextWatcher(newPinEdit))
        newPinEdit?.setOnTouchListener(this)

        confirmPinEdit = ViewUtil.findView(R.id.confirmNewPin, this) as TextInputEditText?
        confirmPinEdit?.addTextChangedListener(MyTextWatcher(confirmPinEdit))
        confirmPinEdit?.setOnTouchListener(this)

        enterButton = ViewUtil.findView(R.id.enter, this) as AppCompatTextView?
        enterButton?.setOnClickListener {
            // Short-circuits on the first failing field: if the old PIN fails, the new and confirm
            // fields are not checked, so their error text is not refreshed on this press.
            if (!validatePin(oldPinEdit) || !validatePin(newPinEdit) || !validatePin(confirmPinEdit)) {
                return@setOnClickListener
            }
            val resultIntent = Intent()
            // The extras carry the raw text, not the trimmed value that validatePin checked.
            resultIntent.putExtra("OLDPIN", oldPinEdit?.text.toString())
            resultIntent.putExtra("NEWPIN", newPinEdit?.text.toString())
            setResult(RESULT_OK, resultIntent)
            // Set before finish() so the override keeps this result instead of replacing it with
            // the launching intent.
            exitedNormally = true
            finish()
        }

        cancelButton = ViewUtil.findView(R.id.cancel, this) as AppCompatTextView?
        cancelButton?.setOnClickListener {
            // Cancel reports the FINISH extra, as back does.
            finish()
        }
    }

    /**
     * Only defers to the superclass; no listeners or state are released here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * All three branches act alike: when the finger lifts, showKeyboard focuses the tapped field,
     * and the keypad view is made visible the first time.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.oldPin) {
            if (event.action == MotionEvent.ACTION_UP) {
                showKeyboard(v)
                if (!keyboardShown) {
                    LogUtil.log("显示keyboard")
                    keyboardShown = true
                    keyboardView?.visibility = View.VISIBLE
                }
            }
        } else if (v.id == R.id.newPin) {
            if (event.action == MotionEvent.ACTION_UP) {
                showKeyboard(v)
                if (!keyboardShown) {
                    LogUtil.log("显示keyboard")
                    keyboardShown = true
                    keyboardView?.visibility = View.VISIBLE
                }
            }
        } else if (v.id == R.id.confirmNewPin) {
            if (event.action == MotionEvent.ACTION_UP) {
                showKeyboard(v)
                if (!keyboardShown) {
                    LogUtil.log("显示keyboard")
                    keyboardShown = true
                    keyboardView?.visibility = View.VISIBLE
                }
            }
        }

        // Returning true consumes every touch on the fields, down and move included, so the
        // EditText never handles them itself; focus comes only from showKeyboard.
        return true
    }

    /**
     * Only afterTextChanged does work; the is-check also skips a null view.
     */
    private inner class MyTextWatcher internal constructor(private val view: View?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            return
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            return
        }

        override fun afterTextChanged(s: Editable) {
            if (view is EditText) {
                // The Boolean result is ignored here. The call runs for its side effects: it sets
                // or clears the layout error and refocuses the field on failure.
                validatePin(view)
            }
        }
    }

    /**
     * Does nothing when the view refuses focus; otherwise it puts the window in fullscreen and
     * sets the soft input state to always visible.
     */
    private fun showKeyboard(view: View) {
        if (view.requestFocus()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    /**
     * Returns false for a null field or a failed check, and true for a passing field or for any
     * field whose id is none of the three PINs. On failure it sets the error on the matching
     * layout and refocuses the field through showKeyboard.
     */
    private fun validatePin(editText: EditText?): Boolean {
        if (editText != null) {
            val id = editText.id
            // Trims leading and trailing characters up to and including space, so control
            // characters and spaces do not count towards the six.
            val pinString = editText.text.toString().trim { it <= ' ' }
            if (id == R.id.oldPin) {
                if (pinString.isEmpty()) {
                    oldPinLayout?.error = "请输入原来的口令"
                    showKeyboard(editText)
                    return false
                } else if (pinString.length != 6) {
                    oldPinLayout?.error = "请输入6位原口令"
                    showKeyboard(editText)
                    return false
                } else {
                    // Clearing isErrorEnabled removes the error shown on the layout once the field
                    // passes.
                    oldPinLayout?.isErrorEnabled = false
                }
            } else if (id == R.id.newPin) {
                if (pinString.isEmpty()) {
                    newPinLayout?.error = "请输入新口令"
                    showKeyboard(editText)
                    return false
                } else if (pinString.length != 6) {
                    newPinLayout?.error = "请输入6位新口令"
                    showKeyboard(editText)
                    return false
                } else {
                    newPinLayout?.isErrorEnabled = false
                }
            } else if (id == R.id.confirmNewPin) {
                if (pinString.isEmpty()) {
                    confirmNewPinLayout?.error = "请再次输入新口令"
                    showKeyboard(editText)
                    return false
                } else if (pinString != newPinEdit?.text.toString()) {
                    confirmNewPinLayout?.error = "两次口令输入不一致"
                    showKeyboard(editText)
                    return false
                } else {
                    confirmNewPinLayout?.isErrorEnabled = false
                }
            }
            return true
        }
        return false
    }
}
