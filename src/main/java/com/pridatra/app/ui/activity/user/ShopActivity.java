/*
 * Shows a two-column, paged grid of goods that the signed-in user can redeem with their available
 * coin balance, under a header with the user's avatar, nickname and balance. initView wires
 * pull-to-refresh and load-more to getGoods, which fills the items list behind ShopAdapter. A tap
 * on an item goes through ShopActivityItemClickListener, which either asks the user to bind a
 * phone or opens GoodsDetailBottomDialog. That dialog calls back into submit, which orders through
 * buyGoods, shows the result dialog and refetches the user so the balance is redrawn. Image
 * loading is paused while the list settles after a fling.
 */
package com.pridatra.app.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.BuyGoodsResultInfo;
import com.pridatra.app.entity.QQInfo;
import com.pridatra.app.entity.Question;
import com.pridatra.app.entity.ShopItemInfo;
import com.pridatra.app.entity.User;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.response.Page;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.shop.ShopRepository;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.ColorUtils;
import com.pridatra.app.tools.CommonRequest;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.Customer;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.tools.glide.GlideApp;
import com.pridatra.app.tools.glide.GlideImgManager;
import com.pridatra.app.ui.adapter.ShopAdapter;
import com.pridatra.app.ui.dialog.BuyGoodsSuccessDialog;
import com.pridatra.app.ui.dialog.GoodsDetailBottomDialog;
import com.pridatra.app.view.EmptyView;
import com.pridatra.app.view.GridItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the detail dialog's submit callback, so a confirmed order returns here as a goods id
 * and orderNum and goes on to buyGoods.
 */
