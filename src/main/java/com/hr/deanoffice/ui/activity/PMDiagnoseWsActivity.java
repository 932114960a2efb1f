/*
 * Shows a diagnosis workstation for one patient: a header with the patient's details and three
 * diagnose-type labels, above a scrollable tab strip tied to a ViewPager of five work pages. init
 * builds the pager first, then fills the header from the "diagnoseBean" intent extra and requests
 * the diagnose type for the patient's clinic number. The reply highlights one of the labels.
 * currentDiagnoseType is shared between that reply and the page-change listener, which reloads the
 * newly selected page and re-applies the label colors. Public getters expose the clinic number,
 * case number, jump type and font scale to other code.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;
import com.hr.deanoffice.net.request.DiagnoseInfoRequest;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.fragment.PMApplyConsultationWSFragment;
import com.hr.deanoffice.ui.fragment.PMApplySurgicalOperationWSFragment;
import com.hr.deanoffice.ui.fragment.PMInspectAndExamineWSFragment;
import com.hr.deanoffice.ui.fragment.PMMedicalOrderWSFragment;
import com.hr.deanoffice.ui.fragment.PMMedicalRecordWSFragment;
import com.hr.deanoffice.ui.workstation.adapter.MedicalFragmentAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

import rx.functions.Action1;

public class PMDiagnoseWsActivity extends BaseActivity
{


	@BindView(R.id.wsMenuTab)
	TabLayout mWSMenuTab;
	@BindView(R.id.wsViewPager)
	ViewPager mWSViewPager;
	/**
	 * Set by getLayoutId from the system font scale and returned by getFontScale; it is 0 until
	 * getLayoutId has run.
	 */
	private float fontScale;
	@BindView(R.id.left_finish)
	ImageView leftFinish;
	@BindView(R.id.wsName)
	TextView wsName;
	@BindView(R.id.wsSex)
	TextView wsSex;
	@BindView(R.id.wsAge)
	TextView wsAge;
	@BindView(R.id.wsClinicNo)
	TextView wsClinicNo;
	@BindView(R.id.wsFirstDiagnose)
	TextView wsFirstDiagnose;
	@BindView(R.id.wsSecondDiagnose)
	TextView wsSecondDiagnose;
	@BindView(R.id.wsEmergencyDiagnose)
	TextView wsEmergencyDiagnose;
	@BindView(R.id.wsAttackDate)
	TextView wsAttackDate;
	private Calendar calendar;
	private int currentYear;
	private int currentMonth;
	private int currentDay;
	WSWaitingDiagnoseBean diagnoseBean;
	/**
	 * -1 means no diagnose type is known; 0, 1 and 3 each pick one highlighted label in
	 * updateDiagnoseTabs.
	 */
	private int currentDiagnoseType = -1;
	private String regDate;
	/**
	 * Read from the "diagnose_ws_jump_type" extra, default 0, and only exposed through
	 * getJumpType.
	 */
	private int jumpType;

	//就诊记录
	private PMMedicalRecordWSFragment medicalRecordFragment;
	//会诊申请
	private PMApplyConsultationWSFragment consultationFragment;
	//手术申请
	private PMApplySurgicalOperationWSFragment surgicalOperationFragment;
	//检查检验
	private PMInspectAndExamineWSFragment inspectFragment;
	//医嘱记录
	private PMMedicalOrderWSFragment medicalOrderFragment;

	@Override
	protected int getLayoutId() {
		// A scale above 1.15, e.g. 1.3, picks the small layout; exactly 1.15 or less keeps the
		// normal one.
		fontScale = getResources().getConfiguration().fontScale;
		return fontScale > 1.15F ? R.layout.activity_diagnose_workstation_small : R.layout.activity_diagnose_workstation;
	}

	@Override
	protected void init() {
		// The pager is built before the patient info is read, so it already exists when the
		// diagnose request's reply calls updateDiagnoseTabs, which reads the pager's current page.
		initCalendar();
		initViewPager();
		initPatientInfo();
	}

	private void initCalendar() {
		calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, with January as 1.
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);
	}

	private void initViewPager() {
		int jumpPosition = getIntent().getIntExtra("diagnose_ws_jump_position", 0);
		jumpType = getIntent().getIntExtra("diagnose_ws_jump_type", 0);
		ArrayList<Fragment> workFragmentList = new ArrayList<>();

		medicalRecordFragment = new PMMedicalRecordWSFragment();
		medicalOrderFragment = new PMMedicalOrderWSFragment();
		inspectFragment = new PMInspectAndExamineWSFragment();
		surgicalOperationFragment = new PMApplySurgicalOperationWSFragment();
		consultationFragment = new PMApplyConsultationWSFragment();

		// The order of these adds fixes the page indices that loadFragmentData switches on: 0
		// record, 1 order, 2 inspect, 3 surgical, 4 consultation.
		workFragmentList.add(medicalRecordFragment);
		workFragmentList.add(medicalOrderFragment);
		workFragmentList.add(inspectFragment);
		workFragmentList.add(surgicalOperationFragment);
		workFragmentList.add(consultationFragment);

		MedicalFragmentAdapter adapter = new MedicalFragmentAdapter(getSupportFragmentManager(), workFragmentList);
		mWSViewPager.setAdapter(adapter);
		mWSMenuTab.setupWithViewPager(mWSViewPager);
		mWSMenuTab.setTabMode(TabLayout.MODE_SCROLLABLE);

		// Only positive positions are applied, because page 0 is already the pager's start page.
		if (jumpPosition > 0) {
			mWSViewPager.setCurrentItem(jumpPosition);
			mWSMenuTab.getTabAt(jumpPosition).select();
		}

		// The listener is added after the initial jump, so that jump does not call
		// loadFragmentData; only later page changes do.
		mWSViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				loadFragmentData(position);
				// updateDiagnoseTabs only restyles while page 0 is showing, so moving to another
				// page keeps the labels as they were.
				updateDiagnoseTabs(currentDiagnoseType);
			}
		});

		// Keeps one page on each side of the current one alive.
		mWSViewPager.setOffscreenPageLimit(1);
	}

	/**
	 * A position outside 0 to 4 loads nothing.
	 */
	private void loadFragmentData(int position) {
		switch (position) {
			case 0:
				medicalRecordFragment.loadRecords(true);
				break;
			case 1:
				medicalOrderFragment.loadOrders(getClinicNumber());
				break;
			case 2:
				inspectFragment.loadInspections(context);
				break;
			case 3:
				surgicalOperationFragment.loadData(true);
				break;
			case 4:
				consultationFragment.loadData(true);
				break;
		}
	}

	/**
	 * The reply string is parsed as JSON; errors passed to onError change nothing on screen.
	 */
	private void requestDiagnoseInfo(String clinicNo) {
		new DiagnoseInfoRequest(context, clinicNo) {
			@Override
			public void onError(RequestError error) {
			}
		}.execute(new Action1<String>() {
			@Override
			public void call(String s) {
				try {
					JSONObject jsonObject = new JSONObject(s);
					// Any resCode other than "success" shows resMsg as a toast and leaves the
					// labels unchanged.
					if (jsonObject.optString("resCode").equals("success")) {
						JSONObject rows = jsonObject.optJSONObject("rows");
						if (rows != null) {
							String type = rows.optString("diagnoseType");
							// An empty or missing diagnoseType becomes -1. A non-numeric value
							// throws here, and the catch below only prints the exception.
							currentDiagnoseType = TextUtils.isEmpty(type) ? -1 : Integer.parseInt(type);
							updateDiagnoseTabs(currentDiagnoseType);
							// After updateDiagnoseTabs, setDiagnoseTabStyle is applied as well:
							// "0" highlights the first label, "1" the second, and any other
							// non-empty value the emergency label. An empty type leaves all three
							// plain.
							if (!TextUtils.isEmpty(type)) {
								if (TextUtils.equals("0", type)) {
									setDiagnoseTabStyle(wsFirstDiagnose, true);
									setDiagnoseTabStyle(wsSecondDiagnose, false);
									setDiagnoseTabStyle(wsEmergencyDiagnose, false);
								} else if (TextUtils.equals("1", type)) {
									setDiagnoseTabStyle(wsFirstDiagnose, false);
									setDiagnoseTabStyle(wsSecondDiagnose, true);
									setDiagnoseTabStyle(wsEmergencyDiagnose, false);
								} else {
									setDiagnoseTabStyle(wsFirstDiagnose, false);
									setDiagnoseTabStyle(wsSecondDiagnose, false);
									setDiagnoseTabStyle(wsEmergencyDiagnose, true);
								}
							} else {
								setDiagnoseTabStyle(wsFirstDiagnose, false);
								setDiagnoseTabStyle(wsSecondDiagnose, false);
								setDiagnoseTabStyle(wsEmergencyDiagnose, false);
							}
						} else {
							// A reply without a rows object leaves all three labels plain.
							setDiagnoseTabStyle(wsFirstDiagnose, false);
							setDiagnoseTabStyle(wsSecondDiagnose, false);
							setDiagnoseTabStyle(wsEmergencyDiagnose, false);
						}
					} else {
						ToastUtils.show(jsonObject.optString("resMsg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}


	//获取病人信息
	private void initPatientInfo() {
		// If the extra is absent, the header stays empty and no diagnose request is sent.
		diagnoseBean = (WSWaitingDiagnoseBean) getIntent().getSerializableExtra("diagnoseBean");
		if (diagnoseBean != null) {
			// Each value falls back to its second getter when the first is empty. For example, an
			// empty getClinicNo with getCliniCode "123" shows and requests "123".
			String name = TextUtils.isEmpty(diagnoseBean.getName()) ? diagnoseBean.getPatientName() : diagnoseBean.getName();
			String clinicNo = TextUtils.isEmpty(diagnoseBean.getClinicNo()) ? diagnoseBean.getCliniCode() : diagnoseBean.getClinicNo();
			String attackDate = diagnoseBean.getDiagnoseDate();
			wsName.setText(name);
			wsClinicNo.setText(clinicNo);
			wsSex.setText(diagnoseBean.getSex());
			wsAge.setText(diagnoseBean.getAge());

			wsAttackDate.setText(DateUtils.formatDate(attackDate));
			regDate = DateUtils.formatDate(diagnoseBean.getRegDate());
			requestDiagnoseInfo(clinicNo);
		}
	}

	/**
	 * The type is stored first, even when no restyling happens. On page 0, -1 makes all labels
	 * gray on white. 0, 1 and 3 give the first, second or emergency label white text on the corner
	 * drawable. Any other value, such as 2, matches no case and leaves the styling unchanged.
	 */
	private void updateDiagnoseTabs(int diagnoseType) {
		currentDiagnoseType = diagnoseType;
		if (mWSViewPager.getCurrentItem() == 0) {
			switch (diagnoseType) {
				case -1:
					wsFirstDiagnose.setTextColor(getResources().getColor(R.color.dark_gray));
					wsSecondDiagnose.setTextColor(getResources().getColor(R.color.dark_gray));
					wsEmergencyDiagnose.setTextColor(getResources().getColor(R.color.dark_gray));

					wsFirstDiagnose.setBackgroundColor(getResources().getColor(R.color.white));
					wsSecondDiagnose.setBackgroundColor(getResources().getColor(R.color.white));
					wsEmergencyDiagnose.setBackgroundColor(getResources().getColor(R.color.white));
					break;
				case 0:
					wsFirstDiagnose.setTextColor(getResources().getColor(R.color.white));
					wsSecondDiagnose.setTextColor(getResources().getColor(R.color.dark_gray));
					wsEmergencyDiagnose.setTextColor(getResources().getColor(R.color.dark_gray));

					wsFirstDiagnose.setBackgroundResource(R.drawable.back_btn_bg_corner);
					wsSecondDiagnose.setBackgroundColor(getResources().getColor(R.color.white));
					wsEmergencyDiagnose.setBackgroundColor(getResources().getColor(R.color.white));
					break;
				case 1:
					wsFirstDiagnose.setTextColor(getResources().getColor(R.color.dark_gray));
					wsSecondDiagnose.setTextColor(getResources().getColor(R.color.white));
					wsEmergencyDiagnose.setTextColor(getResources().getColor(R.color.dark_gray));

					wsFirstDiagnose.setBackgroundColor(getResources().getColor(R.color.white));
					wsSecondDiagnose.setBackgroundResource(R.drawable.back_btn_bg_corner);
					wsEmergencyDiagnose.setBackgroundColor(getResources().getColor(R.color.white));
					break;
				case 3:
					wsFirstDiagnose.setTextColor(getResources().getColor(R.color.dark_gray));
					wsSecondDiagnose.setTextColor(getResources().getColor(R.color.dark_gray));
					wsEmergencyDiagnose.setTextColor(getResources().getColor(R.color.white));

					wsFirstDiagnose.setBackgroundColor(getResources().getColor(R.color.white));
					wsSecondDiagnose.setBackgroundColor(getResources().getColor(R.color.white));
					wsEmergencyDiagnose.setBackgroundResource(R.drawable.back_btn_bg_corner);
					break;
			}
		}
	}

	/**
	 * Only left_finish, which closes the screen, and rl_search, which opens the search activity,
	 * have cases here. Clicks on the other bound ids fall through the switch with no effect.
	 */
	@OnClick({R.id.wsFirstDiagnose, R.id.wsSecondDiagnose, R.id.wsEmergencyDiagnose,
			R.id.left_finish, R.id.rl_search, R.id.rl_msg, R.id.wsAttackDate})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.left_finish:
				finish();
				break;
			case R.id.rl_search:
				startActivity(new Intent(this, PMWorkStationSearchActivity.class));
				break;
		}
	}

	/**
	 * 获取当前字体缩放比例
	 */
	public float getFontScale() {
		return fontScale;
	}

	/**
	 * 获取当前病人编号
	 */
	public String getClinicNumber() {
		// Uses the same fallback as initPatientInfo. diagnoseBean is dereferenced directly, so it
		// must have been read from the intent.
		return TextUtils.isEmpty(diagnoseBean.getClinicNo()) ? diagnoseBean.getCliniCode() : diagnoseBean.getClinicNo();
	}

	/**
	 * 工作站跳转类型
	 **/
	public int getJumpType() {
		return jumpType;
	}

	public String getCaseNumber() {
		// Returns getMedicalrecordid, or getCaseNo when that is empty.
		return TextUtils.isEmpty(diagnoseBean.getMedicalrecordid()) ? diagnoseBean.getCaseNo() : diagnoseBean.getMedicalrecordid();
	}

	/**
	 * true gives the selected drawable with white text; false gives the plain bg color with
	 * patient_age text.
	 */
	public void setDiagnoseTabStyle(TextView textView, boolean style) {
		if (style) {
			textView.setBackground(context.getResources().getDrawable(R.drawable.diagnose_tab_selected_bg));
			textView.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			textView.setBackgroundColor(context.getResources().getColor(R.color.bg));
			textView.setTextColor(context.getResources().getColor(R.color.patient_age));
		}
	}

}
