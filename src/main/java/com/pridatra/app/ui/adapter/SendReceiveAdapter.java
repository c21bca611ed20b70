/*
 * Renders records of coins this user received, using the same item_send_receive layout with
 * receive-side labels. Rows are grouped by month: a date header shows on the first row, or where
 * the month text differs from the previous record's. A record in the ZJ_ORDER_START state shows
 * the amount area and hides the waiting note, and every other state does the reverse.
 */
package com.pridatra.app.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.SendRecord;
import com.pridatra.app.tools.Constant;

import java.util.List;

public class SendReceiveAdapter extends BaseQuickAdapter<SendRecord, BaseViewHolder> {

    public SendReceiveAdapter(@Nullable List<SendRecord> data) {
        super(R.layout.item_send_receive, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendRecord item) {

        helper.setText(R.id.tv_accept, "接受赠送");
        helper.setText(R.id.tv_wait_msg, "等待对方确认");
        helper.setText(R.id.tv_date, item.getMonthTime());
        helper.setText(R.id.tv_name, "获赠" + item.getCoin() + "金币");
        helper.setText(R.id.tv_give_name, "赠送方：" + item.getFromPhone());
        helper.setText(R.id.tv_time, item.getMinutesTime());

        // The adapter position is used as an index into getData. For example, months A, B, B show
        // headers on rows 0 and 1 only.
        if (helper.getAdapterPosition() > 0) {
            SendRecord previous = getData().get(helper.getAdapterPosition() - 1);
            if (TextUtils.equals(previous.getMonthTime(), item.getMonthTime())) {
                helper.setGone(R.id.lin_date, false);
            } else {
                helper.setGone(R.id.lin_date, true);
            }
        } else {
            helper.setGone(R.id.lin_date, true);
        }

        // This adapter tests ZJ_ORDER_START, while the give side tests ZJ_ORDER_ACCEPT, so the
        // same record status can show different areas on each side.
        if (TextUtils.equals(item.getCurrentStatus(), Constant.ORDER_STATUS.ZJ_ORDER_START.name())) {
            helper.setGone(R.id.lin_amount, true);
            helper.setGone(R.id.tv_wait_msg, false);
        } else {
            helper.setGone(R.id.lin_amount, false);
            helper.setGone(R.id.tv_wait_msg, true);
        }
        // The accept, cancel and copy buttons all reach the child-click listener and are told
        // apart by view id.
        helper.addOnClickListener(R.id.tv_accept);
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.mImgCopy);
    }
}
