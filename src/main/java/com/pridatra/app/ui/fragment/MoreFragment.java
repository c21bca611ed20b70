/*
 * Shows a tabbed pager of game lists whose tabs come from a server list, plus an overlay search
 * panel and a close button. On resume, if no pages exist yet, getRecommendGameList fetches the
 * games and rebuilds navTitle and gameListFragments together. It then sets the pager adapter and
 * wires the tab strip to the pager. Pager swipes and tab taps each keep the other in sync and
 * restyle the titles. A MorePositionEvent, handled on the main thread, jumps to a page and can
 * refresh it.
 */
package com.pridatra.app.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseFragment;
import com.pridatra.app.entity.IdNameBean;
import com.pridatra.app.event.DrawerEvent;
import com.pridatra.app.event.MorePositionEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.live.LiveRepository;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.ViewUtils;
import com.pridatra.app.ui.adapter.BasePositionFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更多
 */
public class MoreFragment extends BaseFragment {

    @BindView(R.id.lin_more)
    LinearLayout linMore;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Tab titles. Each successful fetch replaces them, and they must line up index for index with
     * gameListFragments. Being static, the replacement is shared by every instance.
     */
    public static String[] navTitle = {"推荐", "预言", "王者荣耀", "英雄联盟", "绝地求生", "和平精英", "其他"};

    /**
     * One page per tab, in tab order. It stays empty until the first successful fetch, and
     * onResume checks for that.
     */
    ArrayList<GameListFragment> gameListFragments = new ArrayList<>();

    public static MoreFragment newInstance() {
        Bundle args = new Bundle();
        MoreFragment fragment = new MoreFragment();
        return fragment;
    }

    /**
     * Called once the tabs are built, for the first tab. It sets the title at position to the
     * large size in bold and sets the other titles to the small size.
     */
    private void setupdateTabView(int position) {
        int count = tabLayout.getTabCount();
        for (int j = 0; j < count; j++) {
            TextView tab = tabLayout.getTitleView(j);
            if (j == position) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimension(R.dimen.sp_20));
                tab.getPaint().setFakeBoldText(true);
            } else {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimension(R.dimen.sp_14));
            }
        }
    }

    /**
     * The selected title gets the sp_20 size and fake bold. Every other title is set to sp_14 and
     * un-bolded, so one call restyles the whole strip.
     */
    private void updateTabView(int position) {
        int count = tabLayout.getTabCount();
        for (int j = 0; j < count; j++) {
            TextView tab = tabLayout.getTitleView(j);
            if (j == position) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimension(R.dimen.sp_20));
            } else {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimension(R.dimen.sp_14));
            }
            tab.getPaint().setFakeBoldText(j == position);
        }
    }

    private void initViewPager() {
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator on the swiped-to page; tab taps do the reverse in
                // initSlidingTab.
                tabLayout.setCurrentTab(position);
                updateTabView(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Hides the overlay and removes the last opened search fragment, if any.
     * commitAllowingStateLoss lets this run even after state is saved.
     */
    public void closeSearch() {
        flSearch.setVisibility(View.GONE);
        if (searchFragment != null) {
            getChildFragmentManager().beginTransaction().remove(searchFragment).commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.lin_search)
    public void onViewClicked() {
        openSearch();
    }

    SearchFragment searchFragment;

    /**
     * Adds a new SearchFragment into the overlay container and keeps the reference so closeSearch
     * can remove it.
     */
    public void openSearch() {
        flSearch.setVisibility(View.VISIBLE);
        searchFragment = SearchFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.fl_search, searchFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_more;
    }

    @Override
    public void initViewAndData() {

    }

    public void refreshData() {

    }


    /**
     * Pushes the content down by top padding. This needs the view to exist, because getView()
     * returns null before creation and after destruction.
     */
    public void setNotchHeight(int height) {
        getView().setPadding(0, height, 0, 0);
    }

    @OnClick(R.id.mLinClose)
    public void onViewClicked(View view) {
        // Only the close view is routed here. It posts a DrawerEvent carrying false and
        // Gravity.START.
        switch (view.getId()) {
            case R.id.mLinClose:
                EventBus.getDefault().post(new DrawerEvent(false, Gravity.START));
                break;
        }
    }

    public void getRecommendGameList() {
        // The request is tied to this fragment's lifecycle. On error only a toast is shown and the
        // pages stay empty, so the next onResume tries again.
        LiveRepository.getInstance().getRecommendGameList()
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<List<IdNameBean>>() {
                    @Override
                    public void onSuccess(List<IdNameBean> data) {
                        gameListFragments.clear();
                        gameListFragments.add(GameListFragment.newInstance(-1));
                        gameListFragments.add(GameListFragment.newInstance(-2));
                        // Two fixed leading tabs, one tab per game, then one fixed last tab.
                        // Example: 3 games give 6 titles, with the names at 2 to 4, and page ids
                        // -1, -2, the three game ids, then 0.
                        navTitle = new String[data.size() + 3];
                        navTitle[0] = "推荐";
                        navTitle[1] = "预言";
                        for (int i = 0; i < data.size(); i++) {
                            navTitle[i + 2] = data.get(i).getName();
                            gameListFragments.add(GameListFragment.newInstance(data.get(i).getId()));

                        }
                        navTitle[data.size() + 2] = "其他";
                        gameListFragments.add(GameListFragment.newInstance(0));

                        // A limit equal to the page count keeps every page alive, so switching
                        // tabs does not recreate the lists.
                        vpContent.setOffscreenPageLimit(data.size() + 3);
                        // The adapter must be set before initSlidingTab runs, because the tab
                        // strip reads its pages from the pager.
                        vpContent.setAdapter(new BasePositionFragmentPagerAdapter(getChildFragmentManager(), gameListFragments, null));
                        initViewPager();
                        initSlidingTab();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(ApiException ex) {
                        ToastUtils.show(ex.getMessage());
                    }
                });
    }

    public void initSlidingTab() {
        tabLayout.setViewPager(vpContent, navTitle);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
                updateTabView(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        setupdateTabView(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMorePositionEvent(MorePositionEvent event) {
        vpContent.setCurrentItem(event.getPositon());
        // The bounds check guards only the refresh; setCurrentItem itself clamps an out-of-range
        // position to the pager's pages.
        if (event.isRefreash() && event.getPositon() < gameListFragments.size()) {
            gameListFragments.get(event.getPositon()).refreshData();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while no pages exist, so coming back to this fragment does not rebuild the
        // tabs.
        if (gameListFragments.size() == 0) {
            getRecommendGameList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
