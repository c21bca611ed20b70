/*
 * Shows exchange records as rows with a time, goods name, price and colored status, and puts a
 * month header above a row whenever its year and month differ from the record just before it.
 * Headers appear once per month only when records of the same month sit together in the list.
 * Clicks on the copy icon go to the adapter's child-click listener.
 */
package com.pridatra.app.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.GoodsRecordItem;
import com.pridatra.app.tools.ColorUtils;
import com.pridatra.app.tools.CommonUtil;

import java.util.Date;
import java.util.List;

public class GoodsRecordAdapter extends BaseQuickEmptyViewAdapter<GoodsRecordItem, BaseViewHolder> {

    public static int TYPE_DATA = 0;
    public static int TYPE_MONTH = 1;

    public GoodsRecordAdapter(@Nullable List<GoodsRecordItem> data) {
        super(R.layout.adapter_goods_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsRecordItem item) {
        int postion = helper.getAdapterPosition();
        // The exchange time must parse with the yyyy-MM-dd HH:mm:ss pattern; the same date then
        // feeds both the month header and the MM-dd HH:mm row time.
        Date date = CommonUtil.stringToDate(item.getExchangeTime(), "yyyy-MM-dd HH:mm:ss");
        String currentMonth = CommonUtil.dateToString(date, "yyyy年MM月");
        helper.setText(R.id.mTvTime, CommonUtil.dateToString(date, "MM-dd HH:mm"));
        helper.setText(R.id.mTVMonth, currentMonth);
        // The first row always shows its header; later rows hide it only when the previous record
        // formats to the same year-month text.
        if (postion > 0) {
            GoodsRecordItem record = getData().get(postion - 1);
            String month = CommonUtil.dateToString(CommonUtil.stringToDate(record.getExchangeTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月");
            if (TextUtils.equals(month, currentMonth)) {
                helper.setGone(R.id.mLinMonth, false);
            } else {
                helper.setGone(R.id.mLinMonth, true);
            }
        } else {
            helper.setGone(R.id.mLinMonth, true);
        }
        // A quantity of 1 or less shows just the name, while a quantity of 3 shows the name
        // followed by " x3".
        if (item.getQuantity() > 1) {
            helper.setText(R.id.mTvName, item.getGoodsName() + " x" + item.getQuantity());
        } else {
            helper.setText(R.id.mTvName, item.getGoodsName());
        }
        helper.setText(R.id.mTvPrice, (item.getTotalPrice()));
        String statusText = "";
        // Each known status sets both the status and the price colors so recycled rows are
        // repainted; any other status shows empty text and sets no color.
        switch (item.getExchangeStatus()) {
            case 0:
                statusText = "已取消";
                helper.setTextColor(R.id.mtvStatus, ColorUtils.getColor(R.color.color_999999));
                helper.setTextColor(R.id.mTvPrice, ColorUtils.getColor(R.color.color_141519));
                break;
            case 1:
                statusText = "兑换中";
                helper.setTextColor(R.id.mtvStatus, ColorUtils.getColor(R.color.color_FFA902));
                helper.setTextColor(R.id.mTvPrice, ColorUtils.getColor(R.color.color_FFA902));
                break;
            case 2:
                statusText = "已完成";
                helper.setTextColor(R.id.mtvStatus, ColorUtils.getColor(R.color.color_141519));
                helper.setTextColor(R.id.mTvPrice, ColorUtils.getColor(R.color.color_141519));
                break;
        }
        helper.setText(R.id.mtvStatus, statusText);
        helper.addOnClickListener(R.id.mImgCopy);
    }

}
