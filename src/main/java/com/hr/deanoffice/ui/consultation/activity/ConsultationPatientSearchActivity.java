/*
 * Lets the user search one department's patients by name and hands the chosen patient back to the
 * calling screen. setupViews wires the search field, search button, pull-to-refresh, load-more and
 * net-error retry so each sets pageIndex and then calls loadPatients. loadPatients sends the
 * department code, page, page size and trimmed search text, and appends the reply to patientList,
 * which the adapter displays. The reply status picks the list, the empty-data overlay or the
 * net-error overlay. Tapping a row sets RESULT_OK with that patient and finishes.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ConsultationPatientModel;
import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.net.request.consultation.ConsultationPatientSearchRequest;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnLoadMoreListener;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshListener;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.consultation.adapter.ConsultationPatientSearchAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

import java.util.ArrayList;

import rx.functions.Action2;

public class ConsultationPatientSearchActivity extends BaseActivity {

	@BindView(R.id.tv_select_dept)
	TextView tvSelectDept;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.bow_search_qr_iv)
	ImageView bow_search_qr_iv;
	@BindView(R.id.bow_search_cet)
	ClearEditText bowSearchCet;
	@BindView(R.id.ry)
	RecyclerView ry;
	@BindView(R.id.fl_loading)
	LoadingFrameLayout flLoading;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	/**
	 * Page sent as "page". It starts at 1, and every search, refresh or retry resets it to 1,
	 * which loadPatients treats as a fresh list; load-more increments it.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;


	/**
	 * Department filter sent as "deptCode". setupViews replaces it with the "type1" intent extra,
	 * which is null when the extra is missing.
	 */
	private String deptCode = "";


	private ConsultationPatientSearchAdapter adapter;
	/**
	 * Handed to the adapter in setupViews. After that it is only cleared or appended, and each
	 * change is followed by notifyDataSetChanged.
	 */
	private ArrayList<ConsultationPatientModel> patientList;

	/**
	 * For page 1 the list is emptied and redrawn before sending, so old results vanish at once;
	 * later pages keep their rows and append. Only the overlay's net-error flag is reset here; the
	 * overlay's visibility changes only when the reply arrives.
	 */
	private void loadPatients() {

		if (flLoading != null) flLoading.setNetErrorVisible(false);

		if (pageIndex == 1) {
			if (patientList == null) {
				patientList = new ArrayList<>();
			}

			patientList.clear();

			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}

		LiMap map = new LiMap();
		map.put("deptCode", deptCode);
		map.put("page", pageIndex);
		map.put("rows", pageSize);
		// The field's current text is read on every call. Load-more after an edit made without
		// pressing search sends the new text, so later pages can be filtered differently from
		// earlier ones.
		map.put("search", bowSearchCet.getText().toString().trim());

		new ConsultationPatientSearchRequest(context, map).execute(new Action2<ArrayList<ConsultationPatientModel>, String>() {
			@Override
			public void call(ArrayList<ConsultationPatientModel> patients, String status) {
				// Replies that arrive while the screen is finishing are dropped, so no views are
				// touched.
				if (context.isFinishing())
					return;

				// "0": data returned, "1": no data, anything else: request failed
				if (TextUtils.equals(status, "0")) {
					// A success status with a null list leaves both the list and the overlay
					// unchanged.
					if (patients == null)
						return;

					// pageIndex is read when the reply arrives. Say two quick searches both reset
					// to page 1: without this clear, their two replies of 20 rows would stack to
					// 40.
					if (pageIndex == 1) {
						patientList.clear();
					}

					patientList.addAll(patients);
					adapter.notifyDataSetChanged();

					if (patientList.size() > 0) {
						showEmptyState(false);
					} else {
						showEmptyState(true);
					}
				} else if (TextUtils.equals(status, "1")) {
					// No more data. After the page-1 pre-clear the list is empty, so the empty
					// overlay shows; on a later page the rows already loaded stay visible.
					showEmptyState(patientList.isEmpty());
				} else {
					// Any other status, including null, shows the net-error overlay, whose retry
					// restarts at page 1.
					showNetError(true);
				}
			}
		});
	}

	/**
	 * Runs once from init. It dereferences the bound views without null checks, so binding must
	 * already be done, and it ends with the first page-1 load.
	 */
	private void setupViews() {

		// The scan icon is hidden but still bound, and onViewClicked handles it.
		bow_search_qr_iv.setVisibility(View.GONE);
		tvSelectDept.setVisibility(View.GONE);

		bowSearchCet.setHint(getString(R.string.consultation_search_patient_name));
		tvTitle.setText(getString(R.string.consultation_patient_search));

		//科室代码
		Intent intent = getIntent();
		if (intent != null) {
			deptCode = intent.getStringExtra("type1");
		}

		flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (context.isDestroyed())
					return;

				pageIndex = 1;
				loadPatients();
			}
		});

		patientList = new ArrayList<>();
		ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		// Picking a row returns the patient under extra key "1" with RESULT_OK and closes the
		// screen, so callers must read that same key.
		adapter = new ConsultationPatientSearchAdapter(context, patientList, new ResultCallback<ConsultationPatientModel>() {
			@Override
			public void onResult(ConsultationPatientModel consultationPatient) {
				setResult(RESULT_OK, new Intent().putExtra("1", consultationPatient));
				finish();
			}
		});

		ry.setAdapter(adapter);


		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				if (context.isDestroyed())
					return;

				// The indicator is finished with a 1000 delay argument, independent of when the
				// request completes.
				refreshlayout.finishRefresh(1000);
				pageIndex = 1;

				loadPatients();
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {

				if (context.isDestroyed())
					return;

				refreshlayout.finishLoadMore(1000);
				pageIndex++;
				loadPatients();
			}
		});

		bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action is consumed. Other actions return false, so
				// the field's default handling continues.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					KeyboardHelper.getInstance().hideKeyboard(context, bowSearchCet);
					pageIndex = 1;
					loadPatients();
					return true;
				}

				return false;
			}
		});

		loadPatients();
	}

	/**
	 * true shows the overlay in its empty-data state and hides the list; false hides the whole
	 * overlay and shows the list. It does nothing while flLoading is null.
	 */
	private void showEmptyState(boolean isShow) {
		if (flLoading != null) {
			flLoading.setDataEmptyVisible(isShow);
			flLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
			ry.setVisibility(isShow ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Same switch for the net-error state. Passing false also hides an overlay whose empty-data
	 * state was on.
	 */
	private void showNetError(boolean isShow) {
		if (flLoading != null) {
			flLoading.setNetErrorVisible(isShow);
			flLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
			ry.setVisibility(isShow ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_consultation_patient_search;
	}

	@Override
	protected void init() {
		setupViews();
	}


	/**
	 * Back closes without a result. The search button runs the same page-1 search as the keyboard
	 * action. The scan icon only shows a not-available toast.
	 */
	@OnClick({R.id.back, R.id.bow_search_tv, R.id.bow_search_qr_iv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.bow_search_tv:
				KeyboardHelper.getInstance().hideKeyboard(context, bowSearchCet);
				pageIndex = 1;
				loadPatients();
				break;
			case R.id.bow_search_qr_iv:
				ToastUtils.show(context.getResources().getString(R.string.consultation_no_function));
				break;
		}
	}
}
