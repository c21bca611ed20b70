/*
 * Wallet screen that shows the signed-in user's coin balances and a paged history of coin records.
 * Balances come from the user cached in UserManager, and setUpView redraws them whenever the user
 * is reloaded: on resume, on pull-to-refresh, from the refresh icon, or on a UserEvent. getRecord
 * fetches the history page by page into the records list that backs the adapter, and currentPage
 * tracks the last page the server returned. The send actions first require a bound phone number
 * and then a server-side check before the send screen opens.
 */
package com.pridatra.app.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.CoinRecord;
import com.pridatra.app.entity.User;
import com.pridatra.app.event.UserEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.response.Page;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.coin.CoinRepository;
import com.pridatra.app.tools.ColorUtils;
import com.pridatra.app.tools.CommonRequest;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.Customer;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.ui.adapter.WalletRecordAdapter;
import com.pridatra.app.ui.dialog.CommonDialog;
import com.pridatra.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包
 */
public class WalletActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.mImg_right1)
    ImageView mImg_right1;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_unlock)
    TextView tvUnlock;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.mtvMoney)
    TextView mtvMoney;
    @BindView(R.id.mtvSendMoney)
    TextView mtvSendMoney;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;

    /**
     * Given to the adapter at construction and after that changed only in place (clear, addAll),
     * with notifyDataSetChanged after each change.
     */
    List<CoinRecord> records = new ArrayList<>();
    WalletRecordAdapter recordAdapter;
    /**
     * Last page number confirmed by a successful response, starting at 1. Load-more requests
     * currentPage + 1, so a failed request leaves this value unchanged and the same page is
     * requested again next time.
     */
    int currentPage = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initViewAndData() {
        tvLeft.setText("我的钱包");
        tvLeft.setTextColor(ColorUtils.getColor(R.color.white));
        ivBack.setImageResource(R.drawable.ic_white_left_arrow);
        mImg_right1.setImageResource(R.drawable.ic_white_custmor);
        mImg_right1.setVisibility(View.VISIBLE);
        setStatusbar(R.color.color_FFA902, false);

        // Pull-to-refresh reloads both the user, for the balances, and page 1 of the history;
        // load-more only fetches the next page.
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getRecord(currentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                CommonRequest.getUserInfo(WalletActivity.this, false, new CommonRequest.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        setUpView();
                    }
                });
                getRecord(1);
            }
        });

        rvRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new WalletRecordAdapter(records);
        // The adapter shows this placeholder whenever records is empty.
        recordAdapter.setEmptyView(new EmptyView(this));
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from records because that is the list the adapter draws, so
                // position maps straight to it; the row's order number is then passed to copyMsg.
                CoinRecord item = records.get(position);
                CommonUtil.copyMsg(WalletActivity.this, item.getOrderNo());
                ToastUtils.show("订单号已复制");
            }
        });
        rvRecord.setAdapter(recordAdapter);
        // Loads the first history page at setup; the balances are drawn when a user reload
        // succeeds, not here.
        getRecord(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the user each time the screen comes back to the foreground, so balance changes
        // made on screens started from here show up on return.
        CommonRequest.getUserInfo(this, true, new CommonRequest.OnSuccessListener() {
            @Override
            public void onSuccess() {
                setUpView();
            }
        });
    }

    /**
     * Runs on the main thread because it updates views; it redraws the balances from the cached
     * user and restarts the history at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        setUpView();
        getRecord(1);
    }

    public void getRecord(int page) {
        // Requests 20 records per page; the same method serves the first load, refresh, user
        // events and load-more.
        CoinRepository.getInstance().getCoinHistory(page, 20)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<Page<CoinRecord>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        recordAdapter.showMessage(e);
                    }

                    @Override
                    public void onFinish() {
                        // Both indicators are stopped, because one request path serves both
                        // refresh and load-more.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(Page<CoinRecord> result) {
                        // The page number is taken from the response, not from the request, so
                        // currentPage only advances when a page actually loads.
                        currentPage = result.getCurrent();
                        // Page 1 replaces the list and any later page is appended. For example, a
                        // refresh after pages 1 to 3 are loaded clears 60 rows and shows the 20
                        // new ones.
                        if (result.getCurrent() == 1) {
                            records.clear();
                        }
                        records.addAll(result.getRecords());
                        recordAdapter.notifyDataSetChanged();
                        // Load-more stays on only while more pages remain: with current 2 of 3
                        // pages it is on, and at 3 of 3 it is turned off.
                        if(result.getCurrent() < result.getPages()) {
                            srlRefresh.setEnableLoadMore(true);
                        } else {
                            srlRefresh.setEnableLoadMore(false);
                        }
                        recordAdapter.showDefaultMessage();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_buy, R.id.mImgRecharge, R.id.mTvRecharge, R.id.tv_unlock, R.id.iv_refresh, R.id.mImg_right1, R.id.tv_send, R.id.mImgSend, R.id.mTvSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_buy:
            case R.id.mImgRecharge:
            case R.id.mTvRecharge:
                BuyBambooActivity.start(this);
                break;
            case R.id.tv_send:
            case R.id.mImgSend:
            case R.id.mTvSend:
                // 发送竹子
                if(UserManager.getInstance().getUser() == null) return;
                // A null or empty phone number (TextUtils.isEmpty treats both the same) opens a
                // dialog that offers to bind a phone number instead of sending.
                if(TextUtils.isEmpty(UserManager.getInstance().getUser().getPhone())) {
                    new CommonDialog.Builder()
                            .setTitle("您的手机还未绑定")
                            .setMessage("绑定手机号后才可以赠送好友金币")
                            .setCancelBtn("取消", null)
                            .setConfirmBtn("前往", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(WalletActivity.this, UpdateMobileActivity.class));
                                }
                            })
                            .build()
                            .show(getSupportFragmentManager());
                } else {
                    getVaid();
                }
                break;
            case R.id.tv_unlock:
                startActivity(new Intent(this, QuestionActivity.class));
                break;
            case R.id.mImg_right1:
                Customer.goCustom(this);
                break;
            case R.id.iv_refresh:
                CommonRequest.getUserInfo(this, true, new CommonRequest.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        setUpView();
                    }
                });
                break;
        }
    }

    /**
     * Shows a progress dialog, asks the server whether the user may give coins, and opens the send
     * screen on success. On error, only status code "3010" blocks the send and shows the server's
     * message; any other error still opens the send screen.
     */
    public void getVaid() {
        ProgressDialog.start();
        CoinRepository.getInstance().validGive().compose(RxUtil.bindToLifecycle(this)).subscribe(new ApiCallback<String>() {
            @Override
            public void onError(ApiException e) {
                if (TextUtils.equals(e.getStatusCode(), "3010")) {
                    ToastUtils.show(e.getMessage());
                } else {
                    SendBambooActivity.start(WalletActivity.this);
                }
            }
            @Override
            public void onFinish() {
                // Stops the progress dialog started at the top of getVaid.
                ProgressDialog.stop();
            }
            @Override
            public void onSuccess(String result) {
                SendBambooActivity.start(WalletActivity.this);
            }
        });
    }

    /**
     * Does nothing if no user is cached. The total coin amount appears twice (tvBalance and
     * mtvMoney), the available amount goes into the unlock label, and the frozen amount goes into
     * mtvSendMoney.
     */
    public void setUpView() {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            tvBalance.setText(CommonUtil.doubleToAmount(user.getTotalCoin()));
            tvUnlock.setText("已解锁" + CommonUtil.doubleToAmount(user.getAvailableCoin()));
            mtvMoney.setText(CommonUtil.doubleToAmount(user.getTotalCoin()));
            mtvSendMoney.setText(CommonUtil.doubleToAmount(user.getFrozenCoin()));
        }
    }
}
