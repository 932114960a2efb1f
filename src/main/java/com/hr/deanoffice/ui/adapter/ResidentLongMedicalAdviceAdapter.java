/*
 * Shows one long-term medical order per RecyclerView row, taking its values from the
 * ResidentWorkstationBean at that position. selectMode picks the row's role. With 1 the detail
 * block is shown. With any other value a checkbox row is shown, and tapping the row flips the
 * bean's check flag, redraws every row and calls onCheckChanged. Null strings are shown as a
 * single space, numeric codes become fixed labels or visibility flags, and the dose is reformatted
 * to drop trailing zeros. onCreateViewHolder chooses between two row layouts based on the system
 * font scale.
 */
package com.hr.deanoffice.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

import rx.functions.Action1;

public class ResidentLongMedicalAdviceAdapter extends RecyclerView.Adapter {

    /**
     * The list passed in by the caller, not a copy. The adapter reads it by position and changes
     * each bean's check flag in place, so the caller sees the selections through its own list.
     * getItemCount calls size() on it, so it must be non-null.
     */
    private ArrayList<ResidentWorkstationBean> dataList;
    /**
     * 1 means the detail view. Any other value means the selection view with a checkbox. It is
     * fixed for the adapter's lifetime.
     */
    private int selectMode;
    private BaseActivity activity;
    /**
     * Optional. It may be null and is checked before each use. In selection mode it is called
     * after every toggle.
     */
    private Action1 onCheckChanged;

