/*
 * Lets the user pick a doctor. It loads the doctor list from the server into a backing list shown
 * in a ListView, filters it locally when the search text is tapped, and returns the tapped row's
 * name and number to the caller. init builds the list and adapter through setupList before wiring
 * the listeners, so the request callback finds both ready. A loading panel covers the list during
 * a request, and a failed request shows an error layout whose tap reloads everything.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ApplyConsultationPersonBean;
import com.hr.deanoffice.net.request.ApplyConsultationPersonRequest;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.PersonAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchApplyConsultationDoctorActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.mErrorLayout)
    EmptyLayout mErrorLayout;
    /**
     * Full result of the last load. Filtering copies matches into a new list and leaves this one
     * whole.
     */
    private List<ApplyConsultationPersonBean> doctorList;
    private PersonAdapter adapter;

    @BindView(R.id.imageView)
    ImageView mImageView;

    @BindView(R.id.mEt)
    ClearEditText mClearSearch;

    @BindView(R.id.slide_listview)
    ListView slide_listview;

    @BindView(R.id.right_ment_ll_nodata)
    LinearLayout right_ment_ll_nodata;

    @BindView(R.id.in_search)
    ImageView mIv;
    @BindView(R.id.tv_search)
    TextView mSearchText;
    private String keyword;
    /**
     * Sent as the query of every doctor request; nothing here changes it, so the request always
     * goes out with an empty query.
     */
    String query = "";
    /**
     * Shows the loading panel and requests the doctors. Success refills doctorList in place and
     * notifies the adapter built over it; failure shows the network error.
     */
    private void loadDoctors() {
        ll.setVisibility(View.VISIBLE);
        new ApplyConsultationPersonRequest(context,query){
            @Override
            public void onFailure(RequestError error) {
                // The failure path has the same guard; otherwise it shows the network error state
                // and hides the loading panel.
                if (isDestroyed()) return;
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ll.setVisibility(View.GONE);
            }
        }.execute(new Action1<List<ApplyConsultationPersonBean>>() {
            @Override
            public void call(List<ApplyConsultationPersonBean> applyConsultationPersonBeans) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                // Emptying the list before adding makes a reload replace the old rows instead of
                // appending a second copy of them.
                if (doctorList != null) {
                    if (doctorList.size() != 0) {
                        doctorList.clear();
                    }
                }
                doctorList.addAll(applyConsultationPersonBeans);
                adapter.notifyDataSetChanged();
                ll.setVisibility(View.GONE);
                mErrorLayout.dismiss(); //内容不为空
            }
        });
    }

    //隐藏键盘
    private void hideKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Called from init and from the retry tap. Each call drops earlier rows by starting over with
     * a new empty list and a new adapter before loading.
     */
    private void setupList() {
        doctorList = new ArrayList<>();
        adapter = new PersonAdapter(doctorList,this);
        slide_listview.setAdapter(adapter);
        loadDoctors();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_apply_consultation_doctor;
    }

    @Override
    protected void init() {

        setupList();
        mClearSearch.setHint("医生姓名、医生工号");
        // Only this text button runs the search; no keyboard search action is wired on this
        // screen.
        mSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden through the tapped button's window token, which belongs
                // to the same window as the edit field.
                hideKeyboard(SearchApplyConsultationDoctorActivity.this,v);
                keyword = mClearSearch.getText().toString().trim();
                // Because the keyword is trimmed, spaces alone count as empty and restore the full
                // list.
                if (keyword.length() > 0) {
                    List<ApplyConsultationPersonBean> searchlist = new ArrayList<ApplyConsultationPersonBean>();
                    // Checks name, pinyin, wb and job number in that order and adds the doctor
                    // once, at the first field that contains the keyword; for "105", a doctor with
                    // job number "1053" matches even though the name does not.
                    for (int i = 0; i < doctorList.size(); i++) {
                        ApplyConsultationPersonBean doctor = doctorList.get(i);
                        try {
                            if (doctor.getName().contains(keyword)) {
                                searchlist.add(doctor);
                            } else if (doctor.getPinyin().contains(keyword)) {
                                searchlist.add(doctor);
                            } else if (doctor.getWb().contains(keyword)) {
                                searchlist.add(doctor);
                            } else if (doctor.getJobNo().contains(keyword)) {
                                searchlist.add(doctor);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // No match hides the list and shows the no-data panel; the adapter already set
                    // is left as it was.
                    if (searchlist.size() == 0){
                        slide_listview.setVisibility(View.GONE);
                        right_ment_ll_nodata.setVisibility(View.VISIBLE);
                    }else {
                        slide_listview.setVisibility(View.VISIBLE);
                        right_ment_ll_nodata.setVisibility(View.GONE);
                        adapter = new PersonAdapter(searchlist,SearchApplyConsultationDoctorActivity.this);
                        slide_listview.setAdapter(adapter);
                    }
                } else {
                    slide_listview.setVisibility(View.VISIBLE);
                    right_ment_ll_nodata.setVisibility(View.GONE);
                    if (doctorList!=null){
                        if (doctorList.size() != 0) {
                            adapter = new PersonAdapter(doctorList,SearchApplyConsultationDoctorActivity.this);
                            slide_listview.setAdapter(adapter);
                        }
                    }
                }
            }
        });
        // 点击
        slide_listview.setOnItemClickListener(this);
        // Back closes the screen without hiding the keyboard first.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Retry reloads from scratch through setupList and dismisses the error layout right away.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupList();
                mErrorLayout.dismiss(); //内容不为空
            }
        });
    }

    /**
     * Values come from the tapped row's text views, so they are right for the full or a filtered
     * list. The caller gets result code 2 with the extras "name" and "number".
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        String name = (String) ((TextView)view.findViewById(R.id.tel_name)).getText();
        String number = (String) ((TextView)view.findViewById(R.id.tel_number)).getText();

        String msg = "点击第" + i + "项，" + "文本内容为：" + name+"，文本号为：" + number;
        Intent intent = new Intent();
        intent.putExtra("name",name);
        intent.putExtra("number",number);
        setResult(2,intent);
        finish();
    }
}
