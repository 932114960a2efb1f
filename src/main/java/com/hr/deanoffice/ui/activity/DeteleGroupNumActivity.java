/*
 * Shows a list of selected people passed in through the "SelectList" intent extra, lets the user
 * remove entries one at a time, and hands the remaining list back to the caller as the activity
 * result. init reads the extras, shows the count, and builds an adapter over the same list object.
 * Because of this, removals in a row's button change exactly the list that is returned. The
 * confirm button always returns the list. Back and the finish icon go through exitWithResult,
 * which returns it only when the "groupDetailsAdd" action was passed in.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.CircularImage;

import java.io.File;
import java.util.ArrayList;

public class DeteleGroupNumActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mChoose_person_all)
    TextView mChoose_person_all;
    @BindView(R.id.mImageView_finish)
    ImageView mImageView_finish;
    @BindView(R.id.mBtn_resure)
    Button mBtn_resure;


    /**
     * Created in initAdapter and backed directly by selectedList, so it must be built after init
     * has read the extra.
     */
    BaseRecyclerAdapter<Child> adapter;

    /**
     * One list is shared by the adapter, the count label and the result intent; removing an entry
     * updates all three.
     */
    ArrayList<Child> selectedList;


    /**
     * Either "groupDetailsAdd" or whatever the caller sent; it only decides whether exitWithResult
     * attaches the list.
     */
    private String action;

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<Child>(context, selectedList) {

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_detele_group_num;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, int position, Child item) {
                TextView messagename = holder.getView(R.id.messagename);
                messagename.setText(item.getName());
                TextView tv_load = holder.getView(R.id.tv_load);
                CircularImage img_friend = holder.getView(R.id.img_friend);

                // A short text avatar is made from the last two characters of the name, for
                // example "ABC" becomes "BC", while names of one or two characters are shown
                // whole. A null name leaves the view's previous text in place.
                String nick = item.getName();
                if (nick != null) {
                    int length = nick.length();
                    if (length > 2) {
                        tv_load.setText(nick.substring(length - 2, length));
                    } else {
                        tv_load.setText(nick);
                    }

                }

                // A cached avatar image named username + ".png" replaces the text avatar when it
                // exists in the avatar directory; otherwise the text avatar is shown.
                File find = new File(AppConstants.avatarDir, item.getUsername() + ".png");
                if (find.exists()) {
                    img_friend.setVisibility(View.VISIBLE);
                    tv_load.setVisibility(View.GONE);
                    Glide.with(context).load(find.getAbsolutePath()).into(img_friend);
                } else {
                    img_friend.setVisibility(View.GONE);
                    tv_load.setVisibility(View.VISIBLE);
                }


                holder.setOnClickListener(R.id.btn_remove, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured when this row was bound. Resetting the
                        // adapter and notifying it rebinds every row, so the remaining rows get
                        // fresh positions before the next tap.
                        selectedList.remove(position);
                        mChoose_person_all.setText("已选择" + selectedList.size() + "人");
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }
                });
            }
        };

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detele_group_num;
    }


    @Override
    protected void init() {
        // init needs the "SelectList" extra; without it selectedList is null and the count line
        // below throws.
        selectedList = (ArrayList<Child>) getIntent().getSerializableExtra("SelectList");
        action = getIntent().getStringExtra("groupDetailsAdd");

        mChoose_person_all.setText("已选择" + selectedList.size() + "人");
        initAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        // The result is set before the default back handling, so the caller receives it in either
        // case.
        exitWithResult();
        super.onBackPressed();
    }

    private void exitWithResult() {
        // TextUtils.equals accepts a null action and then simply takes the plain finish branch.
        if (TextUtils.equals("groupDetailsAdd", action)) {
            setResult(RESULT_OK, new Intent().putExtra("SelectList", selectedList).putExtra("groupDetailsModify", "groupDetailsModify"));
            finish();
        } else {
            finish();
        }
    }

    @OnClick({R.id.mImageView_finish,R.id.mBtn_resure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mImageView_finish:
                exitWithResult();
                break;
            case R.id.mBtn_resure:
                // Confirm returns the list without the "groupDetailsModify" marker, which lets the
                // caller tell this path apart from the exit path.
                setResult(RESULT_OK, new Intent().putExtra("SelectList", selectedList));
                finish();
                break;
            default:
                break;
        }
    }


}
