/*
 * Renders collapsible QuestionGroup rows, each holding a nested vertical list of questions. Every
 * bind builds a new QuestionAdapter for the inner RecyclerView, fills it only when the group is
 * expanded, and rotates the arrow to match. A click on an inner question goes to
 * OnClickItemListener as a pair of group position and question position. A header tap arrives as a
 * child click on lin_group, and the expanded state is only read from the item here, never changed.
 */
package com.pridatra.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.QuestionGroup;
import com.pridatra.app.tools.ViewUtils;

import java.util.List;

public class QuestionGroupAdapter extends BaseQuickEmptyViewAdapter<QuestionGroup, BaseViewHolder> {

    /**
     * Null until setOnClickItemListener is called; inner clicks are ignored while it is null.
     */
    OnClickItemListener clickItemListener;

    public QuestionGroupAdapter(@Nullable List<QuestionGroup> data) {
        super(R.layout.item_question_group, data);
    }

    public void setOnClickItemListener(OnClickItemListener clickItemListenerc) {
        this.clickItemListener = clickItemListenerc;
    }

    public interface OnClickItemListener {
        void OnClickItem(int parentPosition, int childPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionGroup item) {
        helper.setText(R.id.tv_title, item.getTitle());
        final ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        RecyclerView rv_list = helper.getView(R.id.rv_list);

        rv_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        QuestionAdapter adapter = new QuestionAdapter();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (clickItemListener != null) {
                    // The group position is read at click time instead of being captured at bind,
                    // so it follows the row if rows shift.
                    clickItemListener.OnClickItem(helper.getAdapterPosition(), position);
                }
            }
        });

        rv_list.setAdapter(adapter);

        // A collapsed group gets null data, which empties the inner list. The arrow call runs on
        // every bind, from -90 to 0 when expanded and from 0 to -90 when collapsed.
        if (item.isExpand()) {
            adapter.setNewData(item.getQuestions());
            adapter.notifyDataSetChanged();
            ViewUtils.rotate(iv_arrow, -90, 0);
        } else {
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
            ViewUtils.rotate(iv_arrow, 0, -90);
        }

        helper.addOnClickListener(R.id.lin_group);

    }
}
