/*
 * Shows the current user's meetings in a paged pull-to-refresh list and signs the user in to a
 * meeting by scanning a QR code. init wires the back, search and scan buttons, attaches
 * MeetingAdapter2 to the shared meetings list and requests page 1. Each reply from loadMeetings
 * appends one page and advances page until pageCount, derived from the reply's total, is passed.
 * onRefresh and onLoadMore reuse that same path. A scan result that starts with Meeting followed
 * by a dash sends a sign-in request, whose reply shows the server message, reloads the list and
 * closes the screen.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MettingBean;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.MeetingListRequest;
import com.hr.deanoffice.net.request.MeetingSignInRequest;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.main.global.activity.HScanBarActivity;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.ui.adapter.MeetingAdapter2;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.xListView.XListView;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class MettIngActivity extends BaseActivity implements XListView.XListViewListener {

    /**
     * Made visible when the server reports a total of zero meetings and hidden otherwise.
     */
    @BindView(R.id.fl_back)
    FrameLayout mFlBack;

    private XListView listView;
    MeetingAdapter2 adapter;

    /**
     * The next page number to request. It starts at 1 and only advances after a page is accepted;
     * pageCount is the number of pages implied by the last reply's total.
     */
    private int page = 1;
    private int pageCount;

    /**
     * The adapter holds this same list instance, so adding to or clearing it followed by
     * notifyDataSetChanged is how the list view is updated.
     */
    List<MettingBean> meetings = new ArrayList<>();
    /**
     * Registered as a field initializer so it exists before the activity is started, which the
     * Activity Result API requires. Scan results arrive in handleScanResult.
     */
    private final ActivityResultLauncher<ScanOptions> scanLauncher =
            registerForActivityResult(new ScanContract(), this::handleScanResult);
    @Override
    protected int getLayoutId() {
        return R.layout.activity_metting;
    }

    @Override
    protected void init() {

        // The back button just closes the screen.
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens SearActivity with a type and a title extra so that screen knows it is serving
        // meeting sign-in.
        findViewById(R.id.tv_sousuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MettIngActivity.this, SearActivity.class);
                intent.putExtra("type","qiandao");
                intent.putExtra("title","会议签到");
                startActivity(intent);
            }
        });
        // 扫一扫
        findViewById(R.id.iv_saoyisao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only if the permission helper reports a granted result; a
                // denial does nothing.
                PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean) {
                            // Uses the app's own capture activity, and leaves orientation unlocked
                            // so the camera view can rotate.
                            ScanOptions saoyisao = new ScanOptions()
                                    .setCaptureActivity(HScanBarActivity.class);
                            saoyisao.setOrientationLocked(false);
                            scanLauncher.launch(saoyisao);
                        }
                    }
                }, context);
            }
        });

        {
            listView = findViewById(R.id.list);

            // Load-more is enabled, so scrolling to the end calls onLoadMore.
            listView.setPullLoadEnable(true);
            listView.setXListViewListener(this);

            adapter = new MeetingAdapter2(context, meetings);
            listView.setAdapter(adapter);
            // The initial load always asks for page 1, which matches the starting value of page.
            loadMeetings(1);
        }
    }

    /**
     * Requests page i of the current user's meetings and merges the reply into meetings. Callers
     * pass the current page value, and the reply itself decides whether page advances.
     */
    private void loadMeetings(int i) {

        new MeetingListRequest(context, UserUtils.getUserId(), "", i, AppConstants.PAGE_SIZE)
                .execute(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // A reply after the screen is closed finds the views unbound and leaves them alone.
                        if (isDestroyed()) return;
                        Log.e("---------", s);
                        // Refresh and load-more indicators are stopped before parsing, so they
                        // stop even when the JSON turns out to be invalid.
                        stopRefreshing();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String data = jsonObject.optString("data");
                            int total = jsonObject.optInt("total");
                            if (total == 0) {
                                mFlBack.setVisibility(View.VISIBLE);
                            } else {
                                mFlBack.setVisibility(View.GONE);

                            }
                            // Rounds up to whole pages: with a page size of 10, a total of 25
                            // gives 3 pages and a total of 20 gives 2.
                            if (total % AppConstants.PAGE_SIZE != 0) {
                                pageCount = total / AppConstants.PAGE_SIZE + 1;
                            } else {
                                pageCount = total / AppConstants.PAGE_SIZE;
                            }

                            // A page is accepted only while it is within pageCount. With 3 pages,
                            // the replies to pages 1, 2 and 3 are appended and leave page at 4;
                            // the reply to the next request for page 4 fails this check.
                            if (pageCount >= page) {
                                page++;
                                List<MettingBean> newData = (List<MettingBean>) JsonUtils.fromJson(data,
                                        new TypeToken<ArrayList<MettingBean>>() {
                                        }.getType());
                                meetings.addAll(newData);
                            } else {
                                // Past the last page, nothing is appended and the footer text is
                                // set to tell the user there is no more data.
                                listView.getText().setText("没有更多");
                            }

                            // The footer is hidden when the list is empty, so a total of 0 shows
                            // only the empty-state view.
                            if (meetings.size() == 0) {
                                listView.getFooterView().setVisibility(View.GONE);
                            } else {
                                listView.getFooterView().setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends a sign-in for meetingId with the given sign type, then shows the server's resMsg as a
     * long toast.
     */
    private void signIn(String meetingId, String signType) {

        new MeetingSignInRequest(context, UserUtils.getUserId(), meetingId, signType)
                .execute(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            Toast.makeText(context,
                                    jsonObject.optString("resMsg"),
                                    Toast.LENGTH_LONG).show();

                            // Resets paging and reloads from page 1, then finishes the activity
                            // straight away, so the reload's reply arrives after the screen is
                            // closing.
                            page = 1;
                            meetings.clear();
                            loadMeetings(page);
                            finish();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Accepts only contents of the form Meeting-<id>. Empty contents, any other prefix, or no dash
     * each show a toast and close the screen.
     */
    private void handleScanResult(ScanIntentResult result) {
        String resulrst = result.getContents();
        if (TextUtils.isEmpty(resulrst)) {
            ToastUtils.show("扫码失败，请重新扫码");
            finish();
        } else {
            if (resulrst != null && !resulrst.equals("")) {
                // "Meeting-42" splits into Meeting and 42 and signs in to meeting 42 with type
                // "0". In "Meeting-4-2" only the 4 is used as the id.
                String[] split = resulrst.split("-");
                if (split.length >= 2) {
                    if (split[0] != null && (split[0].equals("Meeting"))) {
                        signIn(split[1], "0");
                    } else {
                        ToastUtils.show("二维码无效");
                        finish();
                    }
                } else {
                    ToastUtils.show("二维码无效");
                    finish();
                }
            } else {
                ToastUtils.show("二维码无效");
                finish();
            }
        }
    }

    /**
     * 停止刷新
     */
    private void stopRefreshing() {
        // Stops both indicators because the same reply path serves pull-to-refresh and load-more,
        // then stamps the current time as the last refresh time.
        listView.stopRefresh();
        listView.stopLoadMore();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy年MM月dd日HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String timeStr = sdf.format(date);
        listView.setRefreshTime(timeStr);
    }


    @Override
    public void onRefresh() {
        // The list is cleared and redrawn before the request, so it stays empty until page 1
        // arrives.
        page = 1;
        meetings.clear();
        adapter.notifyDataSetChanged();
        loadMeetings(page);

    }

    @Override
    public void onLoadMore() {

        // Requests the page value left by the last accepted reply, which is already the next page.
        loadMeetings(page);
    }
}
