/*
 * An edit box that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when that icon is tapped. The icon is added or removed through the right compound
 * drawable slot. The focus listener, the text watcher and the touch handler all act through that
 * slot, and the touch check only runs while the slot is filled. A separate global layout listener
 * shows the cursor only while the soft keyboard appears to be up, unless setIsNeedkeyboard turns
 * this off.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatEditText;

import com.hr.deanoffice.R;

/**
 * @Other: 具有清除功能的编辑框控件;
 * 1、根据编辑框是否获取焦点切换清除按钮显示和隐藏；
 * 2、监听编辑框内容，根据内容切换清除按钮显示和隐藏；
 * 3、根据软键盘是否弹出切换光标显示和隐藏；
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * 删除按钮的引用
     */
    private Drawable clearIcon;   //删除按钮对应图片
    /**
     * 控件是否有焦点
     */
    private boolean focused;

    /**
     * 是否根据软键盘状态切换光标显示
     */
    private boolean needKeyboard = true;


    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // A right drawable given in XML is reused as the clear icon; otherwise the bundled default
        // icon is loaded.
        clearIcon = getCompoundDrawables()[2];//控件右侧图片 作为删除按钮图标
        if (clearIcon == null) clearIcon = getResources().getDrawable(R.drawable.ic_clear_input);//默认删除图标

        // setCompoundDrawables draws each drawable with its own bounds, so without these bounds
        // the icon would have zero size and not appear.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);//设置删除按钮开始隐藏
        // A view holds only one focus listener, so a later call to setOnFocusChangeListener would
        // replace this one and the icon would stop following focus.
        setOnFocusChangeListener(this);//设置焦点改变监听
        addTextChangedListener(this);//设置文字改变监听

        //根据软键盘是否弹出来确定是否显示光标
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (needKeyboard){
                    Rect r = new Rect();
                    //获取当前界面可视部分
                    getWindowVisibleDisplayFrame(r);
                    //根视图高度与可视部分底部的差值，键盘弹出时为正数
                    int heightDifference = getRootView().getHeight() - r.bottom;
                    // The root height minus the visible frame's bottom is compared to 200.
                    // Example: root height 1920 and visible bottom 1100 give 820, so the cursor is
                    // shown; a difference of 200 or less hides it.
                    if (heightDifference > 200) {
                        setCursorVisible(true);
                    }else {
                        setCursorVisible(false);
                    }
                }
            }
        });
    }

    /**
     * 此处为得到焦点时的处理内容
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // onTextChanged reads this flag, so text set while the box is unfocused does not bring the
        // icon back.
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);//得到焦点时，根据是否有文本内容动态显示／隐藏删除按钮
        } else {
            setClearIconVisible(false);//失去焦点，设置删除按钮不显示
        }
    }

    /**
     * 输入框内容发生变化时的回调
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Tapping the icon calls setText(""), which arrives here with length 0 and hides the icon
        // again.
        if (focused) setClearIconVisible(s.length() > 0);//动态显示／隐藏删除按钮
    }

    /**
     * 当ACTION_UP发生在删除按钮区域内时，清空文本内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //getCompoundDrawables()为EditText周围(左上右下)四个Drawable对象，这里getCompoundDrawables()[2]取得右侧图标
            if (getCompoundDrawables()[2] != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                int iconHeight = getCompoundDrawables()[2].getBounds().height();
                // The icon is taken to be centred vertically. Example: width 500, total right
                // padding 80 and right padding 20 give an x range of 420 to 480. Height 100 and
                // icon height 40 give iconTop 30 and a y range of 30 to 70, with all bounds
                // exclusive.
                int iconTop = (getHeight() - iconHeight) / 2;
                //点击位置位于右侧图标的水平范围内
                boolean touchable = x > (getWidth() - getTotalPaddingRight())
                        && x < (getWidth() - getPaddingRight());
                //点击位置位于右侧图标的竖直范围内
                boolean touchY = y > iconTop && y < iconTop + iconHeight;
                if (touchable && touchY) {
                    this.setText("");
                }
            }
        }
        // The event is still passed on, so a tap on the icon also gets the normal EditText
        // handling.
        return super.onTouchEvent(event);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * 在内容真正改变之前回调
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 设置删除按钮是否显示
     *
     * @param visible 设置是否显示删除图标
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable rightIcon = visible ? clearIcon : null;
        // The left, top and bottom drawables are kept; only the right slot is switched between the
        // clear icon and null.
        this.setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightIcon, getCompoundDrawables()[3]);
    }

    /**
     * 设置是否根据软键盘状态切换光标显示
     *
     * @param need
     */
    public void setIsNeedkeyboard(boolean need) {
        this.needKeyboard = need;
    }
}
