/*
 * Lists the consultation records for one patient's case number in a pull-to-refresh list with
 * search. The case number comes from the "gister" extra. loadRecords sends the case number, search
 * text, page and a page size of 50 through CheckHistoryRequest, then replaces or extends the
 * shared records list that the adapter displays. The search text is stored with UserUtils so later
 * refresh and load-more calls reuse it. Tapping a row opens the details activity with that record.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.PMConsultationPatientBean;
import com.hr.deanoffice.bean.WSCheckHistoryConsultationBean;
import com.hr.deanoffice.net.request.CheckHistoryRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.workstation.adapter.AppointmentRecordAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 预约患者会诊记录
 */
public class PMMakeAnAppointmentRecordActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {
	@BindView(R.id.swip)
	XRefreshView swip;
	@BindView(R.id.mSearchET)
	ClearEditText mSearchET;
	@BindView(R.id.mSearchBtn)
	TextView mSearchBtn;
	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.mFlBack)
	FrameLayout mFlBack;
	@BindView(R.id.mTv_title)
	TextView mTv_title;
	private String caseNo;
	private AppointmentRecordAdapter appointmentAdapter;

	/**
	 * 1-based page number: reset to 1 on refresh and incremented by onLoadMore.
	 */
	int pageNo = 1;
	/**
	 * Shared with the adapter, which reads it directly; it is changed in place and then
	 * notifyDataSetChanged is called.
	 */
	private List<WSCheckHistoryConsultationBean> records = new ArrayList<>();

	/**
	 * On refresh, the reply clears records and stops the refresh animation before adding rows.
	 * Otherwise it stops the load-more animation and appends the rows.
	 */
	public void loadRecords(boolean isRefresh, boolean showLoading, String search) {
		if (isRefresh) {
			pageNo = 1;
		}
		Map<String, Object> params = new Hashtable<>();
		// A null or empty case number is sent as an empty string.
		if (caseNo != null && caseNo.length() > 0) {
			params.put("caseNo", caseNo);
		} else {
			params.put("caseNo", "");
		}
		params.put("search", search);
		params.put("page", pageNo);
		params.put("rows", 50);
		new CheckHistoryRequest(context, params).execute(new Action1<List<WSCheckHistoryConsultationBean>>() {
			@Override
			public void call(List<WSCheckHistoryConsultationBean> s) {
				if (isRefresh) {
					records.clear();
					swip.stopRefresh();
				} else {
					swip.stopLoadMore();
				}
				// A page with fewer than 50 rows is taken as the last one and disables
				// pull-to-load. With exactly 100 records, the third request returns 0 rows and
				// only then does loading stop.
				if (s.size() < 50) {
					swip.setPullLoadEnable(false);
				} else {
					swip.setPullLoadEnable(true);
				}
				records.addAll(s);
				appointmentAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_appointment_patient_diagnosis_record;
	}

	@Override
	protected void init() {
		mTv_title.setText("预约患者会诊记录");
		mSearchET.setCursorVisible(false);
		mSearchET.setHint("会诊科室、会诊专家");
		// Clearing the keyword means onRefresh and onLoadMore start without a filter until the
		// user searches.
		UserUtils.setSearchKeyword("");
		// Expects the "gister" extra to be a PMConsultationPatientBean.
		caseNo = ((PMConsultationPatientBean) getIntent().getSerializableExtra("gister")).getCaseNo();
		loadRecords(true, false, "");
		mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		appointmentAdapter = new AppointmentRecordAdapter(context, records);
		mRecyclerView.setAdapter(appointmentAdapter);
		appointmentAdapter.setOnItemClickListener(new OnItemClickListener2() {
			@Override
			public void onItemClick(View view, int position) {
				// 跳转到详情页面
				Intent intent = new Intent(context, PMMakeAnAppointmentRecordParticularsActivity.class);
				// The record is passed to the details screen under the key "gisterr".
				intent.putExtra("gisterr", records.get(position));
				startActivity(intent);
			}
		});
		mSearchET.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The cursor appears after the first touch. Returning false lets the edit text
				// handle the touch as usual.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mSearchET.setCursorVisible(true);
				}
				return false;
			}
		});
		mSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// The search key stores the trimmed text and reloads from page 1. Returning true
				// consumes the action.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String s = mSearchET.getText().toString().trim();
					UserUtils.setSearchKeyword(s);
					loadRecords(true, false, s);
					return true;
				}
				return false;
			}
		});
		// The button does the same as the keyboard search action.
		mSearchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String s = mSearchET.getText().toString().trim();
				UserUtils.setSearchKeyword(s);
				loadRecords(true, false, s);
			}
		});
		swip.setXRefreshViewListener(this);
	}

	@OnClick({R.id.titleButton})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.titleButton:
				finish();
				break;
		}
	}

	@Override
	public void onRefresh(boolean b) {
		// A pull-to-refresh reuses the stored keyword, so the current search filter stays applied.
		String s = UserUtils.getSearchKeyword();
		pageNo = 1;
		loadRecords(true, false, s);
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore(boolean b) {
		String s = UserUtils.getSearchKeyword();
		// The page is advanced before the request, so after page 1 the next load asks for page 2.
		pageNo++;
		loadRecords(false, false, s);
	}

	@Override
	public void onHeaderMove(double v, int i) {

	}
}
