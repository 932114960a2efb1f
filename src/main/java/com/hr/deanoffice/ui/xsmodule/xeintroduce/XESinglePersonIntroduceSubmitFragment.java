/*
 * Shows a staff member's personal introduction as either a read-only record or an editable form,
 * chosen by the "code" argument, and in edit mode saves it to the server. In edit mode, text
 * watchers copy each EditText into a String field, list pickers in a full-screen popup fill
 * code/name pairs from dictionary lists fetched over the network, and a gallery-then-crop flow
 * produces a compressed work photo. Submitting either sends the form at once or first uploads the
 * new photo and sends the form from the upload callback. The photoState, photoUri, photoBitmap and
 * photoUrl fields carry the photo between these steps, so their order of assignment matters.
 */
package com.hr.deanoffice.ui.xsmodule.xeintroduce;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.LiveStateBean;
import com.hr.deanoffice.bean.XEQuerySinglePersonIntroduceBean;
import com.hr.deanoffice.config.path.PathConfig;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.chat.util.ImageCompressor;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.chat.util.UploadHelper;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.DataRequestTask;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitItemLayout;
import com.hr.deanoffice.utils.UserUtils;
import com.zhihu.matisse.GlideApp;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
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

public class XESinglePersonIntroduceSubmitFragment extends BaseFragment {
    @BindView(R.id.iv_person_icon)
    ImageView ivPersonIcon;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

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
    @BindView(R.id.iv_die)
    ImageView ivDie;
    private String eduCode = "";
    private String mtitleCode = "";
    private String etitleCode = "";
    private String dutyCode = "";
    private String eduName = "";
    private String mtitleName = "";
    private String etitleName = "";
    private String dutyName = "";
    @BindView(R.id.xd_jobno)
    XDFollowVisitItemLayout xdJobno;
    @BindView(R.id.xd_name)
    XDFollowVisitItemLayout xdName;
    @BindView(R.id.xd_edu_name)
    XDFollowVisitItemLayout xdEduName;
    @BindView(R.id.xd_mtitle_name)
    XDFollowVisitItemLayout xdMtitleName;
    @BindView(R.id.xd_etitle_name)
    XDFollowVisitItemLayout xdEtitleName;
    @BindView(R.id.xd_duty_name)
    XDFollowVisitItemLayout xdDutyName;

    private String diploma = "";
    private String major = "";
    private String society = "";
    private String skill = "";
    private String fruit = "";
    private String writings = "";
    private String experience = "";
    private String synopsis = "";
    private ArrayList<LiveStateBean> degreeList = new ArrayList<>();
    private ArrayList<LiveStateBean> titleList = new ArrayList<>();
    private ArrayList<LiveStateBean> etitleList = new ArrayList<>();
    private ArrayList<LiveStateBean> dutyList = new ArrayList<>();
    private Uri photoUri;
    private Bitmap photoBitmap;
    private String manufacturer = Build.MANUFACTURER;
    private String photoUrl = "";
    private String mode;
    private String searchKeyword = "";
    private String photoState = "0";
    private XEQuerySinglePersonIntroduceBean.SHBean shBean;
    private XEQuerySinglePersonIntroduceBean.ZSBean zsBean;

    public XESinglePersonIntroduceSubmitFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the display values and both beans into the argument Bundle, which initView reads back
     * by the same keys; both beans go in as Serializable, so both bean classes must stay
     * Serializable.
     */
    public static XESinglePersonIntroduceSubmitFragment newInstance(String name, String code, XEQuerySinglePersonIntroduceBean.ZSBean zsBean, XEQuerySinglePersonIntroduceBean.SHBean shBean) {
        XESinglePersonIntroduceSubmitFragment fragment = new XESinglePersonIntroduceSubmitFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("code", code);
        args.putSerializable("zsBean", zsBean);
        args.putSerializable("shBean", shBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xe_single_person_introduce_submit;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The arguments must carry a non-null "code"; mode is compared with equals everywhere, so
        // a missing value would fail here, and any value other than "0" or "1" leaves the form
        // unfilled with no handlers guarded for it.
        mode = getArguments().getString("code");
        zsBean = (XEQuerySinglePersonIntroduceBean.ZSBean) getArguments().getSerializable("zsBean");
        shBean = (XEQuerySinglePersonIntroduceBean.SHBean) getArguments().getSerializable("shBean");

        // Mode "0" locks every text field before filling it from zsBean, so the values show but
        // cannot be edited and the submit button keeps its layout visibility.
        if (mode.equals("0")) {
            disableEditing();
            fillZsForm();
        } else if (mode.equals("1")) {
            // The order here matters: the watchers are bound before fillShForm so that its setText
            // calls also copy the loaded values into the String fields, and the clear icons that
            // those watchers turn visible are then hidden, because no field has focus yet.
            tvSubmit.setVisibility(View.VISIBLE);
            loadDictData("degree,title,duties");
            bindTextWatchers();
            fillShForm();
            hideClearIcons();
        }
    }

    /**
     * Hides every per-field clear icon; the focus listeners show them again only for the focused
     * field when it holds text.
     */
    private void hideClearIcons() {
        ivDiploma.setVisibility(View.GONE);
        ivDiploma.setVisibility(View.GONE);
        ivDirection.setVisibility(View.GONE);
        ivDuty.setVisibility(View.GONE);
        ivSpeciality.setVisibility(View.GONE);
        ivAchievement.setVisibility(View.GONE);
        ivWork.setVisibility(View.GONE);
        ivExperience.setVisibility(View.GONE);
        ivIntroduce.setVisibility(View.GONE);
    }

    /**
     * Turning off both focus flags stops the EditTexts from taking focus or opening the keyboard;
     * it is used for read-only mode and while a picker or the gallery is in front.
     */
    private void disableEditing() {
        etDiploma.setFocusable(false);
        etDiploma.setFocusableInTouchMode(false);
        etDirection.setFocusable(false);
        etDirection.setFocusableInTouchMode(false);
        etDuty.setFocusable(false);
        etDuty.setFocusableInTouchMode(false);
        etSpeciality.setFocusable(false);
        etSpeciality.setFocusableInTouchMode(false);
        etAchievement.setFocusable(false);
        etAchievement.setFocusableInTouchMode(false);
        etWork.setFocusable(false);
        etWork.setFocusableInTouchMode(false);
        etExperience.setFocusable(false);
        etExperience.setFocusableInTouchMode(false);
        etIntroduce.setFocusable(false);
        etIntroduce.setFocusableInTouchMode(false);
    }

    /**
     * Restores focus on all eight text fields; showPickerPopup, loadDictData and both exits of the
     * gallery result call it, so fields locked by hideInputAndLock or the photo click become
     * editable again.
     */
    private void enableEditing() {
        etDiploma.setFocusable(true);
        etDiploma.setFocusableInTouchMode(true);
        etDirection.setFocusable(true);
        etDirection.setFocusableInTouchMode(true);
        etDuty.setFocusable(true);
        etDuty.setFocusableInTouchMode(true);
        etSpeciality.setFocusable(true);
        etSpeciality.setFocusableInTouchMode(true);
        etAchievement.setFocusable(true);
        etAchievement.setFocusableInTouchMode(true);
        etWork.setFocusable(true);
        etWork.setFocusableInTouchMode(true);
        etExperience.setFocusable(true);
        etExperience.setFocusableInTouchMode(true);
        etIntroduce.setFocusable(true);
        etIntroduce.setFocusableInTouchMode(true);

    }

    /**
     * Gives each of the eight text fields the same pair of listeners: a TextWatcher that mirrors
     * the text into the matching String field that submitForm sends, and a focus listener that
     * shows the clear icon only while that field is focused and non-empty.
     */
    private void bindTextWatchers() {
        final TextWatcher textWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The mirrored field is what submitForm sends, so it must track every edit,
                // including text set by code in fillShForm and the clear-icon handler.
                diploma = s + "";
                s.length();
                if (TextUtils.isEmpty(diploma)) {
                    ivDiploma.setVisibility(View.GONE);
                } else {
                    ivDiploma.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etDiploma.addTextChangedListener(textWatcher1);
        // On focus the icon follows the stored text, on blur it is always hidden, so at most the
        // focused field shows its clear icon.
        etDiploma.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(diploma)) {
                        ivDiploma.setVisibility(View.GONE);
                    } else {
                        ivDiploma.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivDiploma.setVisibility(View.GONE);
                }
            }
        });
        final TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same pattern as the diploma field: the direction EditText is stored in major and
                // controls ivDirection.
                major = s + "";
                s.length();
                if (TextUtils.isEmpty(major)) {
                    ivDirection.setVisibility(View.GONE);
                } else {
                    ivDirection.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etDirection.addTextChangedListener(textWatcher2);
        etDirection.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(major)) {
                        ivDirection.setVisibility(View.GONE);
                    } else {
                        ivDirection.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivDirection.setVisibility(View.GONE);
                }
            }
        });
        final TextWatcher textWatcher3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The duty EditText is stored in society, not in dutyCode or dutyName, which come
                // from the duty picker.
                society = s + "";
                s.length();
                if (TextUtils.isEmpty(society)) {
                    ivDuty.setVisibility(View.GONE);
                } else {
                    ivDuty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etDuty.addTextChangedListener(textWatcher3);
        etDuty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(society)) {
                        ivDuty.setVisibility(View.GONE);
                    } else {
                        ivDuty.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivDuty.setVisibility(View.GONE);
                }
            }
        });
        final TextWatcher textWatcher4 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The speciality EditText is stored in skill and controls ivSpeciality.
                skill = s + "";
                s.length();
                if (TextUtils.isEmpty(skill)) {
                    ivSpeciality.setVisibility(View.GONE);
                } else {
                    ivSpeciality.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etSpeciality.addTextChangedListener(textWatcher4);
        etSpeciality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(skill)) {
                        ivSpeciality.setVisibility(View.GONE);
                    } else {
                        ivSpeciality.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivSpeciality.setVisibility(View.GONE);
                }
            }
        });
        final TextWatcher textWatcher5 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The achievement EditText is stored in fruit and controls ivAchievement.
                fruit = s + "";
                s.length();
                if (TextUtils.isEmpty(fruit)) {
                    ivAchievement.setVisibility(View.GONE);
                } else {
                    ivAchievement.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etAchievement.addTextChangedListener(textWatcher5);
        etAchievement.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(fruit)) {
                        ivAchievement.setVisibility(View.GONE);
                    } else {
                        ivAchievement.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivAchievement.setVisibility(View.GONE);
                }
            }
        });
        final TextWatcher textWatcher6 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The work EditText is stored in writings and controls ivWork.
                writings = s + "";
                s.length();
                if (TextUtils.isEmpty(writings)) {
                    ivWork.setVisibility(View.GONE);
                } else {
                    ivWork.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etWork.addTextChangedListener(textWatcher6);
        etWork.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(writings)) {
                        ivWork.setVisibility(View.GONE);
                    } else {
                        ivWork.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivWork.setVisibility(View.GONE);
                }
            }
        });
        final TextWatcher textWatcher7 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The experience EditText keeps its own name for the stored field and controls
                // ivExperience.
                experience = s + "";
                s.length();
                if (TextUtils.isEmpty(experience)) {
                    ivExperience.setVisibility(View.GONE);
                } else {
                    ivExperience.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etExperience.addTextChangedListener(textWatcher7);
        etExperience.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(experience)) {
                        ivExperience.setVisibility(View.GONE);
                    } else {
                        ivExperience.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivExperience.setVisibility(View.GONE);
                }
            }
        });
        final TextWatcher textWatcher8 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The introduce EditText is stored in synopsis and controls ivIntroduce.
                synopsis = s + "";
                s.length();
                if (TextUtils.isEmpty(synopsis)) {
                    ivIntroduce.setVisibility(View.GONE);
                } else {
                    ivIntroduce.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etIntroduce.addTextChangedListener(textWatcher8);
        etIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(synopsis)) {
                        ivIntroduce.setVisibility(View.GONE);
                    } else {
                        ivIntroduce.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivIntroduce.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({
            R.id.xd_edu_name,
            R.id.xd_mtitle_name,
            R.id.xd_etitle_name,
            R.id.xd_duty_name,
            R.id.iv_diploma,
            R.id.iv_direction,
            R.id.iv_duty,
            R.id.iv_speciality,
            R.id.iv_achievement,
            R.id.iv_work,
            R.id.iv_experience,
            R.id.iv_introduce,
            R.id.iv_person_icon,
            R.id.tv_submit,
            R.id.iv_die})
    public void onClick(View v) {
        // Every branch except the photo-delete one acts only in mode "1", so the read-only form
        // ignores taps on pickers, clear icons, the photo and submit.
        switch (v.getId()) {
            // Each picker row hides the keyboard and locks the text fields, then opens the popup
            // if its list already holds entries; if the list is still empty it only requests the
            // dictionary again, so the user must tap a second time once the data has arrived.
            case R.id.xd_edu_name:
                if (mode.equals("1")) {
                    hideInputAndLock(xdDutyName);
                    if (degreeList.size() > 0) {
                        // Picker types are plain ints shared with setupPicker, bindPickerList and
                        // the search watcher: 7 education, 8 medical title, 9 teaching title, 10
                        // duty.
                        showPickerPopup(7);
                    } else {
                        loadDictData("degree,title,duties");
                    }
                }
                break;
            case R.id.xd_mtitle_name:
                hideInputAndLock(xdMtitleName);
                if (mode.equals("1")) {
                    if (titleList.size() > 0) {
                        showPickerPopup(8);
                    } else {
                        loadDictData("degree,title,duties");
                    }
                }
                break;
            case R.id.xd_etitle_name:
                hideInputAndLock(xdEtitleName);
                if (mode.equals("1")) {
                    if (etitleList.size() > 0) {
                        showPickerPopup(9);
                    } else {
                        loadDictData("degree,title,duties");
                    }
                }
                break;
            case R.id.xd_duty_name:
                hideInputAndLock(xdDutyName);
                if (mode.equals("1")) {
                    if (dutyList.size() > 0) {
                        showPickerPopup(10);
                    } else {
                        loadDictData("degree,title,duties");
                    }
                }
                break;
            case R.id.iv_diploma:
                if (mode.equals("1")) {
                    // Clearing the String field and the EditText together keeps them equal;
                    // setText("") also fires the watcher, which hides this clear icon.
                    diploma = "";
                    etDiploma.setText("");
                }
                break;
            case R.id.iv_direction:
                if (mode.equals("1")) {
                    major = "";
                    etDirection.setText("");
                }
                break;
            case R.id.iv_duty:
                if (mode.equals("1")) {
                    society = "";
                    etDuty.setText("");
                }
                break;
            case R.id.iv_speciality:
                if (mode.equals("1")) {
                    skill = "";
                    etSpeciality.setText("");
                }
                break;
            case R.id.iv_achievement:
                if (mode.equals("1")) {
                    fruit = "";
                    etAchievement.setText("");
                }
                break;
            case R.id.iv_work:
                if (mode.equals("1")) {
                    writings = "";
                    etWork.setText("");
                }
                break;
            case R.id.iv_experience:
                if (mode.equals("1")) {
                    experience = "";
                    etExperience.setText("");
                }
                break;
            case R.id.iv_introduce:
                if (mode.equals("1")) {
                    synopsis = "";
                    etIntroduce.setText("");
                }
                break;
            case R.id.iv_person_icon:
                if (mode.equals("1")) {
                    // Fields are locked while the gallery is open; onActivityResult unlocks them
                    // whatever the result is.
                    disableEditing();
                    Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                    intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // Request code 1 is handled in onActivityResult, which checks the pick and
                    // chains into the crop screen under request code 260.
                    startActivityForResult(intentFromGallery, 1); // 用户点击了从相册获取

                }
                break;
            case R.id.tv_submit:
                if (mode.equals("1")) {
                    // photoState is "0" when no new photo has been chosen since loading or
                    // deleting, so the form is sent with the current photoUrl, which may be the
                    // URL loaded by fillShForm or empty; "1" means a cropped photo is waiting, and
                    // uploadPhoto sends it first and then submits.
                    if (photoState.equals("0")) {
                        submitForm();
                    } else {
                        uploadPhoto();
                    }
                }
                break;
            case R.id.iv_die:
                // This branch has no mode check, but ivDie is shown only in edit mode; confirming
                // clears photoUrl and sets photoState to "0", so the next submit sends an empty
                // photo field.
                new ConfirmDialog(activity, 1)
                        .setTitle("提示")
                        .setMessage("确定删除工作照")
                        .onConfirm(new Action0() {
                            @Override
                            public void call() {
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
     * Chooses the popup title and the backing dictionary list for a picker type; an unknown type
     * leaves the list unbound and the title unchanged.
     */
    private void setupPicker(RecyclerView liveList, TextView actionbarTitle, int pickType, final PopupWindow popupWindow, final TextView errorText, final EditText editText, final LinearLayout layoutEmpty) {
        if (pickType == 7) {
            actionbarTitle.setText("请选择学历");
            bindPickerList(liveList, pickType, degreeList, popupWindow, errorText, editText, layoutEmpty);
        } else if (pickType == 8) {
            actionbarTitle.setText("请选择医学职称");
            bindPickerList(liveList, pickType, titleList, popupWindow, errorText, editText, layoutEmpty);
        } else if (pickType == 9) {
            actionbarTitle.setText("请选择教学职称");
            bindPickerList(liveList, pickType, etitleList, popupWindow, errorText, editText, layoutEmpty);
        } else if (pickType == 10) {
            actionbarTitle.setText("请选择职务");
            bindPickerList(liveList, pickType, dutyList, popupWindow, errorText, editText, layoutEmpty);
        }
    }

    /**
     * Builds a fresh adapter over the given list each time it is called, so filterPicker can
     * rebind the RecyclerView with a filtered copy while the click handlers still write to the
     * fields chosen by pickType.
     */
    private void bindPickerList(final RecyclerView liveList, final int pickType, final ArrayList<LiveStateBean> list, final PopupWindow popupWindow, final TextView errorText, final EditText editText, final LinearLayout layoutEmpty) {
        liveList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        BaseRecyclerAdapter<LiveStateBean> listAdapter = new BaseRecyclerAdapter<LiveStateBean>(activity, list) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, LiveStateBean item) {
                TextView textView = (TextView) holder.getView(R.id.text);
                textView.setText(item.getName());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_xd_operate_follow_visit_plan;
            }
        };
        liveList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener<LiveStateBean>() {
            @Override
            public void onItemClick(RecyclerViewHolder viewHolder, LiveStateBean liveStateBean, int position) {
                // A selection stores both the shown name and its code; submitForm sends both, so
                // the pair must always be set together, and the header row is updated to match.
                if (pickType == 7) {
                    xdEduName.setMessage(liveStateBean.getName());
                    eduName = liveStateBean.getName();
                    eduCode = liveStateBean.getEncode();
                    hideKeyboard(editText);
                } else if (pickType == 8) {
                    xdMtitleName.setMessage(liveStateBean.getName());
                    mtitleName = liveStateBean.getName();
                    mtitleCode = liveStateBean.getEncode();
                    hideKeyboard(editText);
                } else if (pickType == 9) {
                    xdEtitleName.setMessage(liveStateBean.getName());
                    etitleName = liveStateBean.getName();
                    etitleCode = liveStateBean.getEncode();
                    hideKeyboard(editText);
                } else if (pickType == 10) {
                    xdDutyName.setMessage(liveStateBean.getName());
                    dutyName = liveStateBean.getName();
                    dutyCode = liveStateBean.getEncode();
                    hideKeyboard(editText);
                }
                // The popup is dismissed after every selection, and the keyboard is hidden again
                // afterwards because the popup's search box may still hold the input window.
                popupWindow.dismiss();
                hideKeyboard(editText);
            }
        });
        // Tapping the search action reruns the filter with the current searchKeyword against the
        // list for this picker type.
        errorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickType == 7) {
                    filterPicker(liveList, pickType, list, popupWindow, errorText, editText, layoutEmpty);
                } else if (pickType == 8) {
                    filterPicker(liveList, pickType, titleList, popupWindow, errorText, editText, layoutEmpty);
                } else if (pickType == 9) {
                    filterPicker(liveList, pickType, etitleList, popupWindow, errorText, editText, layoutEmpty);
                } else if (pickType == 10) {
                    filterPicker(liveList, pickType, dutyList, popupWindow, errorText, editText, layoutEmpty);
                }
            }
        });

    }

    /**
     * Opens a focusable, full-screen PopupWindow holding a searchable list for one picker type;
     * searchKeyword is reset first so the list opens unfiltered, and it is shared with
     * filterPicker, which reads it on every rebind.
     */
    private void showPickerPopup(final int type) {
        enableEditing();
        searchKeyword = "";
        // The layout is inflated with a null parent, so the popup itself supplies the MATCH_PARENT
        // size given next.
        final View contentView = LayoutInflater.from(APPApplication.instance).inflate(R.layout.popup_xe_single_person_introduce_picker, null);
        final RecyclerView liveList = contentView.findViewById(R.id.ry_2);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final TextView actionbarTitle = contentView.findViewById(R.id.title);
        final EditText editText = contentView.findViewById(R.id.bow_search_cet);
        final ImageView cancelImag = contentView.findViewById(R.id.cancel_imag);
        final TextView errorText = contentView.findViewById(R.id.bow_search_enter_rl);
        final LinearLayout layoutEmpty = contentView.findViewById(R.id.layout_empty);
        // The close button hides the keyboard on both sides of dismiss, the same sequence used by
        // the list click and the outside-touch handler.
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(editText);
                popupWindow.dismiss();
                hideKeyboard(editText);
            }
        });
        setupPicker(liveList, actionbarTitle, type, popupWindow, errorText, editText, layoutEmpty);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke updates searchKeyword before refiltering, because filterPicker
                // reads the field rather than taking the text as a parameter.
                searchKeyword = s + "";
                if (type == 7) {
                    filterPicker(liveList, type, degreeList, popupWindow, errorText, editText, layoutEmpty);
                } else if (type == 8) {
                    filterPicker(liveList, type, titleList, popupWindow, errorText, editText, layoutEmpty);
                } else if (type == 9) {
                    filterPicker(liveList, type, etitleList, popupWindow, errorText, editText, layoutEmpty);
                } else if (type == 10) {
                    filterPicker(liveList, type, dutyList, popupWindow, errorText, editText, layoutEmpty);
                }
                if (TextUtils.isEmpty(searchKeyword)) {
                    cancelImag.setVisibility(View.GONE);
                } else {
                    cancelImag.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Clearing the box fires the watcher with empty text, which rebinds the full list and
        // hides this cancel icon.
        cancelImag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                searchKeyword = "";
            }
        });

        editText.addTextChangedListener(textWatcher);
        // Touches released outside the picker panel close the popup
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The bounds of the root_ll panel, in the content view's own coordinates, are
                // compared with the touch point; for example a panel spanning y 300 to 1500
                // dismisses on a release at y 1600 but not at y 900.
                LinearLayout liveList = contentView.findViewById(R.id.root_ll);
                int height = liveList.getBottom();
                int top = liveList.getTop();
                int left = liveList.getLeft();
                int right = liveList.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if ((y > height || y < top) || x < left || x > right) {
                        hideKeyboard(editText);
                        popupWindow.dismiss();
                        hideKeyboard(editText);
                    }
                }
                // Returning true consumes every touch on the dimmed background, so only the
                // release position decides whether the popup closes.
                return true;
            }
        });
        popupWindow.setOutsideTouchable(true);
        // The ARGB value 0x80000000 is black at half alpha, which dims the screen behind the
        // panel.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        popupWindow.showAtLocation(etDiploma, Gravity.CENTER, 0, 0);
    }

    /**
     * Rebuilds the shown list from a case-sensitive substring match of searchKeyword against each
     * entry's name, for example keyword "ster" keeps "Master" from "Bachelor" and "Master"; no
     * match swaps the list for the empty-state layout, and an empty keyword restores the full
     * list.
     */
    private void filterPicker(RecyclerView liveList, int type, ArrayList<LiveStateBean> list, PopupWindow popupWindow, TextView errorText, EditText editText, LinearLayout layoutEmpty) {
        if (searchKeyword.length() > 0) {
            ArrayList<LiveStateBean> fileList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LiveStateBean provinceBean = list.get(i);
                try {
                    // The try keeps one entry with a null name from aborting the whole filter;
                    // that entry is just skipped.
                    if (provinceBean.getName().contains(searchKeyword)) {
                        fileList.add(provinceBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            if (fileList.size() == 0) {
                liveList.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                liveList.setVisibility(View.VISIBLE);
                layoutEmpty.setVisibility(View.GONE);
                bindPickerList(liveList, type, fileList, popupWindow, errorText, editText, layoutEmpty);
            }

        } else {
            liveList.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
            bindPickerList(liveList, type, list, popupWindow, errorText, editText, layoutEmpty);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Editing was locked when the gallery
                // opened, so it is unlocked on every way out of this case.
                if (null == data || "".equals(data) || resultCode != Activity.RESULT_OK) {
                    enableEditing();
                    return;
                }
                // The picked image must resolve to a file name containing ".jpg" to reach the crop
                // step, so a ".jpeg" or ".png" file only shows a toast.
                Uri uri = data.getData();
                String fileName = ImageLoader.getFileName(ImageLoader.getPathFromUri(activity, uri));
                enableEditing();
                if (fileName.contains(".jpg")) {
                    // startCrop returns the Uri where the crop result will be written, or the
                    // source Uri when the result comes back as intent data; case 260 falls back to
                    // this value when no extras arrive.
                    photoUri = startCrop(uri, this, 260);
                } else {
                    ToastUtils.show("只能选择jpg图片");
                }
                break;
            case 260:
                if (null == data) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle != null) {

                    // With "return-data" the crop screen returns a small Bitmap in the "data"
                    // extra; the uncompressed original is kept in photoBitmap because uploadPhoto
                    // compresses and saves it later, while the compressed copy is written to
                    // MediaStore only for display.
                    Bitmap bitmapOrg = bundle.getParcelable("data");
                    photoBitmap = bitmapOrg;
                    bitmapOrg = compressBitmap(bitmapOrg);
                    Uri mImageUri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmapOrg, null, null));
                    // Glide's disk and memory caches are bypassed so a new crop written to the
                    // same location is never shown from a stale cache.
                    GlideApp.with(APPApplication.instance).load(mImageUri).placeholder(R.drawable.ic_person_default).error(R.drawable.ic_person_default).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivPersonIcon);
                    ivDie.setVisibility(View.VISIBLE);
                    // Setting photoState to "1" makes the next submit upload the photo before
                    // sending the form.
                    photoState = "1";
                } else {
                    try {
                        // This path handles the file-output crop: the image at photoUri is
                        // decoded, compressed, stored in MediaStore, and photoUri is replaced by
                        // the new MediaStore Uri that uploadPhoto reads later.
                        if (photoUri == null) {
                            return;
                        }

                        Bitmap bitmapOrg;
                        try {
                            bitmapOrg = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(photoUri));
                            bitmapOrg = compressBitmap(bitmapOrg);
                            photoUri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmapOrg, null, null));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        GlideApp.with(APPApplication.instance).load(photoUri).placeholder(R.drawable.ic_person_default).error(R.drawable.ic_person_default).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivPersonIcon);
                        ivDie.setVisibility(View.VISIBLE);
                        photoState = "1";
                    } catch (Exception e) {
                    }
                }
                break;

        }
    }

    /**
     * Launches the system crop screen for the picked image and returns the Uri to remember for the
     * result; the caller stores it in photoUri before the result arrives under the given request
     * code.
     */
    public static Uri startCrop(Uri uri, XESinglePersonIntroduceSubmitFragment fragment, int requestCode) {
        String manufacturer = getManufacturer();
        Intent intent = buildCropIntent(uri);
        Uri outputImageUri = prepareCameraOutput(uri, manufacturer, intent);
        fragment.startActivityForResult(intent, requestCode);
        return outputImageUri;
    }

    /**
     * When Build.MANUFACTURER, lower-cased, equals one of the two checked values, the crop is
     * asked to write a JPEG to a fixed file in external storage and that file Uri is returned; on
     * every other device the Bitmap is requested back in the result and the source Uri is returned
     * unchanged.
     */
    private static Uri prepareCameraOutput(Uri uri, String manufacturer, Intent intent) {
        // Xiaomi devices write the crop result to a file; others return it as data
        if ("xiaomi".equals(manufacturer.toLowerCase()) || "mi".equals(manufacturer.toLowerCase())) {
            uri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        } else {
            intent.putExtra("return-data", true);
        }
        return uri;
    }

    private static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Requests a 2:3 crop scaled to 80 by 120 pixels, which keeps the same 2:3 ratio, so the
     * returned Bitmap is small enough for the "data" extra.
     */
    private static Intent buildCropIntent(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 80);
        intent.putExtra("outputY", 120);
        return intent;
    }

    /**
     * Re-encodes the Bitmap as JPEG, starting at quality 100 and stepping down by 10 while the
     * result is over 50 KB, then decodes the bytes into a new Bitmap; for example 70 KB at 100 and
     * 48 KB at 90 stops at quality 90.
     */
    private static Bitmap compressBitmap(Bitmap bitmapOrg) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        if (bitmapOrg != null) {
            bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }
        byte[] bytes = baos.toByteArray();
        // Integer division rounds down, so the loop continues only from 52224 bytes (51 KB)
        // upward; 52223 bytes counts as 50 KB and stops it.
        int kb = bytes.length / 1024;
        while (kb > 50) {
            baos.reset();
            options -= 10;
            //压缩比，把压缩后的数据存放到baos中
            if (bitmapOrg != null) {
                bitmapOrg.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            bytes = baos.toByteArray();
            //转换为字节数组
            kb = bytes.length / 1024;
        }
        // For a null input the stream stays empty and decodeByteArray cannot decode anything, so
        // the method returns null.
        bitmapOrg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // 根据调整好的质量生成新的bitmap
        return bitmapOrg;
    }

    /**
     * Requests the dictionaries named in a comma-separated types string and appends the parsed
     * entries to the picker lists when the response arrives; the call is asynchronous, so the
     * lists are still empty right after it returns.
     */
    public void loadDictData(String type) {
        enableEditing();
        Map<String, Object> params = new Hashtable<>();
        params.put("types", type);
        XEDictionaryRequest request = new XEDictionaryRequest(activity, params);
        request.execute(new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    // The response is expected to be a JSON object whose "degree", "title" and
                    // "duties" values are JSON arrays of LiveStateBean, each decoded with Gson
                    // through JsonUtils.
                    JSONObject obj = new JSONObject(s);
                    String degree_str = obj.optString("degree");
                    ArrayList<LiveStateBean> m1 = (ArrayList<LiveStateBean>) JsonUtils.fromJson(degree_str, new TypeToken<List<LiveStateBean>>() {
                    }.getType());
                    String title_str = obj.optString("title");
                    ArrayList<LiveStateBean> m2 = (ArrayList<LiveStateBean>) JsonUtils.fromJson(title_str, new TypeToken<List<LiveStateBean>>() {
                    }.getType());
                    String duties_str = obj.optString("duties");
                    ArrayList<LiveStateBean> m3 = (ArrayList<LiveStateBean>) JsonUtils.fromJson(duties_str, new TypeToken<List<LiveStateBean>>() {
                    }.getType());
                    // Entries are appended to the existing lists rather than replacing them; the
                    // "title" dictionary feeds both the medical and the teaching title pickers.
                    degreeList.addAll(m1);
                    titleList.addAll(m2);
                    etitleList.addAll(m2);
                    dutyList.addAll(m3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Locks the text fields and hides the keyboard from the given view's window, so the soft
     * keyboard does not stay over the picker that opens next.
     */
    private void hideInputAndLock(View v) {
        disableEditing();
        InputMethodManager imm = (InputMethodManager) APPApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Uses the application context's input method service; the given view only supplies the window
     * token, so it must be attached for the hide to work.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) APPApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Fills the edit form from shBean, turning nulls into empty strings both on screen and in the
     * String fields that submitForm sends, so an untouched field is resent as it was loaded.
     */
    private void fillShForm() {
        ivPersonIcon.setVisibility(View.VISIBLE);
        // Job number and name get no arrow because no click handler edits them; submitForm takes
        // both straight from shBean.
        xdJobno.setArrowVisible(View.GONE);
        xdName.setArrowVisible(View.GONE);

        xdJobno.setMessage(shBean.getJobno() == null ? "" : shBean.getJobno());
        xdName.setMessage(shBean.getName() == null ? "" : shBean.getName());
        xdEduName.setMessage(shBean.getEduName() == null ? "" : shBean.getEduName());
        eduCode = shBean.getEduCode() == null ? "" : shBean.getEduCode();
        eduName = shBean.getEduName() == null ? "" : shBean.getEduName();
        xdMtitleName.setMessage(shBean.getMtitleName() == null ? "" : shBean.getMtitleName());
        mtitleCode = shBean.getMtitleCode() == null ? "" : shBean.getMtitleCode();
        mtitleName = shBean.getMtitleName() == null ? "" : shBean.getMtitleName();
        xdEtitleName.setMessage(shBean.getEtitleName() == null ? "" : shBean.getEtitleName());
        etitleCode = shBean.getEtitleCode() == null ? "" : shBean.getEtitleCode();
        etitleName = shBean.getEtitleName() == null ? "" : shBean.getEtitleName();
        xdDutyName.setMessage(shBean.getDutyName() == null ? "" : shBean.getDutyName());
        dutyCode = shBean.getDutyCode() == null ? "" : shBean.getDutyCode();
        dutyName = shBean.getDutyName() == null ? "" : shBean.getDutyName();

        etDiploma.setText(shBean.getDiploma() == null ? "" : shBean.getDiploma());
        diploma = shBean.getDiploma() == null ? "" : shBean.getDiploma();
        etDirection.setText(shBean.getMajor() == null ? "" : shBean.getMajor());
        major = shBean.getMajor() == null ? "" : shBean.getMajor();
        etDuty.setText(shBean.getSociety() == null ? "" : shBean.getSociety());
        society = shBean.getSociety() == null ? "" : shBean.getSociety();
        etSpeciality.setText(shBean.getSkill() == null ? "" : shBean.getSkill());
        skill = shBean.getSkill() == null ? "" : shBean.getSkill();
        etAchievement.setText(shBean.getFruit() == null ? "" : shBean.getFruit());
        fruit = shBean.getFruit() == null ? "" : shBean.getFruit();
        etWork.setText(shBean.getWritings() == null ? "" : shBean.getWritings());
        writings = shBean.getWritings() == null ? "" : shBean.getWritings();
        etExperience.setText(shBean.getExperience() == null ? "" : shBean.getExperience());
        experience = shBean.getExperience() == null ? "" : shBean.getExperience();
        etIntroduce.setText(shBean.getSynopsis() == null ? "" : shBean.getSynopsis());
        synopsis = shBean.getSynopsis() == null ? "" : shBean.getSynopsis();
        // An existing photo URL is kept in photoUrl with photoState still "0", so saving without
        // choosing a new photo sends this URL back.
        if(shBean.getFphoto() != null){
            photoUrl = shBean.getFphoto();
            Uri uri = Uri.parse(shBean.getFphoto());
            GlideApp.with(APPApplication.instance).load(uri).placeholder(R.drawable.ic_person_photo_default).error(R.drawable.ic_person_photo_default).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivPersonIcon);
            ivDie.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the read-only view from zsBean; missing job number and name fall back to the signed-in
     * user's account and name, and other missing values show a single space.
     */
    private void fillZsForm() {
        xdJobno.setArrowVisible(View.GONE);
        xdName.setArrowVisible(View.GONE);
        // Arrows are hidden on all six rows because the picker clicks check for mode "1" and do
        // nothing here.
        xdEduName.setArrowVisible(View.GONE);
        xdMtitleName.setArrowVisible(View.GONE);
        xdEtitleName.setArrowVisible(View.GONE);
        xdDutyName.setArrowVisible(View.GONE);

        xdJobno.setMessage(zsBean.getJobno() == null ? UserUtils.getAccount() : zsBean.getJobno());
        xdName.setMessage(zsBean.getName() == null ? UserUtils.getUserName() : zsBean.getName());
        xdEduName.setMessage(zsBean.getEduName() == null ? " " : zsBean.getEduName());
        xdMtitleName.setMessage(zsBean.getMtitleName() == null ? " " : zsBean.getMtitleName());
        xdEtitleName.setMessage(zsBean.getEtitleName() == null ? " " : zsBean.getEtitleName());
        xdDutyName.setMessage(zsBean.getDutyName() == null ? " " : zsBean.getDutyName());

        etDiploma.setText(zsBean.getDiploma() == null ? " " : zsBean.getDiploma());
        etDirection.setText(zsBean.getMajor() == null ? " " : zsBean.getMajor());
        etDuty.setText(zsBean.getSociety() == null ? " " : zsBean.getSociety());
        etSpeciality.setText(zsBean.getSkill() == null ? " " : zsBean.getSkill());
        etAchievement.setText(zsBean.getFruit() == null ? " " : zsBean.getFruit());
        etWork.setText(zsBean.getWritings() == null ? " " : zsBean.getWritings());
        etExperience.setText(zsBean.getExperience() == null ? " " : zsBean.getExperience());
        etIntroduce.setText(zsBean.getSynopsis() == null ? " " : zsBean.getSynopsis());
        if(zsBean.getFphoto() != null){
            String image_url = zsBean.getFphoto();
            // An empty photo URL hides the photo view, while a present one is loaded with the
            // delete icon kept hidden, since the record cannot be changed in this mode.
            if (image_url == null || TextUtils.isEmpty(image_url)) {
                ivPersonIcon.setVisibility(View.GONE);
            } else {
                ivPersonIcon.setVisibility(View.VISIBLE);
                Uri uri = Uri.parse(image_url);
                GlideApp.with(APPApplication.instance).load(uri).placeholder(R.drawable.ic_person_photo_default).error(R.drawable.ic_person_photo_default).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivPersonIcon);
                ivDie.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Asks for confirmation, then sends every form value as one JSON string under "jsonData"
     * together with the account; the values are read when the user confirms, so they include a
     * photoUrl set by uploadPhoto just before.
     */
    private void submitForm() {
        new ConfirmDialog(getActivity(), 1)
                .setTitle("提示")
                .setMessage("确定保存个人介绍")
                .onConfirm(new Action0() {
                    @Override
                    public void call() {
                        // The map has 20 keys: id, job number and name from shBean with the
                        // signed-in user as fallback for the last two, the four picker code/name
                        // pairs, the eight text fields and the photo URL.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("id",shBean.getId() == null ? "" : shBean.getId());
                        map.put("jobno", shBean.getJobno() == null ? UserUtils.getAccount() : shBean.getJobno());
                        map.put("name", shBean.getName() == null ? UserUtils.getUserName() : shBean.getName());
                        map.put("eduCode", eduCode);
                        map.put("eduName", eduName);
                        map.put("mtitleCode", mtitleCode);
                        map.put("mtitleName", mtitleName);
                        map.put("etitleCode", etitleCode);
                        map.put("etitleName", etitleName);
                        map.put("dutyCode", dutyCode);
                        map.put("dutyName", dutyName);
                        map.put("diploma", diploma);
                        map.put("major", major);
                        map.put("society", society);
                        map.put("skill", skill);
                        map.put("fruit", fruit);
                        map.put("writings", writings);
                        map.put("experience", experience);
                        map.put("synopsis", synopsis);
                        map.put("fphoto", photoUrl);
                        String jsonData = JsonUtils.toJson(map);
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("account", UserUtils.getAccount());
                        if (!TextUtils.isEmpty(jsonData)) {
                            params.put("jsonData", jsonData);
                        }
                        // The task type "5" selects the save request on the server side; the host
                        // activity is closed only when the callback brings a non-null result and a
                        // non-empty message, otherwise the form stays open.
                        DataRequestTask task = new DataRequestTask(activity, "5", params);
                        task.request(new Action2<String, String>() {
                            @Override
                            public void call(String s, String msg) {
                                if (s != null && !msg.equals("")) {
                                    ToastUtils.show(msg);
                                    activity.finish();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Uploads the pending photo and, on success, submits the form with the returned URL; photoUri
     * must be set by the crop flow, otherwise only a prompt to choose a photo is shown.
     */
    private void uploadPhoto() {
        if (photoUri != null) {
            String filePath = null;
            // A Bitmap returned by the crop screen is compressed and saved under a random UUID
            // file name in the app's image directory, so repeated uploads never overwrite each
            // other.
            if (photoBitmap != null) {
                Bitmap bmp = compressBitmap(photoBitmap);
                filePath = ImageCompressor.saveBitmap(bmp, PathConfig.imageDir, UUID.randomUUID().toString() + ".jpg");
            } else {
                try {
                    // Without a returned Bitmap, the image at photoUri is compressed and
                    // reinserted into MediaStore, and its file path is resolved from the new Uri
                    // for the upload.
                    Bitmap bitmapOrg = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(photoUri));
                    bitmapOrg = compressBitmap(bitmapOrg);
                    photoUri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmapOrg, null, null));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                filePath = ImageLoader.getPathFromUri(activity, photoUri);
            }
            if (!TextUtils.isEmpty(filePath)) {
                // 检查网络是否可用
                if (!NetworkUtils.isNetworkAvailable(APPApplication.getInstance())) {
                    ToastUtils.show(getResources().getString(R.string.no_patient_info));
                    return;
                }
                UploadHelper.upload(filePath, 4, new ResultCallback<String>() {
                    @Override
                    public void onResult(String url) {
                        // Only a result starting with "http" counts as an uploaded photo URL; the
                        // result "0" shows the choose-photo prompt and any other value returns
                        // silently with photoState still "1".
                        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                            if (TextUtils.equals(url, "0")) {
                                ToastUtils.show(getResources().getString(R.string.upload_photo_first));
                            }
                            return;
                        }
                        photoUrl = url;
                        // The confirmation dialog is built on the main thread whatever thread
                        // delivers the upload callback.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                submitForm();
                            }
                        });
                    }
                });
            } else {
                showToast(getString(R.string.upload_photo_first));
            }
        } else {
            showToast(getString(R.string.upload_photo_first));
        }
    }

    /**
     * Shared helper for the two prompts in uploadPhoto; other messages call ToastUtils directly.
     */
    private void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
