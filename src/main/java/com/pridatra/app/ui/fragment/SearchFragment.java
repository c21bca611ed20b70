/*
 * Drives a live-room search screen with three panels, saved history, typed suggestions and room
 * results, of which showList makes one visible. Typing requests suggestions for the current text.
 * search, reached from history, a suggestion or the keyboard's search key, commits the text to
 * content, moves it to the front of the persisted history and loads the first page of results.
 * content is shared by these paths: text equal to it shows the results panel instead of requesting
 * suggestions. Tapping a result fetches that room again and, if it is still live, hands the list
 * and page to MainActivity.
 */
package com.pridatra.app.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseFragment;
import com.pridatra.app.entity.LiveRoom;
import com.pridatra.app.event.DrawerEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.response.Page;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.live.LiveRepository;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.ui.activity.MainActivity;
import com.pridatra.app.ui.adapter.MoreAdapter;
import com.pridatra.app.ui.adapter.SearchHistoryAdapter;
import com.pridatra.app.ui.adapter.SearchTipAdapter;
import com.pridatra.app.view.EmptyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索
 */
public class SearchFragment extends BaseFragment {

    EditText etSearch;
    View linHistory;
    RecyclerView rvTip;
    RecyclerView rvResult;

    SearchHistoryAdapter historyAdapter;
    SearchTipAdapter tipAdapter;
    MoreAdapter resultAdapter;
    List<String> histories = new ArrayList<>();
    List<String> tips = new ArrayList<>();
    List<LiveRoom> roomList = new ArrayList<>();
    /**
     * Last committed query, null until the first search; the text watcher and liveRoomSearch
     * compare typed text against it.
     */
    String content;
    /**
     * Page number reported by the last results load, passed to MainActivity together with the
     * list.
     */
    int currentPage = 1;

    public static SearchFragment newInstance() {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search;
    }

