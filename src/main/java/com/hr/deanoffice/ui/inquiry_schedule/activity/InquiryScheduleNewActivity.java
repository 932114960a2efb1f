/*
 * Shows the logged-in user's inquiry schedules as tabs in a ViewPager placed inside a
 * swipe-refresh fragment, and lets the user add, edit or delete schedules or apply a template.
 * init builds the pager, the adapter and the refresh fragment. That fragment calls back through
 * scheduleListener, whose getData runs loadSchedules to rebuild one tab per non-null model
 * returned. Add and edit open InquiryScheduleAddActivity for a result, and a RESULT_OK return
 * reloads the visible page. Delete and template actions pass through a ConfirmDialog and
 * InquiryScheduleUpdateTask, and a successful call reloads a single page.
 */
package com.hr.deanoffice.ui.inquiry_schedule.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InquiryScheduleModel;
import com.hr.deanoffice.callback.schedule.InquiryScheduleListener;
import com.hr.deanoffice.net.request.InquiryScheduleUpdateTask;
import com.hr.deanoffice.net.request.InquiryScheduleListTask;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.QuestPagerAdapter;
import com.hr.deanoffice.parent.base.fragment.HSwipRefresh2Fragment;
import com.hr.deanoffice.ui.inquiry_schedule.fragment.InquiryScheduleOneNewFragment;
import com.hr.deanoffice.ui.inquiry_schedule.fragment.InquiryScheduleTwoNewFragment;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action0;
import rx.functions.Action2;

/**
 * 问诊排班管理
 */
public class InquiryScheduleNewActivity extends BaseActivity {

	/**
	 * Inflated page layout holding the tabs and pager, and handed to the refresh fragment through
	 * getView.
	 */
	private View rootView;
	private TabLayout tabLayout;
	private ViewPager viewPager;
	private ArrayList<String> pageTitles;// 页卡标题集合
	private ArrayList<Fragment> pageFragments;// 页卡视图集合
	private QuestPagerAdapter pagerAdapter;

