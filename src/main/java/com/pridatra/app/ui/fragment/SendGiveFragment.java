/*
 * Shows gift orders page by page and lets the user accept one or copy its order number.
 * initViewAndData connects pull-to-refresh and load-more to getData, builds the adapter over the
 * shared sendRecords list and starts the first refresh. getData fills or extends that list, and
 * confirm removes the accepted row from it. currentPage links the load-more listener to getData's
 * success handler, so load-more asks for the page after the last one the server reported. Both
 * network calls are bound to the fragment's lifecycle through RxUtil.
 */
package com.pridatra.app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseFragment;
import com.pridatra.app.entity.SendRecord;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.response.Page;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.coin.CoinRepository;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.ui.adapter.SendGiveAdapter;
import com.pridatra.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 赠送中
 */
public class SendGiveFragment extends BaseFragment {
    /**
     * Takes no parameters, so the arguments bundle stays empty.
     */
    public static SendGiveFragment newInstance() {
        Bundle args = new Bundle();
        SendGiveFragment fragment = new SendGiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Wraps the same sendRecords instance. Rows change only when that list is changed in place and
     * the adapter is notified afterwards.
     */
    SendGiveAdapter adapter;
    List<SendRecord> sendRecords = new ArrayList<>();
    /**
     * Changes only in getData's success handler, so a failed load-more leaves it as it was and the
     * next attempt asks for the same page again.
     */
    int currentPage = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_send_give;
    }

    /**
     * The progress dialog opened here is closed in onFinish on both success and error. On success
     * only the row at pos is removed and animated out.
     */
    public void confirm(int pos, SendRecord sendRecord) {
        ProgressDialog.start();
        CoinRepository.getInstance().confirmGive(sendRecord.getOrderNo())
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        ProgressDialog.stop();
                    }

                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.show("赠送成功");
                        sendRecords.remove(pos);
                        adapter.notifyItemRemoved(pos);
                    }
                });
    }

    /**
     * Asks for pages of 20 records. The server's answer decides both the list contents and whether
     * load-more stays on.
     */
    public void getData(int page) {
        CoinRepository.getInstance().getGiveData(page, 20)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<Page<SendRecord>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        // Both indicators are ended here because this one method serves refresh
                        // and load-more alike, and onFinish runs after success or error.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(Page<SendRecord> sendRecordPage) {
                        // Page 1 replaces the list, so a refresh drops old rows; any later page,
                        // for example 2, is appended after the rows already shown.
                        currentPage = sendRecordPage.getCurrent();
                        if (sendRecordPage.getCurrent() == 1) {
                            sendRecords.clear();
                        }
                        sendRecords.addAll(sendRecordPage.getRecords());
                        adapter.notifyDataSetChanged();
                        // For example, with getPages() of 3, page 2 keeps load-more on and page 3
                        // turns it off, because no further page exists.
                        if (sendRecordPage.getCurrent() < sendRecordPage.getPages()) {
                            srlRefresh.setEnableLoadMore(true);
                        } else {
                            srlRefresh.setEnableLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void initViewAndData() {
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(currentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(1);
            }
        });
        // The adapter is created on the same sendRecords list that the listeners and getData
        // change.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new SendGiveAdapter(sendRecords);
        // The adapter shows this view in place of rows whenever sendRecords is empty, including
        // before the first answer arrives.
        adapter.setEmptyView(new EmptyView(getActivity()));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes straight into sendRecords, because the adapter was built on
                // that list.
                SendRecord item = sendRecords.get(position);
                switch (view.getId()) {
                    case R.id.mImgCopy:
                        CommonUtil.copyMsg(getContext(), item.getOrderNo());
                        ToastUtils.show("订单号已复制");
                        break;
                    case R.id.tv_accept:
                        confirm(position, item);
                        break;
                }
            }
        });
        rvList.setAdapter(adapter);
        // Calls onRefresh, which means getData(1), so the first load goes through the same path as
        // a pull-to-refresh.
        srlRefresh.autoRefresh();
    }
}
