/*
 * Lists inquiry schedule time periods as tabs, with one page per period returned by the server,
 * inside a swipe-refresh fragment placed in fl_container. init builds the shared title and
 * fragment lists, the pager adapter over them and the refresh fragment. pageCallback is given to
 * the refresh fragment and to every page, and its getData runs loadSchedules, which refills both
 * lists in place: the first period becomes an InquiryScheduleOneFragment and the rest become
 * InquiryScheduleTwoFragment. Pages report add, edit, delete and template actions back through
 * pageCallback. After a successful update, or an OK result from the add screen, the open page is
 * asked to reload, depending on which tab is open.
 */
package com.hr.deanoffice.ui.inquiry_schedule.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InquiryScheduleModel;
import com.hr.deanoffice.callback.schedule.InquiryScheduleListener;
import com.hr.deanoffice.net.request.InquiryScheduleListTask;
import com.hr.deanoffice.net.request.InquiryScheduleUpdateTask;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.QuestPagerAdapter;
import com.hr.deanoffice.parent.base.fragment.HSwipRefresh2Fragment;
import com.hr.deanoffice.ui.inquiry_schedule.fragment.InquiryScheduleOneFragment;
import com.hr.deanoffice.ui.inquiry_schedule.fragment.InquiryScheduleTwoFragment;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action0;
import rx.functions.Action2;

