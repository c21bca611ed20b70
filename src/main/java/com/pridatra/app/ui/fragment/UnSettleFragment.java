/*
 * Shows a paged, pull-to-refresh list of bet records fetched with bet status 0 and filtered by
 * game ids. Refresh requests page 1 and load-more requests the page after currentPage. Each
 * response replaces or extends the records list that the adapter reads directly, then turns
 * load-more on or off by the page count. setGameId swaps the filter and triggers a refresh, and
 * tapping a row's child view copies that record's order number.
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
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.ui.adapter.UnSettleAdapter;
import com.pridatra.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class UnSettleFragment extends BaseFragment{
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    UnSettleAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by a
     * notify call rather than reassigned.
     */
    List<BetRecord> records = new ArrayList<>();

    List<Long> gameIds = new ArrayList<>();
    /**
     * Sent unchanged with every request.
     */
    int betStatus = 0;
    /**
     * Set from the server's reply rather than from the requested page, so load-more asks for one
     * past the last page actually received.
     */
    int currentPage = 1;            //当前页码
    /**
     * True until setGameId is first called; decides how an empty id list is sent.
     */
    boolean allGames = true;

    public static UnSettleFragment newInstance() {
        Bundle bundle = new Bundle();
        UnSettleFragment fragment = new UnSettleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void getRecord(int page){
        List<Long> idList = new ArrayList<>();
        // Example: with allGames true and no ids, an empty list is sent; after setGameId with an
        // empty list, allGames is false and the list [0] is sent instead. In the non-empty cases
        // the field itself is passed, not a copy.
        if(allGames){
            idList = gameIds;
        }else{
            if(gameIds.size()==0){
                idList.add(0l);
            }else{
                idList = gameIds;
            }
        }

        // Asks for 20 records per page, with the subscription tied to this fragment's lifecycle.
        UserRepository.getInstance().getBetOrder(betStatus, idList, page, 20)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<Page<BetRecord>>() {
                    @Override
                    public void onSuccess(Page<BetRecord> model) {
                        currentPage = model.getCurrent();
                        // Page 1 marks a fresh load, so old rows are dropped before appending;
                        // later pages only append.
                        if(model.getCurrent() == 1){
                            records.clear();
                        }
                        records.addAll(model.getRecords());
                        adapter.notifyDataSetChanged();

                        // Example: current 2 of 5 pages keeps load-more on; current 5 of 5 turns
                        // it off.
                        if(model.getCurrent()<model.getPages()){
                            srlRefresh.setEnableLoadMore(true);
                        }else{
                            srlRefresh.setEnableLoadMore(false);
                        }

                        adapter.showDefaultMessage();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        adapter.showMessage(e);
                    }

                    @Override
                    public void onFinish() {
                        // Ends both indicators, since either a pull-down or a load-more may have
                        // started this request.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                    }
                });
    }

    @Override
    public void initViewAndData() {
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getRecord(currentPage+1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRecord(1);
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new UnSettleAdapter(records);
        adapter.setEmptyView(new EmptyView(getActivity()));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes records directly, which holds because the adapter was built
                // over this same list.
                CommonUtil.copyMsg(getContext(), records.get(position).getOrderNo());
                ToastUtils.show("订单号已复制");
            }
        });
        rvList.setAdapter(adapter);

        // Initial load once the views and adapter exist; it uses whatever ids setGameId stored
        // earlier.
        getRecord(1);
    }

    public void setGameId(List<Long> gameIds) {
        this.gameIds = gameIds;
        allGames = false;
        // Before the fragment is added srlRefresh may not be bound yet, so only the ids are stored
        // and the first fetch in initViewAndData picks them up.
        if(isAdded()){
            srlRefresh.autoRefresh();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_unsettle;
    }
}
