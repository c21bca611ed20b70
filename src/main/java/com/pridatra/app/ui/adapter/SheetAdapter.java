/*
 * Shows each menu string in an item_sheet_menu row. The Nullable here comes from RxJava's
 * annotations package and marks the data list as possibly null, as the AndroidX one does in the
 * other adapters.
 */
package com.pridatra.app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class SheetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SheetAdapter(@Nullable List<String> data) {
        super(R.layout.item_sheet_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name,item);
    }
}
