/*
 * Binds each FloatMsg to an item_live_ad row by loading its image URL into the icon through
 * GlideImgManager. It registers the close button as a child click, so a tap on it goes to the
 * adapter's child-click listener and not the row's item-click listener.
 */
package com.pridatra.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.FloatMsg;
import com.pridatra.app.tools.glide.GlideImgManager;

import java.util.List;

public class LiveAdAdapter extends BaseQuickAdapter<FloatMsg, BaseViewHolder> {

    public LiveAdAdapter(@Nullable List<FloatMsg> data) {
        super(R.layout.item_live_ad, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FloatMsg item) {
        GlideImgManager.loadImage(mContext,item.getImgUrl(),(ImageView) helper.getView(R.id.iv_icon));
        helper.addOnClickListener(R.id.iv_close);
    }
}
