/*
 * Lets the user write, edit or view one opinion, depending on the intent's "type" extra. Type 1
 * starts a new opinion, pre-filled from a local draft file. Type 3 edits the opinion passed as
 * "data", and any other type shows that opinion read-only with the editor and buttons hidden.
 * Saving a draft posts the text with send and scratch flags 0. Sending first loads the opinion box
 * managers and then posts it with both flags 1. A reply with resCode 0 sets result 8001 and closes
 * the screen. Leaving with non-empty text asks whether to keep it in the local draft file or clear
 * that file.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.bean.OpinBoxManagerInfo;
import com.hr.deanoffice.bean.OpinionInfo;
import com.hr.deanoffice.common.util.FileCacheUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.net.request.OpinBoxManagerLoader;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action0;
import rx.functions.Action1;

/*
 * 意见框的编辑页面
 * */

public class OpinionEditActivity extends BaseActivity {

    @BindView(R.id.et_edit_opinion)
    EditText mOpinEdit;

    @BindView(R.id.tv_opin_content_text)
    TextView opinionContentTv;

    @BindView(R.id.tv_send_opinion)
    TextView sendOpin;

    @BindView(R.id.tv_save_draft)
    TextView saveDraft;

    @BindView(R.id.tv_opinion_title)
    TextView opinionTitle;


    //当前请求的页面
    private int openType;

