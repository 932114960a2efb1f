/*
 * Lets the user pick a text scale on a slider and previews it. On each slider step, the chosen
 * scale goes to FontScaleHelper and is saved in SettingsStore under setTextSizeNew, with the step
 * index under currentProgress. The preview list is then rebound at that scale, and the title is
 * resized from a stored unscaled size. Leaving by the back key or the back icon calls finishAll on
 * ActivityManager2 and opens MySettingActivity with isUpdateSize set to true.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.SetTextSizeBean;
import com.hr.deanoffice.config.path.PathConfig;
import com.hr.deanoffice.common.util.ActivityManager2;
import com.hr.deanoffice.core.base.FontScaleHelper;
import com.hr.deanoffice.core.base.adapter.recycler.CommonRecyclerAdapter;
import com.hr.deanoffice.utils.CommonViewHolder;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.SetTextSizeView;
import com.hr.deanoffice.utils.UserUtils;

import java.io.File;
import java.util.ArrayList;

public class SetTextSizeActivity extends BaseActivity {
	
	@BindView(R.id.set_text_size)
	SetTextSizeView mSetTextSize;
	@BindView(R.id.set_text_recy)
	RecyclerView mSetTextRecy;
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.title)
	TextView title;
	/**
	 * Three preview rows built by initData from previewTexts and headImgFlags at matching indexes;
	 * the adapter binds this same list.
	 */
	private ArrayList<SetTextSizeBean> textSizeList;
	private SetTextSizeBean currentBean;
	/**
	 * Scale used when binding preview rows and resizing the title; it starts from the saved
	 * setTextSizeNew value, or 1 when none is saved.
	 */
	private float textScale;
	/**
	 * Scale the title currently shows, so applyTextSize can divide it back out to find the
	 * unscaled size.
	 */
	private float appliedScale = 1f;
	private String[] previewTexts = {"预览字体大小", "拖动下面的滑块，可以设置字体大小",
			"设置后，会改变聊天、菜单的字体大小。如果在使用过程中存在问题或意见，可反馈给我们"};
	/**
	 * Per-row side flag: "0" binds a row as the other party's message and any other value as the
	 * user's own, so the first preview is on the other side and the next two on the user's.
	 */
	private String[] headImgFlags = new String[]{"0", "1", "1"};
	private CommonRecyclerAdapter<SetTextSizeBean> adapter;
	private boolean hasChanged = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting_textsize;
	}
	
	@Override
	protected void init() {
		
		// The saved value is written as textScale + "", for example "1.15", so it parses back to
		// the same float.
		if (!"".equals(SettingsStore.getInstance().getString("setTextSizeNew"))) {
			textScale = Float.parseFloat(SettingsStore.getInstance().getString("setTextSizeNew"));
		} else {
			textScale = 1f;
		}
		// The title is treated as already showing the saved scale, so this is the scale divided
		// out on the first change.
		appliedScale = textScale;
		// Maps slider points 0 to 5 to scales 0.9, 1, 1.15, 1.3, 1.45 and 1.8. The callback uses
		// adapter, which is only created later in init by setupRecyclerView.
		mSetTextSize.setOnPointResultListener(new SetTextSizeView.OnPointResultListener() {
			@Override
			public void onResult(int value) {
				switch (value) {
					case 0:
						FontScaleHelper.setFontScale(0.9f);
						SettingsStore.getInstance().put("currentProgress", "0");
						textScale = 0.9f;
						SettingsStore.getInstance().put("setTextSizeNew", textScale + "");
						adapter.notifyDataSetChanged();
						break;
					
					case 1:
						FontScaleHelper.setFontScale(1f);
						SettingsStore.getInstance().put("currentProgress", "1");
						textScale = 1f;
						SettingsStore.getInstance().put("setTextSizeNew", textScale + "");
						adapter.notifyDataSetChanged();
						break;
					
					case 2:
						FontScaleHelper.setFontScale(1.15f);
						SettingsStore.getInstance().put("currentProgress", "2");
						textScale = 1.15f;
						SettingsStore.getInstance().put("setTextSizeNew", textScale + "");
						adapter.notifyDataSetChanged();
						break;
					
					case 3:
						FontScaleHelper.setFontScale(1.3f);
						SettingsStore.getInstance().put("currentProgress", "3");
						textScale = 1.3f;
						SettingsStore.getInstance().put("setTextSizeNew", textScale + "");
						adapter.notifyDataSetChanged();
						break;
					
					case 4:
						FontScaleHelper.setFontScale(1.45f);
						SettingsStore.getInstance().put("currentProgress", "4");
						textScale = 1.45f;
						SettingsStore.getInstance().put("setTextSizeNew", textScale + "");
						adapter.notifyDataSetChanged();
						break;
					
					case 5:
						FontScaleHelper.setFontScale(1.8f);
						SettingsStore.getInstance().put("currentProgress", "5");
						textScale = 1.8f;
						SettingsStore.getInstance().put("setTextSizeNew", textScale + "");
						adapter.notifyDataSetChanged();
						break;
				}
				// A value outside 0 to 5 saves nothing and leaves textScale as it was, yet the
				// title is still resized with it.
				hasChanged = true;
				applyTextSize(textScale);
			}
		});
		initData();
		setupRecyclerView();
	}
	
	private void setupRecyclerView() {
		mSetTextRecy.setLayoutManager(new LinearLayoutManager(context));
		adapter = new CommonRecyclerAdapter<SetTextSizeBean>(context, textSizeList) {
			@Override
			protected int getItemLayoutId() {
				return R.layout.item_setting_textsize;
			}
			
			@Override
			protected void convert(CommonViewHolder holder, int position, SetTextSizeBean bean) {
				RelativeLayout my_root = holder.getConvertView().findViewById(R.id.my_root);
				RelativeLayout other_root = holder.getConvertView().findViewById(R.id.other_root);
				ImageView my_head_img = holder.getConvertView().findViewById(R.id.my_head_img);
				ImageView other_head_img = holder.getConvertView().findViewById(R.id.other_head_img);
				// Rows flagged "0" show only the other-side layout and all others only the
				// own-side layout. Both visibilities are set each time because RecyclerView reuses
				// views that keep their last state.
				if (bean.getHeadImg().equals("0")) {
					other_root.setVisibility(View.VISIBLE);
					my_root.setVisibility(View.GONE);
					holder.setTextScale(R.id.other_content, textScale);
					holder.setText(R.id.other_content, bean.getContent());
					new File(PathConfig.imageDir, UserUtils.getUserId() + ".png");
					ImageLoader.load(R.drawable.ic_other_avatar, other_head_img);
				} else {
					other_root.setVisibility(View.GONE);
					my_root.setVisibility(View.VISIBLE);
					holder.setText(R.id.my_content, bean.getContent());
					holder.setTextScale(R.id.my_content, textScale);
					ImageLoader.load(R.drawable.ic_my_avatar, my_head_img);
				}
			}
		};
		mSetTextRecy.setAdapter(adapter);
	}
	
	// The unscaled title size is stored once so later scale changes apply to the original size
	private void applyTextSize(float textScale2) {
		// When either key is empty, the current title size is stored as is and treated as
		// unscaled. Otherwise the base is stored only if missing, so repeated changes scale from
		// the same size instead of compounding.
		if ("".equals(SettingsStore.getInstance().getString("setTextSizeNew"))
				|| "".equals(SettingsStore.getInstance().getString("currentProgress"))) {
			SettingsStore.getInstance().put("TextSizeNew", title.getTextSize() + "");
		} else {
			if ("".equals(SettingsStore.getInstance().getString("TextSizeNew"))) {
				// Divides out the scale already shown: a 30 px title at appliedScale 1.15 gives
				// about 26.09 px as the base.
				float textSize = title.getTextSize() / appliedScale;
				SettingsStore.getInstance().put("TextSizeNew", textSize + "");
			}
		}
		// Continuing the example, moving to 1.3 sets the title to about 33.9 px. The unit is
		// pixels because the stored size came from getTextSize, which returns pixels.
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(SettingsStore.getInstance().getString("TextSizeNew")) * textScale2);
		appliedScale = textScale2;
	}

	
	private void initData() {
		textSizeList = new ArrayList<>();
		// Builds exactly three rows, one per entry of previewTexts and headImgFlags, reusing the
		// currentBean field for each new bean.
		for (int i = 0; i < 3; i++) {
			currentBean = new SetTextSizeBean();
			currentBean.setContent(previewTexts[i]);
			currentBean.setHeadImg(headImgFlags[i]);
			textSizeList.add(currentBean);
		}
	}
	
	@Override
	public void onBackPressed() {
		// Same exit path as the back icon, except that super.onBackPressed runs afterwards.
		ActivityManager2.getInstance().finishAll();
		Intent intent = new Intent(context, MySettingActivity.class);
		intent.putExtra("isUpdateSize", true);
		startActivity(intent);
		super.onBackPressed();
	}
	
	@OnClick({R.id.back})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				// Unlike onBackPressed, this path does not call super.onBackPressed or finish
				// here.
				ActivityManager2.getInstance().finishAll();
				Intent intent = new Intent(context, MySettingActivity.class);
				intent.putExtra("isUpdateSize", true);
				startActivity(intent);
				break;
			default:
				break;
		}
	}
}
