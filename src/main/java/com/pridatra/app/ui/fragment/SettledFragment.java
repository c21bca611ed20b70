/*
 * Shows a paged list of bet records of orderType 1, optionally limited to a set of game ids, and
 * copies an order number to the clipboard when any child view is tapped. initViewAndData sets up
 * the list and loads page 1 directly. Pull-to-refresh reloads page 1 and load-more asks for
 * currentPage + 1. setGameId switches from all-games mode to a filter and refreshes if the
 * fragment is attached, and getRecord reads that filter on every request.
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
import com.pridatra.app.entity.BetRecord;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.response.Page;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.GsonUtil;
import com.pridatra.app.tools.LogUtil;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.ui.adapter.SettledAdapter;
import com.pridatra.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SettledFragment extends BaseFragment {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    SettledAdapter adapter;
    List<BetRecord> betRecords = new ArrayList<>();
    public static SettledFragment newInstance() {
        Bundle args = new Bundle();
        SettledFragment fragment = new SettledFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Game id filter. Once setGameId runs it holds the caller's list, because that method assigns
     * the reference rather than copying it.
     */
    List<Long> gameIds = new ArrayList<>();
    int orderType = 1;
    int currentPage = 1;
    /**
     * True until setGameId is first called; nothing in this class sets it back to true.
     */
    boolean allGames = true;

    /**
     * Chooses the id list sent with the request. In all-games mode it sends gameIds as is, which
     * is empty unless changed. Otherwise it sends gameIds, or a list holding only 0 when gameIds
     * is empty, so an empty filter goes out as [0] rather than [].
     */
    public void getRecord(int page) {
        List<Long> idList = new ArrayList<>();
        if(allGames){
            idList = gameIds;
        }else{
            if(gameIds.size()==0){
                idList.add(0L);
            }else{
                idList = gameIds;
            }
        }
        LogUtil.d(GsonUtil.toJson(idList));
        UserRepository.getInstance()
                .getBetOrder(orderType, idList, page, 20)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<Page<BetRecord>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // The error is passed to the adapter as well as shown in a toast; on
                        // success showDefaultMessage is called instead.
                        adapter.showMessage(e);
                    }

                    @Override
                    public void onFinish() {
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(Page<BetRecord> betRecordPage) {
                        // Paging works as in the other lists: page 1 clears the list before
                        // appending, and load-more stays on only while current < pages.
                        currentPage = betRecordPage.getCurrent();
                        if (betRecordPage.getCurrent() == 1) {
                            betRecords.clear();
                        }
                        betRecords.addAll(betRecordPage.getRecords());
                        adapter.notifyDataSetChanged();
                        if (betRecordPage.getCurrent() < betRecordPage.getPages()) {
                            srlRefresh.setEnableLoadMore(true);
                        } else {
                            srlRefresh.setEnableLoadMore(false);
                        }
                        adapter.showDefaultMessage();
                    }
                });
    }

    @Override
    public void initViewAndData() {
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getRecord(currentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRecord(1);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        adapter = new SettledAdapter(betRecords);
        adapter.setEmptyView(new EmptyView(getActivity()));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // Copies the order number whichever child view was tapped, because the view id is
                // not checked.
                CommonUtil.copyMsg(getContext(),betRecords.get(position).getOrderNo());
                ToastUtils.show("订单号已复制");
            }
        });
        rvList.setAdapter(adapter);
        // The first load calls getRecord directly instead of autoRefresh, so no refresh animation
        // plays for it.
        getRecord(1);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_settled;
    }

    /**
     * Stores the new filter and leaves all-games mode. If the fragment is not yet added, the
     * filter is simply picked up by the getRecord(1) call in initViewAndData.
     */
    public void setGameId(List<Long> gameIds){
        this.gameIds = gameIds;
        allGames = false;
        if(isAdded()){
            srlRefresh.autoRefresh();
        }
    }
}
