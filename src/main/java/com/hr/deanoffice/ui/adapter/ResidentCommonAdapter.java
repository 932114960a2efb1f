/*
 * Shows resident patients either as a plain list or as a grid of cards with a summary header, and
 * loads a patient's details when one is tapped. displayMode, fixed at construction, picks the
 * holders. A value of 1 gives ViewHolderList rows for every item. Any other value gives
 * ViewHolderHead for type-2 items and ViewHolderCard for the rest, with the header spanning two
 * grid cells. onBindViewHolder copies fields from the ResidentWorkstationBean at each position and
 * puts placeholders in place of nulls. A tap calls openResidentDetail, which loads records by
 * inpatient number and, depending on the mode, either opens ResidentWorkstationNextActivity or
 * returns them as the activity result.
 */
package com.hr.deanoffice.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.ResidentWorkstationLoader;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.ResidentWorkstationNextActivity;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class ResidentCommonAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; the item count, view type and every bind read it directly.
     */
    private ArrayList<ResidentWorkstationBean> beans;
    private BaseActivity activity;
    /**
     * 1 means list rows; any other value means header plus cards. onCreateViewHolder and
     * onBindViewHolder both test this same field, so the casts in bind match the holder that was
     * created.
     */
    private int displayMode;
    /**
     * Read only for list-row taps: 1 opens the detail screen, and any other value returns the data
     * to the caller and finishes the activity.
     */
    private int clickMode;

    public ResidentCommonAdapter(BaseActivity activity, ArrayList<ResidentWorkstationBean> beans, int displayMode, int clickMode) {
        this.activity = activity;
        this.beans = beans;
        this.displayMode = displayMode;
        this.clickMode = clickMode;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Bean type 1 maps to 1, type 2 to 2, and anything else, for example 0 or 3, to 0. Only 2
        // changes the layout, so types 1 and 0 both become cards in card mode.
        if (beans.get(position).getType() == 1) {
            return 1;
        } else if (beans.get(position).getType() == 2) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span rule is installed only if a GridLayoutManager is already set when the adapter
        // is attached. Otherwise the header takes one cell like any other item. A span of 2 covers
        // a full row only when the grid has two columns.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 头部占两格，其余占一格
                    if (getItemViewType(position) == 2) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ResidentWorkstationBean bean = beans.get(position);
        // A null bean returns at once, so the recycled holder keeps whatever it showed before.
        if (null == bean) {
            return;
        }
        // All fields are read up front as locals, and the click listeners below capture
        // inpatientNo and patientNoX from them.
        String patientNo = bean.getBedName();//床号
        String inpatientNo = bean.getInpatientNo();
        String patientNoX = bean.getMedicalrecordId();
        String pactCode = bean.getPactCode();
        String patientName = bean.getPatientName();
        String patientSex = bean.getReportSexName();
        // Normalised to an empty string so the contains checks in card mode never see null.
        String tend = bean.getTend() == null ? "" : bean.getTend();
        int age = bean.getReportAge();
        String ageUnit = bean.getReportAgeunit();
        String doctor = bean.getChargeDocName();
        String nurse = bean.getDutyNurseName();
        if (displayMode == 1) {
            ViewHolderList viewHolderList = (ViewHolderList) viewHolder;
            // A null bed number falls back to the text "未知"; other null text fields fall back to a
            // single space.
            viewHolderList.tvListNum.setText(patientNo == null ? "未知" : patientNo);
            viewHolderList.tvListMedicalRecordsNum.setText(patientNoX == null ? " " : patientNoX);
            viewHolderList.tvListName.setText(patientName == null ? " " : patientName);
            viewHolderList.tvListSex.setText(patientSex == null ? " " : patientSex);
            viewHolderList.tvListPactCode.setText(pactCode == null ? " " : pactCode);
            // Hidden when the pact code is null or empty. It is set in both branches because rows
            // are reused.
            if (TextUtils.isEmpty(pactCode)) {
                viewHolderList.tvListPactCode.setVisibility(View.GONE);
            } else {
                viewHolderList.tvListPactCode.setVisibility(View.VISIBLE);
            }
            // The listener covers the whole row and is replaced on each bind, so it always carries
            // the current patient's numbers.
            viewHolderList.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickMode == 1) {
                        openResidentDetail(1, inpatientNo, patientNoX);
                    } else {
                        openResidentDetail(2, inpatientNo, patientNoX);
                    }
                }
            });
        } else {
            // Must agree with onCreateViewHolder, which created a ViewHolderHead for this same
            // view type.
            if (getItemViewType(position) == 2) {
                ViewHolderHead viewHolderHead = (ViewHolderHead) viewHolder;
                int c = bean.getBedC();
                int c1 = bean.getBedC1();
                int c2 = bean.getBedC2();
                String bedRatio = bean.getBili();
                int infoC = bean.getInfoC();
                int infoC1 = bean.getInfoC1();
                int infoC2 = bean.getInfoC2();
                // The counts are ints, so adding a space turns them into strings. Passing a bare
                // int to setText would be read as a string resource id.
                viewHolderHead.tvResidentCardBedTotal.setText(c + " ");
                viewHolderHead.tvResidentCardBedC1.setText(c1 + " ");
                viewHolderHead.tvResidentCardBedC2.setText(c2 + " ");
                // A null ratio shows as "0.00%"; any other value is shown exactly as received.
                viewHolderHead.tvResidentCardBedOccupancyRate.setText(bedRatio == null ? "0.00%" : bedRatio);
                viewHolderHead.tvResidentCardCareTotal.setText(infoC + " ");
                viewHolderHead.tvResidentCardCareC1.setText(infoC1 + " ");
                viewHolderHead.tvResidentCardCareC2.setText(infoC2 + " ");
            } else {
                ViewHolderCard viewHolderCard = (ViewHolderCard) viewHolder;
                // The first match wins, and a string matching none of the four, including an empty
                // tend, gets ic_card_tend_other.
                if (tend.contains("一")) {
                    viewHolderCard.ivCardColor.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_card_tend_1));
                } else if (tend.contains("二")) {
                    viewHolderCard.ivCardColor.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_card_tend_2));
                } else if (tend.contains("三")) {
                    viewHolderCard.ivCardColor.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_card_tend_3));
                } else if (tend.contains("特级")) {
                    viewHolderCard.ivCardColor.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_card_tend_special));
                } else {
                    viewHolderCard.ivCardColor.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_card_tend_other));
                }
                viewHolderCard.tvCardCare.setText(tend);
                viewHolderCard.tvCardName.setText(patientName == null ? " " : patientName);
                viewHolderCard.tvCardSex.setText(patientSex == null ? " " : patientSex);
                String s = "";
                // Age is shown only with a unit: age 45 with a non-empty unit u shows "45"
                // followed by u. A null or empty unit leaves the age view empty even when age is
                // set.
                if (!TextUtils.isEmpty(ageUnit)) {
                    s = age + ageUnit;
                }
                viewHolderCard.tvCardAge.setText(s);
                viewHolderCard.tvCardMedicalRecordsNum.setText(patientNoX == null ? " " : patientNoX);
                viewHolderCard.tvBedNum.setText(patientNo == null ? "未知" : patientNo);
                viewHolderCard.tvCardDoctor.setText(doctor == null ? " " : doctor);
                viewHolderCard.tvCardResponsibleNurse.setText(nurse == null ? " " : nurse);
                // Card taps always use type 1 and ignore clickMode, so they open the detail
                // screen.
                viewHolderCard.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openResidentDetail(1, inpatientNo, patientNoX);
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (displayMode == 1) {
            // In list mode viewType is ignored and the layout follows the system font scale. For
            // example, a scale of 1.3 inflates item_resident_common_4, while 1.0 or exactly 1.15
            // inflates item_resident_common_3.
            if (activity.getResources().getConfiguration().fontScale > 1.15f) {
                viewHolder = new ViewHolderList(LayoutInflater.from(activity).inflate(R.layout.item_resident_common_4, parent, false));
            } else {
                viewHolder = new ViewHolderList(LayoutInflater.from(activity).inflate(R.layout.item_resident_common_3, parent, false));
            }
        } else {
            // In card mode, type 2 gets the header layout, and every other type gets the card
            // layout.
            if (viewType == 2) {
                viewHolder = new ViewHolderHead(LayoutInflater.from(activity).inflate(R.layout.item_resident_common_2, parent, false));
            } else {
                viewHolder = new ViewHolderCard(LayoutInflater.from(activity).inflate(R.layout.item_resident_common, parent, false));
            }
        }
        return viewHolder;
    }

    // 查某个住院患者的详情（住院号）
    private void openResidentDetail(int type, String inpatientNo, String medicalrecordId) {
        // Without a network the user sees the no_patient_info string and no load is started.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(activity.getResources().getString(R.string.no_patient_info));
            return;
        }
        String userId = UserUtils.getUserId();
        new ResidentWorkstationLoader(activity, userId, inpatientNo, new Action1() {
            @Override
            public void call(Object message) {
                // 出错时不做处理
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> list) {
                // A null or empty result changes nothing on screen. Otherwise the list is
                // serialised with JsonUtils and passed as a string extra.
                if (null != list && list.size() > 0) {
                    String json = JsonUtils.toJson(list);
                    // Type 1 starts the detail activity with both numbers and the JSON. Type 2
                    // sends only inpatientNo and the JSON back through setResult with RESULT_OK,
                    // then closes the hosting activity.
                    if (type == 1) {
                        activity.startActivity(new Intent(activity, ResidentWorkstationNextActivity.class)
                                .putExtra("inpatientNo", inpatientNo)
                                .putExtra("medicalrecordId", medicalrecordId)
                                .putExtra("json", json));
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("inpatientNo", inpatientNo);
                        intent.putExtra("json", json);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
        });
    }

    /**
     * rootView keeps the inflated row so that the click listener set in bind covers the whole
     * item.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_list_num)
        TextView tvListNum;
        @BindView(R.id.tv_list_medical_records_num)
        TextView tvListMedicalRecordsNum;
        @BindView(R.id.tv_list_pactCode)
        TextView tvListPactCode;
        @BindView(R.id.tv_list_name)
        TextView tvListName;
        @BindView(R.id.tv_list_sex)
        TextView tvListSex;
        private View rootView;

        ViewHolderList(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderCard extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_card_color)
        ImageView ivCardColor;
        @BindView(R.id.tv_card_care)
        TextView tvCardCare;
        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.tv_card_sex)
        TextView tvCardSex;
        @BindView(R.id.tv_card_age)
        TextView tvCardAge;
        @BindView(R.id.tv_card_medical_records_num)
        TextView tvCardMedicalRecordsNum;
        @BindView(R.id.tv_bed_num)
        TextView tvBedNum;
        @BindView(R.id.tv_card_doctor)
        TextView tvCardDoctor;
        @BindView(R.id.tv_card_responsible_nurse)
        TextView tvCardResponsibleNurse;
        private View rootView;

        ViewHolderCard(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Unlike the other holders, the header keeps no rootView and never gets a click listener.
     */
    static class ViewHolderHead extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_resident_card_bed_total)
        TextView tvResidentCardBedTotal;
        @BindView(R.id.tv_resident_card_bed_c1)
        TextView tvResidentCardBedC1;
        @BindView(R.id.tv_resident_card_bed_c2)
        TextView tvResidentCardBedC2;
        @BindView(R.id.tv_resident_card_bed_occupancyRate)
        TextView tvResidentCardBedOccupancyRate;
        @BindView(R.id.tv_resident_card_care_total)
        TextView tvResidentCardCareTotal;
        @BindView(R.id.tv_resident_card_care_c1)
        TextView tvResidentCardCareC1;
        @BindView(R.id.tv_resident_card_care_c2)
        TextView tvResidentCardCareC2;

        ViewHolderHead(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