public class InquiryScheduleActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_select_dept)
  TextView tvSelectDept;
  @BindView(R.id.rl_resident_select)
  RelativeLayout rlResidentSelect;

  private TabLayout tabLayout;
  private ViewPager viewPager;
  private View pageView;

  /**
   * tabTitles and pageFragments are filled together in loadSchedules, so title i names fragment i.
   * Both lists are handed to pagerAdapter once in init.
   */
  private HSwipRefresh2Fragment refreshFragment;
  private QuestPagerAdapter pagerAdapter;
  private ArrayList<String> tabTitles;
  private ArrayList<Fragment> pageFragments;
  /**
   * One listener is shared by the refresh fragment and every page fragment. getView hands out
   * pageView, which is the inflated tab bar and pager, and getData is the entry point for loading
   * periods.
   */
  public InquiryScheduleListener pageCallback = new InquiryScheduleListener() {
    @Override
    public View getView() {
      return pageView;
    }

    @Override
    public void clear() {

    }

    @Override
    public void getData() {
      loadSchedules();
    }

    @Override
    public boolean isRefreshEnabled() {
      return true;
    }

    @Override
    public boolean isSelectable() {
      return true;
    }

    @Override
    public void onAddClick() {
      openAddSchedule();
    }

    @Override
    public void onEditClick(InquiryScheduleModel chat) {
      openEditSchedule(chat);
    }

    @Override
    public void onSelect(InquiryScheduleModel chat, ArrayList<InquiryScheduleModel> list) {
      confirmDelete(chat, list);
    }

    @Override
    public void onApplyTemplateClick() {
      confirmApplyTemplate();
    }

    @Override
    public String getEmptyText() {
      return "";
    }

    @Override
    public Drawable getEmptyDrawable() {
      return ContextCompat.getDrawable(context, R.drawable.icon_hos_empty);
    }
  };

  private void openAddSchedule() {
    Intent intent = new Intent(context, InquiryScheduleAddActivity.class);
    // intent_action_1 gives InquiryScheduleAddActivity its mode: 0 here for add, and 1 in
    // openEditSchedule for edit, along with the chat_model row. Both calls use request code 0, and
    // onActivityResult does not tell them apart.
    intent.putExtra("intent_action_1", 0);
    attachSelectedSchedules(intent);
    startActivityForResult(intent, 0);
  }

  private void openEditSchedule(InquiryScheduleModel chat) {
    Intent intent = new Intent(context, InquiryScheduleAddActivity.class);
    intent.putExtra("intent_action_1", 1);
    intent.putExtra("chat_model", chat);
    attachSelectedSchedules(intent);
    startActivityForResult(intent, 0);
  }
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The page of the tab that is open is reloaded.
    if (resultCode == RESULT_OK){
      // loadSchedules builds the list with an InquiryScheduleOneFragment at index 0 and an
      // InquiryScheduleTwoFragment at later indexes, so the cast is chosen by index.
      int currentIndex = viewPager.getCurrentItem();
      if (pageFragments != null && currentIndex >= 0 && currentIndex < pageFragments.size()){
        Fragment fragment = pageFragments.get(currentIndex);

        if (fragment != null){
          if (currentIndex == 0){
            ((InquiryScheduleOneFragment)fragment).loadData();
          }else {
            ((InquiryScheduleTwoFragment)fragment).loadData();
          }
        }
      }
    }
  }

  /**
   * 查询时间段
   */
  private void loadSchedules() {
    HashMap<String, Object> params = new HashMap<>();
    params.put("emplCode", UserUtils.getAccount());
    params.put("hospitalId", "1");
    InquiryScheduleListTask listTask = new InquiryScheduleListTask(context, params, 0);
    listTask.execute(new Action2<ArrayList<InquiryScheduleModel>, String>() {
      @Override
      public void call(ArrayList<InquiryScheduleModel> models, String resultId) {
        // Returns without touching any view once the activity is finishing or gone.
        if (context == null || context.isFinishing()) {
          return;
        }
        // Result "0" rebuilds the tabs. Old pager views and both lists are cleared, and then each
        // non-null model adds its time period as a title plus one fragment, chosen by the model's
        // index i. For three models the titles are their three periods and the fragments are One,
        // Two, Two.
        if (TextUtils.equals(resultId, "0")) {
          viewPager.removeAllViews();
          viewPager.removeAllViewsInLayout();
          pageFragments.clear();
          tabTitles.clear();
          if (models != null && models.size() > 0){
            for (int i=0;i<models.size();i++){
              InquiryScheduleModel model = models.get(i);
              if (model != null){
                tabTitles.add(StringUtils.nullToEmpty(model.getTimeQuantum()));
                if (i == 0){
                  InquiryScheduleOneFragment fragment = new InquiryScheduleOneFragment();
                  fragment.setListener(pageCallback);
                  pageFragments.add(fragment);
                }else {
                  InquiryScheduleTwoFragment fragment = new InquiryScheduleTwoFragment();
                  fragment.setListener(pageCallback);
                  pageFragments.add(fragment);
                }
              }
            }
          }
          // The adapter is set again and the tab bar rebound so both pick up the refilled lists,
          // and then the first page is selected.
          viewPager.setAdapter(pagerAdapter);
          tabLayout.setupWithViewPager(viewPager);
          viewPager.setCurrentItem(0);

          // With pages, the empty view is hidden and pull-to-refresh is turned off. With none, the
          // empty view shows and refresh is allowed so the user can retry.
          if (refreshFragment != null) {
            if (pageFragments.size() > 0) {
              refreshFragment.showEmpty(false);
              refreshFragment.setRefreshEnabled(false);
            } else {
              refreshFragment.showEmpty(true);
              refreshFragment.setRefreshEnabled(true);
            }
          }
        } else if (TextUtils.equals(resultId, "1")) { // 空
          // Result "1" leaves the existing pages as they are and only shows the empty state.
          if (refreshFragment != null) {
            refreshFragment.showEmpty(true);
            refreshFragment.setRefreshEnabled(true);
          }
        } else { // 错误
          // Any other result drops the page fragments, empties the pager and shows the error state
          // with refresh allowed.
          pageFragments.clear();
          pagerAdapter.notifyDataSetChanged();
          viewPager.removeAllViews();
          viewPager.removeAllViewsInLayout();
          if (refreshFragment != null) {
            refreshFragment.showError(true);
            refreshFragment.setRefreshEnabled(true);
          }
        }
      }
    });
  }

  /**
   * 获取当前tab选中的数据
   */
  private void attachSelectedSchedules(Intent intent) {
    // Only pages after the first pass their items on. On the first tab, or when the open page has
    // no items, the add screen gets no intent_action_2 extra.
    int current = viewPager.getCurrentItem();
    if (current != 0){
      Fragment currentFragment = pageFragments.get(current);
      if (currentFragment != null){
        ArrayList<InquiryScheduleModel> list = ((InquiryScheduleTwoFragment)currentFragment).getItems();
        if (list != null &&list.size() > 0){
          intent.putExtra("intent_action_2", list);
        }
      }
    }

  }

  /**
   * 删除时间段
   */
  private void deleteSchedules(String ids) {
    // ids is either a single id or a comma-separated list built in confirmDelete. On result "0"
    // only the first tab is reloaded, and only when it is the one open.
    HashMap<String, Object> params = new HashMap<>();
    params.put("account", UserUtils.getAccount());
    params.put("ids", ids);
    InquiryScheduleUpdateTask updateTask = new InquiryScheduleUpdateTask(context, params, 0);
    updateTask.execute(new Action2<String, String>() {
      @Override
      public void call(String id, String resultId) {
        if (context == null || context.isFinishing()) {
          return;
        }
        if (TextUtils.equals(resultId, "0")) {
          int currentIndex = viewPager.getCurrentItem();
          if (currentIndex == 0){
            InquiryScheduleOneFragment fragment = (InquiryScheduleOneFragment)pageFragments.get(currentIndex);
            if (fragment != null){
              fragment.loadData();
            }
          }
        }
      }
    });
  }

  /**
   * After confirmation, deletes according to the row's view type. Type 0 deletes every row in
   * models that shares chat's parent id, and type 1 deletes chat alone by its id. A null chat,
   * another type, or an empty id or parent id leads to no request.
   */
  private void confirmDelete(InquiryScheduleModel chat, ArrayList<InquiryScheduleModel> models) {
    if (chat != null) {
      ConfirmDialog dialog = new ConfirmDialog(context, 1);
      dialog.setTitle(getString(R.string.string_delete_day_title));
      dialog.setMessage(getString(R.string.string_delete_day_message));
      dialog.onConfirm(new Action0() {
        @Override
        public void call() {
          int type = chat.getItemViewType();
          if (type == 0){
            String parentId = chat.getParentId();
            if (!TextUtils.isEmpty(parentId)){
              // Ids are joined with commas and the trailing comma is removed. For example, parent
              // P with rows 5 (P), 7 (Q), 9 (P) gives "5,9".
              StringBuffer buffer = new StringBuffer();
              if (models != null && models.size() > 0){
                for (int i=0;i<models.size();i++){
                  InquiryScheduleModel model = models.get(i);
                  if (model != null && TextUtils.equals(parentId, model.getParentId())){
                    buffer.append(StringUtils.nullToEmpty(model.getId()));
                    buffer.append(",");
                  }
                }
              }
              if (buffer.length() > 0){
                if (buffer.toString().endsWith(",")){
                  buffer.deleteCharAt(buffer.length() - 1);
                }
              }
              deleteSchedules(buffer.toString());
            }

          }else if (type == 1){
            String id = chat.getId();
            if (!TextUtils.isEmpty(id)){
              deleteSchedules(id);
            }
          }
        }
      });
    }
  }

  /**
   * 提示是否填充模板
   */
  private void confirmApplyTemplate() {
    // Runs applyTemplate only on confirm. The message warns that the week's existing schedule is
    // cleared before template data is filled in.
    ConfirmDialog dialog = new ConfirmDialog(context, 1);
    dialog.setTitle(getString(R.string.string_fill_template_title));
    dialog.setMessage("使用模板后该周排班信息将清空后再使用模板数据进行填充,是否继续?");
    dialog.onConfirm(new Action0() {
      @Override
      public void call() {
        applyTemplate();
      }
    });
  }
  /**
   * 使用模板填充
   */
  private void applyTemplate() {
    // Uses update-task mode 4, with the logged-in account sent as both emplCode and account. On
    // result "0" the open page is reloaded only when it is not the first tab.
    HashMap<String, Object> params = new HashMap<>();
    params.put("emplCode", UserUtils.getAccount());
    params.put("account", UserUtils.getAccount());
    params.put("hospitalId", "1");
    InquiryScheduleUpdateTask updateTask = new InquiryScheduleUpdateTask(context, params, 4);
    updateTask.execute(new Action2<String, String>() {
      @Override
      public void call(String id, String resultId) {
        if (context == null || context.isFinishing()) {
          return;
        }
        if (TextUtils.equals(resultId, "0")) {
          if (pageFragments != null) {
            int currentIndex = viewPager.getCurrentItem();
            if (currentIndex != 0){
              InquiryScheduleTwoFragment fragment = (InquiryScheduleTwoFragment)pageFragments.get(currentIndex);
              if (fragment != null){
                fragment.loadData();
              }
            }
          }
        }
      }
    });

  }
  @Override
  protected void init() {
    // The title comes from the type2 extra and is shown empty when that extra is missing.
    Intent intent=getIntent();
    if (intent!=null){
      String deptName=intent.getStringExtra("type2");
      tvTitle.setText(StringUtils.nullToEmpty(deptName));
    }
    // The top-right text has its compound drawables removed. Tapping it opens
    // InquiryScheduleTemplateActivity through onViewClicked.
    tvSelectDept.setText(R.string.string_empty_text2);
    tvSelectDept.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

    tabTitles = new ArrayList<>();
    pageFragments = new ArrayList<>();
    // pagerAdapter is given the two lists created just above, and loadSchedules later refills
    // those same instances.
    pagerAdapter = new QuestPagerAdapter(getSupportFragmentManager(), tabTitles, pageFragments);

    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction transaction =  manager.beginTransaction();
    // pageView is inflated without a parent and is not added here; it is only exposed through
    // pageCallback.getView.
    pageView = View.inflate(this, R.layout.pager_main_schedule, null);
    tabLayout = pageView.findViewById(R.id.main_tab);
    viewPager = pageView.findViewById(R.id.main_view_pager);
    refreshFragment = new HSwipRefresh2Fragment();
    refreshFragment.setRefreshCallback(pageCallback);
    transaction.replace(R.id.fl_container, refreshFragment);
    // commitAllowingStateLoss lets the replace go through even after the activity state has been
    // saved, but that change can be lost on restore.
    transaction.commitAllowingStateLoss();

    // Each page selection reloads that page's data, casting by index in the same One/Two split
    // that loadSchedules uses.
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        Fragment fragment = pageFragments.get(position);
        if (fragment != null){
          if (position == 0){
            InquiryScheduleOneFragment one = (InquiryScheduleOneFragment)fragment;
            one.loadData();
          }else {
            InquiryScheduleTwoFragment two = (InquiryScheduleTwoFragment)fragment;
            two.loadData();
          }
        }
      }
    });

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_schedule_inqu;
  }

  /**
   * Back finishes the screen. The top-right text opens the template screen without asking for a
   * result, so returning from it reloads nothing here.
   */
  @OnClick({R.id.tv_select_dept, R.id.img_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.tv_select_dept:
        startActivity(new Intent(context, InquiryScheduleTemplateActivity.class));
        break;
    }
  }
}
