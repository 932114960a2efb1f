/*
 * Wires the consultation list screen's views and clicks: it looks up six views in the given root,
 * stores them in the activity's fields, and gives three of them debounced click listeners that all
 * forward to onViewClicked. The constructor has to run before the activity's init touches those
 * fields. unbind reverses the work and may be called only once per binding.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class ConsultationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it, which is how a second unbind is detected.
     */
    private ConsultationActivity target;

    /**
     * Views holding click listeners, kept so unbind can detach them.
     */
    private View view2131296527;
    private View view2131297326;
    private View view2131296526;

    public ConsultationActivity_ViewBinding(final ConsultationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, naming the field in the message.
        target.tvSelectDept = Utils.findRequiredViewAsType(source, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The QR icon is both a field and a click source, so one lookup serves both, followed by a
        // cast.
        view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv' and method 'onViewClicked'");
        target.bow_search_qr_iv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv'", ImageView.class);
        view2131296526 = view;
        // The debouncing listener drops clicks that arrive right after one just handled, so a
        // double tap doesn't fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viwpager = Utils.findRequiredViewAsType(source, R.id.viwpager, "field 'viwpager'", ViewPager.class);
        // The back button has no field; it is looked up only to attach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131297326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.bow_search_enter_rl, "method 'onViewClicked'");
        view2131296527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ConsultationActivity target = this.target;
        // A second call fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSelectDept = null;
        target.tvTitle = null;
        target.bow_search_qr_iv = null;
        target.bowSearchCet = null;
        target.tabLayout = null;
        target.viwpager = null;

        // Detaching listeners drops their references to the activity along with the field
        // references cleared above.
        view2131296526.setOnClickListener(null);
        view2131296526 = null;
        view2131297326.setOnClickListener(null);
        view2131297326 = null;
        view2131296527.setOnClickListener(null);
        view2131296527 = null;
    }
}
