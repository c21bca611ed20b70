/*
 * Shows one of two full-screen guide hints picked by the intent's type. It saves the matching
 * preference flag as false when opened, and closes on any tap.
 */
package com.pridatra.app.ui.activity.guide;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.tools.SPUtil;

/**
 * 新手引导：1 更多（左侧抽屉），2 预言；只显示一次，点击关闭
 */
public class GuideActivity extends BaseActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initViewAndData() {
        // Only type 2 shows the bet guide; any other value, including a missing extra (read as 1),
        // shows the "more" guide.
        if (getIntent().getIntExtra("type", 1) == 2) {
            findViewById(R.id.tv_guide_bet).setVisibility(View.VISIBLE);
            // The flag is written when the guide opens, not when it closes, so it counts as seen
            // even if the user leaves some other way.
            SPUtil.getInstance().setBoolean(SPUtil.BETGUIDE, false);
        } else {
            findViewById(R.id.tv_guide_more).setVisibility(View.VISIBLE);
            SPUtil.getInstance().setBoolean(SPUtil.MOREGUIDE, false);
        }
        // The whole overlay is the close target.
        findViewById(R.id.fl_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
