/*
 * A load-more footer for XRefreshView that inflates its own layout and switches between loading,
 * retry, error, complete and no-more states by showing or hiding a progress view, a message text
 * and a retry text. The enabled flag records whether the content area is expanded.
 * setContentExpanded either collapses that area to zero height or restores wrap-content, and
 * showLoading re-expands it before making the footer visible. The retry text only starts a new
 * load after setRefreshView has attached its click handler.
 */
package com.hr.deanoffice.parent.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.callback.RefreshFooter;

public class XRefreshViewFooter extends LinearLayout implements RefreshFooter {
    private Context context;
    private View contentLayout;
    private View progressView;
    private TextView messageText;
    private TextView retryText;
    /**
     * Starts true because the inflated content begins expanded; setContentExpanded compares
     * against it to skip redundant layout changes.
     */
    private boolean enabled = true;

    public XRefreshViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public XRefreshViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(final Context context) {
        this.context = context;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Inflating with this as root attaches the layout to the footer and returns the footer
        // itself, so footerView is this LinearLayout.
        final ViewGroup footerView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_x_refresh_view_footer, this);
        footerView.setLayoutParams(lp);
        contentLayout =  footerView.findViewById(R.id.head_contentLayout);
        progressView =  footerView.findViewById(R.id.head_progressbar);
        messageText = (TextView) footerView.findViewById(R.id.head_tipsTextView);
        retryText = (TextView) footerView.findViewById(R.id.head_retry);

    }

    @Override
    public boolean isContentExpanded() {
        return enabled;
    }

    @Override
    public void showHint() {
        messageText.setVisibility(GONE);
        progressView.setVisibility(GONE);
        retryText.setText(R.string.xrefreshview_footer_retry);
        retryText.setVisibility(VISIBLE);
    }

    @Override
    public void showLoading() {
        messageText.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
        retryText.setVisibility(GONE);

        setContentExpanded(true);
        setVisibility(VISIBLE);
    }

    @Override
    public void showLoadComplete(boolean isLastPage) {
        // The message is chosen before the whole footer is hidden below, so the text only shows if
        // the footer is later made visible without another state call.
        if (isLastPage)
            messageText.setText(R.string.xrefreshview_footer_release);
        else
            messageText.setText(R.string.xrefreshview_footer_loading);
        messageText.setVisibility(View.VISIBLE);
        progressView.setVisibility(GONE);
        retryText.setVisibility(GONE);

        setVisibility(View.GONE);
    }

    @Override
    public void setContentExpanded(boolean isExpanded) {
        // Returns early when the requested state matches the current one, so layout params are
        // only rewritten on a real change; calling with true twice touches the layout once.
        if (isExpanded == enabled)
            return;
        enabled = isExpanded;
        LayoutParams lp = (LayoutParams) contentLayout.getLayoutParams();
        // Zero height collapses the content while the footer view itself stays in the hierarchy.
        lp.height = isExpanded ? LayoutParams.WRAP_CONTENT : 0;
        contentLayout.setLayoutParams(lp);
    }

    @Override
    public void setRefreshView(final XRefreshView refreshView) {
        retryText.setText(R.string.xrefreshview_footer_retry);
        // Tapping the retry text, whether showHint or showError revealed it, asks the bound
        // refresh view to start loading more.
        retryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshView.startLoadMore();
            }
        });
    }

    @Override
    public int getFooterHeight() {
        // Measured height stays 0 until the footer has gone through a measure pass.
        return getMeasuredHeight();
    }

    @Override
    public void showEmpty() {
        messageText.setText(R.string.xrefreshview_footer_no_more);
        messageText.setVisibility(View.VISIBLE);
        progressView.setVisibility(GONE);
        retryText.setVisibility(GONE);
    }

    @Override
    public void showError() {
        messageText.setVisibility(GONE);
        progressView.setVisibility(GONE);
        retryText.setText(R.string.xrefreshview_footer_load_more);
        retryText.setVisibility(VISIBLE);

    }
}
