/*
 * Lists FAQ entries grouped by heading in an expandable list and opens a detail screen for a
 * tapped question. initViewAndData sets up the RecyclerView and its click handlers, then getWiki
 * loads a map of heading to questions and rebuilds groups from it. A child click on a group row
 * flips that group's expand flag and redraws only that row. A click on a question inside a group
 * arrives with both the group index and the question index, and both are looked up in groups.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.Question;
import com.pridatra.app.entity.QuestionGroup;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.ui.adapter.QuestionGroupAdapter;
import com.pridatra.app.view.EmptyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 常见问题
 */
public class QuestionActivity extends BaseActivity {

    QuestionGroupAdapter adapter;
    /**
     * Passed to the adapter when it is built; getWiki clears and refills this list in place rather
     * than assigning a new one, and every position in the click handlers indexes into it.
     */
    List<QuestionGroup> groups = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_question;
    }

    @Override
    public void initViewAndData() {
        ((TextView) findViewById(R.id.tv_left)).setText("常见问题");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new QuestionGroupAdapter(groups);
        adapter.setEmptyView(new EmptyView(this));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                QuestionGroup group = groups.get(position);
                // Toggles the flag and refreshes only that row, so the tapped group expands or
                // collapses while the other groups keep their state.
                group.setExpand(!group.isExpand());
                adapter.notifyItemChanged(position);
            }
        });
        adapter.setOnClickItemListener(new QuestionGroupAdapter.OnClickItemListener() {
            @Override
            public void OnClickItem(int parentPosition, int childPosition) {
                // parentPosition picks the group and childPosition the question within it; for
                // example (1, 0) opens the first question of the second group.
                QuestionDetailActivity.start(QuestionActivity.this, groups.get(parentPosition).getQuestions().get(childPosition));
            }
        });
        rvList.setAdapter(adapter);
        // Data is loaded only after the adapter is attached, so the notify calls in the callback
        // have a list to update.
        getWiki();
    }

    public void getWiki() {
        UserRepository.getInstance().getWiki()
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<Map<String, List<Question>>>() {
                    @Override
                    public void onSuccess(Map<String, List<Question>> data) {
                        // Clearing first makes a repeated load replace the groups instead of
                        // appending duplicates; each map key becomes one group title, in the order
                        // the returned map iterates.
                        groups.clear();
                        for (Map.Entry<String, List<Question>> entry : data.entrySet()) {
                            QuestionGroup group = new QuestionGroup();
                            group.setTitle(entry.getKey());
                            group.setQuestions(entry.getValue());
                            groups.add(group);
                        }
                        adapter.notifyDataSetChanged();
                        adapter.showDefaultMessage();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // On failure the existing groups are left as they were; only the toast and
                        // the adapter's error message are added.
                        adapter.showMessage(e);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