    @Override
    public void initViewAndData() {
        View view = getView();
        etSearch = view.findViewById(R.id.et_search);
        linHistory = view.findViewById(R.id.lin_history);
        rvTip = view.findViewById(R.id.rv_tip);
        rvResult = view.findViewById(R.id.rv_result);
        RecyclerView rvHistory = view.findViewById(R.id.rv_history);

        // When nothing has been saved the result is null and is skipped, so the history starts
        // empty.
        List<String> saved = SPUtil.getInstance().getEntites(SPUtil.SEARCH_HISTORY, new TypeToken<List<String>>() {
        }.getType());
        if (saved != null) {
            histories.addAll(saved);
        }
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new SearchHistoryAdapter(histories);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                search(histories.get(position));
            }
        });
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deleting an entry rewrites the persisted list at once, so the removal lasts
                // beyond this screen.
                histories.remove(position);
                SPUtil.getInstance().setEntites(SPUtil.SEARCH_HISTORY, histories);
                historyAdapter.notifyDataSetChanged();
            }
        });
        rvHistory.setAdapter(historyAdapter);

        rvTip.setLayoutManager(new LinearLayoutManager(getContext()));
        tipAdapter = new SearchTipAdapter(tips);
        tipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                search(tips.get(position));
            }
        });
        rvTip.setAdapter(tipAdapter);

        rvResult.setLayoutManager(new GridLayoutManager(getContext(), 2));
        resultAdapter = new MoreAdapter(roomList, this);
        resultAdapter.setEmptyView(new EmptyView(getContext()));
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // The room is fetched again instead of opening the cached entry, so getRoom can
                // check its current live status.
                getRoom(roomList.get(pos).getRoomId(), pos);
            }
        });
        rvResult.setAdapter(resultAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Cleared input returns to history; text equal to the committed query returns to
                // results, which is what happens after search calls setText; anything else
                // requests suggestions.
                if (TextUtils.isEmpty(text)) {
                    showList(linHistory);
                } else if (TextUtils.equals(text, content)) {
                    showList(rvResult);
                } else {
                    liveRoomSearch(text);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning true consumes the search key; other editor actions return false
                    // and get default handling.
                    search(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the parent fragment closes the search.
                CommonUtil.hideInput(getContext(), etSearch);
                ((MoreFragment) getParentFragment()).closeSearch();
            }
        });
        showList(linHistory);
    }

    /**
     * When given one of the three panels, only that panel is left visible; any other view hides
     * all three.
     */
    private void showList(View list) {
        linHistory.setVisibility(list == linHistory ? View.VISIBLE : View.GONE);
        rvTip.setVisibility(list == rvTip ? View.VISIBLE : View.GONE);
        rvResult.setVisibility(list == rvResult ? View.VISIBLE : View.GONE);
    }

    public void liveRoomSearch(String text) {
        LiveRepository.getInstance().liveRoomSearch(text)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<String[]>() {
                    @Override
                    public void onSuccess(String[] data) {
                        // Replies can arrive out of order. A reply is dropped if the field no
                        // longer holds the text it was requested for, or if that text has since
                        // become the committed query, so late suggestions cannot cover the
                        // results.
                        if (!TextUtils.equals(text, etSearch.getText().toString().trim()) || TextUtils.equals(text, content)) {
                            return;
                        }
                        tips.clear();
                        tips.addAll(Arrays.asList(data));
                        tipAdapter.setPrex(text);
                        tipAdapter.notifyDataSetChanged();
                        showList(rvTip);
                    }

                    // Suggestion failures are silent, and the current panel stays as it is.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void search(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // content must be set before setText: setText fires afterTextChanged, which then finds the
        // text equal to content and shows results instead of requesting suggestions.
        content = text;
        etSearch.setText(text);
        etSearch.setSelection(text.length());
        CommonUtil.hideInput(getContext(), etSearch);
        // Removing and then inserting at 0 keeps each query once, newest first: with [a, b, c],
        // searching b gives [b, a, c], and a new query d then gives [d, b, a, c].
        histories.remove(text);
        histories.add(0, text);
        SPUtil.getInstance().setEntites(SPUtil.SEARCH_HISTORY, histories);
        historyAdapter.notifyDataSetChanged();
        getLiveRoom();
    }

    public void getLiveRoom() {
        // The results panel is shown before the request, so the previous list stays on screen
        // while loading.
        showList(rvResult);
        // Each load asks for page 1 with 20 rooms for the committed query, and success replaces
        // the earlier results rather than adding to them.
        LiveRepository.getInstance().getLiveRoom(1, 20, content)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<Page<LiveRoom>>() {
                    @Override
                    public void onSuccess(Page<LiveRoom> data) {
                        // The page number is taken from the response rather than assumed to be 1.
                        currentPage = data.getCurrent();
                        roomList.clear();
                        roomList.addAll(data.getRecords());
                        resultAdapter.notifyDataSetChanged();
                        resultAdapter.showDefaultMessage();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // On failure the previous rooms stay in the list and the adapter shows the
                        // error.
                        resultAdapter.showMessage(e);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void getRoom(long roomId, int pos) {
        ProgressDialog.start();
        LiveRepository.getInstance().getRoom(roomId).compose(RxUtil.bindToLifecycle(this)
        ).subscribe(new ApiCallback<LiveRoom>() {
            @Override
            public void onSuccess(LiveRoom data) {
                // A live status of 2 is handled as an ended stream: the user is told and the
                // result list is loaded again.
                if (data.getLiveStatus() == 2) {
                    ToastUtils.show("直播间已下播");
                    getLiveRoom();
                } else {
                    EventBus.getDefault().post(new DrawerEvent(false, Gravity.START));
                    // The fresh room data replaces the tapped entry, so MainActivity receives it
                    // along with the rest of the results and the current page.
                    roomList.set(pos, data);
                    ((MainActivity) getActivity()).updateLiveRoom(pos, roomList, currentPage);
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Stops the progress dialog started at the top of getRoom.
                ProgressDialog.stop();
            }
        });
    }
}
