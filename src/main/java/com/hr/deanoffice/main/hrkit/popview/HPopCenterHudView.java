package com.hr.deanoffice.main.hrkit.popview;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hr.deanoffice.R;
import com.lxj.xpopup.core.CenterPopupView;

import rx.functions.Action0;

/**
 * A centred notice: a title in the given colour, its text, and a "知道了" button that closes it and
 * then calls the optional action.
 */
public class HPopCenterHudView extends CenterPopupView {

    private final String title;
    private final String message;
    private final int colorRes;
    private final Action0 onClose;

    /**
     * @param colorRes a colour resource for the title and the button
     */
    public HPopCenterHudView(Context context, String title, String message, int colorRes, Action0 onClose) {
        super(context);
        this.title = title;
        this.message = message;
        this.colorRes = colorRes;
        this.onClose = onClose;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_center_hud;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleView = findViewById(R.id.hud_title);
        TextView messageView = findViewById(R.id.hud_message);
        TextView button = findViewById(R.id.hud_button);
        int color = ContextCompat.getColor(getContext(), colorRes);
        titleView.setText(title);
        titleView.setTextColor(color);
        messageView.setText(message);
        button.setTextColor(color);
        button.setOnClickListener(v -> {
            dismiss();
            if (onClose != null) {
                onClose.call();
            }
        });
    }
}
