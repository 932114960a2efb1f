/*
 * Runs a screen with three tabbed pages (my patients, in consultation, service records), one
 * shared search box and a top-right popup menu. Three boolean flags mark the current page and send
 * typed text, searches and clears to that page's keyword field and fragment. On a page change, the
 * page's saved keyword goes back into the box and the page reloads. The menu button rebuilds five
 * entries, computes a popup offset and opens a ColumnMenuDialog, whose item clicks open the
 * matching screen. setupSearchBox runs before setupViewPager, so the text watcher already handles
 * the text set for page 0.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XIArticleColumnBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.xsmodule.xjhealth.XJReportReadActivity;
import com.hr.deanoffice.ui.xsmodule.xkdiagnose.XKDiagnoseListActivity;
import com.hr.deanoffice.ui.xsmodule.xlleaveword.XLLeaveWordListActivity;
import com.hr.deanoffice.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约医生
 * @Class XIFamilyDoctorActivity
 */
public class XIFamilyDoctorActivity extends BaseActivity {

    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;//头部Title---国际医学部
    @BindView(R.id.tvTitle)
    TextView tvTitle;//头部标题
    @BindView(R.id.mTab)
    TabLayout mTab;//Tab---我的患者、咨询中、服务记录
    @BindView(R.id.mPager)
    ViewPager mPager;//Viewpage不同tab对应的不同Fragment---我的患者、咨询中、服务记录
    @BindView(R.id.tvSearch)
    TextView tvSearch;//搜索按钮
    @BindView(R.id.etSearch)
    EditText etSearch;//搜索框输入
    @BindView(R.id.ivDelete)
    ImageView ivDelete;//搜索框中的删除键
    /**
     * X/Y offsets handed to ColumnMenuDialog; recomputed by computePopupPosition on every menu
     * open, so they follow the current screen size and title position.
     */
    private int popupX;
    private int popupY;
    private XIMyPatientFragment patientFragment;//我的患者（Fragment）
    private XIAdvisoryFragment advisoryFragment;//咨询中（Fragment）
    private XIServiceRecordFragment serviceRecordFragment;//服务记录（Fragment）
    private List<Fragment> pageFragments;//滑动Fragment的集合

