/*
 * Renders shop items with an icon, name, minimum purchase note, price and recommend badge. Prices
 * arrive as strings, are parsed with Double.parseDouble and are formatted with
 * CommonUtil.getDoubleHalfUp. A discount rate other than 1 shows the discounted price, the
 * original price struck through, and a badge built from the rate times ten.
 */
package com.pridatra.app.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.ShopItemInfo;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.glide.GlideImgManager;

import java.util.List;

public class ShopAdapter extends BaseQuickEmptyViewAdapter<ShopItemInfo, BaseViewHolder> {

    /**
     * Glide loads the icon against this Activity and not mContext.
     */
    Activity activity;

    public ShopAdapter(@Nullable List<ShopItemInfo> data, Activity activity) {
        super(R.layout.adapter_shop_item, data);
        this.activity = activity;
    }

    /**
     * For example, price "100" and rate 0.8 give 80.0 before CommonUtil rounds half-up. A price
     * that does not parse throws NumberFormatException.
     */
    private String getDiscountPrice(String price, double discountRate) {
        double discountPrice = Double.parseDouble(price) * discountRate;
        return CommonUtil.getDoubleHalfUp(discountPrice);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItemInfo item) {

        GlideImgManager.loadImage(activity, item.getImgUrl(), (ImageView) helper.getView(R.id.mImgIcon), R.drawable.bg_live_default_cover);

        helper.setText(R.id.mTvName, item.getName());

        // Both 0 and -1 clear the minimum note; any other value, such as 5, is shown after the
        // minimum label.
        if (item.getOnceMinBuyNum() == 0 || item.getOnceMinBuyNum() == -1) {
            helper.setText(R.id.mTvMaxNum, "");
        } else {
            helper.setText(R.id.mTvMaxNum, "最低兑换 " + item.getOnceMinBuyNum());
        }

        // This is an exact double comparison, so only a rate of exactly 1 counts as no discount;
        // 0.8 takes the discount branch and gives a badge built from 8.0.
        if (item.getDiscountRate() == 1) {
            helper.setText(R.id.mtvMoney, CommonUtil.getDoubleHalfUp(Double.parseDouble(item.getPrice())));
            helper.setText(R.id.mtvOldMoney, "");
            helper.setGone(R.id.mTvDisCount, false);
        } else {
            helper.setText(R.id.mtvMoney, getDiscountPrice(item.getPrice(), item.getDiscountRate()));

            helper.setText(R.id.mtvOldMoney, CommonUtil.getDoubleHalfUp(Double.parseDouble(item.getPrice())));
            helper.setGone(R.id.mTvDisCount, true);
            helper.setText(R.id.mTvDisCount, "超值"+CommonUtil.doubleToRestult(getShowDisCount(item.getDiscountRate()))+"折");
            TextView mtvOldMoney = helper.getView(R.id.mtvOldMoney);
            //设置中划线
            mtvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (item.getIsRecommend() == 1) {
            helper.setGone(R.id.mImgRecommend, true);
        } else {
            helper.setGone(R.id.mImgRecommend, false);
        }

    }

    /**
     * Scales a fractional rate to the tenths figure the badge shows. For example, 0.75 becomes
     * 7.5.
     */
    private double getShowDisCount(double discountRate){
        return discountRate*10;
    }
}
