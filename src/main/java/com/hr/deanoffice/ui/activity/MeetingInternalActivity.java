/*
 * Builds a list of internal meeting participants and returns it as the activity result, either by
 * picking people one at a time or by adding every employee of a department. Selections arrive as
 * EventBus MessageEvents on the main thread. Each one is appended to selectedChildren,
 * deduplicated by empId and drawn as a tag in ryInternal. Whenever that list is non-empty, index 0
 * holds a blank placeholder Child2. The RecyclerView ry switches between person and department
 * adapters according to the mode picked in a popup. Records whose can_click is 2 are written back
 * to 1 through EmployeeDao when the selection is cleared, when a tag is removed and on destroy.
 */
package com.hr.deanoffice.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.MeetingInternalDeptAdapter;
import com.hr.deanoffice.ui.adapter.MeetingInternalPeopleAdapter;
import com.hr.deanoffice.ui.view.FlowLayout;
import com.hr.deanoffice.ui.view.flowlayout.TagAdapter;
import com.hr.deanoffice.ui.view.flowlayout.TagFlowLayout;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.EmployeeDao;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingInternalActivity extends BaseActivity
{
	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_meetinginternal;
	}

	@BindView(R.id.scroll)
	NestedScrollView scroll;
	@BindView(R.id.ryInternal)
	TagFlowLayout ryInternal;
	@BindView(R.id.ry)
	RecyclerView ry;
	@BindView(R.id.tvComplete)
	TextView tvComplete;
	@BindView(R.id.tvSearch)
	TextView tvSearch;
	@BindView(R.id.tvSelect)
	TextView tvSelect;
	@BindView(R.id.meeting_search_edit)
	EditText meetingSearchEdit;

	/**
	 * Tag data handed to tagAdapter in initTagLayout, so every mutation must be followed by
	 * tagAdapter.notifyDataChanged(). Because of the placeholder, the number of real entries is
	 * size() - 1.
	 */
	private ArrayList<Child2> selectedChildren;
	private ArrayList<M_employee> employeeList;
	private List<M_fictitious_dept> deptList;
	/**
	 * Department code from the latest department event. loadDeptsForEmployee compares it with a
	 * removed employee's virtual department code to decide whether to reload the department list.
	 */
	private String deptCode;
	private String virtualDeptCode;
	private PopupWindow popupWindow;
	private TagAdapter<Child2> tagAdapter;


	//查重
	private void dedupeSelected(int flag) {
		Set<String> set = new HashSet<>();
		List<Child2> list = new ArrayList<>();
		if (selectedChildren != null && selectedChildren.size() > 0) {
			// Starts at 1 so the placeholder never enters the set or the rebuilt list.
			for (int i = 1; i < selectedChildren.size(); i++) {
				Child2 c = selectedChildren.get(i);
				if (flag == 1) {
					if (set.add(c.getEmpId())) {
						list.add(c);
					} else {
						ToastUtils.show("该人员已经添加。");
					}
				} else {
					if (set.add(c.getEmpId())) {
						list.add(c);
					}
				}
			}
			selectedChildren.clear();
			selectedChildren.add(0, new Child2());
			selectedChildren.addAll(list);
		}
	}

	//如果tag中除了空白多选框没有值，则取消scroll的显示，同时消除你选择的科室或者人员
	private void hideIfEmptySelection() {
		if (selectedChildren.size() == 1) {
			selectedChildren.clear();
			tagAdapter.notifyDataChanged();
			scroll.setVisibility(View.GONE);
			tvComplete.setVisibility(View.GONE);
		}
	}


	//显示科室列表
	private void showDeptList() {
		MeetingInternalDeptAdapter meetingInternalDeptAdapter = new MeetingInternalDeptAdapter(context, deptList);
		ry.setAdapter(meetingInternalDeptAdapter);
	}

	//显示人员列表
	private void showEmployeeList() {
		MeetingInternalPeopleAdapter meetingInternalAdapter = new MeetingInternalPeopleAdapter(context, employeeList);
		ry.setAdapter(meetingInternalAdapter);
	}

	//初始化tag布局
	private void initTagLayout() {
		selectedChildren = new ArrayList<>();
		employeeList = new ArrayList<>();
		deptList = new ArrayList<>();
		ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		tagAdapter = new TagAdapter<Child2>(selectedChildren) {
			@Override
			public View getView(FlowLayout parent, int position, Child2 child2) {
				View view;
				// The placeholder at position 0 gets the item_head layout with no text; every
				// other tag shows the person's name.
				if (position == 0) {
					view = LayoutInflater.from(context).inflate(R.layout.item_head, parent, false);
				} else {
					view = LayoutInflater.from(context).inflate(R.layout.item_not_head, parent, false);
					TextView headName = view.findViewById(R.id.tvText);
					headName.setText(child2.getName());
				}
				return view;
			}
		};
		ryInternal.setAdapter(tagAdapter);
		ryInternal.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				//点击首位的空白项时，清空全部已选项，隐藏scroll，并重置可点击状态
				if (position == 0) {
					selectedChildren.clear();
					tagAdapter.notifyDataChanged();
					scroll.setVisibility(View.GONE);
					resetDeptSelection();
				} else {
					//移除所点击的人员，并恢复其可点击状态
					setEmployeeClickable(selectedChildren.get(position).getEmpId());
					loadDeptsForEmployee(selectedChildren.get(position).getEmpId());
					selectedChildren.remove(position);
					tagAdapter.notifyDataChanged();
					updateCompleteButton();
				}
				// After removing the last real tag this collapses [blank] to an empty list and
				// hides the tags and the Complete button.
				hideIfEmptySelection();
				return true;
			}
		});
	}

	//显示按人员/按科室的选择弹窗
	private void showSelectPopup() {
		View contentView = LayoutInflater.from(context).inflate(R.layout.popup_meeting_window, null);
		popupWindow = new PopupWindow(contentView, DensityUtils.dp2px(89), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		contentView.findViewById(R.id.txt_people).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tvSelect.setText("按人员");
				meetingSearchEdit.setText("");
				meetingSearchEdit.setHint("请输入姓名/工号");
				showEmployeeList();
				popupWindow.dismiss();
			}
		});
		contentView.findViewById(R.id.txt_dept).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tvSelect.setText("按科室");
				meetingSearchEdit.setText("");
				meetingSearchEdit.setHint("请输入科室名");
				showDeptList();
				popupWindow.dismiss();
			}
		});
		// A touch that ends outside the bounds of layout_content dismisses the popup. Returning
		// true consumes every touch on the content view.
		contentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				LinearLayout content = contentView.findViewById(R.id.layout_content);
				int height = content.getBottom();
				int top = content.getTop();
				int left = content.getLeft();
				int right = content.getRight();
				int y = (int) motionEvent.getY();
				int x = (int) motionEvent.getX();
				if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (y > height || y < top || x < left || x > right) {
						popupWindow.dismiss();
					}
				}
				return true;
			}
		});

		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		popupWindow.showAsDropDown(tvSelect, 0, 0);
	}

	//被移除人员所属科室与当前科室相同时，刷新该科室列表
	private void loadDeptsForEmployee(String s) {
		M_employee mEmployee = EmployeeDao.getInstance().findEmployee(s);
		virtualDeptCode = mEmployee.getVirtual_dept_code();
		if (deptCode != null && deptCode.equals(virtualDeptCode)) {
			List<M_fictitious_dept> list = EmployeeDao.getInstance().findDeptsByVirtualCode(virtualDeptCode);
			MeetingInternalDeptAdapter meetingInternalAdapter = new MeetingInternalDeptAdapter(context, list);
			ry.setAdapter(meetingInternalAdapter);
		}
	}

	//重置人员与科室的可点击状态，并显示科室列表
	private void resetDeptSelection() {
		meetingSearchEdit.setText("");
		tvComplete.setVisibility(View.GONE);
		resetEmployeeClickable();
		//可以点击了，修改选中状态
		List<M_fictitious_dept> list = EmployeeDao.getInstance().findDeptsByCanClick(2);
		if (list != null && list.size() > 0) {
			for (M_fictitious_dept mFictitious_dept : list) {
				mFictitious_dept.setCan_click(1);
				EmployeeDao.getInstance().updateDept(mFictitious_dept);
			}
		}
		showDeptList();
	}

	/**
	 * The count leaves out the placeholder, so [blank, A, B] shows 完成(2). An empty list hides the
	 * button.
	 */
	private void updateCompleteButton() {
		if (selectedChildren.size() == 0) {
			tvComplete.setVisibility(View.GONE);
		} else {
			tvComplete.setVisibility(View.VISIBLE);
			tvComplete.setText("完成(" + (selectedChildren.size() - 1) + ")");
		}
	}

	private void resetEmployeeClickable() {
		List<M_employee> employees = EmployeeDao.getInstance().findEmployeesByCanClick(2);
		if (employees != null && employees.size() > 0) {
			for (M_employee mEmployee : employees) {
				mEmployee.setCan_click(1);
				EmployeeDao.getInstance().updateEmployee(mEmployee);
			}
		}
	}

	/**
	 * Makes the removed person selectable again by saving can_click 1 for that empId.
	 */
	private void setEmployeeClickable(String s) {
		M_employee mEmployee = EmployeeDao.getInstance().findEmployee(s);
		mEmployee.setCan_click(1);
		EmployeeDao.getInstance().updateEmployee(mEmployee);
	}

	@Override
	protected void init() {
		// Registration is paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
		initTagLayout();
	}


	@OnClick({R.id.back, R.id.tvComplete, R.id.tvSearch, R.id.tvSelect})
	public void onClick(View view) {
		switch (view.getId()) {
			//返回
			case R.id.back:
				this.finish();
				break;
			//完成
			case R.id.tvComplete:
				// Requires at least one real entry. The placeholder is removed first, so the
				// result list holds only chosen people.
				if (selectedChildren.size() > 1) {
					selectedChildren.remove(0);
					Intent i = new Intent(context, MeetingOtherActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("list", selectedChildren);
					context.setResult(Activity.RESULT_OK, i);
					//关闭会议内部参会人员页面
					this.finish();
				}
				break;
			//查询按钮
			case R.id.tvSearch:
				String searchWord = meetingSearchEdit.getText().toString().trim();
				if (searchWord == null || searchWord.length() == 0) {
					ToastUtils.show("请输入要查询的信息");
					return;
				}
				//隐藏软键盘
				InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				mInputMethodManager.hideSoftInputFromWindow(tvSearch.getWindowToken(), 0);
				if (!UserUtils.isLoggedIn()) {
					ToastUtils.show(context.getResources().getString(R.string.login_fail));
					return;
				}
				// The mode is read from tvSelect's text. If the text matches neither label, the
				// search shows nothing.
				if (tvSelect.getText().equals("按人员")) {
					ArrayList<M_employee> employees = (ArrayList<M_employee>) EmployeeDao.getInstance().searchEmployees(searchWord);
					if (employees == null || employees.size() == 0) {
						ToastUtils.show("未查询到相关的人员信息");
						return;
					}
					MeetingInternalPeopleAdapter meetingInternalAdapter = new MeetingInternalPeopleAdapter(context, employees);
					ry.setAdapter(meetingInternalAdapter);
				}
				if (tvSelect.getText().equals("按科室")) {
					// Before each department search, departments with can_click 2 are reset to 1.
					List<M_fictitious_dept> list = EmployeeDao.getInstance().findDeptsByCanClick(2);
					if (list != null && list.size() > 0) {
						for (M_fictitious_dept mFictitious_dept : list) {
							mFictitious_dept.setCan_click(1);
							EmployeeDao.getInstance().updateDept(mFictitious_dept);
						}
					}
					List<M_fictitious_dept> mFictitious_depts = EmployeeDao.getInstance().searchDepts(searchWord);
					if (mFictitious_depts == null || mFictitious_depts.size() == 0) {
						ToastUtils.show("未查询到相关的科室信息");
						return;
					}
					MeetingInternalDeptAdapter meetingInternalDeptAdapter = new MeetingInternalDeptAdapter(context, mFictitious_depts);
					ry.setAdapter(meetingInternalDeptAdapter);
				}
				break;
			//按人员，按科室
			case R.id.tvSelect:
				showSelectPopup();
				break;
			default:
				break;
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		//页面销毁时恢复人员的可点击状态
		resetEmployeeClickable();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {

		//恢复按科室
		if (event.getMessage().equals("Meeting_Internal_Refresh")) {
			meetingSearchEdit.setText("");
			deptCode = event.getDeptCode();
			// For this message the event's noticeType is used as the virtual department code.
			List<M_fictitious_dept> list = EmployeeDao.getInstance().findDeptsByVirtualCode(event.getNoticeType());
			MeetingInternalDeptAdapter mAdapter = new MeetingInternalDeptAdapter(context, list);
			ry.setAdapter(mAdapter);
		}

		//恢复按人员，添加所选人员并更新完成按钮
		if (event.getMessage().equals("Meeting_Internal_People_Refresh")) {
			meetingSearchEdit.setText("");
			showEmployeeList();
			if (scroll.getVisibility() == View.GONE) {
				scroll.setVisibility(View.VISIBLE);
			}
			//首位为空白占位项
			if (selectedChildren.size() == 0) {
				selectedChildren.add(0, new Child2());
			}
			selectedChildren.add(event.getChild2());
			// Flag 1 shows a toast if this person was already selected.
			dedupeSelected(1);
			tagAdapter.notifyDataChanged();
			updateCompleteButton();
		}

		//添加所选科室下的全部人员
		if (event.getMessage().equals("Meeting_Internal_Select")) {
			deptCode = event.getDeptCode();
			// For this message noticeType is the department key passed to the DAO.
			List<M_employee> mEmployees = EmployeeDao.getInstance().getEmployeesByDept(event.getNoticeType());
			if (mEmployees != null && mEmployees.size() > 0) {
				//当hide隐藏的时候，可以再次显示出来。
				if (scroll.getVisibility() == View.GONE) {
					scroll.setVisibility(View.VISIBLE);
				}
				if (selectedChildren.size() == 0) {
					selectedChildren.add(0, new Child2());
				}

				for (M_employee mEmployee : mEmployees) {
					Child2 child2 = new Child2(mEmployee.getEmployee_name(), mEmployee.getEmployee_jobno());
					selectedChildren.add(child2);
				}
				// Silent dedupe, so re-adding an overlapping department drops repeats without one
				// toast per person.
				dedupeSelected(0);
				tagAdapter.notifyDataChanged();
				updateCompleteButton();
			}
		}

		if (event.getMessage().equals("Meeting_Dept_People")) {
			deptCode = event.getDeptCode();
			Child2 child2 = event.getChild2();
			// Removes the first non-placeholder entry with a matching empId and returns. If none
			// matches, the Meeting_Add check below is skipped because noticeType is still
			// Meeting_Delete.
			if (event.getNoticeType().equals("Meeting_Delete")) {
				if (selectedChildren != null && selectedChildren.size() > 0) {
					for (int i = 1; i < selectedChildren.size(); i++) {
						if (selectedChildren.get(i).getEmpId().equals(child2.getEmpId())) {
							selectedChildren.remove(selectedChildren.get(i));
							tagAdapter.notifyDataChanged();
							updateCompleteButton();
							hideIfEmptySelection();
							return;
						}
					}
				}
			}
			// Unlike the single-person event, duplicates here are dropped without a toast.
			if (event.getNoticeType().equals("Meeting_Add")) {
				if (scroll.getVisibility() == View.GONE) {
					scroll.setVisibility(View.VISIBLE);
				}
				if (selectedChildren.size() == 0) {
					selectedChildren.add(0, new Child2());
				}
				selectedChildren.add(child2);
				dedupeSelected(0);
				tagAdapter.notifyDataChanged();
				updateCompleteButton();
			}
		}
	}


}
