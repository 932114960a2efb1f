/*
 * Lets the signed-in user view and edit their own staff introduction. init calls loadIntroduce,
 * and the server status and verType pick one of three screens: an empty or network-error state,
 * two read-only tabs in llRoot2 for "0" and "1", or the editable form in llRoot for "2" and "3".
 * Text watchers copy form text into string fields, and popup pickers fed by loadDictionary fill
 * the coded fields. The photo goes through gallery pick, crop, compress and upload. A changed
 * photo must pass through uploadPhoto before confirmSave, because confirmSave sends only photoUrl,
 * which uploadPhoto sets from the server's reply.
 */
package com.hr.deanoffice.ui.xsmodule.xeintroduce;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.LiveStateBean;
import com.hr.deanoffice.bean.XEQuerySinglePersonIntroduceBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.config.path.PathConfig;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.ImageCompressor;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.chat.util.UploadHelper;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitItemLayout;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.DataRequestTask;
import com.hr.deanoffice.utils.UserUtils;
import com.zhihu.matisse.GlideApp;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

/**
 * 单人专家介绍
 **/
public class XESinglePersonIntroduceActivity extends BaseActivity {

    /**
     * ButterKnife binds these views from the layout returned by getLayoutId. flLoading overlays
     * the loading, empty and network-error states, and llRoot is the editable form shown for
     * verType "2" and "3".
     */
    @BindView(R.id.fl_loading)
    XCLoadingFrameLayout flLoading;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * For verType "2" and "3" these two rows have their arrows hidden and no click handler in
     * onClick. They are filled from zsBean or UserUtils, never from a picker.
     */
    @BindView(R.id.xd_jobno)
    XDFollowVisitItemLayout xdJobno;
    @BindView(R.id.xd_name)
    XDFollowVisitItemLayout xdName;
    @BindView(R.id.iv_person_icon)
    ImageView ivPersonIcon;
    /**
     * Visible whenever a photo is shown in ivPersonIcon; tapping it asks for confirmation, then
     * restores the default icon and clears photoUrl.
     */
    @BindView(R.id.iv_die)
    ImageView ivDie;
    /**
     * Each of these four rows opens a picker popup (types 7 to 10) that stores both a display name
     * and a code for the server.
     */
    @BindView(R.id.xd_edu_name)
    XDFollowVisitItemLayout xdEduName;
    @BindView(R.id.xd_mtitle_name)
    XDFollowVisitItemLayout xdMtitleName;
    @BindView(R.id.xd_etitle_name)
    XDFollowVisitItemLayout xdEtitleName;
    @BindView(R.id.xd_duty_name)
    XDFollowVisitItemLayout xdDutyName;
    /**
     * Each free-text EditText below has a paired clear icon that is visible only while the field
     * is focused and holds text. bindEditWatchers wires this up, and onClick clears the field when
     * the icon is tapped.
     */
    @BindView(R.id.et_diploma)
    EditText etDiploma;
    @BindView(R.id.iv_diploma)
    ImageView ivDiploma;
    @BindView(R.id.et_direction)
    EditText etDirection;
    @BindView(R.id.iv_direction)
    ImageView ivDirection;
    @BindView(R.id.et_duty)
    EditText etDuty;
    @BindView(R.id.iv_duty)
    ImageView ivDuty;
    @BindView(R.id.et_speciality)
    EditText etSpeciality;
    @BindView(R.id.iv_speciality)
    ImageView ivSpeciality;
    @BindView(R.id.et_achievement)
    EditText etAchievement;
    @BindView(R.id.iv_achievement)
    ImageView ivAchievement;
    @BindView(R.id.et_work)
    EditText etWork;
    @BindView(R.id.iv_work)
    ImageView ivWork;
    @BindView(R.id.et_experience)
    EditText etExperience;
    @BindView(R.id.iv_experience)
    ImageView ivExperience;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.iv_introduce)
    ImageView ivIntroduce;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    //编码
    private String eduCode = "";
    /**
     * Codes are sent to the server beside the names. They come from LiveStateBean.getEncode in the
     * picker or from zsBean in fillFields, and stay "" until one of those sets them.
     */
    private String mtitleCode = "";
    private String etitleCode = "";
    private String dutyCode = "";
    //名称
    private String eduName = "";
    private String mtitleName = "";
    private String etitleName = "";
    private String dutyName = "";
    /**
     * These strings mirror the form EditTexts. confirmSave reads these fields, not the views, so
     * any code that sets a field's text before bindEditWatchers runs must also set the matching
     * string.
     */
    private String diploma = "";
    private String major = "";
    private String society = "";
    private String skill = "";
    private String fruit = "";
    private String writings = "";
    private String experience = "";
    private String synopsis = "";

    /**
     * Dictionary lists filled by loadDictionary. They only grow, because each reply is appended
     * with addAll. While a list is empty, tapping its picker row requests the dictionary instead
     * of opening the popup.
     */
    private ArrayList<LiveStateBean> degreeList = new ArrayList<>();
    private ArrayList<LiveStateBean> titleList = new ArrayList<>();
    private ArrayList<LiveStateBean> etitleList = new ArrayList<>();
    private ArrayList<LiveStateBean> dutiesList = new ArrayList<>();

    private String manufacturer = Build.MANUFACTURER;
    /**
     * URI the upload reads from. It starts as the URI returned by startCrop and is later replaced
     * by the MediaStore copy of the compressed image. uploadPhoto refuses to run while it is null.
     */
    private Uri photoUri;
    //头像
    private String photoUrl = "";
    /**
     * Id of the loaded zsBean, sent as both audiVer and hisVer when a rejected version is saved
     * again.
     */
    private String verId = "";
    // 0：正式版，1：待审核版，2：驳回版，3：新增

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Holds the tab bar and pager used for verType "0" and "1". After a successful load, either
     * llRoot or llRoot2 is visible, never both.
     */
    @BindView(R.id.ll_root2)
    LinearLayout llRoot2;

    /**
     * Version type from the server ("0" formal, "1" pending, "2" rejected, "3" new). It stays "3"
     * until loadIntroduce succeeds, and it decides both which screen is shown and which identity
     * keys confirmSave adds.
     */
    private String verType = "3";
    XEQuerySinglePersonIntroduceBean introduceBean = new XEQuerySinglePersonIntroduceBean();
    /**
     * Formal (ZS) and audit (SH) versions taken from the response. setupPages builds the tabs only
     * when both are non-null.
     */
    private XEQuerySinglePersonIntroduceBean.ZSBean zsBean;
    private XEQuerySinglePersonIntroduceBean.SHBean shBean;
    /**
     * Cropped bitmap returned inline by the crop activity. When it is set, uploadPhoto compresses
     * and saves this bitmap instead of reading photoUri.
     */
    private Bitmap photoBitmap;

    /**
     * Current picker search text. showPicker and the clear icon reset it to "", so each new popup
     * starts unfiltered.
     */
    private String keyword = "";

    /**
     * Set to "1" only after a crop result is displayed, and back to "0" when the photo is deleted.
     * tv_save uses it to decide whether to upload before saving.
     */
    private String photoState = "0";//0：未改变  1：改变了

    /**
     * Uploads the changed photo and then saves. If a cropped bitmap is held, it writes a
     * compressed JPEG to PathConfig.imageDir. Otherwise it decodes photoUri, compresses it and
     * inserts it into MediaStore. The resulting file path is uploaded with type 4. confirmSave
     * runs only when the callback returns an address starting with "http". A result of "0" shows a
     * toast, and any other result is ignored, so no dialog appears.
     */
    private void uploadPhoto() {
        // This check runs even when photoBitmap is set, so a photo can be uploaded only after a
        // crop has produced a URI.
        if (photoUri == null) {
            showToast(getString(R.string.upload_photo_first));
            return;
        }

        String photoPath = null;
        if (photoBitmap != null) {
            //1，压缩
            Bitmap bitmap = compressBitmap(photoBitmap);
            //2，保存
            String path = PathConfig.imageDir;
            //给个随机数
            String fileName = UUID.randomUUID() + ".jpg";
            // A random UUID name means every save writes a new file rather than overwriting the
            // previous one.
            photoPath = ImageCompressor.saveBitmap(bitmap, path, fileName);
        } else {
            try {
                //1，压缩
                Bitmap bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(photoUri));
                bitmap = compressBitmap(bitmap);
                //2，保存
                Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                // photoUri now points at the compressed MediaStore copy, so the path below names
                // that copy. If the stream could not be opened, photoUri and the path stay on the
                // earlier image.
                photoUri = uri;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            photoPath = ImageLoader.getPathFromUri(context, photoUri);
        }

        // An empty path from either branch means there is nothing to upload, so only a toast is
        // shown.
        if (!TextUtils.isEmpty(photoPath)) {
            // Connectivity is checked before the upload starts. Without it the method returns with
            // photoState still "1", so the next save tries the upload again.
            if (!NetworkUtils.isNetworkAvailable(APPApplication.getInstance())) {
                ToastUtils.show(getResources().getString(R.string.no_patient_info));
                return;
            }
            UploadHelper.upload(photoPath, 4, new ResultCallback<String>() {
                @Override
                public void onResult(String result) {
                    // Success is recognised only by the "http" prefix of the returned address.
                    if (!TextUtils.isEmpty(result) && result.startsWith("http")) {
                        //成功
                        photoUrl = result;
                        // runOnUiThread makes sure confirmSave, which builds a dialog, runs on the
                        // main thread whichever thread delivered the result.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                confirmSave();
                            }
                        });
                    } else if (TextUtils.equals(result, "0")) {
                        //失败
                        ToastUtils.show(getResources().getString(R.string.upload_photo_first));
                    }
                }
            });
        } else {
            showToast(getString(R.string.upload_photo_first));
        }
    }

    /**
     * 质量压缩法
     */
    private static Bitmap compressBitmap(Bitmap image) {
        // Re-encodes as JPEG at falling quality until the data is small enough. Quality starts at
        // 100 and drops by 10 each pass while length / 1024 exceeds 50, that is, while the JPEG is
        // at least 52224 bytes. Example: 90 KB at 100 and 60 KB at 90 stop at quality 80 if that
        // pass gives 40 KB. Pixel size is unchanged. A null image leaves the buffer empty, so the
        // loop is skipped and decoding zero bytes yields null.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        if (image != null) {
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }
        int options = 100;
        //循环判断如果压缩后图片是否大于50kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > 50) {
            //重置baos清空baos
            baos.reset();
            options -= 10;

            if (image != null) {
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }

        }
        //把压缩后的数据生成图片
        Bitmap bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
        return bitmap;
    }

    /**
     * Builds the two read-only tabs for verType "0" and "1". Each fragment receives both zsBean
     * and shBean plus a flag, "0" or "1". The second tab is titled pending-review when verType is
     * "0" and rejected-version otherwise.
     */
    private void setupPages() {
        //页面类型  0：正式版，1：待审核版，2：驳回版
        IntroducePagerAdapter adapter = new IntroducePagerAdapter(getSupportFragmentManager());

        if (verType.equals("0")) {
            adapter.addFragment(XESinglePersonIntroduceSubmitFragment.newInstance("正式版", "0", zsBean, shBean));
            adapter.addFragment(XESinglePersonIntroduceSubmitFragment.newInstance("待审核版", "1", zsBean, shBean));
        } else {
            adapter.addFragment(XESinglePersonIntroduceSubmitFragment.newInstance("正式版", "0", zsBean, shBean));
            adapter.addFragment(XESinglePersonIntroduceSubmitFragment.newInstance("驳回版", "1", zsBean, shBean));
        }
        vp.setAdapter(adapter);
        // An offscreen limit of 1 keeps the neighbouring page alive; with two tabs, both fragments
        // stay created while the user switches.
        vp.setOffscreenPageLimit(1);
        tab.setupWithViewPager(vp);
        tab.setTabMode(TabLayout.MODE_FIXED);

        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the first tab freezes the hidden form's EditTexts and hides the
                // keyboard. Selecting the second only hides the keyboard.
                if (position == 0) {
                    closeInputAndFreeze(xdName);
                } else if (position == 1) {
                    hideKeyboard(xdName);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Sets a fresh adapter over the given list into the popup's RecyclerView. filterPopupList
     * calls it again with each filtered result, so the list passed here may be a subset of the
     * dictionary. A row tap writes the chosen name to the row view and stores name and encode in
     * the fields for the picker type, then closes the popup.
     */
    private void bindPopupList(RecyclerView recyclerView, int type, ArrayList<LiveStateBean> list, PopupWindow popupWindow, TextView tv_type, EditText search_edt, LinearLayout ll_empty) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        BaseRecyclerAdapter<LiveStateBean> Adapter = new BaseRecyclerAdapter<LiveStateBean>(context, list) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, LiveStateBean item) {
                ((TextView) holder.getView(R.id.text)).setText(item.getName());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_xd_operate_follow_visit_plan;
            }
        };
        recyclerView.setAdapter(Adapter);
        Adapter.setOnItemClickListener(new OnItemClickListener<LiveStateBean>() {
            @Override
            public void onItemClick(RecyclerViewHolder viewHolder, LiveStateBean item, int position) {
                // Type codes are 7 education, 8 medical title, 9 teaching title and 10 duty.
                // showPicker, initPopupList and filterPopupList use the same numbers.
                if (type == 7) {
                    //学历
                    xdEduName.setMessage(item.getName());
                    eduName = item.getName();
                    eduCode = item.getEncode();
                    hideKeyboard(search_edt);
                } else if (type == 8) {
                    //医学职称
                    xdMtitleName.setMessage(item.getName());
                    mtitleName = item.getName();
                    mtitleCode = item.getEncode();
                    hideKeyboard(search_edt);
                } else if (type == 9) {
                    //教学职称
                    xdEtitleName.setMessage(item.getName());
                    etitleName = item.getName();
                    etitleCode = item.getEncode();
                    hideKeyboard(search_edt);
                } else if (type == 10) {
                    //职务
                    xdDutyName.setMessage(item.getName());
                    dutyName = item.getName();
                    dutyCode = item.getEncode();
                    hideKeyboard(search_edt);
                }

                // The popup is dismissed for any type, including one outside 7 to 10 for which
                // nothing is stored.
                popupWindow.dismiss();
                hideKeyboard(search_edt);
            }
        });

        // Tapping tv_type reapplies the current keyword. Type 7 refilters the list bound in this
        // call, while types 8 to 10 refilter their full dictionary lists.
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (type == 7) {
                    filterPopupList(keyword, recyclerView, type, list, popupWindow, tv_type, search_edt, ll_empty);
                } else if (type == 8) {
                    filterPopupList(keyword, recyclerView, type, titleList, popupWindow, tv_type, search_edt, ll_empty);
                } else if (type == 9) {
                    filterPopupList(keyword, recyclerView, type, etitleList, popupWindow, tv_type, search_edt, ll_empty);
                } else if (type == 10) {
                    filterPopupList(keyword, recyclerView, type, dutiesList, popupWindow, tv_type, search_edt, ll_empty);
                }

            }
        });
    }

    /**
     * 创建剪裁意图
     */
    private static Intent createCropIntent(Uri dataUri) {
        // Builds the system crop request for a 2:3 portrait. Aspect is 2 by 3 and output is 80 by
        // 120 pixels, which keeps the same ratio (80/120 = 2/3).
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(dataUri, "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 3);
        int width = 80;
        int height = 120;
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        return intent;
    }

    /**
     * Chooses how the crop result comes back and returns the URI to read it from. For a
     * manufacturer of "xiaomi" or "mi" in any letter case, the crop writes a JPEG to small.jpg in
     * the external storage root, and that file URI is returned. For other makers, return-data asks
     * for the bitmap in the "data" extra, and the input URI is returned unchanged.
     * onActivityResult case 260 handles both outcomes.
     */
    private static Uri configureCropOutput(Uri photoUri, String manufacturer, Intent intent) {
        //根据厂商定义输出地址和输出格式
        if ("xiaomi".equals(manufacturer.toLowerCase()) || "mi".equals(manufacturer.toLowerCase())) {
            photoUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");

            //修改输出地址
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            //根据厂商修改裁剪后图片输出的格式
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        } else {
            //没有设置输出则返回一个小图
            intent.putExtra("return-data", true);
        }

        return photoUri;
    }

    /**
     * 获取手机厂商
     */
    private static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer;
    }

    /**
     * Sets the popup title for the picker type and binds that type's full dictionary list. A type
     * outside 7 to 10 leaves the title and list untouched.
     */
    private void initPopupList(RecyclerView recyclerView, TextView title, int type, PopupWindow popupWindow, TextView tv_type, EditText search_edt, LinearLayout ll_empty) {
        if (type == 7) {
            title.setText("请选择学历");
            bindPopupList(recyclerView, type, degreeList, popupWindow, tv_type, search_edt, ll_empty);
        } else if (type == 8) {
            title.setText("请选择医学职称");
            bindPopupList(recyclerView, type, titleList, popupWindow, tv_type, search_edt, ll_empty);
        } else if (type == 9) {
            title.setText("请选择教学职称");
            bindPopupList(recyclerView, type, etitleList, popupWindow, tv_type, search_edt, ll_empty);
        } else if (type == 10) {
            title.setText("请选择职务");
            bindPopupList(recyclerView, type, dutiesList, popupWindow, tv_type, search_edt, ll_empty);
        }
    }

    /**
     * Freezes every form EditText through disableEditing, then hides the keyboard from the window
     * of the given view. It runs before a picker opens and when the first tab is selected.
     */
    private void closeInputAndFreeze(View view) {
        disableEditing();

        InputMethodManager imm = (InputMethodManager) APPApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The InputMethodManager comes from the application instance; the view supplies only the
     * window token.
     */
    private void hideKeyboard(View view) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) APPApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * For each of the eight free-text fields, installs a text watcher that copies the text into
     * its string field. It also installs a focus listener that shows the clear icon only while the
     * field is focused and non-empty. For verType "2" this runs after fillFields, so text set
     * there does not pass through the watchers. Later setText calls, such as the clear icons', do
     * pass through them.
     */
    private void bindEditWatchers() {
        etDiploma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s + "" turns the CharSequence into a String. The field is rewritten on every
                // change, so it always matches the text shown.
                diploma = s + "";
                int len = diploma.length();
                if (TextUtils.isEmpty(diploma)) {
                    ivDiploma.setVisibility(View.GONE);
                } else {
                    ivDiploma.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDiploma.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // loadIntroduce starts etDiploma with its cursor hidden; focusing or tapping the
                // field turns the cursor back on. The other seven fields do not change their
                // cursor.
                if (hasFocus) {
                    //获取焦点
                    etDiploma.setCursorVisible(true);
                    if (TextUtils.isEmpty(diploma)) {
                        ivDiploma.setVisibility(View.GONE);
                    } else {
                        ivDiploma.setVisibility(View.VISIBLE);
                    }
                } else {
                    //失去焦点
                    ivDiploma.setVisibility(View.GONE);
                }
            }
        });

        etDiploma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etDiploma.setCursorVisible(true);
            }
        });
        // Same pattern for the direction field, mirrored into major.
        etDirection.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                major = s + "";
                int len = major.length();
                if (TextUtils.isEmpty(major)) {
                    ivDirection.setVisibility(View.GONE);
                } else {
                    ivDirection.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDirection.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点
                    if (TextUtils.isEmpty(major)) {
                        ivDirection.setVisibility(View.GONE);
                    } else {
                        ivDirection.setVisibility(View.VISIBLE);
                    }
                } else {
                    //失去焦点
                    ivDirection.setVisibility(View.GONE);
                }
            }
        });
        // etDuty mirrors into society, not into dutyName, which only the duty picker sets.
        etDuty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                society = s + "";
                int len = society.length();
                if (TextUtils.isEmpty(society)) {
                    ivDuty.setVisibility(View.GONE);
                } else {
                    ivDuty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDuty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点
                    if (TextUtils.isEmpty(society)) {
                        ivDuty.setVisibility(View.GONE);
                    } else {
                        ivDuty.setVisibility(View.VISIBLE);
                    }
                } else {
                    //失去焦点
                    ivDuty.setVisibility(View.GONE);
                }
            }
        });
        // Same pattern for etSpeciality, mirrored into skill.
        etSpeciality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                skill = s + "";
                int len = skill.length();
                if (TextUtils.isEmpty(skill)) {
                    ivSpeciality.setVisibility(View.GONE);
                } else {
                    ivSpeciality.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSpeciality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点
                    if (TextUtils.isEmpty(skill)) {
                        ivSpeciality.setVisibility(View.GONE);
                    } else {
                        ivSpeciality.setVisibility(View.VISIBLE);
                    }
                } else {
                    //失去焦点
                    ivSpeciality.setVisibility(View.GONE);
                }
            }
        });
        // Same pattern for etAchievement, mirrored into fruit.
        etAchievement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fruit = s + "";
                int len = fruit.length();
                if (TextUtils.isEmpty(fruit)) {
                    ivAchievement.setVisibility(View.GONE);
                } else {
                    ivAchievement.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etAchievement.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点
                    if (TextUtils.isEmpty(fruit)) {
                        ivAchievement.setVisibility(View.GONE);
                    } else {
                        ivAchievement.setVisibility(View.VISIBLE);
                    }
                } else {
                    //失去焦点
                    ivAchievement.setVisibility(View.GONE);
                }
            }
        });

        // Same pattern for etWork, mirrored into writings.
        etWork.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                writings = s + "";
                int len = writings.length();
                if (TextUtils.isEmpty(writings)) {
                    ivWork.setVisibility(View.GONE);
                } else {
                    ivWork.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etWork.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点
                    if (TextUtils.isEmpty(writings)) {
                        ivWork.setVisibility(View.GONE);
                    } else {
                        ivWork.setVisibility(View.VISIBLE);
                    }
                } else {
                    //失去焦点
                    ivWork.setVisibility(View.GONE);
                }
            }
        });

        // Same pattern for etExperience, mirrored into experience.
        etExperience.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                experience = s + "";
                int len = experience.length();
                if (TextUtils.isEmpty(experience)) {
                    ivExperience.setVisibility(View.GONE);
                } else {
                    ivExperience.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etExperience.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点
                    if (TextUtils.isEmpty(experience)) {
                        ivExperience.setVisibility(View.GONE);
                    } else {
                        ivExperience.setVisibility(View.VISIBLE);
                    }
                } else {
                    //失去焦点
                    ivExperience.setVisibility(View.GONE);
                }
            }
        });

        // Same pattern for etIntroduce, mirrored into synopsis.
        etIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                synopsis = s + "";
                int len = synopsis.length();
                if (TextUtils.isEmpty(synopsis)) {
                    ivIntroduce.setVisibility(View.GONE);
                } else {
                    ivIntroduce.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点
                    if (TextUtils.isEmpty(synopsis)) {
                        ivIntroduce.setVisibility(View.GONE);
                    } else {
                        ivIntroduce.setVisibility(View.VISIBLE);
                    }
                } else {
                    //失去焦点
                    ivIntroduce.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Registers the retry action for the network-error view, then starts the first load; a retry
     * runs the same loadIntroduce.
     */
    @Override
    protected void init() {

        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadIntroduce();
            }
        });
        loadIntroduce();

    }

    /**
     * Requests the current account's introduction and switches the screen by the reply. Status "0"
     * with a bean sets verType and shows either the tabs ("0", "1") or the form. For "2"
     * (rejected) the form is prefilled from zsBean; for "3" (new) only the user's name and account
     * are filled. Status "1" shows the empty state, and any other status shows the network error.
     * Status "0" with a null bean, or a verType outside "0" to "3", leaves the screen as it was.
     */
    private void loadIntroduce() {
        HashMap<String, Object> params = new HashMap<>();
        String account = UserUtils.getAccount();
        params.put("account", account);

        IntroduceInfoTask introduceInfoTask = new IntroduceInfoTask(context, params);
        introduceInfoTask.execute(new Action2<XEQuerySinglePersonIntroduceBean, String>() {
            @Override
            public void call(XEQuerySinglePersonIntroduceBean bean, String status) {
                // The reply may arrive after the activity has started finishing; in that case no
                // views are touched.
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(status, "0")) {
                    if (bean != null) {
                        verType = bean.getVerType();
                        introduceBean = bean;
                        // 0：正式版，1：待审核版，2：驳回版
                        if (verType.equals("0")) {
                            flLoading.setVisibility(View.GONE);
                            llRoot.setVisibility(View.GONE);
                            llRoot2.setVisibility(View.VISIBLE);

                            zsBean = introduceBean.getZS();
                            shBean = introduceBean.getSH();
                            // Without both versions the tabs are not built and llRoot2 stays
                            // empty.
                            if (zsBean != null && shBean != null) {
                                setupPages();
                            }
                        } else if (verType.equals("1")) {
                            flLoading.setVisibility(View.GONE);
                            llRoot.setVisibility(View.GONE);
                            llRoot2.setVisibility(View.VISIBLE);

                            zsBean = introduceBean.getZS();
                            shBean = introduceBean.getSH();
                            if (zsBean != null && shBean != null) {
                                setupPages();
                            }
                        } else if (verType.equals("2")) {
                            flLoading.setVisibility(View.GONE);
                            llRoot.setVisibility(View.VISIBLE);
                            llRoot2.setVisibility(View.GONE);

                            // The job number and name rows hide their arrows; onClick has no case
                            // for these two rows.
                            xdJobno.setArrowVisible(View.GONE);
                            xdName.setArrowVisible(View.GONE);

                            // The dictionary is requested at once so the four pickers can open on
                            // their first tap once the reply has arrived.
                            loadDictionary("degree,title,duties");

                            zsBean = introduceBean.getZS();
                            if (zsBean != null) {
                                // Prefills codes, names, text and photo from the formal version; a
                                // null zsBean leaves the form blank.
                                fillFields(zsBean);
                            }
                            bindEditWatchers();

                            //默认光标不可见
                            etDiploma.setCursorVisible(false);
                        } else if (verType.equals("3")) {
                            flLoading.setVisibility(View.GONE);
                            llRoot.setVisibility(View.VISIBLE);
                            llRoot2.setVisibility(View.GONE);

                            xdJobno.setArrowVisible(View.GONE);
                            xdName.setArrowVisible(View.GONE);
                            xdName.setMessage(UserUtils.getUserName());
                            xdJobno.setMessage(UserUtils.getAccount());


                            loadDictionary("degree,title,duties");

                            bindEditWatchers();
                            // The watchers are already bound here, so clearing etDiploma also
                            // resets diploma to "".
                            etDiploma.setText("");
                            //默认光标不可见
                            etDiploma.setCursorVisible(false);
                        }
                    }
                } else if (TextUtils.equals(status, "1")) {
                    showEmptyState(true);
                } else {
                    showNetError(true);
                }
            }
        });
    }

    //按关键字过滤弹框列表
    private void filterPopupList(String keyword, RecyclerView recyclerView, int type, ArrayList<LiveStateBean> list, PopupWindow popupWindow, TextView title, EditText search_edt, LinearLayout ll_empty) {
        // Filters by case-sensitive substring: keyword "ab" keeps "xaby" but not "AB". An empty
        // keyword rebinds the full list. When no name matches, the list is hidden and ll_empty is
        // shown without rebinding, so the previous adapter stays behind the empty view.
        if (keyword.length() > 0) {
            ArrayList<LiveStateBean> array = new ArrayList<>();
            array.clear();
            for (int i = 0; i < list.size(); i++) {
                LiveStateBean enumBean = list.get(i);

                //判断名称中是否包含关键字
                try {
                    // An item whose name is null throws here and is skipped, and the loop carries
                    // on with the rest.
                    if (enumBean.getName().contains(keyword)) {
                        array.add(enumBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (array.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
                bindPopupList(recyclerView, type, array, popupWindow, title, search_edt, ll_empty);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
            bindPopupList(recyclerView, type, list, popupWindow, title, search_edt, ll_empty);
        }
    }


    /**
     * With true, shows the loading frame in its empty-data mode and hides both content roots. With
     * false, it hides the frame and makes both roots visible. This class only ever passes true.
     */
    private void showEmptyState(boolean show) {
        if (flLoading != null) {
            flLoading.setDataEmptyVisible(show);
            flLoading.setVisibility(show ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(show ? View.GONE : View.VISIBLE);
            llRoot2.setVisibility(show ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Same switch as showEmptyState but for the network-error mode, whose retry tap calls
     * loadIntroduce again.
     */
    private void showNetError(boolean show) {
        if (flLoading != null) {
            flLoading.setNetErrorVisible(show);
            flLoading.setVisibility(show ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(show ? View.GONE : View.VISIBLE);
            llRoot2.setVisibility(show ? View.GONE : View.VISIBLE);
        }

    }

    private void showToast(String msg) {
        ToastUtils.show(msg);

    }

    /**
     * Called from closeInputAndFreeze and before the gallery opens; enableEditing restores
     * focusability.
     */
    private void disableEditing() {
        // 输入框都不可用编辑
        etDiploma.setFocusable(false);//设置输入框不可聚焦，即失去焦点和光标
        etDiploma.setFocusableInTouchMode(false);//设置输入框不可触摸聚焦，即失去焦点
        etDirection.setFocusable(false);//设置输入框不可聚焦，即失去焦点和光标
        etDirection.setFocusableInTouchMode(false);//设置输入框不可触摸聚焦，即失去焦点
        etDuty.setFocusable(false);//设置输入框不可聚焦，即失去焦点和光标
        etDuty.setFocusableInTouchMode(false);//设置输入框不可触摸聚焦，即失去焦点
        etSpeciality.setFocusable(false);//设置输入框不可聚焦，即失去焦点和光标
        etSpeciality.setFocusableInTouchMode(false);//设置输入框不可触摸聚焦，即失去焦点
        etAchievement.setFocusable(false);//设置输入框不可聚焦，即失去焦点和光标
        etAchievement.setFocusableInTouchMode(false);//设置输入框不可触摸聚焦，即失去焦点
        etWork.setFocusable(false);//设置输入框不可聚焦，即失去焦点和光标
        etWork.setFocusableInTouchMode(false);//设置输入框不可触摸聚焦，即失去焦点
        etExperience.setFocusable(false);//设置输入框不可聚焦，即失去焦点和光标
        etExperience.setFocusableInTouchMode(false);//设置输入框不可触摸聚焦，即失去焦点
        etIntroduce.setFocusable(false);//设置输入框不可聚焦，即失去焦点和光标
        etIntroduce.setFocusableInTouchMode(false);//设置输入框不可触摸聚焦，即失去焦点
    }

    /**
     * Copies the formal version into views and fields, replacing each null with "", so none of
     * these fields becomes null here.
     */
    private void fillFields(XEQuerySinglePersonIntroduceBean.ZSBean zsBean) {
        // verId is set only here, so a new introduction (verType "3") keeps it as "" and
        // confirmSave does not send it.
        verId = zsBean.getId() == null ? "" : zsBean.getId();
        xdJobno.setMessage(zsBean.getJobno() == null ? "" : zsBean.getJobno());
        xdName.setMessage(zsBean.getName() == null ? "" : zsBean.getName());
        xdEduName.setMessage(zsBean.getEduName() == null ? "" : zsBean.getEduName());
        eduCode = zsBean.getEduCode() == null ? "" : zsBean.getEduCode();
        eduName = zsBean.getEduName() == null ? "" : zsBean.getEduName();
        xdMtitleName.setMessage(zsBean.getMtitleName() == null ? "" : zsBean.getMtitleName());
        mtitleCode = zsBean.getMtitleCode() == null ? "" : zsBean.getMtitleCode();
        mtitleName = zsBean.getMtitleName() == null ? "" : zsBean.getMtitleName();
        xdEtitleName.setMessage(zsBean.getEtitleName() == null ? "" : zsBean.getEtitleName());
        etitleCode = zsBean.getEtitleCode() == null ? "" : zsBean.getEtitleCode();
        etitleName = zsBean.getEtitleName() == null ? "" : zsBean.getEtitleName();
        xdDutyName.setMessage(zsBean.getDutyName() == null ? "" : zsBean.getDutyName());
        dutyCode = zsBean.getDutyCode() == null ? "" : zsBean.getDutyCode();
        dutyName = zsBean.getDutyName() == null ? "" : zsBean.getDutyName();

        etDiploma.setText(zsBean.getDiploma() == null ? "" : zsBean.getDiploma());
        diploma = zsBean.getDiploma() == null ? "" : zsBean.getDiploma();
        etDirection.setText(zsBean.getMajor() == null ? "" : zsBean.getMajor());
        major = zsBean.getMajor() == null ? "" : zsBean.getMajor();
        etDuty.setText(zsBean.getSociety() == null ? "" : zsBean.getSociety());
        society = zsBean.getSociety() == null ? "" : zsBean.getSociety();
        etSpeciality.setText(zsBean.getSkill() == null ? "" : zsBean.getSkill());
        skill = zsBean.getSkill() == null ? "" : zsBean.getSkill();
        etAchievement.setText(zsBean.getFruit() == null ? "" : zsBean.getFruit());
        fruit = zsBean.getFruit() == null ? "" : zsBean.getFruit();
        etWork.setText(zsBean.getWritings() == null ? "" : zsBean.getWritings());
        writings = zsBean.getWritings() == null ? "" : zsBean.getWritings();
        etExperience.setText(zsBean.getExperience() == null ? "" : zsBean.getExperience());
        experience = zsBean.getExperience() == null ? "" : zsBean.getExperience();
        etIntroduce.setText(zsBean.getSynopsis() == null ? "" : zsBean.getSynopsis());
        synopsis = zsBean.getSynopsis() == null ? "" : zsBean.getSynopsis();

        //加载头像
        if (zsBean.getFphoto() != null) {
            // A non-null fphoto is loaded with Glide's disk and memory caches off, so it is
            // fetched fresh each time; the default icon shows while loading and on error.
            // photoState stays "0", so saving without a new photo resends this same address.
            photoUrl = zsBean.getFphoto();
            Uri uri = Uri.parse(photoUrl);
            GlideApp.with(APPApplication.getInstance())
                    .load(uri)
                    .placeholder(R.drawable.ic_person_default)
                    .error(R.drawable.ic_person_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(ivPersonIcon);
            ivDie.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses disableEditing. It is called by showPicker, loadDictionary and after a gallery
     * result.
     */
    private void enableEditing() {
        // 输入框都可用编辑
        etDiploma.setFocusable(true);//设置输入框可聚焦，即获得焦点和光标
        etDiploma.setFocusableInTouchMode(true);//设置输入框可触摸聚焦，即获得焦点
        etDirection.setFocusable(true);//设置输入框可聚焦，即获得焦点和光标
        etDirection.setFocusableInTouchMode(true);//设置输入框可触摸聚焦，即获得焦点
        etDuty.setFocusable(true);//设置输入框可聚焦，即获得焦点和光标
        etDuty.setFocusableInTouchMode(true);//设置输入框可触摸聚焦，即获得焦点
        etSpeciality.setFocusable(true);//设置输入框可聚焦，即获得焦点和光标
        etSpeciality.setFocusableInTouchMode(true);//设置输入框可触摸聚焦，即获得焦点
        etAchievement.setFocusable(true);//设置输入框可聚焦，即获得焦点和光标
        etAchievement.setFocusableInTouchMode(true);//设置输入框可触摸聚焦，即获得焦点
        etWork.setFocusable(true);//设置输入框可聚焦，即获得焦点和光标
        etWork.setFocusableInTouchMode(true);//设置输入框可触摸聚焦，即获得焦点
        etExperience.setFocusable(true);//设置输入框可聚焦，即获得焦点和光标
        etExperience.setFocusableInTouchMode(true);//设置输入框可触摸聚焦，即获得焦点
        etIntroduce.setFocusable(true);//设置输入框可聚焦，即获得焦点和光标
        etIntroduce.setFocusableInTouchMode(true);//设置输入框可触摸聚焦，即获得焦点
    }


    /**
     * Opens a full-screen popup listing the dictionary for a picker type (7 to 10). Typing in
     * search_edt refilters on every change and toggles the clear icon; tv_close or a release
     * outside root_ll dismisses the popup. The form fields are re-enabled first, undoing the
     * freeze that onClick applied just before.
     */
    private void showPicker(final int type) {
        enableEditing();
        keyword = "";
        View view = LayoutInflater.from(APPApplication.getInstance()).inflate(R.layout.popup_xe_single_person_introduce_picker, null);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Passing focusable true lets search_edt take keyboard input inside the popup.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView title = view.findViewById(R.id.title);
        EditText search_edt = view.findViewById(R.id.search_edt);
        ImageView iv_search_clear = view.findViewById(R.id.iv_search_clear);//清除按钮
        TextView tv_type = view.findViewById(R.id.tv_type);
        LinearLayout ll_empty = view.findViewById(R.id.ll_empty);

        iv_search_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search_edt.setText("");
                keyword = "";
            }
        });
        search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters again from the full list for the type, so deleting
                // characters widens the result again.
                keyword = s + "";
                if (type == 7) {
                    filterPopupList(keyword, recyclerView, type, degreeList, popupWindow, tv_type, search_edt, ll_empty);
                } else if (type == 8) {
                    filterPopupList(keyword, recyclerView, type, titleList, popupWindow, tv_type, search_edt, ll_empty);
                } else if (type == 9) {
                    filterPopupList(keyword, recyclerView, type, etitleList, popupWindow, tv_type, search_edt, ll_empty);
                } else if (type == 10) {
                    filterPopupList(keyword, recyclerView, type, dutiesList, popupWindow, tv_type, search_edt, ll_empty);
                }

                if (TextUtils.isEmpty(keyword)) {
                    iv_search_clear.setVisibility(View.GONE);
                } else {
                    iv_search_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Closing without choosing leaves the stored name and code as they were.
        View tv_close = view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏键盘
                hideKeyboard(search_edt);
                popupWindow.dismiss();
                hideKeyboard(search_edt);
            }
        });

        initPopupList(recyclerView, title, type, popupWindow, tv_type, search_edt, ll_empty);

        // Compares the release point with root_ll's bounds, and a release outside them closes the
        // popup. Returning true consumes every touch on the background view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                LinearLayout lan = view.findViewById(R.id.root_ll);
                int height = lan.getBottom();
                int top = lan.getTop();
                int left = lan.getLeft();
                int right = lan.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                //点击内容区域以外时关闭弹框
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: with root_ll spanning x 40 to 680, a release at x 20 closes the
                    // popup whatever y is.
                    if ((y > height || y < top) || (x < left || x > right)) {
                        //隐藏键盘
                        hideKeyboard(search_edt);
                        popupWindow.dismiss();
                        hideKeyboard(search_edt);
                    }
                }
                return true;
            }
        });
        popupWindow.setOutsideTouchable(true);
        // 0x80000000 is black at alpha 128 of 255, a half-transparent dim behind the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        // etDiploma only supplies the window token; Gravity.CENTER with zero offsets centres the
        // popup in that window.
        popupWindow.showAtLocation(etDiploma, Gravity.CENTER, 0, 0);
    }

    /**
     * One handler for all bound clicks. Clear icons reset a text field, picker rows open their
     * popup or fetch the dictionary, the photo opens the gallery, tv_save saves and iv_die removes
     * the photo.
     */
    @OnClick({R.id.iv_title_back, R.id.xd_duty_name, R.id.xd_mtitle_name, R.id.xd_edu_name,
            R.id.xd_etitle_name, R.id.iv_diploma, R.id.iv_direction, R.id.iv_duty, R.id.iv_speciality,
            R.id.iv_achievement, R.id.iv_work, R.id.iv_experience, R.id.iv_introduce, R.id.iv_person_icon,
            R.id.tv_save, R.id.iv_die})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_introduce:
                // Each clear icon resets the string field as well as the view, so the field is ""
                // even if the watchers are not yet bound.
                synopsis = "";
                etIntroduce.setText("");
                break;
            case R.id.iv_experience:
                experience = "";
                etExperience.setText("");
                break;
            case R.id.iv_work:
                writings = "";
                etWork.setText("");
                break;
            case R.id.iv_achievement:
                fruit = "";
                etAchievement.setText("");
                break;
            case R.id.iv_speciality:
                skill = "";
                etSpeciality.setText("");
                break;
            case R.id.iv_duty:
                society = "";
                etDuty.setText("");
                break;
            case R.id.iv_direction:
                major = "";
                etDirection.setText("");
                break;
            case R.id.iv_diploma:
                diploma = "";
                etDiploma.setText("");
                break;
            case R.id.xd_edu_name:
                closeInputAndFreeze(xdEduName);
                // While the list is still empty the tap only requests the dictionary; the picker
                // opens on a later tap once the reply has filled the list.
                if (degreeList.size() > 0) {
                    showPicker(7);
                } else {
                    loadDictionary("degree,title,duties");
                }
                break;
            case R.id.xd_mtitle_name:
                closeInputAndFreeze(xdMtitleName);
                if (titleList.size() > 0) {
                    showPicker(8);
                } else {
                    loadDictionary("degree,title,duties");
                }
                break;
            case R.id.xd_etitle_name:
                closeInputAndFreeze(xdEtitleName);
                if (etitleList.size() > 0) {
                    showPicker(9);
                } else {
                    loadDictionary("degree,title,duties");
                }
                break;
            case R.id.xd_duty_name:
                closeInputAndFreeze(xdDutyName);
                if (dutiesList.size() > 0) {
                    showPicker(10);
                } else {
                    loadDictionary("degree,title,duties");
                }
                break;
            case R.id.iv_person_icon:
                // Form fields stay frozen while the gallery is open; both outcomes of request code
                // 1 re-enable them.
                disableEditing();
                //选择本地图片
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                // ACTION_PICK on the external image collection opens the gallery; the choice comes
                // back in onActivityResult with request code 1.
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_save:
                // An unchanged photo saves straight away with the current photoUrl; a new photo
                // must upload first so that its address is known.
                if (photoState.equals("0")) {
                    confirmSave();
                } else {
                    uploadPhoto();
                }
                break;
            case R.id.iv_die:
                //删除工作照
                new ConfirmDialog(context, 1)
                        .setTitle("提示")
                        .setMessage("确定删除工作照")
                        .onConfirm(new Action0() {
                            @Override
                            public void call() {
                                // Resetting photoState means the next save skips the upload and
                                // sends fphoto as "".
                                photoState = "0";
                                ivPersonIcon.setImageResource(R.drawable.ic_person_default);
                                ivDie.setVisibility(View.GONE);
                                photoUrl = "";
                            }
                        });
                break;
        }
    }

    /**
     * Requests the dictionaries named in types and appends each array to its list; every call in
     * this class passes "degree,title,duties". Both titleList and etitleList receive the "title"
     * array, so the medical and teaching title pickers offer the same entries. A reply that is not
     * valid JSON is logged and leaves the lists as they were.
     */
    public void loadDictionary(String types) {
        enableEditing();
        Map<String, Object> params = new Hashtable<>();
        params.put("types", types);

        XEDictionaryRequest mRequest = new XEDictionaryRequest(context, params);
        mRequest.execute(new Action1<String>() {
            @Override
            public void call(String stream) {
                try {
                    JSONObject jsonObject = new JSONObject(stream);
                    // The TypeToken carries the generic List<LiveStateBean> type into JsonUtils;
                    // optString gives "" for a missing key.
                    Type listType = new TypeToken<List<LiveStateBean>>() {
                    }.getType();
                    ArrayList<LiveStateBean> degree = (ArrayList<LiveStateBean>) JsonUtils.fromJson(jsonObject.optString("degree"), listType);
                    ArrayList<LiveStateBean> title = (ArrayList<LiveStateBean>) JsonUtils.fromJson(jsonObject.optString("title"), listType);
                    ArrayList<LiveStateBean> duties = (ArrayList<LiveStateBean>) JsonUtils.fromJson(jsonObject.optString("duties"), listType);

                    // addAll appends without clearing first, so each successful reply adds its
                    // entries to any already present.
                    degreeList.addAll(degree);
                    titleList.addAll(title);
                    etitleList.addAll(title);
                    dutiesList.addAll(duties);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the crop intent, picks the output mode for the device maker and starts the crop with
     * requestCode. It returns the URI a file result will be read from, which the caller keeps in
     * photoUri.
     */
    public static Uri startCrop(Uri uri, BaseActivity context, int requestCode) {

        String manufacturer = getManufacturer();
        Intent intent = createCropIntent(uri);
        uri = configureCropOutput(uri, manufacturer, intent);

        context.startActivityForResult(intent, requestCode);

        return uri;
    }

    /**
     * Handles the two steps of the photo flow. Code 1 is the gallery pick, which leads to a crop;
     * code 260 is the crop result, which is compressed, shown and marked as changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A cancelled pick only re-enables the fields that were
                // frozen when the gallery opened.
                if (data != null && !("").equals(data) && resultCode == RESULT_OK) {

                    Uri uri = data.getData();
                    String path = ImageLoader.getPathFromUri(context, uri);
                    // Only the file name is checked, with a case-sensitive ".jpg" anywhere in it.
                    // "a.jpg" passes, while "a.JPG" and "a.png" are rejected with a toast.
                    path = ImageLoader.getFileName(path);

                    enableEditing();
                    //检测是否为 jpg 格式
                    if (!path.contains(".jpg")) {
                        ToastUtils.show("只能选择jpg图片");
                    } else {
                        // startCrop returns small.jpg's URI on devices using a file output, and
                        // the picked image's URI otherwise.
                        photoUri = startCrop(uri, context, 260);
                    }
                } else {
                    enableEditing();
                }
                break;
            case 260:
                // A crop that returns no Intent leaves the previous photo and photoState
                // unchanged.
                if (data == null) {
                    return;
                } else {
                    Bundle extras = data.getExtras();
                    //检测是否有输出
                    if (extras != null && extras.getParcelable("data") != null) {
                        // The uncompressed crop bitmap is kept in photoBitmap for uploadPhoto,
                        // which compresses it again. The compressed copy inserted into MediaStore
                        // is used only for display.
                        Bitmap bitmap = extras.getParcelable("data");
                        photoBitmap = bitmap;
                        bitmap = compressBitmap(bitmap);
                        // insertImage returns the new MediaStore entry's URI as a string, which
                        // Glide then loads into the avatar.
                        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null));
                        GlideApp.with(APPApplication.getInstance())
                                .load(uri)
                                .placeholder(R.drawable.ic_person_default)
                                .error(R.drawable.ic_person_default)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(ivPersonIcon);
                        ivDie.setVisibility(View.VISIBLE);
                        // Marking the photo as changed makes tv_save upload it before saving.
                        photoState = "1";
                    } else {
                        // File result: photoUri names the crop output from startCrop. It is
                        // decoded, compressed and replaced by the MediaStore copy, which is then
                        // displayed. An exception thrown before the end of this branch is
                        // swallowed and leaves photoState unchanged.
                        try {
                            //检测是否有输出
                            if (photoUri == null) {
                                return;
                            } else {
                                try {
                                    Uri uri = photoUri;
                                    //1，压缩
                                    Bitmap bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri));
                                    bitmap = compressBitmap(bitmap);
                                    //2，保存
                                    Uri uri1 = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null));
                                    photoUri = uri1;
                                } catch (FileNotFoundException e) {
                                    // If the crop output cannot be opened, photoUri keeps the crop
                                    // URI, and that image is displayed and read again by
                                    // uploadPhoto.
                                    e.printStackTrace();
                                }

                                GlideApp.with(APPApplication.getInstance())
                                        .load(photoUri)
                                        .placeholder(R.drawable.ic_person_default)
                                        .error(R.drawable.ic_person_default)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .into(ivPersonIcon);
                                ivDie.setVisibility(View.VISIBLE);
                                photoState = "1";
                            }

                        } catch (Exception e) {
                        }
                    }
                }
                break;
        }
    }

    /**
     * 保存
     */
    private void confirmSave() {
        // Asks for confirmation, then posts the form. For verType "2" the map gets jobno and name
        // from zsBean, falling back to the signed-in user, plus audiVer and hisVer; for "3" both
        // come from the user. Then come the sixteen code, name and text fields and fphoto,
        // serialized as jsonData and sent with the account through DataRequestTask type "5". Only
        // a non-null result with a non-empty message shows that message and closes the screen;
        // otherwise the form stays open with no feedback.
        new ConfirmDialog(context, 1)
                .setTitle("提示")
                .setMessage("确定保存个人介绍")
                .onConfirm(new Action0() {
                    @Override
                    public void call() {
                        HashMap<String, Object> datamap = new HashMap<>();
                        // Types "0" and "1" add no jobno or name, and the form is only shown for
                        // "2" and "3".
                        if (verType.equals("2")) {
                            //驳回版
                            datamap.put("jobno", zsBean == null || zsBean.getJobno() == null ? UserUtils.getAccount() : zsBean.getJobno());
                            datamap.put("name", zsBean == null || zsBean.getName() == null ? UserUtils.getUserName() : zsBean.getName());
                            datamap.put("audiVer", verId);
                            datamap.put("hisVer", verId);
                        } else if (verType.equals("3")) {
                            //新增
                            datamap.put("jobno", UserUtils.getAccount());
                            datamap.put("name", UserUtils.getUserName());
                        }
                        datamap.put("eduCode", eduCode);
                        datamap.put("eduName", eduName);
                        datamap.put("mtitleCode", mtitleCode);
                        datamap.put("mtitleName", mtitleName);
                        datamap.put("etitleCode", etitleCode);
                        datamap.put("etitleName", etitleName);
                        datamap.put("dutyCode", dutyCode);
                        datamap.put("dutyName", dutyName);
                        datamap.put("diploma", diploma);
                        datamap.put("major", major);
                        datamap.put("society", society);
                        datamap.put("skill", skill);
                        datamap.put("fruit", fruit);
                        datamap.put("writings", writings);
                        datamap.put("experience", experience);
                        datamap.put("synopsis", synopsis);
                        datamap.put("fphoto", photoUrl);

                        String jsonString = JsonUtils.toJson(datamap);
                        HashMap<String, Object> params = new HashMap<>();
                        String account = UserUtils.getAccount();
                        params.put("account", account);
                        // jsonData is left out only when serialization returns an empty string.
                        if (!TextUtils.isEmpty(jsonString)) {
                            params.put("jsonData", jsonString);
                        }

                        DataRequestTask dataRequestTask = new DataRequestTask(context, "5", params);
                        dataRequestTask.request(new Action2<String, String>() {
                            @Override
                            public void call(String result, String message) {
                                if (result != null && !message.equals("")) {

                                    ToastUtils.show(message);
                                    finish();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xe_single_person_introduce;
    }
}
