/*
 * Searches one category of records, chosen by the "type" intent extra, and shows the results in a
 * paged pull-to-load list. Pressing the keyboard search action or tapping the search label calls
 * search(), which resets paging, clears that category's list, binds a fresh adapter and requests
 * page 1 through the matching load method. Each load method sends the keyword to the server and,
 * in its callback, reads the JSON total and item array, appends the items to the category's list,
 * advances the shared page counter and refreshes the adapter. onLoadMore repeats the request for
 * the next page. The fields page, pageCount, keyword and type are shared by every path.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MettingBean;
import com.hr.deanoffice.bean.MyAffairsYibanbiBean;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.DoneRequest;
import com.hr.deanoffice.net.request.DraftRequest;
import com.hr.deanoffice.net.request.MeetingListRequest;
import com.hr.deanoffice.net.request.NewAffairTask;
import com.hr.deanoffice.net.request.QueryRequest;
import com.hr.deanoffice.net.request.RecommendRequest;
import com.hr.deanoffice.net.request.TransferRequest;
import com.hr.deanoffice.net.request.UrgeRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.AffairAdapter;
import com.hr.deanoffice.ui.adapter.MeetingAdapter2;
import com.hr.deanoffice.ui.adapter.NewAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.xListView.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class SearActivity extends BaseActivity implements XListView.XListViewListener {

	/**
	 * Static reference set to this screen in init, so other code can reach the latest instance.
	 */
	public static SearActivity instance;
	private TextView titleText;
	/**
	 * One adapter per category. Each is created in search() around the matching list field below,
	 * and the load callbacks call notifyDataSetChanged on it after appending.
	 */
	private AffairAdapter yibanbiAdapter, cuibanAdapter,
			liuzhuanAdapter, recommendAdapter, historyAdapter, draftAdapter,
			pendingAdapter,reminderAdapter;
	private MeetingAdapter2 meetingAdapter;

	private XListView listView;
	/**
	 * Category key from the launching intent; it selects the load method, list and adapter used in
	 * search() and onLoadMore.
	 */
	private String type;
	private String title;
	@BindView(R.id.mClearSearch)
	ClearEditText mClearSearch;
	/**
	 * Search box text captured at the last search; onLoadMore reuses it so later pages match the
	 * same query even if the box has since been edited.
	 */
	private String keyword;
	/**
	 * Page count derived from the most recent response's total; one field shared by every loader.
	 */
	private int pageCount;
	@BindView(R.id.mSearchText)
	TextView mSearchText;
	/**
	 * Next page number to request. search() resets it to 1, and a callback increments it each time
	 * a page is accepted.
	 */
	private int page = 1;

	/**
	 * Result lists, one per category. They are appended to page by page and cleared only by
	 * search().
	 */
	List<MyAffairsYibanbiBean> draftList = new ArrayList<>();
	List<MyAffairsYibanbiBean> recommendList = new ArrayList<>();
	List<MyAffairsYibanbiBean> transferList = new ArrayList<>();
	List<MyAffairsYibanbiBean> doneList = new ArrayList<>();
	List<MyAffairsYibanbiBean> urgeList = new ArrayList<>();
	List<MettingBean> meetingList = new ArrayList<>();
	List<MyAffairsYibanbiBean> pendingList = new ArrayList<>();
	List<MyAffairsYibanbiBean> historyList = new ArrayList<>();
	List<MyAffairsYibanbiBean> reminderList = new ArrayList<>();
	//新建事务
	List<MyAffairsYibanbiBean> newList = new ArrayList<>();
	/**
	 * Adapter for the new-affair category, created in search() around newList.
	 */
	private NewAdapter xinjianAdapter;

	/**
	 * 草稿箱查询
	 */
	private void loadDraft(String userId, String code, String type,
			final int page, final int pageSize) {
		// Sends the user id, the keyword as code, two empty strings, the page and the page size;
		// the type argument is not passed on.
		DraftRequest useBookRequest = new DraftRequest(context, userId, "", "",
				code, page, pageSize);

		useBookRequest.execute(new Action1<String>() {
			@Override
			public void call(String s) {
				try {
					// Runs before parsing, so the pull indicators stop even when the response
					// cannot be parsed.
					finishLoading();
					JSONObject jsonObject = new JSONObject(s);
					// optInt yields 0 when "total" is absent, and 0 still gives a pageCount of 1
					// below.
					int total = jsonObject.optInt("total");

					// Both branches compute total / pageSize + 1. With pageSize 10, total 25 gives
					// 3, and total 20 also gives 3.
					if (total % pageSize != 0) {// 不能被整除
						pageCount = (total / pageSize) + 1;

					} else {
						pageCount = (total / pageSize) + 1;
					}

					// Compares against the field page, because the parameter of the same name
					// shadows it. While the field is at most pageCount, the items are appended and
					// the field advances. For example, with pageCount 3, pages 1, 2 and 3 are
					// accepted, and page 4 is not.
					if (pageCount >= SearActivity.this.page) {
						SearActivity.this.page++;
						String data = jsonObject.optString("infos");
						List<MyAffairsYibanbiBean> newdList = JsonUtils.fromJson(data,
								new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
								}.getType());

						draftList.addAll(newdList);

					} else {
						// Past the last page nothing is appended, and the footer text changes to
						// the no-more label.
						listView.getText().setText("没有更多");
					}
					// The footer is hidden while the list is empty, so an empty result shows no
					// load-more row.
					if (draftList.size() == 0) {
						listView.getFooterView().setVisibility(View.GONE);
					} else {
						listView.getFooterView().setVisibility(View.VISIBLE);
					}

					draftAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					// Any failure is only printed. The list keeps what it had, and page does not
					// advance.
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * 催办查询
	 *
	 * @param userId
	 * @param code
	 * @param type
	 * @param page
	 * @param pageSize
	 */
	private void loadUrge(String userId, String code, String type,
			final int page, final int pageSize) {
		UrgeRequest useBookRequest = new UrgeRequest(context, userId, "", "",
				code, page, pageSize);

		useBookRequest.execute(new Action1<String>() {
			@Override
			public void call(String s) {
				try {
					finishLoading();
					JSONObject jsonObject = new JSONObject(s);
					// Urge results arrive under "listCuiBan" rather than "infos". The string is
					// read up front but parsed only when the page is accepted.
					String listCuiBan = jsonObject.optString("listCuiBan");
					int total = jsonObject.optInt("total");

					if (total % pageSize != 0) {// 不能被整除
						pageCount = (total / pageSize) + 1;

					} else {
						pageCount = (total / pageSize) + 1;
					}

					// Same paging rule as loadDraft: the field page is checked against pageCount,
					// then incremented.
					if (pageCount >= SearActivity.this.page) {
						SearActivity.this.page++;

						List<MyAffairsYibanbiBean> newdList = JsonUtils.fromJson(
								listCuiBan,
								new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
								}.getType());

						urgeList.addAll(newdList);

					} else {
						listView.getText().setText("没有更多");
					}
					if (urgeList.size() == 0) {
						listView.getFooterView().setVisibility(View.GONE);
					} else {
						listView.getFooterView().setVisibility(View.VISIBLE);
					}

					cuibanAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * 流转查询
	 *
	 * @param userId
	 * @param code
	 * @param type
	 * @param page
	 * @param pageSize
	 */
	private void loadTransfer(String userId, String code, String type,
			final int page, final int pageSize) {
		// Same parameter layout as the draft request: user id, two empty strings, keyword, page
		// and page size.
		TransferRequest transferRequest = new TransferRequest(context, userId,
				"", "", code, page, pageSize);

		transferRequest.execute(new Action1<String>() {
			@Override
			public void call(String s) {
				try {
					finishLoading();
					JSONObject jsonObject = new JSONObject(s);
					// Transfer items arrive under "infos".
					String infos = jsonObject.optString("infos");
					int total = jsonObject.optInt("total");

					if (total % pageSize != 0) {// 不能被整除
						pageCount = (total / pageSize) + 1;

					} else {
						pageCount = (total / pageSize) + 1;
					}

					if (pageCount >= SearActivity.this.page) {
						SearActivity.this.page++;

						List<MyAffairsYibanbiBean> newdList = JsonUtils.fromJson(
								infos,
								new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
								}.getType());

						transferList.addAll(newdList);

					} else {
						listView.getText().setText("没有更多");
					}
					if (transferList.size() == 0) {
						listView.getFooterView().setVisibility(View.GONE);
					} else {
						listView.getFooterView().setVisibility(View.VISIBLE);
					}

					liuzhuanAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Loads meetings matching the keyword for the current user id, always with
	 * AppConstants.PAGE_SIZE. Items arrive under "data" and are parsed as MettingBean.
	 */
	private void loadMeetings(String code, final int page) {
		MeetingListRequest latestMeetingRequest = new MeetingListRequest(
				context, UserUtils.getUserId(), code, page, AppConstants.PAGE_SIZE);

		latestMeetingRequest.execute(new Action1<String>() {
			@Override
			public void call(String s) {
				// Logs the raw response at error level before any parsing.
				Log.e("---------", s);
				finishLoading();

				try {
					JSONObject jsonObject = new JSONObject(s);
					String infos = jsonObject.optString("data");
					int total = jsonObject.optInt("total");

					// Same computation in both branches: PAGE_SIZE is added into one more page
					// than total / PAGE_SIZE.
					if (total % AppConstants.PAGE_SIZE != 0) {
						pageCount = (total / AppConstants.PAGE_SIZE) + 1;

					} else {
						pageCount = (total / AppConstants.PAGE_SIZE) + 1;
					}

					if (pageCount >= SearActivity.this.page) {
						SearActivity.this.page++;

						List<MettingBean> bookList = JsonUtils.fromJson(infos,
								new TypeToken<ArrayList<MettingBean>>() {
								}.getType());

						meetingList.addAll(bookList);

					} else {
						listView.getText().setText("没有更多");
					}
					if (meetingList.size() == 0) {
						listView.getFooterView().setVisibility(View.GONE);
					} else {
						listView.getFooterView().setVisibility(View.VISIBLE);
					}

					meetingAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * 查询
	 *
	 * @param userId
	 * @param searchType
	 * @param query
	 * @param page
	 * @param pageSize
	 */
	private void loadQuery(String userId, final String searchType,
			String query, final int page, final int pageSize) {
		// One request type serves three searches. searchType is sent with the query, and in the
		// callback it also picks which list and adapter receive the "data" items.
		QueryRequest transferRequest = new QueryRequest(this, userId,
				searchType, "", "", query, page, pageSize);

		transferRequest.execute(new Action1<String>() {
			@Override
			public void call(String s) {
				try {
					JSONObject jsonObject = new JSONObject(s);
					String data = jsonObject.optString("data");
					// Each of the three branches repeats the same paging rule against its own
					// list. Any other searchType leaves every list and adapter unchanged.
					if (searchType.equals("query_pending")) {
						int total = jsonObject.optInt("total");

						if (total % pageSize != 0) {// 不能被整除
							pageCount = (total / pageSize) + 1;

						} else {
							pageCount = (total / pageSize) + 1;
						}

						if (pageCount >= SearActivity.this.page) {
							SearActivity.this.page++;
							List<MyAffairsYibanbiBean> newdList = JsonUtils
									.fromJson(data,
											new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
											}.getType());
							pendingList.addAll(newdList);

						} else {
							listView.getText().setText("没有更多");
						}
						if (pendingList.size() == 0) {
							listView.getFooterView().setVisibility(View.GONE);
						} else {
							listView.getFooterView().setVisibility(
									View.VISIBLE);
						}
						pendingAdapter.notifyDataSetChanged();

					} else if (searchType.equals("query_history")) {
						int total = jsonObject.optInt("total");

						if (total % pageSize != 0) {// 不能被整除
							pageCount = (total / pageSize) + 1;

						} else {
							pageCount = (total / pageSize) + 1;
						}

						if (pageCount >= SearActivity.this.page) {
							SearActivity.this.page++;
							List<MyAffairsYibanbiBean> newdList = JsonUtils
									.fromJson(data,
											new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
											}.getType());
							historyList.addAll(newdList);

						} else {
							listView.getText().setText("没有更多");
						}
						if (historyList.size() == 0) {
							listView.getFooterView().setVisibility(View.GONE);
						} else {
							listView.getFooterView().setVisibility(
									View.VISIBLE);
						}
						historyAdapter.notifyDataSetChanged();
					}else if(searchType.equals("query_reminder")){
						int total = jsonObject.optInt("total");

						if (total % pageSize != 0) {// 不能被整除
							pageCount = (total / pageSize) + 1;

						} else {
							pageCount = (total / pageSize) + 1;
						}

						if (pageCount >= SearActivity.this.page) {
							SearActivity.this.page++;
							List<MyAffairsYibanbiBean> newdList = JsonUtils
									.fromJson(data,
											new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
											}.getType());
							reminderList.addAll(newdList);

						} else {
							listView.getText().setText("没有更多");
						}
						if (reminderList.size() == 0) {
							listView.getFooterView().setVisibility(View.GONE);
						} else {
							listView.getFooterView().setVisibility(
									View.VISIBLE);
						}
						reminderAdapter.notifyDataSetChanged();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * 推荐查询
	 *
	 * @param userId
	 * @param code
	 * @param type
	 * @param page
	 * @param pageSize
	 */
	private void loadRecommend(String userId, String code, String type,
			final int page, final int pageSize) {
		// Recommendation search; the keyword is sent as code, and items arrive under "infos".
		RecommendRequest recommendRequest = new RecommendRequest(context,
				userId, "", "", code, page, pageSize);

		recommendRequest.execute(new Action1<String>() {
			@Override
			public void call(String s) {
				try {
					finishLoading();
					JSONObject jsonObject = new JSONObject(s);
					String infos = jsonObject.optString("infos");
					int total = jsonObject.optInt("total");

					if (total % pageSize != 0) {// 不能被整除
						pageCount = (total / pageSize) + 1;

					} else {
						pageCount = (total / pageSize) + 1;
					}

					if (pageCount >= SearActivity.this.page) {
						SearActivity.this.page++;

						List<MyAffairsYibanbiBean> newdList = JsonUtils.fromJson(
								infos,
								new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
								}.getType());

						recommendList.addAll(newdList);

					} else {
						listView.getText().setText("没有更多");
					}
					if (recommendList.size() == 0) {
						listView.getFooterView().setVisibility(View.GONE);
					} else {
						listView.getFooterView().setVisibility(View.VISIBLE);
					}

					recommendAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * 新建事务查询
	 * @param key
	 * @param query
	 */
	private void loadNew(String key,String query) {
		// Unlike the other loaders, this one takes the user code rather than the id and reads the
		// field page directly. Both callers pass an empty key.
		NewAffairTask newAffairTask = new NewAffairTask(this, UserUtils.getUserCode(), key, query, page,
				AppConstants.PAGE_SIZE);
		newAffairTask.execute(new Action1<String>() {
			@Override
			public void call(String s) {
				finishLoading();
				try {
					JSONObject jsonObject = new JSONObject(s);
					// New-affair items arrive under "list".
					String dates = jsonObject.optString("list");
					int total = jsonObject.optInt("total");

					if (total % AppConstants.PAGE_SIZE != 0) {// 不能被整除
						pageCount = (total / AppConstants.PAGE_SIZE) + 1;

					} else {
						pageCount = (total / AppConstants.PAGE_SIZE) + 1;
					}
					// A zero total forces pageCount to 0, so page 1 fails the check below and the
					// no-more text shows instead of an empty list being parsed.
					if (total == 0) {
						pageCount = 0;
					}

					// page here is the field itself, so the increment is what the next onLoadMore
					// call requests.
					if (pageCount >= page) {
						page++;
						List<MyAffairsYibanbiBean> qnewList = JsonUtils.fromJson(
								dates,
								new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
								}.getType());

						newList.addAll(qnewList);

					} else {
						listView.getText().setText("没有更多");
					}
					if (newList.size() == 0) {
						listView.getFooterView().setVisibility(View.GONE);
					} else {
						listView.getFooterView().setVisibility(View.VISIBLE);
					}
					xinjianAdapter.notifyDataSetChanged();
					// The click listener is set again after every accepted or rejected page. The
					// clicked row's position is reduced by one before indexing newList. The item's
					// name, id, action and top-flow values are passed to WebActivity with type
					// "6".
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							Intent i = new Intent(SearActivity.this, WebActivity.class);
							i.putExtra("type", "6");
							i.putExtra("title", newList.get(position-1).getName());
							i.putExtra("id", newList.get(position-1).getId());
							i.putExtra("action", newList.get(position-1).getAction());
							i.putExtra("topFlow", newList.get(position-1).getTopFlow());
							startActivity(i);
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * 已办查询
	 *
	 * @param userId
	 * @param code
	 * @param type
	 * @param page
	 * @param pageSize
	 */
	private void loadDone(String userId, String code, String type,
			final int page, final int pageSize) {
		// Done-items search with the same parameter layout as the draft request.
		DoneRequest useBookRequest = new DoneRequest(context, userId, "", "",
				code, page, pageSize);

		useBookRequest.execute(new Action1<String>() {
			@Override
			public void call(String s) {
				try {
					finishLoading();
					JSONObject jsonObject = new JSONObject(s);
					int total = jsonObject.optInt("total");

					if (total % pageSize != 0) {// 不能被整除
						pageCount = (total / pageSize) + 1;

					} else {
						pageCount = (total / pageSize) + 1;
					}

					if (pageCount >= SearActivity.this.page) {
						SearActivity.this.page++;
						// "infos" is read only once the page is accepted.
						String data = jsonObject.optString("infos");
						List<MyAffairsYibanbiBean> newdList = JsonUtils.fromJson(data,
								new TypeToken<ArrayList<MyAffairsYibanbiBean>>() {
								}.getType());

						doneList.addAll(newdList);

					} else {
						listView.getText().setText("没有更多");
					}
					if (doneList.size() == 0) {
						listView.getFooterView().setVisibility(View.GONE);
					} else {
						listView.getFooterView().setVisibility(View.VISIBLE);
					}

					yibanbiAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Stops both pull indicators and stamps the list with the current local time. Every loader
	 * callback calls it except loadQuery's.
	 */
	private void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// 刷新时间
		Date date = new Date(System.currentTimeMillis());
		// The pattern places year, month and day markers before a 24-hour HH:mm:ss time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
		String str = sdf.format(date);
		listView.setRefreshTime(str);
	}

	/**
	 * Reads the type and title extras, wires the list listener and the back button, and hooks both
	 * search triggers. type must be present, since later code calls type.equals on it without a
	 * null check.
	 */
	@Override
	protected void init() {
		instance = this;
		type = getIntent().getStringExtra("type");
		title = getIntent().getStringExtra("title");
		listView = (XListView) findViewById(R.id.appeal_listView);
		// Pull-to-load is enabled before any adapter is bound; search() enables it again per
		// category.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		titleText = (TextView) findViewById(R.id.title_text);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleText.setText(title);
		// For the meeting category, only the search hint and the divider height change. The list
		// itself is built later in search().
		if (type.equals("qiandao")) {
			// 会议
			mClearSearch.setHint("搜索会议标题");
			listView.setDividerHeight(2);

		}

		mClearSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the keyboard's search action starts a search. Returning true consumes it,
				// and other actions return false so default handling proceeds.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();

					return true;
				}
				return false;
			}
		});

		mSearchText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the search label runs the same search as the keyboard action.
				search();
			}
		});
	}

	/**
	 * Restarts the current category from page 1 with the text now in the search box.
	 */
	private void search() {
		keyword = mClearSearch.getText().toString();

		// Reset before the load call, so the callback's pageCount check sees page 1 and the
		// request asks for the first page.
		page = 1;

		// Two separate if chains cover all the category keys. Because the keys differ, at most one
		// branch runs in total, and an unknown type binds nothing. Assigning type its own literal
		// leaves it unchanged.
		if (type.equals("caogaoxiang")) {
			listView.setPullLoadEnable(true);
			draftList.clear();
			// A new adapter is built over the cleared list on every search and bound before the
			// request, so the old results disappear at once.
			draftAdapter = new AffairAdapter(this, draftList, type);
			listView.setAdapter(draftAdapter);
			loadDraft(UserUtils.getUserId(), keyword, "caogaoxiang", page,
					AppConstants.PAGE_SIZE);
		} else if (type.equals("tuijian")) {
			listView.setPullLoadEnable(true);
			type = "tuijian";
			recommendList.clear();
			recommendAdapter = new AffairAdapter(this, recommendList, type);
			listView.setAdapter(recommendAdapter);
			loadRecommend(UserUtils.getUserId(), keyword, "tuijian", page,
					AppConstants.PAGE_SIZE);
		} else if (type.equals("liuzhuan")) {
			listView.setPullLoadEnable(true);
			type = "liuzhuan";
			transferList.clear();
			liuzhuanAdapter = new AffairAdapter(this,
					transferList, type);
			listView.setAdapter(liuzhuanAdapter);
			loadTransfer(UserUtils.getUserId(), keyword,
					"liuzhuan", page, AppConstants.PAGE_SIZE);
		} else if (type.equals("yibanbi")) {
			listView.setPullLoadEnable(true);
			type = "yibanbi";
			doneList.clear();
			yibanbiAdapter = new AffairAdapter(this, doneList,
					type);
			listView.setAdapter(yibanbiAdapter);
			loadDone(UserUtils.getUserId(), keyword, "yibanbi", page,
					AppConstants.PAGE_SIZE);
		} else if (type.equals("cuiban")) {
			listView.setPullLoadEnable(true);
			type = "cuiban";
			urgeList.clear();
			cuibanAdapter = new AffairAdapter(this,
					urgeList, type);
			listView.setAdapter(cuibanAdapter);
			loadUrge(UserUtils.getUserId(), keyword,
					"cuiban", page, AppConstants.PAGE_SIZE);
		}else if (type.equals("xinjian")){
			listView.setPullLoadEnable(true);
			type = "xinjian";
			newList.clear();
			xinjianAdapter = new NewAdapter(this,newList,0);
			listView.setAdapter(xinjianAdapter);
			loadNew("",keyword);
		}
		// This second chain handles meetings and the three query types that go through loadQuery.
		if (type.equals("qiandao")) {
			listView.setPullLoadEnable(true);
			meetingList.clear();
			meetingAdapter = new MeetingAdapter2(context, meetingList);
			listView.setAdapter(meetingAdapter);
			loadMeetings(keyword, page);
		} else if (type.equals("query_pending")) {
			listView.setPullLoadEnable(true);
			pendingList.clear();
			pendingAdapter = new AffairAdapter(context, pendingList, type);
			listView.setAdapter(pendingAdapter);
			loadQuery(UserUtils.getUserId(), type, keyword, page,
					AppConstants.PAGE_SIZE);
		} else if (type.equals("query_history")) {
			listView.setPullLoadEnable(true);
			historyList.clear();
			historyAdapter = new AffairAdapter(context, historyList,
					type);
			listView.setAdapter(historyAdapter);
			loadQuery(UserUtils.getUserId(), type, keyword, page,
					AppConstants.PAGE_SIZE);
		}else if(type.equals("query_reminder")){
			// This branch does not call setPullLoadEnable, so it keeps whatever state the list
			// already had.
			reminderList.clear();
			reminderAdapter = new AffairAdapter(context, reminderList,type);
			listView.setAdapter(reminderAdapter);
			loadQuery(UserUtils.getUserId(), type, keyword, page,
					AppConstants.PAGE_SIZE);
		}
	}

	@Override
	protected int getLayoutId() {
		// Layout inflated for this screen; it must contain the ids looked up in init and by the
		// view binding.
		return R.layout.activity_search;
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh sends no request. It only stops the indicators and updates the time, and
		// the loaded rows stay.
		finishLoading();
	}

	@Override
	public void onLoadMore() {
		// 加载更多
		if (type.equals("caogaoxiang")) {
			loadDraft(UserUtils.getUserId(), keyword, "caogaoxiang", page,
					AppConstants.PAGE_SIZE);
		} else if (type.equals("tuijian")) {
			loadRecommend(UserUtils.getUserId(), keyword, "tuijian", page,
					AppConstants.PAGE_SIZE);
		} else if (type.equals("liuzhuan")) {
			type = "liuzhuan";
			loadTransfer(UserUtils.getUserId(), keyword,
					"liuzhuan", page, AppConstants.PAGE_SIZE);
		} else if (type.equals("yibanbi")) {
			type = "yibanbi";
			loadDone(UserUtils.getUserId(), keyword, "yibanbi", page,
					AppConstants.PAGE_SIZE);
		} else if (type.equals("cuiban")) {
			type = "cuiban";
			loadUrge(UserUtils.getUserId(), keyword,
					"cuiban", page, AppConstants.PAGE_SIZE);
		}else if(type.equals("xinjian")){
			type = "xinjian";
			loadNew("",keyword);
		}
		// The meeting branch keeps the existing adapter when search() has already made one.
		if (type.equals("qiandao")) {
			// meetingList is kept, and an adapter is bound only if none exists yet, so loaded rows
			// and the scroll position stay in place.
			if (meetingAdapter == null) {
				meetingAdapter = new MeetingAdapter2(context, meetingList);
				listView.setAdapter(meetingAdapter);
			}
			loadMeetings(keyword, page);
		} else {
			loadQuery(UserUtils.getUserId(), type, keyword, page,
					AppConstants.PAGE_SIZE);
		}

		// Runs right after the requests are sent, before any response arrives. The callbacks stop
		// it again through finishLoading.
		listView.stopLoadMore();
	}

}
