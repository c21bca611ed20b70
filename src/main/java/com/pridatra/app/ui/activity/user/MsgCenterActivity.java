/*
 * Shows a message center with two swipeable pages, system messages and transaction messages, under
 * a tab strip. initViewAndData finds the views, wires the back button, builds the tabs and then
 * the pager. A tab tap moves the pager, and a page change moves the tab, so both stay on the same
 * index. The tab titles and the fragment array must keep the same order, because the index is the
 * only link between them.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.TabEntity;
import com.pridatra.app.ui.adapter.BaseFragmentPagerAdapter;
import com.pridatra.app.ui.fragment.SysMsgFragment;
import com.pridatra.app.ui.fragment.TransMsgFragment;

import java.util.ArrayList;

/**
 * 消息中心
 */
public class MsgCenterActivity extends BaseActivity {

    CommonTabLayout tabLayout;
    ViewPager vpContent;

    /**
     * Filled by initSlidingTab; its order must match the fragment order in initViewPager.
     */
    String[] tabTitles;

    private void initViewPager() {
        // Index 0 is the system-message page and index 1 the transaction page, matching the order
        // of tabTitles.
        Fragment[] fragments = {
                SysMsgFragment.newInstance(),
                TransMsgFragment.newInstance(),
        };

        vpContent.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, null));
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes; without it the highlighted tab
                // would not follow the visible page.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initSlidingTab() {
        tabTitles = new String[]{"系统消息", "交易消息"};
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++)
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        tabLayout.setTabData(tabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps drive the pager, and the pager's onPageSelected then calls
                // setCurrentTab with that same index.
                vpContent.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_msg_center;
    }

    @Override
    public void initViewAndData() {
        tabLayout = findViewById(R.id.tab_layout);
        vpContent = findViewById(R.id.vp_content);
        ((TextView) findViewById(R.id.tv_left)).setText("消息中心");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Tabs are built first, so tabLayout already has its entries before the pager listener can
        // select one.
        initSlidingTab();
        initViewPager();
    }
}