    /**
     * Exactly one flag is true after setup and after each page selection; the initial values match
     * page 0. The TextWatcher, performSearch and the delete button all use them to pick the
     * keyword and fragment to act on.
     */
    private boolean isPatientTab = true;//是否为【我的患者】的Tab，否则相反
    private boolean isAdvisoryTab = false;//是否为【咨询中】的Tab，否则相反
    private boolean isServiceRecordTab = false;//是否为【服务记录】的Tab，否则相反
    //查询关键字
    private String patientKeyword = "";//针对【我的患者】设置搜索框中的字
    private String advisoryKeyword = "";//针对【咨询中】设置搜索框中的字
    private String serviceRecordKeyword = "";//针对【服务记录】设置搜索框中的字
    /**
     * Written only by performSearch, always as trimmed text.
     */
    private String currentKeyword = "";//针对当前Tab做的关键字检索（与上面三个关键字其中一个相等）
    /**
     * -1 means no menu item picked yet; passed to the dialog on each open and updated by
     * menuItemClickListener.
     */
    private int selectedMenuIndex = -1;
    //-——————————弹出的右上角功能choice项
    private List<XIArticleColumnBean> menuItems = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_xi_family_doctor;
    }

    @Override
    protected void init() {
        tvTitle.setText("国际医学部");
        setupSearchBox();
        setupViewPager();
    }

    /**
     * 计算右上角弹窗的显示位置
     */
    private void computePopupPosition() {
        WindowManager wm = XIFamilyDoctorActivity.this.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;

        // DensityUtils is initialised with this activity before dp2px is used below.
        DensityUtils.init(this);
        int selfWidth = DensityUtils.dp2px(120f);

        //相对于window而言。去除了状态栏的高度
        int statusBarHeight = getStatusBarHeight();
        int rlTitleHeight = DensityUtils.dp2px(45f);
        int location[] = new int[2];
        rlTitle.getLocationInWindow(location);
        // This call overwrites the array filled by the previous line, so anchorTop is measured
        // from the top of the screen.
        rlTitle.getLocationOnScreen(location);
        int anchorTop = location[1]; // 左上角的y坐标，相对于整个屏幕

        popupX = screenWidth - selfWidth - 50;    // xOff参数要减掉内容View的宽度

        popupY = anchorTop + rlTitleHeight - statusBarHeight;

    }


    /**
     * Fragments are added in the fixed order 0, 1, 2, matching the adapter's titles and the cases
     * in onPageSelected.
     */
    private void setupViewPager() {
        pageFragments = new ArrayList<>();
        patientFragment = new XIMyPatientFragment();//我的患者Fragment
        advisoryFragment = new XIAdvisoryFragment();//咨询中Fragment
        serviceRecordFragment = new XIServiceRecordFragment();//服务记录Fragment
        pageFragments.add(patientFragment);
        pageFragments.add(advisoryFragment);
        pageFragments.add(serviceRecordFragment);
        FamilyPagerAdapter adapter = new FamilyPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(adapter);
        mTab.setupWithViewPager(mPager);
        // The flags are set before setText, because setText fires the TextWatcher. The restored
        // text is therefore written back to the same page's keyword and toggles the delete icon.
        // Reversed, the previous page's keyword would be overwritten. setSelection(length) puts
        // the caret at the end of the restored text.
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                switch (position) {
                    case 0:
                        if (patientFragment != null) {
                            isPatientTab = true;
                            isAdvisoryTab = false;
                            isServiceRecordTab = false;
                            etSearch.setText(patientKeyword);
                            etSearch.setSelection(patientKeyword.length());
                            etSearch.setHint("就诊卡号、患者姓名");
                            etSearch.setCursorVisible(false);

                            // The page reloads every time it is selected, not only on first
                            // display.
                            patientFragment.loadPatients(context, true);
                        }
                        break;
                    case 1:
                        if (advisoryFragment != null) {
                            isPatientTab = false;
                            isAdvisoryTab = true;
                            isServiceRecordTab = false;
                            etSearch.setText(advisoryKeyword);
                            etSearch.setSelection(advisoryKeyword.length());
                            etSearch.setHint("就诊卡号、患者姓名");
                            etSearch.setCursorVisible(false);
                            advisoryFragment.loadData(context, true);

                        }
                        break;
                    case 2:
                        if (serviceRecordFragment != null) {
                            isPatientTab = false;
                            isAdvisoryTab = false;
                            isServiceRecordTab = true;
                            etSearch.setText(serviceRecordKeyword);
                            etSearch.setSelection(serviceRecordKeyword.length());
                            etSearch.setHint("就诊卡号、患者姓名");
                            etSearch.setCursorVisible(false);

                            serviceRecordFragment.loadRecords(context, true);
                        }
                        break;


                }
            }
        });

        //加载我的患者
        if (patientFragment != null) {
            isPatientTab = true;
            isAdvisoryTab = false;
            isServiceRecordTab = false;
            etSearch.setText(patientKeyword);
            etSearch.setSelection(patientKeyword.length());
            etSearch.setHint("就诊卡号、患者姓名");
            etSearch.setCursorVisible(false);

            patientFragment.loadPatients(context, true);
        }

    }

    /**
     * 设置搜索框的搜索功能的监听
     */
    private void setupSearchBox() {
        // The caret stays hidden until the box is touched; see the touch listener below.
        etSearch.setCursorVisible(false);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isPatientTab) {
                    patientKeyword = "" + s;
                    if (TextUtils.isEmpty(patientKeyword)) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }
                if (isAdvisoryTab) {
                    advisoryKeyword = "" + s;
                    if (TextUtils.isEmpty(advisoryKeyword)) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }
                if (isServiceRecordTab) {
                    serviceRecordKeyword = "" + s;
                    if (TextUtils.isEmpty(serviceRecordKeyword)) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is what the editor passes when Enter is pressed without a specific
                // IME action. Returning true consumes the event either way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    //处理事件
                    performSearch();
                    if(!TextUtils.isEmpty(currentKeyword)){ //关键字不为空
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch itself, such as taking
                // focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etSearch.setCursorVisible(true);//再次点击后是光标出现
                }
                return false;
            }
        });
    }

    /**
     * Reads the system "status_bar_height" dimension in pixels; returns 0 when that resource id is
     * not found.
     */
    public int getStatusBarHeight() {
      int statusBarHeight = 0;
          int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
          if (resourceId > 0) {
              //根据资源ID获取响应的尺寸值
              statusBarHeight = getResources().getDimensionPixelSize(resourceId);
          }
          return statusBarHeight;
    }

    /**
     * Recomputes the position on every open, so the dialog gets fresh offsets plus the current
     * selection and item list.
     */
    private void showMenuPopup(){
        computePopupPosition();//计算右上角那个小弹窗的位置
        /**
         * 自定义的dialog
         */
        ColumnMenuDialog dialog = new ColumnMenuDialog(XIFamilyDoctorActivity.this,selectedMenuIndex,menuItems,
                menuItemClickListener,popupX,popupY);

        dialog.show();
    }

    /**
     * 右上角单独的选中发生改变
     */
    ColumnMenuDialog.OnItemClickListener menuItemClickListener  =new ColumnMenuDialog.OnItemClickListener() {
        @Override
        public void onItemClick(ColumnMenuDialog dialog, int position) {
            dialog.dismiss();
            selectedMenuIndex = position;
            XIArticleColumnBean articleColumnBean=menuItems.get(position);
            String menuCode=articleColumnBean.getMenuCode()==null?"":articleColumnBean.getMenuCode();
            String menuName=articleColumnBean.getMenuName()==null?"":articleColumnBean.getMenuName();
            Intent intent;
            if(menuCode.equals("1")){
                //如果是在线咨询就直接打开im聊天界面
                ChatHelper.getInstance().openFamilyDoctor(context);
            }else if(menuCode.equals("2")){
                //随访服务
                intent = new Intent(context, XIFollowVisitServiceActivity.class);
                startActivity(intent);
            }else if(menuCode.equals("3")){
                //报告解读
                intent = new Intent(context, XJReportReadActivity.class);
                startActivity(intent);
            }else if(menuCode.equals("4")){
                //预约面诊
                intent = new Intent(context, XKDiagnoseListActivity.class);
                startActivity(intent);
            }else if(menuCode.equals("5")){
                //留言板
                intent = new Intent(context, XLLeaveWordListActivity.class);
                startActivity(intent);
            }
        }
    };

    /**
     * 执行搜索
     */
    private void performSearch() {
        // Example: "  ab " becomes "ab". The trimmed value replaces the untrimmed keyword stored
        // by the TextWatcher for the current page, is passed to that page's fragment, and the
        // keyboard is then hidden.
        String keyword = etSearch.getText().toString().trim();
        currentKeyword = keyword;

        if (isPatientTab) {
            patientKeyword = currentKeyword;
            patientFragment.search(currentKeyword);
        }

        if (isAdvisoryTab) {
            advisoryKeyword = currentKeyword;
            advisoryFragment.search(currentKeyword);
        }
        if (isServiceRecordTab) {
            serviceRecordKeyword = currentKeyword;
            serviceRecordFragment.search(currentKeyword);
        }
        KeyboardHelper.getInstance().hideKeyboard(context,etSearch);

    }

    @OnClick({R.id.ivBack, R.id.tvSearch,R.id.ivDelete,R.id.ivMenuRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                //搜索
                performSearch();
                break;
            // Clears the current page's keyword and box, then calls that fragment's reset method
            // (each fragment names it differently). setText("") also fires the TextWatcher, which
            // hides ivDelete. The caret and keyboard are shown so the user can type again at once.
            case R.id.ivDelete:
                if (isPatientTab){
                    patientKeyword = "";
                    etSearch.setText("");
                    patientFragment.clearSearch();
                    etSearch.setCursorVisible(true);//再次点击后是光标出现
                    KeyboardHelper.getInstance().showKeyboard(context,etSearch);
                }
                if (isAdvisoryTab){
                    advisoryKeyword = "";
                    etSearch.setText("");
                    advisoryFragment.clearKeyword();
                    etSearch.setCursorVisible(true);//再次点击后是光标出现
                    KeyboardHelper.getInstance().showKeyboard(context,etSearch);
                }
                if (isServiceRecordTab){
                    serviceRecordKeyword = "";
                    etSearch.setText("");
                    serviceRecordFragment.clearQuery();
                    etSearch.setCursorVisible(true);//再次点击后是光标出现
                    KeyboardHelper.getInstance().showKeyboard(context,etSearch);
                }
                break;
            case R.id.ivMenuRight:
                // Clearing first keeps repeated taps from stacking duplicate entries; the add
                // order below fixes dialog positions 0 to 4.
                menuItems.clear();
                /**
                 * 在线咨询
                 *  随访服务
                 *  报告解读
                 *  预约面诊
                 *  留言板
                 *
                 */
                XIArticleColumnBean articlethematicRecommendationColumnBean01=new XIArticleColumnBean();
                articlethematicRecommendationColumnBean01.setMenuName("在线咨询");
                articlethematicRecommendationColumnBean01.setMenuCode("1");

                XIArticleColumnBean articlethematicRecommendationColumnBean02=new XIArticleColumnBean();
                articlethematicRecommendationColumnBean02.setMenuName("随访服务");
                articlethematicRecommendationColumnBean02.setMenuCode("2");

                XIArticleColumnBean articlethematicRecommendationColumnBean03=new XIArticleColumnBean();
                articlethematicRecommendationColumnBean03.setMenuName("报告解读");
                articlethematicRecommendationColumnBean03.setMenuCode("3");

                XIArticleColumnBean articlethematicRecommendationColumnBean04=new XIArticleColumnBean();
                articlethematicRecommendationColumnBean04.setMenuName("预约面诊");
                articlethematicRecommendationColumnBean04.setMenuCode("4");

                XIArticleColumnBean articlethematicRecommendationColumnBean05=new XIArticleColumnBean();
                articlethematicRecommendationColumnBean05.setMenuName("留言板");
                articlethematicRecommendationColumnBean05.setMenuCode("5");
                menuItems.add(articlethematicRecommendationColumnBean01); //在线咨询
                menuItems.add(articlethematicRecommendationColumnBean02); //随访服务
                menuItems.add(articlethematicRecommendationColumnBean03); //报告解读
                menuItems.add(articlethematicRecommendationColumnBean04); //预约面诊
                menuItems.add(articlethematicRecommendationColumnBean05); //留言板
                showMenuPopup();
                break;
        }
    }

    /**
     * The page count comes from the titles array, and getItem indexes pageFragments, so both must
     * hold three entries in the same order.
     */
    private class FamilyPagerAdapter extends FragmentPagerAdapter {
        private String[] titles = {"我的患者", "咨询中", "服务记录"};

        FamilyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances. instantiateItem keeps patientFragment and the other
            // fields on the very fragments the pager shows, including restored ones.
            return pageFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                patientFragment = (XIMyPatientFragment) fragment;
            } else if (position == 1) {
                advisoryFragment = (XIAdvisoryFragment) fragment;
            } else if (position == 2) {
                serviceRecordFragment = (XIServiceRecordFragment) fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        // 不销毁页面，保留各Tab的Fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
