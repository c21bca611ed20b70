/*
 * Lists the user's exchange records in pages of 20, with pull-to-refresh and load-more. Refresh
 * reloads page 1, and load-more asks for the page after currentPage. Each response sets
 * currentPage and either replaces or extends the shared records list. The response also decides
 * whether load-more stays enabled. Tapping a child view in a row copies that record's order
 * number.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.GoodsRecordItem;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.response.Page;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.shop.ShopRepository;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.ui.adapter.GoodsRecordAdapter;
import com.pridatra.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录
 */
public class GoodsReCordActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;

    /**
     * Shared with the adapter, so changes here show up after a notify call.
     */
    List<GoodsRecordItem> records = new ArrayList<>();
    GoodsRecordAdapter recordAdapter;
    /**
     * Page numbers start at 1 and are overwritten with the page number the server reports.
     */
    int currentPage = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_goods_record;
    }

    @Override
    public void initViewAndData() {
        tvLeft.setText("兑换记录");

        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With pages 1 and 2 loaded, currentPage is 2, so this requests page 3.
                getRecord(currentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRecord(1);
            }
        });

        rvRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new GoodsRecordAdapter(records);
        // Shown when the records list is empty.
        recordAdapter.setEmptyView(new EmptyView(this));
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list directly, which matches the adapter's rows.
                GoodsRecordItem item = records.get(position);
                CommonUtil.copyMsg(GoodsReCordActivity.this, item.getOrderNo());
                ToastUtils.show("订单号已复制");
            }
        });
        rvRecord.setAdapter(recordAdapter);
        // The first load runs without a refresh gesture.
        getRecord(1);
    }

    public void getRecord(int page) {
        // Asks for page number page, with 20 records per page.
        ShopRepository.getInstance().getExchangeRecord(page, 20)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<Page<GoodsRecordItem>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // The error also goes to the adapter, which presents it in its own message
                        // area.
                        recordAdapter.showMessage(e);
                    }

                    @Override
                    public void onFinish() {
                        // Both indicators are finished because either gesture may have started
                        // this request; finishing the idle one has no visible effect.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(Page<GoodsRecordItem> result) {
                        // Taken from the response rather than from the requested page, so the next
                        // load-more follows what the server returned.
                        currentPage = result.getCurrent();
                        // Page 1 replaces the list, and later pages are appended.
                        if (result.getCurrent() == 1) {
                            records.clear();
                        }
                        records.addAll(result.getRecords());
                        recordAdapter.notifyDataSetChanged();
                        // For example, current 2 of 3 pages keeps load-more on; 3 of 3 turns it
                        // off.
                        if (result.getCurrent() < result.getPages()) {
                            srlRefresh.setEnableLoadMore(true);
                        } else {
                            srlRefresh.setEnableLoadMore(false);
                        }
                        recordAdapter.showDefaultMessage();
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }
}
