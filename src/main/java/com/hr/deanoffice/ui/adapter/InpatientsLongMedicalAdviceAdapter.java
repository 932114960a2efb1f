/*
 * Renders a list of long-term medical advice records as RecyclerView rows, in either a selection
 * mode with a checkbox or a view mode with a detail block. onCreateViewHolder inflates one of two
 * row layouts depending on the system font scale and wraps it in ViewHolderList, whose views
 * ButterKnife fills. onBindViewHolder reads one ResidentWorkstationBean, sets every text and
 * visibility explicitly, and in selection mode installs a row click that flips the bean's check
 * flag. The items list and its beans are shared with the caller, so check state written here is
 * visible to whoever owns the list.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Adapter over a caller-owned list of ResidentWorkstationBean. It only ever creates one holder
 * type.
 */
public class InpatientsLongMedicalAdviceAdapter extends RecyclerView.Adapter {
    private BaseActivity context;
    private ArrayList<ResidentWorkstationBean> items;
    /**
     * Optional callback run after each selection toggle. It receives the value 1 and may be null.
     */
    private Action1 selectListener;
    private int mode;   // 0 选择  1 查看

    /**
     * The list is kept by reference, not copied, so the caller's later changes to it show up on
     * the next notify.
     */
    public InpatientsLongMedicalAdviceAdapter(BaseActivity context, ArrayList<ResidentWorkstationBean> items, int mode, Action1 selectListener) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Binds one row. Every view gets an explicit text or visibility in every branch because
     * holders are recycled, and a value left unset would keep the previous row's content.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ResidentWorkstationBean bean = items.get(position);
        // A null entry returns before any view is touched, leaving the holder's views as they
        // were.
        if (bean == null)
            return;
        String itemName = bean.getItemName();
        String specs = bean.getSpecs();
        int moStat = bean.getMoStat();
        int emcFlag = bean.getEmcFlag();
        int hypotest = bean.getHypotest();
        String combNo = bean.getCombNo();
        // The cast drops any fraction of the total, so 2.5 shows as 2.
        int qtyTot = (int) bean.getQtyTot();
        String priceUnit = bean.getPriceUnit();
        String doseUnit = bean.getDoseUnit();
        // A null unit becomes empty, so the isEmpty test below treats a missing unit and a blank
        // one alike.
        if (doseUnit == null) doseUnit = "";
        String doseOnce = ResidentLongMedicalAdviceAdapter.formatDose(String.valueOf(bean.getDoseOnce()));
        int useDays = bean.getUseDays();
        String minUnit = bean.getMinUnit();
        // A null smallest unit becomes empty, so the usage text never contains the word null.
        if (minUnit == null) minUnit = "";
        String useName = bean.getUseName();
        String frequencyName = bean.getFrequencyName();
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
        boolean check = bean.isCheck();

        // The cast holds because onCreateViewHolder only ever returns ViewHolderList.
        ViewHolderList holder = (ViewHolderList) viewHolder;

