/*
 * Lets the user type one common phrase and save it to the server. A text watcher copies the field
 * into content and shows the clear icon only while there is text; the focus listener also hides
 * the icon when the field loses focus. Saving needs non-empty content and a confirmation dialog.
 * After that, saveUsualText posts the account, commonType and content. On status "0" with a reply
 * body, it shows the server message, empties the field and reopens the keyboard so another phrase
 * can be typed.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XLSaveLeaveWordBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.util.HashMap;

import rx.functions.Action0;
import rx.functions.Action2;

public class XAddUsuallyTextActivity extends BaseActivity {
    @BindView(R.id.et_five)
    EditText etFive;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    /**
     * Mirror of the edit field's text, kept in step by the watcher; the save check and the request
     * read this, not the field.
     */
    private String content = "";//常用语

    //保存
    private void saveUsualText() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", UserUtils.getAccount());//账号
        map.put("commonType", "1");//commonType
        map.put("content", content);//常用语保存

        new SaveUsualTextRequest(context, map).execute(new Action2<XLSaveLeaveWordBean, String>() {
            @Override
            public void call(XLSaveLeaveWordBean mModel, String status) {
                // A reply that arrives after the activity has started finishing is dropped before
                // the field or keyboard is touched.
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(status, "0")) {
                    if (mModel != null) {
                        // A null or empty server message is not shown.
                        String msg = mModel.getResMsg() == null ? "" : mModel.getResMsg();
                        if (!msg.equals("")) {
                            ToastUtils.show(msg);
                        }
                        // Clearing content here as well as the field keeps the two equal without
                        // relying on the watcher.
                        content = "";
                        etFive.setText("");
                        showKeyboard(etFive);
                    }
                } else if (TextUtils.equals(status, "1")) {
                }
            }
        });
    }

    private void bindListeners() {

        etFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit overwrites content with the full current text, so it matches what the
                // field shows.
                content = "" + s;
                // Warns once the text reaches 100 characters (length > 99); it only shows a toast
                // and leaves the text as typed.
                if (s.length() > 99) {//限制输入字数100字
                    ToastUtils.show("常用语限制100字内");
                }

                if (TextUtils.isEmpty(content)) {
                    ivFive.setVisibility(View.GONE);
                } else {
                    ivFive.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Together with the watcher, this keeps the clear icon visible only while the field is
        // focused and non-empty.
        etFive.setOnFocusChangeListener(new View.OnFocusChangeListener() {//监听编辑框获取焦点
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(content)) {
                        ivFive.setVisibility(View.GONE);
                    } else {
                        ivFive.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivFive.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * 弹出键盘
     */
    private void showKeyboard(EditText editText) {
        // Focus is taken before the keyboard is requested, since showSoftInput works on the
        // focused view; the window mode also asks for the keyboard to stay visible.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xadd_usually_text;
    }

    @Override
    protected void init() {


        bindListeners();
    }

    @OnClick({R.id.llBack, R.id.iv_five, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.iv_five:
                // The clear icon wipes both content and the field and keeps the keyboard up for
                // new input.
                content = "";
                etFive.setText("");
                showKeyboard(etFive);
                break;

            case R.id.tv_save:
                // Only an empty string is refused; text made only of spaces still reaches the
                // dialog.
                if (content.equals("")) {
                    ToastUtils.show("请输入常用语");
                } else {
                    new ConfirmDialog(context, 1)
                            .setTitle("提示")
                            .setMessage("确定保存该常用语?")
                            .onConfirm(new Action0() {
                                @Override
                                public void call() {
                                    // The request is sent only after the user confirms.
                                    saveUsualText();
                                }
                            });
                }


                break;
        }
    }

}
