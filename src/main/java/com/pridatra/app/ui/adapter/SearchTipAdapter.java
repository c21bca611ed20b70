/*
 * Shows search suggestions with the first occurrence of the current prex coloured text_yellow.
 * setPrex has to be called before rows bind, because convert passes prex straight to indexOf and
 * length.
 */
package com.pridatra.app.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.tools.ColorUtils;
import com.pridatra.app.tools.Spanny;

import java.util.List;

public class SearchTipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String prex;

    public SearchTipAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_tip, data);
    }
    public void setPrex(String prex){
        this.prex =prex;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        SpannableStringBuilder builder = new Spanny(item);
        // Only the first match is coloured. For example, item "abcab" with prex "ab" colours
        // indices 0 to 2 and leaves the second "ab" plain.
        int startIndex = item.indexOf(prex);
        if(startIndex>=0){
            // With the exclusive-exclusive flag, text inserted at either edge of the span is not
            // coloured.
            builder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.text_yellow)), startIndex, startIndex + prex.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_name,builder);
    }
}