    /**
     * Set only for types other than 1. Save and send for those types read its advice_code, so it
     * must be present there.
     */
    private OpinionInfo opinionInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion_edit;
    }

    @Override
    protected void init() {
        // A missing "type" extra is treated as 1, the new-opinion mode.
        openType = getIntent().getIntExtra("type", 1);
        //openType为1时，显示的编辑框UI界面
        if (openType == 1) {
            // Empty or missing cache content leaves the editor blank; otherwise the trimmed draft
            // is shown.
            String opinionString = FileCacheUtils.readCache(context, "Opinion_cache_file.txt");
            if (opinionString != null && opinionString.length() > 0) {
                opinionString = opinionString.trim();
                //获取到等到缓存数据，直接显示，也可用于获取光标位置
                mOpinEdit.setText(opinionString);
                CharSequence text = mOpinEdit.getText();
                // Places the cursor after the last character; for a draft "abc" the selection is
                // set to 3. The cast holds because an EditText's text is editable and therefore
                // spannable.
                Selection.setSelection((Spannable) text, opinionString.length());
            }
        } else if (openType == 3) {
            opinionInfo = (OpinionInfo) getIntent().getSerializableExtra("data");
            // Without data in type 3, init returns with the editor empty.
            if (opinionInfo == null) {
                return;
            }
            mOpinEdit.setText(opinionInfo.getAdvice_content());

            CharSequence text = mOpinEdit.getText();
            // Cursor goes to the end of the existing content, as in the draft case.
            Selection.setSelection((Spannable) text, opinionInfo.getAdvice_content().length());

        } else {
            // Any type other than 1 or 3 is a read-only view. The content is shown in a text view
            // and the editor, send and save buttons are hidden. The title switches to the details
            // string even when no opinion was passed.
            opinionInfo = (OpinionInfo) getIntent().getSerializableExtra("data");
            if (opinionInfo != null) {
                opinionContentTv.setVisibility(View.VISIBLE);
                // Two CRLF pairs are appended after the content.
                opinionContentTv.setText(opinionInfo.getAdvice_content() + "\r\n" + "\r\n");
                mOpinEdit.setVisibility(View.GONE);
                sendOpin.setVisibility(View.GONE);
                saveDraft.setVisibility(View.GONE);
            }
            opinionTitle.setText(getString(R.string.opinion_details));
        }
    }

    @Override
    public void onBackPressed() {
        //处理特殊页面的窗口
        if (openType == 2) {
            finish();
        } else {
            // Uses the trimmed length, so whitespace-only text such as "   " counts as empty and
            // closes without the save prompt.
            if (mOpinEdit.getText().toString().trim().length() < 1) {
                finish();
            } else {
                showSaveDraftDialog();
            }
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_save_draft, R.id.tv_send_opinion})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_return:
                if (openType == 2) {
                    finish();
                } else {
                    if (mOpinEdit.getText().toString().trim().length() < 1) {
                        finish();
                    } else {
                        showSaveDraftDialog();
                    }
                }
                break;
            case R.id.tv_save_draft:
                // This check uses the untrimmed length. "   " passes it and is then posted trimmed
                // to an empty string.
                if (mOpinEdit.getText().toString().length() < 1) {
                    ToastUtils.show("没有输入内容");
                    return;
                } else {
                    // Type 1 sends no advice_code; every other type sends the current opinion's
                    // code.
                    if(openType == 1){
                        postOpinion(null,mOpinEdit.getText().toString().trim(),0,0 );
                    } else {
                        postOpinion(opinionInfo.getAdvice_code(),mOpinEdit.getText().toString().trim(),0,0 );
                    }
                }
                break;
            case R.id.tv_send_opinion:
                // Sending goes through loadOpinBoxes, so the post happens only after the manager
                // list has loaded.
                loadOpinBoxes();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request with the user code, content, send and scratch flags ("0" or "1") and
     * is_read fixed at "0". advice_code is added only when non-null. On reply, any resMsg is shown
     * as a toast. resCode 0 sets result 8001 and finishes, and JSON that cannot be parsed is only
     * printed, leaving the screen open.
     */
    private void postOpinion(String advice_code, String content, int send, int scratch) {
        ApiRequest<String> apiRequest = new ApiRequest<String>(this) {
            @Override
            public void onSuccess(String s, String command) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.has("resMsg")) {
                        ToastUtils.show(jsonObject.getString("resMsg"));
                    }
                    if (jsonObject.has("resCode") && jsonObject.getInt("resCode") == 0) {
                        //提交成功
                        Intent intent = new Intent();
                        setResult(8001, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected RequestConfig createRequest() {
                // Request is sent under command number 20010 with this activity's context.
                return new RequestConfig(20010).withContext(context);
            }

            @Override
            public void onError(RequestError requestError) {

            }
        }.addParam("emp_code", UserUtils.getUserCode())
                .addParam("advice_content", content)
                .addParam("is_send", String.valueOf(send))
                .addParam("is_scratch", String.valueOf(scratch))
                .addParam("is_read", "0");
        // A null code omits the parameter entirely rather than sending an empty value.
        if (advice_code != null) {
            apiRequest.addParam("advice_code", advice_code);
        }
        apiRequest.execute();
    }

    /**
     * Confirm writes the full, untrimmed editor text to the draft file and closes. Cancel
     * overwrites the file with an empty string, so the next type-1 open finds nothing and starts
     * blank.
     */
    private void showSaveDraftDialog() {
        new ConfirmDialog(context).setMessage("是否保存编辑内容？").
                setRightColor(context.getResources().getColor(R.color.chart_title)).
                setLeftColor(context.getResources().getColor(R.color.chart_title)).
                onConfirm(new Action0() {
                    @Override
                    public void call() {
                        //保存到本地文件中，待下次显示
                        FileCacheUtils.writeCache(context, mOpinEdit.getText().toString(), "Opinion_cache_file.txt");

                        finish();
                    }
                }).
                setOnCancel(new Action0() {
                    @Override
                    public void call() {
                        //删除文件中的数据
                        FileCacheUtils.writeCache(context, "", "Opinion_cache_file.txt");

                        finish();
                    }
                });
    }

    private void loadOpinBoxes() {
        // The loader hands back the manager list, and submission continues in validateAndSubmit.
        new OpinBoxManagerLoader(context).execute(new Action1<List<OpinBoxManagerInfo>>() {
            @Override
            public void call(List<OpinBoxManagerInfo> data) {
                validateAndSubmit(data);
            }
        });
    }

    /**
     * Repeats the save-draft input check, then posts with send and scratch both 1. Type 1 sends no
     * code, and other types send the opinion's advice_code.
     */
    private void validateAndSubmit(List<OpinBoxManagerInfo> data) {
        if (mOpinEdit.getText().toString().length() < 1) {
            ToastUtils.show("没有输入内容");
            return;
        } else {
            if (openType == 1) {
                postOpinion(null, mOpinEdit.getText().toString().trim(), 1, 1);
            } else {
                postOpinion(opinionInfo.getAdvice_code(), mOpinEdit.getText().toString().trim(), 1, 1);
            }
        }
    }
}
