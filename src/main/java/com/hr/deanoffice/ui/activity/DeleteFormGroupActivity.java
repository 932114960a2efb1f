/*
 * Shows the members of a group in one of three modes, chosen by the "transfor" int extra, and
 * hands the choice back to the caller through setResult. init turns the incoming "SelectList" list
 * of Child into Child2 rows in memberList, sorts them by headpinyin and then builds the
 * RecyclerView. In mode 1 a tap returns the member's id and name. In mode 2 a tap opens that
 * member's detail screen, and the admin row is shown first. In any other mode taps toggle check
 * marks, and the confirm button returns the checked members. selectedList is reused: it first
 * holds the input and is later refilled with the output.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.utils.LogUtil;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.parent.base.BaseActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeleteFormGroupActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_true)
    Button btn_true;
    /**
     * The adapter shows this same list, so changing it and then calling notifyDataSetChanged
     * redraws the rows.
     */
    private List<Child2> memberList;
    private BaseRecyclerAdapter<Child2> adapter;
    private ArrayList<Child> selectedList;
    /**
     * 1 = transfer ownership, 2 = view members, anything else (including the default 0) = pick
     * members to delete.
     */
    private  int mode;
    /**
     * Filled from the entry whose isAdmin is 1 and inserted at index 0 in mode 2 only.
     */
    private Child2 adminMember=new Child2();


    /**
     * Walks the whole list on each call; used to build the confirm button's label.
     */
    private int countChecked(List<Child2> list) {
        int count = 0;

        for (Child2 e : list) {
            if (e.isCheck()) {
                count++;
            }
        }

        return count;
    }

    private void setupAdapter() {
        adapter = new BaseRecyclerAdapter<Child2>(context, memberList) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_delete_form_group;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, int position, Child2 item) {
                // Any exception thrown while binding is caught and ignored, so the row keeps
                // whatever was set before the exception.
                try {
                TextView tv_name = (TextView) holder.getView(R.id.textView);
                TextView tv_head = (TextView) holder.getView(R.id.tv_back);
                TextView tvHandHead = (TextView) holder.getView(R.id.tv_hand_head);
                //显示图片
                CircleImageView imageView = (CircleImageView) holder.getView(R.id.photoIv);
                Child2 entity = memberList.get(position);
                tv_name.setText(entity.getName());
                CheckBox check = (CheckBox) holder.getView(R.id.checkbox_delete);

                // The first character of headpinyin is this row's section letter; for example,
                // "Zhang" gives "Z".
                String catalog = item.headpinyin.charAt(0) + "";
                // The check box is only shown in delete mode.
                if (mode == 1) {
                    check.setVisibility(View.GONE);

                } else if (mode == 2) {
                    check.setVisibility(View.GONE);
                } else {
                    check.setVisibility(View.VISIBLE);

                }
                String name = entity.getName();
                //张三丰取张三，欧阳锋，东方世纪取前两位
                if (!TextUtils.isEmpty(name) && name.length() > 2) {
                    tvHandHead.setText(name.substring(0, 2));
                } else {
                    tvHandHead.setText(StringUtils.nullToEmpty(name));
                }

                // The avatar is looked up as "<empId>.png" in the avatar folder; if it exists the
                // image replaces the text initials, otherwise the initials are shown.
                File imgFile = new File(AppConstants.avatarDir, item.getEmpId() + ".png");
                if (imgFile.exists()) {
                    tvHandHead.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoader.load(context, imgFile.getAbsolutePath(), imageView);

                } else {
                    tvHandHead.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                }
                    // A section header appears only where the letter differs from the previous
                    // row's; for rows A, A, B, headers show at positions 0 and 2. In mode 2, row 0
                    // is the admin and its header reads "群主" instead of a letter.
                    if (mode == 2) {
                        if (position > 0) {
                            String head = memberList.get(position - 1).headpinyin.charAt(0) + "";
                            if (catalog.equals(head)) {
                                tv_head.setVisibility(View.GONE);
                            } else {
                                tv_head.setVisibility(View.VISIBLE); //textView显示索引
                                tv_head.setText(catalog);
                            }
                        } else {
                            tv_head.setVisibility(View.VISIBLE);
                            tv_head.setText("群主");
                        }
                    } else {
                        if (position > 0) {
                            String head = memberList.get(position - 1).headpinyin.charAt(0) + "";
                            if (catalog.equals(head)) {
                                tv_head.setVisibility(View.GONE);
                            } else {
                                tv_head.setVisibility(View.VISIBLE); //textView显示索引
                                tv_head.setText(catalog);
                            }
                        } else {
                            tv_head.setVisibility(View.VISIBLE);
                            tv_head.setText(catalog);
                        }
                    }


                // Set in both branches because rows are recycled and could otherwise keep another
                // member's check state.
                if (entity.isCheck()) {
                    check.setChecked(true);
                } else {
                    check.setChecked(false);
                }
                } catch (Exception e) {
                }
            }
        };
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        setupAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener<Child2>() {
            @Override
            public void onItemClick(RecyclerViewHolder viewHodler, Child2 data, int position) {
                if(mode ==1){
                    Intent intent=new Intent();
                    // In transfer mode the caller receives the tapped member under "transEmpId"
                    // and "transUserName", and the screen closes.
                    intent.putExtra("transEmpId",memberList.get(position).getEmpId());
                    intent.putExtra("transUserName",memberList.get(position).getName());
                    setResult(RESULT_OK,intent);
                    finish();
                } else if(mode==2){
                    Intent intent=new Intent(context,EmployeeActivity.class);
                    intent.putExtra("UserId",memberList.get(position).getEmpId());
                    intent.putExtra("isEmp","is");
                    startActivity(intent);
                }else{
                    if (memberList.get(position).isCheck()) {
                        memberList.get(position).setCheck(false);
                    } else {
                        memberList.get(position).setCheck(true);
                    }
                    // With three rows checked, the button reads "确定（3人)"; with none, the count is
                    // dropped.
                    int count = countChecked(memberList);
                    if (count == 0) {
                        btn_true.setText("确定");

                    } else {
                        btn_true.setText("确定（" + countChecked(memberList) + "人)");

                    }
                    // A full refresh redraws the tapped row's check box.
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    //收集所有的勾选
    private void collectSelected(List<Child2> list) {
        // The input list is cleared and rebuilt from the checked rows only, and each row is turned
        // back into a Child keyed by its empId.
        selectedList.clear();

        for (Child2 e : list) {
            if (e.isCheck()) {
                Child c = new Child(e.getEmpId());
                c.setName(e.getName());
                c.setRosterPhoto(e.getPhotoUrl());
                selectedList.add(c);
            }
        }
    }

    private void loadMembersWithAdmin() {
        // Every entry with isAdmin 1 writes into the same adminMember object, so if there are
        // several, the last one wins. All other entries become new rows.
        for (Child e : selectedList) {
                if(e.getIsAdmin()==1){
                    adminMember.setName(e.getName());
                    adminMember.setEmpId(e.getUsername());
                    adminMember.setPhotoUrl(e.getRosterPhoto());
                    adminMember.setCheck(false);
                    // Set by hand because it is used for section letters and sorting.
                    adminMember.setHeadpinyin("A");

                }else{
                    Child2 entity = new Child2();
                    entity.setName(e.getName());
                    entity.setEmpId(e.getUsername());
                    entity.setPhotoUrl(e.getRosterPhoto());
                    entity.setCheck(false);
                    memberList.add(entity);
                }
            }

        // The list is sorted before the admin is inserted, so the admin stays at index 0 whatever
        // its pinyin.
        Collections.sort(memberList, new PinyinComparator());
        memberList.add(0,adminMember);

    }


    private void loadMembers() {

        for (Child e : selectedList) {
            // The current user is left out of the list, so they cannot pick themselves.
            if (TextUtils.equals(UserUtils.getUserId(),e.getUsername())) {
                continue;
            }
                Child2 entity = new Child2();
                entity.setName(e.getName());
                entity.setEmpId(e.getUsername());
                entity.setPhotoUrl(e.getRosterPhoto());
                entity.setCheck(false);
                memberList.add(entity);
        }
        LogUtil.log("sort===" + memberList.toString());
        Collections.sort(memberList, new PinyinComparator());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_delete_from_group;
    }

    @Override
    protected void init() {
        memberList = new ArrayList<>();
        // The caller must pass a non-null ArrayList of Child under "SelectList"; both loaders loop
        // over it directly.
        selectedList = (ArrayList<Child>) getIntent().getSerializableExtra("SelectList");
        mode=getIntent().getIntExtra("transfor",0);
        if (mode == 1) {
            tvTitle.setText("转让群主");
            btn_true.setVisibility(View.GONE);
            loadMembers();
        } else if (mode == 2) {
        tvTitle.setText("群成员");
            btn_true.setVisibility(View.GONE);
            loadMembersWithAdmin();
        } else {
            tvTitle.setText("选择要删除的人");
            btn_true.setVisibility(View.VISIBLE);
            loadMembers();
        }
        // Runs after the list is filled, so the adapter starts with the final, sorted rows.
        setupRecyclerView();
    }

    /**
     * 按 headpinyin 升序排序，空值按 "WZ" 处理
     */
    class PinyinComparator implements Comparator<Object> {

        /**
         * Changes the items themselves: a null or empty headpinyin becomes "WZ" and then sets the
         * row's section letter to "W". Order comes from String.compareTo, for example "B" < "WZ" <
         * "Z".
         */
        @Override
        public int compare(Object o1, Object o2) {
            //升序
            Child2 p1, p2;
            p1 = (Child2) o1;
            p2 = (Child2) o2;
            //排序规则
            if (p1.headpinyin == null||p1.headpinyin.equals("")) {
                p1.headpinyin = "WZ";
            }
            if (p2.headpinyin == null||p2.headpinyin.equals("")) {
                p2.headpinyin = "WZ";
            }
            return (p1.headpinyin).compareTo(p2.headpinyin);
        }
    }
    @OnClick({R.id.btn_true, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_true:
                // The result goes back under the same "SelectList" key that carried the input, now
                // holding only the checked members.
                collectSelected(memberList);
                Intent intent = new Intent();
                intent.putExtra("SelectList", selectedList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_cancel:
                // Closes without setResult, so the caller gets the default cancelled result.
                finish();
                break;
        }
    }
}
