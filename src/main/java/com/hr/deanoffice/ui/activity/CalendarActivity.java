/*
 * Shows a month calendar above a horizontally swiping pager, where each pager page lists the
 * schedules for the selected day. In onStart, a ScheduleLoader fetches the current year's
 * schedules. The callback fills the day list on the current page and expands every schedule's
 * start-to-end span into marked dates, which the calendar adapter draws as dots. Tapping a day,
 * swiping the pager or pressing the buttons updates the shared selection fields (selectedYear2,
 * selectedMonth2, selectedDay, selectedCell). getSchedulesOnDate then turns that selection into
 * list rows that open ScheduleActivity.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ScheduleDateInfo;
import com.hr.deanoffice.bean.ScheduleSelected;
import com.hr.deanoffice.net.request.ScheduleLoader;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.Calendar_Thing_Adapter;
import com.hr.deanoffice.ui.calendar.CaledarAdapter;
import com.hr.deanoffice.ui.calendar.CalendarBean;
import com.hr.deanoffice.ui.calendar.CalendarDateView;
import com.hr.deanoffice.ui.calendar.CalendarDateView2;
import com.hr.deanoffice.ui.calendar.CalendarUtil;
import com.hr.deanoffice.ui.calendar.CalendarView;
import com.hr.deanoffice.utils.UserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class CalendarActivity extends BaseActivity {
	@BindView(R.id.calendarDateView)
	CalendarDateView mCalendarDateView;
	@BindView(R.id.calendarDateView2)
	CalendarDateView2 mCalendarDateView2;
	@BindView(R.id.view_pager)
	ViewPager mViewPager;
	@BindView(R.id.title_image_return)
	ImageView title_image_return;
	@BindView(R.id.btn_left)
	ImageView btn_left;
	@BindView(R.id.btn_right)
	ImageView btn_right;
	@BindView(R.id.today_text)
	TextView today_text;
	/**
	 * Every day covered by any loaded schedule, rebuilt from scratch on each load; the calendar
	 * adapter scans it linearly for each cell it binds.
	 */
	List<CalendarBean> markedDates;
	List<CalendarBean> tempDates;
	@BindView(R.id.mouth_txt)
	TextView mouth_text;
	@BindView(R.id.year_txt)
	TextView year_txt;

	/**
	 * The page the pager last reported as primary through setPrimaryItem; the day-tap handler and
	 * the load callback put their schedule list into this view.
	 */
	private View currentPageView;
	// 变量
	public static int selectedYear;
	/**
	 * With selectedYear above, these are static and public, so they outlive this instance and can
	 * be set from outside; onStart treats both being non-zero as a request to reload and to start
	 * on day 1 of that month, then clears them.
	 */
	public static int selectedMonth;
	/**
	 * The date picked by a tap or a swipe; 0 in any of these means nothing has been picked yet,
	 * and the pager and add button then fall back to today.
	 */
	private int selectedYear2;
	private int selectedMonth2;
	private int selectedDay;
	/**
	 * Selects which calendar view is shown and which one the today button resets: 1 for
	 * mCalendarDateView, 0 for mCalendarDateView2.
	 */
	private int viewMode = 1;
	private int todayYear;
	private int todayMonth;
	private int todayDay;
	/**
	 * Starts equal to the pager's initial page 250, so the first swipe compares against it to tell
	 * a forward swipe (higher index) from a backward one.
	 */
	private int lastPageIndex = 250;
	/**
	 * Grid position of the selected day inside the calendar view; the swipe handlers convert it to
	 * a day of month with the month's first weekday, and 0 counts as no selection.
	 */
	private int selectedCell;
	// 当前选中日期的日程
	private List<ScheduleSelected> selectedSchedules = new ArrayList<>();
	/**
	 * Last list delivered by the loader; null until the first load finishes, which the tap and
	 * swipe handlers check before filtering it.
	 */
	private List<ScheduleDateInfo> scheduleList;
	/**
	 * 0 lets onStart start a load and onPause sets it to 1, so returning from another screen
	 * reloads only when the static selectedYear/selectedMonth are set.
	 */
	private int needsReload = 0;
	// 今天日期：年、月、日
    final int[] todayYmd = CalendarUtil.getYMD(new Date());

	/**
	 * 初始化已标记日期（有日程的日期）日历
	 * 对有日程的日期进行标记
	 */
	private void initCalendarAdapter() {
		// Each cell is rebound with recycled views, so the mark is hidden first and shown again
		// only if the bean's year, month and day match an entry of markedDates; duplicate entries
		// just set it visible twice.
		mCalendarDateView.setAdapter(new CaledarAdapter() {
			
			TextView textView;
			View markView;
			@Override
			public View getView(View convertView, ViewGroup parentView,
					CalendarBean bean) {

				if (convertView == null) {
					convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_day_date, null);

					// Fixed 36dp square cells, converted through dpToPx with the system display
					// density.
					convertView.setLayoutParams(new ViewGroup.LayoutParams(dpToPx(36), dpToPx(36)));
				}
				//初始化在每个item中的日期
				textView = (TextView) convertView.findViewById(R.id.text);
				markView = convertView.findViewById(R.id.view_mark);
				markView.setVisibility(View.GONE);


				textView.setText(bean.day + "");
				//在有日程的日期进行标记
				if (markedDates == null||markedDates.size()==0){

				}
				else{
					for (int i=0;i<markedDates.size();i++){

						if(bean.year==markedDates.get(i).year&&bean.moth==markedDates.get(i).moth&&bean.day==markedDates.get(i).day){
							markView.setVisibility(View.VISIBLE);
						}
					}
				}

				// Beans with mothFlag 0 get the newha colour state list; all other beans get a
				// fixed opaque grey.
				if (bean.mothFlag == 0) {
					textView.setTextColor(getResources().getColorStateList(R.color.newha ));
				} else {
					textView.setTextColor(0xFF9299A1);
				}

				return convertView;
			}
		});
	}

	private static int dpToPx(float f) {
		// Rounds to the nearest pixel by adding 0.5 before truncating: 36dp at density 2.0 gives
		// 72.5, stored as 72.
		return (int) (f * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 根据code值找到日程
	 * @param code
	 * @return
	 */
	private ScheduleDateInfo findScheduleByCode(List<ScheduleDateInfo>list, String code) {
		// Scans the whole list without stopping, so when several entries share a code the last one
		// wins; returns null if none matches.
		int i=0;
		ScheduleDateInfo selectedSchedule = null;
		for(i=0;i<list.size();i++){
			if(list.get(i).getSchedule_codes().equals(code)){
				selectedSchedule = list.get(i);
			}
		}
		return selectedSchedule;
	}


	/**
	 * Pads minutes for display: 5 becomes "05", 0 becomes "00", and 10 or more is left as is.
	 */
	private String formatTwoDigits(int num) {
		if (num == 0) {
			return "00";
		} else if (num < 10) {
			return "0" + num;
		} else {
			return num + "";
		}

	}

	/**
	 * 获取某个日期的日程安排
	 */
	public List<ScheduleSelected> getSchedulesOnDate(List<ScheduleDateInfo> scheduleList, int year, int month, int date) {
		// Each schedule is tested against three independent cases (start day, a day strictly
		// inside the span, end day), so one schedule yields at most one row for a given date.
		// Hours are never padded, minutes always are.
		List<ScheduleSelected> thingsInScheduleSelected = new ArrayList<>();
		for (int i = 0; i < scheduleList.size(); i++) {
			// A start or end string that does not parse skips only that schedule; the rest of the
			// list is still checked.
			try {
				String startTimeStr = scheduleList.get(i).getSchedule_start_time();
				String endTimeStr = scheduleList.get(i).getSchedule_end_time();
				int[] startYmd = parseDateTime(startTimeStr);
				int[] endYmd = parseDateTime(endTimeStr);
				ScheduleSelected currentScheduleSelectedItem;
				String time = "";
				//在开始那天的日程，非跨天的直接映射时间即可
				if ((startYmd[0] == year) && (startYmd[1] == month) && (startYmd[2] == date)) {
					// Same-day schedule: shows start and end, e.g. 9:05 to 10:30 gives
					// "9:05-10:30".
					if ((startYmd[0] == endYmd[0]) && (startYmd[1] == endYmd[1]) && (startYmd[2] == endYmd[2])) {
						time = startYmd[3] + ":" + formatTwoDigits((startYmd[4])) + "-" + endYmd[3] + ":" + formatTwoDigits(endYmd[4]);
						currentScheduleSelectedItem = new ScheduleSelected(scheduleList.get(i).getSchedule_codes(), time, scheduleList.get(i).getSchedule_titile());
						thingsInScheduleSelected.add(currentScheduleSelectedItem);
					}
					//在这天的,是跨天所以没有结束分钟
					else {
						// Multi-day schedule seen on its first day: only the start time and a
						// trailing dash, e.g. "9:05-".
						time = startYmd[3] + ":" + formatTwoDigits((startYmd[4])) + "-";
						currentScheduleSelectedItem = new ScheduleSelected(scheduleList.get(i).getSchedule_codes(), time, scheduleList.get(i).getSchedule_titile());
						thingsInScheduleSelected.add(currentScheduleSelectedItem);
					}
				}
				//日程信息中间某几天
				if ((year * 10000 + month * 100 + date > startYmd[0] * 10000 + startYmd[1] * 100 + startYmd[2]) && (year * 10000 + month * 100 + date < endYmd[0] * 10000 + endYmd[1] * 100 + endYmd[2])) {
					time = "全天";
					currentScheduleSelectedItem = new ScheduleSelected(scheduleList.get(i).getSchedule_codes(), time, scheduleList.get(i).getSchedule_titile());
					thingsInScheduleSelected.add(currentScheduleSelectedItem);
				}
				//在结束那天的,是跨天所以没有起始分钟,但是如果结束的那天正好在同一天，那么它和应当属于第1种情况
				if ((endYmd[0] == year) && (endYmd[1] == month) && (endYmd[2] == date) && (((endYmd[0] != startYmd[0]) || (startYmd[1] != endYmd[1]) || (startYmd[2] != endYmd[2])))) {
					time = "-" + endYmd[3] + ":" + formatTwoDigits((endYmd[4]));
					currentScheduleSelectedItem = new ScheduleSelected(scheduleList.get(i).getSchedule_codes(), time, scheduleList.get(i).getSchedule_titile());
					thingsInScheduleSelected.add(currentScheduleSelectedItem);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}

		}
		return thingsInScheduleSelected;

	}

	/**
	 * 获取两个日期间的所有日期
	 * The beans' months are 1-based, as CalendarBean's are.
	 */
	public List<CalendarBean> getDatesBetween(Calendar startDate, Calendar endDate) {
		// startDate is advanced in place by the loop, so callers pass a Calendar they no longer
		// need; a span starting and ending on the same day yields that day twice (once as start,
		// once as end), which the marking loop tolerates.
		List<CalendarBean> datesList = new ArrayList<CalendarBean>();
		datesList.add(new CalendarBean(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, startDate.get(Calendar.DATE)));
		if(startDate.get(Calendar.DATE)==30){
			datesList.add(new CalendarBean(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1,31));
		}
		startDate.add(Calendar.DATE, 1);
		// Adds the days strictly between start and end; before() also compares the time of day
		// both Calendars carry.
		while (startDate.before(endDate)) {
			if(startDate.get(Calendar.DATE)==30){
				datesList.add(new CalendarBean(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1,31));
			}
			datesList.add(new CalendarBean(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, startDate.get(Calendar.DATE)));
			startDate.add(Calendar.DATE, 1);
		}
		// The end day is always appended after the loop, whether or not the loop ran.
		datesList.add(new CalendarBean(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) + 1, endDate.get(Calendar.DATE)));
		if(datesList.size()!=0){
			for(int i=0;i<datesList.size();i++){
				Log.e("newgetalldate", "init: " +datesList.get(i).moth+"yue"+datesList.get(i).day+"ri" );
			}
		}
		return datesList;
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_schedule_main;
	}

	@Override
	protected void init() {

		// The today fields and the calendar's starting year and month come from todayYmd, which is
		// taken once when the activity instance is created.
		todayYear = todayYmd[0];
		todayMonth = todayYmd[1];
		todayDay = todayYmd[2];
		year_txt.setText(todayYmd[0] + "年");
		mouth_text.setText(todayYmd[1] + "月");

		mCalendarDateView.setYear(todayYmd[0]);
		mCalendarDateView.setMouth(todayYmd[1]);

		// The adapter must be set after the year and month so its first binding uses today's
		// month.
		initCalendarAdapter();

		mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
			@Override
			public void onItemClick(View v, final int postion, final CalendarBean bean) {

				year_txt.setText(bean.year + "年");
				mouth_text.setText(bean.moth + "月");

				selectedYear2 = bean.year;
				selectedMonth2 = bean.moth;
				selectedDay = bean.day;
				// The tapped position becomes selectedCell, the starting point for later pager
				// swipes.
				selectedCell = postion;

				// Relies on currentPageView having been set by the pager's setPrimaryItem; the
				// list goes into the page currently on screen.
				RecyclerView recyclerView = (RecyclerView) currentPageView.findViewById(R.id.schedule_list);
				//根据当前选择的位置，对需要显示的列表内容进行赋值
				if (scheduleList == null || scheduleList.size() == 0) {
				} else {
					// Without loaded schedules the previous selectedSchedules is kept, so the page
					// repeats the last day's rows.
					selectedSchedules = getSchedulesOnDate(scheduleList, bean.year, bean.moth, bean.day);
				}
				if (selectedSchedules != null) {
					Calendar_Thing_Adapter mRecyclerAdapter = new Calendar_Thing_Adapter(context, selectedSchedules);
					recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
					recyclerView.setAdapter(mRecyclerAdapter);//设置Adapter

					// A row opens ScheduleActivity with the full ScheduleDateInfo found by the
					// row's code, request code 2, shared with the add button.
					mRecyclerAdapter.setOnItemClickListener(new Calendar_Thing_Adapter.OnItemClickListener() {
						@Override
						public void onItemClick(View v, int position) {

							Intent intent = new Intent(context, ScheduleActivity.class);
							intent.putExtra("info", findScheduleByCode(scheduleList, selectedSchedules.get(position).getId()));
							startActivityForResult(intent, 2);
						}
					});

					mRecyclerAdapter.notifyDataSetChanged();
				}




			}
		});

		mCalendarDateView2.setOnItemClickListener(new CalendarView.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int postion, CalendarBean bean) {


			}
		});
		//显示日历窗口
		if (viewMode == 1) {
			// With viewMode at its initial value 1, the first calendar is shown and the second
			// hidden.
			mCalendarDateView.setVisibility(View.VISIBLE);
			mCalendarDateView2.setVisibility(View.GONE);
		}

		//添加日程窗口
		mViewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// 500 pages with the start at 250 give room to swipe about 250 days in either
				// direction; the page index itself is never turned into a date.
				return 500;
			}

			@Override
			public int getItemPosition(Object object) {
				// POSITION_NONE makes the pager treat every page as changed, so a data-set change
				// rebuilds all pages.
				return POSITION_NONE;
			}


			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				return arg0 == arg1;
			}

			//点击添加日程按钮跳转界面
			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				final View view = LayoutInflater.from(context).inflate(R.layout.schedule_view, null);
				ImageView add_btns = (ImageView) view.findViewById(R.id.add_schedule);
				RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.schedule_list);
				// A new page shows the current selectedSchedules only if there are any; its list
				// gets no layout manager here.
				if (selectedSchedules == null || selectedSchedules.size() == 0) {

				} else {
					Calendar_Thing_Adapter mRecyclerAdapter = new Calendar_Thing_Adapter(context, selectedSchedules);
					recyclerView.setAdapter(mRecyclerAdapter);
				}



				add_btns.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, ScheduleActivity.class);
						// Passes the picked day if one exists, otherwise today, under the keys
						// currentyear, currentmouth and currentday.
						if (selectedYear2 != 0) {
							intent.putExtra("currentyear", selectedYear2);
							intent.putExtra("currentmouth", selectedMonth2);
							intent.putExtra("currentday", selectedDay);
						}
						else {
							intent.putExtra("currentyear", todayYear);
							intent.putExtra("currentmouth", todayMonth);
							intent.putExtra("currentday", todayDay);
						}
						Log.e("currentday", "onClick: year"+todayYear+"mouth"+todayMonth+"day"+todayDay);
						startActivityForResult(intent, 2);

					}
				});
				// The tag is the page position, so the swipe handler can find the page on screen
				// with findViewWithTag(getCurrentItem()).
				view.setTag(position);
				container.addView(view);
				return view;
			}

			@Override
			public void setPrimaryItem(ViewGroup container, int position, Object object) {
				super.setPrimaryItem(container, position, object);
				// Keeps track of the page on screen for the day-tap handler and the load callback.
				currentPageView = (View) object;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// Started mid-range without animation so both swipe directions are available; it must
		// equal lastPageIndex's initial 250.
		mViewPager.setCurrentItem(250, false);
		//日程受日历控制部分代码
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				// A forward swipe moves the selection one day later, a backward swipe one day
				// earlier, whatever the page index is.
				if (position > lastPageIndex) {
					RecyclerView recyclerView;
					//向后滑动，未选择过日期时以今天为起点

					if (selectedYear2 == 0 || selectedMonth2 == 0 || selectedCell == 0) {
						int monthDayCount = CalendarUtil.getDayOfMaonth(todayYmd[0], todayYmd[1]);
						int firstDayOnWeek = CalendarUtil.getDayOfWeek(todayYmd[0], todayYmd[1], 1);
						// Maps today to its grid cell as cell = firstDayOnWeek - 2 + day, so day =
						// cell - firstDayOnWeek + 2; with firstDayOnWeek 3 and day 10, the cell is
						// 11.
						selectedCell = firstDayOnWeek - 2 + todayYmd[2];

						// Equivalent to cell - firstDayOnWeek + 3 > monthDayCount, i.e. the next
						// day falls past the month's end, so the calendar moves one page forward
						// instead; continuing the example, 11 + 3 = 14 is not above 3 + 31, so it
						// stays.
						if (selectedCell + 3 > firstDayOnWeek + monthDayCount) {
							mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() + 1);
						} else {
							// The next day's number: 11 - 3 + 3 = 11 in the example, the day after
							// 10.
							selectedDay = selectedCell - firstDayOnWeek + 3;

							year_txt.setText(todayYmd[0] + "年");
							mouth_text.setText(todayYmd[1] + "月");

							// Highlights the cell after the old one, which is the new selected
							// day.
							mCalendarDateView.update(selectedCell + 1, todayYmd[0], todayYmd[1], position);
							int index = mViewPager.getCurrentItem();
							View view = mViewPager.findViewWithTag(index);
							recyclerView = (RecyclerView) view.findViewById(R.id.schedule_list);
							if (scheduleList == null || scheduleList.size() == 0) {
							} else {
								selectedSchedules = getSchedulesOnDate(scheduleList, todayYmd[0], todayYmd[1], (selectedCell - firstDayOnWeek + 3));
							}

							if (selectedSchedules == null || selectedSchedules.size() == 0) {
							} else {
								Calendar_Thing_Adapter mRecyclerAdapter = new Calendar_Thing_Adapter(context, selectedSchedules);
								recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
								recyclerView.setAdapter(mRecyclerAdapter);//设置Adapter

								mRecyclerAdapter.setOnItemClickListener(new Calendar_Thing_Adapter.OnItemClickListener() {
									@Override
									public void onItemClick(View v, int position) {
										Intent intent = new Intent(context, ScheduleActivity.class);
										intent.putExtra("info", findScheduleByCode(scheduleList, selectedSchedules.get(position).getId()));
										startActivityForResult(intent, 2);

									}
								});
							}
							//更新当前位置的日月
							selectedYear2 = todayYmd[0];
							selectedMonth2 = todayYmd[1];
							// The cell advances with the day so the next swipe continues from it.
							selectedCell = selectedCell + 1;
						}

					} else {
						int firstDayOnWeek = CalendarUtil.getDayOfWeek(selectedYear2, selectedMonth2, 1);
						int monthDayCount = CalendarUtil.getDayOfMaonth(selectedYear2, selectedMonth2);
						// Same month-end test as above, but using the month last picked by tap or
						// swipe.
						if ((selectedCell + 3) > (firstDayOnWeek + monthDayCount)) {
							mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() + 1);
						} else {
							selectedDay = selectedCell - firstDayOnWeek + 3;
							year_txt.setText(selectedYear2 + "年");
							mouth_text.setText(selectedMonth2 + "月");
							mCalendarDateView.update(selectedCell + 1, selectedYear2, selectedMonth2, position);
							int index = mViewPager.getCurrentItem();
							View view = mViewPager.findViewWithTag(index);
							recyclerView = (RecyclerView) view.findViewById(R.id.schedule_list);

							if (scheduleList == null || scheduleList.size() == 0) {
							} else {
								selectedSchedules = getSchedulesOnDate(scheduleList, selectedYear2, selectedMonth2, (selectedCell - firstDayOnWeek + 3));
							}

							if (selectedSchedules == null || selectedSchedules.size() == 0) {
							} else {
								Calendar_Thing_Adapter mRecyclerAdapter = new Calendar_Thing_Adapter(context, selectedSchedules);
								recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
								recyclerView.setAdapter(mRecyclerAdapter);//设置Adapter

								mRecyclerAdapter.setOnItemClickListener(new Calendar_Thing_Adapter.OnItemClickListener() {
									@Override
									public void onItemClick(View v, int position) {

										Intent intent = new Intent(context, ScheduleActivity.class);
										intent.putExtra("info", findScheduleByCode(scheduleList, selectedSchedules.get(position).getId()));
										startActivityForResult(intent, 2);

									}
								});
							}
							//更新当前选中位置
							selectedCell++;
						}


					}
					// Stored only after handling so the next swipe's direction is judged against
					// this page.
					lastPageIndex = position;
				} else {
					RecyclerView recyclerView;
					//向前滑动，未选择过日期时以今天为起点
					if (selectedYear2 == 0 || selectedMonth2 == 0 || selectedCell == 0) {
						int firstDayOnWeek = CalendarUtil.getDayOfWeek(todayYmd[0], todayYmd[1], 1);
						selectedCell = firstDayOnWeek - 2 + todayYmd[2];
						// Equivalent to cell - firstDayOnWeek + 1 < 1: the previous day would fall
						// before the 1st, so the calendar moves back a page instead.
						if (selectedCell < firstDayOnWeek) {
							mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() - 1);
						} else {
							// The previous day's number: with firstDayOnWeek 3 and cell 11 (day
							// 10), this gives 9.
							selectedDay = selectedCell - firstDayOnWeek + 1;
							mCalendarDateView.update(selectedCell - 1, todayYmd[0], todayYmd[1], position);
							year_txt.setText(todayYmd[0] + "年");
							mouth_text.setText(todayYmd[1] + "月");
							selectedYear2 = todayYmd[0];
							selectedMonth2 = todayYmd[1];
							int index = mViewPager.getCurrentItem();
							View view = mViewPager.findViewWithTag(index);
							recyclerView = (RecyclerView) view.findViewById(R.id.schedule_list);
							if (scheduleList == null || scheduleList.size() == 0) {
							} else {
								selectedSchedules = getSchedulesOnDate(scheduleList, todayYmd[0], todayYmd[1], (selectedCell - firstDayOnWeek + 1));
							}
							if (selectedSchedules == null || selectedSchedules.size() == 0) {
							} else {
								Calendar_Thing_Adapter mRecyclerAdapter = new Calendar_Thing_Adapter(context, selectedSchedules);
								recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
								recyclerView.setAdapter(mRecyclerAdapter);//设置Adapter
								mRecyclerAdapter.setOnItemClickListener(new Calendar_Thing_Adapter.OnItemClickListener() {
									@Override
									public void onItemClick(View v, int position) {
										Intent intent = new Intent(context, ScheduleActivity.class);
										intent.putExtra("info", findScheduleByCode(scheduleList, selectedSchedules.get(position).getId()));
										startActivityForResult(intent, 2);
									}
								});

							}
							selectedCell--;
						}

					}//已经选择了日期时按所选日期更新
					else {
						int firstDayOnWeek = CalendarUtil.getDayOfWeek(selectedYear2, selectedMonth2, 1);
						// Same start-of-month test against the month last picked by tap or swipe.
						if (selectedCell < firstDayOnWeek) {
							mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() - 1);
						} else {
							selectedDay = selectedCell - firstDayOnWeek + 1;
							year_txt.setText(selectedYear2 + "年");
							mouth_text.setText(selectedMonth2 + "月");
							mCalendarDateView.update(selectedCell - 1, selectedYear2, selectedMonth2, position);
							int index = mViewPager.getCurrentItem();
							View view = mViewPager.findViewWithTag(index);
							recyclerView = (RecyclerView) view.findViewById(R.id.schedule_list);
							if (scheduleList == null || scheduleList.size() == 0) {
							} else {
								selectedSchedules = getSchedulesOnDate(scheduleList, selectedYear2, selectedMonth2, (selectedCell - firstDayOnWeek + 1));
							}

							if (selectedSchedules == null || selectedSchedules.size() == 0) {
							} else {
								Calendar_Thing_Adapter mRecyclerAdapter = new Calendar_Thing_Adapter(context, selectedSchedules);
								recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
								recyclerView.setAdapter(mRecyclerAdapter);//设置Adapter

								mRecyclerAdapter.setOnItemClickListener(new Calendar_Thing_Adapter.OnItemClickListener() {
									@Override
									public void onItemClick(View v, int position) {

										Intent intent = new Intent(context, ScheduleActivity.class);
										intent.putExtra("info", findScheduleByCode(scheduleList, selectedSchedules.get(position).getId()));
										startActivityForResult(intent, 2);
									}
								});
							}
							//更新当前选中位置
							selectedCell--;
						}


					}
					// Stored for both directions, so swiping back and forth alternates the day by
					// one each time.
					lastPageIndex = position;
				}
			};
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results from ScheduleActivity (request code 2) are not handled beyond the base class;
		// new data comes from the reload in onStart.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick({R.id.today_text, R.id.btn_left, R.id.btn_right, R.id.title_image_return})
	public void onClick(View view) {
		// The arrow buttons move the calendar view one page, and the today button sets the
		// selection fields to today and asks the visible calendar to reset.
		switch (view.getId()) {
			case R.id.title_image_return:
				context.finish();
				break;
			case R.id.btn_left:
				mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() - 1);

				break;
			case R.id.btn_right:
				mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() + 1);
				break;
			case R.id.today_text:
				if (viewMode == 1) {
					selectedYear2 = todayYmd[0];
					selectedMonth2 = todayYmd[1];
					selectedDay = todayYmd[2];
					mCalendarDateView.initData();

				} else if (viewMode == 0) {
					mCalendarDateView2.initData();

				}

				break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Blocks the load in the next onStart unless the static selectedYear/selectedMonth are set
		// by then.
		needsReload = 1;
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);

	}
	//加载日程并标记日历
	@Override
	protected void onStart() {
		// Loads on the first start, and on later starts only when the static month request is set.
		super.onStart();
		if(selectedYear != 0 && selectedMonth !=0){
			needsReload = 0;
		}
		if(needsReload==0){
			// Loads the current year's schedules for the logged-in user, once the pager's first
			// layout has chosen the page the answer fills; the calendar is re-marked inside the
			// callback once they arrive.
			mViewPager.post(() -> new ScheduleLoader(this, todayYmd[0]+"", UserUtils.getUserId()).execute(new Action1<List<ScheduleDateInfo>>() {
				@Override
				public void call(List<ScheduleDateInfo> schedulees) {
					// A reply after the screen is closed finds the views unbound and leaves them alone.
					if (isDestroyed()) return;
					scheduleList = schedulees;
					if(scheduleList == null || scheduleList.size() == 0){

					}
					else{
						// A month other than the current one requested through the static fields
						// starts on its day 1; otherwise today's schedules are listed.
						if(selectedYear != 0 && selectedMonth != 0 && !(todayYmd[0] == selectedYear && todayYmd[1] == selectedMonth)){
							selectedSchedules = getSchedulesOnDate(scheduleList,selectedYear,selectedMonth,1);
						}
						else{
							selectedSchedules = getSchedulesOnDate(scheduleList,todayYmd[0],todayYmd[1],todayYmd[2]);
						}

					}
					// Cleared so the month request applies to one load only.
					selectedYear = 0;
					selectedMonth = 0;
					if (selectedSchedules != null) {
						// Depends on currentPageView having been set, which the posted call relies
						// on the pager's first layout to provide.
						RecyclerView recyclerView = (RecyclerView) currentPageView.findViewById(R.id.schedule_list);
						Calendar_Thing_Adapter mRecyclerAdapter = new Calendar_Thing_Adapter(context, selectedSchedules);
						recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
						recyclerView.setAdapter(mRecyclerAdapter);//设置Adapter
						mRecyclerAdapter.setOnItemClickListener(new Calendar_Thing_Adapter.OnItemClickListener() {
							@Override
							public void onItemClick(View v, int position) {
								Intent intent = new Intent(context, ScheduleActivity.class);
								if(selectedSchedules!=null&&selectedSchedules.size()!=0){
									intent.putExtra("info", findScheduleByCode(scheduleList, selectedSchedules.get(position).getId()));
									startActivityForResult(intent, 2);
								}


							}
						});

						mRecyclerAdapter.notifyDataSetChanged();
					}
					 markedDates = new ArrayList<CalendarBean>();
					for(int i=0;i<scheduleList.size();i++){

						try {
							int[] startTimeDate = parseDateTime(scheduleList.get(i).getSchedule_start_time());
							int[] endTimeDate = parseDateTime(scheduleList.get(i).getSchedule_end_time());

							Calendar cal1 = Calendar.getInstance();
							// Calendar months are 0-based, so 1 is subtracted from the parsed
							// month; the time of day is whatever getInstance captured.
							cal1.set(startTimeDate[0],startTimeDate[1] - 1,startTimeDate[2]);
							Calendar cal2 = Calendar.getInstance();
							cal2.set(endTimeDate[0], endTimeDate[1] - 1, endTimeDate[2]);
							// Each schedule's span is expanded day by day, so an entry lasting
							// several days marks every day in between.
							tempDates = getDatesBetween(cal1,cal2);
							for(int j=0;j<tempDates.size();j++){

								markedDates.add(tempDates.get(j));
							}

						} catch (ParseException e) {
							e.printStackTrace();
						}

					}
					// Rebinds the calendar cells so the newly built markedDates shows up as marks.
					mCalendarDateView.getAdapter().notifyDataSetChanged();
				}
			}));
		}


	}


	// 解析为{年, 月, 日, 时, 分}
	public int[] parseDateTime(final String dateTimeStr) throws ParseException {
		// Strings must match year-month-day hour:minute:second, or parse throws ParseException,
		// which callers catch per schedule; seconds are read but dropped. Month 03, day 07, hour
		// 14 and minute 05 come back as {year, 3, 7, 14, 5}, in the default time zone.
		SimpleDateFormat millFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date triggerTime;
		triggerTime = millFormat.parse(dateTimeStr);
		Calendar cal = Calendar.getInstance();
		cal.setTime(triggerTime);
		return new int[]{cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH) + 1,
				cal.get(Calendar.DAY_OF_MONTH),
				cal.get(Calendar.HOUR_OF_DAY),
				cal.get(Calendar.MINUTE)};
	}

}