        // Mode 1 shows the detail layout and hides the selection row. Any other value, including
        // 0, shows the selection row with the checkbox and hides the details.
        if (mode == 1) {
            holder.select_item_rl.setVisibility(View.GONE);
            holder.ll_view.setVisibility(View.VISIBLE);
        } else {
            holder.select_item_rl.setVisibility(View.VISIBLE);
            holder.ll_view.setVisibility(View.GONE);

            holder.select_item_cb.setChecked(check);

            // The whole row, not just the checkbox, toggles selection. check is the value captured
            // at this bind. It stays current because notifyDataSetChanged rebinds every row and
            // installs a new listener holding the new value.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped on the bean, not the checkbox. Rebinding then redraws
                    // the checkbox from the bean, so the list stays the single source of truth.
                    bean.setCheck(!check);
                    notifyDataSetChanged();
                    if (selectListener != null)
                        selectListener.call(1);
                }
            });
        }

        // Missing strings are shown as a single space throughout this method, rather than being
        // left unset on a recycled row.
        holder.tvResidentDrugName.setText(itemName == null ? " " : itemName);
        // Specs are wrapped in parentheses, so "10mg" shows as "(10mg)".
        holder.tvResidentDrugContent.setText(specs == null ? " " : "(" + specs + ")");
        // moStat 0 to 3 each shows one of four fixed status labels. Any other value hides the
        // label.
        if (moStat == 0) {
            holder.tvResidentState1.setText("新开立");
            holder.tvResidentState1.setVisibility(View.VISIBLE);

        } else if (moStat == 1) {
            holder.tvResidentState1.setText("已审核");
            holder.tvResidentState1.setVisibility(View.VISIBLE);

        } else if (moStat == 2) {
            holder.tvResidentState1.setText("已执行");
            holder.tvResidentState1.setVisibility(View.VISIBLE);

        } else if (moStat == 3) {
            holder.tvResidentState1.setText("已作废");
            holder.tvResidentState1.setVisibility(View.VISIBLE);

        } else holder.tvResidentState1.setVisibility(View.GONE);

        // Only emcFlag 1 shows the second badge; every other value hides it.
        if (emcFlag == 1) holder.tvResidentState2.setVisibility(View.VISIBLE);
        else holder.tvResidentState2.setVisibility(View.GONE);

        // hypotest values 2, 3 and 4 show the third badge; 0, 1 and all other values hide it.
        if (hypotest == 2 || hypotest == 3 || hypotest == 4)
            holder.tvResidentState3.setVisibility(View.VISIBLE);
        else holder.tvResidentState3.setVisibility(View.GONE);


        holder.tvResidentGroupNumber.setText(combNo == null ? " " : combNo);
        // qtyTot has already been truncated to an int, so only whole numbers appear here.
        holder.tvResidentDrugTotal.setText(String.valueOf(qtyTot));
        // The same price unit fills both the group unit and the drug unit views.
        holder.tvResidentGroupUnit.setText(priceUnit == null ? " " : priceUnit);
        holder.tvResidentDrugUnit.setText(priceUnit == null ? " " : priceUnit);
        holder.tvResidentDrugEachDose.setText(doseUnit);
        holder.tvResidentDrugEachDoseUnit.setText(String.valueOf(doseOnce));
        holder.tvResidentDrugFrequencyCoding.setText(String.valueOf(useDays));
        // The usage line appears only when a dose unit exists. For example, minUnit "tab", a
        // formatted dose of "0.5" and doseUnit "mg" give "1tab=0.5mg". With an empty unit the view
        // shows a space.
        if (TextUtils.isEmpty(doseUnit))
            holder.tvResidentDrugUsage.setText(" ");
        else
            holder.tvResidentDrugUsage.setText("1" + minUnit + "=" + doseOnce + doseUnit);
        holder.tvResidentHistoricalDrugFrequencyCoding.setText(useName == null ? " " : useName);
        holder.tvResidentHistoricalDrugUsage.setText(frequencyName == null ? " " : frequencyName);

        holder.tvResidentStartTime.setText(dateBgn == null ? " " : dateBgn);
        holder.tvResidentStopTime.setText(dateEnd == null ? " " : dateEnd);
        holder.tvResidentOpenTime.setText(moDate == null ? " " : moDate);
        holder.tvResidentOpenDoctor.setText(docName == null ? " " : docName);
        // execDpnm fills both the open-department view here and tvResidentDept further down.
        holder.tvResidentOpenDept.setText(execDpnm == null ? " " : execDpnm);
        holder.tvResidentOpenType.setText(labCode == null ? " " : labCode);
        holder.tvResidentOpenCheck.setText(itemNote == null ? " " : itemNote);
        holder.tvResidentOpenName.setText(recUsernm == null ? " " : recUsernm);
        holder.tvResidentDept.setText(execDpnm == null ? " " : execDpnm);
        holder.tvResidentStopName.setText(dcDocnm == null ? " " : dcDocnm);
        holder.tvResidentNote.setText(moNote2 == null ? " " : moNote2);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Only a scale strictly above 1.15 picks the _2 layout, so 1.15 itself uses the standard
        // one and 1.3 uses the alternate. Both layouts must contain every id the holder binds,
        // since each binding is required and throws when missing.
        float fontScale = context.getResources().getConfiguration().fontScale;
        // large font scale uses a separate layout
        if (fontScale > 1.15f)
            view = LayoutInflater.from(context).inflate(R.layout.item_inpatients_long_medical_advice_2, parent, false);
        else
            view = LayoutInflater.from(context).inflate(R.layout.item_inpatients_long_medical_advice, parent, false);
        ViewHolderList holder = new ViewHolderList(view);
        return holder;
    }

    /**
     * Row holder. The constructor fills its view fields through ButterKnife.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        /**
         * The row's root view, kept so that selection mode can attach the click listener to the
         * whole row.
         */
        private View rootView;
        @BindView(R.id.tvResidentDrugName)
        TextView tvResidentDrugName;
        @BindView(R.id.tvResidentDrugContent)
        TextView tvResidentDrugContent;
        @BindView(R.id.tvResidentState1)
        TextView tvResidentState1;
        @BindView(R.id.tvResidentState2)
        TextView tvResidentState2;
        @BindView(R.id.tvResidentState3)
        TextView tvResidentState3;
        @BindView(R.id.tvResidentGroupNumber)
        TextView tvResidentGroupNumber;
        @BindView(R.id.tvResidentDrugTotal)
        TextView tvResidentDrugTotal;
        @BindView(R.id.tvResidentGroupUnit)
        TextView tvResidentGroupUnit;
        @BindView(R.id.tvResidentDrugUnit)
        TextView tvResidentDrugUnit;
        @BindView(R.id.tvResidentDrugEachDose)
        TextView tvResidentDrugEachDose;
        @BindView(R.id.tvResidentDrugEachDoseUnit)
        TextView tvResidentDrugEachDoseUnit;
        @BindView(R.id.tvResidentDrugFrequencyCoding)
        TextView tvResidentDrugFrequencyCoding;
        @BindView(R.id.tvResidentDrugUsage)
        TextView tvResidentDrugUsage;
        @BindView(R.id.tvResidentHistoricalDrugFrequencyCoding)
        TextView tvResidentHistoricalDrugFrequencyCoding;
        @BindView(R.id.tvResidentHistoricalDrugUsage)
        TextView tvResidentHistoricalDrugUsage;
        @BindView(R.id.tvResidentStartTime)
        TextView tvResidentStartTime;
        @BindView(R.id.tvResidentStopTime)
        TextView tvResidentStopTime;
        @BindView(R.id.tvResidentOpenTime)
        TextView tvResidentOpenTime;
        @BindView(R.id.tvResidentOpenDoctor)
        TextView tvResidentOpenDoctor;
        @BindView(R.id.tvResidentOpenDept)
        TextView tvResidentOpenDept;
        @BindView(R.id.tvResidentOpenType)
        TextView tvResidentOpenType;
        @BindView(R.id.tvResidentOpenCheck)
        TextView tvResidentOpenCheck;
        @BindView(R.id.tvResidentOpenName)
        TextView tvResidentOpenName;
        @BindView(R.id.tvResidentDept)
        TextView tvResidentDept;
        @BindView(R.id.tvResidentStopName)
        TextView tvResidentStopName;
        @BindView(R.id.tvResidentNote)
        TextView tvResidentNote;
        @BindView(R.id.select_item_rl)
        RelativeLayout select_item_rl;
        @BindView(R.id.select_item_cb)
        CheckBox select_item_cb;
        @BindView(R.id.ll_view)
        LinearLayout ll_view;

        ViewHolderList(View view) {
            super(view);
            rootView = view;
            // Binding runs after super so itemView is set. It must finish before any bind call
            // reads the fields.
            ButterKnife.bind(this, view);
        }
    }
}
