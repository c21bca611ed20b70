/*
 * Shows bet records in two pages, unsettled and settled, each held by one fragment in a ViewPager.
 * The pager and the tab strip are kept in step in both directions. A collapsible panel lists games
 * with check marks and a master all-select check. The game list is loaded on start with every game
 * selected. Confirming the panel sends the ids of the selected games to both fragments. The
 * adapter keeps the set of selected games, and its fill callbacks drive the master check.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.GameInfo;
import com.pridatra.app.entity.TabEntity;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.ui.adapter.BaseFragmentPagerAdapter;
import com.pridatra.app.ui.adapter.GameTypeAdapter;
import com.pridatra.app.ui.fragment.SettledFragment;
import com.pridatra.app.ui.fragment.UnSettleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 投注记录
 */
public class BetRecordActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.mImg_right1)
    ImageView mImg_right1;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.lin_game_type)
    LinearLayout linGameType;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_check)
    ImageView iv_check;

    /**
     * Created once at construction, so the same instances shown in the pager are the ones that
     * receive game filters on confirm.
     */
    UnSettleFragment unSettleFragment = UnSettleFragment.newInstance();
    SettledFragment settledFragment = SettledFragment.newInstance();
    GameTypeAdapter adapter;
    /**
     * The adapter gets this same list, so getGameList refills it in place rather than replacing
     * it.
     */
    List<GameInfo> games = new ArrayList<>();

    private void initViewPager() {
        // The array order must match the tab titles in initSlidingTab: index 0 is unsettled, index
        // 1 is settled.
        Fragment[] fragments = {unSettleFragment, settledFragment};

        vpContent.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, null));
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping moves the tab highlight, and selecting a tab moves the pager, so the two
                // stay on the same index.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initSlidingTab() {
        // Two titles matching the two fragments by index.
        String[] tabTitles = {"未结算", "已结算"};
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++)
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        tabLayout.setTabData(tabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initGameType() {
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter reports through these callbacks whether every game is selected. The master
        // check's selected state mirrors them and is read by the all-select toggle.
        adapter = new GameTypeAdapter(games, new GameTypeAdapter.FillEmptyListener() {
            @Override
            public void onFill() {
                iv_check.setSelected(true);
            }

            @Override
            public void unFill() {
                iv_check.setSelected(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The item's flag is flipped first; setItem then adds it to the adapter's selected
                // set or removes it, according to the new flag.
                GameInfo item = games.get(position);
                item.setSelect(!item.isSelect());
                adapter.setItem(item.isSelect(), item);
                adapter.notifyItemChanged(position);
            }
        });
        rvList.setAdapter(adapter);
    }

    public void getGameList() {
        UserRepository.getInstance().getGameList()
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<List<GameInfo>>() {
                    @Override
                    public void onSuccess(List<GameInfo> data) {
                        // The list is refilled in place and then fully selected, so the default
                        // filter covers every game.
                        games.clear();
                        games.addAll(data);
                        selectAll(true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * The flags and the adapter's set change together, so afterwards the set holds every game or
     * none.
     */
    private void selectAll(boolean select) {
        for (GameInfo info : games) {
            info.setSelect(select);
        }
        if (select) {
            adapter.addSet(games);
        } else {
            adapter.clearSet();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bet_record;
    }

    @Override
    public void initViewAndData() {
        tvLeft.setText("投注记录");
        mImg_right1.setVisibility(View.VISIBLE);
        // The order matters: the callbacks of getGameList use the adapter, so initGameType must
        // run before it.
        initSlidingTab();
        initViewPager();
        initGameType();
        getGameList();
    }

    @OnClick({R.id.iv_back, R.id.mImg_right1, R.id.tv_all_select, R.id.iv_check, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.mImg_right1:
                linGameType.setVisibility(linGameType.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_all_select:
            case R.id.iv_check:
                // Toggles against the master check: when it is selected, everything is cleared;
                // otherwise everything is selected.
                selectAll(!iv_check.isSelected());
                break;
            case R.id.tv_cancel:
                // Closes the panel without sending anything to the fragments; check marks changed
                // in the panel stay as they are.
                linGameType.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                // Ids are taken from the adapter's selected set; if nothing is selected, an empty
                // list is sent.
                List<Long> gameIds = new ArrayList<>();
                for (GameInfo info : adapter.getSet()) {
                    gameIds.add(info.getId());
                }
                unSettleFragment.setGameId(gameIds);
                // The settled page gets its own copy, so the two fragments never share one list
                // instance.
                settledFragment.setGameId(new ArrayList<>(gameIds));
                linGameType.setVisibility(View.GONE);
                break;
        }
    }
}
