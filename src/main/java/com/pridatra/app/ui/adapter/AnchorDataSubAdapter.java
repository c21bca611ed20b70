/*
 * Binds each BetStatisticItem into an item_anchor_sub row: the name is always set, then the row
 * shows either a yellow pending label or two result texts in green and red, depending on whether
 * both value slots are empty.
 */
package com.pridatra.app.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.BetStatisticItem;
import com.pridatra.app.tools.ColorUtils;

import java.util.List;

public class AnchorDataSubAdapter extends BaseQuickAdapter<BetStatisticItem, BaseViewHolder> {

    public AnchorDataSubAdapter(@Nullable List<BetStatisticItem> data) {
        super(R.layout.item_anchor_sub, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BetStatisticItem item) {
        helper.setText(R.id.tv_name, item.getName());
        // getValue() must hold at least two entries; the row counts as pending only when both are
        // null or "", so one filled slot already shows both result views.
        if (TextUtils.isEmpty(item.getValue()[0]) && TextUtils.isEmpty(item.getValue()[1])) {
            // In this library's setGone the flag means visible: true shows the view and false
            // hides it with GONE.
            helper.setGone(R.id.tv_result, true);
            helper.setGone(R.id.tv_result1, false);
            helper.setTextColor(R.id.tv_result, ColorUtils.getColor(R.color.text_yellow));
            helper.setText(R.id.tv_result, "进行中...");
        } else {
            helper.setGone(R.id.tv_result, true);
            helper.setGone(R.id.tv_result1, true);
            helper.setTextColor(R.id.tv_result, ColorUtils.getColor(R.color.text_green));
            helper.setTextColor(R.id.tv_result1, ColorUtils.getColor(R.color.text_red));
            helper.setText(R.id.tv_result, item.getValue()[0]);
            helper.setText(R.id.tv_result1, item.getValue()[1]);

        }
    }


}
