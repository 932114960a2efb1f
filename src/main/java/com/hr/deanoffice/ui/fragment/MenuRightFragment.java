/*
 * Side panel that lists departments and lets the user filter them through a search field, tick all
 * or none, and send the ticked ones to the host. onCreateView builds a fresh list and adapter,
 * starts the initial DeptListRequest, then binds the search field, whose text changes send
 * DeptSearchRequest calls. Each request path replaces deptList in place and refreshes the adapter.
 * The confirm button packs every entry whose type is 1 into a Bundle and sends it as message 0
 * through the Handler given to the constructor.
 */
package com.hr.deanoffice.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.SlidingDeptInfoBean;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.DeptListRequest;
import com.hr.deanoffice.net.request.DeptSearchRequest;
import com.hr.deanoffice.ui.adapter.DeptSlideAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.UserUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * The lint suppression covers the constructor that takes arguments. When Android recreates the
 * fragment it uses the empty constructor, so activity is recovered in onCreateView but handler
 * stays null and confirm delivers nothing.
 */
@SuppressLint("ValidFragment")
public class MenuRightFragment extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and reused if onCreateView runs again on the same instance.
     */
    private View rootView;
    private String searchText;
    DeptSlideAdapter deptAdapter;
    List<SlidingDeptInfoBean> deptList;
    private ListView listView;
    private Button confirmButton;
    private TextView selectAllText;
    /**
     * True after select all has ticked every entry; the next tap unticks every entry.
     */
    private Boolean selectAll = false;
    @BindView(R.id.mSearchEt)
    ClearEditText mSearchEt;
    @BindView(R.id.noData)
    LinearLayout mNoData;

    private RxAppCompatActivity activity;
    private Handler handler;

    public MenuRightFragment() {
    }

    public MenuRightFragment(RxAppCompatActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * Loads the full department list for the current user with an empty menuType; the callback
     * clears any old entries first, so the result replaces them rather than being appended.
     */
    private void loadDepartments() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userCode", UserUtils.getUserCode());
        map.put("menuType", "");
        DeptListRequest deptListRequest = new DeptListRequest(activity, map);
        deptListRequest.execute(new Action1<List<SlidingDeptInfoBean>>() {
            @Override
            public void call(List<SlidingDeptInfoBean> list) {
                if (deptList == null || deptList.size() == 0)
                    ;
                else {
                    deptList.clear();
                }
                deptList.addAll(list);
                deptAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Makes mSearchEt focusable, including in touch mode, and requests focus; this runs on every
     * text change.
     */
    private void focusSearch(View editText) {
        mSearchEt.setFocusable(true);
        mSearchEt.setFocusableInTouchMode(true);
        mSearchEt.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectAll:
                // Type 1 marks an entry as ticked and 0 as unticked. Confirm collects the type 1
                // entries, so these loops decide directly what gets sent.
                if (!selectAll) {
                    selectAll = true;
                    for (int i = 0; i < deptList.size(); i++) {
                        deptList.get(i).setType(1);
                    }
                } else {
                    selectAll = false;
                    for (int i = 0; i < deptList.size(); i++) {
                        deptList.get(i).setType(0);
                    }
                }
                // The label names the action the next tap will perform.
                selectAllText.setText(DensityUtils.getString(selectAll ? R.string.cancel_select_all : R.string.select_all));
                deptAdapter.notifyDataSetChanged();
                break;
            case R.id.confirmBtn:
                List<SlidingDeptInfoBean> list = new ArrayList<>();
                // Collects ticked entries in list order; with nothing ticked, an empty list is
                // still bundled and sent.
                for (int i = 0; i < deptList.size(); i++) {
                    if (deptList.get(i).getType() == 1) {
                        list.add(deptList.get(i));
                    }
                }
                Bundle bundle = new Bundle();
                // The cast holds because list is an ArrayList, which implements Serializable;
                // receivers read it under the key menuInfo.
                bundle.putSerializable("menuInfo", (Serializable) list);
                // Without a Handler, the selection is built but never delivered.
                if (handler == null) {
                    break;
                }
                Message msg = handler.obtainMessage();
                msg.obj = bundle;
                msg.what = 0;
                handler.sendMessage(msg);
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_menu_right, container, false);
        }
        // Fills activity from the host when the empty constructor was used; the requests below are
        // created with this activity.
        if (activity == null && getActivity() instanceof RxAppCompatActivity) {
            activity = (RxAppCompatActivity) getActivity();
        }
        // A new list and adapter are made each time the view is created, so ticks from an earlier
        // view are not carried over.
        deptList = new ArrayList<>();
        listView = rootView.findViewById(R.id.listview);
        confirmButton = rootView.findViewById(R.id.confirmBtn);
        selectAllText = rootView.findViewById(R.id.selectAll);
        confirmButton.setOnClickListener(this);
        selectAllText.setOnClickListener(this);
        deptAdapter = new DeptSlideAdapter(deptList, getActivity());
        listView.setAdapter(deptAdapter);

        // Sent before ButterKnife.bind; its callback touches only deptList and the adapter created
        // above.
        loadDepartments();

        // Binding attaches the text watcher to mSearchEt and fills mNoData, which onTextChange
        // uses.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnTextChanged(R.id.mSearchEt)
    public void onTextChange(CharSequence text) {
        focusSearch(mSearchEt);
        searchText = text.toString().trim();
        // The text is trimmed, so input made only of spaces counts as empty and reloads the whole
        // list; anything else searches by name.
        if (searchText.length() > 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userCode", UserUtils.getUserCode());
            map.put("menuType", "");
            map.put("searchName", searchText);
            DeptSearchRequest deptSearchRequest = new DeptSearchRequest(activity, map) {
                @Override
                public void onSuccess(String res, String flag) {
                    super.onSuccess(res, flag);
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        String jsonCode = jsonObject.optString("resCode");
                        String jsonMsg = jsonObject.optString("resMsg");
                        // resCode 0 shows the list, parses the data array into department beans
                        // and passes them to the request's callback. Any other code hides the list
                        // behind the empty view. Parse errors are only printed.
                        if (jsonCode.equals("0")) {
                            listView.setVisibility(View.VISIBLE);
                            mNoData.setVisibility(View.GONE);
                            List<SlidingDeptInfoBean> department = (List<SlidingDeptInfoBean>) JsonUtils.fromJson(jsonObject.optString("data"), new TypeToken<List<SlidingDeptInfoBean>>() {
                            }.getType());
                            callback.call(department);
                        } else {
                            listView.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(RequestError bean) {
                    super.onError(bean);
                }
            };
            deptSearchRequest.load(new Action1<List<SlidingDeptInfoBean>>() {
                @Override
                public void call(List<SlidingDeptInfoBean> list) {
                    // Clearing first makes each result replace the departments on screen.
                    if (deptList == null || deptList.size() == 0)
                        ;
                    else {
                        deptList.clear();
                    }
                    deptList.addAll(list);
                    deptAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // Visibility is restored before the request, because an earlier search may have left
            // the list hidden behind the empty view.
            listView.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
            HashMap<String, Object> map = new HashMap<>();
            map.put("userCode", UserUtils.getUserCode());
            map.put("menuType", "");

            // Same request as the search branch without searchName; a non-zero resCode still
            // switches to the empty view.
            DeptSearchRequest deptSearchRequest = new DeptSearchRequest(activity, map) {
                @Override
                public void onSuccess(String res, String flag) {
                    super.onSuccess(res, flag);
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        String jsonCode = jsonObject.optString("resCode");
                        String jsonMsg = jsonObject.optString("resMsg");
                        if (jsonCode.equals("0")) {
                            List<SlidingDeptInfoBean> department = (List<SlidingDeptInfoBean>) JsonUtils.fromJson(jsonObject.optString("data"), new TypeToken<List<SlidingDeptInfoBean>>() {
                            }.getType());
                            callback.call(department);
                        } else {
                            listView.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            deptSearchRequest.load(new Action1<List<SlidingDeptInfoBean>>() {
                @Override
                public void call(List<SlidingDeptInfoBean> list) {
                    if (deptList == null || deptList.size() == 0)
                        ;
                    else {
                        deptList.clear();
                    }
                    deptList.addAll(list);
                    deptAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
