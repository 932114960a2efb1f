/*
 * Shows one chat image in a zoomable PhotoView. newInstance stores the message's file path in the
 * fragment arguments, initView reads it back and hands it to ImageLoader, and onAttach keeps the
 * host activity that serves as the load context.
 */
package com.hr.deanoffice.ui.chat.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.hr.deanoffice.bean.dbmodel.DBMsgTextDoInfo;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.R;

import uk.co.senab.photoview.PhotoView;

public class HIMImageFragment extends BaseFragment {
    @BindView(R.id.ivPreview)
    PhotoView ivPreview;
    private String previewPath;//查看的地址
    private BaseActivity activity;

    /**
     * previewpath must be non-null. Only its file path is kept, in the arguments, which the
     * framework restores when it recreates the fragment.
     */
    public static HIMImageFragment newInstance(DBMsgTextDoInfo previewpath) {
        HIMImageFragment fragment = new HIMImageFragment();
        Bundle argument = new Bundle();
        argument.putString("preview_path", previewpath.getMsgtext_file_path());
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_him_image;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            previewPath = bundle.getString("preview_path");
        }

        ImageLoader.load(activity, StringUtils.nullToEmpty(previewPath), ivPreview);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        this.activity = (BaseActivity) context;
    }

}