public class ShopActivity extends BaseActivity implements GoodsDetailBottomDialog.OnSubmitListener {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.mtvMoney)
    TextView mtvMoney;
    @BindView(R.id.mImgIcon)
    ImageView mImgIcon;
    @BindView(R.id.mImg_right1)
    ImageView mImg_right1;
    /**
     * Created in initView, so it does not exist until initViewAndData has run; getGoods and its
     * callbacks use it.
     */
    ShopAdapter adapter;

    /**
     * getGoods clears and appends to this list in place, then calls notifyDataSetChanged on the
     * adapter built over it, so the field is never reassigned.
     */
    List<ShopItemInfo> items = new ArrayList<>();
    /**
     * Holds the page number the server last returned, not the one requested. A failed load-more
     * therefore leaves it unchanged, and the next load-more asks for the same page again.
     */
    int pageIndex = 1;

    /**
     * True while Glide requests are running. It starts true because nothing has been paused yet.
     */
    private boolean mAlreadyStart = true;

    @Override
    public void initViewAndData() {
        initView();
    }

    /**
     * Fetches the customer-service contact and caches it in UserManager; a failure only shows a
     * toast and leaves the cached value as it was.
     */
    private void getCustomerServiceQQ() {
        UserRepository.getInstance()
                .getCustomerServiceQQ()
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<QQInfo>() {
                    @Override
                    public void onSuccess(QQInfo data) {
                        UserManager.getInstance().setQQ(data.getQq());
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
     * Fills the header from the cached user. When no user is cached, the header keeps whatever it
     * showed before. It runs on each resume and after each successful user-info refresh, so the
     * balance follows purchases.
     */
    private void initUser() {
        User user = UserManager.getInstance().getUser();
        if (UserManager.getInstance().getUser() != null) {
            GlideImgManager.loadCircleImage(ShopActivity.this, user.getAvatar(), mImgIcon, R.drawable.ic_default_head);
            tvName.setText(user.getNickname());
            mtvMoney.setText("" + CommonUtil.doubleToString(user.getAvailableCoin()));
        }
    }

    /**
     * Styles the title bar, attaches the refresh, scroll and click listeners, sets the adapter,
     * and then starts the first loads.
     */
    private void initView() {
        linContent.setBackgroundColor(ContextCompat.getColor(ShopActivity.this, R.color.transparent));
        ivBack.setImageResource(R.drawable.ic_white_left_arrow);
        tvLeft.setTextColor(ColorUtils.getColor(R.color.white));
        tvLeft.setText("示例商城");

        mImg_right1.setImageResource(R.drawable.ic_white_custmor);
        mImg_right1.setVisibility(View.VISIBLE);

        setStatusbar(R.color.color_FFA902, false);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one loaded; pageIndex only moves forward once
                // that page arrives.
                getGoods(pageIndex + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh also refetches the user so the balance is current; initUser runs
                // only after that request succeeds.
                CommonRequest.getUserInfo(ShopActivity.this, false, new CommonRequest.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        initUser();
                    }
                });
                // Page 1 makes getGoods replace the list instead of appending to it.
                getGoods(1);
                getCustomerServiceQQ();
            }
        });
        // Two columns, matching the span count of 2 given to GridItemDecoration with a 10dp gap.
        rvRecord.setLayoutManager(new GridLayoutManager(ShopActivity.this, 2));
        rvRecord.addItemDecoration(new GridItemDecoration(2, CommonUtil.dp2px(ShopActivity.this, 10.0F), false));
        rvRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pause image loading while the list settles, resume when idle or dragged
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        startGlide(true);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        startGlide(false);
                        break;
                }
            }
        });

        // The adapter and its empty view are in place before the first getGoods, so the first
        // response has somewhere to show.
        adapter = new ShopAdapter(items, this);
        adapter.setEmptyView(new EmptyView(this));
        adapter.setOnItemClickListener(new ShopActivityItemClickListener(this));
        rvRecord.setAdapter(adapter);
        // These loads run once here; later loads come from refresh and load-more.
        getGoods(1);
        getCustomerServiceQQ();
    }

    private void showBuySuccessDialog(BuyGoodsResultInfo resultInfo) {
        new BuyGoodsSuccessDialog(resultInfo).show(getSupportFragmentManager());
    }

    /**
     * Package-visible so ShopActivityItemClickListener can call it. The dialog reports back
     * through submit.
     */
    final void showGoodDetailDialog(ShopItemInfo info) {
        new GoodsDetailBottomDialog(info, this).show(getSupportFragmentManager());
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ShopActivity.class);
        context.startActivity(starter);
    }

    /**
     * Issues pause or resume only on a real change of state. For example, a fling (SETTLING) while
     * running sets the flag false and pauses; a later IDLE finds it false and resumes. Repeated
     * IDLE or DRAGGING events while running return at once.
     */
    private void startGlide(boolean resume) {
        if (mAlreadyStart) {
            if (resume) return;
            mAlreadyStart = false;
            GlideApp.with(this).pauseRequests();
        } else {
            if (!resume) return;
            mAlreadyStart = true;
            GlideApp.with(this).resumeRequests();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the header from the cached user each time the screen comes back to the
        // foreground.
        initUser();
    }

    @Override
    public void submit(String goodsId, long orderNum) {
        buyGoods(goodsId, orderNum);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_shop;
    }

    /**
     * Places the order through ShopRepository. The progress dialog opens when the request is
     * subscribed and is closed in onFinish.
     */
    public void buyGoods(String goodsId, long orderNum) {
        ShopRepository.getInstance()
                .buyGoods(goodsId, orderNum)
                .doOnSubscribe(disposable -> ProgressDialog.start())
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<BuyGoodsResultInfo>() {
                    @Override
                    public void onSuccess(BuyGoodsResultInfo data) {

                        // The result dialog is shown first. The user refetch then runs without a
                        // dialog and updates the balance through initUser if it succeeds.
                        showBuySuccessDialog(data);
                        CommonRequest.getUserInfo(ShopActivity.this, false, new CommonRequest.OnSuccessListener() {
                            @Override
                            public void onSuccess() {
                                initUser();
                            }
                        });
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        ProgressDialog.stop();
                    }
                });

    }

    /**
     * Loads one page of 20 goods. Page 1 replaces the list and later pages append to it.
     */
    public void getGoods(int pageNum) {
        ShopRepository.getInstance()
                .getGoodsList(pageNum, 20)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<Page<ShopItemInfo>>() {
                    @Override
                    public void onSuccess(Page<ShopItemInfo> data) {
                        // Taken from the response, so load-more continues from the page the server
                        // actually returned.
                        pageIndex = data.getCurrent();
                        if (data.getCurrent() == 1) {
                            items.clear();
                        }
                        items.addAll(data.getRecords());
                        adapter.notifyDataSetChanged();
                        // Load-more stays enabled only while pages remain. For example, current 2
                        // of 3 pages enables it, and current 3 of 3 disables it.
                        if (data.getCurrent() < data.getPages()) {
                            srlRefresh.setEnableLoadMore(true);
                        } else {
                            srlRefresh.setEnableLoadMore(false);
                        }
                        // Lets the adapter switch its empty view back to the default message after
                        // a successful load.
                        adapter.showDefaultMessage();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // Passes the error to the adapter, which uses it for its message view.
                        adapter.showMessage(e);
                    }

                    @Override
                    public void onFinish() {
                        // Both are ended, since this callback does not know whether a refresh or a
                        // load-more started the request.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                    }
                });
    }

    /**
     * Handles the four ids bound in ShopActivity_ViewBinding. mtvRecord and mtvStatus have no
     * fields and are reachable only here.
     */
    @OnClick({R.id.iv_back, R.id.mImg_right1,R.id.mtvRecord,R.id.mtvStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.mImg_right1:
                Customer.goCustom(ShopActivity.this);
                break;
            case R.id.mtvRecord:
                startActivity(new Intent(ShopActivity.this, GoodsReCordActivity.class));

                break;
            case R.id.mtvStatus:
                // Builds a fixed help article locally, with no request, and opens it in
                // QuestionDetailActivity.
                Question question = new Question();
                question.setTitleLevel1("账户问题");
                question.setTitleLevel2("如何在商城兑换商品");
                question.setContent("1.点击个人中心-示例商城进入示例商城，兑换流程如下：\n" +
                        "（1）使用已解锁的金币进行兑换，未解锁的金币不可兑换。\n" +
                        "（2）选择商品及数量点击立即兑换，即可发起兑换。\n" +
                        "（3）发起兑换后，请您添加官方客服QQ 1234567890，并发送您的订单号，我们的工作人员将会第一时间跟您沟通发货事宜。如果超过7天未联系客服，视为放弃本次兑换。");
                QuestionDetailActivity.start(ShopActivity.this, question);

                break;
        }
    }
}
