/*
 * Lets the user page through the questionnaires of a menu, tick exactly one and hand it back to
 * the hosting activity as a result. loadQuestions fetches a page and either replaces or extends
 * the shared questions list and checkedMap, which the adapter reads by position. onItemSelected
 * rewrites checkedMap and remembers the chosen questionName and questionEncode. Confirming goes
 * through a dialog and then, depending on questionType, either returns the name and code at once
 * or first posts them through submitAnswer and adds the returned contentId. start reloads for a
 * new menu code, and showList, showEmpty and showError switch between the list and the placeholder
 * frame.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XIQuestionnaireListBean;
import com.hr.deanoffice.bean.XIServiceIndentBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.activity.XSBundleWebActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action2;

public class XIChoiceQuestFragment extends BaseFragment
{
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private XIChoiceQuestAdapter adapter;
    /**
     * The adapter holds this same list, so every load changes it in place rather than replacing
     * it.
     */
    private ArrayList<XIQuestionnaireListBean> questions = new ArrayList<>();
    /**
     * Sent as "page"; a refresh resets it to 1 and load-more raises it before the request, so the
     * third pull-up after a refresh sends page 4.
     */
    private int pageIndex = 1;
    private int pageSize = 50;
    private String keyword = "";
    /**
     * 选中状态,按位置记录
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    /**
     * Only the first non-empty refresh ticks rows whose name equals questionName. Later refreshes
     * clear every tick.
     */
    private boolean firstLoad = true;
    /**
     * The confirm button uses this to tell whether anything is chosen; it stays empty until a row
     * is selected, and a selected row with no name also leaves it empty.
     */
    private String questionName = "";
    private String questionEncode = "";
    private String menuCode = "";
    private String questionType = "";
    private String patientId = "";
    /**
     * Set only from a successful submitAnswer response and returned as the third extra.
     */
    private String contentId = "";


    /**
     * Posts the chosen questionnaire for patientId under the current user, with hospitalId and
     * serviceType fixed to "1". Only resultCode "0" with at least one row closes the activity with
     * a result; any other outcome leaves the screen open and shows no message.
     */
    private void submitAnswer() {
        Map<String, Object> map = new HashMap<>();
        map.put("hospitalId", "1");
        map.put("patientId", patientId);
        map.put("emplCode", UserUtils.getUserCode());
        map.put("serviceType", "1");
        map.put("questionEncode", questionEncode);
        map.put("infoId", "");
        map.put("content", "");
        map.put("infoName", questionName);
        ArticleSubmitRequest request = new ArticleSubmitRequest(activity, map);
        request.execute(new Action2<List<XIServiceIndentBean>, String>() {
            @Override
            public void call(List<XIServiceIndentBean> list1, String resultCode) {
                // The response can arrive after the activity has begun closing, and in that case
                // no result is set.
                if (activity.isFinishing()) {
                    return;
                }

                if (TextUtils.equals(resultCode, "0")) {
                    if (list1 != null && list1.size() > 0) {
                        String id = list1.get(0).getId() == null ? "" : list1.get(0).getId();
                        contentId = list1.get(0).getContentId() == null ? "" : list1.get(0).getContentId();
                        Intent intent = new Intent();
                        intent.putExtra("xi_choice_quest_one", questionName);
                        intent.putExtra("xi_choice_quest_two", questionEncode);
                        intent.putExtra("xi_choice_quest_three", contentId);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xi_choice_quest_fragment;
    }

    /**
     * Packs the menu name, code, question type and patient id into the arguments; initView reads
     * code, type and patientID back from getArguments().
     */
    public static XIChoiceQuestFragment newInstance(String menuName, String menuCode, String questionType, String patientID) {
        XIChoiceQuestFragment fragment = new XIChoiceQuestFragment();
        Bundle args = new Bundle();
        args.putString("name", menuName);
        args.putString("code", menuCode);
        args.putString("type", questionType);
        args.putString("patientID", patientID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        menuCode = getArguments().getString("code");
        questionType = getArguments().getString("type");
        patientId = getArguments().getString("patientID");
        // Type "1" labels the button 提交 and sends the choice through submitAnswer on confirm; any
        // other type labels it 确定 and returns the choice directly.
        if (questionType.equals("1")) {
            tvConfirm.setText("提交");
        } else {
            tvConfirm.setText("确定");
        }
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is finished with a 1000 argument right away, not when the
                // request returns.
                refreshlayout.finishRefresh(1000);
                pageIndex = 1;

                loadQuestions(activity, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);
                // The page number goes up before the request and stays up even if that page comes
                // back empty.
                pageIndex++;

                loadQuestions(activity, false);
            }
        });

        adapter = new XIChoiceQuestAdapter(activity, questions);
        ry.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        ry.setAdapter(adapter);
        adapter.setOnItemActionListener(new XIChoiceQuestAdapter.ItemActionListener()
        {
            @Override
            public void onItemSelected(View view, int index) {
                // Walks every loaded row so that exactly one key is true. For example, tapping
                // index 2 of 4 rows gives {0:false, 1:false, 2:true, 3:false}, and row 2's name
                // and code become the selection.
                for (int i = 0; i < questions.size(); i++) {
                    if (i == index) {
                        checkedMap.put(i, true);
                        questionName = questions.get(i).getQuestionName() == null ? "" : questions.get(i).getQuestionName();
                        questionEncode = questions.get(i).getQuestionEncode() == null ? "" : questions.get(i).getQuestionEncode();
                    } else {
                        checkedMap.put(i, false);
                    }
                }
                adapter.setCheckedMap(checkedMap);
            }

            @Override
            public void onItemDetail(View view, int index) {
                // These locals shadow the selection fields, so opening details never changes what
                // is selected.
                String questionEncode = questions.get(index).getQuestionEncode() == null ? "" : questions.get(index).getQuestionEncode();
                String questionName = questions.get(index).getQuestionName() == null ? "" : questions.get(index).getQuestionName();
                // The questionnaire code goes into the URL as issueCode, and the page opens in
                // XSBundleWebActivity with its title and path packed under bundle_login.
                String url = ServerConfig.getInstance().getBaseUrl() + "list/getVisitModelToInternational.action?issueCode=" + questionEncode;
                Intent intent = new Intent(activity, XSBundleWebActivity.class);
                Bundle data = new Bundle();
                data.putString("title_bundle_web", questionName);
                data.putString("path_bundle_web", url);
                intent.putExtra("bundle_login", data);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });

        loadQuestions(activity, true);
    }

    /**
     * Fetches one page for menuCode, with the search text taken from
     * XIChoiceQuestNewActivity.currentKeyword rather than the keyword field. A resultCode of "0"
     * fills the list, "1" shows the empty state, and any other code shows the error state, whose
     * text retries when tapped.
     */
    public void loadQuestions(final BaseActivity activity, final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("emplCode", UserUtils.getUserCode());
        map.put("deptCode", UserUtils.getDeptCode());
        map.put("hospitalId", "1");
        map.put("menuCode", menuCode);
        map.put("questionName", XIChoiceQuestNewActivity.currentKeyword);
        map.put("page", pageIndex);
        map.put("rows", pageSize);

        QuestionListRequest request = new QuestionListRequest(activity, map);
        request.execute(new Action2<List<XIQuestionnaireListBean>, String>() {
            @Override
            public void call(List<XIQuestionnaireListBean> list1, String resultCode) {
                // Unbinding sets ry to null, so a response that arrives after the view is gone is
                // dropped here.
                if (BaseFragment.activity.isFinishing() || ry == null) {
                    return;
                }
                if (TextUtils.equals(resultCode, "0")) {
                    if (refresh) {
                        // A refresh that returns no rows shows the empty state but keeps the old
                        // questions and ticks.
                        if (list1 != null && list1.size() > 0) {
                            // Both are cleared together so the keys of checkedMap line up with the
                            // positions in the new list.
                            questions.clear();
                            checkedMap.clear();
                            questions.addAll(list1);

                            if (firstLoad) {
                                for (int i = 0; i < questions.size(); i++) {
                                    String str = questions.get(i).getQuestionName() == null ? "" : questions.get(i).getQuestionName();
                                    // A null name compares as empty, so a row with no name matches
                                    // while questionName is still empty.
                                    if (questionName.equals(str)) {
                                        checkedMap.put(i, true);
                                    } else {
                                        checkedMap.put(i, false);
                                    }
                                }
                                firstLoad = false;
                            } else {
                                for (int i = 0; i < questions.size(); i++) {
                                    checkedMap.put(i, false);
                                }
                            }
                            adapter.setCheckedMap(checkedMap);

                            // Goes back to the top because the list was replaced.
                            ry.scrollToPosition(0);
                            showList();
                        } else {
                            showEmpty();
                        }
                    } else {
                        // Appending sets only the new rows to false, so the ticks on earlier pages
                        // stay with questionName and questionEncode. For example, 50 rows plus 20
                        // adds keys 50 to 69.
                        if (list1 != null && list1.size() > 0) {
                            int start = questions.size();
                            questions.addAll(list1);
                            for (int i = start; i < questions.size(); i++) {
                                checkedMap.put(i, false);
                            }
                            adapter.setCheckedMap(checkedMap);
                            showList();
                        } else {
                            // An empty extra page only closes the load-more indicator; pageIndex
                            // keeps its raised value.
                            smart.finishLoadMore(0);
                        }
                    }
                } else if (TextUtils.equals(resultCode, "1")) {
                    showEmpty();
                } else {
                    showError();
                }
            }
        });
    }

    /**
     * Reads fl, ivEmpty, tvError and ry again from the activity's view tree, then reloads from
     * page 1 with the new menu code. The keyword argument is stored, but the search text that gets
     * sent comes from currentKeyword.
     */
    public void start(String keyword, String menuCode) {
        this.keyword = keyword;
        this.menuCode = menuCode;
        pageIndex = 1;
        fl = activity.findViewById(R.id.fl);
        ivEmpty = activity.findViewById(R.id.iv_empty);
        tvError = activity.findViewById(R.id.tv_error);
        ry = activity.findViewById(R.id.ry);
        loadQuestions(activity, true);
    }

    /**
     * showList hides the frame, the empty image and the error text and shows the list; showEmpty
     * and showError show the frame with one of the two placeholders. Each view is checked for
     * null, since unbinding clears them.
     */
    private void showList() {
        if (fl != null) fl.setVisibility(View.GONE);
        if (ivEmpty != null) ivEmpty.setVisibility(View.GONE);
        if (tvError != null) tvError.setVisibility(View.GONE);
        if (ry != null) ry.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        if (fl != null) fl.setVisibility(View.VISIBLE);
        if (ivEmpty != null) ivEmpty.setVisibility(View.VISIBLE);
        if (tvError != null) tvError.setVisibility(View.GONE);
        if (ry != null) ry.setVisibility(View.GONE);
    }

    private void showError() {
        if (fl != null) fl.setVisibility(View.VISIBLE);
        if (ivEmpty != null) ivEmpty.setVisibility(View.GONE);
        if (tvError != null) tvError.setVisibility(View.VISIBLE);
        if (ry != null) ry.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // An empty questionName counts as nothing chosen and only shows a toast.
                if (questionName.equals("")) {
                    ToastUtils.show("请选择问卷");
                } else {
                    new ConfirmDialog(activity, 1).setTitle("提示").setMessage("确定推送已选问卷?").onConfirm(new Action0()
                    {
                        @Override
                        public void call() {
                            // For type "1" the result is sent only after submitAnswer succeeds;
                            // otherwise the name and code go back now, with no contentId extra.
                            if (questionType.equals("1")) {
                                submitAnswer();
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("xi_choice_quest_one", questionName);
                                intent.putExtra("xi_choice_quest_two", questionEncode);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            }
                        }
                    });
                }
                break;
            case R.id.tv_error:
                // Tapping the error text reloads from page 1.
                pageIndex = 1;
                loadQuestions(activity, true);
                break;
        }
    }
}
