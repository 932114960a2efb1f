/*
 * Collects a certificate applicant's details in a form, checks each field as it changes and again
 * in a fixed order on submit, then asks for a six-digit PIN on a keypad inside a dialog. The
 * keypad's ten digit keys take their labels in the order ArrayShuffler.shuffle leaves them.
 * onCreate wires every view and listener, and each text change runs InputWatcher, which calls
 * validateInput to set or clear that field's error. The commit button runs validateForm, which
 * copies valid fields into certInfo and opens the PIN dialog. Confirming the dialog sets
 * submitted, puts the PIN and certInfo into the result and calls finish, which uses submitted to
 * decide whether to return the launching intent with a FINISH flag instead.
 */
package com.seldebex.commonpageinfo.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.seldebex.commonlibsinterface.bean.ServerInfo
import com.seldebex.commonlibsinterface.utils.ArrayShuffler
import com.seldebex.commonlibsinterface.util.CodeValidator
import com.seldebex.commonlibsinterface.util.LogUtil
import com.seldebex.commonlibsinterface.util.ViewUtil
import com.seldebex.commonpageinfo.constants.IntentKeys
import com.seldebex.commonpageinfo.core.PageLoader
import com.seldebex.hnxacasdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray

/***
 * CA证书申请类
 */
class ApplyCertActivity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Each TextInputLayout shows the error for its paired input; validateInput sets error on
     * failure and turns isErrorEnabled off on success.
     */
    private var userNameLayout: TextInputLayout? = null
    private var cardNumLayout: TextInputLayout? = null
    private var userNameInput: TextInputEditText? = null
    private var cardNumInput: TextInputEditText? = null
    private var phoneLayout: TextInputLayout? = null
    private var phoneInput: TextInputEditText? = null
    private var managerLayout: TextInputLayout? = null
    private var managerInput: TextInputEditText? = null
    private var certTypeLayout: TextInputLayout? = null
    private var certTypeInput: TextInputEditText? = null
    private var provinceLayout: TextInputLayout? = null
    /**
     * The province, city and area inputs are dropdowns: touching one fills it through loadRegion,
     * and picking an item stores its text in province, local or regArea.
     */
    private var provinceInput: AppCompatAutoCompleteTextView? = null
    private var localLayout: TextInputLayout? = null
    private var localInput: AppCompatAutoCompleteTextView? = null
    private var areaLayout: TextInputLayout? = null
    private var areaInput: AppCompatAutoCompleteTextView? = null
    /**
     * Read from the launching intent under IntentKeys.getTypeKey(). When it equals "1", the keypad
     * writes to whichever PIN field is focused; otherwise it writes only to confirmPinEdit.
     */
    private var extraValue: String? = null
    /**
     * Created in onCreate and filled field by field by validateForm; its string form becomes the
     * USER_CERT_INFO extra of the result.
     */
    private var certInfo: ServerInfo? = null

    /**
     * Anchor for every Snackbar in validateForm; it is dereferenced with !!, so the layout must
     * contain R.id.coordinatorLayout.
     */
    private var rootLayout: CoordinatorLayout? = null

    /**
     * Text of the last dropdown item picked at each level. province is passed as the parent to the
     * city dropdown and local to the area dropdown, with "" when nothing has been picked yet.
     */
    private var province: String? = null
    private var local: String? = null
    private var regArea: String? = null
    /**
     * Source of the names in loadRegion; while it is null, every dropdown gets an empty list.
     */
    private var regions: JSONArray? = null


    private var commitButton: AppCompatTextView? = null
    private var backButton: AppCompatTextView? = null
    /**
     * Built once in onCreate around pinDialogView and shown by the commit button only after
     * validateForm passes.
     */
    private var pinDialog: AlertDialog? = null
    private var pinEdit: TextInputEditText? = null
    private var confirmPinEdit: TextInputEditText? = null
    private var pinLayout: TextInputLayout? = null
    private var confirmPinLayout: TextInputLayout? = null
    /**
     * Inflated once in onCreate; the keypad keys, both PIN fields and their layouts are looked up
     * inside this view, not in the activity layout.
     */
    private var pinDialogView: View? = null

    private var agreeCheckBox: AppCompatCheckBox? = null
    /**
     * Holds a bare ProgressBar; it is shown just before the result is set and finish runs.
     */
    private var loadingDialog: AlertDialog? = null
    //是否提交了表单
    private var submitted: Boolean = false

    /**
     * Uses the "seldebex_user" store. The saved number under OWN_MOBILE_PHONE is read from here to
     * prefill the phone field.
     */
    private lateinit var prefs: PageLoader //存储一些临时的东西

    //自定义键盘
    private var keyboardView : View? = null
    /**
     * Set to true the first time a PIN field is tapped, so keyboardView is made visible only once;
     * nothing after onCreate sets it back.
     */
    private var keyboardShown: Boolean = false
    /**
     * Keys one to nine and eleven append their label to a PIN field; keyTen clears the target
     * field and keyTwelve removes its last character.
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
     * 未提交表单就关闭页面时，把结束标记返回给调用方
     */
    override fun finish() {
        //如果提交了表单，就不能执行后面操作
        if (!submitted) {
            val intent: Intent = intent
            // This reuses the launching intent, with its original extras, as the result. The
            // caller therefore sees RESULT_OK on this path too; the FINISH extra marks it, while a
            // submitted result carries PIN instead.
            intent.putExtra("FINISH", "1")
            this.setResult(Activity.RESULT_OK, intent)
            LogUtil.log("异常关闭页面，setResult,杀死loading")
        }
        // The fade is applied after super.finish so it covers the closing animation, matching the
        // one set in onCreate.
        super.finish()
        this.overridePendingTransition(
            AppCompatR.anim.abc_fade_in,
            AppCompatR.anim.abc_fade_out
        ) //使用渐变动画
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same fade is used at start, so opening and closing look alike.
        this.overridePendingTransition(
            AppCompatR.anim.abc_fade_in,
            AppCompatR.anim.abc_fade_out
        ) //使用渐变动画
        setContentView(R.layout.activity_applycert)

        prefs = PageLoader(this, "seldebex_user")
        val intent: Intent = intent
        // Decides keypad routing for the whole life of the page; it is read only here.
        extraValue = intent.getStringExtra(IntentKeys.getTypeKey())
        loadingDialog = AlertDialog.Builder(this).setView(ProgressBar(this)).create()
        // Reset on each creation, so finish reports a cancel until the PIN dialog's confirm button
        // sets it.
        submitted = false

        //初始化自定义口令键盘
        keyboardShown = false
        // Inflated with a null parent because the view is handed to the AlertDialog built below
        // rather than attached to the activity layout.
        pinDialogView =
            LayoutInflater.from(this).inflate(R.layout.dialog_setpin, null)
        // The keypad panel lives inside the PIN dialog view; onTouch makes it visible.
        keyboardView = ViewUtil.find(R.id.keyboard, pinDialogView)
        keyOne = ViewUtil.find(R.id.tvOne, pinDialogView) as AppCompatTextView?
        keyOne!!.setOnClickListener {
            // Skips a key that has no label; labels are set from keyNumbers further down, before
            // the dialog can be shown.
            if(keyOne!!.text.isNotEmpty()){
                if(extraValue == "1"){
                    if(confirmPinEdit!!.isFocused){
                        confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyOne!!.text.toString())
                    }else {
                        pinEdit!!.text = Editable.Factory.getInstance().newEditable(pinEdit!!.text.toString() + keyOne!!.text.toString())
                    }
                }else{
                    confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyOne!!.text.toString())
                }
            }
        }
        // Keys two to nine and eleven repeat keyOne's routing with their own label.
        keyTwo = ViewUtil.find(R.id.tvTwo, pinDialogView) as AppCompatTextView?
        keyTwo!!.setOnClickListener {
            if(keyTwo!!.text.isNotEmpty()){
                if(extraValue == "1"){
                    if(confirmPinEdit!!.isFocused){
                        confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyTwo!!.text.toString())
                    }else {
                        pinEdit!!.text = Editable.Factory.getInstance().newEditable(pinEdit!!.text.toString() + keyTwo!!.text.toString())
                    }
                }else{
                    confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyTwo!!.text.toString())
                }
            }
        }
        keyThree = ViewUtil.find(R.id.tvThree, pinDialogView) as AppCompatTextView?
        keyThree!!.setOnClickListener {
            if(keyThree!!.text.isNotEmpty()){
                if(extraValue == "1"){
                    if(confirmPinEdit!!.isFocused){
                        confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyThree!!.text.toString())
                    }else {
                        pinEdit!!.text = Editable.Factory.getInstance().newEditable(pinEdit!!.text.toString() + keyThree!!.text.toString())
                    }
                }else{
                    confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyThree!!.text.toString())
                }
            }
        }
        keyFour = ViewUtil.find(R.id.tvFour, pinDialogView) as AppCompatTextView?
        keyFour!!.setOnClickListener {
            if(keyFour!!.text.isNotEmpty()){
                if(extraValue == "1"){
                    if(confirmPinEdit!!.isFocused){
                        confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyFour!!.text.toString())
                    }else {
                        pinEdit!!.text = Editable.Factory.getInstance().newEditable(pinEdit!!.text.toString() + keyFour!!.text.toString())
                    }
                }else{
                    confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyFour!!.text.toString())
                }
            }
        }
        keyFive = ViewUtil.find(R.id.tvFive, pinDialogView) as AppCompatTextView?
        keyFive!!.setOnClickListener {
            if(keyFive!!.text.isNotEmpty()){
                if(extraValue == "1"){
                    if(confirmPinEdit!!.isFocused){
                        confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyFive!!.text.toString())
                    }else {
                        pinEdit!!.text = Editable.Factory.getInstance().newEditable(pinEdit!!.text.toString() + keyFive!!.text.toString())
                    }
                }else{
                    confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyFive!!.text.toString())
                }
            }
        }
        keySix = ViewUtil.find(R.id.tvSix, pinDialogView) as AppCompatTextView?
        keySix!!.setOnClickListener {
            if(keySix!!.text.isNotEmpty()){
                if(extraValue == "1"){
                    if(confirmPinEdit!!.isFocused){
                        confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keySix!!.text.toString())
                    }else {
                        pinEdit!!.text = Editable.Factory.getInstance().newEditable(pinEdit!!.text.toString() + keySix!!.text.toString())
                    }
                }else{
                    confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keySix!!.text.toString())
                }
            }
        }
        keySeven = ViewUtil.find(R.id.tvSeven, pinDialogView) as AppCompatTextView?
        keySeven!!.setOnClickListener {
            if(keySeven!!.text.isNotEmpty()){
                if(extraValue == "1"){
                    if(confirmPinEdit!!.isFocused){
                        confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keySeven!!.text.toString())
                    }else {
                        pinEdit!!.text = Editable.Factory.getInstance().newEditable(pinEdit!!.text.toString() + keySeven!!.text.toString())
                    }
                }else{
                    confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keySeven!!.text.toString())
                }
            }
        }
        keyEight = ViewUtil.find(R.id.tvEight, pinDialogView) as AppCompatTextView?
        keyEight!!.setOnClickListener {
            if(keyEight!!.text.isNotEmpty()){
                if(extraValue == "1"){
                    if(confirmPinEdit!!.isFocused){
                        confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyEight!!.text.toString())
                    }else {
                        pinEdit!!.text = Editable.Factory.getInstance().newEditable(pinEdit!!.text.toString() + keyEight!!.text.toString())
                    }
                }else{
                    confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyEight!!.text.toString())
                }
            }
        }
        keyNine = ViewUtil.find(R.id.tvNine, pinDialogView) as AppCompatTextView?
        keyNine!!.setOnClickListener {
            if(keyNine!!.text.isNotEmpty()){
                if(extraValue == "1"){
                    if(confirmPinEdit!!.isFocused){
                        confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyNine!!.text.toString())
                    }else {
                        pinEdit!!.text = Editable.Factory.getInstance().newEditable(pinEdit!!.text.toString() + keyNine!!.text.toString())
                    }
                }else{
                    confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyNine!!.text.toString())
                }
            }
        }
        // Gets no digit from keyNumbers; its click empties the target field, which is chosen by
        // the same extraValue and focus rule.
        keyTen = ViewUtil.find(R.id.tvTen, pinDialogView) as AppCompatTextView?
        keyTen!!.setOnClickListener {
            //清空
            if(extraValue == "1"){
                if(confirmPinEdit!!.isFocused){
                    confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable("")
                }else {
                    pinEdit!!.text = Editable.Factory.getInstance().newEditable("")
                }
            }else{
                confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable("")
            }
        }
        keyEleven = ViewUtil.find(R.id.tvEleven, pinDialogView) as AppCompatTextView?
        keyEleven!!.setOnClickListener {
            if(keyEleven!!.text.isNotEmpty()){
                if(extraValue == "1"){
                    if(confirmPinEdit!!.isFocused){
                        confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyEleven!!.text.toString())
                    }else {
                        pinEdit!!.text = Editable.Factory.getInstance().newEditable(pinEdit!!.text.toString() + keyEleven!!.text.toString())
                    }
                }else{
                    confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text.toString() + keyEleven!!.text.toString())
                }
            }
        }
        // Also gets no digit; its click drops the last character of the target field. An empty
        // field is left as it is, so substring is never given an end of -1.
        keyTwelve = ViewUtil.find(R.id.tvTwelve, pinDialogView) as AppCompatTextView?
        keyTwelve!!.setOnClickListener {
            //删除
            if(extraValue == "1"){
                if(confirmPinEdit!!.isFocused){
                    if(confirmPinEdit!!.text.toString().isNotEmpty())
                        confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text!!.substring(0, confirmPinEdit!!.text!!.length - 1))
                }else {
                    if(pinEdit!!.text.toString().isNotEmpty())
                        pinEdit!!.text = Editable.Factory.getInstance().newEditable(pinEdit!!.text!!.substring(0, pinEdit!!.text!!.length - 1))
                }
            }else{
                if(confirmPinEdit!!.text.toString().isNotEmpty())
                    confirmPinEdit!!.text = Editable.Factory.getInstance().newEditable(confirmPinEdit!!.text!!.substring(0, confirmPinEdit!!.text!!.length - 1))
            }
        }
        //乱序
        val keyNumbers = intArrayOf(0,1,2,3,4,5,6,7,8,9)
        // The array's order after this call decides the labels: index 0 goes to keyOne, through
        // index 8 to keyNine, and index 9 to keyEleven.
        ArrayShuffler.shuffle(keyNumbers)
        keyOne!!.text = keyNumbers[0].toString()
        keyTwo!!.text = keyNumbers[1].toString()
        keyThree!!.text = keyNumbers[2].toString()
        keyFour!!.text = keyNumbers[3].toString()
        keyFive!!.text = keyNumbers[4].toString()
        keySix!!.text = keyNumbers[5].toString()
        keySeven!!.text = keyNumbers[6].toString()
        keyEight!!.text = keyNumbers[7].toString()
        keyNine!!.text = keyNumbers[8].toString()
        keyEleven!!.text = keyNumbers[9].toString()

        // Both PIN fields validate on every change and send their touches to this activity's
        // onTouch.
        pinEdit = ViewUtil.find(R.id.setPin, pinDialogView) as TextInputEditText?
        pinEdit?.addTextChangedListener(InputWatcher(pinEdit))
        pinEdit?.setOnTouchListener(this)
        confirmPinEdit = ViewUtil.find(R.id.confirmPin, pinDialogView) as TextInputEditText?
        confirmPinEdit?.addTextChangedListener(InputWatcher(confirmPinEdit))
        confirmPinEdit?.setOnTouchListener(this)
        pinLayout = ViewUtil.find(R.id.setPinLayout, pinDialogView) as TextInputLayout?
        confirmPinLayout = ViewUtil.find(R.id.confirmPinLayout, pinDialogView) as TextInputLayout?

        pinDialog = AlertDialog.Builder(this).setTitle("设置数字证书口令").setView(pinDialogView).setNegativeButton(
            "取消"
        ) { _, _ -> }.setPositiveButton("确定") { _, _ ->
            if (validateInput(pinEdit) && validateInput(confirmPinEdit)) {
                // Both fields must pass validateInput. pinEdit is checked first, and because &&
                // stops early, a bad PIN skips the confirmation check. The dialog's buttons
                // dismiss it either way, so a failure leaves the errors showing for the next time
                // it is opened.
                submitted = true
                loadingDialog?.show()
                // The page host reads the PIN and the applicant's details from this result.
                setResult(Activity.RESULT_OK, Intent().putExtra("PIN", pinEdit?.text.toString())
                    .putExtra("USER_CERT_INFO", com.seldebex.hnxacasdk.bean.UserCertInfo(certInfo.toString())))
                // submitted is already true, so finish keeps the result set above instead of
                // replacing it with the FINISH intent.
                finish()
            }
        }.create()

        // Created before the form is wired, so validateForm has an object to fill; a later submit
        // overwrites its fields.
        certInfo = ServerInfo()
        rootLayout = ViewUtil.find(R.id.coordinatorLayout, this) as CoordinatorLayout?
        provinceInput = ViewUtil.find(R.id.inputProv, this) as AppCompatAutoCompleteTextView?
        provinceInput?.addTextChangedListener(InputWatcher(provinceInput))
        provinceLayout = ViewUtil.find(R.id.inputLayoutProv, this) as TextInputLayout?
        localInput = ViewUtil.find(R.id.inputLocal, this) as AppCompatAutoCompleteTextView?
        localInput?.addTextChangedListener(InputWatcher(localInput))
        localLayout = ViewUtil.find(R.id.inputLayoutLocal, this) as TextInputLayout?
        areaInput = ViewUtil.find(R.id.inputAera, this) as AppCompatAutoCompleteTextView?
        areaInput?.addTextChangedListener(InputWatcher(areaInput))
        areaLayout = ViewUtil.find(R.id.inputLayoutAera, this) as TextInputLayout?

        provinceInput?.setOnTouchListener{_,_->
            loadRegion(provinceInput, "")
            // Returning false lets the dropdown's own touch handling run; the list queued by
            // loadRegion is applied afterwards.
            false
        }
        // Only a picked item updates province; text typed by hand leaves it at its last picked
        // value.
        provinceInput?.setOnItemClickListener { _, _, _, _ ->
            province = provinceInput?.text.toString()
        }
        // The city list is requested with the picked province as parent, or "" before any pick;
        // the area list uses local the same way.
        localInput?.setOnTouchListener{_,_->
            loadRegion(localInput, province ?: "")
            false
        }
        localInput?.setOnItemClickListener { _, _, _, _ ->
            local = localInput?.text.toString()
        }
        areaInput?.setOnTouchListener{_,_->
            loadRegion(areaInput, local ?: "")
            false
        }
        areaInput?.setOnItemClickListener { _, _, _, _ ->
            regArea = areaInput?.text.toString()
        }

        //用户协议
        agreeCheckBox = ViewUtil.find(R.id.cbXieyi, this) as AppCompatCheckBox?
        userNameLayout = ViewUtil.find(R.id.inputLayoutUserName, this) as TextInputLayout?
        cardNumLayout = ViewUtil.find(R.id.inputLayoutCardNum, this) as TextInputLayout?
        userNameInput = ViewUtil.find(R.id.inputUserName, this) as TextInputEditText?
        userNameInput?.addTextChangedListener(InputWatcher(userNameInput))
        cardNumInput = ViewUtil.find(R.id.inputCardNum, this) as TextInputEditText?
        cardNumInput?.addTextChangedListener(InputWatcher(cardNumInput))
        phoneLayout = ViewUtil.find(R.id.inputLayoutPhoneNum, this) as TextInputLayout?
        phoneInput = ViewUtil.find(R.id.inputPhoneNum, this) as TextInputEditText?
        phoneInput?.addTextChangedListener(InputWatcher(phoneInput))
        //已保存的本机号码直接填入
        if (prefs.read("OWN_MOBILE_PHONE").length > 0) {
            // The watcher is already attached, so this setText validates the saved number at once.
            // If CodeValidator rejects it, the phone error is shown and the field takes focus.
            phoneInput?.setText(prefs.read("OWN_MOBILE_PHONE"))
        }
        managerLayout = ViewUtil.find(R.id.inputLayoutManager, this) as TextInputLayout?
        certTypeLayout = ViewUtil.find(R.id.inputLayoutCertType, this) as TextInputLayout?
        managerInput = ViewUtil.find(R.id.inputManager, this) as TextInputEditText?
        managerInput?.addTextChangedListener(InputWatcher(managerInput))
        certTypeInput = ViewUtil.find(R.id.inputCertType, this) as TextInputEditText?
        certTypeInput?.addTextChangedListener(InputWatcher(certTypeInput))
        //返回
        backButton = ViewUtil.find(R.id.applycert_back, this) as AppCompatTextView?
        backButton?.setOnClickListener {
            // Goes through the overridden finish, which adds FINISH "1" because submitted is still
            // false.
            finish()
        }

        //提交
        commitButton = ViewUtil.find(R.id.applycert_commit, this) as AppCompatTextView?
        commitButton?.setOnClickListener {
            // The PIN dialog opens only when every form field and the agreement box pass.
            if (validateForm()) {
                pinDialog?.show()
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Acts only when the view actually takes focus; it then switches the window to fullscreen and
     * asks for the soft input to stay visible. validateInput calls it to move focus to a failing
     * text field, and onTouch calls it for the PIN fields.
     */
    private fun showKeyboard(v: View) {
        if (v.requestFocus()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    /**
     * Handles touches on the two PIN fields only: on ACTION_UP it focuses the field and reveals
     * the keypad the first time. It returns true for every event, so these fields never run their
     * own touch handling, and focus reaches them only through showKeyboard.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if(v.id == R.id.setPin){
            if(event.action == MotionEvent.ACTION_UP) {
                showKeyboard(v)
                if(!keyboardShown){
                    LogUtil.log("显示keyboard")
                    keyboardShown = true
                    keyboardView?.visibility = View.VISIBLE
                }
            }
        }else if(v.id == R.id.confirmPin){
            if(event.action == MotionEvent.ACTION_UP) {
                showKeyboard(v)
                if(!keyboardShown){
                    LogUtil.log("显示keyboard")
                    keyboardShown = true
                    keyboardView?.visibility = View.VISIBLE
                }
            }
        }

        return true
    }

    // 输入框数据校验
    private fun validateInput(view: EditText?): Boolean {
        // A null view counts as invalid, so it blocks both validateForm and the PIN dialog.
        if (view == null)
            return false
        val id = view.id
        // Strips characters up to ' ' (spaces and control characters) from both ends: st walks
        // right to the first non-blank, then ed walks left. Example: "  ab " gives st 2 and ed 3,
        // so the result is "ab". An empty or all-blank string ends with st past ed and yields "".
        val text = view.text.toString().run {
            var st = 0
            var ed = this.length - 1
            var offsetSearchPrefix = false
            while (st <= ed) {
                val startCodePrefix = if (offsetSearchPrefix) ed else st
                val matchPrefix = this[startCodePrefix] <= ' '
                if (!offsetSearchPrefix) {
                    if (!matchPrefix) {
                        offsetSearchPrefix = true
                    } else {
                        st++
                    }
                } else {
                    if (!matchPrefix) {
                        break
                    } else {
                        ed--
                    }
                }
            }
            this.substring(st, ed + 1)
        }
        // Chooses the rule by view id; an id not listed here passes with true. On failure it sets
        // the layout's error and, for text fields but not the three dropdowns, moves focus there
        // through showKeyboard.
        when (id) {
            R.id.inputUserName -> {
                if (text.isEmpty()) {
                    userNameLayout?.error = "单位名称或个人姓名不能为空"
                    showKeyboard(view)
                    return false
                }
                userNameLayout?.isErrorEnabled = false
            }
            R.id.inputCardNum -> {
                if (text.isEmpty()) {
                    cardNumLayout?.error = "社会信用代码不能为空"
                    showKeyboard(view)
                    return false
                }
                cardNumLayout?.isErrorEnabled = false
            }
            R.id.inputManager -> {
                if (text.isEmpty()) {
                    managerLayout?.error = "经办人姓名不能为空"
                    showKeyboard(view)
                    return false
                }
                managerLayout?.isErrorEnabled = false
            }
            R.id.inputCertType -> {
                if (text.isEmpty()) {
                    certTypeLayout?.error = "证书类型不能为空"
                    showKeyboard(view)
                    return false
                }
                certTypeLayout?.isErrorEnabled = false
            }
            R.id.inputPhoneNum -> {
                // There is no separate empty check here; the trimmed text only has to satisfy
                // CodeValidator.isMobilePhone.
                if (!CodeValidator.isMobilePhone(text)) {
                    phoneLayout?.error = "请输入正确的手机号码"
                    showKeyboard(view)
                    return false
                }
                phoneLayout?.isErrorEnabled = false
            }
            // The dropdown rules only require text and do not call showKeyboard, so a failure here
            // leaves focus where it was.
            R.id.inputProv -> {
                if (text.isEmpty()) {
                    provinceLayout?.error = "请选择省份"
                    return false
                }
                provinceLayout?.isErrorEnabled = false
            }
            R.id.inputLocal -> {
                if (text.isEmpty()) {
                    localLayout?.error = "城市不能为空"
                    return false
                }
                localLayout?.isErrorEnabled = false
            }
            R.id.inputAera -> {
                if (text.isEmpty()) {
                    areaLayout?.error = "地区不能为空"
                    return false
                }
                areaLayout?.isErrorEnabled = false
            }
            // A PIN must be non-empty, numeric per CodeValidator, and exactly 6 characters long. For
            // example, "12345" passes the numeric check but fails the length check.
            R.id.setPin -> {
                if (text.isEmpty()) {
                    pinLayout?.error = 	"证书口令不能为空"
                    showKeyboard(view)
                    return false
                } else if(!CodeValidator.isNumeric(text)){
                    pinLayout?.error = 	"证书口令为6位数字"
                    showKeyboard(view)
                    return false
                } else if(text.length != 6){
                    pinLayout?.error = 	"证书口令为6位数字"
                    showKeyboard(view)
                    return false
                }
                pinLayout?.isErrorEnabled = false
            }
            R.id.confirmPin -> {
                if (text.isEmpty()) {
                    confirmPinLayout?.error = 	"证书口令不能为空"
                    showKeyboard(view)
                    return false
                } else if (text != pinEdit?.text.toString()){
                    confirmPinLayout?.error = "两次口令输入不一致"
                    showKeyboard(view)
                    return false
                }
                confirmPinLayout?.isErrorEnabled = false
            }
        }
        return true
    }

    // 在主线程中为下拉框填充地区列表
    private fun loadRegion(view: AppCompatAutoCompleteTextView?, parent: String) {
        // Runs on the main thread because it creates an adapter and opens the dropdown; launched
        // from a main-thread touch, the block runs after the listener returns. Names are read with
        // optString at each index of regions.
        GlobalScope.launch(Dispatchers.Main) {
            val names = ArrayList<String>()
            val list = regions
            if (list != null) {
                for (index in 0 until list.length()) {
                    names.add(list.optString(index))
                }
            }
            // A new adapter replaces the previous one on every touch, and the list is opened right
            // away.
            view?.setAdapter(ArrayAdapter(this@ApplyCertActivity, android.R.layout.simple_dropdown_item_1line, names))
            view?.showDropDown()
        }
    }

    /**
     * Attached to every form field and both PIN fields; it keeps the view it was created for and
     * ignores the CharSequence it is given.
     */
    private inner class InputWatcher(private val view: View?) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        /**
         * AppCompatAutoCompleteTextView and TextInputEditText both extend EditText, so every
         * watched field is revalidated on each change; a null view is skipped.
         */
        override fun afterTextChanged(editable: Editable) {
            if (view is EditText) {
                validateInput(view)
            }
        }
    }

    /**
     * Hides the soft keyboard from the focused view (currentFocus must be non-null here). It then
     * checks the fields in a fixed order: name, credit code, manager, certificate type, phone,
     * province, city, area. It stops at the first failure and shows a Snackbar. Each field is
     * copied into certInfo as soon as it passes, so a failed run can leave the earlier fields
     * updated.
     */
    private fun validateForm():Boolean{
        val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        if(!validateInput(userNameInput)){
            Snackbar.make(rootLayout!!, "单位名称或个人姓名填写有误", Snackbar.LENGTH_SHORT).show()
            return false
        }
        // The name is trimmed and then has every space removed, so " A B " is stored as "AB"; the
        // other fields are stored as typed, without trimming.
        certInfo?.userName = userNameInput?.text.toString().trim().replace(" ", "")
        if(!validateInput(cardNumInput)){
            Snackbar.make(rootLayout!!, "社会信用代码填写有误", Snackbar.LENGTH_SHORT).show()
            return false
        }
        certInfo?.cardNum = cardNumInput?.text.toString()

        if(!validateInput(managerInput)){
            Snackbar.make(rootLayout!!, "经办人姓名填写有误", Snackbar.LENGTH_SHORT).show()
            return false
        }
        certInfo?.manager = managerInput?.text.toString()
        if(!validateInput(certTypeInput)){
            Snackbar.make(rootLayout!!, "证书类型填写有误", Snackbar.LENGTH_SHORT).show()

            return false
        }
        certInfo?.certificateType = certTypeInput?.text.toString()
        if(!validateInput(phoneInput)){
            Snackbar.make(rootLayout!!, "手机号码填写有误", Snackbar.LENGTH_SHORT).show()
            return false
        }
        // Stores the raw field text even though the check ran on the trimmed text, so any
        // surrounding blanks are kept.
        certInfo?.mobilePhone = phoneInput?.text.toString()

        if(!validateInput(provinceInput)){
            Snackbar.make(rootLayout!!,	"请选择省份", Snackbar.LENGTH_SHORT).show()
            return false
        }
        // province, local and regArea are stored from the field text, picked from the dropdown or
        // typed.
        certInfo?.province = provinceInput?.text.toString()
        if(!validateInput(localInput)){
            Snackbar.make(rootLayout!!, "请选择城市", Snackbar.LENGTH_SHORT).show()

            return false
        }
        certInfo?.local = localInput?.text.toString()
        if(!validateInput(areaInput)){
            Snackbar.make(rootLayout!!, "请选择地区", Snackbar.LENGTH_SHORT).show()

            return false
        }
        certInfo?.regArea = areaInput?.text.toString()

        // Checked after all fields, so field errors are reported before the agreement prompt.
        if (agreeCheckBox?.isChecked == false){
            Snackbar.make(rootLayout!!, "请勾选确认信息", Snackbar.LENGTH_SHORT).show()
            return false
        }
        return true
    }
}