	private HSwipRefresh2Fragment swipeRefreshFragment;

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_select_dept)
	TextView tvSelectDept;
	@BindView(R.id.rl_resident_select)
	RelativeLayout rlResidentSelect;

	/**
	 * Shared callback given to the refresh fragment and to every page fragment. It supplies the
	 * page view and the empty-state icon, and routes add, edit, delete and template actions back
	 * into this activity. isRefreshEnabled and isEditable always return true, and clear does
	 * nothing.
	 */
	public InquiryScheduleListener scheduleListener = new InquiryScheduleListener() {
		@Override
		public Drawable getEmptyDrawable() {
			return ContextCompat.getDrawable(context, R.drawable.ic_schedule_empty);
		}

		@Override
		public String getEmptyText() {
			return "";
		}

		@Override
		public void onAddClick() {
			startAddActivity();
		}

		@Override
		public boolean isRefreshEnabled() {
			return true;
		}

		@Override
		public void onApplyTemplateClick() {
			confirmUseTemplate();
		}

		@Override
		public boolean isEditable() {
			return true;
		}

		@Override
		public View getView() {
			return rootView;
		}

		@Override
		public void getData() {
			loadSchedules();
		}

		@Override
		public void onEditClick(InquiryScheduleModel schedule) {
			startEditActivity(schedule);
		}

		@Override
		public void onSelect(InquiryScheduleModel schedule, ArrayList<InquiryScheduleModel> schedules) {
			confirmDelete(schedule, schedules);
		}

		@Override
		public void clear() {
		}
	};


	/**
	 * intent_action_1 is 0 for an add, while the edit path below sends 1 together with the model
	 * under chat_model. Both use request code 0 and attachSelectedSchedules.
	 */
	private void startAddActivity() {
		Intent intent = new Intent(context, InquiryScheduleAddActivity.class);
		intent.putExtra("intent_action_1", 0);
		attachSelectedSchedules(intent);
		startActivityForResult(intent, 0);
	}

	private void startEditActivity(InquiryScheduleModel item) {
		Intent intent = new Intent(context, InquiryScheduleAddActivity.class);
		intent.putExtra("intent_action_1", 1);
		intent.putExtra("chat_model", item);
		attachSelectedSchedules(intent);
		startActivityForResult(intent, 0);
	}


	/**
	 * Fetches the schedule list for the current account and rebuilds the tabs. The callback
	 * returns early once the activity is finishing. State "0" renders the list, "1" shows the
	 * empty view, and any other state clears the pages and shows the error view.
	 */
	private void loadSchedules() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("emplCode", UserUtils.getAccount());
		map.put("hospitalId", "1");

		InquiryScheduleListTask controller = new InquiryScheduleListTask(context, map, 0);
		controller.execute(new Action2<ArrayList<InquiryScheduleModel>, String>() {
			@Override
			public void call(ArrayList<InquiryScheduleModel> schedules, String state) {
				if (context == null || context.isFinishing()) {
					return;
				}
				// Views are removed and both lists emptied before refilling, so a reload replaces
				// the earlier tabs instead of appending to them. Example: models [A, null, C] give
				// two tabs, A on a One fragment and C on a Two fragment.
				if (TextUtils.equals(state, "0")) {
					viewPager.removeAllViews();
					viewPager.removeAllViewsInLayout();
					pageFragments.clear();
					pageTitles.clear();
					if (schedules != null && schedules.size() > 0) {
						for (int p = 0; p < schedules.size(); p++) {
							InquiryScheduleModel temp = schedules.get(p);
							if (temp == null) {
								continue;
							}
							pageTitles.add(StringUtils.nullToEmpty(temp.getTimeQuantum()));
							// p counts positions in the returned list, not tabs added, so a null
							// first model means no One fragment is created and every tab is a Two
							// fragment.
							if (p == 0) {
								InquiryScheduleOneNewFragment oneFragment = new InquiryScheduleOneNewFragment();
								oneFragment.setListener(scheduleListener);
								pageFragments.add(oneFragment);
							} else {
								InquiryScheduleTwoNewFragment fragment = new InquiryScheduleTwoNewFragment();
								fragment.setListener(scheduleListener);
								pageFragments.add(fragment);
							}
						}
					}
					// The adapter is set again after the lists change so the pager rebuilds its
					// pages, and setupWithViewPager recreates the tabs from that adapter.
					viewPager.setAdapter(pagerAdapter);
					tabLayout.setupWithViewPager(viewPager);
					viewPager.setCurrentItem(0);

					// The empty view follows whether any tab was built, so a list containing only
					// nulls shows as empty.
					if(swipeRefreshFragment != null) {
						if(pageFragments.size() > 0){
							swipeRefreshFragment.showEmpty(false);
							swipeRefreshFragment.hideContent(false);
						}else {
							swipeRefreshFragment.showEmpty(true);
							swipeRefreshFragment.hideContent(true);
						}
					}
				} else if (TextUtils.equals(state, "1")) {
					if(swipeRefreshFragment != null) {
						swipeRefreshFragment.showEmpty(true);
						swipeRefreshFragment.hideContent(true);
					}
				} else {
					// notifyDataSetChanged runs right after the lists are cleared, so the adapter
					// sees no pages before the views are removed.
					pageFragments.clear();
					pageTitles.clear();
					pagerAdapter.notifyDataSetChanged();
					viewPager.removeAllViews();
					viewPager.removeAllViewsInLayout();
					if(swipeRefreshFragment != null) {
						swipeRefreshFragment.showError(true);
						swipeRefreshFragment.hideContent(true);
					}
				}
			}
		});
	}

	/**
	 * Puts the current page's items under intent_action_2 only when a tab other than the first is
	 * showing and that page has at least one item. On the first tab the intent goes out without
	 * this extra. The fragment at a non-zero index is cast to InquiryScheduleTwoNewFragment.
	 */
	private void attachSelectedSchedules(Intent intent) {
		int index = viewPager.getCurrentItem();
		if (index == 0) {
			return;
		}
		Fragment fragment = pageFragments.get(index);
		if (fragment != null) {
			ArrayList<InquiryScheduleModel> myScheduleList = ((InquiryScheduleTwoNewFragment) fragment).getItems();
			if (myScheduleList != null && myScheduleList.size() > 0) {
				intent.putExtra("intent_action_2", myScheduleList);
			}
		}
	}

	/**
	 * ids holds either a comma-separated list built by confirmDelete or a single id. On success
	 * only the first tab is reloaded, and on any other tab the callback does nothing.
	 */
	private void deleteSchedules(String ids) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("account", UserUtils.getAccount());
		map.put("ids", ids);

		InquiryScheduleUpdateTask controller = new InquiryScheduleUpdateTask(context, map, 0);
		controller.execute(new Action2<String, String>() {
			@Override
			public void call(String msg, String state) {
				if (context == null || context.isFinishing()) {
					return;
				}
				if (TextUtils.equals(state, "0")) {
					int index = viewPager.getCurrentItem();
					if (index == 0) {
						InquiryScheduleOneNewFragment fragment = (InquiryScheduleOneNewFragment) pageFragments.get(index);
						if (fragment != null) {
							fragment.loadData();
						}
					}
				}
			}
		});
	}

	/**
	 * A null model is ignored. After confirmation, item view type 0 deletes every schedule in the
	 * list that shares the model's parent id, and type 1 deletes only the model's own id. Any
	 * other type, or an empty id, sends no request.
	 */
	private void confirmDelete(InquiryScheduleModel model, ArrayList<InquiryScheduleModel> schedules) {
		if (model == null) {
			return;
		}
		ConfirmDialog dialog = new ConfirmDialog(
				context, 1);
		dialog.setTitle(getString(R.string.schedule_delete_confirm_title))
				.setMessage(getString(R.string.schedule_delete_confirm_message)).onConfirm(new Action0() {
			@Override
			public void call() {
				int itemType = model.getItemViewType();
				if (itemType == 0) {
					String parentId = model.getParentId();
					if (!TextUtils.isEmpty(parentId)) {
						StringBuffer sb = new StringBuffer();
						if (schedules != null && schedules.size() > 0) {
							for (int i = 0; i < schedules.size(); i++) {
								InquiryScheduleModel tempModel = schedules.get(i);
								if (tempModel == null) {
									continue;
								}
								// Example: parent id P with list ids 5 (P), 6 (Q), 7 (P) builds
								// "5,7," here, which the trim below turns into "5,7".
								if (TextUtils.equals(parentId, tempModel.getParentId())) {
									sb.append(StringUtils.nullToEmpty(tempModel.getId()));
									sb.append(",");
								}
							}
						}
						// When nothing matches, sb stays empty and deleteSchedules is still called
						// with it.
						if (sb.length() > 0 && sb.toString().endsWith(",")) {
							sb.deleteCharAt(sb.length() - 1);
						}
						deleteSchedules(sb.toString());
					}
				} else if (itemType == 1) {
					String id = model.getId();
					if (!TextUtils.isEmpty(id)) {
						deleteSchedules(id);
					}
				}
			}
		});
	}

	/**
	 * applyTemplate runs only from the dialog's confirm action.
	 */
	private void confirmUseTemplate() {
		ConfirmDialog dialog = new ConfirmDialog(
				context, 1);
		dialog.setTitle(getString(R.string.schedule_use_template_title))
				.setMessage("使用模板后该周排班信息将清空后再使用模板数据进行填充,是否继续?").onConfirm(new Action0() {
			@Override
			public void call() {
				applyTemplate();
			}
		});
	}

	/**
	 * Sends the account as both emplCode and account, with request type 4. On success the current
	 * page is reloaded only when it is not the first tab.
	 */
	private void applyTemplate() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("emplCode", UserUtils.getAccount());
		map.put("account", UserUtils.getAccount());
		map.put("hospitalId", "1");
		InquiryScheduleUpdateTask controller = new InquiryScheduleUpdateTask(context, map, 4);
		controller.execute(new Action2<String, String>() {
			@Override
			public void call(String msg, String state) {
				if (context == null || context.isFinishing()) {
					return;
				}
				if (TextUtils.equals(state, "0")) {
					if (pageFragments == null) {
						return;
					}
					int index = viewPager.getCurrentItem();
					if (index == 0) {
						return;
					}
					InquiryScheduleTwoNewFragment fragment = (InquiryScheduleTwoNewFragment) pageFragments.get(index);
					if (fragment == null) {
						return;
					}
					fragment.loadData();
				}
			}
		});
	}

	/**
	 * The lists, the adapter and the inflated page view are all created before the refresh
	 * fragment is committed, since that fragment reaches them through scheduleListener.
	 */
	@Override
	protected void init() {
		Intent intent = getIntent();
		if (intent != null) {
			String name = intent.getStringExtra("type2");
			tvTitle.setText(StringUtils.nullToEmpty(name));
		}
		tvSelectDept.setText(R.string.schedule_select_dept);
		// The department selector gets its text, but its compound drawables are removed and it
		// stays hidden on this screen.
		tvSelectDept.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
		tvSelectDept.setVisibility(View.GONE);

		pageTitles = new ArrayList<>();
		pageFragments = new ArrayList<>();
		pagerAdapter = new QuestPagerAdapter(getSupportFragmentManager(), pageTitles, pageFragments);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		rootView = View.inflate(this, R.layout.activity_inquiry_schedule_new_2, null);
		tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
		viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);

		swipeRefreshFragment = new HSwipRefresh2Fragment();
		swipeRefreshFragment.setRefreshCallback(scheduleListener);
		transaction.replace(R.id.flRefresh, swipeRefreshFragment);
		// commitAllowingStateLoss lets the transaction proceed even after the activity's state has
		// been saved.
		transaction.commitAllowingStateLoss();

		// Selecting a tab makes its fragment load its data. Index 0 is cast to the One fragment
		// and every other index to the Two fragment, matching how loadSchedules builds them.
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int p) {
				Fragment fragment = pageFragments.get(p);
				if (fragment == null) {
					return;
				}
				if (p == 0) {
					((InquiryScheduleOneNewFragment) fragment).loadData();
				} else {
					((InquiryScheduleTwoNewFragment) fragment).loadData();
				}
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_inquiry_schedule_new;
	}

	/**
	 * tv_select_dept is bound as well, but it falls to the default branch, so only the back button
	 * has any effect.
	 */
	@OnClick({R.id.iv_back, R.id.tv_select_dept})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// A successful result from the add screen reloads the page that is showing.
		int index = viewPager.getCurrentItem();
		// The index is checked against the list size because a failed reload empties the pages.
		// The instanceof checks choose the reload call by fragment type rather than by position.
		if (pageFragments == null || index >= pageFragments.size()) {
			return;
		}
		Fragment fragment = pageFragments.get(index);
		if (fragment instanceof InquiryScheduleOneNewFragment) {
			((InquiryScheduleOneNewFragment) fragment).loadData();
		} else if (fragment instanceof InquiryScheduleTwoNewFragment) {
			((InquiryScheduleTwoNewFragment) fragment).loadData();
		}
	}
}
