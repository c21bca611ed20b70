/*
 * Lists GameInfo rows and keeps a separate set of selected games, telling a FillEmptyListener
 * whether the selection is now complete (onFill) or not (unFill). Row checkboxes are drawn from
 * each item's own isSelect flag, not from the set, so callers must keep the two in step.
 */
package com.pridatra.app.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.GameInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GameTypeAdapter extends BaseQuickAdapter<GameInfo, BaseViewHolder> {

    private Set<GameInfo> selectedSet = new HashSet<>();
    private FillEmptyListener listener;

    public GameTypeAdapter(@Nullable List<GameInfo> datas, FillEmptyListener listener) {
        super(R.layout.item_game_type, datas);
        this.listener = listener;
    }

    public void addSet(List<GameInfo> infos) {
        // onFill is sent after any bulk add, whether or not the set now covers every row.
        selectedSet.addAll(infos);
        if (listener != null) {
            listener.onFill();
        }
    }

    public void clearSet() {
        selectedSet.clear();
        if (listener != null) {
            listener.unFill();
        }
    }

    /**
     * Returns the live set itself, so changes made through it bypass the listener.
     */
    public Set<GameInfo> getSet() {
        return selectedSet;
    }

    public void setItem(boolean isChecked, GameInfo gameInfo) {
        if (isChecked) {
            selectedSet.add(gameInfo);
            // Completeness is judged by count: with 5 rows, checking the fifth distinct game makes
            // the size 5 and sends onFill, while checking a game already in the set does not grow
            // it.
            if (selectedSet.size() == getData().size()) {
                if (listener != null) {
                    listener.onFill();
                }
            } else {
                if (listener != null) {
                    listener.unFill();
                }
            }
        } else {
            selectedSet.remove(gameInfo);
            if (listener != null) {
                listener.unFill();
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GameInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.getView(R.id.cb_item).setSelected(item.isSelect());
    }

    public interface FillEmptyListener {
        void onFill();

        void unFill();
    }
}
