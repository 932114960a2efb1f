/*
 * Lets the user write a note's title and content and save them to the server. The same screen
 * creates a note, or edits one when started with type 2 and a NotePadInfo under "data", with its
 * fields filled in beforehand. Saving checks both fields, sends them with the current user's id
 * and account, and on a zero resCode reports result code 321 to the caller and closes.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.bean.NotePadInfo;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.view.EditTextUtil;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:笔记添加编辑页面<br/>
 */
public class NotePadEditActivity extends BaseActivity {
    @BindView(R.id.et_note_add)
    EditText mNoteEdit;
    @BindView(R.id.et_note_add_title)
    EditText mTitleEdit;

    /**
     * Set only in edit mode (type 2) from the starting intent; its note_code is sent along with
     * the save.
     */
    private NotePadInfo notePadInfo;
    /**
     * 1 is the default when the extra is absent, and 2 means edit mode; any value other than 2
     * behaves like 1.
     */
    private int type;


    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // The title is checked first, so when both fields are empty only the title message
                // appears and nothing is sent.
                if (EditTextUtil.isEmpty(mTitleEdit)) {
                    ToastUtils.show("标题不能为空");
                    return;
                }
                if (EditTextUtil.isEmpty(mNoteEdit)) {
                    ToastUtils.show("内容不能为空");
                    return;
                }

                saveNote();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_add;
    }

    @Override
    protected void init() {
        type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            notePadInfo = (NotePadInfo) getIntent().getSerializableExtra("data");
            mTitleEdit.setText(notePadInfo.getNote_title());
            mNoteEdit.setText(notePadInfo.getNote_content());
        }
    }

    /**
     * 保存
     */
    private void saveNote() {
        // onSuccess gets the raw response string, and only a JSON object whose resCode is 0 counts
        // as saved. Any other resCode, a parse failure or onError leaves the screen open with no
        // message.
        ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(20014).withContext(context);
            }

            @Override
            public void onSuccess(String response, String url) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("resCode") && object.getInt("resCode") == 0) {
                        ToastUtils.show("保存成功");
                        // Result code 321 is what the caller receives when this screen closes
                        // after a successful save.
                        NotePadEditActivity.this.setResult(321);
                        NotePadEditActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError error) {
            }
        };
        // note_code is added only when editing with a note present, so a create request carries
        // just title, content, user_id and account.
        if (type == 2) {
            if (notePadInfo != null) {
                request.addParam("note_code", notePadInfo.getNote_code());
            }
        }
        // The texts are read at send time, after the empty checks in onClick have passed; execute
        // sends the request once all parameters are chained on.
        request.addParam("note_title", mTitleEdit.getText().toString()).addParam("note_content", mNoteEdit.getText().toString())
                .addParam("user_id", UserUtils.getUserId())
                .addParam("account", UserUtils.getAccount())
                .execute();
    }
}
