/*
 * Shows a paged, pull-to-refresh list of transaction messages, and opens the send record screen
 * when a child of a gift-acceptance message is tapped. initViewAndData wires paging, sets the
 * adapter over the shared messages list and loads page 1 straight away. getTransMsg writes each
 * result into that list and into currentPage, which onLoadMore uses to ask for the next page.
 */
package com.pridatra.app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseFragment;
import com.pridatra.app.entity.Msg;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.response.Page;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.ui.activity.user.SendRecordActivity;
import com.pridatra.app.ui.adapter.TransMsgAdapter;
import com.pridatra.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TransMsgFragment extends BaseFragment {

    public static TransMsgFragment newInstance() {
        Bundle args = new Bundle();
        TransMsgFragment fragment = new TransMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    TransMsgAdapter adapter;

    /**
     * The adapter holds this list by reference, so it is changed in place and never replaced.
     */
    List<Msg> messages = new ArrayList<>();
    /**
     * Last page the server returned. It is unchanged on error, so load-more asks for the same page
     * again.
     */
    int currentPage = 1;

    /**
     * Loads 20 messages per page. Page 1 clears the list first and any other page is appended.
     */
    public void getTransMsg(int page) {
        UserRepository.getInstance().getTransMsg(page, 20)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<Page<Msg>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        // Both indicators are finished because this callback does not know whether
                        // refresh or load-more started the request.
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
                        // For example, current 1 of 2 pages keeps load-more on; once page 2 loads,
                        // it turns off.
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
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getTransMsg(currentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getTransMsg(1);
            }
        });
        rvMsg.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new TransMsgAdapter(messages);
        adapter.setEmptyView(new EmptyView(getActivity()));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the GIVE_ACCEPT and GIVEN_ACCEPT categories open SendRecordActivity,
                // passing 1 and 0 respectively. Taps on messages of any other category, or with a
                // null category, do nothing.
                Msg msg = messages.get(position);
                if (TextUtils.equals(msg.getMsgCategory(), "GIVE_ACCEPT")) {
                    SendRecordActivity.start(getActivity(),1);
                } else if (TextUtils.equals(msg.getMsgCategory(), "GIVEN_ACCEPT")) {
                    SendRecordActivity.start(getActivity(),0);
                }
            }
        });
        rvMsg.setAdapter(adapter);
        // Loads immediately rather than waiting for visibility or using autoRefresh, so no refresh
        // animation shows for the first page.
        getTransMsg(1);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_trans_msg;
    }

}
