/*
 * Lets the user pick a reminder offset and returns it to the calling screen as an activity result.
 * Five preset rows each finish at once with fixed extras. The sixth row opens a centred popup,
 * where a typed number and a unit chosen in a spinner are combined into a custom offset. Every
 * result carries a "title" extra, and offsets also carry "schedule_time_minus" as an integer count
 * and "schedule_time_unit" as "m", "h" or "d". The popup and its view are built once and reused,
 * and the activity window is dimmed while the popup shows.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.common.util.DensityUtils;

public class RemindActivity extends BaseActivity {
    @BindView(R.id.edit_text1)
    EditText editText1;

    @BindView(R.id.edit_text2)
    EditText editText2;

    @BindView(R.id.edit_text3)
    EditText editText3;

    @BindView(R.id.edit_text4)
    EditText editText4;

    @BindView(R.id.edit_text5)
    EditText editText5;

    @BindView(R.id.edit_text_6)
    EditText editText_6;


    @BindView(R.id.rb_1)
    RadioButton radioButton1;


    @BindView(R.id.rb_2)
    RadioButton radioButton2;


    @BindView(R.id.rb_3)
    RadioButton radioButton3;


    @BindView(R.id.rb_4)
    RadioButton radioButton4;


    @BindView(R.id.rb_5)
    RadioButton radioButton5;

    @BindView(R.id.rb_6)
    RadioButton radioButton6;

    /**
     * Created on the first showPopup call and kept for later calls, so its size is fixed from the
     * screen size at that moment.
     */
    private PopupWindow popupWindow;

    View popupView;

    Spinner spinner;

    /**
     * Unit label last chosen in the spinner. It starts as the minute label, so a value entered
     * without touching the spinner is read as minutes, and the OK handler compares it by text to
     * pick the unit code.
     */
    private String timeUnit = "分钟前";


    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remind_select;
    }


    /**
     * Builds the popup on first use. On every call it then reattaches the listeners and either
     * closes the popup if it is showing, or dims the window and shows it. anchorView only supplies
     * the window to attach to; Gravity.CENTER sets the position.
     */
    private void showPopup(View anchorView) {
        //加载弹出框的布局
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.layout_time_change, null);
            spinner = (Spinner) popupView.findViewById(R.id.spinner);
        }

        //创建弹出框 PopupWindow里面就是我们要弹出的布局，width,height分别是弹出框的宽高
        if (popupWindow == null) {
            // Integer division runs first: on a 1080 by 1920 screen the width is 1080 / 7 = 154,
            // times 5 = 770 px, and the height is 1920 / 4 = 480 px.
            popupWindow = new PopupWindow(popupView,
                    DensityUtils.getScreenWidth() / 7 * 5,
                    DensityUtils.getScreenHeight() / 4);
        }
        popupWindow.setTouchable(true);  //设置可触摸弹出框
        popupWindow.setOutsideTouchable(false);   //设置外部不可点击

        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setFocusable(true);

        // Undoes the dimming set before showing, however the popup closes.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = getWindow().getAttributes();

            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });

        EditText timeValueEdit = popupView.findViewById(R.id.edit_text);
        TextView ok = popupView.findViewById(R.id.tv_ok);
        TextView cancel = popupView.findViewById(R.id.tv_cancel);


        // These listeners are set again on every showPopup call, and each set replaces the
        // previous one, so only one handler of each kind is active.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String[] status = getResources().getStringArray(R.array.spTiemUnit);
                timeUnit = status[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the value field is empty nothing happens and the popup stays open.
                if (!TextUtils.isEmpty(timeValueEdit.getText().toString()) &&
                        !TextUtils.isEmpty(timeUnit)) {
                    // For example, entering 15 with the hour label selected gives a title of "15"
                    // plus that label, a count of 15 and unit code "h".
                    String title = timeValueEdit.getText().toString() + timeUnit;

                    Intent intent = new Intent();
                    intent.putExtra("title", title);
                    intent.putExtra("schedule_time_minus", Integer.valueOf(timeValueEdit.getText().toString()));

                    // A label that matches none of the three comparisons leaves the unit extra
                    // out.
                    if (timeUnit.equals("分钟前")) {
                        intent.putExtra("schedule_time_unit", "m");
                    } else if (timeUnit.equals("小时前")) {
                        intent.putExtra("schedule_time_unit", "h");
                    } else if (timeUnit.equals("天前")) {
                        intent.putExtra("schedule_time_unit", "d");
                    }


                    setResult(RESULT_OK, intent);
                    finish();

                }
            }
        });

        // A second call while the popup is visible works as a toggle and closes it.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            WindowManager.LayoutParams lp = getWindow().getAttributes();

            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        }

    }


    /**
     * Each preset row checks its radio button and finishes straight away with its result. The
     * sixth row opens the custom popup instead and leaves the activity open.
     */
    @OnClick({R.id.edit_text1, R.id.edit_text2, R.id.edit_text3, R.id.edit_text4, R.id.edit_text5, R.id.edit_text_6})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_text1:
                radioButton1.setChecked(true);
                Intent intent = new Intent();
                // The on-time choice sends only a title, with no count or unit.
                intent.putExtra("title", "准时");
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.edit_text2:
                radioButton2.setChecked(true);

                Intent intent2 = new Intent();
                intent2.putExtra("title", "10分钟之前");
                intent2.putExtra("schedule_time_minus", 10);
                intent2.putExtra("schedule_time_unit", "m");
                setResult(RESULT_OK, intent2);
                finish();
                break;
            case R.id.edit_text3:
                radioButton3.setChecked(true);


                Intent intent3 = new Intent();
                intent3.putExtra("title", "30分钟之前");
                intent3.putExtra("schedule_time_minus", 30);
                intent3.putExtra("schedule_time_unit", "m");
                setResult(RESULT_OK, intent3);
                finish();
                break;
            case R.id.edit_text4:
                radioButton4.setChecked(true);

                Intent intent4 = new Intent();
                intent4.putExtra("title", "1小时之前");
                // Hours and days are sent as a count in their own unit rather than converted to
                // minutes.
                intent4.putExtra("schedule_time_minus", 1);
                intent4.putExtra("schedule_time_unit", "h");
                setResult(RESULT_OK, intent4);
                finish();
                break;
            case R.id.edit_text5:
                radioButton5.setChecked(true);

                Intent intent5 = new Intent();
                intent5.putExtra("title", "1天之前");
                intent5.putExtra("schedule_time_minus", 1);
                intent5.putExtra("schedule_time_unit", "d");
                setResult(RESULT_OK, intent5);
                finish();

                break;
            case R.id.edit_text_6:
                showPopup(radioButton1);
                radioButton6.setChecked(true);

                break;
            default:
                break;

        }
    }

}
