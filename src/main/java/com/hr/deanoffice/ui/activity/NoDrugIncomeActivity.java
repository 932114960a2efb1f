/*
 * Shows non-drug income on two ViewPager pages, a pie page and a bar page, with a radio group that
 * stays in step with the pager in both directions. The selected period lives in DateUtils' static
 * year, month and day together with dateType (1 year, 2 month, 3 day). The R.id.ll and next
 * buttons, the date pickers and the period menu change that period and then call refreshData.
 * refreshData picks request codes by the checked tab, and loadStatistics sends the date and
 * dateSign, then passes the parsed lists to the matching fragment. needReload marks the period as
 * changed so that the next page switch reloads once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DurInfo;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.NoDrugIncomeBarFragment;
import com.hr.deanoffice.ui.fragment.NoDrugIncomePieFragment;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.LoadingDialog;
import com.hr.deanoffice.utils.YearPickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoDrugIncomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	@BindView(R.id.tabs_rg)
	RadioGroup mPagerRg;

	@BindView(R.id.pie_check)
	RadioButton mPieCheck;

	@BindView(R.id.bar_check)
	RadioButton mBarCheck;

	@BindView(R.id.vPager)
	ViewPager mPager;

	@BindView(R.id.select_date)
	LinearLayout selectDate;
	@BindView(R.id.right_menu)
	TextView mRightMenu;

	@BindView(R.id.title_text)
	TextView mTitleText;
	@BindView(R.id.return1)
	ImageView mReturn;

	@BindView(R.id.loading_ll)
	LinearLayout ll;

	@BindView(R.id.date_text)
	TextView mDateText;

	@BindView(R.id.next)
	ImageView mNext;
	/**
	 * 饼图
	 */
	private NoDrugIncomePieFragment pieFragment;
	/**
	 * 柱状图
	 */
	private NoDrugIncomeBarFragment barFragment;
	/**
	 * Period granularity, which is also the menu item code and the dateSign parameter: 1 year, 2
	 * month (the starting value), 3 day.
	 */
	private int dateType = 2;

	/**
	 * Set whenever the period changes; onPageSelected consumes it with a single refresh for the
	 * page just shown, then clears it.
	 */
	private boolean needReload = true;
	/**
	 * Found in init; a tap on it retries refreshData, and onError switches it to the network-error
	 * look.
	 */
	private EmptyLayout emptyLayout;

	/**
	 * Builds a three-item menu with the current granularity checked; choosing the current item
	 * again changes nothing.
	 */
	private void showDateTypeMenu() {
		final DropDownMenu dropDownMenu = new DropDownMenu(context, -1);
		dropDownMenu.clearItems();
		dropDownMenu.addItem(3, "按日",
				null, dateType == 3);
		dropDownMenu.addItem(2, "按月",
				null, dateType == 2);
		dropDownMenu.addItem(1, "按年",
				null, dateType == 1);
		dropDownMenu.build();
		dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
			@Override
			public void onMenuItemSelected(MenuInfo menuInfo) {
				// On a new code, the label, date text and next-button visibility are all
				// recomputed for the new granularity before the reload.
				if (dateType != menuInfo.getMenuCode()) {
					dateType = menuInfo.getMenuCode();
					if (dateType == 3) {
						mRightMenu.setText("按日");
						mDateText.setText(DateUtils.getDateText(dateType));
						updateNextButtonDay();
						needReload = true;
						refreshData();
					} else if (dateType == 2) {
						mRightMenu.setText("按月");
						mDateText.setText(DateUtils.getDateText(dateType));
						updateNextButtonMonth();
						needReload = true;
						refreshData();
					} else {
						mRightMenu.setText("按年");
						mDateText.setText(DateUtils.getDateText(dateType));
						updateNextButtonYear();
						needReload = true;
						refreshData();
					}
				}
			}
		});
		dropDownMenu.showAsDropDown(mRightMenu);
	}

	/**
	 * Shows the loading layout, sends the request identified by type, and on success sends the
	 * parsed data to the pie or bar fragment according to that type code.
	 */
	private void loadStatistics(final String date, final int type) {
		ll.setVisibility(View.VISIBLE);
		ApiRequest<String> apiRequest = new ApiRequest<String>(context) {
			@Override
			public void onSuccess(String data, String msg) {
				try {
					// 20030 carries the pie payload: arrays bing, deptFive and docFive plus a
					// numeric total; the pie chart is updated only when all three arrays are
					// present.
					if (type == 20030) {
						JSONObject jsonObject = new JSONObject(data);
						if (jsonObject.has("bing") && jsonObject.has("deptFive") && jsonObject.has("docFive")) {
							JSONArray bing = jsonObject.getJSONArray("bing");
							JSONArray deptFive = jsonObject.getJSONArray("deptFive");
							JSONArray docFive = jsonObject.getJSONArray("docFive");
							List<DurInfo> pieList = JsonUtils.fromJson(bing.toString(),
									new TypeToken<List<DurInfo>>() {
									}.getType());
							List<DurInfo> topList = JsonUtils.fromJson(
									deptFive.toString(), new TypeToken<List<DurInfo>>() {
									}.getType());
							List<DurInfo> bottomList = JsonUtils.fromJson(docFive.toString(),
									new TypeToken<List<DurInfo>>() {
									}.getType());
							double total = jsonObject.getDouble("total");
							pieFragment.updateChart(dateType, pieList, topList, bottomList, total);
							ll.setVisibility(View.GONE);
							emptyLayout.dismiss();
						}
					} else if (type == 20031) {
						List<DurInfo> topList = JsonUtils.fromJson(data,
								new TypeToken<List<DurInfo>>() {
								}.getType());
						// Only lists of two or more entries are checked for order, since the first
						// and last names decide the order.
						if (topList != null && topList.size() > 1) {
							// When DateUtils.isDescending judges the first and last names
							// descending for the current dateType, the list is copied in reverse,
							// so entries A, B, C reach the chart as C, B, A.
							if (DateUtils.isDescending(topList.get(0).getName(),
									topList.get(topList.size() - 1).getName(),
									dateType)) {
								List<DurInfo> mTopList = new ArrayList<>();
								for (int i = topList.size() - 1; i >= 0; i--) {
									mTopList.add(topList.get(i));
								}
								barFragment.updateTopChart(dateType, mTopList);
								ll.setVisibility(View.GONE);
								emptyLayout.dismiss();
							} else {
								barFragment.updateTopChart(dateType, topList);
								ll.setVisibility(View.GONE);
								emptyLayout.dismiss();
							}
						} else {
							ll.setVisibility(View.GONE);
							if (topList != null) {
								barFragment.updateTopChart(dateType, topList);
							}
							emptyLayout.dismiss();
						}
					} else if (type == 20029 || type == 20032) {
						List<DurInfo> bottomList = JsonUtils.fromJson(data,
								new TypeToken<List<DurInfo>>() {
								}.getType());
						if (bottomList != null && bottomList.size() > 1) {
							if (DateUtils.isDescending(bottomList.get(0).getName(),
									bottomList.get(bottomList.size() - 1).getName(),
									dateType)) {
								List<DurInfo> mDocList = new ArrayList<>();
								for (int i = bottomList.size() - 1; i >= 0; i--) {
									mDocList.add(bottomList.get(i));
								}
								barFragment.updateBottomChart(dateType, mDocList);
								ll.setVisibility(View.GONE);
								emptyLayout.dismiss();
							} else {
								barFragment.updateBottomChart(dateType, bottomList);
								ll.setVisibility(View.GONE);
								emptyLayout.dismiss();
							}
						} else {
							ll.setVisibility(View.GONE);
							if (bottomList != null) {
								barFragment.updateBottomChart(dateType, bottomList);
							}
							emptyLayout.dismiss();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(RequestError error) {
				emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

				ll.setVisibility(View.GONE);
			}

			@Override
			protected RequestConfig createRequest() {
				// The request configuration is keyed by the same type code that the success branch
				// switches on.
				return new RequestConfig(type).withContext(context);
			}
		};
		// dateSign is dateType as text, so a monthly query sends "2".
		apiRequest.addParam("date", date);
		apiRequest.addParam("dateSign", dateType + "");
		apiRequest.execute();
	}

	/**
	 * Page 0 is the pie fragment and page 1 the bar fragment; onPageSelected and onCheckedChanged
	 * depend on this index order.
	 */
	private void initPager() {
		pieFragment = new NoDrugIncomePieFragment();
		barFragment = new NoDrugIncomeBarFragment();
		List<BaseFragment> list = new ArrayList<>();
		list.add(pieFragment);
		list.add(barFragment);
		FragmentTabAdapter adapter = new FragmentTabAdapter(
				getSupportFragmentManager(), list);
		mPager.setAdapter(adapter);
		mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the radio group in step with a swipe, then reloads the new page only if
				// the period changed since the last page switch.
				mPagerRg.check(position == 0 ? R.id.pie_check : R.id.bar_check);
				if (needReload) {
					refreshData();
					needReload = false;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * The pie tab sends one request, 20030. The bar tab clears both charts and sends 20032, and it
	 * also sends 20031 unless the period is yearly, so dateType 1 fills only the bottom chart.
	 */
	private void refreshData() {
		if (mPieCheck.isChecked()) {
			// 饼图情况
			loadStatistics(DateUtils.getDateText(dateType),
					20030);
		} else {
			barFragment.clearCharts(dateType);
			loadStatistics(DateUtils.getDateText(dateType),
					20032);
			if (dateType != 1) {
				loadStatistics(DateUtils.getDateText(dateType),
						20031);
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_income_ratio;
	}

	@Override
	protected void init() {
		mTitleText.setText("非药品收入");
		mPieCheck.setText("非药品总收入");
		mNext.setVisibility(View.VISIBLE);
		new LoadingDialog(context);
		// The date text starts at the monthly default, matching the "按月" label set below.
		mDateText.setText(DateUtils.getDateText(dateType));
		initPager();
		mPagerRg.setOnCheckedChangeListener(this);
		// The pie tab is checked before the first load, so that later refreshData calls take the
		// pie branch until the user switches tabs.
		mPagerRg.check(R.id.pie_check);
		mRightMenu.setText("按月");
		loadStatistics(DateUtils.getDateText(dateType),
				20030);
		emptyLayout = findViewById(R.id.room_empty_view);
		emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retries the load for whichever tab is checked, then hides the empty layout.
				refreshData();
				emptyLayout.dismiss();
			}
		});
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A tab tap moves the pager; the resulting page change then drives any pending reload.
		if (checkedId == R.id.pie_check) {
			mPager.setCurrentItem(0);
		} else {
			mPager.setCurrentItem(1);
		}
	}

	/**
	 * Handles period stepping, closing, the granularity menu, and the picker for the current
	 * granularity.
	 */
	@OnClick({R.id.ll, R.id.next, R.id.return1, R.id.right_menu, R.id.select_date})
	public void onClick(View view) {
		switch (view.getId()) {
			// Steps back one unit; in month mode January wraps to December of the previous year.
			case R.id.ll:
				if (dateType == 3) {
					DateUtils.addDays(-1);
					updateNextButtonDay();
				} else if (dateType == 2) {

					if (--DateUtils.month == 0) {
						DateUtils.month = 12;
						DateUtils.year--;
					}
					updateNextButtonMonth();
				} else {
					DateUtils.year--;
					updateNextButtonYear();
				}
				// The current page reloads now, and needReload makes the other page reload once
				// when it is shown.
				needReload = true;
				refreshData();
				mDateText.setText(DateUtils.getDateText(dateType));
				break;

			case R.id.next:
				if (dateType == 3) {
					DateUtils.addDays(1);
					updateNextButtonDay();
				} else if (dateType == 2) {
					// Steps forward one unit; in month mode December wraps to January of the next
					// year.
					if (++DateUtils.month == 13) {
						DateUtils.month = 1;
						DateUtils.year++;
					}
					updateNextButtonMonth();
				} else {
					DateUtils.year++;
					updateNextButtonYear();
				}
				needReload = true;
				refreshData();
				mDateText.setText(DateUtils.getDateText(dateType));
				break;

			case R.id.return1:
				finish();
				break;

			case R.id.right_menu:
				showDateTypeMenu();
				break;

			case R.id.select_date:
				// A picked year earlier than the stored one reveals the next button; a later pick
				// leaves its visibility unchanged.
				if (dateType == 1) {
					new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
						@Override
						public void onYearSet(DatePicker view, int selectedYear, int monthOfYear, int dayOfMonth) {
							String dateText = String.format("%d", selectedYear);
							if (DateUtils.year > Integer.valueOf(dateText)) {
								mNext.setVisibility(View.VISIBLE);
							}
							DateUtils.year = Integer.valueOf(dateText);

							mDateText.setText(DateUtils.getDateText(dateType));
							refreshData();
							needReload = true;
						}
					}, DateUtils.year, DateUtils.calendar.get(Calendar.MONTH), DateUtils.calendar.get(Calendar.DAY_OF_MONTH), false).show();
				} else if (dateType == 2) {
					new com.hr.deanoffice.utils.DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
							// 每次保存设置的日期
							String dateText = String.format("%d-%d", year, month + 1);
							try {
								Date date = new SimpleDateFormat("yyyy-MM")
										.parse(dateText);

								SimpleDateFormat format3 = new SimpleDateFormat("MM");
								SimpleDateFormat format4 = new SimpleDateFormat("yyyy");

								// The next button is shown when the picked month or the picked
								// year is below the stored one; otherwise its visibility is left
								// as it was.
								if (DateUtils.month > Integer.valueOf(format3.format(date))
										|| DateUtils.year > Integer.valueOf(format4.format(date))) {
									mNext.setVisibility(View.VISIBLE);
								}
								DateUtils.year = Integer.valueOf(format4.format(date));
								DateUtils.month = Integer.valueOf(format3.format(date));
								mDateText.setText(DateUtils.getDateText(dateType));
								refreshData();
								needReload = true;
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
					}, DateUtils.year, DateUtils.month - 1, DateUtils.calendar.get(Calendar.DAY_OF_MONTH), false).show();

				} else if (dateType == 3) {
					new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
							// 每次保存设置的日期
							String dateText = String.format("%d-%d-%d", year,
									month + 1, dayOfMonth);
							Logger2.log("日------------>" + dateText);
							try {
								Date date = new SimpleDateFormat("yyyy-MM-dd")
										.parse(dateText);

								SimpleDateFormat format2 = new SimpleDateFormat("dd");
								SimpleDateFormat format3 = new SimpleDateFormat("MM");
								SimpleDateFormat format4 = new SimpleDateFormat("yyyy");
								if (DateUtils.day > Integer
										.valueOf(format2.format(date))
										|| DateUtils.month > Integer
										.valueOf(format3.format(date))
										|| DateUtils.year > Integer
										.valueOf(format4.format(date))) {
									mNext.setVisibility(View.VISIBLE);
								}
								DateUtils.year = Integer.valueOf(format4.format(date));
								DateUtils.month = Integer.valueOf(format3.format(date));
								DateUtils.day = Integer.valueOf(format2.format(date));
								mDateText.setText(DateUtils.getDateText(dateType));

								refreshData();
								needReload = true;

							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
					}, DateUtils.year, DateUtils.month - 1, DateUtils.day, true).show();

				}
				break;
		}
	}

	/**
	 * Hides the next button when the stored day is not before DateUtils.calendar's date in the
	 * same or a later year and month. Other cases compare today's formatted date with the date
	 * text, so an earlier month in the current year shows the button.
	 */
	private void updateNextButtonDay() {
		if (DateUtils.year >= DateUtils.calendar.get(Calendar.YEAR)) {
			if (DateUtils.calendar.get(Calendar.MONTH) + 1 <= DateUtils.month) {
				if (DateUtils.calendar.get(Calendar.DATE) <= DateUtils.day) {
					mNext.setVisibility(View.GONE);
				} else {
					mNext.setVisibility(View.VISIBLE);
				}
			} else {
				if (DateUtils.formatDate(System.currentTimeMillis()).equals(DateUtils.getDateText(dateType))) {
					mNext.setVisibility(View.GONE);
				} else {
					mNext.setVisibility(View.VISIBLE);
				}
			}
		} else {
			if (DateUtils.formatDate(System.currentTimeMillis()).equals(DateUtils.getDateText(dateType))) {
				mNext.setVisibility(View.GONE);
			} else {
				mNext.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Earlier year shows next; same year hides it once the stored month reaches
	 * DateUtils.calendar's month (month 5 against calendar month 5 hides it); later year hides it.
	 */
	private void updateNextButtonMonth() {
		if (DateUtils.year < DateUtils.calendar.get(Calendar.YEAR)) {
			mNext.setVisibility(View.VISIBLE);
		} else if (DateUtils.year == DateUtils.calendar.get(Calendar.YEAR)) {
			if (DateUtils.calendar.get(Calendar.MONTH) + 1 <= DateUtils.month) {
				mNext.setVisibility(View.GONE);
			} else {
				mNext.setVisibility(View.VISIBLE);
			}
		} else {
			mNext.setVisibility(View.GONE);
		}
	}

	/**
	 * Next is hidden for DateUtils.calendar's year and any later year, and shown for earlier
	 * years.
	 */
	private void updateNextButtonYear() {
		if (DateUtils.year >= DateUtils.calendar.get(Calendar.YEAR)) {
			mNext.setVisibility(View.GONE);
		} else {
			mNext.setVisibility(View.VISIBLE);
		}
	}
}
