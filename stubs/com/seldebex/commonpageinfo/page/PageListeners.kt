// Stand-ins for the seldebex CA SDK's key and button listeners of its PIN, code and photo pages
// (the SDK's own jar is not here, and these were classes inside the pages). A digit key types its
// label into the field that has the focus; the set-PIN page's key ten types nothing and key twelve
// deletes the last digit; "enter" hands the checked PIN back to the page host, "cancel" closes the
// page (which then reports FINISH "1"). The PIN page's watcher hands the PIN back once six digits
// are typed.
package com.seldebex.commonpageinfo.page

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.seldebex.hnxacasdk.R

/** Types the key's label into the focused field. */
open class DigitKey(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        (activity.window.decorView.findFocus() as? EditText)?.append((v as TextView).text)
    }
}

/** Deletes the last character of the focused field. */
open class DeleteKey(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        val field = activity.window.decorView.findFocus() as? EditText ?: return
        val text = field.text.toString()
        if (text.isNotEmpty()) field.setText(text.substring(0, text.length - 1))
        field.setSelection(field.text.length)
    }
}

/** A key without a digit. */
open class BlankKey(activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {}
}

open class CloseListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}

class KeyOneListener(activity: SetPinActivity) : DigitKey(activity)
class KeyTwoListener(activity: SetPinActivity) : DigitKey(activity)
class KeyThreeListener(activity: SetPinActivity) : DigitKey(activity)
class KeyFourListener(activity: SetPinActivity) : DigitKey(activity)
class KeyFiveListener(activity: SetPinActivity) : DigitKey(activity)
class KeySixListener(activity: SetPinActivity) : DigitKey(activity)
class KeySevenListener(activity: SetPinActivity) : DigitKey(activity)
class KeyEightListener(activity: SetPinActivity) : DigitKey(activity)
class KeyNineListener(activity: SetPinActivity) : DigitKey(activity)
class KeyElevenListener(activity: SetPinActivity) : DigitKey(activity)
class KeyTenListener(activity: SetPinActivity) : BlankKey(activity)
class KeyTwelveListener(activity: SetPinActivity) : DeleteKey(activity)

class TvOneClickListener(activity: SetVerificationCodeActivity) : DigitKey(activity)
class TvTwoClickListener(activity: SetVerificationCodeActivity) : DigitKey(activity)
class TvThreeClickListener(activity: SetVerificationCodeActivity) : DigitKey(activity)
class TvFourClickListener(activity: SetVerificationCodeActivity) : DigitKey(activity)
class TvFiveClickListener(activity: SetVerificationCodeActivity) : DigitKey(activity)
class TvSixClickListener(activity: SetVerificationCodeActivity) : DigitKey(activity)
class TvSevenClickListener(activity: SetVerificationCodeActivity) : DigitKey(activity)
class TvEightClickListener(activity: SetVerificationCodeActivity) : DigitKey(activity)
class TvNineClickListener(activity: SetVerificationCodeActivity) : DigitKey(activity)
class TvElevenClickListener(activity: SetVerificationCodeActivity) : DigitKey(activity)
class TvTenClickListener(activity: SetVerificationCodeActivity) : BlankKey(activity)
class TvTwelveClickListener(activity: SetVerificationCodeActivity) : DeleteKey(activity)

/** Both PIN fields must pass the page's checks; the PIN goes back as SET_PIN. */
class EnterListener(private val activity: SetPinActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val pin = SetPinActivity.getPinInput(activity)
        val confirm = SetPinActivity.getConfirmPinInput(activity)
        if (!SetPinActivity.validatePin(activity, pin) || !SetPinActivity.validatePin(activity, confirm)) return
        val data = activity.intent.putExtra("SET_PIN", pin!!.text.toString())
        SetPinActivity.markCompleted(activity)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}

class CancelListener(activity: SetPinActivity) : CloseListener(activity)

/** The two codes must match; the code goes back as SET_VERIFICATION_CODE. */
class EnterClickListener(private val activity: SetVerificationCodeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val code = activity.findViewById<EditText>(R.id.setVerificationCode)!!.text.toString()
        if (code.isEmpty() || code != activity.findViewById<EditText>(R.id.confirmVerificationCode)!!.text.toString()) return
        activity.setResult(Activity.RESULT_OK, activity.intent.putExtra("SET_VERIFICATION_CODE", code))
        activity.finish()
    }
}

class CancelClickListener(activity: SetVerificationCodeActivity) : CloseListener(activity)

class PreviewClickListener(private val activity: TakePhotoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.camera?.autoFocus(null)
    }
}

class BackClickListener(activity: TakePhotoActivity) : CloseListener(activity)

class TakePhotoClickListener(private val activity: TakePhotoActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.capture()
}

/** Six digits typed: the PIN goes back to the page host as PIN. */
class PasswordTextWatcher(private val activity: InputPinActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (s.length < 6) return
        activity.setResult(Activity.RESULT_OK, activity.intent.putExtra("PIN", s.toString()))
        activity.setExitedNormally()
        activity.finish()
    }
}
