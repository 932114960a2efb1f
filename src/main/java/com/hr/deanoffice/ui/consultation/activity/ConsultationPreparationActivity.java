/*
 * Shows the current user's consultation preparations as a paged, display-only list. setupViews
 * hands preparationList to the adapter and routes refresh, load-more and net-error retry into
 * loadPreparations after setting pageIndex. loadPreparations sends the job number, page and page
 * size and appends the reply to preparationList. The reply status chooses between the list, the
 * empty-data overlay and the net-error overlay.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ConsultationPreparation;
import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.net.request.consultation.ConsultationPreparationRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnLoadMoreListener;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshListener;
import com.hr.deanoffice.ui.consultation.adapter.ConsultationPreparationAdapter;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

import rx.functions.Action2;

/**
 * Lists consultation preparations for UserUtils.getEmpJobNo(), page by page, with pull-to-refresh and
 * load-more.
 */
public class ConsultationPreparationActivity extends BaseActivity {

	@BindView(R.id.tv_select_dept)
	TextView tvSelectDept;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.ry)
	RecyclerView ry;
	@BindView(R.id.fl_loading)
	LoadingFrameLayout flLoading;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	/**
	 * 1 means a fresh list. Refresh and retry reset it; load-more increments it.
	 */
	private int pageIndex = 1;
	/**
	 * Rows per page, sent as "rows".
	 */
	private int pageSize = 20;

	private ConsultationPreparationAdapter adapter;
	/**
	 * Handed to the adapter in setupViews and afterwards only cleared or appended, each time
	 * followed by notifyDataSetChanged.
	 */
	private ArrayList<ConsultationPreparation> preparationList;


	/**
	 * For page 1 the list is emptied and redrawn before sending, so stale rows disappear at once;
	 * later pages append. The job number is read on every call.
	 */
	private void loadPreparations() {

		if (flLoading != null) flLoading.setNetErrorVisible(false);

		if (pageIndex == 1) {
			if (preparationList == null) {
				preparationList = new ArrayList<>();
			}

			preparationList.clear();

			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}

		LiMap map = new LiMap();
		map.put("jobNo", UserUtils.getEmpJobNo());
		map.put("page", pageIndex);
		map.put("rows", pageSize);

		new ConsultationPreparationRequest(context, map).execute(new Action2<ArrayList<ConsultationPreparation>, String>() {
			@Override
			public void call(ArrayList<ConsultationPreparation> preparations, String status) {
				// Replies that arrive while the activity is finishing are ignored.
				if(context.isFinishing())
					return;

				// "0": data returned, "1": no data, anything else: request failed
				if (TextUtils.equals(status, "0")) {
					// A success status with a null list leaves the list and overlay untouched.
					if(preparations==null)
						return;
					// pageIndex is read at reply time. This clear keeps two overlapping page-1
					// loads, such as a refresh followed by a retry, from stacking 20 + 20 rows.
					if(pageIndex==1){
						preparationList.clear();
					}
					preparationList.addAll(preparations);
					adapter.notifyDataSetChanged();

					if (preparationList.size() > 0) {
						showEmptyState(false);
					} else {
						showEmptyState(true);
					}
				} else if (TextUtils.equals(status, "1")) {
					// No further data: loaded rows stay visible on later pages, and the empty
					// overlay shows only when nothing was loaded.
					showEmptyState(preparationList.size() == 0);
				} else {
					// Any other status, including null, shows the net-error overlay; its retry
					// reloads page 1.
					showNetError(true);
				}
			}
		});
	}

	/**
	 * Runs once from init and ends with the first page-1 load. It uses the bound views unchecked,
	 * so binding must precede it.
	 */
	private void setupViews() {
		tvSelectDept.setVisibility(View.GONE);
		tvTitle.setText(getString(R.string.consultation_preparation));


		flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (context.isDestroyed())
					return;

				pageIndex = 1;
				loadPreparations();
			}
		});

		preparationList = new ArrayList<>();
		ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		// The adapter gets no callback from this activity, and the activity never sets a result.
		adapter = new ConsultationPreparationAdapter(context, preparationList);
		ry.setAdapter(adapter);

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				if (context.isDestroyed())
					return;

				// Finished with a 1000 delay argument, independent of the request's completion.
				refreshlayout.finishRefresh(1000);
				pageIndex = 1;

				loadPreparations();
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {

				if (context.isDestroyed())
					return;

				refreshlayout.finishLoadMore(1000);
				// For example, after the first 20 rows this requests page 2.
				pageIndex++;
				loadPreparations();
			}
		});

		loadPreparations();
	}

	/**
	 * Switches between the empty-data overlay and the list. It is skipped while flLoading is null.
	 */
	private void showEmptyState(boolean isShow) {
		if (flLoading != null) {
			flLoading.setDataEmptyVisible(isShow);
			flLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
			ry.setVisibility(isShow ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Same switch for the net-error state. false hides the overlay entirely.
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
		return R.layout.activity_consultation_preparation;
	}

	@Override
	protected void init() {
		setupViews();
	}


	/**
	 * Only the back button is bound here, and it closes the screen without a result.
	 */
	@OnClick(R.id.back)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
		}
	}
}
