/*
 * Shows a page inside the app in a WebView, with the title and URL passed as intent extras.
 */
package com.pridatra.app.ui.activity.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;

/**
 * 内置网页（协议、规则等 asset 页面）
 */
public class InnerWebActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * @param flag 所有调用处都传 false，代码里看不出它的用途，这里不使用
     */
    public static void start(Context context, String title, String url, boolean flag) {
        // No NEW_TASK flag is added, so context should be an Activity.
        Intent intent = new Intent(context, InnerWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_inner_web;
    }

    @Override
    public void initViewAndData() {
        tvLeft.setText(getIntent().getStringExtra("title"));
        // Loads whatever URL the caller passed, such as an asset page.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }
}
