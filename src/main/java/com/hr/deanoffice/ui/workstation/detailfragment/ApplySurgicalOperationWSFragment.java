/*
 * Shows the surgical-operation tab of a DiagnoseWsActivity, with no setup beyond its layout. One
 * clickable area opens the surgical history for the current patient, and the add icon only shows
 * the noopenfunction string.
 */
package com.hr.deanoffice.ui.workstation.detailfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.workstation.DiagnoseWsActivity;
import com.hr.deanoffice.ui.workstation.detailactivity.HistorySurgicalOperationActivity;

public class ApplySurgicalOperationWSFragment extends BaseFragment {
    private BaseActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_surgical_operation_ws;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    /**
     * Requires a DiagnoseWsActivity host and passes its medical record id under "patientNo".
     */
    public void openHistory() {
        Intent intent = new Intent(this.activity, HistorySurgicalOperationActivity.class);
        intent.putExtra("patientNo", ((DiagnoseWsActivity) getActivity()).getMedicalRecordId());
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must extend BaseActivity; this reference is the Context for the history intent.
        this.activity = ((BaseActivity) context);
    }

    @OnClick({R.id.ws_fl_apply_surgical_operation, R.id.iv_add_apply_surgical_operation})
    public void onClick(View view) {
        // Both cases return at once; any other id does nothing.
        switch (view.getId()) {
            case R.id.ws_fl_apply_surgical_operation:
                openHistory();
                return;
            case R.id.iv_add_apply_surgical_operation:
                ToastUtils.show(getString(R.string.noopenfunction));
                return;
            default:
                return;
        }
    }
}