    public ResidentLongMedicalAdviceAdapter(BaseActivity activity, ArrayList<ResidentWorkstationBean> dataList, int selectMode, Action1 onCheckChanged) {
        this.activity = activity;
        this.dataList = dataList;
        this.selectMode = selectMode;
        this.onCheckChanged = onCheckChanged;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Turns a numeric string into its shortest plain decimal form. For example "2.50" becomes
     * "2.5", and "100.0" becomes "100", because stripTrailingZeros gives 1E+2 and toPlainString
     * writes it without an exponent. The BigDecimal constructor throws NumberFormatException for
     * text that is not a decimal number.
     */
    static String formatDose(String value) {
        return new BigDecimal(value).stripTrailingZeros().toPlainString();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ResidentWorkstationBean bean = dataList.get(position);
        // A null entry returns before any view is set, so the recycled row keeps whatever a
        // previous bind put into it.
        if (null == bean) {
            return;
        }
        String itemName = bean.getItemName();
        String specs = bean.getSpecs();

        int moStat = bean.getMoStat();
        int emcFlag = bean.getEmcFlag();
        int hypotest = bean.getHypotest();

        String combNo = bean.getCombNo();
        // The int cast truncates toward zero, so a total of 2.5 shows as 2.
        int qtyTotal = (int) bean.getQtyTot();
        String groupUnit2 = bean.getPriceUnit();

        // The dose unit is stored as priceUnit and null becomes "". This lets the usage text below
        // concatenate it safely and lets isEmpty decide whether to build that text.
        String priceUnit = bean.getDoseUnit();
        if (priceUnit == null) {
            priceUnit = "";
        }
        // The raw value goes through String.valueOf and then formatDose, so a value such as 0.50
        // is shown as "0.5".
        String doseOnce = formatDose(String.valueOf(bean.getDoseOnce()));
        int useDays = bean.getUseDays();
        String minUnit = bean.getMinUnit();
        if (minUnit == null) {
            minUnit = "";
        }
        String useCode = bean.getUseName();
        String freqCode = bean.getFrequencyName();

        String dateBgn = bean.getDateBgn();
        String dateEnd = bean.getDateEnd();
        String moDate = bean.getMoDate();
        String docName = bean.getDocName();
        String execDpnm = bean.getExecDpnm();
        String labCode = bean.getLabCode();
        String itemNote = bean.getItemNote();
        String recUsernm = bean.getRecUsernm();
        String dcDocnm = bean.getDcDocnm();
        String moNote2 = bean.getMoNote2();
        // The flag as it was at this bind. The click listener below captures it and writes its
        // inverse. This stays correct only because every click calls notifyDataSetChanged, which
        // rebinds the row and captures the new value.
        final boolean isCheck = bean.isCheck();
        ViewHolderList holderList = (ViewHolderList) holder;
        // Visibility is set in both branches because holders are recycled. A row bound in one mode
        // must not keep the other mode's views visible.
        if (selectMode == 1) {
            holderList.select_item_rl.setVisibility(View.GONE);
            holderList.ll_view.setVisibility(View.VISIBLE);
        } else {
            holderList.select_item_rl.setVisibility(View.VISIBLE);
            holderList.ll_view.setVisibility(View.GONE);
            holderList.select_item_cb.setChecked(isCheck);
            // A new listener replaces the previous one on every bind, so a recycled holder always
            // toggles the bean it is currently showing. In mode 1 no listener is set here.
            holderList.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setCheck(!isCheck);
                    // Rebinds every visible row rather than only this one, which refreshes the
                    // checkbox and the captured isCheck value.
                    notifyDataSetChanged();
                    if (onCheckChanged != null) {
                        // The argument is always 1, whichever row changed and in which direction,
                        // so the callback must read the list to learn the current selection.
                        onCheckChanged.call(1);
                    }
                }
            });
        }
        // Null text becomes a single space. The specs text is wrapped in parentheses only when it
        // is present.
        holderList.tvResidentDrugName.setText(itemName == null ? " " : itemName);
        holderList.tvResidentDrugContent.setText(specs == null ? " " : "(" + specs + ")");

        // Only moStat values 0 to 3 have a fixed label and make the view visible. Any other value
        // hides the view, so a recycled row does not show a stale label.
        if (moStat == 0) {
            holderList.tvResidentState1.setText("新开立");
            holderList.tvResidentState1.setVisibility(View.VISIBLE);
        } else if (moStat == 1) {
            holderList.tvResidentState1.setText("已审核");
            holderList.tvResidentState1.setVisibility(View.VISIBLE);
        } else if (moStat == 2) {
            holderList.tvResidentState1.setText("已执行");
            holderList.tvResidentState1.setVisibility(View.VISIBLE);
        } else if (moStat == 3) {
            holderList.tvResidentState1.setText("已作废");
            holderList.tvResidentState1.setVisibility(View.VISIBLE);
        } else {
            holderList.tvResidentState1.setVisibility(View.GONE);
        }

        // Only an emcFlag of exactly 1 shows this marker. The text comes from the layout.
        if (emcFlag == 1) {
            holderList.tvResidentState2.setVisibility(View.VISIBLE);
        } else {
            holderList.tvResidentState2.setVisibility(View.GONE);
        }
        // The marker shows for hypotest 2, 3 or 4. Values such as 0, 1 or 5 hide it.
        if (hypotest == 2 || hypotest == 3 || hypotest == 4) {
            holderList.tvResidentState3.setVisibility(View.VISIBLE);
        } else {
            holderList.tvResidentState3.setVisibility(View.GONE);
        }
        holderList.tvResidentGroupNumber.setText(combNo == null ? " " : combNo);
        // qtyTotal is already an int, so a total of 3.0 shows as "3" rather than "3.0".
        holderList.tvResidentDrugTotal.setText(String.valueOf(qtyTotal));
        holderList.tvResidentGroupUnit.setText(groupUnit2 == null ? " " : groupUnit2);
        // Both unit views show the same price unit.
        holderList.tvResidentDrugUnit.setText(groupUnit2 == null ? " " : groupUnit2);
        holderList.tvResidentDrugEachDose.setText(priceUnit);
        holderList.tvResidentDrugEachDoseUnit.setText(String.valueOf(doseOnce));
        // useDays is an int and always shows as a number, including 0.
        holderList.tvResidentDrugFrequencyCoding.setText(String.valueOf(useDays));
        // With no dose unit the usage text is blank. Otherwise it reads as one minimum unit equals
        // the dose, for example minUnit "tab", doseOnce "0.5" and priceUnit "g" give "1tab=0.5g".
        if (TextUtils.isEmpty(priceUnit)) {
            holderList.tvResidentDrugUsage.setText(" ");
        } else {
            holderList.tvResidentDrugUsage.setText("1" + minUnit + "=" + String.valueOf(doseOnce) + priceUnit);
        }
        holderList.tvResidentHistoricalDrugFrequencyCoding.setText(useCode == null ? " " : useCode);
        holderList.tvResidentHistoricalDrugUsage.setText(freqCode == null ? " " : freqCode);
        holderList.tvResidentStartTime.setText(dateBgn == null ? " " : dateBgn);
        holderList.tvResidentStopTime.setText(dateEnd == null ? " " : dateEnd);
        holderList.tvResidentOpenTime.setText(moDate == null ? " " : moDate);
        holderList.tvResidentOpenDoctor.setText(docName == null ? " " : docName);
        // execDpnm fills both this view and tvResidentDept below.
        holderList.tvResidentOpenDept.setText(execDpnm == null ? " " : execDpnm);
        holderList.tvResidentOpenType.setText(labCode == null ? " " : labCode);
        holderList.tvResidentOpenCheck.setText(itemNote == null ? " " : itemNote);
        holderList.tvResidentOpenName.setText(recUsernm == null ? " " : recUsernm);
        holderList.tvResidentDept.setText(execDpnm == null ? " " : execDpnm);
        holderList.tvResidentStopName.setText(dcDocnm == null ? " " : dcDocnm);
        holderList.tvResidentNote.setText(moNote2 != null ? moNote2 : " ");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // fontScale is the user's system text-size factor, where 1.0 is the default.
        float fontScale = activity.getResources().getConfiguration().fontScale;
        // Large font scale uses the alternative layout
        if (fontScale > 1.15) {
            // For example a scale of 1.3 inflates the _2 layout, while exactly 1.15 or less
            // inflates the standard one. Both layouts must contain every id the holder binds.
            v = LayoutInflater.from(activity).inflate(R.layout.item_resident_long_medical_advice_2, parent, false);

        } else {
            v = LayoutInflater.from(activity).inflate(R.layout.item_resident_long_medical_advice, parent, false);

        }
        ViewHolderList viewHolderList = new ViewHolderList(v);
        return viewHolderList;
    }

    /**
     * Holds the row's views. Every annotated field is filled by the binding class when the
     * constructor calls ButterKnife.bind.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_resident_drug_name)
        TextView tvResidentDrugName;
        @BindView(R.id.tv_resident_drug_content)
        TextView tvResidentDrugContent;
        @BindView(R.id.tv_resident_state1)
        TextView tvResidentState1;
        @BindView(R.id.tv_resident_state2)
        TextView tvResidentState2;
        @BindView(R.id.tv_resident_state3)
        TextView tvResidentState3;
        @BindView(R.id.tv_resident_group_number)
        TextView tvResidentGroupNumber;
        @BindView(R.id.tv_resident_drug_total)
        TextView tvResidentDrugTotal;
        @BindView(R.id.tv_resident_group_unit)
        TextView tvResidentGroupUnit;
        @BindView(R.id.tv_resident_drug_unit)
        TextView tvResidentDrugUnit;
        @BindView(R.id.tv_resident_drug_each_dose)
        TextView tvResidentDrugEachDose;
        @BindView(R.id.tv_resident_drug_each_dose_unit)
        TextView tvResidentDrugEachDoseUnit;
        @BindView(R.id.tv_resident_drug_frequency_coding)
        TextView tvResidentDrugFrequencyCoding;
        @BindView(R.id.tv_resident_drug_usage)
        TextView tvResidentDrugUsage;
        @BindView(R.id.tv_resident_historical_drug_frequency_coding)
        TextView tvResidentHistoricalDrugFrequencyCoding;
        @BindView(R.id.tv_resident_historical_drug_usage)
        TextView tvResidentHistoricalDrugUsage;
        @BindView(R.id.tv_resident_start_time)
        TextView tvResidentStartTime;
        @BindView(R.id.tv_resident_stop_time)
        TextView tvResidentStopTime;
        @BindView(R.id.tv_resident_open_time)
        TextView tvResidentOpenTime;
        @BindView(R.id.tv_resident_open_doctor)
        TextView tvResidentOpenDoctor;
        @BindView(R.id.tv_resident_open_dept)
        TextView tvResidentOpenDept;
        @BindView(R.id.tv_resident_open_type)
        TextView tvResidentOpenType;
        @BindView(R.id.tv_resident_open_check)
        TextView tvResidentOpenCheck;
        @BindView(R.id.tv_resident_open_name)
        TextView tvResidentOpenName;
        @BindView(R.id.tv_resident_dept)
        TextView tvResidentDept;
        @BindView(R.id.tv_resident_stop_name)
        TextView tvResidentStopName;
        @BindView(R.id.tv_resident_note)
        TextView tvResidentNote;

        @BindView(R.id.select_item_rl)
        RelativeLayout select_item_rl;
        @BindView(R.id.select_item_cb)
        CheckBox select_item_cb;

        @BindView(R.id.ll_view)
        LinearLayout ll_view;
        private View itemView;

        ViewHolderList(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Must run after super(itemView). It fills every @BindView field through the binding
            // class and throws if the layout lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
