/*
 * Shows a titled screen with two tabs, each paired with a fragment page in a ViewPager, and opens
 * at the tab passed in the start intent. initViewAndData reads the tab index, sets the title and
 * right-hand icon, and builds the tab strip and then the pager. Only after that does it move the
 * pager, so the tab strip follows through the page listener. Tab taps move the pager and page
 * changes move the tab, which keeps the two in step. Back and the right icon are handled in
 * onViewClicked.
 */
package com.pridatra.app.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.TabEntity;
import com.pridatra.app.tools.Customer;
import com.pridatra.app.ui.adapter.BaseFragmentPagerAdapter;
import com.pridatra.app.ui.fragment.SendGiveFragment;
import com.pridatra.app.ui.fragment.SendReceiveFragment;

import java.util.ArrayList;

public class SendRecordActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvTitle;
    @BindView(R.id.mImg_right1)
    ImageView mImg_right1;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    String[] tabTitles;
    /**
     * Index of the page shown first, or 0 when the intent has no tabIndex extra.
     */
    int initialTab = 0;

    private void initViewPager() {
        // The order must match tabTitles: index 0 is SendReceiveFragment and index 1 is
        // SendGiveFragment.
        Fragment[] fragments = {
                SendReceiveFragment.newInstance(),
                SendGiveFragment.newInstance(),
        };

        vpContent.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, null));
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator in step when the user swipes between pages.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Passes the tab to open as the tabIndex extra. For example, 1 opens on the second page.
     */
    public static void start(Context context, int tabIndex){
        Intent intent = new Intent(context, SendRecordActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        context.startActivity(intent);
    }

    public void initSlidingTab() {
        tabTitles = new String[]{"获赠中", "赠送中"};
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++)
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        tabLayout.setTabData(tabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps drive the pager, and the pager's own listener then sets the tab again
                // to the same index.
                vpContent.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_send_record;
    }

    @Override
    public void initViewAndData() {
        initialTab = getIntent().getIntExtra("tabIndex", 0);
        tvTitle.setText("赠送管理");
        mImg_right1.setImageResource(R.drawable.ic_black_customer);
        mImg_right1.setVisibility(View.VISIBLE);

        initSlidingTab();
        initViewPager();
        // Runs after the adapter and page listener exist, so the pager has pages to show and the
        // tab strip follows when initialTab is not 0.
        vpContent.setCurrentItem(initialTab);
    }

    @OnClick({R.id.iv_back, R.id.mImg_right1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.mImg_right1:
                Customer.goCustom(this);
                break;
        }
    }
}
