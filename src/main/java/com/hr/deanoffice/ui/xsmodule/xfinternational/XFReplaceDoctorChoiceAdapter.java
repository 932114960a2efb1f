/*
 * Lists doctors who can take over a case, one row per bean, and lets the user pick one. Binding a
 * row fills the name circle, name, department and grade, and works out a header letter from the
 * name's first character through getStringInitials, getCharInitial and getPinyinInitial, which
 * read the character's GBK bytes. A tap opens a confirm dialog. On confirm, the row JSON given to
 * the constructor and the chosen doctor's code and name go out as request "7", and a flag of "2"
 * closes the host screen when it is an XFReplaceDoctorChoiceActivity.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XFReplaceDoctorChoiceRequestBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.DataRequestTask;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action0;
import rx.functions.Action2;

public class XFReplaceDoctorChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String text = "";
    /**
     * currentInitial and previousInitial are adapter fields rather than per-row state, so a row
     * whose name is null or empty keeps the value left by the row bound before it.
     */
    private String currentInitial;
    private String previousInitial;
    private final ArrayList<XFReplaceDoctorChoiceRequestBean.Bean> items;
    private final Context context;
    /**
     * Evaluates to 160, which getPinyinInitial subtracts from each GBK byte before combining them.
     */
    private final int byteOffset = 256 - 96;

    /**
     * Twenty-four ascending bounds form 23 half-open intervals; interval i maps to
     * initialLetters[i], so the arrays must keep this 24-to-23 length pairing.
     */
    private final int[] initialBoundaries = {1601,
            1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027,
            4086, 4390, 4558, 4684, 4925, 5249, 5600};

    private final char[] initialLetters = {
            'a', 'b', 'c', 'd', 'e',
            'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o',
            'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    //用于获取拼音汉字的首字母
    public char getPinyinInitial(byte[] gbk) {
        char result = '-';
        // Subtracts in place, changing the caller's array; the compound assignment narrows back to
        // byte, so the result wraps modulo 256.
        for (int j = 0; j < gbk.length; j++) {
            gbk[j] -= byteOffset;
        }
        // Combines the two adjusted bytes into one number: bytes 17 and 33 give 1733, which lies
        // in [1637, 1833) and yields 'b'.
        int index = gbk[0] * 100 + gbk[1];
        // Stops at 23 so that initialBoundaries[i + 1] stays inside the array; a number below 1601
        // or at or above 5600 matches no interval and '-' is returned.
        int initial = 23;
        for (int i = 0; i < initial; i++) {
            if (index >= initialBoundaries[i] && index < initialBoundaries[i + 1]) {
                result = initialLetters[i];
                break;
            }
        }
        return result;
    }

    //判断字符串中字符哪些是中文，并对中文进行处理
    public Character getCharInitial(char raw) {
        byte[] gbk = null;
        try {
            // If the GBK charset is unavailable the trace is printed and null comes back, which
            // callers treat like a skipped character.
            gbk = String.valueOf(raw).getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        //单字节（ASCII）字符不处理
        if (gbk.length < 2 || (gbk[0] < 128 && gbk[0] > 0)) {
            return null;
        }
        return getPinyinInitial(gbk);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 获取字符串拼音缩写
     */
    public String getStringInitials(String str) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char raw = str.charAt(i);
            // Nonzero only for char values of 128 and up, so ASCII letters and digits add nothing;
            // each other character adds at most one letter or '-'.
            int shift = raw >> 7;
            if (shift != 0) {
                Character initial = this.getCharInitial(raw);
                if (initial != null) {
                    String initialStr = String.valueOf(initial.charValue());
                    sb.append(initialStr);
                }
            }
        }
        return sb.toString();
    }

    /**
     * items is stored by reference, and rowJson is passed unchanged as the "rowJson" entry of
     * every confirm request.
     */
    public XFReplaceDoctorChoiceAdapter(BaseActivity activity, String rowJson, ArrayList<XFReplaceDoctorChoiceRequestBean.Bean> items) {
        this.context = activity;
        this.items = items;
        this.rowJson = rowJson;
    }

    private final String rowJson;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        XFReplaceDoctorChoiceRequestBean.Bean bean = items.get(position);
        if (bean == null) {
            return;
        }
        int itemCount = items.size();
        if (itemCount > 0) {
            // Hides the divider under the last row only.
            if (position == itemCount -1){
                itemHolder.view.setVisibility(View.GONE);
            }else{
                itemHolder.view.setVisibility(View.VISIBLE);
            }
        }
        if (bean.getEMPL_NAME() != null) {
            String name = bean.getEMPL_NAME();
            if (!name.equals("")) {
                int length = name.length();
                // The circle shows at most the last two characters; a three-character name shows
                // its last two, and shorter names are shown whole.
                if (length > 2) {
                    name = name.substring(length - 2, length);
                }
                itemHolder.tvCircleName.setText(name);
                // The header letter comes from the name's first character; a non-Chinese first
                // character yields an empty string.
                String subName = bean.getEMPL_NAME().substring(0, 1);
                String initial = getStringInitials(subName);
                currentInitial = initial;
            }
        }
        if (position > 0) {
            String name = items.get(position - 1).getEMPL_NAME();
            if (name != null && !name.equals("")) {
                int length = name.length();
                String subName = name.substring(length - 1, length);
                String initial = getStringInitials(subName);
                previousInitial = initial;
            }
            if (currentInitial != null && currentInitial.equals(previousInitial)) {
                itemHolder.tvAlphabet.setVisibility(View.GONE);
            } else {
                itemHolder.tvAlphabet.setVisibility(View.GONE);
                if ("^".equals(currentInitial)) {
                    itemHolder.tvAlphabet.setText("#");
                } else {
                    itemHolder.tvAlphabet.setText(currentInitial);
                }
            }
        } else {
            itemHolder.tvAlphabet.setVisibility(View.GONE);
            itemHolder.tvAlphabet.setText(currentInitial);
        }
        // A null name, department or grade is shown as a single space.
        String name = bean.getEMPL_NAME() == null ? " " : bean.getEMPL_NAME();
        itemHolder.tvName.setText(name);
        String deptName = bean.getDEPT_NAME() == null ? " " : bean.getDEPT_NAME();
        itemHolder.tvDept.setText(deptName);
        String levlName = bean.getLEVL_NAME() != null ? bean.getLEVL_NAME() : " ";
        itemHolder.tvGrade.setText(levlName);
        itemHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the bean bound at this bind, so the dialog and the request
                // use that row's doctor.
                new ConfirmDialog(context, 1).setTitle("确认代诊医生").setMessage("确认让\"" + bean.getEMPL_NAME() + "\"代诊").onConfirm(new Action0() {
                    @Override
                    public void call() {
                        // Request body: state "2", plus jobNo from EMPL_CODE and userName from
                        // EMPL_NAME, each falling back to "" when null.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("rowJson", rowJson);
                        map.put("state", "2");
                        String jobNo = bean.getEMPL_CODE() == null ? "" : bean.getEMPL_CODE();
                        map.put("jobNo", jobNo);
                        String userName = bean.getEMPL_NAME() != null ? bean.getEMPL_NAME() : "";
                        map.put("userName", userName);
                        new DataRequestTask(context, "7", map).request(new Action2<String, String>() {
                            @Override
                            public void call(String flag, String msg) {
                                // A toast appears only when flag is non-null and msg is non-empty;
                                // only flag "2" closes the screen, and only when the context is an
                                // XFReplaceDoctorChoiceActivity.
                                if (flag != null && !msg.equals("")) {
                                    ToastUtils.show(msg);
                                    if (flag.equals("2")) {
                                        if (XFReplaceDoctorChoiceActivity.class.isInstance(context)) {
                                            ((XFReplaceDoctorChoiceActivity) context).finish();
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching to RecyclerView, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_xf_replace_doctor_choice, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_dept)
        TextView tvDept;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_alphabet)
        TextView tvAlphabet;
        @BindView(R.id.tv_circle_name)
        TextView tvCircleName;
        private View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Binding in the constructor sets every field before onBindViewHolder first reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
