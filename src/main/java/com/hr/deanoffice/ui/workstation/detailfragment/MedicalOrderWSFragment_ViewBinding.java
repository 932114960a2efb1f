/*
 * Binds the medical-order fragment. It assigns six of its view fields and sends clicks from seven
 * views to the fragment's one onClick switch through debouncing listeners, which drop rapid repeat
 * clicks. Views that are both fields and click targets are looked up once and then cast. Views
 * that only take clicks are kept here alone. unbind clears the fragment's fields, detaches each
 * listener and drops each stored view. It may run only once per binding.
 */
package com.hr.deanoffice.ui.workstation.detailfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MedicalOrderWSFragment_ViewBinding implements Unbinder {
    private MedicalOrderWSFragment target;
    private View allSelectTvView;
    private View noDataIvView;
    private View createNewMedicalOrderTvView;
    private View historyMedicalOrderView;
    private View createMedicalOrderTvView;
    private View writeSickMemoTvView;
    private View sendMainDoctorTvView;

    public MedicalOrderWSFragment_ViewBinding(MedicalOrderWSFragment target, View source) {
        this.target = target;

        View view;
        // The view is looked up once, then castView checks that it is a TextView before it is
        // stored in the fragment's field. Here it also serves as the click target.
        view = Utils.findRequiredView(source, R.id.all_select_tv, "field 'allSelectTv' and method 'onClick'");
        target.allSelectTv = Utils.castView(view, R.id.all_select_tv, "field 'allSelectTv'", TextView.class);
        allSelectTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two views take no clicks, so findRequiredViewAsType both finds and type-checks
        // them in one call.
        target.medicalOrderDetailRcv = Utils.findRequiredViewAsType(source, R.id.medical_order_detail_rcv, "field 'medicalOrderDetailRcv'", RecyclerView.class);
        target.verifyMedicalOrderFl = Utils.findRequiredViewAsType(source, R.id.verify_medical_order_fl, "field 'verifyMedicalOrderFl'", FrameLayout.class);
        // no_data_iv is both the empty-state image and a click target. In the fragment, a tap on
        // it rebuilds the current mode.
        view = Utils.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv' and method 'onClick'");
        target.noDataIv = Utils.castView(view, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        noDataIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field lets the fragment reposition this button with new layout params. The listener
        // sends its clicks to onClick.
        view = Utils.findRequiredView(source, R.id.create_new_medical_order_tv, "field 'createNewMedicalOrderTv' and method 'onClick'");
        target.createNewMedicalOrderTv = Utils.castView(view, R.id.create_new_medical_order_tv, "field 'createNewMedicalOrderTv'", TextView.class);
        createNewMedicalOrderTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The fragment reads flAll's measured size to place the create button. A missing fl_all
        // makes binding throw.
        target.flAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'flAll'", FrameLayout.class);
        // The next four views have no fragment field, so the references kept here are the only way
        // unbind can reach them.
        view = Utils.findRequiredView(source, R.id.history_medical_order, "method 'onClick'");
        historyMedicalOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_medical_order_tv, "method 'onClick'");
        createMedicalOrderTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.write_sick_memo_tv, "method 'onClick'");
        writeSickMemoTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_main_doctor_tv, "method 'onClick'");
        sendMainDoctorTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets this.target be cleared first and still be used to null the fragment's
        // fields. A second call finds null and throws.
        MedicalOrderWSFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field that the constructor assigned is cleared, which releases the fragment's
        // hold on the view hierarchy.
        target.allSelectTv = null;
        target.medicalOrderDetailRcv = null;
        target.verifyMedicalOrderFl = null;
        target.noDataIv = null;
        target.createNewMedicalOrderTv = null;
        target.flAll = null;

        // Every stored view has its listener detached before the reference is dropped, because
        // each listener refers to the fragment.
        allSelectTvView.setOnClickListener(null);
        allSelectTvView = null;
        noDataIvView.setOnClickListener(null);
        noDataIvView = null;
        createNewMedicalOrderTvView.setOnClickListener(null);
        createNewMedicalOrderTvView = null;
        historyMedicalOrderView.setOnClickListener(null);
        historyMedicalOrderView = null;
        createMedicalOrderTvView.setOnClickListener(null);
        createMedicalOrderTvView = null;
        writeSickMemoTvView.setOnClickListener(null);
        writeSickMemoTvView = null;
        sendMainDoctorTvView.setOnClickListener(null);
        sendMainDoctorTvView = null;
    }
}
