/*
 * Lists the items of one affair. init reads id, cid, type and title from the intent, sets the
 * title and back button, and requests the list for the current user id. The reply is parsed as
 * JSON, and, depending on type, one of two bean lists fills an AffairsAdapter while the other is
 * passed empty. Any other type value leaves the list view without an adapter.
 */
package com.hr.deanoffice.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.AffairsXiangqiangBean;
import com.hr.deanoffice.bean.MyAffairsYibanbiBean;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.AffairsListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.AffairsAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class XiangqingActivity extends BaseActivity {
    private ListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiangqing;
    }

    @Override
    protected void init() {
        String id = getIntent().getStringExtra("id");
        String cid = getIntent().getStringExtra("cid");
        String type = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("title");
        listView = findViewById(R.id.affairs_xiangqing_listview);
        TextView tv_title = findViewById(R.id.tv_title3);
        tv_title.setText(title);
        findViewById(R.id.mReturn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadList(id, cid, type);
    }

    /**
     * type is final because the reply callback below reads it.
     */
    private void loadList(String id, String cid, final String type) {
        AffairsListRequest affairsListRequest = new AffairsListRequest(context, UserUtils.getUserId(), id, cid, type);
        affairsListRequest.execute(new Action1<String>() {
            @Override
            public void call(String s) {
                Log.e("1111111111111", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // For "yijie" the array under "list" becomes AffairsXiangqiangBean items and
                    // the second adapter list is empty. For "cuiban" it reads "listCuiBan" into
                    // MyAffairsYibanbiBean items, and the first list is empty instead.
                    if (type.equals("yijie")) {
                        // optString gives an empty string when the key is absent, so the parse
                        // input is never null.
                        List<AffairsXiangqiangBean> qyrylist = JsonUtils.fromJson(jsonObject.optString("list"), new TypeToken<ArrayList<AffairsXiangqiangBean>>() {}.getType());
                        List<MyAffairsYibanbiBean> cuiban = new ArrayList<>();
                        AffairsAdapter affairsAdapter = new AffairsAdapter(context, qyrylist, cuiban, type);
                        listView.setAdapter(affairsAdapter);
                    } else if (type.equals("cuiban")) {
                        List<MyAffairsYibanbiBean> listExamBeans = JsonUtils.fromJson(jsonObject.optString("listCuiBan"), new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
                        }.getType());
                        List<AffairsXiangqiangBean> examXiangqingInfo = new ArrayList<>();
                        AffairsAdapter affairsAdapter = new AffairsAdapter(context, examXiangqingInfo, listExamBeans, type);
                        listView.setAdapter(affairsAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
