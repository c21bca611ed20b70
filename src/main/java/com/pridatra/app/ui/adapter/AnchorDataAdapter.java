/*
 * Lists bet statistic groups by name and highlights one selected row. The selected row gets a
 * white background and black text; the others get a light background and gray text.
 */
package com.pridatra.app.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.BetStatistic;
import com.pridatra.app.tools.ColorUtils;

import java.util.List;

public class AnchorDataAdapter extends BaseQuickAdapter<BetStatistic, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row; starts at the first row.
     */
    int selectPos = 0;
    public AnchorDataAdapter(@Nullable List<BetStatistic> data) {
        super(R.layout.item_anchor, data);
    }

    /**
     * Rebinds every row so that the previous selection loses its highlight.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BetStatistic item) {
        helper.setText(R.id.tv_name,item.getGroupName());
        if (helper.getAdapterPosition() == selectPos){
            helper.setBackgroundRes(R.id.tv_name,R.color.bg_white);
            helper.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.text_black));
        }else{
            helper.setBackgroundRes(R.id.tv_name,R.color.color_F5F5F9);
            helper.setTextColor(R.id.tv_name,ColorUtils.getColor(R.color.bg_gray_drak));
        }
    }
}
