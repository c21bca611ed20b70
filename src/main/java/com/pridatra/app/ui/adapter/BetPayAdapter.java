/*
 * Shows a list of strings in item_bet_pay rows, where the literal "max" is replaced by a fixed
 * label in bold and every other string is shown as is in normal weight.
 */
package com.pridatra.app.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;

import java.util.List;

public class BetPayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BetPayAdapter(@Nullable List<String> data) {
        super(R.layout.item_bet_pay, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView mTvName = (TextView) helper.getView(R.id.tv_name);
        if (TextUtils.equals(item, "max")) {
            mTvName.setText("最大数量");
            // Both branches set the typeface because rows are recycled; without the NORMAL reset,
            // a row that once showed the bold label would stay bold.
            mTvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTvName.setText(item);
            mTvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }


}
