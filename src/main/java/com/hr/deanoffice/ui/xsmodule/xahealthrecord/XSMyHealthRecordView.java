/*
 * A RelativeLayout row that inflates a two-text layout and fills its label and value from XML
 * attributes; setInfo and setResult can replace them later. Every constructor reads the attributes
 * before inflating, because initView copies the strings it read into the newly found text views.
 */
package com.hr.deanoffice.ui.xsmodule.xahealthrecord;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hr.deanoffice.R;

public class XSMyHealthRecordView extends RelativeLayout {
    private TextView infoView;
    private TextView resultView;
    private String infoText;
    private String resultText;


    public XSMyHealthRecordView(Context context) {
        super(context);
        // With null attributes the styled lookup yields no values, so both texts start as null and
        // the row shows empty text.
        readAttributes(context, null);
        initView(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.XSHealthRecordView);
        infoText = typedArray.getString(R.styleable.XSHealthRecordView_infoText);
        resultText = typedArray.getString(R.styleable.XSHealthRecordView_resultText);

        typedArray.recycle();
    }

    public void initView(Context context) {
        // Attaching to this layout makes the inflated children part of the row, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_health_record, this, true);
        this.infoView = (TextView) findViewById(R.id.info_text);
        this.resultView = (TextView) findViewById(R.id.result);

        infoView.setText(infoText);
        resultView.setText(resultText);
    }

    /**
     * Valid only after initView has run; each constructor calls it, and infoView is null before
     * then.
     */
    public void setInfo(String info) {
        infoView.setText(info);
    }

    public void setResult(String result) {
        resultView.setText(result);
    }

    public XSMyHealthRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public XSMyHealthRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }


}
