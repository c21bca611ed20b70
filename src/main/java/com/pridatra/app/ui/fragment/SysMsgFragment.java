/*
 * Shows a paged, pull-to-refresh list of system messages, loaded only once the fragment is first
 * reported visible to the user. initViewAndData wires the list but starts no request.
 * setUserVisibleHint makes the first getSysMsg(1) call, and refresh and load-more make all later
 * ones. Each successful page updates currentPage and the messages list the adapter was built over.
 */
package com.pridatra.app.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseFragment;
import com.pridatra.app.entity.Msg;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.response.Page;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.ui.adapter.SysMsgAdapter;
import com.pridatra.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SysMsgFragment extends BaseFragment {
    public static SysMsgFragment newInstance() {
        Bundle args = new Bundle();
        SysMsgFragment fragment = new SysMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    SysMsgAdapter adapter;

    List<Msg> messages = new ArrayList<>();
    int currentPage = 1;

    /**
     * Guards the deferred first load so that it runs only once.
     */
    private boolean first = true;

    /**
     * Requests 20 messages per page. Page 1 replaces the list and later pages are appended.
     */
    public void getSysMsg(int page){
        UserRepository.getInstance().getSysMsg(page,20)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<Page<Msg>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        // Ends both indicators, since this callback serves refresh and load-more
                        // alike.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(Page<Msg> msgPage) {
                        currentPage = msgPage.getCurrent();
                        if (msgPage.getCurrent() == 1) {
                            messages.clear();
                        }
                        messages.addAll(msgPage.getRecords());
                        adapter.notifyDataSetChanged();
                        // For example, with 4 pages, current 4 fails 4 < 4 and turns load-more
                        // off.
                        if (msgPage.getCurrent() < msgPage.getPages()) {
                            srlRefresh.setEnableLoadMore(true);
                        } else {
                            srlRefresh.setEnableLoadMore(false);
                        }

                    }
                });
    }

    @Override
    public void initViewAndData() {
        // No load is started here; the first page comes from setUserVisibleHint.
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getSysMsg(currentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getSysMsg(1);
            }
        });
        rvMsg.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        adapter = new SysMsgAdapter(messages);
        adapter.setEmptyView(new EmptyView(getContext()));
        rvMsg.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_sys_msg;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser&&first){
            first = false;
            getSysMsg(1);
        }
    }

}
