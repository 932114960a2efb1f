/*
 * Lists patient-information articles from a paged server request, lets the user pick one, and
 * hands that choice back to the host activity. initView reads the arguments, connects
 * pull-to-refresh and load-more to loadArticles, and sets up the adapter. The adapter's clicks
 * update the shared checkedStates map and the selectedTitle/selectedId pair. loadArticles fills
 * articles and checkedStates and switches between the list, empty and error views. On confirm, a
 * type other than "1" finishes the activity with the selection as result extras, while type "1"
 * first posts it through submitArticle and also returns the content id the server sends back.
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
import com.hr.deanoffice.bean.XIArticleListBean;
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
import java.util.Map;

import rx.functions.Action0;

public class XIChoiceArticleFragment extends BaseFragment {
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
    private XIChoiceArticleAdapter adapter;
    /**
     * The same list instance is given to the adapter in initView and is only changed in place
     * (clear/addAll), never reassigned.
     */
    private ArrayList<XIArticleListBean> articles = new ArrayList<>();
    /**
     * 1-based page index sent as "page". It is incremented before a load-more and decremented
     * again when that load-more returns no rows.
     */
    private int page = 1;
    private int pageSize = 50;
    private String name = "";
    /**
     * Maps list position to checked flag. Every loaded position gets an entry, and onItemSelected
     * leaves exactly one of them true.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    /**
     * Only the first refresh that returns rows pre-checks by title. Every later refresh clears all
     * checks.
     */
    private boolean firstLoad = true;
    /**
     * An empty string means nothing is chosen, and the confirm handler tests for it. A picked
     * article whose title is null is also stored as "", so it too counts as nothing chosen.
     */
    private String selectedTitle = "";
    private String selectedId = "";
    private String menuCode = "";
    /**
     * "1" means the choice is submitted to the server before returning. Any other value returns it
     * directly.
     */
    private String selectionType = "";
    private String patientId = "";
    private String contentId = "";

    /**
     * These keys must match the ones initView reads: "code", "type" and "patientID".
     */
    public static XIChoiceArticleFragment newInstance(String name, String code, String type, String PatientID) {
        XIChoiceArticleFragment fragment = new XIChoiceArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("code", code);
        bundle.putString("type", type);
        bundle.putString("patientID", PatientID);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The null checks cover views that unbind has already cleared when a request callback arrives
     * late.
     */
    private void showList() {
        if (fl != null) {
            fl.setVisibility(View.GONE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
        if (ry != null) {
            ry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * fl is the container for both the empty and the error state. Only its visible child differs:
     * the icon here, the text in showError.
     */
    private void showEmpty() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.VISIBLE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
        if (ry != null) {
            ry.setVisibility(View.GONE);
        }
    }

    private void showError() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
        }
        if (ry != null) {
            ry.setVisibility(View.GONE);
        }
    }

    /**
     * Requests page `page` using menuCode and the activity-wide search keyword. refresh resets to
     * page 1 and replaces the rows, otherwise new rows are appended. Status "0" carries data, "1"
     * shows the empty state, and any other status shows the error state.
     */
    public void loadArticles(final BaseActivity context, final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("hospitalId", "1");
        map.put("menuCode", menuCode);
        map.put("query", XIChoiceArticleNewActivity.searchKeyword);
        map.put("emplCode", UserUtils.getUserCode());
        map.put("deptCode", UserUtils.getDeptCode());
        map.put("page", page);
        map.put("rows", pageSize);
        new XIArticleListRequest(context, map).execute((data, status) -> {
                    // Drops the result if the activity is closing or the list view is gone.
                    if (activity.isFinishing() || ry == null) {
                        return;
                    }
                    if (TextUtils.equals(status, "0")) {
                        if (refresh) {
                            if (data != null && data.size() > 0) {
                                articles.clear();
                                checkedStates.clear();
                                articles.addAll(data);
                                if (firstLoad) {
                                    // On the first load, pre-select the article whose title matches the current selection
                                    for (int i = 0; i < articles.size(); i++) {
                                        String infoTitle = articles.get(i).getInfoTitle() == null ? "" : articles.get(i).getInfoTitle();
                                        if (selectedTitle.equals(infoTitle)) {
                                            checkedStates.put(i, true);
                                        } else {
                                            checkedStates.put(i, false);
                                        }
                                    }
                                    firstLoad = false;
                                } else {
                                    for (int i = 0; i < articles.size(); i++) {
                                        checkedStates.put(i, false);
                                    }
                                }
                                // After this, every row has a flag. For example, 50 rows give keys
                                // 0 to 49.
                                adapter.setCheckedMap(checkedStates);
                                // The rows were replaced, so the list returns to the top.
                                ry.scrollToPosition(0);
                                showList();
                            } else {
                                showEmpty();
                            }
                        } else {
                            if (data != null && data.size() > 0) {
                                // New rows are appended and only the new positions are set to
                                // false. selectedTitle and selectedId keep their values.
                                int start = articles.size();
                                articles.addAll(data);
                                for (int i = start; i < articles.size(); i++) {
                                    checkedStates.put(i, false);
                                }
                                adapter.setCheckedMap(checkedStates);
                                showList();
                            } else {
                                // Nothing more to load, so this undoes the page++ from onLoadMore
                                // and the next load-more asks for the same page again.
                                page--;
                            }
                        }
                    } else if (TextUtils.equals(status, "1")) {
                        showEmpty();
                    } else {
                        showError();
                    }
                }
        );

    }

    /**
     * Switches to another menu code and reloads from page 1. The views are looked up through the
     * activity, so this layout must already be attached to it.
     */
    public void init(String name, String code) {
        this.name = name;
        this.menuCode = code;
        page = 1;

        fl = activity.findViewById(R.id.fl);
        ivEmpty = activity.findViewById(R.id.iv_empty);
        tvError = activity.findViewById(R.id.tv_error);
        ry = activity.findViewById(R.id.ry);
        loadArticles(activity, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_choice_article_scheme;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Arguments must come from newInstance. selectionType.equals would fail if "type" were
        // absent.
        menuCode = getArguments().getString("code");
        selectionType = getArguments().getString("type");
        // The button label tells submit mode ("1") apart from plain confirm mode.
        if (selectionType.equals("1")) {
            tvConfirm.setText("提交");
        } else {
            tvConfirm.setText("确定");
        }
        patientId = getArguments().getString("patientID");
        // Both callbacks close their indicator after a fixed 1000 ms, not when the request
        // completes.
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                page = 1;
                loadArticles(activity, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Advance before loading. loadArticles rolls this back if the page comes back
                // empty.
                page++;
                loadArticles(activity, false);
            }
        });
        // The adapter must exist before any loadArticles callback calls setCheckedMap on it.
        adapter = new XIChoiceArticleAdapter(activity, articles);
        ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        ry.setAdapter(adapter);
        adapter.setItemClickListener(new XIChoiceArticleAdapter.ItemClickListener() {
            @Override
            public void onItemSelected(View view, int position) {
                // Single selection: only the tapped position becomes true, and its title and id
                // are recorded with nulls turned into "".
                for (int i = 0; i < articles.size(); i++) {
                    if (i == position) {
                        checkedStates.put(i, true);
                        selectedTitle = articles.get(i).getInfoTitle() == null ? "" : articles.get(i).getInfoTitle();
                        selectedId = articles.get(i).getInfoId() == null ? "" : articles.get(i).getInfoId();
                    } else {
                        checkedStates.put(i, false);
                    }
                }
                adapter.setCheckedMap(checkedStates);
            }

            @Override
            public void onViewArticle(View view, int position) {
                // Opens the article in a web screen whose URL is the server base URL plus the view
                // action with this infoid.
                String id = articles.get(position).getInfoId() == null ? "" : articles.get(position).getInfoId();
                String title = articles.get(position).getInfoTitle() == null ? "" : articles.get(position).getInfoTitle();
                Intent intent = new Intent(activity, XSBundleWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title_bundle_web", title);
                bundle.putString("path_bundle_web", ServerConfig.getInstance().getBaseUrl() + "toPatientInformation/viewToPatientInformationById.action?infoid=" + id);
                intent.putExtra("bundle_login", bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
        // Initial load, which also triggers the title-based pre-check.
        loadArticles(activity, true);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Shows a prompt instead of the dialog when nothing is chosen.
                if (selectedTitle.equals("")) {
                    ToastUtils.show("请选择文章");
                } else {
                    new ConfirmDialog(activity, 1)
                            .setTitle("提示")
                            .setMessage("确定推送已选文章?")
                            .onConfirm(new Action0() {
                                @Override
                                public void call() {
                                    // Submit mode posts first and finishes in the callback.
                                    // Otherwise the title and id are returned at once.
                                    if (selectionType.equals("1")) {
                                        submitArticle();
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("xi_choice_article_one", selectedTitle);
                                        intent.putExtra("xi_choice_article_two", selectedId);
                                        activity.setResult(Activity.RESULT_OK, intent);
                                        activity.finish();
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_error:
                // Tapping the error text retries from the first page.
                page = 1;
                loadArticles(activity, true);
                break;
        }
    }

    /**
     * Posts the selection for patientId with serviceType "3". On status "0" with at least one row,
     * it returns the title, id and the first row's contentId and finishes. Any other status, or no
     * rows, leaves the activity open with no message.
     */
    private void submitArticle() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("hospitalId", "1");
        map.put("patientId", patientId);
        map.put("emplCode", UserUtils.getUserCode());
        map.put("serviceType", "3");
        map.put("questionEncode", "");
        map.put("infoId", selectedId);
        map.put("content", "");
        map.put("infoName", selectedTitle);
        new ArticleSubmitRequest(activity, map).execute((data, status) -> {
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (TextUtils.equals(status, "0")) {
                        if (data == null || data.size() <= 0) {
                            return;
                        }
                        if (data.get(0).getId() != null) {
                            data.get(0).getId();
                        }
                        // A null contentId is returned as "".
                        contentId = data.get(0).getContentId() == null ? "" : data.get(0).getContentId();
                        Intent intent = new Intent();
                        intent.putExtra("xi_choice_article_one", selectedTitle);
                        intent.putExtra("xi_choice_article_two", selectedId);
                        intent.putExtra("xi_choice_article_three", contentId);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        return;
                    }
                }
        );

    }
}
